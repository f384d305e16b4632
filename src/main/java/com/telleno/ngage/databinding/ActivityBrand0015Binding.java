/*
 * Gives typed access to the views of the activity_brand0015 layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and pass it to bind, which also accepts a tree
 * inflated elsewhere. bind finds each required child by id and hands them all to the private
 * constructor. Only bind calls that constructor, and only after every lookup succeeded, so no
 * public field of a binding is null. If a child is missing, bind throws NullPointerException
 * naming the first id it could not find.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telleno.ngage.R;

public final class ActivityBrand0015Binding implements ViewBinding {
/**
 * Exposed only through getRoot, whose return type narrows ViewBinding's View to LinearLayout so
 * callers need no cast.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView back;

@NonNull
public final Button convertPdfButton;

@NonNull
public final ConstraintLayout layoutHeader;

@NonNull
public final CheckBox multipleSelectionCheckBox;

@NonNull
public final RecyclerView pdfFilesView;

@NonNull
public final Button pickImageButton;

@NonNull
public final TextView selectedFilesText;

@NonNull
public final TextView textView;

private ActivityBrand0015Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
    @NonNull Button convertPdfButton, @NonNull ConstraintLayout layoutHeader,
    @NonNull CheckBox multipleSelectionCheckBox, @NonNull RecyclerView pdfFilesView,
    @NonNull Button pickImageButton, @NonNull TextView selectedFilesText,
    @NonNull TextView textView) {
  this.rootView = rootView;
  this.back = back;
  this.convertPdfButton = convertPdfButton;
  this.layoutHeader = layoutHeader;
  this.multipleSelectionCheckBox = multipleSelectionCheckBox;
  this.pdfFilesView = pdfFilesView;
  this.pickImageButton = pickImageButton;
  this.selectedFilesText = selectedFilesText;
  this.textView = textView;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityBrand0015Binding inflate(@NonNull LayoutInflater inflater) {
  // With no parent the inflater has nothing to build layout params from, so the root's layout_
  // attributes are not applied.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityBrand0015Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is passed as false so parent only supplies layout params; attaching happens below
  // through addView, which needs a non-null parent whenever attachToParent is true.
  View root = inflater.inflate(R.layout.activity_brand0015, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityBrand0015Binding bind(@NonNull View rootView) {
  // Looks up each required child view; the first one missing is reported by its resource name.
  int id;
  // Each failed lookup breaks out to the throw below with id still holding the id that failed;
  // reaching the return means all eight children were found.
  missingId: {
    id = R.id.back;
    ImageView back = ViewBindings.findChildViewById(rootView, id);
    if (back == null) {
      break missingId;
    }

    id = R.id.convertPdfButton;
    Button convertPdfButton = ViewBindings.findChildViewById(rootView, id);
    if (convertPdfButton == null) {
      break missingId;
    }

    id = R.id.layout_header;
    ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
    if (layoutHeader == null) {
      break missingId;
    }

    id = R.id.multipleSelectionCheckBox;
    CheckBox multipleSelectionCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (multipleSelectionCheckBox == null) {
      break missingId;
    }

    id = R.id.pdf_filesView;
    RecyclerView pdfFilesView = ViewBindings.findChildViewById(rootView, id);
    if (pdfFilesView == null) {
      break missingId;
    }

    id = R.id.pickImageButton;
    Button pickImageButton = ViewBindings.findChildViewById(rootView, id);
    if (pickImageButton == null) {
      break missingId;
    }

    id = R.id.selectedFilesText;
    TextView selectedFilesText = ViewBindings.findChildViewById(rootView, id);
    if (selectedFilesText == null) {
      break missingId;
    }

    id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      break missingId;
    }

    // The cast assumes the layout's root is a LinearLayout; another root type would fail here with
    // ClassCastException instead of the missing-view error.
    return new ActivityBrand0015Binding((LinearLayout) rootView, back, convertPdfButton,
        layoutHeader, multipleSelectionCheckBox, pdfFilesView, pickImageButton, selectedFilesText,
        textView);
  }
  // Lookups run in field order, so if both pickImageButton and textView were absent the block
  // would stop at pickImageButton, and only its name, in package:type/entry form, would reach the
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
