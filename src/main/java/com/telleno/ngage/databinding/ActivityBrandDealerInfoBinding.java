/*
 * Gives typed access to the views of the activity_brand_dealer_info layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes the root to bind. bind fetches fourteen
 * required children by ID in order and constructs the binding only once all are present. Unlike
 * the poster bindings, no child here is wrapped in a nested binding. The root doubles as main. A
 * missing child stops bind with a NullPointerException naming the first ID not found.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telleno.ngage.R;

public final class ActivityBrandDealerInfoBinding implements ViewBinding {
  /**
   * Root of the layout. It must be a LinearLayout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brandLogo;

  /**
   * Typed as AppCompatButton. The generic lookup result is cast on assignment, so a view with this
   * ID but an incompatible type fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton callNow;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView dealerContact;

  @NonNull
  public final TextView dealerEmail;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final LinearLayout heading;

  /**
   * Same object as rootView. bind takes it from the cast root rather than searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton upgrade;

  @NonNull
  public final ImageView warning;

  /**
   * Private. bind is the only caller, and it checks each view for null before passing it in.
   */
  private ActivityBrandDealerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brandLogo, @NonNull AppCompatButton callNow,
      @NonNull TextView customerName, @NonNull TextView dealerContact,
      @NonNull TextView dealerEmail, @NonNull TextView dealerName, @NonNull LinearLayout details,
      @NonNull LinearLayout heading, @NonNull LinearLayout main,
      @NonNull LinearLayout middleContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView textView, @NonNull TextView title, @NonNull AppCompatButton upgrade,
      @NonNull ImageView warning) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.callNow = callNow;
    this.customerName = customerName;
    this.dealerContact = dealerContact;
    this.dealerEmail = dealerEmail;
    this.dealerName = dealerName;
    this.details = details;
    this.heading = heading;
    this.main = main;
    this.middleContainer = middleContainer;
    this.progressBar = progressBar;
    this.textView = textView;
    this.title = title;
    this.upgrade = upgrade;
    this.warning = warning;
  }

  /**
   * Returns the root that bind was given, as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandDealerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandDealerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView instead of by the inflater. parent is still passed so
    // the root receives matching layout params. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_brand_dealer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandDealerInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block so its ID can be reported.
    int id;
    // Before each lookup, id is set to the ID about to be searched, so a break leaves the failing
    // ID in place for the error built after the block.
    missingId: {
      id = R.id.brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.call_now;
      AppCompatButton callNow = ViewBindings.findChildViewById(rootView, id);
      if (callNow == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.dealer_contact;
      TextView dealerContact = ViewBindings.findChildViewById(rootView, id);
      if (dealerContact == null) {
        break missingId;
      }

      id = R.id.dealer_email;
      TextView dealerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dealerEmail == null) {
        break missingId;
      }

      id = R.id.dealer_name;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.heading;
      LinearLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The root itself, taken by cast with no lookup and no null check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.middle_container;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.upgrade;
      AppCompatButton upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when every one of the fourteen lookups found its view.
      return new ActivityBrandDealerInfoBinding((LinearLayout) rootView, brandLogo, callNow,
          customerName, dealerContact, dealerEmail, dealerName, details, heading, main,
          middleContainer, progressBar, textView, title, upgrade, warning);
    }
    // Example: if upgrade is the first ID not found, id is R.id.upgrade, and the message ends with
    // a resource name in the form package:id/upgrade. getResourceName throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
