/*
 * Holds typed references to the views of the activity_bulk_messages_list layout, whose root is a
 * NestedScrollView. The inflate overloads build the view tree and pass its root to bind. bind
 * finds eight required children by ID in a fixed order, takes the root itself as main, and hands
 * all of them to the private constructor. A missing view makes bind throw before any instance is
 * created.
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

public final class ActivityBulkMessagesListBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the same object as main.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton createGroup;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final MaterialButton importExcel;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * The root NestedScrollView itself, obtained by a cast in bind rather than by searching for an
   * ID.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final RecyclerView personalGroupsView;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout whatsappListsGroup;

  private ActivityBulkMessagesListBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView back, @NonNull MaterialButton createGroup, @NonNull ImageView delete,
      @NonNull MaterialButton importExcel, @NonNull ConstraintLayout layoutHeader,
      @NonNull NestedScrollView main, @NonNull RecyclerView personalGroupsView,
      @NonNull EditText searchView, @NonNull TextView textView,
      @NonNull LinearLayout whatsappListsGroup) {
    this.rootView = rootView;
    this.back = back;
    this.createGroup = createGroup;
    this.delete = delete;
    this.importExcel = importExcel;
    this.layoutHeader = layoutHeader;
    this.main = main;
    this.personalGroupsView = personalGroupsView;
    this.searchView = searchView;
    this.textView = textView;
    this.whatsappListsGroup = whatsappListsGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must supply layout params when placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root. Attaching happens by
    // hand below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_bulk_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkMessagesListBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so a failed lookup leaves it here for the error message.
    // For example, if back is found but createGroup is not, the exception names createGroup.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.createGroup;
      MaterialButton createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.importExcel;
      MaterialButton importExcel = ViewBindings.findChildViewById(rootView, id);
      if (importExcel == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // An unchecked cast, so a root that is not a NestedScrollView throws ClassCastException
      // instead of the missing-view error.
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

      id = R.id.whatsapp_lists_group;
      LinearLayout whatsappListsGroup = ViewBindings.findChildViewById(rootView, id);
      if (whatsappListsGroup == null) {
        break missingId;
      }

      return new ActivityBulkMessagesListBinding((NestedScrollView) rootView, back, createGroup,
          delete, importExcel, layoutHeader, main, personalGroupsView, searchView, textView,
          whatsappListsGroup);
    }
    // Reached only by a break, so id is always the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
