/*
 * Wraps the message_scheduler layout so callers get its card root, four radio buttons, the radio
 * group and the submit button as typed fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which finds each required child by id in a fixed order. It then either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class MessageSchedulerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its card type is what the cast in bind must satisfy.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RadioButton btn1;

  @NonNull
  public final RadioButton btn2;

  @NonNull
  public final RadioButton btn3;

  @NonNull
  public final RadioButton btn4;

  @NonNull
  public final RadioGroup schedulingOptions;

  @NonNull
  public final MaterialButton submit;

  private MessageSchedulerBinding(@NonNull MaterialCardView rootView, @NonNull RadioButton btn1,
      @NonNull RadioButton btn2, @NonNull RadioButton btn3, @NonNull RadioButton btn4,
      @NonNull RadioGroup schedulingOptions, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.schedulingOptions = schedulingOptions;
    this.submit = submit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false inflates the layout detached, with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added afterwards only when asked, so
    // attachToParent true with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.message_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSchedulerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Order is btn1, btn2, btn3, btn4, scheduling_options, submit; with btn2 and submit both
    // absent, the break fires at btn2, so only btn2 is reported.
    missingId: {
      id = R.id.btn1;
      RadioButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      RadioButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      RadioButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      RadioButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.scheduling_options;
      RadioGroup schedulingOptions = ViewBindings.findChildViewById(rootView, id);
      if (schedulingOptions == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a MaterialCardView, even when
      // every child was found.
      return new MessageSchedulerBinding((MaterialCardView) rootView, btn1, btn2, btn3, btn4,
          schedulingOptions, submit);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
