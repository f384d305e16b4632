/*
 * Binds the brand report layout, which has a CoordinatorLayout root, a header with back and PDF
 * icons, a WebView, a caller section with name and mobile number, several total text views, a
 * RecyclerView and a view-calls button. The inflate overloads build R.layout.activity_brand_report
 * and pass the root to bind. bind looks up thirteen child ids in order and throws a
 * NullPointerException naming the first missing one. Unlike the other bindings, this one has no
 * main field: the root is reachable only through getRoot.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telleno.ngage.R;

public final class ActivityBrandReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its cast from the bound view happens only in the final constructor call,
   * not before the lookups.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WebView callReport;

  @NonNull
  public final LinearLayout callerLayout;

  @NonNull
  public final ImageView generatePdf;

  @NonNull
  public final RecyclerView leadsRecyclerView;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCalls;

  /**
   * Bound to the id total_days, not to the id totalDays.
   */
  @NonNull
  public final TextView totalDays;

  /**
   * Bound to the id totalDays; the suffix keeps this field distinct from totalDays, which holds
   * the total_days view.
   */
  @NonNull
  public final TextView totalDays1;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final MaterialButton viewCalls;

  private ActivityBrandReportBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull WebView callReport, @NonNull LinearLayout callerLayout,
      @NonNull ImageView generatePdf, @NonNull RecyclerView leadsRecyclerView,
      @NonNull TextView mobileNo, @NonNull TextView name, @NonNull TextView title,
      @NonNull TextView totalCalls, @NonNull TextView totalDays, @NonNull TextView totalDays1,
      @NonNull TextView totalDuration, @NonNull MaterialButton viewCalls) {
    this.rootView = rootView;
    this.back = back;
    this.callReport = callReport;
    this.callerLayout = callerLayout;
    this.generatePdf = generatePdf;
    this.leadsRecyclerView = leadsRecyclerView;
    this.mobileNo = mobileNo;
    this.name = name;
    this.title = title;
    this.totalCalls = totalCalls;
    this.totalDays = totalDays;
    this.totalDays1 = totalDays1;
    this.totalDuration = totalDuration;
    this.viewCalls = viewCalls;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it produce matching layout parameters, while the attach
    // itself happens only on the next line.
    View root = inflater.inflate(R.layout.activity_brand_report, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call_report;
      WebView callReport = ViewBindings.findChildViewById(rootView, id);
      if (callReport == null) {
        break missingId;
      }

      id = R.id.caller_layout;
      LinearLayout callerLayout = ViewBindings.findChildViewById(rootView, id);
      if (callerLayout == null) {
        break missingId;
      }

      id = R.id.generate_pdf;
      ImageView generatePdf = ViewBindings.findChildViewById(rootView, id);
      if (generatePdf == null) {
        break missingId;
      }

      id = R.id.leadsRecyclerView;
      RecyclerView leadsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leadsRecyclerView == null) {
        break missingId;
      }

      id = R.id.mobile_no;
      TextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalCalls;
      TextView totalCalls = ViewBindings.findChildViewById(rootView, id);
      if (totalCalls == null) {
        break missingId;
      }

      // The two ids total_days and totalDays are distinct resources, and both must be present. If
      // only one exists, bind breaks out at the other.
      id = R.id.total_days;
      TextView totalDays = ViewBindings.findChildViewById(rootView, id);
      if (totalDays == null) {
        break missingId;
      }

      id = R.id.totalDays;
      TextView totalDays1 = ViewBindings.findChildViewById(rootView, id);
      if (totalDays1 == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.viewCalls;
      MaterialButton viewCalls = ViewBindings.findChildViewById(rootView, id);
      if (viewCalls == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups succeeded. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException rather than the missing-view
      // exception.
      return new ActivityBrandReportBinding((CoordinatorLayout) rootView, back, callReport,
          callerLayout, generatePdf, leadsRecyclerView, mobileNo, name, title, totalCalls,
          totalDays, totalDays1, totalDuration, viewCalls);
    }
    // Reached only via break, so id is the first absent view in lookup order. For example, a
    // layout with every view except totalDuration produces a message ending with that id's
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
