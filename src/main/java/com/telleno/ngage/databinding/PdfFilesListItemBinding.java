/*
 * Gives typed access to the views of one pdf_files_list_item row: a delete image button, a file
 * name label, imageView3 and a material button named view, all under a card root. Inflating goes
 * through inflate, which forwards to bind. bind verifies that all four children exist before the
 * private constructor runs, otherwise it throws with the name of the absent id.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class PdfFilesListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a MaterialCardView, matching the cast in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialButton view;

  private PdfFilesListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton deleteButton, @NonNull TextView fileName, @NonNull ImageView imageView3,
      @NonNull MaterialButton view) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.fileName = fileName;
    this.imageView3 = imageView3;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfFilesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the result must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfFilesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the view; the
    // optional addView follows.
    View root = inflater.inflate(R.layout.pdf_files_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfFilesListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // The order is deleteButton, fileName, imageView3, view; if the first two are both missing,
    // the message names deleteButton only.
    missingId: {
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.view;
      MaterialButton view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every child is non-null here; the remaining failure is a root that is not a
      // MaterialCardView.
      return new PdfFilesListItemBinding((MaterialCardView) rootView, deleteButton, fileName,
          imageView3, view);
    }
    // Built only after a break, naming the id of the lookup that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
