/*
 * Gives typed access to the views of the activity_brand0016 layout, whose root is a
 * ConstraintLayout that is also exposed as the main field. inflate builds the tree and forwards it
 * to bind, which resolves each child id in turn and only then calls the private constructor. A
 * returned binding therefore holds no null field. A failed lookup ends bind with
 * NullPointerException naming that id. The root itself is taken by cast, not by lookup.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.R;

public final class ActivityBrand0016Binding implements ViewBinding {
/**
 * Returned by getRoot typed as ConstraintLayout, narrowing the View that ViewBinding declares, so
 * callers skip a cast.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView back;

@NonNull
public final TextInputEditText feedback;

@NonNull
public final Guideline guidelineTop;

@NonNull
public final ConstraintLayout layoutHeader;

/**
 * Same object as rootView, since bind fills it from the root rather than from a child lookup.
 */
@NonNull
public final ConstraintLayout main;

@NonNull
public final MaterialCardView messageLayout;

@NonNull
public final ImageView send;

@NonNull
public final RecyclerView senderRecyclerView;

@NonNull
public final TextView textView;

private ActivityBrand0016Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
    @NonNull TextInputEditText feedback, @NonNull Guideline guidelineTop,
    @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout main,
    @NonNull MaterialCardView messageLayout, @NonNull ImageView send,
    @NonNull RecyclerView senderRecyclerView, @NonNull TextView textView) {
  this.rootView = rootView;
  this.back = back;
  this.feedback = feedback;
  this.guidelineTop = guidelineTop;
  this.layoutHeader = layoutHeader;
  this.main = main;
  this.messageLayout = messageLayout;
  this.send = send;
  this.senderRecyclerView = senderRecyclerView;
  this.textView = textView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityBrand0016Binding inflate(@NonNull LayoutInflater inflater) {
  // Shortcut for a parentless, unattached inflate; the root then gets no layout params from a
  // parent.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityBrand0016Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent is passed with attachToRoot false so it only shapes the root's layout params; the
  // addView below does the attaching and needs parent non-null when attachToParent is true.
  View root = inflater.inflate(R.layout.activity_brand0016, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityBrand0016Binding bind(@NonNull View rootView) {
  // Looks up each required child view; the first one missing is reported by its resource name.
  int id;
  // A null result breaks to the throw after the block with id left at the failing id; eight
  // children are checked before the return is reached.
  missingId: {
    id = R.id.back;
    ImageView back = ViewBindings.findChildViewById(rootView, id);
    if (back == null) {
      break missingId;
    }

    id = R.id.feedback;
    TextInputEditText feedback = ViewBindings.findChildViewById(rootView, id);
    if (feedback == null) {
      break missingId;
    }

    id = R.id.guideline_top;
    Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
    if (guidelineTop == null) {
      break missingId;
    }

    id = R.id.layout_header;
    ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
    if (layoutHeader == null) {
      break missingId;
    }

    // The root is the main view itself, so it needs neither a lookup nor a null check; the cast
    // fails with ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.message_layout;
    MaterialCardView messageLayout = ViewBindings.findChildViewById(rootView, id);
    if (messageLayout == null) {
      break missingId;
    }

    id = R.id.send;
    ImageView send = ViewBindings.findChildViewById(rootView, id);
    if (send == null) {
      break missingId;
    }

    id = R.id.senderRecyclerView;
    RecyclerView senderRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (senderRecyclerView == null) {
      break missingId;
    }

    id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      break missingId;
    }

    return new ActivityBrand0016Binding((ConstraintLayout) rootView, back, feedback, guidelineTop,
        layoutHeader, main, messageLayout, send, senderRecyclerView, textView);
  }
  // Example: with message_layout and send both absent, the break fires at message_layout, so the
  // message names only that id in package:type/entry form.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
