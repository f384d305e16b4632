/*
 * Wraps the posters_upload layout: a card root holding a SimpleDraweeView named poster and an
 * upload button. bind looks up poster, then upload, and returns the holder only if both exist.
 * Otherwise it throws with the name of the first missing id.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class PostersUploadBinding implements ViewBinding {
  /**
   * Card root handed back by getRoot; bind must be given a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final MaterialButton upload;

  private PostersUploadBinding(@NonNull MaterialCardView rootView,
      @NonNull SimpleDraweeView poster, @NonNull MaterialButton upload) {
    this.rootView = rootView;
    this.poster = poster;
    this.upload = upload;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostersUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostersUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here; addView below adds the root only when the flag is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.posters_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostersUploadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // If poster is missing, upload is never looked up and poster is the id reported.
    missingId: {
      id = R.id.poster;
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.upload;
      MaterialButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // A non-card root fails this cast with ClassCastException after both lookups succeed.
      return new PostersUploadBinding((MaterialCardView) rootView, poster, upload);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
