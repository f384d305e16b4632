/*
 * Binds sim_layout, a MaterialCardView root with a checkbox, an image and a TextView, so callers
 * reach them as fields. inflate creates the tree and passes it to bind, which checks checkbox,
 * imageView17 and sim_manufacturer in that order and throws on the first one absent, naming it
 * through the root's resources.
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

public final class SimLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView simManufacturer;

  private SimLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ImageView imageView17,
      @NonNull TextView simManufacturer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView17 = imageView17;
    this.simManufacturer = simManufacturer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params;
    // attachToParent true then adds it, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.sim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the throw after this block with id still set to the failed lookup;
    // reaching the return means all three views were found.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.sim_manufacturer;
      TextView simManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (simManufacturer == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if sim_layout's root is not a MaterialCardView
      // this throws ClassCastException after all three children were found.
      return new SimLayoutBinding((MaterialCardView) rootView, checkbox, imageView17,
          simManufacturer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
