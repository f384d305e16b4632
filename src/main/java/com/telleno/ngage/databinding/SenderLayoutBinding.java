/*
 * Binds sender_layout, a LinearLayout root holding several TextViews and a response
 * ConstraintLayout. inflate builds the tree and hands it to bind, which resolves the four children
 * in declaration order and returns a binding only when all are found, otherwise throwing with the
 * resource name of the first missing id.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telleno.ngage.R;

public final class SenderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView response;

  @NonNull
  public final ConstraintLayout responseLayout;

  private SenderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView id,
      @NonNull TextView message, @NonNull TextView response,
      @NonNull ConstraintLayout responseLayout) {
    this.rootView = rootView;
    this.id = id;
    this.message = message;
    this.response = response;
    this.responseLayout = responseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the explicit addView below attaches the root, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id;
      // The view goes in id_ because the name id is taken by the int that tracks which lookup is
      // running, so a later break can still report it.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = ViewBindings.findChildViewById(rootView, id);
      if (response == null) {
        break missingId;
      }

      id = R.id.response_layout;
      // findChildViewById is generic, so the result is cast on assignment; a view of another type
      // under response_layout throws ClassCastException here rather than taking the missing-view
      // path.
      ConstraintLayout responseLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseLayout == null) {
        break missingId;
      }

      return new SenderLayoutBinding((LinearLayout) rootView, id_, message, response,
          responseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
