/*
 * Wraps the brand personal logs layout, whose root is a NestedScrollView, and exposes its header,
 * back and PDF controls, call log list, WebView and title as final fields. The inflate overloads
 * build R.layout.activity_brand_personal_logs and delegate to bind. bind looks up six child ids in
 * order and throws a NullPointerException naming the first one that is absent. The root and main
 * fields refer to the same NestedScrollView.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telleno.ngage.R;

public final class ActivityBrandPersonalLogsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView callLogList;

  @NonNull
  public final ImageView generatePdf;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final WebView pdfView;

  @NonNull
  public final TextView title;

  private ActivityBrandPersonalLogsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView back, @NonNull RecyclerView callLogList, @NonNull ImageView generatePdf,
      @NonNull ConstraintLayout layoutHeader, @NonNull NestedScrollView main,
      @NonNull WebView pdfView, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.callLogList = callLogList;
    this.generatePdf = generatePdf;
    this.layoutHeader = layoutHeader;
    this.main = main;
    this.pdfView = pdfView;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandPersonalLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root has to be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandPersonalLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brand_personal_logs, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandPersonalLogsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call_log_list;
      RecyclerView callLogList = ViewBindings.findChildViewById(rootView, id);
      if (callLogList == null) {
        break missingId;
      }

      id = R.id.generate_pdf;
      ImageView generatePdf = ViewBindings.findChildViewById(rootView, id);
      if (generatePdf == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // main is the cast root, not a lookup, since findChildViewById searches only descendants of
      // rootView. A root of another type throws ClassCastException here, once back, call_log_list,
      // generate_pdf and layout_header have been found.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.pdfView;
      WebView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reuses the cast already proven at main, so this cast cannot throw.
      return new ActivityBrandPersonalLogsBinding((NestedScrollView) rootView, back, callLogList,
          generatePdf, layoutHeader, main, pdfView, title);
    }
    // Reached only via break. For example, a layout lacking pdfView but holding every earlier view
    // yields a message ending in that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
