/*
 * Gives call-log list items typed access to their card, avatar, call details, status chip,
 * dividers and the footer row of call, lead and notify buttons. inflate builds
 * R.layout.call_logs_item, optionally adds it to a parent, and calls bind, which checks eighteen
 * child IDs in a fixed order and fails on the first one absent. The root card is bound twice, as
 * the private rootView and the public container, so every view field refers into one tree.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class CallLogsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final TextView avatarInitials;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView callType;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout footerActions;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final View innerDivider;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton scheCall;

  @NonNull
  public final MaterialButton scheLead;

  @NonNull
  public final MaterialButton scheNotify;

  @NonNull
  public final TextView statusChip;

  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final TextView totalCalls;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Only bind calls this private constructor, and only after every argument has been found
   * non-null.
   */
  private CallLogsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView avatarCard, @NonNull TextView avatarInitials, @NonNull ImageView call,
      @NonNull TextView callType, @NonNull MaterialCardView container, @NonNull TextView date,
      @NonNull TextView duration, @NonNull LinearLayout footerActions, @NonNull View footerDivider,
      @NonNull View innerDivider, @NonNull TextView mobileNo, @NonNull TextView name,
      @NonNull MaterialButton scheCall, @NonNull MaterialButton scheLead,
      @NonNull MaterialButton scheNotify, @NonNull TextView statusChip,
      @NonNull ConstraintLayout topSection, @NonNull TextView totalCalls,
      @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.avatarInitials = avatarInitials;
    this.call = call;
    this.callType = callType;
    this.container = container;
    this.date = date;
    this.duration = duration;
    this.footerActions = footerActions;
    this.footerDivider = footerDivider;
    this.innerDivider = innerDivider;
    this.mobileNo = mobileNo;
    this.name = name;
    this.scheCall = scheCall;
    this.scheLead = scheLead;
    this.scheNotify = scheNotify;
    this.statusChip = statusChip;
    this.topSection = topSection;
    this.totalCalls = totalCalls;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLogsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent is still used for layout
    // params, and the explicit addView below handles attachment, which requires a non-null parent.
    View root = inflater.inflate(R.layout.call_logs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLogsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that, after a break, it names the first view not
      // found; for example, if call_type is missing, the three earlier lookups succeed, the rest
      // are skipped and the exception cites call_type.
      id = R.id.avatar_card;
      MaterialCardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.avatar_initials;
      TextView avatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (avatarInitials == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.call_type;
      TextView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      // The root itself serves as container; an ID lookup here would miss it because only
      // descendants are searched, so no null check is needed either.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.footer_actions;
      LinearLayout footerActions = ViewBindings.findChildViewById(rootView, id);
      if (footerActions == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.inner_divider;
      View innerDivider = ViewBindings.findChildViewById(rootView, id);
      if (innerDivider == null) {
        break missingId;
      }

      id = R.id.mobile_no;
      TextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sche_call;
      MaterialButton scheCall = ViewBindings.findChildViewById(rootView, id);
      if (scheCall == null) {
        break missingId;
      }

      id = R.id.sche_lead;
      MaterialButton scheLead = ViewBindings.findChildViewById(rootView, id);
      if (scheLead == null) {
        break missingId;
      }

      id = R.id.sche_notify;
      MaterialButton scheNotify = ViewBindings.findChildViewById(rootView, id);
      if (scheNotify == null) {
        break missingId;
      }

      id = R.id.status_chip;
      TextView statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.total_calls;
      TextView totalCalls = ViewBindings.findChildViewById(rootView, id);
      if (totalCalls == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container; a root that is not a
      // MaterialCardView would already have failed the earlier cast.
      return new CallLogsItemBinding((MaterialCardView) rootView, avatarCard, avatarInitials, call,
          callType, container, date, duration, footerActions, footerDivider, innerDivider, mobileNo,
          name, scheCall, scheLead, scheNotify, statusChip, topSection, totalCalls, whatsapp);
    }
    // Only reached by break; getResourceName turns the numeric id into its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
