/*
 * Binds a posters_list row to a SimpleDraweeView image, a loading Lottie view and the card itself.
 * bind looks up the two children by id, then reuses the root card as postersView. As a result,
 * getRoot and postersView return the same object.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class PostersListBinding implements ViewBinding {
  /**
   * Returned by getRoot; postersView refers to this same card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * Resolved from the lottie_item_loading id, the second and last lookup in bind.
   */
  @NonNull
  public final LottieAnimationView lottieItemLoading;

  @NonNull
  public final MaterialCardView postersView;

  private PostersListBinding(@NonNull MaterialCardView rootView, @NonNull SimpleDraweeView imageView,
      @NonNull LottieAnimationView lottieItemLoading, @NonNull MaterialCardView postersView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lottieItemLoading = lottieItemLoading;
    this.postersView = postersView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching, if requested, is left to addView, which requires a parent.
    View root = inflater.inflate(R.layout.posters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostersListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Two lookups, imageView then lottie_item_loading; whichever is null first is the id thrown.
    missingId: {
      id = R.id.imageView;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lottie_item_loading;
      LottieAnimationView lottieItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieItemLoading == null) {
        break missingId;
      }

      // Not a search: the root is cast and stored, so a non-card root throws ClassCastException
      // here, after both lookups passed.
      MaterialCardView postersView = (MaterialCardView) rootView;

      return new PostersListBinding((MaterialCardView) rootView, imageView, lottieItemLoading,
          postersView);
    }
    // Only a failed lookup gets here; the postersView cast fails with its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
