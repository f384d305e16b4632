/*
 * Gives typed access to the activity_brand_anniversary_posters layout, whose root is a
 * LinearLayout. Two of its final fields are bindings for nested layouts rather than views. The
 * inflate overloads feed bind, which looks up fourteen ids in a fixed order. It wraps the views at
 * footer_layout and footer_layout2 with FooterLayoutBinding.bind and
 * MarketingVideoFooterLayoutBinding.bind, and takes the root itself as main. The private
 * constructor runs only when every lookup succeeds; otherwise bind throws with the resource name
 * of the first id it could not find.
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

public final class ActivityBrandAnniversaryPostersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout footerFrame;

  /**
   * Holds the nested binding built from the view with id footer_layout, not that view itself.
   */
  @NonNull
  public final FooterLayoutBinding footerLayout;

  /**
   * Same pattern as footerLayout, but built by MarketingVideoFooterLayoutBinding.bind from the
   * footer_layout2 view.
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

  /**
   * Typed only as View, so a view of any class at outer_clickable passes the lookup, and callers
   * get no subclass methods.
   */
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
   * Private; bind passes in the two nested bindings in place of their views, and rootView and main
   * receive the same object.
   */
  private ActivityBrandAnniversaryPostersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout footerFrame,
      @NonNull FooterLayoutBinding footerLayout,
      @NonNull MarketingVideoFooterLayoutBinding footerLayout2,
      @NonNull ConstraintLayout greetingPosterContainer,
      @NonNull SimpleDraweeView greetingPosterImageview,
      @NonNull SimpleDraweeView greetingPosterUpload1, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout main, @NonNull View outerClickable,
      @NonNull RecyclerView postersView, @NonNull ImageView shareGreeting,
      @NonNull ImageButton slideLeft, @NonNull ImageButton slideRight, @NonNull TextView textView) {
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
    // Returns the LinearLayout stored at construction, which is the same instance as main.
    return rootView;
  }

  @NonNull
  public static ActivityBrandAnniversaryPostersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandAnniversaryPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root; attaching is always deferred and done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_brand_anniversary_posters, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandAnniversaryPostersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it on the failing view. The fixed
      // order decides which id is named when several are absent.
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
      // Fetched as a plain View so it can be handed to the nested bind. The null check runs first,
      // so a missing footer_layout is reported by its own id.
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // Runs right away, before later ids are checked, so anything this call throws comes ahead of
      // any missing-id error further down.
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

      // The cast sits after the first eight lookups. A root that is not a LinearLayout passes them
      // and then fails with ClassCastException rather than the missing-id exception.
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

      // Reached only after all fourteen lookups succeed. main and the cast root are the same
      // LinearLayout.
      return new ActivityBrandAnniversaryPostersBinding((LinearLayout) rootView, back, footerFrame,
          binding_footerLayout, binding_footerLayout2, greetingPosterContainer,
          greetingPosterImageview, greetingPosterUpload1, layoutHeader, main, outerClickable,
          postersView, shareGreeting, slideLeft, slideRight, textView);
    }
    // Resolves the id left by the break to its package:type/entry name; for example, it ends in
    // id/slide_right when slide_left was found but slide_right was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partial binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
