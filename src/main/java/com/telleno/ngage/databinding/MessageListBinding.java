/*
 * Binds the message_list card into a holder of final typed fields. inflate creates the tree, and
 * bind resolves eleven required children by ID, among them layouts, a checkbox, an EditText and
 * four MaterialButtons. mainLayout is the root itself, so mainLayout, rootView and getRoot() are
 * one object. bind reports only the first missing ID, through a NullPointerException. A holder
 * that bind does return has every field non-null.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.telleno.ngage.R;

public final class MessageListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout callerLayout1;

  @NonNull
  public final ConstraintLayout callerMessages;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialButton deleteMessage;

  @NonNull
  public final MaterialButton editMessage;

  @NonNull
  public final TextView header;

  /**
   * Alias of rootView, assigned from a cast in bind rather than found by ID.
   */
  @NonNull
  public final MaterialCardView mainLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText messageEdittext;

  @NonNull
  public final ConstraintLayout missedCallMessages;

  @NonNull
  public final MaterialButton saveMessage;

  @NonNull
  public final MaterialButton selectMessage;

  private MessageListBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout callerLayout1, @NonNull ConstraintLayout callerMessages,
      @NonNull MaterialCheckBox checkbox, @NonNull MaterialButton deleteMessage,
      @NonNull MaterialButton editMessage, @NonNull TextView header,
      @NonNull MaterialCardView mainLayout, @NonNull TextView message,
      @NonNull EditText messageEdittext, @NonNull ConstraintLayout missedCallMessages,
      @NonNull MaterialButton saveMessage, @NonNull MaterialButton selectMessage) {
    this.rootView = rootView;
    this.callerLayout1 = callerLayout1;
    this.callerMessages = callerMessages;
    this.checkbox = checkbox;
    this.deleteMessage = deleteMessage;
    this.editMessage = editMessage;
    this.header = header;
    this.mainLayout = mainLayout;
    this.message = message;
    this.messageEdittext = messageEdittext;
    this.missedCallMessages = missedCallMessages;
    this.saveMessage = saveMessage;
    this.selectMessage = selectMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand below. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each lookup records its ID in id before searching, so the first null breaks out with id
      // naming that view. The lookups after it are skipped.
      id = R.id.caller_layout1;
      LinearLayout callerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (callerLayout1 == null) {
        break missingId;
      }

      id = R.id.caller_messages;
      ConstraintLayout callerMessages = ViewBindings.findChildViewById(rootView, id);
      if (callerMessages == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The generic lookup casts to the declared type, so a view of another type under this ID
      // throws ClassCastException instead of being reported as missing.
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.deleteMessage;
      MaterialButton deleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessage == null) {
        break missingId;
      }

      id = R.id.editMessage;
      MaterialButton editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, but only after the
      // first six lookups have all succeeded.
      MaterialCardView mainLayout = (MaterialCardView) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_edittext;
      EditText messageEdittext = ViewBindings.findChildViewById(rootView, id);
      if (messageEdittext == null) {
        break missingId;
      }

      id = R.id.missedCall_messages;
      ConstraintLayout missedCallMessages = ViewBindings.findChildViewById(rootView, id);
      if (missedCallMessages == null) {
        break missingId;
      }

      id = R.id.saveMessage;
      MaterialButton saveMessage = ViewBindings.findChildViewById(rootView, id);
      if (saveMessage == null) {
        break missingId;
      }

      id = R.id.selectMessage;
      MaterialButton selectMessage = ViewBindings.findChildViewById(rootView, id);
      if (selectMessage == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and again as mainLayout.
      return new MessageListBinding((MaterialCardView) rootView, callerLayout1, callerMessages,
          checkbox, deleteMessage, editMessage, header, mainLayout, message, messageEdittext,
          missedCallMessages, saveMessage, selectMessage);
    }
    // Example: if saveMessage is absent, id holds R.id.saveMessage, the message ends with its
    // package:type/entry name, and selectMessage is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
