/*
 * Collects the views of the brand profile screen into one object of typed, final fields, so
 * callers reach each widget without looking it up again. Control runs from either inflate overload
 * into bind, which finds every child by its resource id in a fixed order and only then calls the
 * private constructor. If any lookup comes back null, no binding is built, and bind throws a
 * NullPointerException naming the first id that was not found. The root is held twice: getRoot
 * returns it and the main field refers to the same ConstraintLayout. No field is reassigned after
 * construction.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds only view references and no other state. Every public field is final, and its type is the
 * class that bind expects at the matching id.
 */
public final class ActivityBrandProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to ConstraintLayout, so it is
   * identical to the main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View1 through View4 come from the ids _view1 to _view4. They are separate from the lowercase
   * view1 to view4 fields, which come from ids view1 to view4; only the case of the first letter
   * tells the two sets apart.
   */
  @NonNull
  public final View View1;

  @NonNull
  public final View View2;

  @NonNull
  public final View View3;

  @NonNull
  public final View View4;

  @NonNull
  public final TextInputEditText about;

  @NonNull
  public final MaterialCardView addHcView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialCardView banner1;

  @NonNull
  public final MaterialCardView banner2;

  @NonNull
  public final MaterialCardView banner3;

  @NonNull
  public final ImageView bannerImg1;

  @NonNull
  public final ImageView bannerImg2;

  @NonNull
  public final ImageView bannerImg3;

  @NonNull
  public final MaterialButton changeLogo;

  @NonNull
  public final MaterialButton createMySiteBtn;

  @NonNull
  public final TextInputEditText designation;

  @NonNull
  public final TextInputEditText emailId;

  @NonNull
  public final RoundedImageView imageview1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Unlike the other fields, this is not a child lookup but the root view itself, so it can never
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputEditText mobileNo;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final SimpleDraweeView profileLogo;

  @NonNull
  public final ImageView profileSettings;

  @NonNull
  public final NestedScrollView profileView;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final TextInputEditText services;

  @NonNull
  public final ConstraintLayout socialMediaLayout;

  @NonNull
  public final ImageView syncProfile;

  @NonNull
  public final TextView textView;

  /**
   * A TextInputLayout found at total_customers, while totalHappyCustomers below is the
   * TextInputEditText at total_happy_customers; both are bound separately.
   */
  @NonNull
  public final TextInputLayout totalCustomers;

  @NonNull
  public final TextInputEditText totalHappyCustomers;

  @NonNull
  public final MaterialCardView trialCardView;

  /**
   * The txt fields do not all mirror their ids: txt001 comes from txt_001, but txt0012 comes from
   * txt__001 (double underscore), and txt0021, txt0031, txt0041 and txt0051 likewise come from
   * txt__002 to txt__005.
   */
  @NonNull
  public final TextInputLayout txt001;

  @NonNull
  public final TextInputLayout txt0010;

  @NonNull
  public final TextInputLayout txt0011;

  @NonNull
  public final TextInputLayout txt0012;

  @NonNull
  public final TextInputLayout txt002;

  @NonNull
  public final TextInputLayout txt0021;

  @NonNull
  public final TextInputLayout txt003;

  @NonNull
  public final TextInputLayout txt0031;

  @NonNull
  public final TextInputLayout txt004;

  @NonNull
  public final TextInputLayout txt0041;

  @NonNull
  public final TextInputLayout txt005;

  @NonNull
  public final TextInputLayout txt0051;

  @NonNull
  public final TextInputLayout txt006;

  @NonNull
  public final TextInputLayout txt007;

  @NonNull
  public final TextInputLayout txt008;

  @NonNull
  public final TextInputLayout txt009;

  @NonNull
  public final TextInputEditText upiMobileNo;

  @NonNull
  public final TextInputEditText url1;

  @NonNull
  public final TextInputEditText url2;

  @NonNull
  public final TextInputEditText url3;

  @NonNull
  public final TextInputEditText url4;

  @NonNull
  public final TextInputEditText url5;

  /**
   * The view and view1 to view11 fields are typed as plain View, so whatever widget class sits at
   * those ids is accepted without a cast failing.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final MaterialButton viewMySiteBtn;

  @NonNull
  public final TextInputEditText vision;

  @NonNull
  public final TextInputEditText website;

  @NonNull
  public final TextInputEditText whatsappNo;

  /**
   * Called only from bind, after every lookup has returned non-null, so each field is set to a
   * real view. Arguments are positional and many share a type; for example, swapping view2 and
   * view3 in the call would still compile but bind each field to the other's widget.
   */
  private ActivityBrandProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View View1,
      @NonNull View View2, @NonNull View View3, @NonNull View View4,
      @NonNull TextInputEditText about, @NonNull MaterialCardView addHcView,
      @NonNull TextInputEditText address, @NonNull ImageView back,
      @NonNull MaterialCardView banner1, @NonNull MaterialCardView banner2,
      @NonNull MaterialCardView banner3, @NonNull ImageView bannerImg1,
      @NonNull ImageView bannerImg2, @NonNull ImageView bannerImg3,
      @NonNull MaterialButton changeLogo, @NonNull MaterialButton createMySiteBtn,
      @NonNull TextInputEditText designation, @NonNull TextInputEditText emailId,
      @NonNull RoundedImageView imageview1, @NonNull LinearLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull LinearLayout layout4,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout main,
      @NonNull TextInputEditText mobileNo, @NonNull TextInputEditText name,
      @NonNull SimpleDraweeView profileLogo, @NonNull ImageView profileSettings,
      @NonNull NestedScrollView profileView, @NonNull ProgressBar progress1,
      @NonNull ProgressBar progress2, @NonNull ProgressBar progress3,
      @NonNull TextInputEditText services, @NonNull ConstraintLayout socialMediaLayout,
      @NonNull ImageView syncProfile, @NonNull TextView textView,
      @NonNull TextInputLayout totalCustomers, @NonNull TextInputEditText totalHappyCustomers,
      @NonNull MaterialCardView trialCardView, @NonNull TextInputLayout txt001,
      @NonNull TextInputLayout txt0010, @NonNull TextInputLayout txt0011,
      @NonNull TextInputLayout txt0012, @NonNull TextInputLayout txt002,
      @NonNull TextInputLayout txt0021, @NonNull TextInputLayout txt003,
      @NonNull TextInputLayout txt0031, @NonNull TextInputLayout txt004,
      @NonNull TextInputLayout txt0041, @NonNull TextInputLayout txt005,
      @NonNull TextInputLayout txt0051, @NonNull TextInputLayout txt006,
      @NonNull TextInputLayout txt007, @NonNull TextInputLayout txt008,
      @NonNull TextInputLayout txt009, @NonNull TextInputEditText upiMobileNo,
      @NonNull TextInputEditText url1, @NonNull TextInputEditText url2,
      @NonNull TextInputEditText url3, @NonNull TextInputEditText url4,
      @NonNull TextInputEditText url5, @NonNull View view, @NonNull View view1,
      @NonNull View view11, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View view8, @NonNull View view9, @NonNull MaterialButton viewMySiteBtn,
      @NonNull TextInputEditText vision, @NonNull TextInputEditText website,
      @NonNull TextInputEditText whatsappNo) {
    this.rootView = rootView;
    this.View1 = View1;
    this.View2 = View2;
    this.View3 = View3;
    this.View4 = View4;
    this.about = about;
    this.addHcView = addHcView;
    this.address = address;
    this.back = back;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.banner3 = banner3;
    this.bannerImg1 = bannerImg1;
    this.bannerImg2 = bannerImg2;
    this.bannerImg3 = bannerImg3;
    this.changeLogo = changeLogo;
    this.createMySiteBtn = createMySiteBtn;
    this.designation = designation;
    this.emailId = emailId;
    this.imageview1 = imageview1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutHeader = layoutHeader;
    this.main = main;
    this.mobileNo = mobileNo;
    this.name = name;
    this.profileLogo = profileLogo;
    this.profileSettings = profileSettings;
    this.profileView = profileView;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.services = services;
    this.socialMediaLayout = socialMediaLayout;
    this.syncProfile = syncProfile;
    this.textView = textView;
    this.totalCustomers = totalCustomers;
    this.totalHappyCustomers = totalHappyCustomers;
    this.trialCardView = trialCardView;
    this.txt001 = txt001;
    this.txt0010 = txt0010;
    this.txt0011 = txt0011;
    this.txt0012 = txt0012;
    this.txt002 = txt002;
    this.txt0021 = txt0021;
    this.txt003 = txt003;
    this.txt0031 = txt0031;
    this.txt004 = txt004;
    this.txt0041 = txt0041;
    this.txt005 = txt005;
    this.txt0051 = txt0051;
    this.txt006 = txt006;
    this.txt007 = txt007;
    this.txt008 = txt008;
    this.txt009 = txt009;
    this.upiMobileNo = upiMobileNo;
    this.url1 = url1;
    this.url2 = url2;
    this.url3 = url3;
    this.url4 = url4;
    this.url5 = url5;
    this.view = view;
    this.view1 = view1;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.viewMySiteBtn = viewMySiteBtn;
    this.vision = vision;
    this.website = website;
    this.whatsappNo = whatsappNo;
  }

  /**
   * Returns the root view. When the binding comes from inflate with attachToParent false, this
   * root has no parent until the caller adds it, for example by setting it as the activity's
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment. With a null parent, LayoutInflater does not apply the layout
   * parameters declared on the root element of the layout until the view is added somewhere.
   */
  @NonNull
  public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters for the root even if attachToParent is
   * false. Passing true with a null parent reaches addView on null and throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater returns the parent instead of the
    // new root when it attaches. Adding the view by hand afterwards keeps root pointing at the
    // layout's own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_brand_profile, parent, false);
    // Attachment happens before bind, so the view is already in the parent even when bind then
    // throws for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure of bind propagates to the caller of inflate unchanged.
    return bind(root);
  }

  /**
   * Expects the root of the brand profile layout. findChildViewById searches below rootView rather
   * than matching rootView itself, which is why main is taken by a cast further down. Because
   * findChildViewById is generic, a view of the wrong class at an id fails with ClassCastException
   * at that assignment rather than returning null.
   */
  @NonNull
  public static ActivityBrandProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error below.
    int id;
    // The id variable is declared outside the labelled block so it still holds the last id tried
    // when a break leaves the block. The lookup order therefore decides which id gets reported: if
    // both about and back are absent, about is checked first and is the one named.
    missingId: {
      // Each step repeats one pattern: store the id, look it up, and leave the block on null. A
      // new view added to the layout needs the same three steps plus a matching field, constructor
      // parameter and constructor argument.
      id = R.id._view1;
      View View1 = ViewBindings.findChildViewById(rootView, id);
      if (View1 == null) {
        break missingId;
      }

      id = R.id._view2;
      View View2 = ViewBindings.findChildViewById(rootView, id);
      if (View2 == null) {
        break missingId;
      }

      id = R.id._view3;
      View View3 = ViewBindings.findChildViewById(rootView, id);
      if (View3 == null) {
        break missingId;
      }

      id = R.id._view4;
      View View4 = ViewBindings.findChildViewById(rootView, id);
      if (View4 == null) {
        break missingId;
      }

      id = R.id.about;
      TextInputEditText about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      // Ids such as add_hc_view map to camel-case locals (addHcView); the local and field names
      // follow the id with underscores removed and the next letter raised.
      id = R.id.add_hc_view;
      MaterialCardView addHcView = ViewBindings.findChildViewById(rootView, id);
      if (addHcView == null) {
        break missingId;
      }

      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_1;
      MaterialCardView banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner_2;
      MaterialCardView banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.banner_3;
      MaterialCardView banner3 = ViewBindings.findChildViewById(rootView, id);
      if (banner3 == null) {
        break missingId;
      }

      // banner_img1 to banner_img3 are ImageViews, separate from the banner_1 to banner_3
      // MaterialCardViews found just above.
      id = R.id.banner_img1;
      ImageView bannerImg1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg1 == null) {
        break missingId;
      }

      id = R.id.banner_img2;
      ImageView bannerImg2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg2 == null) {
        break missingId;
      }

      id = R.id.banner_img3;
      ImageView bannerImg3 = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg3 == null) {
        break missingId;
      }

      id = R.id.change_logo;
      MaterialButton changeLogo = ViewBindings.findChildViewById(rootView, id);
      if (changeLogo == null) {
        break missingId;
      }

      id = R.id.createMySiteBtn;
      MaterialButton createMySiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (createMySiteBtn == null) {
        break missingId;
      }

      id = R.id.designation;
      TextInputEditText designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.email_id;
      TextInputEditText emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      // Typed as RoundedImageView, so the layout must place that class at imageview_1 or the
      // assignment fails with ClassCastException.
      id = R.id.imageview_1;
      RoundedImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // There is no lookup and no null check here. This cast runs only after every lookup above
      // has succeeded, and it throws ClassCastException if the root is not a ConstraintLayout. The
      // same cast is repeated when the constructor is called, so main and rootView hold one
      // object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mobile_no;
      TextInputEditText mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // profileLogo is a SimpleDraweeView rather than a plain ImageView, so the layout must use
      // that class at profile_logo.
      id = R.id.profile_logo;
      SimpleDraweeView profileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileLogo == null) {
        break missingId;
      }

      id = R.id.profile_settings;
      ImageView profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }

      id = R.id.profile_view;
      NestedScrollView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.services;
      TextInputEditText services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.social_media_layout;
      ConstraintLayout socialMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaLayout == null) {
        break missingId;
      }

      id = R.id.sync_profile;
      ImageView syncProfile = ViewBindings.findChildViewById(rootView, id);
      if (syncProfile == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This id leads to a TextInputLayout container, not an edit text.
      id = R.id.total_customers;
      TextInputLayout totalCustomers = ViewBindings.findChildViewById(rootView, id);
      if (totalCustomers == null) {
        break missingId;
      }

      id = R.id.total_happy_customers;
      TextInputEditText totalHappyCustomers = ViewBindings.findChildViewById(rootView, id);
      if (totalHappyCustomers == null) {
        break missingId;
      }

      id = R.id.trial_card_view;
      MaterialCardView trialCardView = ViewBindings.findChildViewById(rootView, id);
      if (trialCardView == null) {
        break missingId;
      }

      id = R.id.txt_001;
      TextInputLayout txt001 = ViewBindings.findChildViewById(rootView, id);
      if (txt001 == null) {
        break missingId;
      }

      id = R.id.txt_0010;
      TextInputLayout txt0010 = ViewBindings.findChildViewById(rootView, id);
      if (txt0010 == null) {
        break missingId;
      }

      id = R.id.txt_0011;
      TextInputLayout txt0011 = ViewBindings.findChildViewById(rootView, id);
      if (txt0011 == null) {
        break missingId;
      }

      // Here the id txt__001 with the double underscore fills the local txt0012; the three-digit
      // name is not derived from this id.
      id = R.id.txt__001;
      TextInputLayout txt0012 = ViewBindings.findChildViewById(rootView, id);
      if (txt0012 == null) {
        break missingId;
      }

      id = R.id.txt_002;
      TextInputLayout txt002 = ViewBindings.findChildViewById(rootView, id);
      if (txt002 == null) {
        break missingId;
      }

      // txt__002 fills txt0021, following the same pattern as txt__001 above.
      id = R.id.txt__002;
      TextInputLayout txt0021 = ViewBindings.findChildViewById(rootView, id);
      if (txt0021 == null) {
        break missingId;
      }

      id = R.id.txt_003;
      TextInputLayout txt003 = ViewBindings.findChildViewById(rootView, id);
      if (txt003 == null) {
        break missingId;
      }

      // txt__003 fills txt0031.
      id = R.id.txt__003;
      TextInputLayout txt0031 = ViewBindings.findChildViewById(rootView, id);
      if (txt0031 == null) {
        break missingId;
      }

      id = R.id.txt_004;
      TextInputLayout txt004 = ViewBindings.findChildViewById(rootView, id);
      if (txt004 == null) {
        break missingId;
      }

      // txt__004 fills txt0041.
      id = R.id.txt__004;
      TextInputLayout txt0041 = ViewBindings.findChildViewById(rootView, id);
      if (txt0041 == null) {
        break missingId;
      }

      id = R.id.txt_005;
      TextInputLayout txt005 = ViewBindings.findChildViewById(rootView, id);
      if (txt005 == null) {
        break missingId;
      }

      // txt__005 fills txt0051.
      id = R.id.txt__005;
      TextInputLayout txt0051 = ViewBindings.findChildViewById(rootView, id);
      if (txt0051 == null) {
        break missingId;
      }

      id = R.id.txt_006;
      TextInputLayout txt006 = ViewBindings.findChildViewById(rootView, id);
      if (txt006 == null) {
        break missingId;
      }

      id = R.id.txt_007;
      TextInputLayout txt007 = ViewBindings.findChildViewById(rootView, id);
      if (txt007 == null) {
        break missingId;
      }

      id = R.id.txt_008;
      TextInputLayout txt008 = ViewBindings.findChildViewById(rootView, id);
      if (txt008 == null) {
        break missingId;
      }

      id = R.id.txt_009;
      TextInputLayout txt009 = ViewBindings.findChildViewById(rootView, id);
      if (txt009 == null) {
        break missingId;
      }

      id = R.id.upi_mobileNo;
      TextInputEditText upiMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (upiMobileNo == null) {
        break missingId;
      }

      id = R.id.url_1;
      TextInputEditText url1 = ViewBindings.findChildViewById(rootView, id);
      if (url1 == null) {
        break missingId;
      }

      id = R.id.url_2;
      TextInputEditText url2 = ViewBindings.findChildViewById(rootView, id);
      if (url2 == null) {
        break missingId;
      }

      id = R.id.url_3;
      TextInputEditText url3 = ViewBindings.findChildViewById(rootView, id);
      if (url3 == null) {
        break missingId;
      }

      id = R.id.url_4;
      TextInputEditText url4 = ViewBindings.findChildViewById(rootView, id);
      if (url4 == null) {
        break missingId;
      }

      id = R.id.url_5;
      TextInputEditText url5 = ViewBindings.findChildViewById(rootView, id);
      if (url5 == null) {
        break missingId;
      }

      // From here to view9 each result is a plain View, so only absence, not class, can fail these
      // lookups.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // view1 and view11 are distinct ids and distinct fields; view10 is not looked up.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.viewMySiteBtn;
      MaterialButton viewMySiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMySiteBtn == null) {
        break missingId;
      }

      id = R.id.vision;
      TextInputEditText vision = ViewBindings.findChildViewById(rootView, id);
      if (vision == null) {
        break missingId;
      }

      id = R.id.website;
      TextInputEditText website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.whatsapp_no;
      TextInputEditText whatsappNo = ViewBindings.findChildViewById(rootView, id);
      if (whatsappNo == null) {
        break missingId;
      }

      // The arguments follow the field declaration order exactly. rootView is cast again, so the
      // root field and main end up as the same instance.
      return new ActivityBrandProfileBinding((ConstraintLayout) rootView, View1, View2, View3,
          View4, about, addHcView, address, back, banner1, banner2, banner3, bannerImg1, bannerImg2,
          bannerImg3, changeLogo, createMySiteBtn, designation, emailId, imageview1, layout2,
          layout3, layout4, layoutHeader, main, mobileNo, name, profileLogo, profileSettings,
          profileView, progress1, progress2, progress3, services, socialMediaLayout, syncProfile,
          textView, totalCustomers, totalHappyCustomers, trialCardView, txt001, txt0010, txt0011,
          txt0012, txt002, txt0021, txt003, txt0031, txt004, txt0041, txt005, txt0051, txt006,
          txt007, txt008, txt009, upiMobileNo, url1, url2, url3, url4, url5, view, view1, view11,
          view2, view3, view4, view5, view6, view7, view8, view9, viewMySiteBtn, vision, website,
          whatsappNo);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    // getResourceName turns that int into a readable name of the form package:id/entry, for
    // example ending in id/back when back is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a checked exception, so callers of inflate or
    // bind need no throws clause. Any code that wants to recover from a missing view must catch
    // this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
