/*
 * Gives typed access to the views of the activity_brand_crmposters layout so callers need no
 * findViewById calls of their own. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required child by ID in a fixed order and builds the instance only
 * after all of them are found. The two footer children are wrapped in their own binding objects,
 * and the root serves as both rootView and main. If a view is missing, the lookup stops early with
 * a NullPointerException that names the first absent ID.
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

public final class ActivityBrandCrmpostersBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a layout whose root has another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout footerFrame;

  @NonNull
  public final FooterLayoutBinding footerLayout;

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
   * Same object as rootView. bind takes it from the cast root rather than from a child lookup.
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
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * in.
   */
  private ActivityBrandCrmpostersBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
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

  /**
   * Returns the same view that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandCrmpostersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandCrmpostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand below. Passing parent still lets the
    // inflater build layout params for that parent type. When attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_brand_crmposters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // By the time bind runs, the root may already be in the parent's hierarchy, and bind searches
    // only beneath it.
    return bind(root);
  }

  @NonNull
  public static ActivityBrandCrmpostersBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID of the first view
    // not found. The code after the block runs only through such a break, because the block
    // otherwise ends in a return.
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
      // Looked up as a plain View because only its nested binding is kept.
      // FooterLayoutBinding.bind then resolves the views inside it.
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
      // Same pattern as footer_layout, but the child is wrapped in a different binding type.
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

      // The root itself, so it is cast directly with no lookup or null check.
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

      // Reached only when all fourteen lookups succeed, so every field of the new instance is
      // non-null.
      return new ActivityBrandCrmpostersBinding((LinearLayout) rootView, back, footerFrame,
          binding_footerLayout, binding_footerLayout2, greetingPosterContainer,
          greetingPosterImageview, greetingPosterUpload1, layoutHeader, main, outerClickable,
          postersView, shareGreeting, slideLeft, slideRight, textView);
    }
    // Example: if slide_left is absent but every earlier view exists, id equals R.id.slide_left
    // here, and the message ends with its full resource name in the form package:id/slide_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
