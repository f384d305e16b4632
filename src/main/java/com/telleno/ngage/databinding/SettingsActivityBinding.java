/*
 * Maps the views of the settings_activity layout onto typed final fields, so callers reach them
 * without repeated findViewById lookups and casts. Both inflate overloads build the view tree from
 * R.layout.settings_activity and pass its root to bind. bind looks up each required descendant by
 * R.id and checks it for null, and only then calls the private constructor, so every field of a
 * returned instance refers to a real view. The first lookup that comes back null stops bind at
 * once and becomes a NullPointerException naming that ID; the lookups after it never run. The
 * instance holds no other state, and getRoot returns the same LinearLayout that was bound.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.R;

/**
 * Immutable holder: every view field is final and set once in the private constructor, and the
 * class registers no listeners, adapters or state of its own.
 */
public final class SettingsActivityBinding implements ViewBinding {
    /**
     * The layout root, typed as LinearLayout because bind casts the view it receives to that type;
     * it is reachable from outside only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the descendant that bind found under the R.id read in its matching
     * step, add_mini_website_link_btn for this one. The declared type is what bind's assignment
     * casts to, so a layout that gives that ID to a different view class fails with
     * ClassCastException instead of being reported as missing.
     */
    @NonNull
    public final MaterialSwitch addMiniWebsiteLinkBtn;

    /**
     * Bound under R.id.back as an ImageView; this class attaches no click handling, so any
     * reaction to it is wired by the caller.
     */
    @NonNull
    public final ImageView back;

    /**
     * brandSmsServiceEnableBtn, randomMsgServiceBtn and repeatModeEnableBtn are MaterialSwitch
     * toggles; their checked state is whatever the layout declares until a caller changes or
     * restores it.
     */
    @NonNull
    public final MaterialSwitch brandSmsServiceEnableBtn;

    /**
     * defaultMessagesView, messagesView and randomMessagesView are the RecyclerView fields; this
     * class sets no adapter or layout manager on any of them, so that setup belongs to the caller
     * or the layout resource.
     */
    @NonNull
    public final RecyclerView defaultMessagesView;

    /**
     * dialCallMCV, missedCallMCV and receiveCallMCV are MaterialCardView fields whose resource IDs
     * keep the field names unchanged, while most other IDs here use underscores.
     */
    @NonNull
    public final MaterialCardView dialCallMCV;

    @NonNull
    public final ImageButton incomingAttachment;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final RecyclerView messagesView;

    @NonNull
    public final ImageButton missedAttachment;

    @NonNull
    public final MaterialCardView missedCallMCV;

    @NonNull
    public final ImageButton outgoingAttachment;

    /**
     * progressBar is bound in whatever visibility the layout gives it; nothing in this class shows
     * or hides it.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView randomMessagesTitle;

    @NonNull
    public final RecyclerView randomMessagesView;

    @NonNull
    public final MaterialSwitch randomMsgServiceBtn;

    /**
     * randomWhatsappContent, settingsContent, smsContent and whatsappContent are the
     * NestedScrollView panes; deciding which one is visible is left entirely to callers.
     */
    @NonNull
    public final NestedScrollView randomWhatsappContent;

    @NonNull
    public final MaterialButton randomWhatsappMessageBtn;

    @NonNull
    public final MaterialCardView receiveCallMCV;

    @NonNull
    public final MaterialSwitch repeatModeEnableBtn;

    /**
     * sendingOptBoth, sendingOptSms and sendingOptWhats are three independent MaterialSwitch
     * views, not members of a RadioGroup, so nothing here keeps them mutually exclusive;
     * one-of-three behaviour has to come from caller listeners.
     */
    @NonNull
    public final MaterialSwitch sendingOptBoth;

    @NonNull
    public final MaterialSwitch sendingOptSms;

    @NonNull
    public final MaterialSwitch sendingOptWhats;

    /**
     * settings is a LinearLayout found by its own lookup, separate from the private root field
     * even though both have the same type.
     */
    @NonNull
    public final LinearLayout settings;

    @NonNull
    public final NestedScrollView settingsContent;

    /**
     * settingsTabLayout is the TabLayout, and tabRandomWhatsapp, tabSettings and tabSms are bound
     * separately as TabItem views; this class links no tab selection to any content pane.
     */
    @NonNull
    public final TabLayout settingsTabLayout;

    /**
     * Start of the sms field set. The wa set from waAddCustomizeMessage onward has the same shape
     * and order: card, footer link and submit, then switch, clear, import, input box and save for
     * incoming, missed and outgoing, then name layout and wishes Spinner. The two sets therefore
     * line up field for field.
     */
    @NonNull
    public final MaterialCardView smsAddCustomizeMessage;

    @NonNull
    public final NestedScrollView smsContent;

    /**
     * smsFooterLink is a TextInputEditText; its content is read through getText(), which returns
     * an Editable that may be empty.
     */
    @NonNull
    public final TextInputEditText smsFooterLink;

    @NonNull
    public final MaterialButton smsFooterSubmit;

    /**
     * smsIncomingCallBtn, smsMissedCallBtn and smsOutgoingCallBtn are MaterialSwitch toggles, and
     * each one is followed by its own clear, import, input box and save controls of the same
     * types.
     */
    @NonNull
    public final MaterialSwitch smsIncomingCallBtn;

    @NonNull
    public final MaterialButton smsIncomingClear;

    @NonNull
    public final MaterialButton smsIncomingImport;

    @NonNull
    public final TextInputEditText smsIncomingInputBox;

    @NonNull
    public final MaterialButton smsIncomingSave;

    @NonNull
    public final MaterialSwitch smsMissedCallBtn;

    @NonNull
    public final MaterialButton smsMissedClear;

    @NonNull
    public final MaterialButton smsMissedImport;

    @NonNull
    public final TextInputEditText smsMissedInputBox;

    @NonNull
    public final MaterialButton smsMissedSave;

    /**
     * Typed as TextInputLayout, so the error, hint and helper text APIs of that class are
     * available directly on this field.
     */
    @NonNull
    public final TextInputLayout smsNameLayout;

    @NonNull
    public final MaterialSwitch smsOutgoingCallBtn;

    @NonNull
    public final MaterialButton smsOutgoingClear;

    @NonNull
    public final MaterialButton smsOutgoingImport;

    @NonNull
    public final TextInputEditText smsOutgoingInputBox;

    @NonNull
    public final MaterialButton smsOutgoingSave;

    /**
     * smsWishesSelector is a Spinner with no adapter set here; getSelectedItem returns null until
     * entries are supplied.
     */
    @NonNull
    public final Spinner smsWishesSelector;

    @NonNull
    public final TabItem tabRandomWhatsapp;

    @NonNull
    public final TabItem tabSettings;

    @NonNull
    public final TabItem tabSms;

    /**
     * textView keeps the plain R.id.textView name, but it is still a required lookup, so removing
     * that view from the layout makes bind throw.
     */
    @NonNull
    public final TextView textView;

    /**
     * First field of the wa set, which mirrors the sms fields above with the same types in the
     * same order.
     */
    @NonNull
    public final MaterialCardView waAddCustomizeMessage;

    @NonNull
    public final TextInputEditText waFooterLink;

    @NonNull
    public final MaterialButton waFooterSubmit;

    @NonNull
    public final MaterialSwitch waIncomingCallBtn;

    @NonNull
    public final MaterialButton waIncomingClear;

    @NonNull
    public final MaterialButton waIncomingImport;

    @NonNull
    public final TextInputEditText waIncomingInputBox;

    @NonNull
    public final MaterialButton waIncomingSave;

    @NonNull
    public final MaterialSwitch waMissedCallBtn;

    @NonNull
    public final MaterialButton waMissedClear;

    @NonNull
    public final MaterialButton waMissedImport;

    @NonNull
    public final TextInputEditText waMissedInputBox;

    @NonNull
    public final MaterialButton waMissedSave;

    @NonNull
    public final TextInputLayout waNameLayout;

    @NonNull
    public final MaterialSwitch waOutgoingCallBtn;

    @NonNull
    public final MaterialButton waOutgoingClear;

    @NonNull
    public final MaterialButton waOutgoingImport;

    @NonNull
    public final TextInputEditText waOutgoingInputBox;

    @NonNull
    public final MaterialButton waOutgoingSave;

    /**
     * waWishesSelector is, like smsWishesSelector, a Spinner that gets no adapter from this class.
     */
    @NonNull
    public final Spinner waWishesSelector;

    /**
     * whatsapp1 and whatsapp2 are RadioButtons and whatsappSendingOpt is a RadioGroup; a
     * RadioGroup enforces single selection only among buttons that are its direct children, which
     * this class does not check.
     */
    @NonNull
    public final RadioButton whatsapp1;

    @NonNull
    public final RadioButton whatsapp2;

    /**
     * whatsappArea is one more LinearLayout container, distinct from both settings and the root.
     */
    @NonNull
    public final LinearLayout whatsappArea;

    @NonNull
    public final NestedScrollView whatsappContent;

    @NonNull
    public final RadioGroup whatsappSendingOpt;

    private SettingsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialSwitch addMiniWebsiteLinkBtn, @NonNull ImageView back,
            @NonNull MaterialSwitch brandSmsServiceEnableBtn,
            @NonNull RecyclerView defaultMessagesView, @NonNull MaterialCardView dialCallMCV,
            @NonNull ImageButton incomingAttachment, @NonNull ConstraintLayout layoutHeader,
            @NonNull RecyclerView messagesView, @NonNull ImageButton missedAttachment,
            @NonNull MaterialCardView missedCallMCV, @NonNull ImageButton outgoingAttachment,
            @NonNull ProgressBar progressBar, @NonNull TextView randomMessagesTitle,
            @NonNull RecyclerView randomMessagesView, @NonNull MaterialSwitch randomMsgServiceBtn,
            @NonNull NestedScrollView randomWhatsappContent,
            @NonNull MaterialButton randomWhatsappMessageBtn,
            @NonNull MaterialCardView receiveCallMCV, @NonNull MaterialSwitch repeatModeEnableBtn,
            @NonNull MaterialSwitch sendingOptBoth, @NonNull MaterialSwitch sendingOptSms,
            @NonNull MaterialSwitch sendingOptWhats, @NonNull LinearLayout settings,
            @NonNull NestedScrollView settingsContent, @NonNull TabLayout settingsTabLayout,
            @NonNull MaterialCardView smsAddCustomizeMessage, @NonNull NestedScrollView smsContent,
            @NonNull TextInputEditText smsFooterLink, @NonNull MaterialButton smsFooterSubmit,
            @NonNull MaterialSwitch smsIncomingCallBtn, @NonNull MaterialButton smsIncomingClear,
            @NonNull MaterialButton smsIncomingImport,
            @NonNull TextInputEditText smsIncomingInputBox, @NonNull MaterialButton smsIncomingSave,
            @NonNull MaterialSwitch smsMissedCallBtn, @NonNull MaterialButton smsMissedClear,
            @NonNull MaterialButton smsMissedImport,
            @NonNull TextInputEditText smsMissedInputBox, @NonNull MaterialButton smsMissedSave,
            @NonNull TextInputLayout smsNameLayout, @NonNull MaterialSwitch smsOutgoingCallBtn,
            @NonNull MaterialButton smsOutgoingClear, @NonNull MaterialButton smsOutgoingImport,
            @NonNull TextInputEditText smsOutgoingInputBox, @NonNull MaterialButton smsOutgoingSave,
            @NonNull Spinner smsWishesSelector, @NonNull TabItem tabRandomWhatsapp,
            @NonNull TabItem tabSettings, @NonNull TabItem tabSms, @NonNull TextView textView,
            @NonNull MaterialCardView waAddCustomizeMessage,
            @NonNull TextInputEditText waFooterLink, @NonNull MaterialButton waFooterSubmit,
            @NonNull MaterialSwitch waIncomingCallBtn, @NonNull MaterialButton waIncomingClear,
            @NonNull MaterialButton waIncomingImport,
            @NonNull TextInputEditText waIncomingInputBox, @NonNull MaterialButton waIncomingSave,
            @NonNull MaterialSwitch waMissedCallBtn, @NonNull MaterialButton waMissedClear,
            @NonNull MaterialButton waMissedImport, @NonNull TextInputEditText waMissedInputBox,
            @NonNull MaterialButton waMissedSave, @NonNull TextInputLayout waNameLayout,
            @NonNull MaterialSwitch waOutgoingCallBtn, @NonNull MaterialButton waOutgoingClear,
            @NonNull MaterialButton waOutgoingImport,
            @NonNull TextInputEditText waOutgoingInputBox, @NonNull MaterialButton waOutgoingSave,
            @NonNull Spinner waWishesSelector, @NonNull RadioButton whatsapp1,
            @NonNull RadioButton whatsapp2, @NonNull LinearLayout whatsappArea,
            @NonNull NestedScrollView whatsappContent,
            @NonNull RadioGroup whatsappSendingOpt) {
        // Plain stores with no validation; each field aliases a live view inside the inflated
        // tree, so the binding keeps those views reachable for as long as the binding itself is
        // referenced.
        this.rootView = rootView;
        this.addMiniWebsiteLinkBtn = addMiniWebsiteLinkBtn;
        this.back = back;
        this.brandSmsServiceEnableBtn = brandSmsServiceEnableBtn;
        this.defaultMessagesView = defaultMessagesView;
        this.dialCallMCV = dialCallMCV;
        this.incomingAttachment = incomingAttachment;
        this.layoutHeader = layoutHeader;
        this.messagesView = messagesView;
        this.missedAttachment = missedAttachment;
        this.missedCallMCV = missedCallMCV;
        this.outgoingAttachment = outgoingAttachment;
        this.progressBar = progressBar;
        this.randomMessagesTitle = randomMessagesTitle;
        this.randomMessagesView = randomMessagesView;
        this.randomMsgServiceBtn = randomMsgServiceBtn;
        this.randomWhatsappContent = randomWhatsappContent;
        this.randomWhatsappMessageBtn = randomWhatsappMessageBtn;
        this.receiveCallMCV = receiveCallMCV;
        this.repeatModeEnableBtn = repeatModeEnableBtn;
        this.sendingOptBoth = sendingOptBoth;
        this.sendingOptSms = sendingOptSms;
        this.sendingOptWhats = sendingOptWhats;
        this.settings = settings;
        this.settingsContent = settingsContent;
        this.settingsTabLayout = settingsTabLayout;
        this.smsAddCustomizeMessage = smsAddCustomizeMessage;
        this.smsContent = smsContent;
        this.smsFooterLink = smsFooterLink;
        this.smsFooterSubmit = smsFooterSubmit;
        this.smsIncomingCallBtn = smsIncomingCallBtn;
        this.smsIncomingClear = smsIncomingClear;
        this.smsIncomingImport = smsIncomingImport;
        this.smsIncomingInputBox = smsIncomingInputBox;
        this.smsIncomingSave = smsIncomingSave;
        this.smsMissedCallBtn = smsMissedCallBtn;
        this.smsMissedClear = smsMissedClear;
        this.smsMissedImport = smsMissedImport;
        this.smsMissedInputBox = smsMissedInputBox;
        this.smsMissedSave = smsMissedSave;
        this.smsNameLayout = smsNameLayout;
        this.smsOutgoingCallBtn = smsOutgoingCallBtn;
        this.smsOutgoingClear = smsOutgoingClear;
        this.smsOutgoingImport = smsOutgoingImport;
        this.smsOutgoingInputBox = smsOutgoingInputBox;
        this.smsOutgoingSave = smsOutgoingSave;
        this.smsWishesSelector = smsWishesSelector;
        this.tabRandomWhatsapp = tabRandomWhatsapp;
        this.tabSettings = tabSettings;
        this.tabSms = tabSms;
        this.textView = textView;
        this.waAddCustomizeMessage = waAddCustomizeMessage;
        this.waFooterLink = waFooterLink;
        this.waFooterSubmit = waFooterSubmit;
        this.waIncomingCallBtn = waIncomingCallBtn;
        this.waIncomingClear = waIncomingClear;
        this.waIncomingImport = waIncomingImport;
        this.waIncomingInputBox = waIncomingInputBox;
        this.waIncomingSave = waIncomingSave;
        this.waMissedCallBtn = waMissedCallBtn;
        this.waMissedClear = waMissedClear;
        this.waMissedImport = waMissedImport;
        this.waMissedInputBox = waMissedInputBox;
        this.waMissedSave = waMissedSave;
        this.waNameLayout = waNameLayout;
        this.waOutgoingCallBtn = waOutgoingCallBtn;
        this.waOutgoingClear = waOutgoingClear;
        this.waOutgoingImport = waOutgoingImport;
        this.waOutgoingInputBox = waOutgoingInputBox;
        this.waOutgoingSave = waOutgoingSave;
        this.waWishesSelector = waWishesSelector;
        this.whatsapp1 = whatsapp1;
        this.whatsapp2 = whatsapp2;
        this.whatsappArea = whatsappArea;
        this.whatsappContent = whatsappContent;
        this.whatsappSendingOpt = whatsappSendingOpt;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, matching the cast in bind, and
     * returns the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater has nothing to
     * build LayoutParams from, so the root's layout_ attributes are dropped and the returned root
     * is left unattached for the caller to place.
     */
    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. A non-null parent still supplies
        // LayoutParams for the root, and the call returns the inflated root itself rather than the
        // parent, which LayoutInflater would return when attaching, so bind gets the right view.
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        // The root is added as the parent's last child with the LayoutParams set during inflation;
        // this happens before bind, so if bind then throws, the view is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing ID surfaces from here as the NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Accepts a root from any source, such as a view inflated elsewhere. The root must be a
     * LinearLayout and must contain every ID listed below, and the checks run in a fixed order and
     * stop at the first failure.
     */
    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block: every failed check breaks to the code after its closing brace, so
        // reaching the return means all lookups succeeded. The String local named missingId
        // further down is a separate name from this label.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the ID that
            // failed. For example, if add_mini_website_link_btn exists but back does not, id
            // becomes R.id.back, that lookup returns null, and the break leaves id at R.id.back
            // for the error message.
            id = R.id.add_mini_website_link_btn;
            // ViewBindings.findChildViewById searches rootView's descendants and returns null when
            // none has the ID; the generic result is cast to MaterialSwitch by this assignment.
            MaterialSwitch addMiniWebsiteLinkBtn = ViewBindings.findChildViewById(rootView, id);
            if (addMiniWebsiteLinkBtn == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.brand_sms_service_enable_btn;
            MaterialSwitch brandSmsServiceEnableBtn = ViewBindings.findChildViewById(rootView, id);
            if (brandSmsServiceEnableBtn == null) {
                break missingId;
            }

            id = R.id.default_messages_view;
            RecyclerView defaultMessagesView = ViewBindings.findChildViewById(rootView, id);
            if (defaultMessagesView == null) {
                break missingId;
            }

            id = R.id.dialCallMCV;
            MaterialCardView dialCallMCV = ViewBindings.findChildViewById(rootView, id);
            if (dialCallMCV == null) {
                break missingId;
            }

            id = R.id.incoming_attachment;
            ImageButton incomingAttachment = ViewBindings.findChildViewById(rootView, id);
            if (incomingAttachment == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.messages_view;
            RecyclerView messagesView = ViewBindings.findChildViewById(rootView, id);
            if (messagesView == null) {
                break missingId;
            }

            id = R.id.missed_attachment;
            ImageButton missedAttachment = ViewBindings.findChildViewById(rootView, id);
            if (missedAttachment == null) {
                break missingId;
            }

            id = R.id.missedCallMCV;
            MaterialCardView missedCallMCV = ViewBindings.findChildViewById(rootView, id);
            if (missedCallMCV == null) {
                break missingId;
            }

            id = R.id.outgoing_attachment;
            ImageButton outgoingAttachment = ViewBindings.findChildViewById(rootView, id);
            if (outgoingAttachment == null) {
                break missingId;
            }

            // R.id.progressBar is a compile-time constant, so renaming that ID in the layout
            // without updating this line stops the build instead of failing at run time.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.random_messages_title;
            TextView randomMessagesTitle = ViewBindings.findChildViewById(rootView, id);
            if (randomMessagesTitle == null) {
                break missingId;
            }

            id = R.id.random_messages_view;
            RecyclerView randomMessagesView = ViewBindings.findChildViewById(rootView, id);
            if (randomMessagesView == null) {
                break missingId;
            }

            id = R.id.random_msg_service_btn;
            MaterialSwitch randomMsgServiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (randomMsgServiceBtn == null) {
                break missingId;
            }

            id = R.id.random_whatsapp_content;
            NestedScrollView randomWhatsappContent = ViewBindings.findChildViewById(rootView, id);
            if (randomWhatsappContent == null) {
                break missingId;
            }

            id = R.id.random_whatsapp_message_btn;
            MaterialButton randomWhatsappMessageBtn = ViewBindings.findChildViewById(rootView, id);
            if (randomWhatsappMessageBtn == null) {
                break missingId;
            }

            id = R.id.receiveCallMCV;
            MaterialCardView receiveCallMCV = ViewBindings.findChildViewById(rootView, id);
            if (receiveCallMCV == null) {
                break missingId;
            }

            id = R.id.repeat_mode_enable_btn;
            MaterialSwitch repeatModeEnableBtn = ViewBindings.findChildViewById(rootView, id);
            if (repeatModeEnableBtn == null) {
                break missingId;
            }

            // The three sending_opt lookups run in the order both, sms, whats, so if both and
            // whats are absent, only both is reported.
            id = R.id.sending_opt_both;
            MaterialSwitch sendingOptBoth = ViewBindings.findChildViewById(rootView, id);
            if (sendingOptBoth == null) {
                break missingId;
            }

            id = R.id.sending_opt_sms;
            MaterialSwitch sendingOptSms = ViewBindings.findChildViewById(rootView, id);
            if (sendingOptSms == null) {
                break missingId;
            }

            id = R.id.sending_opt_whats;
            MaterialSwitch sendingOptWhats = ViewBindings.findChildViewById(rootView, id);
            if (sendingOptWhats == null) {
                break missingId;
            }

            // This lookup for R.id.settings is independent of the root cast: a LinearLayout with
            // that ID must exist among rootView's descendants.
            id = R.id.settings;
            LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.settings_content;
            NestedScrollView settingsContent = ViewBindings.findChildViewById(rootView, id);
            if (settingsContent == null) {
                break missingId;
            }

            id = R.id.settings_tab_layout;
            TabLayout settingsTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsTabLayout == null) {
                break missingId;
            }

            id = R.id.sms_add_customize_message;
            MaterialCardView smsAddCustomizeMessage = ViewBindings.findChildViewById(rootView, id);
            if (smsAddCustomizeMessage == null) {
                break missingId;
            }

            id = R.id.sms_content;
            NestedScrollView smsContent = ViewBindings.findChildViewById(rootView, id);
            if (smsContent == null) {
                break missingId;
            }

            id = R.id.sms_footer_link;
            TextInputEditText smsFooterLink = ViewBindings.findChildViewById(rootView, id);
            if (smsFooterLink == null) {
                break missingId;
            }

            // The ID sms_footerSubmit mixes underscore and camel case, and the R.id constant must
            // match that spelling exactly.
            id = R.id.sms_footerSubmit;
            MaterialButton smsFooterSubmit = ViewBindings.findChildViewById(rootView, id);
            if (smsFooterSubmit == null) {
                break missingId;
            }

            id = R.id.sms_incoming_call_btn;
            MaterialSwitch smsIncomingCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (smsIncomingCallBtn == null) {
                break missingId;
            }

            id = R.id.sms_incoming_clear;
            MaterialButton smsIncomingClear = ViewBindings.findChildViewById(rootView, id);
            if (smsIncomingClear == null) {
                break missingId;
            }

            id = R.id.sms_incoming_import;
            MaterialButton smsIncomingImport = ViewBindings.findChildViewById(rootView, id);
            if (smsIncomingImport == null) {
                break missingId;
            }

            // Input boxes are checked between their import and save buttons, so a layout missing
            // both sms_incoming_inputBox and sms_incoming_save reports the input box.
            id = R.id.sms_incoming_inputBox;
            TextInputEditText smsIncomingInputBox = ViewBindings.findChildViewById(rootView, id);
            if (smsIncomingInputBox == null) {
                break missingId;
            }

            id = R.id.sms_incoming_save;
            MaterialButton smsIncomingSave = ViewBindings.findChildViewById(rootView, id);
            if (smsIncomingSave == null) {
                break missingId;
            }

            id = R.id.sms_missed_call_btn;
            MaterialSwitch smsMissedCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (smsMissedCallBtn == null) {
                break missingId;
            }

            id = R.id.sms_missed_clear;
            MaterialButton smsMissedClear = ViewBindings.findChildViewById(rootView, id);
            if (smsMissedClear == null) {
                break missingId;
            }

            id = R.id.sms_missed_import;
            MaterialButton smsMissedImport = ViewBindings.findChildViewById(rootView, id);
            if (smsMissedImport == null) {
                break missingId;
            }

            id = R.id.sms_missed_inputBox;
            TextInputEditText smsMissedInputBox = ViewBindings.findChildViewById(rootView, id);
            if (smsMissedInputBox == null) {
                break missingId;
            }

            id = R.id.sms_missed_save;
            MaterialButton smsMissedSave = ViewBindings.findChildViewById(rootView, id);
            if (smsMissedSave == null) {
                break missingId;
            }

            id = R.id.sms_nameLayout;
            TextInputLayout smsNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsNameLayout == null) {
                break missingId;
            }

            id = R.id.sms_outgoing_call_btn;
            MaterialSwitch smsOutgoingCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (smsOutgoingCallBtn == null) {
                break missingId;
            }

            id = R.id.sms_outgoing_clear;
            MaterialButton smsOutgoingClear = ViewBindings.findChildViewById(rootView, id);
            if (smsOutgoingClear == null) {
                break missingId;
            }

            id = R.id.sms_outgoing_import;
            MaterialButton smsOutgoingImport = ViewBindings.findChildViewById(rootView, id);
            if (smsOutgoingImport == null) {
                break missingId;
            }

            id = R.id.sms_outgoing_inputBox;
            TextInputEditText smsOutgoingInputBox = ViewBindings.findChildViewById(rootView, id);
            if (smsOutgoingInputBox == null) {
                break missingId;
            }

            id = R.id.sms_outgoing_save;
            MaterialButton smsOutgoingSave = ViewBindings.findChildViewById(rootView, id);
            if (smsOutgoingSave == null) {
                break missingId;
            }

            id = R.id.sms_wishesSelector;
            Spinner smsWishesSelector = ViewBindings.findChildViewById(rootView, id);
            if (smsWishesSelector == null) {
                break missingId;
            }

            id = R.id.tab_random_whatsapp;
            TabItem tabRandomWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (tabRandomWhatsapp == null) {
                break missingId;
            }

            id = R.id.tab_settings;
            TabItem tabSettings = ViewBindings.findChildViewById(rootView, id);
            if (tabSettings == null) {
                break missingId;
            }

            id = R.id.tab_sms;
            TabItem tabSms = ViewBindings.findChildViewById(rootView, id);
            if (tabSms == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // From here the wa lookups follow the same order as the sms ones, so a layout missing
            // both an sms view and a wa view reports the sms one, because the first null ends the
            // search.
            id = R.id.wa_add_customize_message;
            MaterialCardView waAddCustomizeMessage = ViewBindings.findChildViewById(rootView, id);
            if (waAddCustomizeMessage == null) {
                break missingId;
            }

            id = R.id.wa_footer_link;
            TextInputEditText waFooterLink = ViewBindings.findChildViewById(rootView, id);
            if (waFooterLink == null) {
                break missingId;
            }

            id = R.id.wa_footerSubmit;
            MaterialButton waFooterSubmit = ViewBindings.findChildViewById(rootView, id);
            if (waFooterSubmit == null) {
                break missingId;
            }

            id = R.id.wa_incoming_call_btn;
            MaterialSwitch waIncomingCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (waIncomingCallBtn == null) {
                break missingId;
            }

            id = R.id.wa_incoming_clear;
            MaterialButton waIncomingClear = ViewBindings.findChildViewById(rootView, id);
            if (waIncomingClear == null) {
                break missingId;
            }

            id = R.id.wa_incoming_import;
            MaterialButton waIncomingImport = ViewBindings.findChildViewById(rootView, id);
            if (waIncomingImport == null) {
                break missingId;
            }

            id = R.id.wa_incoming_inputBox;
            TextInputEditText waIncomingInputBox = ViewBindings.findChildViewById(rootView, id);
            if (waIncomingInputBox == null) {
                break missingId;
            }

            id = R.id.wa_incoming_save;
            MaterialButton waIncomingSave = ViewBindings.findChildViewById(rootView, id);
            if (waIncomingSave == null) {
                break missingId;
            }

            id = R.id.wa_missed_call_btn;
            MaterialSwitch waMissedCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (waMissedCallBtn == null) {
                break missingId;
            }

            id = R.id.wa_missed_clear;
            MaterialButton waMissedClear = ViewBindings.findChildViewById(rootView, id);
            if (waMissedClear == null) {
                break missingId;
            }

            id = R.id.wa_missed_import;
            MaterialButton waMissedImport = ViewBindings.findChildViewById(rootView, id);
            if (waMissedImport == null) {
                break missingId;
            }

            id = R.id.wa_missed_inputBox;
            TextInputEditText waMissedInputBox = ViewBindings.findChildViewById(rootView, id);
            if (waMissedInputBox == null) {
                break missingId;
            }

            id = R.id.wa_missed_save;
            MaterialButton waMissedSave = ViewBindings.findChildViewById(rootView, id);
            if (waMissedSave == null) {
                break missingId;
            }

            // wa_nameLayout, like sms_nameLayout, must resolve to a TextInputLayout; any other
            // view class under this ID fails at this assignment with ClassCastException.
            id = R.id.wa_nameLayout;
            TextInputLayout waNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (waNameLayout == null) {
                break missingId;
            }

            id = R.id.wa_outgoing_call_btn;
            MaterialSwitch waOutgoingCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (waOutgoingCallBtn == null) {
                break missingId;
            }

            id = R.id.wa_outgoing_clear;
            MaterialButton waOutgoingClear = ViewBindings.findChildViewById(rootView, id);
            if (waOutgoingClear == null) {
                break missingId;
            }

            id = R.id.wa_outgoing_import;
            MaterialButton waOutgoingImport = ViewBindings.findChildViewById(rootView, id);
            if (waOutgoingImport == null) {
                break missingId;
            }

            id = R.id.wa_outgoing_inputBox;
            TextInputEditText waOutgoingInputBox = ViewBindings.findChildViewById(rootView, id);
            if (waOutgoingInputBox == null) {
                break missingId;
            }

            id = R.id.wa_outgoing_save;
            MaterialButton waOutgoingSave = ViewBindings.findChildViewById(rootView, id);
            if (waOutgoingSave == null) {
                break missingId;
            }

            id = R.id.wa_wishesSelector;
            Spinner waWishesSelector = ViewBindings.findChildViewById(rootView, id);
            if (waWishesSelector == null) {
                break missingId;
            }

            // The IDs whatsapp_1 and whatsapp_2 keep an underscore before the digit, which the
            // field names drop.
            id = R.id.whatsapp_1;
            RadioButton whatsapp1 = ViewBindings.findChildViewById(rootView, id);
            if (whatsapp1 == null) {
                break missingId;
            }

            id = R.id.whatsapp_2;
            RadioButton whatsapp2 = ViewBindings.findChildViewById(rootView, id);
            if (whatsapp2 == null) {
                break missingId;
            }

            id = R.id.whatsapp_area;
            LinearLayout whatsappArea = ViewBindings.findChildViewById(rootView, id);
            if (whatsappArea == null) {
                break missingId;
            }

            id = R.id.whatsapp_content;
            NestedScrollView whatsappContent = ViewBindings.findChildViewById(rootView, id);
            if (whatsappContent == null) {
                break missingId;
            }

            // This is the last check; once it passes, every local handed to the constructor is
            // non-null.
            id = R.id.whatsapp_sending_opt;
            RadioGroup whatsappSendingOpt = ViewBindings.findChildViewById(rootView, id);
            if (whatsappSendingOpt == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all lookups pass, so a root of another
            // type that contains every ID throws ClassCastException here instead of the
            // NullPointerException below.
            return new SettingsActivityBinding((LinearLayout) rootView, addMiniWebsiteLinkBtn, back,
                    brandSmsServiceEnableBtn, defaultMessagesView, dialCallMCV, incomingAttachment,
                    layoutHeader, messagesView, missedAttachment, missedCallMCV, outgoingAttachment,
                    progressBar, randomMessagesTitle, randomMessagesView, randomMsgServiceBtn,
                    randomWhatsappContent, randomWhatsappMessageBtn, receiveCallMCV,
                    repeatModeEnableBtn, sendingOptBoth, sendingOptSms, sendingOptWhats, settings,
                    settingsContent, settingsTabLayout, smsAddCustomizeMessage, smsContent,
                    smsFooterLink, smsFooterSubmit, smsIncomingCallBtn, smsIncomingClear,
                    smsIncomingImport, smsIncomingInputBox, smsIncomingSave, smsMissedCallBtn,
                    smsMissedClear, smsMissedImport, smsMissedInputBox, smsMissedSave,
                    smsNameLayout, smsOutgoingCallBtn, smsOutgoingClear, smsOutgoingImport,
                    smsOutgoingInputBox, smsOutgoingSave, smsWishesSelector, tabRandomWhatsapp,
                    tabSettings, tabSms, textView, waAddCustomizeMessage, waFooterLink,
                    waFooterSubmit, waIncomingCallBtn, waIncomingClear, waIncomingImport,
                    waIncomingInputBox, waIncomingSave, waMissedCallBtn, waMissedClear,
                    waMissedImport, waMissedInputBox, waMissedSave, waNameLayout, waOutgoingCallBtn,
                    waOutgoingClear, waOutgoingImport, waOutgoingInputBox, waOutgoingSave,
                    waWishesSelector, whatsapp1, whatsapp2, whatsappArea, whatsappContent,
                    whatsappSendingOpt);
        }
        // Reached only through a break. getResourceName turns the int in id into a readable name
        // of the form package:id/entry, which ends in id/back in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout mismatch is reported as an unchecked NullPointerException, so callers that need
        // to recover must catch it around bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
