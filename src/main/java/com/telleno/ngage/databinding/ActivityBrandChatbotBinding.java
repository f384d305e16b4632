/*
 * Binds the views of the activity_brand_chatbot layout, rooted at a LinearLayout, to typed public
 * fields. inflate produces the root and forwards it to bind, which can also be used on a root
 * inflated elsewhere. bind resolves each of the thirteen required children by ID in a fixed order,
 * and an instance exists only if all are found; otherwise bind throws with the name of the first
 * missing ID. No included layouts are wrapped here, and the root is exposed only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.R;

public final class ActivityBrandChatbotBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to the root in this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputEditText keyword;

  @NonNull
  public final MaterialCardView keywordsForm;

  @NonNull
  public final RecyclerView keywordsList;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final LottieAnimationView qrScan;

  @NonNull
  public final SimpleDraweeView qrcode;

  @NonNull
  public final TextView scanMsg;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind once every lookup has succeeded, so all fourteen fields are
   * non-null.
   */
  private ActivityBrandChatbotBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextInputEditText keyword, @NonNull MaterialCardView keywordsForm,
      @NonNull RecyclerView keywordsList, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextInputEditText message, @NonNull ProgressBar prog,
      @NonNull LottieAnimationView qrScan, @NonNull SimpleDraweeView qrcode,
      @NonNull TextView scanMsg, @NonNull MaterialButton submitBtn, @NonNull TextView textView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.keyword = keyword;
    this.keywordsForm = keywordsForm;
    this.keywordsList = keywordsList;
    this.layoutHeader = layoutHeader;
    this.message = message;
    this.prog = prog;
    this.qrScan = qrScan;
    this.qrcode = qrcode;
    this.scanMsg = scanMsg;
    this.submitBtn = submitBtn;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandChatbotBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandChatbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes the layout params, and addView
    // below runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_brand_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandChatbotBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so it can be reported below.
    int id;
    // Assigning id before each lookup means a break leaves it at the first missing view in this
    // order; with back and keyword present but keywords_form absent, id is R.id.keywords_form on
    // exit.
    missingId: {
      id = R.id.back;
      // findChildViewById looks only at descendants of rootView and returns null when none has the
      // ID, and that null is what triggers the break.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.keyword;
      TextInputEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.keywords_form;
      MaterialCardView keywordsForm = ViewBindings.findChildViewById(rootView, id);
      if (keywordsForm == null) {
        break missingId;
      }

      id = R.id.keywords_list;
      RecyclerView keywordsList = ViewBindings.findChildViewById(rootView, id);
      if (keywordsList == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.message;
      TextInputEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.qr_scan;
      LottieAnimationView qrScan = ViewBindings.findChildViewById(rootView, id);
      if (qrScan == null) {
        break missingId;
      }

      id = R.id.qrcode;
      SimpleDraweeView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.scan_msg;
      TextView scanMsg = ViewBindings.findChildViewById(rootView, id);
      if (scanMsg == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; this cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityBrandChatbotBinding((LinearLayout) rootView, back, keyword, keywordsForm,
          keywordsList, layoutHeader, message, prog, qrScan, qrcode, scanMsg, submitBtn, textView,
          title);
    }
    // getResourceName yields the package:id/entry form of the ID, so in the case above the message
    // ends in id/keywords_form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
