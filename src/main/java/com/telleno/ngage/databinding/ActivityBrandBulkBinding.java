/*
 * Binds the views of the activity_brand_bulk layout, whose root is a NestedScrollView, to typed
 * fields. The inflate methods inflate the layout and pass its root to bind, and bind can also be
 * called directly on an existing root. bind finds each required child by ID in a fixed order and
 * returns an instance only when all are present; otherwise it throws, naming the first ID it could
 * not find.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telleno.ngage.R;

public final class ActivityBrandBulkBinding implements ViewBinding {
  /**
   * Same object as main; both are taken from the root passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final RecyclerView personalGroupsView;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView whatsappGroupsView;

  @NonNull
  public final LinearLayout whatsappListsGroup;

  /**
   * Only bind calls this, and only after all lookups succeed, so no field is ever null.
   */
  private ActivityBrandBulkBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull MaterialButton doneBtn, @NonNull ConstraintLayout layoutHeader,
      @NonNull NestedScrollView main, @NonNull RecyclerView personalGroupsView,
      @NonNull EditText searchView, @NonNull TextView textView,
      @NonNull RecyclerView whatsappGroupsView, @NonNull LinearLayout whatsappListsGroup) {
    this.rootView = rootView;
    this.back = back;
    this.doneBtn = doneBtn;
    this.layoutHeader = layoutHeader;
    this.main = main;
    this.personalGroupsView = personalGroupsView;
    this.searchView = searchView;
    this.textView = textView;
    this.whatsappGroupsView = whatsappGroupsView;
    this.whatsappListsGroup = whatsappListsGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandBulkBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and parent must
    // be non-null when attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_brand_bulk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBulkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so it can be reported below.
    int id;
    // id is set before each lookup, so after a break it holds the first missing ID in this order;
    // if back and doneBtn are found but layout_header is not, id ends as R.id.layout_header.
    missingId: {
      id = R.id.back;
      // Searches only below rootView, and yields null rather than an exception when no descendant
      // has the ID.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root is the main view, so no lookup is made and id is not updated; a root of any other
      // type fails this cast with ClassCastException.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.personal_groups_view;
      RecyclerView personalGroupsView = ViewBindings.findChildViewById(rootView, id);
      if (personalGroupsView == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.whatsapp_groups_view;
      RecyclerView whatsappGroupsView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappGroupsView == null) {
        break missingId;
      }

      id = R.id.whatsapp_lists_group;
      LinearLayout whatsappListsGroup = ViewBindings.findChildViewById(rootView, id);
      if (whatsappListsGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; rootView and main receive the same cast root.
      return new ActivityBrandBulkBinding((NestedScrollView) rootView, back, doneBtn, layoutHeader,
          main, personalGroupsView, searchView, textView, whatsappGroupsView, whatsappListsGroup);
    }
    // getResourceName converts the integer ID to its package:id/entry name for the message; the
    // exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
