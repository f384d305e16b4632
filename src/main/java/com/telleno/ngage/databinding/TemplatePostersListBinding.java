/*
 * Binds template_posters_list, a MaterialCardView holding copy and delete ImageViews and a
 * SimpleDraweeView for the poster. inflate builds the tree and calls bind, which finds the three
 * children in order, casts the root for the card field, and throws with the missing id's name if
 * any child lookup returns null.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class TemplatePostersListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView copyPath;

  @NonNull
  public final ImageView deletePoster;

  @NonNull
  public final SimpleDraweeView poster;

  /**
   * Refers to the same card as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final MaterialCardView postersCard;

  private TemplatePostersListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView copyPath, @NonNull ImageView deletePoster,
      @NonNull SimpleDraweeView poster, @NonNull MaterialCardView postersCard) {
    this.rootView = rootView;
    this.copyPath = copyPath;
    this.deletePoster = deletePoster;
    this.poster = poster;
    this.postersCard = postersCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePostersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePostersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the following addView does the attaching and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.template_posters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePostersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyPath;
      ImageView copyPath = ViewBindings.findChildViewById(rootView, id);
      if (copyPath == null) {
        break missingId;
      }

      id = R.id.deletePoster;
      ImageView deletePoster = ViewBindings.findChildViewById(rootView, id);
      if (deletePoster == null) {
        break missingId;
      }

      id = R.id.poster;
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // The card is the root, so no lookup can fail for it; this cast comes after the child
      // checks, so a wrong root type throws ClassCastException rather than the missing-view
      // exception.
      MaterialCardView postersCard = (MaterialCardView) rootView;

      return new TemplatePostersListBinding((MaterialCardView) rootView, copyPath, deletePoster,
          poster, postersCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
