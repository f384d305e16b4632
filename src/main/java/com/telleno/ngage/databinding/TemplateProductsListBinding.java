/*
 * Binds template_products_list, a MaterialCardView root with copy and delete ImageViews and a
 * SimpleDraweeView logo. inflate creates the tree and calls bind, which searches copyPath,
 * deleteProduct and productLogo in that order, uses the root itself as productContainer, and
 * throws naming the first missing id.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class TemplateProductsListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView copyPath;

  @NonNull
  public final ImageView deleteProduct;

  /**
   * Same object as rootView; the card root is exposed under its own id.
   */
  @NonNull
  public final MaterialCardView productContainer;

  @NonNull
  public final SimpleDraweeView productLogo;

  private TemplateProductsListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView copyPath, @NonNull ImageView deleteProduct,
      @NonNull MaterialCardView productContainer, @NonNull SimpleDraweeView productLogo) {
    this.rootView = rootView;
    this.copyPath = copyPath;
    this.deleteProduct = deleteProduct;
    this.productContainer = productContainer;
    this.productLogo = productLogo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyPath;
      ImageView copyPath = ViewBindings.findChildViewById(rootView, id);
      if (copyPath == null) {
        break missingId;
      }

      id = R.id.deleteProduct;
      ImageView deleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (deleteProduct == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException
      // before productLogo is searched, even if productLogo is also absent.
      MaterialCardView productContainer = (MaterialCardView) rootView;

      id = R.id.productLogo;
      SimpleDraweeView productLogo = ViewBindings.findChildViewById(rootView, id);
      // If productLogo alone is missing, id is R.id.productLogo at the break and the message ends
      // with that entry, e.g. "...:id/productLogo".
      if (productLogo == null) {
        break missingId;
      }

      return new TemplateProductsListBinding((MaterialCardView) rootView, copyPath, deleteProduct,
          productContainer, productLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
