/*
 * Binds the onboarding_images_layout tree, whose root is a LinearLayout, to typed fields for a
 * border view, two text views and a Lottie animation view. Callers either inflate through this
 * class or pass an existing view to bind. In both cases bind checks each child by id and fails
 * fast on the first one absent.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telleno.ngage.R;

public final class OnboardingImagesLayoutBinding implements ViewBinding {
  /**
   * The root type here is LinearLayout, so bind casts to that rather than to a card.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any view class under that id.
   */
  @NonNull
  public final View border;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView title;

  private OnboardingImagesLayoutBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull TextView description, @NonNull LottieAnimationView lottie, @NonNull TextView title) {
    this.rootView = rootView;
    this.border = border;
    this.description = description;
    this.lottie = lottie;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView below does it when requested, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_images_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingImagesLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Checks run border, description, lottie, title, and the first null one decides which id the
    // exception reports.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a LinearLayout.
      return new OnboardingImagesLayoutBinding((LinearLayout) rootView, border, description, lottie,
          title);
    }
    // Only a break reaches this point, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
