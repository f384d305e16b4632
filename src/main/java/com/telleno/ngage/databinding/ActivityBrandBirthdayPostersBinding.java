/*
 * Binds the views of the activity_brand_birthday_posters layout to typed fields, so callers reach
 * them without repeated lookups. The inflate methods inflate the layout and pass its root to bind.
 * bind can also be called directly on a root that already exists. bind looks up each required
 * child by ID in a fixed order and builds an instance only if all are found; otherwise it throws,
 * naming the first ID it could not find. Two included footer layouts are wrapped in their own
 * binding classes, and the root is exposed both through getRoot and through the main field.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telleno.ngage.R;

public final class ActivityBrandBirthdayPostersBinding implements ViewBinding {
  /**
   * The inflated layout root; bind passes this same object as main, so getRoot() and main refer to
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout footerFrame;

  /**
   * Nested binding built by FooterLayoutBinding.bind from the view found under R.id.footer_layout;
   * the footer's own children are reached through it, not through this class.
   */
  @NonNull
  public final FooterLayoutBinding footerLayout;

  /**
   * Wrapped the same way, by MarketingVideoFooterLayoutBinding.bind, from the view found under
   * R.id.footer_layout2.
   */
  @NonNull
  public final MarketingVideoFooterLayoutBinding footerLayout2;

  @NonNull
  public final ConstraintLayout greetingPosterContainer;

  @NonNull
  public final SimpleDraweeView greetingPosterImageview;

  @NonNull
  public final SimpleDraweeView greetingPosterUpload1;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final View outerClickable;

  @NonNull
  public final RecyclerView postersView;

  @NonNull
  public final ImageView shareGreeting;

  @NonNull
  public final ImageButton slideLeft;

  @NonNull
  public final ImageButton slideRight;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded; each field is therefore non-null.
   */
  private ActivityBrandBirthdayPostersBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout footerFrame, @NonNull FooterLayoutBinding footerLayout,
      @NonNull MarketingVideoFooterLayoutBinding footerLayout2,
      @NonNull ConstraintLayout greetingPosterContainer,
      @NonNull SimpleDraweeView greetingPosterImageview,
      @NonNull SimpleDraweeView greetingPosterUpload1, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout main, @NonNull View outerClickable, @NonNull RecyclerView postersView,
      @NonNull ImageView shareGreeting, @NonNull ImageButton slideLeft,
      @NonNull ImageButton slideRight, @NonNull TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.footerFrame = footerFrame;
    this.footerLayout = footerLayout;
    this.footerLayout2 = footerLayout2;
    this.greetingPosterContainer = greetingPosterContainer;
    this.greetingPosterImageview = greetingPosterImageview;
    this.greetingPosterUpload1 = greetingPosterUpload1;
    this.layoutHeader = layoutHeader;
    this.main = main;
    this.outerClickable = outerClickable;
    this.postersView = postersView;
    this.shareGreeting = shareGreeting;
    this.slideLeft = slideLeft;
    this.slideRight = slideRight;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandBirthdayPostersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandBirthdayPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // done explicitly below so both cases reach bind with the same root.
    View root = inflater.inflate(R.layout.activity_brand_birthday_posters, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBirthdayPostersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so it can be reported below.
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view in this order;
    // for example, if back is found but footer_frame is not, id is R.id.footer_frame when the
    // block exits.
    missingId: {
      id = R.id.back;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null rather than throwing when nothing matches.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.footer_frame;
      ConstraintLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      // Included layouts are found as plain Views first, so a missing include is reported under
      // footer_layout before its binding is built.
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      FooterLayoutBinding footerLayoutBinding = FooterLayoutBinding.bind(footerLayout);

      id = R.id.footer_layout2;
      View footerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout2 == null) {
        break missingId;
      }
      MarketingVideoFooterLayoutBinding footerLayout2Binding = MarketingVideoFooterLayoutBinding.bind(footerLayout2);

      id = R.id.greeting_poster_container;
      ConstraintLayout greetingPosterContainer = ViewBindings.findChildViewById(rootView, id);
      if (greetingPosterContainer == null) {
        break missingId;
      }

      id = R.id.greeting_poster_imageview;
      SimpleDraweeView greetingPosterImageview = ViewBindings.findChildViewById(rootView, id);
      if (greetingPosterImageview == null) {
        break missingId;
      }

      id = R.id.greeting_poster_upload1;
      SimpleDraweeView greetingPosterUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (greetingPosterUpload1 == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root itself is the main view, so it needs no lookup and id is not updated; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.outer_clickable;
      View outerClickable = ViewBindings.findChildViewById(rootView, id);
      if (outerClickable == null) {
        break missingId;
      }

      id = R.id.postersView;
      RecyclerView postersView = ViewBindings.findChildViewById(rootView, id);
      if (postersView == null) {
        break missingId;
      }

      id = R.id.share_greeting;
      ImageView shareGreeting = ViewBindings.findChildViewById(rootView, id);
      if (shareGreeting == null) {
        break missingId;
      }

      id = R.id.slide_left;
      ImageButton slideLeft = ViewBindings.findChildViewById(rootView, id);
      if (slideLeft == null) {
        break missingId;
      }

      id = R.id.slide_right;
      ImageButton slideRight = ViewBindings.findChildViewById(rootView, id);
      if (slideRight == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field, so rootView and main are the same object.
      return new ActivityBrandBirthdayPostersBinding((LinearLayout) rootView, back, footerFrame,
          footerLayoutBinding, footerLayout2Binding, greetingPosterContainer,
          greetingPosterImageview, greetingPosterUpload1, layoutHeader, main, outerClickable,
          postersView, shareGreeting, slideLeft, slideRight, textView);
    }
    // Reached only through a break; getResourceName turns the integer ID into its package:id/entry
    // name, so in the case above the message ends in id/footer_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
