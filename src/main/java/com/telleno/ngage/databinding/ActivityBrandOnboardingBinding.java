/*
 * Holds typed references to the views of the brand onboarding layout, so callers reach them
 * without repeated lookups. A caller either uses one of the inflate overloads, which build
 * R.layout.activity_brand_onboarding and pass the root to bind, or calls bind directly on a view
 * that is already inflated. bind resolves each required child id in a fixed order. It then either
 * returns a fully populated instance or throws a NullPointerException naming the first id it could
 * not find. Every field is final and is set once by the private constructor, so a binding never
 * changes which views it points at.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.telleno.ngage.R;

public final class ActivityBrandOnboardingBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView logo;

  /**
   * Not found by id: bind casts the root view itself, so main and getRoot() always refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final ImageView slider1;

  @NonNull
  public final ImageView slider2;

  @NonNull
  public final ImageView slider3;

  @NonNull
  public final ImageView slider4;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance, and only after every view below has
   * been found.
   */
  private ActivityBrandOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSection, @NonNull TextView btnSkip,
      @NonNull LinearLayout dotsLayout, @NonNull LinearLayout headerLayout,
      @NonNull ImageView logo, @NonNull ConstraintLayout main, @NonNull MaterialButton register,
      @NonNull ImageView slider1, @NonNull ImageView slider2, @NonNull ImageView slider3,
      @NonNull ImageView slider4, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.btnSkip = btnSkip;
    this.dotsLayout = dotsLayout;
    this.headerLayout = headerLayout;
    this.logo = logo;
    this.main = main;
    this.register = register;
    this.slider1 = slider1;
    this.slider2 = slider2;
    this.slider3 = slider3;
    this.slider4 = slider4;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place the returned root in
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters
    // suited to that parent, and leaves attaching to the explicit step below.
    View root = inflater.inflate(R.layout.activity_brand_onboarding, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_section;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView. A root that is not a ConstraintLayout throws ClassCastException here, after the
      // five lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.slider_1;
      ImageView slider1 = ViewBindings.findChildViewById(rootView, id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.slider_2;
      ImageView slider2 = ViewBindings.findChildViewById(rootView, id);
      if (slider2 == null) {
        break missingId;
      }

      id = R.id.slider_3;
      ImageView slider3 = ViewBindings.findChildViewById(rootView, id);
      if (slider3 == null) {
        break missingId;
      }

      id = R.id.slider_4;
      ImageView slider4 = ViewBindings.findChildViewById(rootView, id);
      if (slider4 == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same cast already succeeded for main, so it cannot fail at this point.
      return new ActivityBrandOnboardingBinding((ConstraintLayout) rootView, bottomSection, btnSkip,
          dotsLayout, headerLayout, logo, main, register, slider1, slider2, slider3, slider4,
          tvPrivacy, tvTerms, viewPager);
    }
    // Reached only through a break, so id holds the first missing view. For example, if every view
    // up to logo exists but register does not, the message ends with the register id's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
