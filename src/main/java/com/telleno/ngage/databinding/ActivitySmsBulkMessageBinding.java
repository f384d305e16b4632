/*
 * Wraps the bulk-message layout so callers get its header, message input, via spinner and group
 * and send buttons as typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree from R.layout.activity_sms_bulk_message and hands it to bind, which looks up every
 * required child by ID and builds the holder with final fields. bind can also be called directly
 * on a tree inflated elsewhere. A failed lookup stops construction with an exception naming the
 * missing ID, so an instance exists only when all eight children were found.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.R;

public final class ActivitySmsBulkMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton createGroup;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Spinner viaSelector;

  @NonNull
  public final MaterialButton viewGroup;

  private ActivitySmsBulkMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton createGroup, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextInputEditText messageInput, @NonNull MaterialButton send,
      @NonNull TextView textView, @NonNull Spinner viaSelector, @NonNull MaterialButton viewGroup) {
    this.rootView = rootView;
    this.back = back;
    this.createGroup = createGroup;
    this.layoutHeader = layoutHeader;
    this.messageInput = messageInput;
    this.send = send;
    this.textView = textView;
    this.viaSelector = viaSelector;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsBulkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsBulkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater and attaches by hand afterwards; passing parent still
    // lets the inflater build layout params for that parent type. When attachToParent is true,
    // parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_sms_bulk_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsBulkMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching, so breaking out of this labeled
    // block leaves id holding the first missing view; for example, if back, create_group and
    // layout_header are found but message_input is not, the exception names message_input and no
    // later IDs are checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.create_group;
      MaterialButton createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.message_input;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.via_selector;
      Spinner viaSelector = ViewBindings.findChildViewById(rootView, id);
      if (viaSelector == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      MaterialButton viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      return new ActivitySmsBulkMessageBinding((LinearLayout) rootView, back, createGroup,
          layoutHeader, messageInput, send, textView, viaSelector, viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
