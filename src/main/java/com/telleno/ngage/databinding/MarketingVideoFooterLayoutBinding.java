/*
 * Binds marketing_video_footer_layout, whose root is a RelativeLayout, into a holder of typed
 * final fields. inflate produces the tree and calls bind. bind finds eight children by ID in a
 * fixed order. footerContainer is never looked up: it is the root itself, so it, rootView and
 * getRoot() are one object. A missing ID ends bind with a NullPointerException that names it.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telleno.ngage.R;

public final class MarketingVideoFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footerContact1;

  /**
   * Same instance as rootView, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final TextView footerDesignation1;

  @NonNull
  public final SimpleDraweeView footerLogo1;

  @NonNull
  public final TextView footerName1;

  @NonNull
  public final ConstraintLayout footerTopView;

  @NonNull
  public final TextView footerWhatsapp1;

  @NonNull
  public final ShapeableImageView prefix;

  /**
   * Declared as a plain View, so a widget of any type under top_prefix satisfies the lookup.
   */
  @NonNull
  public final View topPrefix;

  private MarketingVideoFooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footerContact1, @NonNull RelativeLayout footerContainer,
      @NonNull TextView footerDesignation1, @NonNull SimpleDraweeView footerLogo1,
      @NonNull TextView footerName1, @NonNull ConstraintLayout footerTopView,
      @NonNull TextView footerWhatsapp1, @NonNull ShapeableImageView prefix, @NonNull View topPrefix) {
    this.rootView = rootView;
    this.footerContact1 = footerContact1;
    this.footerContainer = footerContainer;
    this.footerDesignation1 = footerDesignation1;
    this.footerLogo1 = footerLogo1;
    this.footerName1 = footerName1;
    this.footerTopView = footerTopView;
    this.footerWhatsapp1 = footerWhatsapp1;
    this.prefix = prefix;
    this.topPrefix = topPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingVideoFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingVideoFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and attaching is done by hand below.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.marketing_video_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingVideoFooterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each step sets id before looking up, so a break leaves id naming the missing view for the
      // message below.
      id = R.id.footer_contact1;
      TextView footerContact1 = ViewBindings.findChildViewById(rootView, id);
      if (footerContact1 == null) {
        break missingId;
      }

      // This cast sits between lookups. If footer_contact1 is missing, NullPointerException is
      // thrown first. If it is found and the root is not a RelativeLayout, ClassCastException is
      // thrown here.
      RelativeLayout footerContainer = (RelativeLayout) rootView;

      id = R.id.footer_designation1;
      TextView footerDesignation1 = ViewBindings.findChildViewById(rootView, id);
      if (footerDesignation1 == null) {
        break missingId;
      }

      id = R.id.footer_logo1;
      SimpleDraweeView footerLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (footerLogo1 == null) {
        break missingId;
      }

      id = R.id.footer_name1;
      TextView footerName1 = ViewBindings.findChildViewById(rootView, id);
      if (footerName1 == null) {
        break missingId;
      }

      id = R.id.footer_top_view;
      ConstraintLayout footerTopView = ViewBindings.findChildViewById(rootView, id);
      if (footerTopView == null) {
        break missingId;
      }

      id = R.id.footer_whatsapp1;
      TextView footerWhatsapp1 = ViewBindings.findChildViewById(rootView, id);
      if (footerWhatsapp1 == null) {
        break missingId;
      }

      id = R.id.prefix;
      ShapeableImageView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.top_prefix;
      View topPrefix = ViewBindings.findChildViewById(rootView, id);
      if (topPrefix == null) {
        break missingId;
      }

      // The root is handed to the constructor twice, once as rootView and once, through
      // footerContainer, as its own field.
      return new MarketingVideoFooterLayoutBinding((RelativeLayout) rootView, footerContact1,
          footerContainer, footerDesignation1, footerLogo1, footerName1, footerTopView,
          footerWhatsapp1, prefix, topPrefix);
    }
    // Example: when footer_top_view is missing, id holds R.id.footer_top_view, the message names
    // it, and whatsapp1, prefix and top_prefix are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
