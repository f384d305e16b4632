/*
 * Gives typed, non-null access to the views of the activity_brand008 layout, so callers need no
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind, and
 * callers can also call bind on a tree they already have. bind looks up each required id in a
 * fixed order and builds the binding through the private constructor only if all of them are
 * found. Otherwise it throws with the name of the first id it could not find. All fields are
 * final, so a binding stays tied to one view tree.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.telleno.ngage.R;

public final class ActivityBrand008Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given,
   * so it is that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addPosterBtn;

  @NonNull
  public final ImageButton addProduct;

  @NonNull
  public final MaterialButton addVideoBtn;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ScrollView postersTab;

  @NonNull
  public final RecyclerView postersView;

  @NonNull
  public final SimpleDraweeView product;

  @NonNull
  public final ScrollView productsTab;

  @NonNull
  public final RecyclerView productsView;

  @NonNull
  public final TabItem tab1;

  @NonNull
  public final TabItem tab2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout updatesLayout;

  @NonNull
  public final MaterialButton uploadProductBtn;

  @NonNull
  public final RecyclerView videosView;

  /**
   * Private so that a binding can only come from bind, after every view has been found. The
   * parameter order matches the fields and the call in bind, so adding a view means changing all
   * three together.
   */
  private ActivityBrand008Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addPosterBtn, @NonNull ImageButton addProduct,
      @NonNull MaterialButton addVideoBtn, @NonNull ImageView back, @NonNull LinearLayout layout2,
      @NonNull ConstraintLayout layoutHeader, @NonNull ScrollView postersTab,
      @NonNull RecyclerView postersView, @NonNull SimpleDraweeView product,
      @NonNull ScrollView productsTab, @NonNull RecyclerView productsView, @NonNull TabItem tab1,
      @NonNull TabItem tab2, @NonNull TabLayout tabLayout, @NonNull TextView textView,
      @NonNull LinearLayout updatesLayout, @NonNull MaterialButton uploadProductBtn,
      @NonNull RecyclerView videosView) {
    // Only stores references; nothing is checked here because bind has already turned any null
    // into an exception.
    this.rootView = rootView;
    this.addPosterBtn = addPosterBtn;
    this.addProduct = addProduct;
    this.addVideoBtn = addVideoBtn;
    this.back = back;
    this.layout2 = layout2;
    this.layoutHeader = layoutHeader;
    this.postersTab = postersTab;
    this.postersView = postersView;
    this.product = product;
    this.productsTab = productsTab;
    this.productsView = productsView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.updatesLayout = updatesLayout;
    this.uploadProductBtn = uploadProductBtn;
    this.videosView = videosView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction, as ViewBinding requires; every call returns the
    // same instance.
    return rootView;
  }

  @NonNull
  public static ActivityBrand008Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the tree is inflated on its own and the caller must place
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrand008Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters for the root.
    // Attaching is always deferred with false and done by hand below, so both cases end in the
    // same bind call.
    View root = inflater.inflate(R.layout.activity_brand008, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrand008Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that
      // failed. The order of the steps decides which id is reported when several are absent.
      // Example: if both add_product and back are missing, add_product is checked first and is the
      // one named.
      id = R.id.addPosterBtn;
      // Returns null when no view with this id is found under rootView. A view of the wrong class
      // fails here with ClassCastException, not with the missing-id error.
      MaterialButton addPosterBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPosterBtn == null) {
        break missingId;
      }

      id = R.id.add_product;
      ImageButton addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.id.addVideoBtn;
      MaterialButton addVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVideoBtn == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.posters_tab;
      ScrollView postersTab = ViewBindings.findChildViewById(rootView, id);
      if (postersTab == null) {
        break missingId;
      }

      id = R.id.postersView;
      RecyclerView postersView = ViewBindings.findChildViewById(rootView, id);
      if (postersView == null) {
        break missingId;
      }

      id = R.id.product;
      SimpleDraweeView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.products_tab;
      ScrollView productsTab = ViewBindings.findChildViewById(rootView, id);
      if (productsTab == null) {
        break missingId;
      }

      id = R.id.productsView;
      RecyclerView productsView = ViewBindings.findChildViewById(rootView, id);
      if (productsView == null) {
        break missingId;
      }

      id = R.id.tab1;
      TabItem tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TabItem tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.updates_layout;
      LinearLayout updatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatesLayout == null) {
        break missingId;
      }

      id = R.id.uploadProductBtn;
      MaterialButton uploadProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadProductBtn == null) {
        break missingId;
      }

      id = R.id.videosView;
      RecyclerView videosView = ViewBindings.findChildViewById(rootView, id);
      if (videosView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root is cast to LinearLayout, so a
      // tree whose root is another class throws ClassCastException even though every child was
      // found.
      return new ActivityBrand008Binding((LinearLayout) rootView, addPosterBtn, addProduct,
          addVideoBtn, back, layout2, layoutHeader, postersTab, postersView, product, productsTab,
          productsView, tab1, tab2, tabLayout, textView, updatesLayout, uploadProductBtn,
          videosView);
    }
    // Turns the numeric id left by the break into its resource name, of the form
    // package:type/entry; for example, it ends in id/videosView when only that lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no binding with a null field can reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
