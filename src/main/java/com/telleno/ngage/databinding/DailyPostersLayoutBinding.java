/*
 * Holds the popup card layout's views in typed fields. inflate always inflates without attaching,
 * adds the root to the parent itself when asked, and then calls bind. bind looks up each required
 * child by id and builds the binding, or throws with the resource name of the first id it could
 * not find. The root card is stored twice, as rootView and as dailyPostersPopup.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

/**
 * Binds daily_posters_layout, the home screen's daily-poster popup. The root card also serves as
 * the dailyPostersPopup field.
 */
public final class DailyPostersLayoutBinding implements ViewBinding {
  /**
   * Refers to the same card object as dailyPostersPopup.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView closeDailyPosters;

  @NonNull
  public final MaterialCardView dailyPostersPopup;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ViewPager2 posterViewPager;

  @NonNull
  public final ImageButton prevButton;

  private DailyPostersLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView closeDailyPosters, @NonNull MaterialCardView dailyPostersPopup,
      @NonNull ImageButton nextButton, @NonNull ViewPager2 posterViewPager,
      @NonNull ImageButton prevButton) {
    this.rootView = rootView;
    this.closeDailyPosters = closeDailyPosters;
    this.dailyPostersPopup = dailyPostersPopup;
    this.nextButton = nextButton;
    this.posterViewPager = posterViewPager;
    this.prevButton = prevButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyPostersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyPostersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and only added to the parent afterwards, so the value
    // returned is the layout's own root, not the parent. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.daily_posters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyPostersLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every failed lookup to one error path. id is set before each
    // lookup, so when the block is left early it names the view that was missing.
    missingId: {
      id = R.id.close_daily_posters;
      TextView closeDailyPosters = ViewBindings.findChildViewById(rootView, id);
      if (closeDailyPosters == null) {
        break missingId;
      }

      // The root itself, so no lookup: activity_main includes this layout under the id
      // daily_posters_container, which replaces the root's own id.
      MaterialCardView dailyPostersPopup = (MaterialCardView) rootView;

      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.poster_view_pager;
      ViewPager2 posterViewPager = ViewBindings.findChildViewById(rootView, id);
      if (posterViewPager == null) {
        break missingId;
      }

      id = R.id.prev_button;
      ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      // The cast requires that bind be given a MaterialCardView root; any other root type throws
      // ClassCastException.
      return new DailyPostersLayoutBinding((MaterialCardView) rootView, closeDailyPosters,
          dailyPostersPopup, nextButton, posterViewPager, prevButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending in
    // something like "id/next_button", so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
