/*
 * Gives typed access to the children of the item_sms_block_outgoing layout. inflate builds the
 * view tree and hands it to bind. bind looks up each required child by ID and builds a holder
 * whose final fields callers use directly. The root view is exposed a second time as dialCallMCV,
 * so one card answers to two names. bind fails fast with a NullPointerException naming the first
 * child it cannot find, so a layout edit that drops or renames an ID shows up on first inflation.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.R;

public final class ItemSmsBlockOutgoingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind assigns both from one cast of the root.
   */
  @NonNull
  public final MaterialCardView dialCallMCV;

  @NonNull
  public final MaterialSwitch smsOutgoingCallBtn;

  @NonNull
  public final MaterialButton smsOutgoingClear;

  @NonNull
  public final MaterialButton smsOutgoingImport;

  @NonNull
  public final TextInputEditText smsOutgoingInputBox;

  @NonNull
  public final MaterialButton smsOutgoingSave;

  private ItemSmsBlockOutgoingBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView dialCallMCV, @NonNull MaterialSwitch smsOutgoingCallBtn,
      @NonNull MaterialButton smsOutgoingClear, @NonNull MaterialButton smsOutgoingImport,
      @NonNull TextInputEditText smsOutgoingInputBox, @NonNull MaterialButton smsOutgoingSave) {
    this.rootView = rootView;
    this.dialCallMCV = dialCallMCV;
    this.smsOutgoingCallBtn = smsOutgoingCallBtn;
    this.smsOutgoingClear = smsOutgoingClear;
    this.smsOutgoingImport = smsOutgoingImport;
    this.smsOutgoingInputBox = smsOutgoingInputBox;
    this.smsOutgoingSave = smsOutgoingSave;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ItemSmsBlockOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsBlockOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sms_block_outgoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsBlockOutgoingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The root is cast, not searched for. It must itself be a MaterialCardView, or
      // ClassCastException is thrown before any child lookup.
      MaterialCardView dialCallMCV = (MaterialCardView) rootView;

      // Each lookup stores its ID in id first, so a break leaves id naming the view that was
      // missing. Lookups run in this order, and the ones after a miss are skipped.
      id = R.id.sms_outgoing_call_btn;
      MaterialSwitch smsOutgoingCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsOutgoingCallBtn == null) {
        break missingId;
      }

      id = R.id.sms_outgoing_clear;
      MaterialButton smsOutgoingClear = ViewBindings.findChildViewById(rootView, id);
      if (smsOutgoingClear == null) {
        break missingId;
      }

      id = R.id.sms_outgoing_import;
      MaterialButton smsOutgoingImport = ViewBindings.findChildViewById(rootView, id);
      if (smsOutgoingImport == null) {
        break missingId;
      }

      id = R.id.sms_outgoing_inputBox;
      TextInputEditText smsOutgoingInputBox = ViewBindings.findChildViewById(rootView, id);
      if (smsOutgoingInputBox == null) {
        break missingId;
      }

      id = R.id.sms_outgoing_save;
      MaterialButton smsOutgoingSave = ViewBindings.findChildViewById(rootView, id);
      if (smsOutgoingSave == null) {
        break missingId;
      }

      return new ItemSmsBlockOutgoingBinding((MaterialCardView) rootView, dialCallMCV,
          smsOutgoingCallBtn, smsOutgoingClear, smsOutgoingImport, smsOutgoingInputBox,
          smsOutgoingSave);
    }
    // Example: if sms_outgoing_clear is absent, id still holds R.id.sms_outgoing_clear. The
    // message then ends with that ID's name in package:type/entry form, and import, inputBox and
    // save are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
