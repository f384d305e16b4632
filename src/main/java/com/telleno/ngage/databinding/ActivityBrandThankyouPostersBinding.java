/*
 * Holds typed references to the views of the activity_brand_thankyou_posters layout, so callers
 * can reach them without looking each one up again. Either inflate overload builds the view tree
 * and hands its root to bind, and bind can also be called directly on a root that is already
 * inflated. bind finds each required child by ID, wraps the two footer includes in their own
 * binding objects, and passes everything to the private constructor. Every field is final and set
 * once, and bind throws before any instance exists if any required view is absent.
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

public final class ActivityBrandThankyouPostersBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the same object as main, because bind casts the
   * passed root instead of searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout footerFrame;

  /**
   * Binding for the footer_layout child, built by FooterLayoutBinding.bind on that view, so that
   * layout's own children are reached through this nested object rather than through fields here.
   */
  @NonNull
  public final FooterLayoutBinding footerLayout;

  /**
   * Same arrangement as footerLayout, but for the footer_layout2 child, wrapped by
   * MarketingVideoFooterLayoutBinding.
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

  /**
   * Refers to the root LinearLayout itself, not to a separate child, so main and getRoot() act on
   * one view.
   */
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
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityBrandThankyouPostersBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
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
  public static ActivityBrandThankyouPostersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. With no parent the inflater cannot turn the layout
    // root's layout attributes into layout params, so the caller must supply them when adding the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandThankyouPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the inflater can build matching layout params.
    // Attaching is then done by hand below, which throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.activity_brand_thankyou_posters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandThankyouPostersBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. A failed lookup breaks out with id still set, so the
    // message names the first missing view in lookup order. For example, if back is found but
    // footer_frame is not, the exception names footer_frame.
    int id;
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
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The include's root is checked for null first, so the nested bind is never handed a missing
      // view.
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

      // The root is used as main through an unchecked cast, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view message.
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

      return new ActivityBrandThankyouPostersBinding((LinearLayout) rootView, back, footerFrame,
          footerLayoutBinding, footerLayout2Binding, greetingPosterContainer,
          greetingPosterImageview, greetingPosterUpload1, layoutHeader, main, outerClickable,
          postersView, shareGreeting, slideLeft, slideRight, textView);
    }
    // Reached only through a break, so id is always the ID of the lookup that failed. It is turned
    // into its resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
