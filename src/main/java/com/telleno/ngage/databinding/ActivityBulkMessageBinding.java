/*
 * Holds typed references to every required view of the activity_bulk_message layout, under a
 * LinearLayout root. The inflate overloads create the view tree and delegate to bind, which can
 * also wrap a root that is already inflated. bind looks up nineteen children one at a time in a
 * fixed order, takes the root itself as main, and hands all of them to the private constructor.
 * All lookups are direct, with no nested bindings. Any absent view makes bind throw, so every
 * instance has every field set and non-null.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.R;

public final class ActivityBulkMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton attachMultimedia;

  @NonNull
  public final RoundedImageView attachmentLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialCardView brandSmsTxtBulkHeader;

  @NonNull
  public final MaterialButton clearMessage;

  @NonNull
  public final MaterialButton importMessage;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * The root LinearLayout itself, taken by casting in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * A ScrollView child found by the main_layout ID, separate from main, which is the root.
   */
  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final MaterialButton removeAttachment;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialCardView whatsappGroupCreate;

  @NonNull
  public final MaterialCardView whatsappGroupView;

  @NonNull
  public final RecyclerView whatsappGroupsView;

  @NonNull
  public final LinearLayout whatsappListsGroup;

  @NonNull
  public final TextInputEditText whatsappNo;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityBulkMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton attachMultimedia, @NonNull RoundedImageView attachmentLogo,
      @NonNull ImageView back, @NonNull MaterialCardView brandSmsTxtBulkHeader,
      @NonNull MaterialButton clearMessage, @NonNull MaterialButton importMessage,
      @NonNull ConstraintLayout layoutHeader, @NonNull LinearLayout main,
      @NonNull ScrollView mainLayout, @NonNull TextInputEditText messageInput,
      @NonNull MaterialButton removeAttachment, @NonNull EditText searchView,
      @NonNull MaterialButton send, @NonNull LinearLayout subLayout, @NonNull TextView textView,
      @NonNull MaterialCardView whatsappGroupCreate,
      @NonNull MaterialCardView whatsappGroupView, @NonNull RecyclerView whatsappGroupsView,
      @NonNull LinearLayout whatsappListsGroup, @NonNull TextInputEditText whatsappNo) {
    this.rootView = rootView;
    this.attachMultimedia = attachMultimedia;
    this.attachmentLogo = attachmentLogo;
    this.back = back;
    this.brandSmsTxtBulkHeader = brandSmsTxtBulkHeader;
    this.clearMessage = clearMessage;
    this.importMessage = importMessage;
    this.layoutHeader = layoutHeader;
    this.main = main;
    this.mainLayout = mainLayout;
    this.messageInput = messageInput;
    this.removeAttachment = removeAttachment;
    this.searchView = searchView;
    this.send = send;
    this.subLayout = subLayout;
    this.textView = textView;
    this.whatsappGroupCreate = whatsappGroupCreate;
    this.whatsappGroupView = whatsappGroupView;
    this.whatsappGroupsView = whatsappGroupsView;
    this.whatsappListsGroup = whatsappListsGroup;
    this.whatsappNo = whatsappNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the layout's root are not turned into layout
    // params. The caller must set params when placing the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns this layout's root and not the
    // parent. The parent is still used to build layout params. When attachToParent is true the
    // root is added by hand, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_bulk_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkMessageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break leaves the failing ID here for the message below.
    // For example, if the first eighteen lookups succeed and whatsapp_no is missing, the exception
    // names whatsapp_no.
    int id;
    missingId: {
      id = R.id.attach_multimedia;
      // findChildViewById searches the root's descendants and returns the view as the variable's
      // type. A view with this ID but of another class would fail here with ClassCastException,
      // not with the missing-view message.
      MaterialButton attachMultimedia = ViewBindings.findChildViewById(rootView, id);
      if (attachMultimedia == null) {
        break missingId;
      }

      id = R.id.attachment_logo;
      RoundedImageView attachmentLogo = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLogo == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.brand_sms_txt_bulk_header;
      MaterialCardView brandSmsTxtBulkHeader = ViewBindings.findChildViewById(rootView, id);
      if (brandSmsTxtBulkHeader == null) {
        break missingId;
      }

      id = R.id.clear_message;
      MaterialButton clearMessage = ViewBindings.findChildViewById(rootView, id);
      if (clearMessage == null) {
        break missingId;
      }

      id = R.id.import_message;
      MaterialButton importMessage = ViewBindings.findChildViewById(rootView, id);
      if (importMessage == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // An unchecked cast of the root. It needs no null check, since the root is the argument
      // itself.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.main_layout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message_input;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.remove_attachment;
      MaterialButton removeAttachment = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachment == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sub_layout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.whatsapp_group_create;
      MaterialCardView whatsappGroupCreate = ViewBindings.findChildViewById(rootView, id);
      if (whatsappGroupCreate == null) {
        break missingId;
      }

      id = R.id.whatsapp_group_view;
      MaterialCardView whatsappGroupView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappGroupView == null) {
        break missingId;
      }

      id = R.id.whatsapp_groups_view;
      RecyclerView whatsappGroupsView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappGroupsView == null) {
        break missingId;
      }

      id = R.id.whatsapp_lists_group;
      LinearLayout whatsappListsGroup = ViewBindings.findChildViewById(rootView, id);
      if (whatsappListsGroup == null) {
        break missingId;
      }

      id = R.id.whatsapp_no;
      TextInputEditText whatsappNo = ViewBindings.findChildViewById(rootView, id);
      if (whatsappNo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root appears twice: once as rootView and
      // once as main.
      return new ActivityBulkMessageBinding((LinearLayout) rootView, attachMultimedia,
          attachmentLogo, back, brandSmsTxtBulkHeader, clearMessage, importMessage, layoutHeader,
          main, mainLayout, messageInput, removeAttachment, searchView, send, subLayout, textView,
          whatsappGroupCreate, whatsappGroupView, whatsappGroupsView, whatsappListsGroup,
          whatsappNo);
    }
    // Reached only by a break, so id always holds the failed lookup's ID, resolved here to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
