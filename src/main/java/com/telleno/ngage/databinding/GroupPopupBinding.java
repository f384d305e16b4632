/*
 * Binds the group_popup layout, a MaterialCardView holding a TextInputEditText and an
 * AppCompatButton, to a binding object. inflate creates the card and calls bind, which requires
 * both child ids to resolve before building the instance.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.R;

public final class GroupPopupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton createGroupBtn;

  @NonNull
  public final TextInputEditText groupName;

  private GroupPopupBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton createGroupBtn, @NonNull TextInputEditText groupName) {
    this.rootView = rootView;
    this.createGroupBtn = createGroupBtn;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_popup, parent, false);
    if (attachToParent) {
      // Attaching is a separate step after inflation. With attachToParent true the card is added
      // as the parent's last child, and a null parent at this point throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // createGroupBtn is checked before groupName, so when both are absent the error reports
    // createGroupBtn.
    missingId: {
      id = R.id.createGroupBtn;
      AppCompatButton createGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (createGroupBtn == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextInputEditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The card is the view passed in, so it needs no lookup; it is the same object getRoot later
      // returns.
      return new GroupPopupBinding((MaterialCardView) rootView, createGroupBtn, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
