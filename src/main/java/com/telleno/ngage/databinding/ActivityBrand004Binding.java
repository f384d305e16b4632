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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.R;

// The `ActivityBrand004Binding` class is a ViewBinding implementation for the `activity_brand004.xml` layout.
public final class ActivityBrand004Binding implements ViewBinding {

    // The root view of the layout, which is a LinearLayout in this case.
    @NonNull
    private final LinearLayout rootView;

    // Bindings to various views in the layout.
    @NonNull
    public final MaterialButton attachBtn;
    @NonNull
    public final ImageView back;
    @NonNull
    public final MaterialCardView bulkWhatsappHeader;
    @NonNull
    public final MaterialButton clear;
    @NonNull
    public final TextView conjuction;
    @NonNull
    public final MaterialButton createGroup;
    @NonNull
    public final RecyclerView groupsList;
    @NonNull
    public final ConstraintLayout layoutHeader;
    /**
     * If the view with this ID has another type, the assignment in bind throws ClassCastException,
     * not the missing-view NullPointerException.
     */
    @NonNull
    public final TextInputEditText messageInput;
    @NonNull
    public final MaterialButton send;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextInputEditText whatsappNo;

    // Private constructor to initialize the binding fields.
    private ActivityBrand004Binding(@NonNull LinearLayout rootView,
                                    @NonNull MaterialButton attachBtn,
                                    @NonNull ImageView back,
                                    @NonNull MaterialCardView bulkWhatsappHeader,
                                    @NonNull MaterialButton clear,
                                    @NonNull TextView conjuction,
                                    @NonNull MaterialButton createGroup,
                                    @NonNull RecyclerView groupsList,
                                    @NonNull ConstraintLayout layoutHeader,
                                    @NonNull TextInputEditText messageInput,
                                    @NonNull MaterialButton send,
                                    @NonNull TextView textView,
                                    @NonNull TextInputEditText whatsappNo) {
        // The constructor is private, so instances come only from bind, and each final field is
        // set exactly once here.
        this.rootView = rootView;
        this.attachBtn = attachBtn;
        this.back = back;
        this.bulkWhatsappHeader = bulkWhatsappHeader;
        this.clear = clear;
        this.conjuction = conjuction;
        this.createGroup = createGroup;
        this.groupsList = groupsList;
        this.layoutHeader = layoutHeader;
        this.messageInput = messageInput;
        this.send = send;
        this.textView = textView;
        this.whatsappNo = whatsappNo;
    }

    // Method to retrieve the root view.
    @Override
    public @NonNull
    LinearLayout getRoot() {
        // Every call returns the same LinearLayout instance that bind received.
        return rootView;
    }

    // Method to inflate the layout and create a binding instance.
    @NonNull
    public static ActivityBrand004Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    // Method to inflate the layout and create a binding instance with a parent view.
    @NonNull
    public static ActivityBrand004Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching even when a parent is given, so the parent only
        // supplies LayoutParams for the root. Attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_brand004, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a lookup fails here, the root has already been added to the parent.
        return bind(root);
    }

    // Method to find and bind the views from the layout.
    @NonNull
    public static ActivityBrand004Binding bind(@NonNull View rootView) {
        // The body of this method is generated in order to find the views by their IDs from the inflated layout.
        int id;

        // Find and bind attachBtn
        id = R.id.attach_btn;
        // Lookups search every descendant of rootView and stop at the first missing ID. That ID's
        // full resource name goes into the NullPointerException.
        MaterialButton attachBtn = ViewBindings.findChildViewById(rootView, id);
        if (attachBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind back
        id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind bulkWhatsappHeader
        id = R.id.bulk_whatsapp_header;
        MaterialCardView bulkWhatsappHeader = ViewBindings.findChildViewById(rootView, id);
        if (bulkWhatsappHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind clear
        id = R.id.clear;
        MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
        if (clear == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind conjuction
        id = R.id.conjuction;
        TextView conjuction = ViewBindings.findChildViewById(rootView, id);
        if (conjuction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind createGroup
        id = R.id.create_group;
        MaterialButton createGroup = ViewBindings.findChildViewById(rootView, id);
        if (createGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind groupsList
        id = R.id.groups_list;
        RecyclerView groupsList = ViewBindings.findChildViewById(rootView, id);
        if (groupsList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind layoutHeader
        id = R.id.layout_header;
        ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
        if (layoutHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind messageInput
        id = R.id.message_input;
        TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
        if (messageInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind send
        id = R.id.send;
        MaterialButton send = ViewBindings.findChildViewById(rootView, id);
        if (send == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind textView
        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Find and bind whatsappNo
        id = R.id.whatsapp_no;
        // This is the last required lookup. Only after it succeeds is rootView cast to
        // LinearLayout, so a root of another type fails with ClassCastException rather than a
        // missing-view error.
        TextInputEditText whatsappNo = ViewBindings.findChildViewById(rootView, id);
        if (whatsappNo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Create and return an instance of the binding class.
        return new ActivityBrand004Binding((LinearLayout) rootView, attachBtn, back, bulkWhatsappHeader, clear, conjuction,
                createGroup, groupsList, layoutHeader, messageInput, send, textView, whatsappNo);
    }
}
