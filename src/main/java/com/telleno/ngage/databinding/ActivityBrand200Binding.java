/*
 * Gives typed access to the views of the activity_brand200 layout, whose root is a RelativeLayout,
 * through twenty final public fields. Both inflate overloads inflate the layout and pass the
 * result to bind, and bind can also be called on an existing tree. bind checks nineteen child ids
 * in a fixed order and takes the root itself as the main field. It builds the binding only once
 * every lookup has returned a view; otherwise it throws with the first missing id.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.R;

public final class ActivityBrand200Binding implements ViewBinding {
  /**
   * Same object as main; both are filled from the single view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText emailId;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Not looked up by id. bind sets it by casting the root, so it can only fail on the cast, never
   * as a missing id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final TextInputEditText mobileNo;

  @NonNull
  public final LinearLayout otpContainer;

  /**
   * Each of the six otpDigit fields has its own id and is checked on its own. A tree with only
   * four of them fails at otp_digit_5, the first absent one in order.
   */
  @NonNull
  public final EditText otpDigit1;

  @NonNull
  public final EditText otpDigit2;

  @NonNull
  public final EditText otpDigit3;

  @NonNull
  public final EditText otpDigit4;

  @NonNull
  public final EditText otpDigit5;

  @NonNull
  public final EditText otpDigit6;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final MaterialButton sendOtp;

  @NonNull
  public final TextView textView;

  /**
   * Private; only bind calls it, after all nineteen lookups succeed. Parameters follow the field
   * order, and rootView and main receive the same object.
   */
  private ActivityBrand200Binding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText emailId, @NonNull TextInputLayout emailLayout,
      @NonNull ConstraintLayout layoutHeader, @NonNull RelativeLayout main,
      @NonNull LinearLayout mainLayout, @NonNull TextInputLayout mobileLayout,
      @NonNull TextInputEditText mobileNo, @NonNull LinearLayout otpContainer,
      @NonNull EditText otpDigit1, @NonNull EditText otpDigit2, @NonNull EditText otpDigit3,
      @NonNull EditText otpDigit4, @NonNull EditText otpDigit5, @NonNull EditText otpDigit6,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull TextView progressText, @NonNull MaterialButton register,
      @NonNull MaterialButton sendOtp, @NonNull TextView textView) {
    this.rootView = rootView;
    this.emailId = emailId;
    this.emailLayout = emailLayout;
    this.layoutHeader = layoutHeader;
    this.main = main;
    this.mainLayout = mainLayout;
    this.mobileLayout = mobileLayout;
    this.mobileNo = mobileNo;
    this.otpContainer = otpContainer;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.otpDigit5 = otpDigit5;
    this.otpDigit6 = otpDigit6;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.register = register;
    this.sendOtp = sendOtp;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored at construction, which is the same instance as main.
    return rootView;
  }

  @NonNull
  public static ActivityBrand200Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrand200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters. Attaching is always passed as
    // false and done by hand below.
    View root = inflater.inflate(R.layout.activity_brand200, parent, false);
    // With attachToParent true and a null parent, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrand200Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it on the view that failed. The fixed
      // order decides which id is named when several are absent.
      id = R.id.email_id;
      // Null means no view with this id is under rootView. A view of another class fails here with
      // ClassCastException instead.
      TextInputEditText emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The cast sits between lookups. A tree whose root is not a RelativeLayout still passes
      // email_id, email_layout and layout_header, then fails with ClassCastException rather than
      // the missing-id exception.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      TextInputLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mobile_no;
      TextInputEditText mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.otp_container;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.otp_digit_1;
      EditText otpDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit1 == null) {
        break missingId;
      }

      id = R.id.otp_digit_2;
      EditText otpDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit2 == null) {
        break missingId;
      }

      id = R.id.otp_digit_3;
      EditText otpDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit3 == null) {
        break missingId;
      }

      id = R.id.otp_digit_4;
      EditText otpDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit4 == null) {
        break missingId;
      }

      id = R.id.otp_digit_5;
      EditText otpDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit5 == null) {
        break missingId;
      }

      id = R.id.otp_digit_6;
      EditText otpDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit6 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.sendOtp;
      MaterialButton sendOtp = ViewBindings.findChildViewById(rootView, id);
      if (sendOtp == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The root is cast again here, to the
      // type main has already passed.
      return new ActivityBrand200Binding((RelativeLayout) rootView, emailId, emailLayout,
          layoutHeader, main, mainLayout, mobileLayout, mobileNo, otpContainer, otpDigit1,
          otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6, progressBar, progressLayout,
          progressText, register, sendOtp, textView);
    }
    // Gets the resource name of the id left by the break, of the form package:type/entry; for
    // example, it ends in id/sendOtp when that is the first lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning, so no binding with a null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
