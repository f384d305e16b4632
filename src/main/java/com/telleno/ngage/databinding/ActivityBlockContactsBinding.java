/*
 * Gives typed access to the views of the activity_block_contacts layout. Callers either inflate
 * the layout through inflate, which then calls bind, or pass an already inflated root to bind
 * directly. bind looks up each required view by id in a fixed order and fails on the first one
 * missing, so a binding object always holds non-null references for all six views.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telleno.ngage.R;

/**
 * Instances are created only by bind, after every view has been found.
 */
public final class ActivityBlockContactsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, so a layout with another root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LottieAnimationView block;

  @NonNull
  public final Button blockNewUser;

  @NonNull
  public final RecyclerView blockedList;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView textView;

  private ActivityBlockContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LottieAnimationView block, @NonNull Button blockNewUser,
      @NonNull RecyclerView blockedList, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.block = block;
    this.blockNewUser = blockNewUser;
    this.blockedList = blockedList;
    this.layoutHeader = layoutHeader;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes are not turned into LayoutParams,
    // because the inflater has no parent to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams are built; attaching is done separately
    // below, so the returned View is always the layout root. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_block_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first missing view's id for the error below.
    missingId: {
      id = R.id.back;
      // findChildViewById searches within the root's children and their subtrees, never the root
      // itself.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.block;
      LottieAnimationView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.block_new_user;
      Button blockNewUser = ViewBindings.findChildViewById(rootView, id);
      if (blockNewUser == null) {
        break missingId;
      }

      id = R.id.blocked_list;
      RecyclerView blockedList = ViewBindings.findChildViewById(rootView, id);
      if (blockedList == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityBlockContactsBinding((LinearLayout) rootView, back, block, blockNewUser,
          blockedList, layoutHeader, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as com.telleno.ngage:id/back, which points
    // to the layout view that has to be restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
