/*
 * Binds item_date_dropdown, whose whole layout is a single TextView, so the root and the one bound
 * view are the same object and bind needs no id lookups.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telleno.ngage.R;

public final class ItemDateDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateItemText;

  private ItemDateDropdownBinding(@NonNull TextView rootView, @NonNull TextView dateItemText) {
    this.rootView = rootView;
    this.dateItemText = dateItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateDropdownBinding bind(@NonNull View rootView) {
    // With no lookup to catch it, this check makes a null argument fail with the message rootView
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here. dateItemText and rootView end
    // up referring to the same TextView.
    TextView dateItemText = (TextView) rootView;

    return new ItemDateDropdownBinding((TextView) rootView, dateItemText);
  }
}
