/*
 * Turns an inflated notifier_view tree into a holder with typed fields for two buttons, two text
 * inputs and a selected-time label under a card root. inflate builds the tree from
 * R.layout.notifier_view and hands it to bind. bind resolves each child by id, stopping at the
 * first that is absent.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.R;

public final class NotifierViewBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; bind casts the incoming view to this card type, so any other root
   * type fails there.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSchedule;

  @NonNull
  public final MaterialButton btnSetTime;

  @NonNull
  public final TextInputEditText inputMessage;

  @NonNull
  public final TextInputEditText inputTitle;

  @NonNull
  public final TextView tvSelectedTime;

  private NotifierViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSchedule, @NonNull MaterialButton btnSetTime,
      @NonNull TextInputEditText inputMessage, @NonNull TextInputEditText inputTitle,
      @NonNull TextView tvSelectedTime) {
    this.rootView = rootView;
    this.btnSchedule = btnSchedule;
    this.btnSetTime = btnSetTime;
    this.inputMessage = inputMessage;
    this.inputTitle = inputTitle;
    this.tvSelectedTime = tvSelectedTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifierViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent is consulted, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifierViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the attach flag is always false, and adding the
    // root is done separately below.
    View root = inflater.inflate(R.layout.notifier_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifierViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups go btnSchedule, btnSetTime, inputMessage, inputTitle, tvSelectedTime; a later lookup
    // never runs once an earlier one is null.
    missingId: {
      id = R.id.btnSchedule;
      MaterialButton btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.btnSetTime;
      MaterialButton btnSetTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTime == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      TextInputEditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextInputEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedTime;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      // All five children were found by now, so the constructor never receives a null; only the
      // root cast can still fail.
      return new NotifierViewBinding((MaterialCardView) rootView, btnSchedule, btnSetTime,
          inputMessage, inputTitle, tvSelectedTime);
    }
    // Turns the int id into its resource name so the exception text names the missing view instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
