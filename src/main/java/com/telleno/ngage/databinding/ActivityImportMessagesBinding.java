/*
 * Binds the import messages layout to typed fields for its header controls, two message lists, a
 * progress bar and count views. The inflate overloads create the layout detached, optionally add
 * it to the parent, and pass it to bind. bind looks up eight required views in a fixed order and
 * stops at the first missing one to throw NullPointerException with its resource name. Only a full
 * set reaches the private constructor, so no field of a built instance is null.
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

public final class ActivityImportMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addContent;

  @NonNull
  public final ImageView back;

  /**
   * There are two RecyclerView fields, told apart only by id: default_messages_view versus
   * messages_view. Swapping their arguments in the constructor call would still compile but would
   * bind each list to the other's field.
   */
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

  private ActivityImportMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addContent, @NonNull ImageView back,
      @NonNull RecyclerView defaultMessagesView, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView messagesView, @NonNull ProgressBar progressBar,
      @NonNull TextView textView, @NonNull TextView totalCalls) {
    this.rootView = rootView;
    this.addContent = addContent;
    this.back = back;
    this.defaultMessagesView = defaultMessagesView;
    this.layoutHeader = layoutHeader;
    this.messagesView = messagesView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.totalCalls = totalCalls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind expects to be a LinearLayout. addView attaches it only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_import_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break reports the right view. For example, with add_content
    // and back present but default_messages_view absent, id holds R.id.default_messages_view and
    // the remaining five lookups are skipped.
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

      return new ActivityImportMessagesBinding((LinearLayout) rootView, addContent, back,
          defaultMessagesView, layoutHeader, messagesView, progressBar, textView, totalCalls);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
