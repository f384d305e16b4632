/*
 * Binds the header layout, whose root is a ConstraintLayout, to four typed view fields. The
 * inflate overloads create the layout and call bind. bind checks app_version, imageView, name and
 * profile_details in that order and builds the instance only when all four exist; otherwise it
 * throws with the missing id's resource name.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telleno.ngage.R;

public final class ActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView imageView;

  /**
   * Held as an ImageView, so the view with id name must be an ImageView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final ImageView name;

  @NonNull
  public final TextView profileDetails;

  private ActivityHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull ImageView imageView, @NonNull ImageView name, @NonNull TextView profileDetails) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.imageView = imageView;
    this.name = name;
    this.profileDetails = profileDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root instead of parent. addView
    // attaches it afterwards when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      ImageView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_details;
      TextView profileDetails = ViewBindings.findChildViewById(rootView, id);
      if (profileDetails == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all four lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityHeaderBinding((ConstraintLayout) rootView, appVersion, imageView, name,
          profileDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
