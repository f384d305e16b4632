/*
 * Gives typed access to every view of the brand license layout, whose root is a ConstraintLayout.
 * inflate builds the tree from R.layout.activity_brand_license and hands its root to bind. bind
 * looks up 29 child views by id in a fixed order and casts the root into main. Only when every
 * lookup succeeds does the private constructor store the 31 references. Callers then use the
 * public final fields and getRoot instead of searching the tree themselves, and a missing id ends
 * bind with a NullPointerException, so it never returns a half-filled instance.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class ActivityBrandLicenseBinding implements ViewBinding {
  /**
   * The root given to bind after a cast to ConstraintLayout; main holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout dataLoader;

  @NonNull
  public final TextView dealerContact;

  @NonNull
  public final LinearLayout dealerInfo;

  @NonNull
  public final TextView dealerName;

  /**
   * Declared as SimpleDraweeView, so bind requires the view under dealer_profile to be that class
   * or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView dealerProfile;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final MaterialCardView licenseCardView;

  /**
   * Set from the root itself rather than by id, so it and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final ImageView reload;

  /**
   * Declared as MaterialButton, so a plain Button under the submit id would fail the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txt001;

  @NonNull
  public final TextView txt002;

  @NonNull
  public final TextView txt003;

  @NonNull
  public final TextView txt004;

  @NonNull
  public final TextView txt005;

  /**
   * Typed only as View, so bind accepts a view of any class under this id; the same holds for
   * view2 to view4.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActivityBrandLicenseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout dataLoader, @NonNull TextView dealerContact,
      @NonNull LinearLayout dealerInfo, @NonNull TextView dealerName,
      @NonNull SimpleDraweeView dealerProfile, @NonNull LinearLayout details,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull LinearLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull LinearLayout layout4, @NonNull ConstraintLayout layoutHeader,
      @NonNull MaterialCardView licenseCardView, @NonNull ConstraintLayout main,
      @NonNull LinearLayout middleContainer, @NonNull ImageView reload,
      @NonNull MaterialButton submit, @NonNull TextView textView, @NonNull TextView txt001,
      @NonNull TextView txt002, @NonNull TextView txt003, @NonNull TextView txt004,
      @NonNull TextView txt005, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.back = back;
    this.dataLoader = dataLoader;
    this.dealerContact = dealerContact;
    this.dealerInfo = dealerInfo;
    this.dealerName = dealerName;
    this.dealerProfile = dealerProfile;
    this.details = details;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutHeader = layoutHeader;
    this.licenseCardView = licenseCardView;
    this.main = main;
    this.middleContainer = middleContainer;
    this.reload = reload;
    this.submit = submit;
    this.textView = textView;
    this.txt001 = txt001;
    this.txt002 = txt002;
    this.txt003 = txt003;
    this.txt004 = txt004;
    this.txt005 = txt005;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the ConstraintLayout given to bind, with a narrower type than the View that
   * ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching. Without a parent, the root's layout attributes
   * are not turned into layout params.
   */
  @NonNull
  public static ActivityBrandLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build layout params for the root. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityBrandLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflating with true returns the parent rather than the
    // layout root, and bind must receive the layout root; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_brand_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandLicenseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, which decides what is reported
      // when more than one view is absent: with label2 and view3 both missing, the break happens
      // at label2 and view3 is never checked.
      id = R.id.back;
      // findChildViewById is generic, so a view with this id but a different class fails here with
      // ClassCastException instead of being reported through the missing-view message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.data_loader;
      LinearLayout dataLoader = ViewBindings.findChildViewById(rootView, id);
      if (dataLoader == null) {
        break missingId;
      }

      id = R.id.dealer_contact;
      TextView dealerContact = ViewBindings.findChildViewById(rootView, id);
      if (dealerContact == null) {
        break missingId;
      }

      id = R.id.dealer_info;
      LinearLayout dealerInfo = ViewBindings.findChildViewById(rootView, id);
      if (dealerInfo == null) {
        break missingId;
      }

      id = R.id.dealer_name;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.dealer_profile;
      SimpleDraweeView dealerProfile = ViewBindings.findChildViewById(rootView, id);
      if (dealerProfile == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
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

      id = R.id.licenseCardView;
      MaterialCardView licenseCardView = ViewBindings.findChildViewById(rootView, id);
      if (licenseCardView == null) {
        break missingId;
      }

      // The root is assigned by a cast instead of a lookup, where main falls in the field order.
      // id is left as it was, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than a missing-view report.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.middle_container;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_001;
      TextView txt001 = ViewBindings.findChildViewById(rootView, id);
      if (txt001 == null) {
        break missingId;
      }

      id = R.id.txt_002;
      TextView txt002 = ViewBindings.findChildViewById(rootView, id);
      if (txt002 == null) {
        break missingId;
      }

      id = R.id.txt_003;
      TextView txt003 = ViewBindings.findChildViewById(rootView, id);
      if (txt003 == null) {
        break missingId;
      }

      id = R.id.txt_004;
      TextView txt004 = ViewBindings.findChildViewById(rootView, id);
      if (txt004 == null) {
        break missingId;
      }

      id = R.id.txt_005;
      TextView txt005 = ViewBindings.findChildViewById(rootView, id);
      if (txt005 == null) {
        break missingId;
      }

      id = R.id.view1;
      // Because the target type is plain View, this check fails only when no view has the id,
      // never because of the view's class.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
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

      // Reached only after all 29 lookups succeeded. The root is cast again for the rootView
      // argument and is the same object stored in main.
      return new ActivityBrandLicenseBinding((ConstraintLayout) rootView, back, dataLoader,
          dealerContact, dealerInfo, dealerName, dealerProfile, details, label1, label2, label3,
          label4, layout2, layout3, layout4, layoutHeader, licenseCardView, main, middleContainer,
          reload, submit, textView, txt001, txt002, txt003, txt004, txt005, view1, view2, view3,
          view4);
    }
    // id keeps the value of the lookup that broke out, so only the first missing view is named
    // even if later ones are also absent. Example: "Missing required view with ID:
    // com.telleno.ngage:id/data_loader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
