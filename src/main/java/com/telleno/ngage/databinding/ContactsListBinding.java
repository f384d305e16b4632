/*
 * Binds the contact row card with its logo text, name, phone, two linear containers and a
 * selection checkbox. inflate builds R.layout.contacts_list, and bind looks up six children by ID,
 * stopping at the first one missing; the root card is also published as contactsContainer. Callers
 * get a fully populated holder or an exception naming the absent ID.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.telleno.ngage.R;

public final class ContactsListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView contactLogo;

  /**
   * Same object as rootView: bind assigns the root card directly, since the child search never
   * matches the root.
   */
  @NonNull
  public final MaterialCardView contactsContainer;

  @NonNull
  public final TextView contactsName;

  @NonNull
  public final TextView contactsPhone;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final MaterialCheckBox select;

  private ContactsListBinding(@NonNull MaterialCardView rootView, @NonNull TextView contactLogo,
      @NonNull MaterialCardView contactsContainer, @NonNull TextView contactsName,
      @NonNull TextView contactsPhone, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull MaterialCheckBox select) {
    this.rootView = rootView;
    this.contactLogo = contactLogo;
    this.contactsContainer = contactsContainer;
    this.contactsName = contactsName;
    this.contactsPhone = contactsPhone;
    this.l1 = l1;
    this.l2 = l2;
    this.select = select;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; addView does it below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_logo;
      TextView contactLogo = ViewBindings.findChildViewById(rootView, id);
      if (contactLogo == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type fails here with ClassCastException before the
      // remaining IDs are checked.
      MaterialCardView contactsContainer = (MaterialCardView) rootView;

      id = R.id.contacts_name;
      TextView contactsName = ViewBindings.findChildViewById(rootView, id);
      if (contactsName == null) {
        break missingId;
      }

      id = R.id.contacts_phone;
      TextView contactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactsPhone == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.select;
      MaterialCheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new ContactsListBinding((MaterialCardView) rootView, contactLogo, contactsContainer,
          contactsName, contactsPhone, l1, l2, select);
    }
    // id holds the ID of the first view not found, for example R.id.select when all five earlier
    // lookups succeeded; getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
