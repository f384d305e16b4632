/*
 * Binds item_grid_card, a MaterialCardView containing an ImageView and a TextView, exposing both
 * as final fields once bind has found them. inflate produces the card and delegates to bind, and
 * bind builds the binding only if both child ids resolve under the given root.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class ItemGridCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView gridIcon;

  @NonNull
  public final TextView gridText;

  private ItemGridCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView gridIcon,
      @NonNull TextView gridText) {
    this.rootView = rootView;
    this.gridIcon = gridIcon;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // grid_icon is searched before grid_text, so finding the icon but not the text leaves id at
    // grid_text, which the message then names.
    missingId: {
      id = R.id.grid_icon;
      ImageView gridIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridIcon == null) {
        break missingId;
      }

      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      return new ItemGridCardBinding((MaterialCardView) rootView, gridIcon, gridText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
