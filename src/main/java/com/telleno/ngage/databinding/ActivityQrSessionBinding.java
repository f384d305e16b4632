/*
 * Binds the QR session layout to typed fields: back and PDF icons, the generate button, QR and
 * status cards, the QR image, a progress bar, and status text and dot. Callers get an instance
 * through inflate, which creates the layout and forwards its root to bind, or through bind on a
 * root they already have. bind checks ten required views in order and throws NullPointerException
 * naming the first absent one, so a returned instance never holds a null field.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class ActivityQrSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnGenerateQr;

  @NonNull
  public final MaterialCardView cardQrDisplay;

  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final ImageView generatePdf;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStatusText;

  /**
   * Declared as a plain View, so a view of any class with id viewStatusDot satisfies bind. It is
   * the only field here with no type check beyond View.
   */
  @NonNull
  public final View viewStatusDot;

  /**
   * Private, so instances come only from bind after every argument was checked to be non-null. The
   * parameter order must match the new call in bind, since several parameters share ImageView,
   * MaterialCardView or TextView and a swap would still compile.
   */
  private ActivityQrSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton btnGenerateQr, @NonNull MaterialCardView cardQrDisplay,
      @NonNull MaterialCardView cardStatus, @NonNull ImageView generatePdf,
      @NonNull ImageView ivQrCode, @NonNull ProgressBar progressBar, @NonNull TextView title,
      @NonNull TextView tvStatusText, @NonNull View viewStatusDot) {
    this.rootView = rootView;
    this.back = back;
    this.btnGenerateQr = btnGenerateQr;
    this.cardQrDisplay = cardQrDisplay;
    this.cardStatus = cardStatus;
    this.generatePdf = generatePdf;
    this.ivQrCode = ivQrCode;
    this.progressBar = progressBar;
    this.title = title;
    this.tvStatusText = tvStatusText;
    this.viewStatusDot = viewStatusDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's root, which bind casts to
    // LinearLayout. The root is added to parent by addView only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_qr_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. If only
    // viewStatusDot is absent, all nine earlier lookups have run and the error names
    // viewStatusDot.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnGenerateQr;
      MaterialButton btnGenerateQr = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateQr == null) {
        break missingId;
      }

      id = R.id.cardQrDisplay;
      MaterialCardView cardQrDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cardQrDisplay == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.generate_pdf;
      ImageView generatePdf = ViewBindings.findChildViewById(rootView, id);
      if (generatePdf == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.viewStatusDot;
      View viewStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDot == null) {
        break missingId;
      }

      // The LinearLayout cast is the final check, made only after all ten views were found.
      return new ActivityQrSessionBinding((LinearLayout) rootView, back, btnGenerateQr,
          cardQrDisplay, cardStatus, generatePdf, ivQrCode, progressBar, title, tvStatusText,
          viewStatusDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
