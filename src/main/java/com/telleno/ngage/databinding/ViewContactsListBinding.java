/*
 * Binds view_contacts_list, whose root is itself the ListView, so contactsList and the root are
 * one object. bind needs no child lookup: it rejects a null root and casts it.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telleno.ngage.R;

public final class ViewContactsListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView contactsList;

  private ViewContactsListBinding(@NonNull ListView rootView, @NonNull ListView contactsList) {
    this.rootView = rootView;
    this.contactsList = contactsList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactsListBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView throws ClassCastException here; no missing-view exception
    // exists for this layout since the only bound view is the root.
    ListView contactsList = (ListView) rootView;

    return new ViewContactsListBinding((ListView) rootView, contactsList);
  }
}
