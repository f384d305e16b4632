/*
 * Holds typed references into a personal_call_logs_list row: an image for the call, date, duration
 * and time labels, an image button, and a container field. bind finds the children by id and
 * builds the holder. The container is not looked up, because it is the root card itself, so
 * rootView and container end up as the same object.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class PersonalCallLogsListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Filled from the call_logo id; bind checks this lookup first.
   */
  @NonNull
  public final ImageView callLogo;

  /**
   * Same instance as rootView, since bind assigns the cast root to it rather than searching for a
   * child.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView time;

  private PersonalCallLogsListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView callLogo, @NonNull MaterialCardView container, @NonNull TextView date,
      @NonNull TextView duration, @NonNull ImageButton imageButton, @NonNull TextView time) {
    this.rootView = rootView;
    this.callLogo = callLogo;
    this.container = container;
    this.date = date;
    this.duration = duration;
    this.imageButton = imageButton;
    this.time = time;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalCallLogsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalCallLogsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation; with attachToParent true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.personal_call_logs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalCallLogsListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run call_logo, date, duration, imageButton, time; container sits between them but
    // has no lookup, so it can never be the id reported.
    missingId: {
      id = R.id.call_logo;
      ImageView callLogo = ViewBindings.findChildViewById(rootView, id);
      if (callLogo == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException before date is looked up if the root is
      // not a MaterialCardView.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast a second time here; the cast already passed above, so it cannot fail now.
      return new PersonalCallLogsListBinding((MaterialCardView) rootView, callLogo, container, date,
          duration, imageButton, time);
    }
    // id still holds the last lookup that was tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
