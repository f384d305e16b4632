/*
 * Binds the contact screen layout. inflate creates the layout and hands its root to bind, and bind
 * finds four required views in order: contactsRecycler, contacts_search, progressBar and toolbar.
 * If one is missing, bind throws NullPointerException with that view's resource name, so a
 * returned instance has every field set.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.telleno.ngage.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactsRecycler;

  @NonNull
  public final SearchView contactsSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactsRecycler, @NonNull SearchView contactsSearch,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contactsRecycler = contactsRecycler;
    this.contactsSearch = contactsSearch;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked, so bind always gets the
    // inflated LinearLayout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break leaves it naming the absent view. If
    // contacts_search is missing, id is R.id.contacts_search and progressBar and toolbar are never
    // looked up.
    missingId: {
      id = R.id.contactsRecycler;
      RecyclerView contactsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecycler == null) {
        break missingId;
      }

      id = R.id.contacts_search;
      // The view with id contacts_search must be the androidx.appcompat SearchView. A framework
      // android.widget.SearchView under that id fails the typed assignment with
      // ClassCastException.
      SearchView contactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (contactsSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityContactBinding((LinearLayout) rootView, contactsRecycler, contactsSearch,
          progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
