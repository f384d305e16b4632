/*
 * Hosts the settings screen for messages sent automatically after outgoing, incoming and missed
 * calls, by SMS and WA, with a settings tab, an SMS tab, a WA tab and a panel of stored chat
 * messages. Switches and save buttons write string values such as "enabled", "disabled" or message
 * text into the Smorix session. SyncSettings reads those keys back on each onStart to restore
 * switches, inputs, attachment previews and any message passed in through the launch intent.
 * Attachment buttons start a pick, crop, encode and upload chain through onActivityResult and
 * uploadAttachment, with the static attachment_type routing each result. The four NestedScrollView
 * panels are switched by setting their visibility from tab selection, back handling and the random
 * message views.
 */
package com.telleno.ngage.Settings;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.Adapters.CustomMessagesAdapter;
import com.telleno.ngage.Adapters.MessagesAdapter;
import com.telleno.ngage.Adapters.RandomMessagesAdapter;
import com.telleno.ngage.Import.ImportMessagesActivity;
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Services.BrandSMS_WhatsappService;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.Util.BrandSMS;
import com.telleno.ngage.Util.LocaleHelper;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields fall into three groups: the storage handles (session, storage, database), view references
 * looked up once in onCreate, and list buffers that the Get* methods refill before adapters are
 * built from them.
 */
public class Brand_activitySettings extends AppCompatActivity {
    KntStorage storage;
    Smorix session;
    Chats database;
    MessagesAdapter messagesAdapter;
    CustomMessagesAdapter defaultAdapter;
    RecyclerView messagesRecyclerView, defaultMessagesView, randomMessagesView;
    NestedScrollView settingsContent, smsContent, whatsappContent, randomWhatsappContent;
    TabLayout settingsTabLayout;
    Snackbar snackbar;
    View content;
    /**
     * These are parallel lists: index i of id_2, header and message describes one row from
     * GetOther_Chats, and the pvt lists do the same for GetPersonal_Chats, so each trio is cleared
     * and filled together. random_header holds one "#"-prefixed entry per random message row.
     */
    ArrayList<String> id_2, header, message, pvtId, pvtHeader, pvtMessage, random_header;
    private final int IGNORE_BATTERY_OPTIMIZATION_REQUEST = 500;
    MaterialSwitch repeatModeEnableBtn, brandSmsServiceBtn, sendingOptSms, sendingOptWhatsapp, sendingOptBoth, randomMsgServiceBtn, addMiniWebLinkBtn;

    RadioGroup whatsappSettingsBtn;
    RadioButton whats_1, whats_2;
    ImageButton incomingAttachment, missedAttachment, outgoingAttachment;
    AppCompatButton randomWABtn;
    /**
     * Holds the Base64 payload of the last cropped image, with any data-URI header removed; it is
     * decoded back to bytes right before the upload.
     */
    private String attachment = "";

    /**
     * Request code for the gallery pick; onActivityResult uses it to tell the pick result apart
     * from the crop result, which comes back under UCrop.REQUEST_CROP.
     */
    private static int ATTACHMENT_RQ = 200;
    TextInputEditText SMS_outgoing_input, SMS_incoming_input, SMS_missed_input, WA_outgoing_input, WA_incoming_input, WA_missed_input, SMS_footerText, WA_footerText;
    MaterialButton SMS_outgoing_save, SMS_outgoing_clear, SMS_outgoing_import, SMS_incoming_save, SMS_incoming_clear, SMS_incoming_import, SMS_missed_save, SMS_missed_clear, SMS_missed_import;
    MaterialButton WA_outgoing_save, WA_outgoing_clear, WA_outgoing_import, WA_incoming_save, WA_incoming_clear, WA_incoming_import, WA_missed_save, WA_missed_clear, WA_missed_import;
    /**
     * Names the preview slot ("incoming", "outgoing" or "missed") that the current pick belongs
     * to. Being static, it keeps its value across a recreated instance while the process lives. It
     * is set by the attachment buttons, routes the crop result to a preview, is sent as
     * target_folder and filters the upload response.
     */
    private static String attachment_type = "";
    MaterialSwitch SMS_outgoingCallBtn, SMS_incomingCallBtn, SMS_missedCallBtn, WA_outgoingCallBtn, WA_incomingCallBtn, WA_missedCallBtn;

    private static boolean loaded = false;
    Spinner SMS_wishesSelector, WA_wishesSelector;

    ImageView back;

    ProgressBar progressBar;

    /**
     * Wraps the base context in the stored locale before any resources are read, but only when the
     * incoming context is an Activity; any other context is attached unchanged.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (newBase instanceof Activity) {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, LocaleHelper.getLocale(newBase)));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Looks up every view and attaches every listener, but applies no stored values itself.
     * SyncSettings does that from onStart, which runs after this method, so the checked listeners
     * set here already exist when SyncSettings calls setChecked, and any state change it makes is
     * saved again through them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait and applies the locale again before the layout is inflated,
        // so the inflated strings use the chosen language.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LocaleHelper.onAttach(this);
        setContentView(R.layout.settings_activity);
        back = findViewById(R.id.back);
        session = new Smorix(this);
        storage = new KntStorage(this);
        database = new Chats(this);

        progressBar = findViewById(R.id.progressBar);
        settingsTabLayout = findViewById(R.id.settings_tab_layout);
        content = findViewById(android.R.id.content);
        repeatModeEnableBtn = findViewById(R.id.repeat_mode_enable_btn);
        brandSmsServiceBtn = findViewById(R.id.brand_sms_service_enable_btn);
        whatsappSettingsBtn = findViewById(R.id.whatsapp_sending_opt);
        sendingOptSms = findViewById(R.id.sending_opt_sms);
        sendingOptWhatsapp = findViewById(R.id.sending_opt_whats);
        sendingOptBoth = findViewById(R.id.sending_opt_both);
        randomMsgServiceBtn = findViewById(R.id.random_msg_service_btn);
        addMiniWebLinkBtn = findViewById(R.id.add_mini_website_link_btn);
        randomWABtn = findViewById(R.id.random_whatsapp_message_btn);
        incomingAttachment = findViewById(R.id.incoming_attachment);
        outgoingAttachment = findViewById(R.id.outgoing_attachment);
        missedAttachment = findViewById(R.id.missed_attachment);

        whats_1 = findViewById(R.id.whatsapp_1);
        whats_2 = findViewById(R.id.whatsapp_2);

        //Messages Text
        SMS_outgoingCallBtn = findViewById(R.id.sms_outgoing_call_btn);
        SMS_incomingCallBtn = findViewById(R.id.sms_incoming_call_btn);
        SMS_missedCallBtn = findViewById(R.id.sms_missed_call_btn);
        SMS_outgoing_input = findViewById(R.id.sms_outgoing_inputBox);
        SMS_incoming_input = findViewById(R.id.sms_incoming_inputBox);
        SMS_missed_input = findViewById(R.id.sms_missed_inputBox);

        //Buttons
        SMS_outgoing_save = findViewById(R.id.sms_outgoing_save);
        SMS_outgoing_clear = findViewById(R.id.sms_outgoing_clear);
        SMS_outgoing_import = findViewById(R.id.sms_outgoing_import);
        SMS_incoming_save = findViewById(R.id.sms_incoming_save);
        SMS_incoming_clear = findViewById(R.id.sms_incoming_clear);
        SMS_incoming_import = findViewById(R.id.sms_incoming_import);
        SMS_missed_save = findViewById(R.id.sms_missed_save);
        SMS_missed_clear = findViewById(R.id.sms_missed_clear);
        SMS_missed_import = findViewById(R.id.sms_missed_import);

        //WhatsApp messages Text
        WA_outgoingCallBtn = findViewById(R.id.wa_outgoing_call_btn);
        WA_incomingCallBtn = findViewById(R.id.wa_incoming_call_btn);
        WA_missedCallBtn = findViewById(R.id.wa_missed_call_btn);
        WA_outgoing_input = findViewById(R.id.wa_outgoing_inputBox);
        WA_incoming_input = findViewById(R.id.wa_incoming_inputBox);
        WA_missed_input = findViewById(R.id.wa_missed_inputBox);

        //Buttons
        WA_outgoing_save = findViewById(R.id.wa_outgoing_save);
        WA_outgoing_clear = findViewById(R.id.wa_outgoing_clear);
        WA_outgoing_import = findViewById(R.id.wa_outgoing_import);
        WA_incoming_save = findViewById(R.id.wa_incoming_save);
        WA_incoming_clear = findViewById(R.id.wa_incoming_clear);
        WA_incoming_import = findViewById(R.id.wa_incoming_import);
        WA_missed_save = findViewById(R.id.wa_missed_save);
        WA_missed_clear = findViewById(R.id.wa_missed_clear);
        WA_missed_import = findViewById(R.id.wa_missed_import);
        settingsContent = findViewById(R.id.settings_content);
        smsContent = findViewById(R.id.sms_content);
        whatsappContent = findViewById(R.id.whatsapp_content);
        randomWhatsappContent = findViewById(R.id.random_whatsapp_content);
        messagesRecyclerView = findViewById(R.id.messages_view);
        defaultMessagesView = findViewById(R.id.default_messages_view);
        randomMessagesView = findViewById(R.id.random_messages_view);
        SMS_wishesSelector = findViewById(R.id.sms_wishesSelector);
        SMS_footerText = findViewById(R.id.sms_footer_link);
        WA_wishesSelector = findViewById(R.id.wa_wishesSelector);
        WA_footerText = findViewById(R.id.wa_footer_link);

        // The two chat lists stack vertically; randomMessagesView gets its two-column grid later,
        // in loadRandomRecyclerView.
        messagesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        defaultMessagesView.setLayoutManager(new LinearLayoutManager(this));

        //Initialize the variables
        id_2 = new ArrayList<>();
        header = new ArrayList<>();
        message = new ArrayList<>();
        pvtId = new ArrayList<>();
        pvtHeader = new ArrayList<>();
        pvtMessage = new ArrayList<>();
        random_header = new ArrayList<>();
        if (!random_header.isEmpty()) {
            loadRandomRecyclerView();
            findViewById(R.id.random_messages_title).setVisibility(View.VISIBLE);
            randomMessagesView.setVisibility(View.VISIBLE);
        }

        // Tabs are matched by their visible text against string resources. The settings tab calls
        // loadRandomRecyclerView, which both reloads the random list and makes the settings panel
        // the only visible one. The SMS and WA tabs show their own panel and hide the other three.
        settingsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals(getResources().getString(R.string.settings))) {
                    loadRandomRecyclerView();
                }
                if (tab.getText().equals(getResources().getString(R.string.sms))) {
                    smsContent.setVisibility(View.VISIBLE);
                    settingsContent.setVisibility(View.GONE);
                    whatsappContent.setVisibility(View.GONE);
                    randomWhatsappContent.setVisibility(View.GONE);
                }
                if (tab.getText().equals(getResources().getString(R.string.whatsapp))) {
                    whatsappContent.setVisibility(View.VISIBLE);
                    settingsContent.setVisibility(View.GONE);
                    smsContent.setVisibility(View.GONE);
                    randomWhatsappContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each attachment button records its slot before opening the picker, because the crop
        // result arrives later in onActivityResult with nothing else saying which preview it
        // belongs to.
        incomingAttachment.setOnClickListener(view -> {
            attachment_type = "incoming";
            uploadWhatsappAttachment();
        });

        outgoingAttachment.setOnClickListener(view -> {
            attachment_type = "outgoing";
            uploadWhatsappAttachment();
        });

        missedAttachment.setOnClickListener(view -> {
            attachment_type = "missed";
            uploadWhatsappAttachment();
        });

        randomWABtn.setOnClickListener(view -> loadRandomMessages());

        // Returns to MainActivity in a new task and finishes this screen instead of popping the
        // back stack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Brand_activitySettings.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        // Both spinners share one adapter built from the wishes array, and wishesList is a copy of
        // the same array. The greeting that can be chosen and the greetings that updateEditText
        // can strip therefore come from one list.
        ArrayAdapter<CharSequence> professionsAdapter = ArrayAdapter.createFromResource(this,
                R.array.wishes, android.R.layout.simple_spinner_item);
        professionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SMS_wishesSelector.setAdapter(professionsAdapter);
        WA_wishesSelector.setAdapter(professionsAdapter);

        String[] wishesArray = getResources().getStringArray(R.array.wishes);
        ArrayList<String> wishesList = new ArrayList<>(Arrays.asList(wishesArray));

        // Choosing a greeting rewrites all three SMS inputs at once. A selection whose text is
        // "select" in any letter case changes nothing. The last argument to updateEditText only
        // tags the log line.
        SMS_wishesSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedWish = parent.getSelectedItem().toString();
                if (!selectedWish.toLowerCase().equals("select")) {
                    updateEditText(SMS_incoming_input, wishesList, selectedWish, "SETTINGS 1");
                    updateEditText(SMS_outgoing_input, wishesList, selectedWish, "SETTINGS 2");
                    updateEditText(SMS_missed_input, wishesList, selectedWish, "SETTINGS 3");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Appends a newline and the footer to each SMS field, even when the field is empty. With
        // "Hello" and footer "site" the field becomes "Hello\nsite"; an empty field becomes
        // "\nsite". Nothing is stored until a save button is pressed.
        findViewById(R.id.sms_footerSubmit).setOnClickListener(view -> {
            // Append the input footer link to the user text field
            SMS_incoming_input.setText(SMS_incoming_input.getText() + "\n" + SMS_footerText.getText().toString());
            SMS_outgoing_input.setText(SMS_outgoing_input.getText() + "\n" + SMS_footerText.getText().toString());
            SMS_missed_input.setText(SMS_missed_input.getText() + "\n" + SMS_footerText.getText().toString());
        });

        // Same greeting rewrite as the SMS spinner, applied to the three WA inputs.
        WA_wishesSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedWish = parent.getSelectedItem().toString();
                if (!selectedWish.toLowerCase().equals("select")) {
                    updateEditText(WA_incoming_input, wishesList, selectedWish, "SETTINGS 1");
                    updateEditText(WA_outgoing_input, wishesList, selectedWish, "SETTINGS 2");
                    updateEditText(WA_missed_input, wishesList, selectedWish, "SETTINGS 3");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Same footer append as the SMS block, for the WA inputs; the text stays unsaved until the
        // matching save button is pressed.
        findViewById(R.id.wa_footerSubmit).setOnClickListener(view -> {
            // Append the input footer link to the user text field
            WA_incoming_input.setText(WA_incoming_input.getText() + "\n" + WA_footerText.getText().toString());
            WA_outgoing_input.setText(WA_outgoing_input.getText() + "\n" + WA_footerText.getText().toString());
            WA_missed_input.setText(WA_missed_input.getText() + "\n" + WA_footerText.getText().toString());
        });

        // Unless KntStorage holds "1" for this key, the session value is reset to "disabled" each
        // time the screen is created; SyncSettings later sets the switch from the session value.
        if (!storage.checkExistance("SERVICE@repeat_mode").equals("1")) {
            session.save("SERVICE@repeat_mode","disabled");
        }
        // This switch and the next one persist their state the moment it changes, as "enabled" or
        // "disabled", under the SERVICE@ keys that SyncSettings reads back.
        repeatModeEnableBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (buttonView.isChecked()) {
                        session.save("SERVICE@repeat_mode", "enabled");
                    } else {
                        session.save("SERVICE@repeat_mode", "disabled");
                    }
        });

        brandSmsServiceBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                session.save("SERVICE@brand_sms_service", "enabled");
            } else {
                session.save("SERVICE@brand_sms_service", "disabled");
            }
        });

        // Turning random messages on disables the 30 per-call controls and shows the random list
        // through loadRandomRecyclerView; turning it off enables them again. The same path runs
        // when SyncSettings restores the switch, because setChecked fires this listener whenever
        // the state changes.
        randomMsgServiceBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                InputSettings(false);
                session.save("SERVICE@random_service", "enabled");
                loadRandomRecyclerView();
            } else {
                InputSettings(true);
                session.save("SERVICE@random_service", "disabled");
            }
        });

        // The checked listener is attached only on the first touch, so setChecked calls that
        // SyncSettings makes before any touch cannot open the accessibility screen. Returning
        // false lets the switch still handle the touch and toggle. Once attached, the listener
        // stays and is replaced on each later touch. Checking SMS unchecks the WA and Both options
        // before the accessibility screen opens.
        sendingOptSms.setOnTouchListener((v, event) -> {
            sendingOptSms.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isChecked()) {
                    if (sendingOptWhatsapp.isChecked()) {
                        sendingOptWhatsapp.setChecked(false);
                    }
                    if (sendingOptBoth.isChecked()) {
                        sendingOptBoth.setChecked(false);
                    }
                    startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                }
            });
            return false;
        });
        // Saves which WA app to send through, as "whatsapp" or "whatsapp_business". The group
        // reports a newly checked radio even when the check comes from setChecked, so the choices
        // made in SyncSettings and in the Both dialog are persisted here too.
        RadioGroup whatsappSettingsBtn = findViewById(R.id.whatsapp_sending_opt);
        whatsappSettingsBtn.setOnCheckedChangeListener(((group, checkedId) -> {
            if (checkedId == R.id.whatsapp_1) {
                session.save("SETTINGS@whatsapp_via", "whatsapp");
            } else if (checkedId == R.id.whatsapp_2) {
                session.save("SETTINGS@whatsapp_via", "whatsapp_business");
            }
        }));

        // Touch-gated like the SMS switch. Checking WA clears the other two options and asks for
        // confirmation. Yes opens accessibility settings so the service can be turned on; No
        // stores "none" as the sending option and unchecks this switch.
        sendingOptWhatsapp.setOnTouchListener((v, event) -> {
            sendingOptWhatsapp.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isChecked()) {
                    if (sendingOptSms.isChecked()) {
                        sendingOptSms.setChecked(false);
                    }
                    if (sendingOptBoth.isChecked()) {
                        sendingOptBoth.setChecked(false);
                    }
                    // With setCancelable(false), back or an outside tap does not close the dialog,
                    // so it closes through Yes or No.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("BrandSMS Whatsapp Service");
                    builder.setMessage("Do you want to enable this service?");
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            "Yes",
                            (dialog, which) -> {
                                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                                dialog.cancel();
                            });

                    builder.setNegativeButton(
                            "No",
                            (dialog, which) -> {
                                // Action for 'NO' Button
                                session.save("SETTINGS@sending_options", "none");

                                dialog.cancel();

                                buttonView.setChecked(false);
                            });

                    // Create the Alert dialog
                    AlertDialog alertDialog = builder.create();

                    // Show the Alert Dialog box
                    alertDialog.show();
                }
            });
            return false;
        });

        // Touch-gated like the others; checking Both clears SMS and WA, then shows the same kind
        // of confirmation dialog, titled from brandsms_wasms_service.
        sendingOptBoth.setOnTouchListener((v, event) -> {
            sendingOptBoth.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isChecked()) {
                    if (sendingOptSms.isChecked()) {
                        sendingOptSms.setChecked(false);
                    }
                    if (sendingOptWhatsapp.isChecked()) {
                        sendingOptWhatsapp.setChecked(false);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.brandsms_wasms_service));
                    builder.setMessage("Do you want to enable this service?");
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            "Yes",
                            (dialog, which) -> {
                                // Opens accessibility settings, then picks a WA app only when
                                // fewer than two are installed. With only com.whatsapp.w4b present
                                // it stores "whatsapp_business"; with both present the stored
                                // choice stays. The radios then follow the stored value. If
                                // nothing is stored, the constant-first equals returns false, so
                                // whats_1 is checked.
                                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                                if (!(session.isPackageExisted(this, "com.whatsapp") && session.isPackageExisted(this, "com.whatsapp.w4b"))) {
                                    if (session.isPackageExisted(this, "com.whatsapp")) {
                                        session.save("SETTINGS@whatsapp_via", "whatsapp");
                                        Log.i("BRAND_SMS_WHATSAPP_VIA", "whatsapp");
                                    } else if (session.isPackageExisted(this, "com.whatsapp.w4b")) {
                                        session.save("SETTINGS@whatsapp_via", "whatsapp_business");
                                        Log.i("BRAND_SMS_WHATSAPP_VIA", "whatsapp_business");
                                    }
                                }
                                boolean viaBusiness = "whatsapp_business".equals(session.get("SETTINGS@whatsapp_via"));
                                whats_1.setChecked(!viaBusiness);
                                whats_2.setChecked(viaBusiness);
                                dialog.cancel();
                            });

                    // Same as the WA dialog: stores "none" and unchecks this switch. That re-fires
                    // this listener with the switch unchecked, so nothing further happens.
                    builder.setNegativeButton(
                            "No",
                            (dialog, which) -> {
                                // Action for 'NO' Button
                                session.save("SETTINGS@sending_options", "none");

                                dialog.cancel();

                                buttonView.setChecked(false);
                            });

                    // Create the Alert dialog
                    AlertDialog alertDialog = builder.create();

                    // Show the Alert Dialog box
                    alertDialog.show();
                }
            });
            return false;
        });

        // Only the off branch touches the URL key; turning the option on keeps whatever URL is
        // already stored.
        addMiniWebLinkBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                session.save("SERVICE_INPUT_EXTRAS@web", "enabled");
            } else {
                session.save("SERVICE_INPUT_EXTRAS@web", "disabled");
                session.save("SERVICE_INPUT_EXTRAS@web_url", null);
            }
        });

        // Each of the six call slots (outgoing, incoming and missed, on each channel) has the same
        // set of controls. A switch is saved immediately, a save button stores the input text, a
        // clear button only empties the field, and an import button opens the import screen. Keys
        // follow the SETTINGS@<call>_<channel>_settings and _content pattern.
        SMS_outgoingCallBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                session.save("SETTINGS@outgoing_sms_settings", "enabled");
            } else {
                session.save("SETTINGS@outgoing_sms_settings", "disabled");
            }
        });
        // Both branches store the field's text, so saving an empty field stores "" and replaces
        // any earlier message. requireNonNull throws if the field has no Editable. The snackbar
        // appears after either branch.
        SMS_outgoing_save.setOnClickListener(view -> {
                if (!Objects.requireNonNull(SMS_outgoing_input.getText()).toString().isEmpty()) {
                    session.save("SETTINGS@outgoing_sms_content", SMS_outgoing_input.getText().toString());
                } else {
                    session.save("SETTINGS@outgoing_sms_content", "");
                }
                Snackbar.make(view, "Message Saved Successfully!", Snackbar.LENGTH_SHORT).setBackgroundTint(getResources().getColor(R.color.white)).setTextColor(getResources().getColor(R.color.black)).show();
        });
        // Clearing only empties the field; the stored message stays until save is pressed.
        SMS_outgoing_clear.setOnClickListener(view -> SMS_outgoing_input.setText(""));
        // Opens the import screen with a key naming this slot, then finishes this screen.
        // SyncSettings handles the same slot strings in the "message_of" extra when this screen is
        // opened with a message, filling the matching field and selecting the tab.
        SMS_outgoing_import.setOnClickListener(view -> {
            Intent intent = new Intent(Brand_activitySettings.this, ImportMessagesActivity.class);
            intent.putExtra("import", "outgoing_sms_msg");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });

        // Incoming SMS slot: same rules as the outgoing one, under the incoming_sms keys and the
        // "incoming_sms_msg" import slot.
        SMS_incomingCallBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                session.save("SETTINGS@incoming_sms_settings", "enabled");
            } else {
                session.save("SETTINGS@incoming_sms_settings", "disabled");
            }
        });
        SMS_incoming_save.setOnClickListener(view -> {
                if (!Objects.requireNonNull(SMS_incoming_input.getText()).toString().isEmpty()) {
                    session.save("SETTINGS@incoming_sms_content", SMS_incoming_input.getText().toString());
                } else {
                    session.save("SETTINGS@incoming_sms_content", "");
                }
                Snackbar.make(view, "Message Saved Successfully!", Snackbar.LENGTH_SHORT).setBackgroundTint(getResources().getColor(R.color.white)).setTextColor(getResources().getColor(R.color.black)).show();
            });
            SMS_incoming_clear.setOnClickListener(view -> SMS_incoming_input.setText(""));
            SMS_incoming_import.setOnClickListener(view -> {
                Intent intent = new Intent(Brand_activitySettings.this, ImportMessagesActivity.class);
                intent.putExtra("import", "incoming_sms_msg");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            });
        // Missed-call SMS slot: same rules, under the missed_sms keys and the "missed_sms_msg"
        // import slot.
        SMS_missedCallBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                session.save("SETTINGS@missed_sms_settings", "enabled");
            } else {
                session.save("SETTINGS@missed_sms_settings", "disabled");
            }
        });
        SMS_missed_save.setOnClickListener(view -> {
                if (!Objects.requireNonNull(SMS_missed_input.getText()).toString().isEmpty()) {
                    session.save("SETTINGS@missed_sms_content", SMS_missed_input.getText().toString());
                } else {
                    session.save("SETTINGS@missed_sms_content", "");
                }
                Snackbar.make(view, "Message Saved Successfully!", Snackbar.LENGTH_SHORT).setBackgroundTint(getResources().getColor(R.color.white)).setTextColor(getResources().getColor(R.color.black)).show();
        });
        SMS_missed_clear.setOnClickListener(view -> SMS_missed_input.setText(""));
        SMS_missed_import.setOnClickListener(view -> {
            Intent intent = new Intent(Brand_activitySettings.this, ImportMessagesActivity.class);
            intent.putExtra("import", "missed_sms_msg");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });

        //WhatsApp Messages

        WA_outgoingCallBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The WA slots mirror the SMS block under the _whatsapp_ keys. Their import slot
            // strings end in _whatsapp_msg and are handled by the second intent switch in
            // SyncSettings.
            if (buttonView.isChecked()) {
                session.save("SETTINGS@outgoing_whatsapp_settings", "enabled");
            } else {
                session.save("SETTINGS@outgoing_whatsapp_settings", "disabled");
            }
        });
        WA_outgoing_save.setOnClickListener(view -> {
                if (!Objects.requireNonNull(WA_outgoing_input.getText()).toString().isEmpty()) {
                    session.save("SETTINGS@outgoing_whatsapp_content", WA_outgoing_input.getText().toString());
                } else {
                    session.save("SETTINGS@outgoing_whatsapp_content", "");
                }
                Snackbar.make(view, "Message Saved Successfully!", Snackbar.LENGTH_SHORT).setBackgroundTint(getResources().getColor(R.color.white)).setTextColor(getResources().getColor(R.color.black)).show();
        });
        WA_outgoing_clear.setOnClickListener(view -> WA_outgoing_input.setText(""));
        WA_outgoing_import.setOnClickListener(view -> {
            Intent intent = new Intent(Brand_activitySettings.this, ImportMessagesActivity.class);
            intent.putExtra("import", "outgoing_whatsapp_msg");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });

        // Incoming WA slot: same save, clear and import rules as the other slots.
        WA_incomingCallBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                session.save("SETTINGS@incoming_whatsapp_settings", "enabled");
            } else {
                session.save("SETTINGS@incoming_whatsapp_settings", "disabled");
            }
        });
        WA_incoming_save.setOnClickListener(view -> {
                if (!Objects.requireNonNull(WA_incoming_input.getText()).toString().isEmpty()) {
                    session.save("SETTINGS@incoming_whatsapp_content", WA_incoming_input.getText().toString());
                } else {
                    session.save("SETTINGS@incoming_whatsapp_content", "");
                }
                Snackbar.make(view, "Message Saved Successfully!", Snackbar.LENGTH_SHORT).setBackgroundTint(getResources().getColor(R.color.white)).setTextColor(getResources().getColor(R.color.black)).show();
        });
        WA_incoming_clear.setOnClickListener(view -> WA_incoming_input.setText(""));
        WA_incoming_import.setOnClickListener(view -> {
            Intent intent = new Intent(Brand_activitySettings.this, ImportMessagesActivity.class);
            intent.putExtra("import", "incoming_whatsapp_msg");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
        // Missed-call WA slot: same save, clear and import rules as the other slots.
        WA_missedCallBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                session.save("SETTINGS@missed_whatsapp_settings", "enabled");
            } else {
                session.save("SETTINGS@missed_whatsapp_settings", "disabled");
            }
        });
        WA_missed_save.setOnClickListener(view -> {
                if (!Objects.requireNonNull(WA_missed_input.getText()).toString().isEmpty()){
                    session.save("SETTINGS@missed_whatsapp_content", WA_missed_input.getText().toString());
                } else {
                    session.save("SETTINGS@missed_whatsapp_content", "");
                }
                Snackbar.make(view, "Message Saved Successfully!", Snackbar.LENGTH_SHORT).setBackgroundTint(getResources().getColor(R.color.white)).setTextColor(getResources().getColor(R.color.black)).show();
        });
        WA_missed_clear.setOnClickListener(view -> WA_missed_input.setText(""));
        WA_missed_import.setOnClickListener(view -> {
            Intent intent = new Intent(Brand_activitySettings.this, ImportMessagesActivity.class);
            intent.putExtra("import", "missed_whatsapp_msg");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Opens the image picker; the result returns to onActivityResult under ATTACHMENT_RQ.
     * attachment_type must already be set by the caller, since the later stages read it.
     */
    protected void uploadWhatsappAttachment() {
        // Select an image from gallery
        Intent uploadAttachmentIntent = new Intent(Intent.ACTION_PICK);
        uploadAttachmentIntent.setType("image/*");
        startActivityForResult(uploadAttachmentIntent, ATTACHMENT_RQ);
    }

    /**
     * Handles the two stages of attaching an image. The picked URI goes to
     * KntStorage.startMainSquareCrop; the crop result, under UCrop.REQUEST_CROP, is previewed,
     * encoded and uploaded. Results with another code, or not RESULT_OK, only reach super. A
     * RESULT_OK with null data throws AssertionError in either stage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ATTACHMENT_RQ && resultCode == RESULT_OK) {
            if (data != null) {
                storage.startMainSquareCrop("whatsapp_attachment", data.getData());
            } else {
                throw new AssertionError();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data != null) {
                // UCrop.getOutput gives the cropped file's URI; if it is null, the whole crop
                // branch is skipped, including the prefix flag.
                Uri resultImage = UCrop.getOutput(data);
                if (resultImage != null) {
                    // attachment_type is mapped to an index first. An empty or unknown type stays
                    // -1, so no preview is updated, but the upload below still runs.
                    int action = -1;
                    switch (attachment_type) {
                        case "incoming":
                            action = 0;
                            break;
                        case "outgoing":
                            action = 1;
                            break;
                        case "missed":
                            action = 2;
                            break;
                    }
                    switch (action) {
                        case 0:
                            BrandSMS.loadImage(this, incomingAttachment, resultImage);
                            break;
                        case 1:
                            BrandSMS.loadImage(this, outgoingAttachment, resultImage);
                            break;
                        case 2:
                            BrandSMS.loadImage(this, missedAttachment, resultImage);
                            break;
                    }
                    // Use the cropped image
                    try (InputStream imageStream = getContentResolver().openInputStream(resultImage)) {
                        // The cropped image is read back from its URI rather than from the
                        // preview, decoded to a Bitmap and encoded by KntStorage. A null stream
                        // means the resolver returned nothing, so nothing is uploaded and only the
                        // prefix flag below is saved.
                        if (imageStream != null) {
                            Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                            String encodedlogo = storage.encodeImage(selectedImage);
                            attachment = encodedlogo;
                            // Strips a data-URI header: "data:image/png;base64,<payload>" becomes
                            // "<payload>", cut after the first comma. A bare Base64 string is used
                            // as it is.
                            if (attachment.startsWith("data:")) {
                                attachment = attachment.substring(attachment.indexOf(",") + 1);
                            }
                            // Decoding turns the text back into the raw image bytes that the
                            // multipart body sends.
                            byte[] imageBytes = Base64.decode(attachment, Base64.DEFAULT);
                            uploadAttachment(imageBytes);
                        }
                    } catch (FileNotFoundException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }

                    // Mark the prefix as initialized
                    session.save("prefix","initialized");
                }
            } else {
                throw new AssertionError();
            }
        }
        // super receives every result, including the two stages handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Posts the image as multipart form data through an OkHttp call on a background thread. On
     * success it saves the returned folder id and the URL for the current attachment_type in the
     * session. Toasts are posted to the main looper because the callbacks do not run on the UI
     * thread.
     */
    private void uploadAttachment(byte[] imageData) {
        // Create ProgressRequestBody from the image bytes
        ProgressRequestBody requestBody = new ProgressRequestBody(imageData, (bytesWritten, contentLength) -> {
            // bytesWritten is a long, so 100 * bytesWritten is computed in long before the cast.
            // For 5000 bytes, updates arrive at 2048, 4096 and 5000 bytes and log 40, 81 and 100.
            // The listener is never called for an empty array, so a zero length never reaches the
            // division.
            int progress = (int) (100 * bytesWritten / contentLength);
            Log.d("UPLOAD_PROGRESS", "Progress: " + progress + "%");
        });

        // Build multipart request
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("attachment", "image.jpg", requestBody)
                .addFormDataPart("target_folder", attachment_type)
                .addFormDataPart("account_id", session.get("client_email"));

        // folder_id is sent only once an earlier successful upload has stored one, so the first
        // upload goes without it and later uploads reuse the returned folder.
        String folderId = session.get("whatsapp_folder_id");
        if (folderId != null && !folderId.isEmpty()) {
            multipartBuilder.addFormDataPart("folder_id", folderId);
        }

        // The form also carries the slot as target_folder and the session's client_email value as
        // account_id.
        Request request = new Request.Builder()
                .url("https://api.example/brandsms_whatsapp/user/")
                .post(multipartBuilder.build())
                .build();

        OkHttpClient client = new OkHttpClient();
        // enqueue returns at once; onFailure covers network errors, while any HTTP reply, even an
        // error status, reaches onResponse.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(Brand_activitySettings.this, "Upload failed", Toast.LENGTH_SHORT).show()
                );
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whole as a string. A reply that is not JSON, or one missing
                // success, folder_id or images, throws JSONException, which is only printed and
                // shows no toast.
                String res = response.body().string();
                Log.d("UPLOAD", "Response: " + res);
                try {
                    JSONObject obj = new JSONObject(res);
                    boolean success = obj.getBoolean("success");

                    if (success) {
                        // Save folder_id
                        String folder = obj.getString("folder_id");
                        // Storing the returned folder id makes the next upload send it as
                        // folder_id.
                        session.save("whatsapp_folder_id", folder);

                        // Parse and save the images
                        JSONArray images = obj.getJSONArray("images");
                        // Only the entry whose type equals the current attachment_type is saved,
                        // as "whatsapp_" + type. The keys whatsapp_incoming, whatsapp_outgoing and
                        // whatsapp_missed are the ones SyncSettings loads into the previews.
                        for (int i = 0; i < images.length(); i++) {
                            JSONObject imageObj = images.getJSONObject(i);

                            String type = imageObj.getString("type");
                            String url = imageObj.getString("url");

                            if (type.equals(attachment_type)) {
                                session.save("whatsapp_" + type, url); // e.g., "whatsapp_missed"
                                Log.d("UPLOAD", "Uploaded type: " + type + ", URL: " + url);
                            }

                        }
                        new Handler(Looper.getMainLooper()).post(() ->
                                Toast.makeText(Brand_activitySettings.this, "Image Saved Successfully!", Toast.LENGTH_SHORT).show()
                        );
                    } else {
                        // Shows the server's message when present, otherwise "Upload failed".
                        String message = obj.optString("message", "Upload failed");
                        Log.e("UPLOAD", message);
                        new Handler(Looper.getMainLooper()).post(() ->
                                Toast.makeText(Brand_activitySettings.this, message, Toast.LENGTH_SHORT).show()
                        );
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills both chat lists synchronously, switches to the random panel, then runs
     * LoadMessagesAsync, whose callbacks show the progress bar and build the adapters from the
     * lists just filled.
     */
    private void loadRandomMessages(){
        GetMessages();
        GetPrivateMessages();
        settingsContent.setVisibility(View.GONE);
        smsContent.setVisibility(View.GONE);
        randomWhatsappContent.setVisibility(View.VISIBLE);
        new LoadMessagesAsync().execute();
    }
    /**
     * Reloads the random list, builds a new adapter on every call and makes the settings panel the
     * only visible one. The title and list are shown when the list is non-empty; an empty result
     * leaves their visibility as it was.
     */
    private void loadRandomRecyclerView(){
        GetRandomMessages();
        randomMessagesView.setLayoutManager(new GridLayoutManager(this, 2));
        RandomMessagesAdapter randomMessagesAdapter = new RandomMessagesAdapter(this, random_header);
        randomMessagesView.setAdapter(randomMessagesAdapter);
        if (!random_header.isEmpty()) {
            findViewById(R.id.random_messages_title).setVisibility(View.VISIBLE);
            randomMessagesView.setVisibility(View.VISIBLE);
        }
        settingsContent.setVisibility(View.VISIBLE);
        whatsappContent.setVisibility(View.GONE);
        randomWhatsappContent.setVisibility(View.GONE);
        smsContent.setVisibility(View.GONE);
    }
    /**
     * Builds new adapters from the current parallel lists. It is called from
     * LoadMessagesAsync.onPostExecute, so GetMessages and GetPrivateMessages must have run first.
     */
    private void showRecyclerViews() {
        messagesAdapter = new MessagesAdapter(this, database, id_2, header, message, "settings", "select", null);
        messagesRecyclerView.setAdapter(messagesAdapter);
        defaultAdapter = new CustomMessagesAdapter(this, database, pvtId, pvtHeader, pvtMessage, "settings", "select", null);
        defaultMessagesView.setAdapter(defaultAdapter);
        defaultMessagesView.setVisibility(View.VISIBLE);
        messagesRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Puts selectedWish in front of the field's text, replacing a leading greeting from wishesList
     * if there is one. If the list held "Good morning" and "Good evening", the text "Good morning
     * Thanks for calling" with the choice "Good evening" loses its prefix and becomes "Good
     * evening Thanks for calling". The text "Thanks" becomes "Good evening Thanks", and an empty
     * field becomes "Good evening".
     */
    private void updateEditText(EditText editText, List<String> wishesList, String selectedWish, String logTag) {
        String currentText = editText.getText().toString().trim();
        String updatedText = currentText;

        // Remove the first matching standard wish if present
        for (String wish : wishesList) {
            // A wish matches only as the whole text or when followed by a space, so "Good
            // morningX" is left alone; the first match in list order wins.
            if (updatedText.equals(wish) || updatedText.startsWith(wish + " ")) {
                // Pattern.quote makes replaceFirst treat the wish literally, so a "." or "?" in a
                // greeting is not read as regex. The prefix check above makes the first occurrence
                // the leading one.
                updatedText = updatedText.replaceFirst(Pattern.quote(wish), "").trim();
                break; // Only remove the first matched wish
            }
        }

        // Update the EditText accordingly
        if (updatedText.isEmpty()) {
            editText.setText(selectedWish);
        } else {
            editText.setText(selectedWish + " " + updatedText);
        }
        // The log reads the field after setText, so it shows the final text.
        Log.i("BRAND_SMS(" + logTag + ")", "Updated text: " + editText.getText().toString().trim());
    }
    /**
     * Refills the pvt lists from GetPersonal_Chats, taking columns 0, 1 and 2 of each row in
     * cursor order; an empty cursor leaves the lists empty.
     */
    private void GetPrivateMessages(){
        pvtId.clear();
        pvtHeader.clear();
        pvtMessage.clear();
        Cursor cursor = database.GetPersonal_Chats();

        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                pvtId.add(cursor.getString(0));
                pvtHeader.add(cursor.getString(1));
                pvtMessage.add(cursor.getString(2));
            }
        }
    }

    /**
     * Enables or disables every per-call control on both channels: the switch, input, save, clear
     * and import controls of each of the six call slots. The random service passes false, so the
     * fixed messages cannot be edited while it is on.
     */
    private void InputSettings(boolean status){
        SMS_outgoingCallBtn.setEnabled(status);
        SMS_outgoing_input.setEnabled(status);
        SMS_outgoing_save.setEnabled(status);
        SMS_outgoing_clear.setEnabled(status);
        SMS_outgoing_import.setEnabled(status);

        SMS_incomingCallBtn.setEnabled(status);
        SMS_incoming_input.setEnabled(status);
        SMS_incoming_save.setEnabled(status);
        SMS_incoming_clear.setEnabled(status);
        SMS_incoming_import.setEnabled(status);

        SMS_missedCallBtn.setEnabled(status);
        SMS_missed_input.setEnabled(status);
        SMS_missed_save.setEnabled(status);
        SMS_missed_clear.setEnabled(status);
        SMS_missed_import.setEnabled(status);

        WA_outgoingCallBtn.setEnabled(status);
        WA_outgoing_input.setEnabled(status);
        WA_outgoing_save.setEnabled(status);
        WA_outgoing_clear.setEnabled(status);
        WA_outgoing_import.setEnabled(status);

        WA_incomingCallBtn.setEnabled(status);
        WA_incoming_input.setEnabled(status);
        WA_incoming_save.setEnabled(status);
        WA_incoming_clear.setEnabled(status);
        WA_incoming_import.setEnabled(status);

        WA_missedCallBtn.setEnabled(status);
        WA_missed_input.setEnabled(status);
        WA_missed_save.setEnabled(status);
        WA_missed_clear.setEnabled(status);
        WA_missed_import.setEnabled(status);
    }

    /**
     * SyncSettings runs on every start, not only on creation, so returning from accessibility
     * settings, the picker or another screen reapplies the stored values.
     */
    @Override
    protected void onStart() {
        super.onStart();
        SyncSettings();
    }

    /**
     * Reports whether the given service class of this app is among the accessibility services
     * currently enabled, comparing both the package name and the class name. FEEDBACK_ALL_MASK
     * asks for enabled services of every feedback type.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<? extends AccessibilityService> service) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

        // Look for the given service of this app among the enabled services
        for (AccessibilityServiceInfo enabledService : enabledServices) {
            ServiceInfo enabledServiceInfo = enabledService.getResolveInfo().serviceInfo;
            if (enabledServiceInfo.packageName.equals(context.getPackageName())
                    && enabledServiceInfo.name.equals(service.getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Pushes stored session values into the views in a fixed order: service switches, WA app
     * radios, sending options, SMS slot settings and texts, the SMS import hand-off, WA slot
     * settings, attachment previews and texts, then the WA import hand-off. Switches change only
     * for exactly "enabled" or "disabled", and a missing key leaves its view untouched. Because
     * the listeners are attached, a state change here also saves the value again. Any exception
     * ends the remaining steps and is only printed.
     */
    private void SyncSettings() {
        try {
            if (session.get("SERVICE@repeat_mode")!=null) {
                if (session.get("SERVICE@repeat_mode").equals("enabled")) {
                    repeatModeEnableBtn.setChecked(true);
                } else if (session.get("SERVICE@repeat_mode").equals("disabled")) {
                    repeatModeEnableBtn.setChecked(false);
                }
            }
            if (session.get("SERVICE@brand_sms_service")!=null) {
                if (session.get("SERVICE@brand_sms_service").equals("enabled")) {
                    brandSmsServiceBtn.setChecked(true);
                } else if (session.get("SERVICE@brand_sms_service").equals("disabled")) {
                    brandSmsServiceBtn.setChecked(false);
                }
            }

            // Restoring this switch, when its state changes, fires its listener, which calls
            // loadRandomRecyclerView and shows the settings panel. The import hand-off runs later
            // in this method, so its tab switch is the one left visible.
            if (session.get("SERVICE@random_service")!=null) {
                if (session.get("SERVICE@random_service").equals("enabled")) {
                    randomMsgServiceBtn.setChecked(true);
                    InputSettings(false);
                } else if (session.get("SERVICE@random_service").equals("disabled")) {
                    randomMsgServiceBtn.setChecked(false);
                    InputSettings(true);
                }
            }
            if (session.get("SERVICE_INPUT_EXTRAS@web")!=null) {
                if (session.get("SERVICE_INPUT_EXTRAS@web").equals("enabled")) {
                    addMiniWebLinkBtn.setChecked(true);
                } else if (session.get("SERVICE_INPUT_EXTRAS@web").equals("disabled")) {
                    addMiniWebLinkBtn.setChecked(false);
                }
            }
            // Unless both apps are installed, the radio for the only installed app is checked and
            // the other is hidden; with neither installed, both are hidden. With both installed
            // the radios keep their layout visibility, and the stored choice below decides which
            // is checked.
            if (!(session.isPackageExisted(this, "com.whatsapp") && session.isPackageExisted(this, "com.whatsapp.w4b"))) {
                if (session.isPackageExisted(this, "com.whatsapp")) {
                    whats_1.setChecked(true);
                    whats_1.setVisibility(View.VISIBLE);
                    whats_2.setVisibility(View.GONE);
                } else if (session.isPackageExisted(this, "com.whatsapp.w4b")) {
                    whats_2.setChecked(true);
                    whats_1.setVisibility(View.GONE);
                    whats_2.setVisibility(View.VISIBLE);
                } else {
                    whats_1.setVisibility(View.GONE);
                    whats_2.setVisibility(View.GONE);
                }
            }
            // Applied after the install check, so a stored choice overrides the default checked
            // there.
            if (session.get("SETTINGS@whatsapp_via")!=null) {
                if (session.get("SETTINGS@whatsapp_via").equals("whatsapp")) {
                    whats_1.setChecked(true);
                    whats_2.setChecked(false);
                    Log.i("BRAND_SMS_WHATSAPP_VIA", "whatsapp");
                } else if (session.get("SETTINGS@whatsapp_via").equals("whatsapp_business")) {
                    whats_1.setChecked(false);
                    whats_2.setChecked(true);
                    Log.i("BRAND_SMS_WHATSAPP_VIA", "whatsapp_business");
                }
            }
            // Only "sms", "whatsapp" and "all" change a switch; any other value, such as "none" or
            // "", leaves all three as they are. For "whatsapp" the switch follows whether
            // BrandSMS_WhatsappService is actually enabled, not the stored value alone.
            if (session.get("SETTINGS@sending_options")!=null) {
                boolean whatsapp_enabled = isAccessibilityServiceEnabled(this, BrandSMS_WhatsappService.class);
                switch (session.get("SETTINGS@sending_options")) {
                    case "sms":
                        sendingOptSms.setChecked(true);
                        break;
                    case "whatsapp":
                        LinearLayout whatsapp_area = findViewById(R.id.whatsapp_area);
                        if(whatsapp_enabled){
                            sendingOptWhatsapp.setChecked(true);
                        }else {
                            sendingOptWhatsapp.setChecked(false);
                        }
                        break;
                    case "all":
                        // For "all", the global accessibility flag decides: 0 clears the stored
                        // option to "" and unchecks Both, while 1 keeps "all" and makes Both the
                        // only checked option. If the flag is absent, getInt throws and the catch
                        // below ends the sync early.
                        int accessibilityEnabled = Settings.Secure.getInt(
                                this.getApplicationContext().getContentResolver(),
                                Settings.Secure.ACCESSIBILITY_ENABLED);
                        LinearLayout whatsapp_area2 = findViewById(R.id.whatsapp_area);
                        switch (accessibilityEnabled) {
                            case 0:
                                session.save("SETTINGS@sending_options", "");
                                sendingOptBoth.setChecked(false);
                                break;
                            case 1:
                                session.save("SETTINGS@sending_options", "all");
                                sendingOptBoth.setChecked(true);
                                sendingOptWhatsapp.setChecked(false);
                                sendingOptSms.setChecked(false);
                                break;
                        }
                        break;
                }
            }

            if (session.get("SETTINGS@outgoing_sms_settings")!=null) {
                if (session.get("SETTINGS@outgoing_sms_settings").equals("enabled")) {
                    SMS_outgoingCallBtn.setChecked(true);
                } else if (session.get("SETTINGS@outgoing_sms_settings").equals("disabled")) {
                    SMS_outgoingCallBtn.setChecked(false);
                }
            }

            // Stored text replaces whatever is in the field on every start, including edits that
            // were never saved.
            if (session.get("SETTINGS@outgoing_sms_content")!=null) {
                    SMS_outgoing_input.setText(session.get("SETTINGS@outgoing_sms_content"));
            }

            if (session.get("SETTINGS@incoming_sms_settings")!= null) {
                if (session.get("SETTINGS@incoming_sms_settings").equals("enabled")) {
                    SMS_incomingCallBtn.setChecked(true);
                } else if (session.get("SETTINGS@incoming_sms_settings").equals("disabled")) {
                    SMS_incomingCallBtn.setChecked(false);
                }
            }
            if (session.get("SETTINGS@incoming_sms_content")!=null) {
                SMS_incoming_input.setText(session.get("SETTINGS@incoming_sms_content"));
            }
            if (session.get("SETTINGS@missed_sms_settings")!=null) {
                if (session.get("SETTINGS@missed_sms_settings").equals("enabled")) {
                    SMS_missedCallBtn.setChecked(true);
                } else if (session.get("SETTINGS@missed_sms_settings").equals("disabled")) {
                    SMS_missedCallBtn.setChecked(false);
                }
            }

            if (session.get("SETTINGS@missed_sms_content")!=null) {
                SMS_missed_input.setText(session.get("SETTINGS@missed_sms_content"));
            }

            // When launched with both the "message_of" and "message" extras, the message goes into
            // the named SMS field and the SMS tab is shown. SelectTab fires the tab listener, and
            // the panel visibility is also set here directly. The same intent is read on every
            // start, so the field is refilled each time the screen starts.
            Intent ie = getIntent();
            if (ie.getStringExtra("message_of") != null && ie.getStringExtra("message") != null) {
                String content = ie.getStringExtra("message");
                switch (ie.getStringExtra("message_of")){
                    case "outgoing_sms_msg":
                        SelectTab("SMS");
                        settingsContent.setVisibility(View.GONE);
                        smsContent.setVisibility(View.VISIBLE);
                        smsContent.setVisibility(View.VISIBLE);
                        SMS_outgoing_input.requestFocus();
                        SMS_outgoing_input.setText(content);
                        break;
                    case "incoming_sms_msg":
                        SelectTab("SMS");
                        settingsContent.setVisibility(View.GONE);
                        smsContent.setVisibility(View.VISIBLE);
                        SMS_incoming_input.requestFocus();
                        SMS_incoming_input.setText(content);
                        break;
                    case "missed_sms_msg":
                        SelectTab("SMS");
                        settingsContent.setVisibility(View.GONE);
                        smsContent.setVisibility(View.VISIBLE);
                        SMS_missed_input.requestFocus();
                        SMS_missed_input.setText(content);
                        break;
                }
            }

            if (session.get("SETTINGS@outgoing_whatsapp_settings")!=null) {
                if (session.get("SETTINGS@outgoing_whatsapp_settings").equals("enabled")) {
                    WA_outgoingCallBtn.setChecked(true);
                } else if (session.get("SETTINGS@outgoing_whatsapp_settings").equals("disabled")) {
                    WA_outgoingCallBtn.setChecked(false);
                }
            }

            if (session.get("SETTINGS@outgoing_whatsapp_content")!=null) {
                WA_outgoing_input.setText(session.get("SETTINGS@outgoing_whatsapp_content"));
            }

            if (session.get("SETTINGS@incoming_whatsapp_settings")!=null) {
                if (session.get("SETTINGS@incoming_whatsapp_settings").equals("enabled")) {
                    WA_incomingCallBtn.setChecked(true);
                } else if (session.get("SETTINGS@incoming_whatsapp_settings").equals("disabled")) {
                    WA_incomingCallBtn.setChecked(false);
                }
            }

            // Previews come from the URLs saved by uploadAttachment, loaded by Glide at 50 by 50
            // pixels with high priority.
            if (session.get("whatsapp_incoming")!=null) {

                Glide.with(this)
                        .load(session.get("whatsapp_incoming"))
                        .override(50, 50)
                        .priority(Priority.HIGH)
                        .into(incomingAttachment);
            }

            if (session.get("whatsapp_outgoing")!=null) {
                Glide.with(this)
                        .load(session.get("whatsapp_outgoing"))
                        .override(50, 50)
                        .priority(Priority.HIGH)
                        .into(outgoingAttachment);
            }

            if (session.get("whatsapp_missed")!=null) {
                Glide.with(this)
                        .load(session.get("whatsapp_missed"))
                        .override(50, 50)
                        .priority(Priority.HIGH)
                        .into(missedAttachment);
            }

            if (session.get("SETTINGS@incoming_whatsapp_content")!=null) {
                WA_incoming_input.setText(session.get("SETTINGS@incoming_whatsapp_content"));
            }
            if (session.get("SETTINGS@missed_whatsapp_settings")!=null) {
                if (session.get("SETTINGS@missed_whatsapp_settings").equals("enabled")) {
                    WA_missedCallBtn.setChecked(true);
                } else if (session.get("SETTINGS@missed_whatsapp_settings").equals("disabled")) {
                    WA_missedCallBtn.setChecked(false);
                }
            }
            if (session.get("SETTINGS@missed_whatsapp_content")!=null) {
                WA_missed_input.setText(session.get("SETTINGS@missed_whatsapp_content"));
            }

            // Second pass over the same extras, for the WA slots. The SMS and WA slot strings
            // differ, so at most one of the two switches fills a field.
            if (ie.getStringExtra("message_of") != null && ie.getStringExtra("message") != null) {
                String content = ie.getStringExtra("message");
                int action = -1;
                switch (ie.getStringExtra("message_of")){
                    case "outgoing_whatsapp_msg":
                        action = 0;
                        break;
                    case "incoming_whatsapp_msg":
                        action = 1;
                        break;
                    case "missed_whatsapp_msg":
                        action = 2;
                        break;
                }
                switch (action) {
                    case 0:
                        SelectTab("WhatsApp");
                        settingsContent.setVisibility(View.GONE);
                        whatsappContent.setVisibility(View.VISIBLE);
                        WA_outgoing_input.requestFocus();
                        WA_outgoing_input.setText(content);
                        break;
                    case 1:
                        SelectTab("WhatsApp");
                        settingsContent.setVisibility(View.GONE);
                        whatsappContent.setVisibility(View.VISIBLE);
                        WA_incoming_input.requestFocus();
                        WA_incoming_input.setText(content);
                        break;
                    case 2:
                        SelectTab("WhatsApp");
                        settingsContent.setVisibility(View.GONE);
                        whatsappContent.setVisibility(View.VISIBLE);
                        WA_missed_input.requestFocus();
                        WA_missed_input.setText(content);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Selects the first tab whose text equals tab_item, ignoring case; no match leaves the
     * selection unchanged. Selecting a different tab fires onTabSelected. Re-selecting the current
     * tab reaches only the empty onTabReselected, so callers also set panel visibility themselves.
     */
    private void SelectTab(String tab_item){
        for (int i = 0; i < settingsTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = settingsTabLayout.getTabAt(i);
            if (tab != null && tab.getText() != null && tab.getText().toString().equalsIgnoreCase(tab_item)) {
                settingsTabLayout.selectTab(tab);
                break;
            }
        }
    }
    /**
     * Back first leaves the random message panel for the settings panel; the default back action
     * runs only when that panel is not visible.
     */
    @Override
    public void onBackPressed(){
        if(randomWhatsappContent.getVisibility() == View.VISIBLE) {
            randomWhatsappContent.setVisibility(View.GONE);
            smsContent.setVisibility(View.GONE);
            settingsContent.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same fill rule as GetPrivateMessages, reading GetOther_Chats into id_2, header and message.
     */
    private void GetMessages() {
        id_2.clear();
        header.clear();
        message.clear();
        Cursor cursor = database.GetOther_Chats();

        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                id_2.add(cursor.getString(0));
                header.add(cursor.getString(1));
                message.add(cursor.getString(2));
            }
        }
    }
    /**
     * Keeps only column 1 of each row, prefixed with "#": a row with "offer" in that column yields
     * "#offer".
     */
    private void GetRandomMessages(){
        random_header.clear();
        Cursor cursor = database.GetRandomMessages();
        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                random_header.add("#"+cursor.getString(1));
            }
        }
    }

    /**
     * OkHttp request body over an in-memory byte array that reports the bytes written after each
     * chunk. contentLength returns the exact array size, so the part is sent with a known length.
     */
    public static class ProgressRequestBody extends RequestBody {
        private final byte[] fileBytes;
        private final String contentType;
        private final UploadCallbacks listener;

        // Accept raw byte[] and optional content type
        public ProgressRequestBody(byte[] fileBytes, UploadCallbacks listener) {
            // Defaults the content type to image/png.
            this(fileBytes, "image/png", listener);
        }

        public ProgressRequestBody(byte[] fileBytes, String contentType, UploadCallbacks listener) {
            this.fileBytes = fileBytes;
            this.contentType = contentType;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            // MediaType.parse returns null for a string it cannot parse, which leaves the part
            // without a content type.
            return MediaType.parse(contentType);
        }

        @Override
        public long contentLength() {
            return fileBytes.length;
        }

        /**
         * Copies the bytes to the sink in 2048-byte chunks and calls the listener after each one.
         * A new stream is made on every call, so if OkHttp writes the body again it starts from
         * the first byte. The listener runs on the thread writing the request, not on the UI
         * thread.
         */
        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long fileLength = fileBytes.length;
            byte[] buffer = new byte[2048];
            ByteArrayInputStream inputStream = new ByteArrayInputStream(fileBytes);
            long uploaded = 0;
            int read;

            while ((read = inputStream.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                listener.onProgressUpdate(uploaded, fileLength);
            }
        }

        /**
         * Receives the cumulative bytes written and the total; bytesWritten reaches totalBytes at
         * the last chunk.
         */
        public interface UploadCallbacks {
            void onProgressUpdate(long bytesWritten, long totalBytes);
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread: the first shows the progress bar and
     * hides both chat lists, the second builds the adapters and hides the bar. loadRandomMessages
     * fills the lists before execute, and the background step returns immediately.
     */
    private class LoadMessagesAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Show the ProgressBar
            progressBar.setVisibility(View.VISIBLE);
            defaultMessagesView.setVisibility(View.GONE);
            messagesRecyclerView.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // After loading messages, set the RecyclerViews and UI visibility
            showRecyclerViews();
            // Hide the ProgressBar once messages are loaded
            progressBar.setVisibility(View.GONE);
            loaded = true;
        }
    }
}
