/*
 * Binds the brand reminder layout: a ConstraintLayout root with a header, a back icon, a card
 * holding a days input field and a submit button, and several text views. The inflate overloads
 * build R.layout.activity_brand_reminder and hand the root to bind. bind resolves ten child ids in
 * a fixed order and stops at the first absent one, throwing a NullPointerException with that id's
 * resource name. Once constructed, each field is final and points at a view inside the same tree
 * returned by getRoot.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.R;

public final class ActivityBrandReminderBinding implements ViewBinding {
  /**
   * Same object as main; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardForm;

  /**
   * Found by its own id, separately from tilDays, so both ids must exist in the layout even though
   * the edit text normally sits inside the input layout.
   */
  @NonNull
  public final TextInputEditText etDays;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView;

  /**
   * Holds the wrapper around the days field; looked up after textView, so a missing textView is
   * reported before this id.
   */
  @NonNull
  public final TextInputLayout tilDays;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ActivityBrandReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialCardView cardForm, @NonNull TextInputEditText etDays,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout main,
      @NonNull TextView textView, @NonNull TextInputLayout tilDays, @NonNull TextView tvNote,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnSubmit = btnSubmit;
    this.cardForm = cardForm;
    this.etDays = etDays;
    this.layoutHeader = layoutHeader;
    this.main = main;
    this.textView = textView;
    this.tilDays = tilDays;
    this.tvNote = tvNote;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing; the caller adds the root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater derive layout parameters from it, while attaching is left
    // to the explicit addView step.
    View root = inflater.inflate(R.layout.activity_brand_reminder, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandReminderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_form;
      MaterialCardView cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.et_days;
      TextInputEditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root is cast instead of searched, because findChildViewById checks only children of
      // rootView. If the root is not a ConstraintLayout, ClassCastException is thrown here after
      // back through layout_header were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.til_days;
      TextInputLayout tilDays = ViewBindings.findChildViewById(rootView, id);
      if (tilDays == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast matches the one that produced main, so it cannot fail here.
      return new ActivityBrandReminderBinding((ConstraintLayout) rootView, back, btnSubmit,
          cardForm, etDays, layoutHeader, main, textView, tilDays, tvNote, tvStatus, tvTitle);
    }
    // Only reached by a break, with id holding the first missing view. For example, if et_days is
    // absent, the earlier ids back, btn_submit and card_form were found and the message ends with
    // the et_days resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
