/*
 * Binds item_festival, a FrameLayout wrapping one ImageView. inflate creates the frame and passes
 * it to bind, which finds the image by id and fails with the resource name if it is absent.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telleno.ngage.R;

public final class ItemFestivalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView festivalImage;

  private ItemFestivalBinding(@NonNull FrameLayout rootView, @NonNull ImageView festivalImage) {
    this.rootView = rootView;
    this.festivalImage = festivalImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFestivalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the labeled block has two outcomes: festivalImage is found and the
    // binding is returned, or id is festivalImage when control reaches the throw.
    missingId: {
      id = R.id.festivalImage;
      ImageView festivalImage = ViewBindings.findChildViewById(rootView, id);
      if (festivalImage == null) {
        break missingId;
      }

      // The FrameLayout cast is the only type check on the root itself; a root of another class
      // throws ClassCastException.
      return new ItemFestivalBinding((FrameLayout) rootView, festivalImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
