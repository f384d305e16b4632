/*
 * Holds typed view references for the activity_brand0012 layout, rooted in a NestedScrollView. The
 * views are text inputs named phone and message, three radio buttons and their group, two buttons,
 * a tasks RecyclerView, and header views. inflate produces the root and passes it to bind, which
 * resolves the twelve views by id in declaration order. The first id not found ends the search and
 * is reported in a NullPointerException, so callers get either a fully populated binding or an
 * exception.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.R;

public final class ActivityBrand0012Binding implements ViewBinding {
  /**
   * bind casts the inflated root to NestedScrollView, so the layout's root element must be one or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final TextInputEditText phone;

  /**
   * The three radio buttons and typeGroup are looked up independently, and the binding does not
   * check which container each one sits in.
   */
  @NonNull
  public final RadioButton radioCall;

  @NonNull
  public final RadioButton radioSms;

  @NonNull
  public final RadioButton radioWhatsapp;

  @NonNull
  public final Button scheduleBtn;

  @NonNull
  public final MaterialButton schedulerServiceBtn;

  @NonNull
  public final RecyclerView tasksRecyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RadioGroup typeGroup;

  /**
   * Private, so the only way to obtain a binding is through bind, which passes a non-null value
   * for every argument.
   */
  private ActivityBrand0012Binding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout layoutHeader, @NonNull TextInputEditText message,
      @NonNull TextInputEditText phone, @NonNull RadioButton radioCall,
      @NonNull RadioButton radioSms, @NonNull RadioButton radioWhatsapp, @NonNull Button scheduleBtn,
      @NonNull MaterialButton schedulerServiceBtn, @NonNull RecyclerView tasksRecyclerView,
      @NonNull TextView textView, @NonNull RadioGroup typeGroup) {
    this.rootView = rootView;
    this.back = back;
    this.layoutHeader = layoutHeader;
    this.message = message;
    this.phone = phone;
    this.radioCall = radioCall;
    this.radioSms = radioSms;
    this.radioWhatsapp = radioWhatsapp;
    this.scheduleBtn = scheduleBtn;
    this.schedulerServiceBtn = schedulerServiceBtn;
    this.tasksRecyclerView = tasksRecyclerView;
    this.textView = textView;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrand0012Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrand0012Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. The explicit addView below attaches the root
    // instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_brand0012, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrand0012Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labeled block jumps past the return to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches within each child of the root, child included, so
      // the root's own id never matches here.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.radio_call;
      RadioButton radioCall = ViewBindings.findChildViewById(rootView, id);
      if (radioCall == null) {
        break missingId;
      }

      id = R.id.radio_sms;
      RadioButton radioSms = ViewBindings.findChildViewById(rootView, id);
      if (radioSms == null) {
        break missingId;
      }

      id = R.id.radio_whatsapp;
      RadioButton radioWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (radioWhatsapp == null) {
        break missingId;
      }

      id = R.id.scheduleBtn;
      Button scheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBtn == null) {
        break missingId;
      }

      id = R.id.schedulerServiceBtn;
      MaterialButton schedulerServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (schedulerServiceBtn == null) {
        break missingId;
      }

      id = R.id.tasksRecyclerView;
      RecyclerView tasksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.typeGroup;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      // Example: if radio_whatsapp is absent, the lookups from back through radio_sms succeed, the
      // seventh fails, and this constructor is never reached.
      return new ActivityBrand0012Binding((NestedScrollView) rootView, back, layoutHeader, message,
          phone, radioCall, radioSms, radioWhatsapp, scheduleBtn, schedulerServiceBtn,
          tasksRecyclerView, textView, typeGroup);
    }
    // getResourceName yields the full resource name for that id, so the message identifies the
    // exact view to add back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
