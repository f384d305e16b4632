/*
 * Binds the ten views of footer_layout, whose root is a ConstraintLayout, to public final fields
 * typed as their widget classes, including a Fresco SimpleDraweeView and a PorterShapeImageView.
 * The tree comes either from inflate, which creates it and hands it to bind, or from a caller that
 * already has it. bind resolves every id before calling the constructor, so a footer binding
 * either has all ten references or is never created.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.telleno.ngage.R;

public final class FooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerContact;

  @NonNull
  public final TextView footerDesignation;

  @NonNull
  public final TextView footerLocation;

  @NonNull
  public final SimpleDraweeView footerLogo;

  @NonNull
  public final TextView footerName;

  @NonNull
  public final ConstraintLayout footerTopView;

  @NonNull
  public final TextView footerWhatsapp;

  @NonNull
  public final PorterShapeImageView prefix;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View topPrefix;

  /**
   * Stores the references without checks, because bind is its only caller and passes only views it
   * has already found.
   */
  private FooterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerContact,
      @NonNull TextView footerDesignation, @NonNull TextView footerLocation,
      @NonNull SimpleDraweeView footerLogo, @NonNull TextView footerName,
      @NonNull ConstraintLayout footerTopView, @NonNull TextView footerWhatsapp,
      @NonNull PorterShapeImageView prefix, @NonNull ConstraintLayout topLayout,
      @NonNull View topPrefix) {
    this.rootView = rootView;
    this.footerContact = footerContact;
    this.footerDesignation = footerDesignation;
    this.footerLocation = footerLocation;
    this.footerLogo = footerLogo;
    this.footerName = footerName;
    this.footerTopView = footerTopView;
    this.footerWhatsapp = footerWhatsapp;
    this.prefix = prefix;
    this.topLayout = topLayout;
    this.topPrefix = topPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the footer with no parent, so its root gets no layout parameters from a container
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and the first null ends the labeled block early, skipping
    // the remaining lookups and the constructor. Since id always holds the value of the last
    // attempted lookup, it identifies exactly the view that was missing when control reaches the
    // throw.
    missingId: {
      id = R.id.footer_contact;
      TextView footerContact = ViewBindings.findChildViewById(rootView, id);
      if (footerContact == null) {
        break missingId;
      }

      id = R.id.footer_designation;
      TextView footerDesignation = ViewBindings.findChildViewById(rootView, id);
      if (footerDesignation == null) {
        break missingId;
      }

      id = R.id.footer_location;
      TextView footerLocation = ViewBindings.findChildViewById(rootView, id);
      if (footerLocation == null) {
        break missingId;
      }

      id = R.id.footer_logo;
      SimpleDraweeView footerLogo = ViewBindings.findChildViewById(rootView, id);
      if (footerLogo == null) {
        break missingId;
      }

      id = R.id.footer_name;
      TextView footerName = ViewBindings.findChildViewById(rootView, id);
      if (footerName == null) {
        break missingId;
      }

      id = R.id.footer_top_view;
      ConstraintLayout footerTopView = ViewBindings.findChildViewById(rootView, id);
      if (footerTopView == null) {
        break missingId;
      }

      id = R.id.footer_whatsapp;
      TextView footerWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (footerWhatsapp == null) {
        break missingId;
      }

      id = R.id.prefix;
      PorterShapeImageView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_prefix;
      // topPrefix is typed as plain View, so any widget carrying the id top_prefix satisfies this
      // lookup.
      View topPrefix = ViewBindings.findChildViewById(rootView, id);
      if (topPrefix == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException if it is handed a
      // view of another type.
      return new FooterLayoutBinding((ConstraintLayout) rootView, footerContact, footerDesignation,
          footerLocation, footerLogo, footerName, footerTopView, footerWhatsapp, prefix, topLayout,
          topPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // footer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
