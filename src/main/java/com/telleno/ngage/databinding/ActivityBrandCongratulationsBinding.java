/*
 * Binds the views of the activity_brand_congratulations layout to typed fields. Both inflate
 * overloads inflate the layout and hand its root to bind, which also accepts a root created
 * elsewhere. bind resolves every required child by ID in a fixed order and builds an instance only
 * if all are present; otherwise it throws, naming the first ID it missed. The two included footers
 * are wrapped in their own binding classes, and the LinearLayout root is reachable both through
 * getRoot and through main.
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

public final class ActivityBrandCongratulationsBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; main holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout footerFrame;

  /**
   * Nested binding created by FooterLayoutBinding.bind from the view under R.id.footer_layout; the
   * footer's children are reached through it.
   */
  @NonNull
  public final FooterLayoutBinding footerLayout;

  /**
   * Nested binding created by MarketingVideoFooterLayoutBinding.bind from the view under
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
   * Callable only from bind, which reaches it after all lookups succeed, so every field is set to
   * a non-null view or binding.
   */
  private ActivityBrandCongratulationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout footerFrame,
      @NonNull FooterLayoutBinding footerLayout,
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
  public static ActivityBrandCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the root comes back detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so parent, if given, only supplies layout params; attaching
    // happens below, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brand_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandCongratulationsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so it can be reported below.
    int id;
    // Because id is assigned before each lookup, the break leaves the first missing ID in this
    // order; if everything up to greeting_poster_imageview is found but greeting_poster_upload1 is
    // not, id is R.id.greeting_poster_upload1.
    missingId: {
      id = R.id.back;
      // Only descendants of rootView are searched, and a miss gives null rather than an exception.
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
      // The include is first found as a plain View, so its absence is reported under footer_layout
      // before FooterLayoutBinding.bind runs.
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

      // No lookup is needed because the root is the main view, so id keeps its previous value; a
      // root that is not a LinearLayout makes this cast throw ClassCastException.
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

      // Reached only after every lookup succeeds; casting the root again for rootView gives
      // rootView and main the same object.
      return new ActivityBrandCongratulationsBinding((LinearLayout) rootView, back, footerFrame,
          footerLayoutBinding, footerLayout2Binding, greetingPosterContainer,
          greetingPosterImageview, greetingPosterUpload1, layoutHeader, main, outerClickable,
          postersView, shareGreeting, slideLeft, slideRight, textView);
    }
    // Reached only through a break; getResourceName gives the package:id/entry name, so in the
    // case above the message ends in id/greeting_poster_upload1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
