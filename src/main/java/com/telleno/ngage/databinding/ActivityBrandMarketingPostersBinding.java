/*
 * Gives typed access to the views of the brand marketing posters layout, whose root is a
 * RelativeLayout. inflate builds the tree from R.layout.activity_brand_marketing_posters and
 * passes the root to bind. bind looks up 12 child views by id, six of them MaterialCardView
 * entries, and calls the private constructor only after all are found. The instance then exposes
 * each view as a public final field and the root through getRoot.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class ActivityBrandMarketingPostersBinding implements ViewBinding {
  /**
   * Not looked up: bind casts its argument to RelativeLayout. No public field refers to it, so
   * getRoot is the only way to reach the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView anniversaryPosters;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialCardView birthdayPosters;

  @NonNull
  public final MaterialCardView congratulationsPoster;

  @NonNull
  public final MaterialCardView crmPosters;

  @NonNull
  public final MaterialCardView dailyPosters;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout mainTemplate;

  @NonNull
  public final LinearLayout mainTemplate2;

  @NonNull
  public final LinearLayout mainTemplate3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialCardView thankyouPosters;

  /**
   * Private, so instances come only from bind after every view was found; it just stores the
   * references.
   */
  private ActivityBrandMarketingPostersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView anniversaryPosters, @NonNull ImageView back,
      @NonNull MaterialCardView birthdayPosters,
      @NonNull MaterialCardView congratulationsPoster, @NonNull MaterialCardView crmPosters,
      @NonNull MaterialCardView dailyPosters, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout mainTemplate, @NonNull LinearLayout mainTemplate2,
      @NonNull LinearLayout mainTemplate3, @NonNull TextView textView,
      @NonNull MaterialCardView thankyouPosters) {
    this.rootView = rootView;
    this.anniversaryPosters = anniversaryPosters;
    this.back = back;
    this.birthdayPosters = birthdayPosters;
    this.congratulationsPoster = congratulationsPoster;
    this.crmPosters = crmPosters;
    this.dailyPosters = dailyPosters;
    this.layoutHeader = layoutHeader;
    this.mainTemplate = mainTemplate;
    this.mainTemplate2 = mainTemplate2;
    this.mainTemplate3 = mainTemplate3;
    this.textView = textView;
    this.thankyouPosters = thankyouPosters;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, so the root's layout attributes get no parent to
   * build layout params from.
   */
  @NonNull
  public static ActivityBrandMarketingPostersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityBrandMarketingPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because inflating with attachToRoot true returns the parent rather
    // than the layout root. The root is added by hand below so bind still gets the layout root.
    View root = inflater.inflate(R.layout.activity_brand_marketing_posters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandMarketingPostersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names. With both daily_posters and
      // thankyou_posters absent, the block is left at daily_posters and the message names that id.
      id = R.id.anniversary_posters;
      // findChildViewById is generic, so a view under this id that is not a MaterialCardView
      // throws ClassCastException here instead of being reported as missing.
      MaterialCardView anniversaryPosters = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPosters == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthday_posters;
      MaterialCardView birthdayPosters = ViewBindings.findChildViewById(rootView, id);
      if (birthdayPosters == null) {
        break missingId;
      }

      id = R.id.congratulations_poster;
      MaterialCardView congratulationsPoster = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsPoster == null) {
        break missingId;
      }

      id = R.id.crm_posters;
      MaterialCardView crmPosters = ViewBindings.findChildViewById(rootView, id);
      if (crmPosters == null) {
        break missingId;
      }

      id = R.id.daily_posters;
      MaterialCardView dailyPosters = ViewBindings.findChildViewById(rootView, id);
      if (dailyPosters == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.main_template;
      LinearLayout mainTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mainTemplate == null) {
        break missingId;
      }

      id = R.id.main_template2;
      LinearLayout mainTemplate2 = ViewBindings.findChildViewById(rootView, id);
      if (mainTemplate2 == null) {
        break missingId;
      }

      id = R.id.main_template3;
      LinearLayout mainTemplate3 = ViewBindings.findChildViewById(rootView, id);
      if (mainTemplate3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thankyou_posters;
      MaterialCardView thankyouPosters = ViewBindings.findChildViewById(rootView, id);
      if (thankyouPosters == null) {
        break missingId;
      }

      // Reached only when all 12 views were found. The cast throws ClassCastException if the given
      // root is not a RelativeLayout, and that happens only after every lookup has already
      // succeeded.
      return new ActivityBrandMarketingPostersBinding((RelativeLayout) rootView,
          anniversaryPosters, back, birthdayPosters, congratulationsPoster, crmPosters,
          dailyPosters, layoutHeader, mainTemplate, mainTemplate2, mainTemplate3, textView,
          thankyouPosters);
    }
    // id still holds the id that was tried when the block was left, so the message names the first
    // missing view. Example: "Missing required view with ID:
    // com.telleno.ngage:id/crm_posters".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
