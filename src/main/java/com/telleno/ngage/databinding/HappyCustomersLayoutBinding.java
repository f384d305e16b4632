/*
 * Binds the happy_customers_layout card to typed fields. The card is a form of three text inputs,
 * each with its own TextInputLayout wrapper, plus an image view, a title and a submit button.
 * Instances come from inflate, which creates the card and calls bind, or from bind directly on an
 * existing tree. All nine views must be found, or no binding is returned.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.R;

public final class HappyCustomersLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * address and addressContainer are separate views with separate ids, and bind requires both, so
   * removing either id from the layout makes bind throw.
   */
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputLayout addressContainer;

  /**
   * Typed as SimpleDraweeView, so the view with id customer_logo must be that class or a subclass,
   * or the assignment of the lookup result fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView customerLogo;

  @NonNull
  public final TextInputEditText feedback;

  @NonNull
  public final TextInputLayout feedbacksContainer;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView title;

  private HappyCustomersLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText address, @NonNull TextInputLayout addressContainer,
      @NonNull SimpleDraweeView customerLogo, @NonNull TextInputEditText feedback,
      @NonNull TextInputLayout feedbacksContainer, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameContainer, @NonNull MaterialButton submit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.addressContainer = addressContainer;
    this.customerLogo = customerLogo;
    this.feedback = feedback;
    this.feedbacksContainer = feedbacksContainer;
    this.name = name;
    this.nameContainer = nameContainer;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HappyCustomersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappyCustomersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the card with the parent's layout parameters when a parent is given, but leaves
    // attaching to the attachToParent flag. The one-argument overload passes neither a parent nor
    // attachment.
    View root = inflater.inflate(R.layout.happy_customers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappyCustomersLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in the order address, address_container, customer_logo, feedback,
    // feedbacks_container, name, name_container, submit, title. The first one that returns null
    // stops the rest and decides which id appears in the error.
    missingId: {
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_container;
      TextInputLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.customer_logo;
      SimpleDraweeView customerLogo = ViewBindings.findChildViewById(rootView, id);
      if (customerLogo == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextInputEditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedbacks_container;
      TextInputLayout feedbacksContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      TextInputLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what keeps the @NonNull fields
      // true. The root cast fails with ClassCastException if the tree's root is not a
      // MaterialCardView.
      return new HappyCustomersLayoutBinding((MaterialCardView) rootView, address, addressContainer,
          customerLogo, feedback, feedbacksContainer, name, nameContainer, submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
