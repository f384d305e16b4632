/*
 * Gives typed access to the ppt_video_footer_layout tree: a RelativeLayout root with contact,
 * designation and name labels, a circular logo, a ConstraintLayout named footer_top_view, a masked
 * image named prefix and a plain view named top_prefix. inflate creates the tree and passes it to
 * bind. bind makes seven id lookups in sequence and builds the holder only if every one succeeds.
 * Otherwise it throws naming the first id not found.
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

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.telleno.ngage.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PptVideoFooterLayoutBinding implements ViewBinding {
  /**
   * RelativeLayout, unlike most roots bound this way, so the cast in bind targets that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footerContact;

  @NonNull
  public final TextView footerDesignation;

  /**
   * Typed as CircleImageView, so the footer_logo lookup hands back that widget type.
   */
  @NonNull
  public final CircleImageView footerLogo;

  @NonNull
  public final TextView footerName;

  /**
   * A nested layout reached by the footer_top_view id, not the root.
   */
  @NonNull
  public final ConstraintLayout footerTopView;

  /**
   * Typed as PorterShapeImageView; the prefix lookup returns that class.
   */
  @NonNull
  public final PorterShapeImageView prefix;

  /**
   * Only the View type is needed, so any widget under top_prefix satisfies the lookup.
   */
  @NonNull
  public final View topPrefix;

  private PptVideoFooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footerContact, @NonNull TextView footerDesignation,
      @NonNull CircleImageView footerLogo, @NonNull TextView footerName,
      @NonNull ConstraintLayout footerTopView, @NonNull PorterShapeImageView prefix,
      @NonNull View topPrefix) {
    this.rootView = rootView;
    this.footerContact = footerContact;
    this.footerDesignation = footerDesignation;
    this.footerLogo = footerLogo;
    this.footerName = footerName;
    this.footerTopView = footerTopView;
    this.prefix = prefix;
    this.topPrefix = topPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PptVideoFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptVideoFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the root is added to it separately and only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ppt_video_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptVideoFooterLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Order is footer_contact, footer_designation, footer_logo, footer_name, footer_top_view,
    // prefix, top_prefix; with footer_logo and prefix both absent, the message names footer_logo.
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

      id = R.id.footer_logo;
      CircleImageView footerLogo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.prefix;
      PorterShapeImageView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.top_prefix;
      View topPrefix = ViewBindings.findChildViewById(rootView, id);
      if (topPrefix == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even with all seven
      // children present.
      return new PptVideoFooterLayoutBinding((RelativeLayout) rootView, footerContact,
          footerDesignation, footerLogo, footerName, footerTopView, prefix, topPrefix);
    }
    // Only a break gets here, and id is the last lookup tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
