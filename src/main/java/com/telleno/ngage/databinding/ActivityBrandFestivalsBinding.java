/*
 * Gives typed access to the views of the brand festivals layout. inflate builds the view tree from
 * R.layout.activity_brand_festivals and passes its root to bind. bind finds 13 child views by id,
 * wraps the two footer includes in their own binding objects, and casts the root into the main
 * field. The private constructor runs only after every lookup succeeds, so a returned instance has
 * all 14 public fields filled and callers never search the tree again.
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

public final class ActivityBrandFestivalsBinding implements ViewBinding {
  /**
   * The same LinearLayout object that bind received and main also refers to; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView festivalsView;

  @NonNull
  public final ConstraintLayout footerFrame;

  /**
   * Holds the child binding built from the included footer view rather than the raw view, so the
   * footer's inner views are reached through this object.
   */
  @NonNull
  public final FooterLayoutBinding footerLayout;

  /**
   * Works like footerLayout, but is built by MarketingVideoFooterLayoutBinding.bind from the view
   * with id footer_layout2.
   */
  @NonNull
  public final MarketingVideoFooterLayoutBinding footerLayout2;

  @NonNull
  public final ConstraintLayout greetingPosterContainer;

  @NonNull
  public final SimpleDraweeView greetingPosterImageview;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout main;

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

  private ActivityBrandFestivalsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView festivalsView, @NonNull ConstraintLayout footerFrame,
      @NonNull FooterLayoutBinding footerLayout,
      @NonNull MarketingVideoFooterLayoutBinding footerLayout2,
      @NonNull ConstraintLayout greetingPosterContainer,
      @NonNull SimpleDraweeView greetingPosterImageview, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout main, @NonNull RecyclerView postersView,
      @NonNull ImageView shareGreeting, @NonNull ImageButton slideLeft,
      @NonNull ImageButton slideRight, @NonNull TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.festivalsView = festivalsView;
    this.footerFrame = footerFrame;
    this.footerLayout = footerLayout;
    this.footerLayout2 = footerLayout2;
    this.greetingPosterContainer = greetingPosterContainer;
    this.greetingPosterImageview = greetingPosterImageview;
    this.layoutHeader = layoutHeader;
    this.main = main;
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

  /**
   * Shortcut with no parent and no attaching. Without a parent, the inflater does not turn the
   * root's layout attributes into layout params.
   */
  @NonNull
  public static ActivityBrandFestivalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the inflater can build layout params for the root. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityBrandFestivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because inflating with attachToRoot true returns the parent
    // instead of the layout's root, which would hand bind the wrong view; the root is added by
    // hand below instead.
    View root = inflater.inflate(R.layout.activity_brand_festivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandFestivalsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, and that order decides what is
      // reported when several views are absent: with both share_greeting and textView gone, the
      // break happens at share_greeting and textView is never checked.
      id = R.id.back;
      // findChildViewById is generic, so a view with this id but another class fails with
      // ClassCastException at this assignment instead of being reported as missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.festivalsView;
      RecyclerView festivalsView = ViewBindings.findChildViewById(rootView, id);
      if (festivalsView == null) {
        break missingId;
      }

      id = R.id.footer_frame;
      ConstraintLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The footer is wrapped right after it is found, so the nested bind works on the footer's
      // own subtree.
      FooterLayoutBinding binding_footerLayout = FooterLayoutBinding.bind(footerLayout);

      id = R.id.footer_layout2;
      View footerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout2 == null) {
        break missingId;
      }
      MarketingVideoFooterLayoutBinding binding_footerLayout2 = MarketingVideoFooterLayoutBinding.bind(footerLayout2);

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

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, at the point where main falls in the
      // field order. id is not changed here, so a root that is not a LinearLayout fails with
      // ClassCastException instead of a missing-view report.
      LinearLayout main = (LinearLayout) rootView;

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

      // Reached only when all 13 lookups found a view. The root is cast again for the rootView
      // argument and is the same object as main.
      return new ActivityBrandFestivalsBinding((LinearLayout) rootView, back, festivalsView,
          footerFrame, binding_footerLayout, binding_footerLayout2, greetingPosterContainer,
          greetingPosterImageview, layoutHeader, main, postersView, shareGreeting, slideLeft,
          slideRight, textView);
    }
    // id is set before each lookup, so it still holds the one that failed, and only that first
    // missing view is reported. Example: "Missing required view with ID:
    // com.telleno.ngage:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
