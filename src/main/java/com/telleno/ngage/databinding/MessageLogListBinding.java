/*
 * Binds message_log_list, whose root is a LinearLayout, into a holder of seven typed children
 * found by ID. inflate creates the tree and passes it to bind. bind resolves the children in order
 * and stops at the first missing one with a NullPointerException that names it. It casts the root
 * only after all seven children are found, and none of the fields is the root itself.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telleno.ngage.R;

public final class MessageLogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callerLayout1;

  @NonNull
  public final ConstraintLayout callerMessages;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so any widget with this ID is accepted.
   */
  @NonNull
  public final View profileView;

  @NonNull
  public final ConstraintLayout trialBottomPager;

  private MessageLogListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callerLayout1, @NonNull ConstraintLayout callerMessages,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView name,
      @NonNull View profileView, @NonNull ConstraintLayout trialBottomPager) {
    this.rootView = rootView;
    this.callerLayout1 = callerLayout1;
    this.callerMessages = callerMessages;
    this.icon = icon;
    this.message = message;
    this.name = name;
    this.profileView = profileView;
    this.trialBottomPager = trialBottomPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params, and attaching happens by hand below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.message_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLogListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view, and later
      // lookups do not run.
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_view;
      View profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.trial_bottom_pager;
      ConstraintLayout trialBottomPager = ViewBindings.findChildViewById(rootView, id);
      if (trialBottomPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so ClassCastException for a wrong root type
      // can occur only once every child has been found.
      return new MessageLogListBinding((LinearLayout) rootView, callerLayout1, callerMessages, icon,
          message, name, profileView, trialBottomPager);
    }
    // Example: with icon absent, id holds R.id.icon, the message names it in package:type/entry
    // form, and message, name, profile_view and trial_bottom_pager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
