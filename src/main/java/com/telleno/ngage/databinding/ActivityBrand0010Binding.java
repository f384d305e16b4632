/*
 * Holds typed view references for the activity_brand0010 layout under a LinearLayout root: a back
 * image, a header, a message_log_list RecyclerView and a text view. inflate builds the layout and
 * hands its root to bind. bind finds the four views in order and throws on the first missing one,
 * so a constructed binding never holds a null reference.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telleno.ngage.R;

public final class ActivityBrand0010Binding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView messageLogList;

  @NonNull
  public final TextView textView;

  private ActivityBrand0010Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView messageLogList,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.layoutHeader = layoutHeader;
    this.messageLogList = messageLogList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrand0010Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrand0010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does that, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brand0010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrand0010Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a miss, the break skips the constructor, and id still names the view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.message_log_list;
      RecyclerView messageLogList = ViewBindings.findChildViewById(rootView, id);
      if (messageLogList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded.
      return new ActivityBrand0010Binding((LinearLayout) rootView, back, layoutHeader,
          messageLogList, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
