/*
 * Gives typed access to the views of the activity_brand001 layout, rooted in a LinearLayout.
 * inflate builds the tree and calls bind. bind resolves nine child ids in field order, then builds
 * the binding through the private constructor, which nothing else calls. A binding therefore
 * carries no null field. A missing child makes bind throw NullPointerException naming the first id
 * not found.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telleno.ngage.R;

public final class ActivityBrand001Binding implements ViewBinding {
/**
 * Reached through getRoot, whose covariant return type lets callers use it as a LinearLayout
 * without casting.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView addContent;

@NonNull
public final ImageView back;

@NonNull
public final RecyclerView defaultMessagesView;

@NonNull
public final ConstraintLayout layoutHeader;

@NonNull
public final RecyclerView messagesView;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final TextView textView;

@NonNull
public final TextView totalCalls;

/**
 * A child LinearLayout found by id, distinct from rootView even though both share a type.
 */
@NonNull
public final LinearLayout updatesLayout;

private ActivityBrand001Binding(@NonNull LinearLayout rootView, @NonNull ImageView addContent,
    @NonNull ImageView back, @NonNull RecyclerView defaultMessagesView,
    @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView messagesView,
    @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView totalCalls,
    @NonNull LinearLayout updatesLayout) {
  this.rootView = rootView;
  this.addContent = addContent;
  this.back = back;
  this.defaultMessagesView = defaultMessagesView;
  this.layoutHeader = layoutHeader;
  this.messagesView = messagesView;
  this.progressBar = progressBar;
  this.textView = textView;
  this.totalCalls = totalCalls;
  this.updatesLayout = updatesLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityBrand001Binding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attaching; without a parent the root's layout_ attributes have
  // nothing to resolve against and are not applied.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityBrand001Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches by itself here; parent only supplies layout params, and the addView
  // below attaches when asked, relying on parent being non-null in that case.
  View root = inflater.inflate(R.layout.activity_brand001, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityBrand001Binding bind(@NonNull View rootView) {
  // Looks up each required child view; the first one missing is reported by its resource name.
  int id;
  // A null lookup breaks out of this block to the throw with id still at the value that failed;
  // only when all nine checks pass does control reach the return.
  missingId: {
    id = R.id.add_content;
    ImageView addContent = ViewBindings.findChildViewById(rootView, id);
    if (addContent == null) {
      break missingId;
    }

    id = R.id.back;
    ImageView back = ViewBindings.findChildViewById(rootView, id);
    if (back == null) {
      break missingId;
    }

    id = R.id.default_messages_view;
    RecyclerView defaultMessagesView = ViewBindings.findChildViewById(rootView, id);
    if (defaultMessagesView == null) {
      break missingId;
    }

    id = R.id.layout_header;
    ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
    if (layoutHeader == null) {
      break missingId;
    }

    id = R.id.messages_view;
    RecyclerView messagesView = ViewBindings.findChildViewById(rootView, id);
    if (messagesView == null) {
      break missingId;
    }

    id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      break missingId;
    }

    id = R.id.total_calls;
    TextView totalCalls = ViewBindings.findChildViewById(rootView, id);
    if (totalCalls == null) {
      break missingId;
    }

    id = R.id.updates_layout;
    LinearLayout updatesLayout = ViewBindings.findChildViewById(rootView, id);
    if (updatesLayout == null) {
      break missingId;
    }

    // The cast expects a LinearLayout root; a different root class raises ClassCastException here,
    // not the missing-view exception.
    return new ActivityBrand001Binding((LinearLayout) rootView, addContent, back, defaultMessagesView,
        layoutHeader, messagesView, progressBar, textView, totalCalls, updatesLayout);
  }
  // For instance, if progressBar and updates_layout were both missing, the break happens at
  // progressBar, and only its package:type/entry name ends up in the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
