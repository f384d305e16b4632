/*
 * Gives typed access to the views of the activity_brand_daily_posters layout, whose root is a
 * ConstraintLayout. Either inflate overload produces the root view and hands it to bind. bind
 * resolves thirteen required children by ID, one after another, and wraps the two footer children
 * in nested bindings. The root is kept both as rootView and as main. The first child that cannot
 * be found aborts binding with a NullPointerException carrying that child's resource name.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telleno.ngage.R;

public final class ActivityBrandDailyPostersBinding implements ViewBinding {
  /**
   * Root view of the layout. bind's cast to ConstraintLayout throws ClassCastException if the
   * layout's root is of any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout footerFrame;

  /**
   * Nested binding over the footer_layout child, built by FooterLayoutBinding.bind from the plain
   * View found by ID.
   */
  @NonNull
  public final FooterLayoutBinding footerLayout;

  @NonNull
  public final MarketingVideoFooterLayoutBinding footerLayout2;

  @NonNull
  public final ConstraintLayout greetingPosterContainer;

  @NonNull
  public final SimpleDraweeView greetingPosterImageview;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Refers to the same object as rootView, because bind assigns both from the cast root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView postersView;

  @NonNull
  public final TextView selectDateView;

  @NonNull
  public final ImageView shareGreeting;

  @NonNull
  public final ImageButton slideLeft;

  @NonNull
  public final ImageButton slideRight;

  @NonNull
  public final TextView textView;

  /**
   * Private. Instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityBrandDailyPostersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout footerFrame,
      @NonNull FooterLayoutBinding footerLayout,
      @NonNull MarketingVideoFooterLayoutBinding footerLayout2,
      @NonNull ConstraintLayout greetingPosterContainer,
      @NonNull SimpleDraweeView greetingPosterImageview, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout main, @NonNull RecyclerView postersView,
      @NonNull TextView selectDateView, @NonNull ImageView shareGreeting,
      @NonNull ImageButton slideLeft, @NonNull ImageButton slideRight, @NonNull TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.footerFrame = footerFrame;
    this.footerLayout = footerLayout;
    this.footerLayout2 = footerLayout2;
    this.greetingPosterContainer = greetingPosterContainer;
    this.greetingPosterImageview = greetingPosterImageview;
    this.layoutHeader = layoutHeader;
    this.main = main;
    this.postersView = postersView;
    this.selectDateView = selectDateView;
    this.shareGreeting = shareGreeting;
    this.slideLeft = slideLeft;
    this.slideRight = slideRight;
    this.textView = textView;
  }

  /**
   * Gives back the ConstraintLayout that was bound.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandDailyPostersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root's own layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandDailyPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView rather than passed to the inflater, yet
    // parent is still given so that layout params match it. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_brand_daily_posters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandDailyPostersBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before every search, so on a break it names the view that was not found, and
    // the lines after the block reuse it to build the error.
    missingId: {
      id = R.id.back;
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
      // Fetched as a plain View because the class keeps only the nested binding built from it on
      // the next lines.
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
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

      // No search is needed here, since this is the root view passed in.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.postersView;
      RecyclerView postersView = ViewBindings.findChildViewById(rootView, id);
      if (postersView == null) {
        break missingId;
      }

      // This ID appears in this layout and not in the other poster layout bound alongside it.
      id = R.id.selectDateView;
      TextView selectDateView = ViewBindings.findChildViewById(rootView, id);
      if (selectDateView == null) {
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

      // Reached only after all thirteen lookups succeed.
      return new ActivityBrandDailyPostersBinding((ConstraintLayout) rootView, back, footerFrame,
          binding_footerLayout, binding_footerLayout2, greetingPosterContainer,
          greetingPosterImageview, layoutHeader, main, postersView, selectDateView, shareGreeting,
          slideLeft, slideRight, textView);
    }
    // Example: with every view present except selectDateView, the loop of checks breaks at that
    // lookup, id is R.id.selectDateView, and the message reads "Missing required view with ID: "
    // followed by a name of the form package:id/selectDateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
