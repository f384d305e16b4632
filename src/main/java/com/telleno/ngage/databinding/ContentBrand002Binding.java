/*
 * Wraps a layout with no referenced child views, giving typed access to its ConstraintLayout root
 * only. inflate builds R.layout.content_brand002, and bind performs just a null check and a cast.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telleno.ngage.R;

public final class ContentBrand002Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentBrand002Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBrand002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBrand002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_brand002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBrand002Binding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled block; this check makes a null argument fail with
    // a NullPointerException naming rootView instead of passing a null root to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentBrand002Binding((ConstraintLayout) rootView);
  }
}
