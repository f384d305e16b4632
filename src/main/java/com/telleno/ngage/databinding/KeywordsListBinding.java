/*
 * Gives typed access to the keywords_list card. inflate builds the view tree and passes it to
 * bind. bind finds four required children by ID and wraps them, together with the root, in a
 * holder of final fields. A missing child aborts bind with a NullPointerException that names it. A
 * root that is not a MaterialCardView fails with ClassCastException, but only once all four
 * children have been found.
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

public final class KeywordsListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView remove;

  private KeywordsListBinding(@NonNull MaterialCardView rootView, @NonNull TextView index,
      @NonNull TextView keyword, @NonNull TextView message, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.index = index;
    this.keyword = keyword;
    this.message = message;
    this.remove = remove;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.keywords_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, and each sets id first. The first null breaks out with
      // id naming that view, so at most one missing ID is ever reported.
      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found.
      return new KeywordsListBinding((MaterialCardView) rootView, index, keyword, message, remove);
    }
    // Example: if remove is absent, id equals R.id.remove, and the thrown message ends with that
    // ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
