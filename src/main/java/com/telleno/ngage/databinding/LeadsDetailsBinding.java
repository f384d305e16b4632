/*
 * Maps the leads_details card layout onto ten typed final fields, among them a SimpleDraweeView, a
 * Spinner, an EditText, a nested card and a MaterialButton. inflate builds the tree and delegates
 * to bind. bind resolves the children one by one and builds the holder only after every lookup
 * succeeds. The first missing ID stops bind with a NullPointerException that names it, so the
 * layout and this class must agree on both the IDs and the widget types.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class LeadsDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SimpleDraweeView leadAttachment;

  @NonNull
  public final TextView leadRemarks;

  @NonNull
  public final TextView leadSource;

  @NonNull
  public final TextView leadStatus;

  @NonNull
  public final Spinner leadStatusSelector;

  @NonNull
  public final LinearLayout leadsAttachmentContainer;

  @NonNull
  public final EditText leadsRemarksEdittext;

  /**
   * A nested card found by ID inside the root, so it is a different object from rootView.
   */
  @NonNull
  public final MaterialCardView leadsStatusContainer;

  @NonNull
  public final TextView options;

  @NonNull
  public final MaterialButton saveLead;

  private LeadsDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull SimpleDraweeView leadAttachment, @NonNull TextView leadRemarks,
      @NonNull TextView leadSource, @NonNull TextView leadStatus,
      @NonNull Spinner leadStatusSelector, @NonNull LinearLayout leadsAttachmentContainer,
      @NonNull EditText leadsRemarksEdittext, @NonNull MaterialCardView leadsStatusContainer,
      @NonNull TextView options, @NonNull MaterialButton saveLead) {
    this.rootView = rootView;
    this.leadAttachment = leadAttachment;
    this.leadRemarks = leadRemarks;
    this.leadSource = leadSource;
    this.leadStatus = leadStatus;
    this.leadStatusSelector = leadStatusSelector;
    this.leadsAttachmentContainer = leadsAttachmentContainer;
    this.leadsRemarksEdittext = leadsRemarksEdittext;
    this.leadsStatusContainer = leadsStatusContainer;
    this.options = options;
    this.saveLead = saveLead;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens by hand below. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.leads_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadsDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and breaks out, id still names
      // that view. Lookups after the missing one never run.
      id = R.id.lead_attachment;
      SimpleDraweeView leadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (leadAttachment == null) {
        break missingId;
      }

      id = R.id.lead_remarks;
      TextView leadRemarks = ViewBindings.findChildViewById(rootView, id);
      if (leadRemarks == null) {
        break missingId;
      }

      id = R.id.lead_source;
      TextView leadSource = ViewBindings.findChildViewById(rootView, id);
      if (leadSource == null) {
        break missingId;
      }

      id = R.id.lead_status;
      TextView leadStatus = ViewBindings.findChildViewById(rootView, id);
      if (leadStatus == null) {
        break missingId;
      }

      id = R.id.lead_status_selector;
      // The generic lookup casts its result to the declared type. A view of another type under
      // this ID therefore throws ClassCastException rather than being reported as missing.
      Spinner leadStatusSelector = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusSelector == null) {
        break missingId;
      }

      id = R.id.leads_attachment_container;
      LinearLayout leadsAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadsAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.leads_remarks_edittext;
      EditText leadsRemarksEdittext = ViewBindings.findChildViewById(rootView, id);
      if (leadsRemarksEdittext == null) {
        break missingId;
      }

      id = R.id.leads_statusContainer;
      MaterialCardView leadsStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadsStatusContainer == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.save_lead;
      MaterialButton saveLead = ViewBindings.findChildViewById(rootView, id);
      if (saveLead == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all ten lookups succeed, so a missing
      // child is reported before a wrong root type is.
      return new LeadsDetailsBinding((MaterialCardView) rootView, leadAttachment, leadRemarks,
          leadSource, leadStatus, leadStatusSelector, leadsAttachmentContainer,
          leadsRemarksEdittext, leadsStatusContainer, options, saveLead);
    }
    // Example: with leads_remarks_edittext absent, id holds R.id.leads_remarks_edittext. The
    // message names it in package:type/entry form, and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
