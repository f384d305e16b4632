/*
 * Gives typed, non-null access to the six views of the file_attachment_dialog layout under its
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind also accepts a tree
 * inflated elsewhere, looks each view up by id, and constructs the binding only when all of them
 * are present.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.R;

public final class FileAttachmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final TextInputEditText attachmentUrl;

  @NonNull
  public final LinearLayout dealerInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputLayout txt001;

  @NonNull
  public final MaterialButton uploadImage;

  private FileAttachmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull TextInputEditText attachmentUrl,
      @NonNull LinearLayout dealerInfo, @NonNull TextView title, @NonNull TextInputLayout txt001,
      @NonNull MaterialButton uploadImage) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.attachmentUrl = attachmentUrl;
    this.dealerInfo = dealerInfo;
    this.title = title;
    this.txt001 = txt001;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while inflate still
    // returns the layout root, not the parent. The root is attached afterwards only if requested.
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.file_attachment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileAttachmentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first missing view. For
    // example, if addBtn is found but attachment_url is not, the throw reports attachment_url, and
    // the later views are never searched.
    missingId: {
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.attachment_url;
      TextInputEditText attachmentUrl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentUrl == null) {
        break missingId;
      }

      id = R.id.dealer_info;
      LinearLayout dealerInfo = ViewBindings.findChildViewById(rootView, id);
      if (dealerInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_001;
      TextInputLayout txt001 = ViewBindings.findChildViewById(rootView, id);
      if (txt001 == null) {
        break missingId;
      }

      id = R.id.upload_image;
      MaterialButton uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      return new FileAttachmentDialogBinding((LinearLayout) rootView, addBtn, attachmentUrl,
          dealerInfo, title, txt001, uploadImage);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
