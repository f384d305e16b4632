/*
 * Holds typed references to the test screen's root ConstraintLayout and its send and upload
 * buttons. inflate builds R.layout.activity_test and passes the tree to bind, which requires both
 * buttons and throws an exception naming the first absent ID.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telleno.ngage.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final MaterialButton uploadButton;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull MaterialButton sendBtn, @NonNull MaterialButton uploadButton) {
    this.rootView = rootView;
    this.main = main;
    this.sendBtn = sendBtn;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always given to the inflater; attachment happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main is the root itself rather than a looked-up child, because
      // ViewBindings.findChildViewById searches only the root's descendants; main and rootView
      // therefore reference the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Setting id before each search keeps the failing ID available after break: a missing
      // send_btn is reported before upload_button is ever looked up.
      id = R.id.send_btn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.upload_button;
      MaterialButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      return new ActivityTestBinding((ConstraintLayout) rootView, main, sendBtn, uploadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
