/*
 * Holds typed references to the scheduler_items card and its task TextViews, giving a caller field
 * access after one lookup pass. inflate creates the tree and passes it to bind, and bind resolves
 * each child id in a fixed order and stops at the first one absent.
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

import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class SchedulerItemsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: the card root itself, exposed under its layout id.
   */
  @NonNull
  public final MaterialCardView taskContainer;

  @NonNull
  public final TextView taskDuration;

  @NonNull
  public final TextView taskId;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskNo;

  @NonNull
  public final TextView taskStatus;

  private SchedulerItemsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView taskContainer, @NonNull TextView taskDuration,
      @NonNull TextView taskId, @NonNull TextView taskName, @NonNull TextView taskNo,
      @NonNull TextView taskStatus) {
    this.rootView = rootView;
    this.taskContainer = taskContainer;
    this.taskDuration = taskDuration;
    this.taskId = taskId;
    this.taskName = taskName;
    this.taskNo = taskNo;
    this.taskStatus = taskStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.scheduler_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerItemsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id that
    // failed, which the code after the block reports.
    int id;
    missingId: {
      // The root is the container, so it is only cast, not searched for; a root of another type
      // throws ClassCastException here before any lookup.
      MaterialCardView taskContainer = (MaterialCardView) rootView;

      id = R.id.task_duration;
      TextView taskDuration = ViewBindings.findChildViewById(rootView, id);
      // break leaves the block and skips every later lookup; e.g. if task_id is absent, id holds
      // R.id.task_id, task_name onward are never searched, and the exception names task_id.
      if (taskDuration == null) {
        break missingId;
      }

      id = R.id.task_id;
      TextView taskId = ViewBindings.findChildViewById(rootView, id);
      if (taskId == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_no;
      TextView taskNo = ViewBindings.findChildViewById(rootView, id);
      if (taskNo == null) {
        break missingId;
      }

      id = R.id.task_status;
      TextView taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      return new SchedulerItemsBinding((MaterialCardView) rootView, taskContainer, taskDuration,
          taskId, taskName, taskNo, taskStatus);
    }
    // Turns the id into its full resource name, e.g. "com.telleno.ngage:id/task_no",
    // so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
