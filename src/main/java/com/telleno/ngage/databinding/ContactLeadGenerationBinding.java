/*
 * Binds the lead-entry card: attachment button, source and status spinners, remarks input with its
 * wrapping layout, and a save button. inflate turns R.layout.contact_lead_generation into a view
 * tree, and bind resolves the six children by ID in declaration order, raising a
 * NullPointerException that names the first ID not found. Because remarks and remarksLayout are
 * looked up separately, callers can reach both the text field and its TextInputLayout container.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.R;

public final class ContactLeadGenerationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton leadAttachment;

  @NonNull
  public final Spinner leadSource;

  @NonNull
  public final Spinner leadStatus;

  @NonNull
  public final TextInputEditText remarks;

  @NonNull
  public final TextInputLayout remarksLayout;

  /**
   * Typed as AppCompatButton; if the layout's save_lead view is another class, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton saveLead;

  private ContactLeadGenerationBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton leadAttachment, @NonNull Spinner leadSource, @NonNull Spinner leadStatus,
      @NonNull TextInputEditText remarks, @NonNull TextInputLayout remarksLayout,
      @NonNull AppCompatButton saveLead) {
    this.rootView = rootView;
    this.leadAttachment = leadAttachment;
    this.leadSource = leadSource;
    this.leadStatus = leadStatus;
    this.remarks = remarks;
    this.remarksLayout = remarksLayout;
    this.saveLead = saveLead;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactLeadGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactLeadGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_lead_generation, parent, false);
    // Attachment is done by hand because false is always passed to the inflater; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactLeadGenerationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing ID in it; if lead_status is
      // absent, lead_attachment and lead_source are found, the remaining three are never searched,
      // and lead_status is reported.
      id = R.id.lead_attachment;
      ImageButton leadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (leadAttachment == null) {
        break missingId;
      }

      id = R.id.lead_source;
      Spinner leadSource = ViewBindings.findChildViewById(rootView, id);
      if (leadSource == null) {
        break missingId;
      }

      id = R.id.lead_status;
      Spinner leadStatus = ViewBindings.findChildViewById(rootView, id);
      if (leadStatus == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextInputEditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      TextInputLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.save_lead;
      AppCompatButton saveLead = ViewBindings.findChildViewById(rootView, id);
      if (saveLead == null) {
        break missingId;
      }

      return new ContactLeadGenerationBinding((MaterialCardView) rootView, leadAttachment,
          leadSource, leadStatus, remarks, remarksLayout, saveLead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
