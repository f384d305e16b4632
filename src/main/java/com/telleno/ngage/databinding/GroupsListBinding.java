/*
 * Wraps a groups_list item, a MaterialCardView holding an ImageView, a MaterialCheckBox and two
 * TextViews. bind resolves the four child ids in order. It also exposes the card itself under a
 * second name, userDetails, so reaching the card through getRoot or through that field gives the
 * same object.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.telleno.ngage.R;

public final class GroupsListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView removeG;

  @NonNull
  public final MaterialCheckBox selectG;

  @NonNull
  public final TextView totalUsers;

  /**
   * Refers to the same object as rootView, because bind sets it from the root itself.
   */
  @NonNull
  public final MaterialCardView userDetails;

  @NonNull
  public final TextView userName;

  private GroupsListBinding(@NonNull MaterialCardView rootView, @NonNull ImageView removeG,
      @NonNull MaterialCheckBox selectG, @NonNull TextView totalUsers,
      @NonNull MaterialCardView userDetails, @NonNull TextView userName) {
    this.rootView = rootView;
    this.removeG = removeG;
    this.selectG = selectG;
    this.totalUsers = totalUsers;
    this.userDetails = userDetails;
    this.userName = userName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groups_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.remove_g;
      ImageView removeG = ViewBindings.findChildViewById(rootView, id);
      if (removeG == null) {
        break missingId;
      }

      id = R.id.select_g;
      MaterialCheckBox selectG = ViewBindings.findChildViewById(rootView, id);
      if (selectG == null) {
        break missingId;
      }

      id = R.id.totalUsers;
      TextView totalUsers = ViewBindings.findChildViewById(rootView, id);
      if (totalUsers == null) {
        break missingId;
      }

      // userDetails is the root rather than a descendant, so it is taken by a cast instead of a
      // lookup and has no null check that could trigger the throw.
      MaterialCardView userDetails = (MaterialCardView) rootView;

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as userDetails, so both fields hold
      // the same card.
      return new GroupsListBinding((MaterialCardView) rootView, removeG, selectG, totalUsers,
          userDetails, userName);
    }
    // Runs only after a break, when id holds the first of remove_g, select_g, totalUsers or
    // userName that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
