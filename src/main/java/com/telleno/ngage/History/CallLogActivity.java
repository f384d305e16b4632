/*
 * Shows the device call log split into received, dialled and missed lists, with a count for each,
 * a text search and buttons that build PDF reports. onCreate binds the views and listeners, then
 * checkPermissionsAndLoad either asks for READ_CALL_LOG or goes straight to loadCallLogsAndInit.
 * That method reads the call log provider off the main thread through getCallLogs and sorts rows
 * by the localized type label from getCallType. Back on the UI thread it replaces the shared list,
 * the counts, the card listeners and the RecyclerView adapter. filter searches that shared list
 * and hands matches to the current adapter, while image pick and crop results are Base64-encoded
 * and passed to the adapter as an attachment.
 */
package com.telleno.ngage.History;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.telleno.ngage.History.Adapters.CallLogsAdapter;
import com.telleno.ngage.History.Models.ContactModel;
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.Models.PermissionRequestListener;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Util.BrandPDF;
import com.telleno.ngage.Util.LocaleHelper;
import com.yalantis.ucrop.UCrop;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

/**
 * Implements PermissionRequestListener. The one-argument requestPermission opens an image picker
 * whose result is handled in onActivityResult, and the activity is passed to every CallLogsAdapter
 * it creates.
 */
public class CallLogActivity extends AppCompatActivity implements PermissionRequestListener {
    RecyclerView callLogView;
    CallLogsAdapter adapter;
    TextView totalIncoming, totalMissed, totalOutgoing;
    MaterialCardView callContainer1, callContainer2, callContainer3;
    ImageView back;
    MaterialButton checkScheduler, createReport_Incoming, createReport_Outgoing, createReport_Missed, getCustomReport;
    /**
     * Holds the last BrandPDF built by a report button, and each click replaces it with a new
     * instance.
     */
    BrandPDF pdfCreator;
    WebView webView;
    Spinner durationSelector;
    /******
     *  @KntStorage
     **/
    KntStorage storage;
    /****
     * @IMAGE CAPTURING*/
    private int ONLINE_PROD_RQ_CODE = 100;
    /**
     * Both are set to the Base64 text of the last cropped image in onActivityResult. Until a crop
     * succeeds, leadsImage stays empty and encodedImage stays null.
     */
    String leadsImage = "", encodedImage;
    // Search View
    EditText searchView;
    /**
     * Full, unfiltered call log. It starts empty and is replaced on the UI thread when
     * loadCallLogsAndInit finishes. filter always searches this whole list, not just the category
     * on screen.
     */
    List<ContactModel> list = new ArrayList<>();
    /**
     * Request code that onRequestPermissionsResult uses to pick out the reply to the call log
     * permission request.
     */
    private static final int REQ_READ_CALL_LOG = 200;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Apply the saved locale only when the base context is an Activity
        if (newBase instanceof Activity) {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, LocaleHelper.getLocale(newBase)));
        } else {
            super.attachBaseContext(newBase);
        }
    }


    /**
     * Binds every view and listener before starting the load, because the permission callback and
     * the background loader both write to these fields later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Update the app locale from preferences
        LocaleHelper.onAttach(this); // <-- ensures resources are loaded in chosen language
        setContentView(R.layout.activity_call_logs);
        storage = new KntStorage(CallLogActivity.this);
        callLogView = findViewById(R.id.call_log_list);
        back = findViewById(R.id.back);
        totalIncoming = findViewById(R.id.total_received_records);
        totalOutgoing = findViewById(R.id.total_outgoing_records);
        totalMissed = findViewById(R.id.total_missed_records);
        callContainer1 = findViewById(R.id.container1);
        callContainer2 = findViewById(R.id.container2);
        callContainer3 = findViewById(R.id.container3);
        checkScheduler = findViewById(R.id.schedulerServiceBtn);

        webView = findViewById(R.id.pdfView);
        createReport_Incoming = findViewById(R.id.getIncomingReport);
        createReport_Outgoing = findViewById(R.id.getOutgoingReport);
        createReport_Missed = findViewById(R.id.getMissedReport);
        durationSelector = findViewById(R.id.durationSelector);
        getCustomReport = findViewById(R.id.getCustomReport);

        searchView = findViewById(R.id.contact_searchView);

        // Handle Drawable touch for searching records
        searchView.setOnTouchListener((v, event) -> {
            // Only the finger lift is tested. A press that starts elsewhere and lifts over the
            // icon still counts as an icon tap.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                /**
                 * @DRAWABLE SETUP
                 */
                Drawable drawableRight = searchView.getCompoundDrawables()[2];
                // Index 2 of getCompoundDrawables is the right-hand drawable. Without one, every
                // touch falls through to normal text editing.
                if (drawableRight != null) {
                    int drawableWidth = drawableRight.getBounds().width();
                    int touchX = (int) event.getX();
                    // Hit test against the strip at the end of the field that the icon occupies.
                    // With width 600, end padding 24 and a 48-pixel icon, any lift at x 528 or
                    // more counts.
                    if (touchX >= (searchView.getWidth() - searchView.getPaddingEnd() - drawableWidth)) {
                        if (!TextUtils.isEmpty(searchView.getText())) {
                            filter(searchView.getText().toString());
                            new MainActivity().hideKeyboard(searchView);
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), "Please enter the name (or) number to search!", Snackbar.LENGTH_SHORT)
                                    .setBackgroundTint(getResources().getColor(R.color.brand_color))
                                    .setTextColor(getResources().getColor(R.color.white))
                                    .show();
                        }
                        // Consuming the event stops the EditText from moving its cursor on an icon
                        // tap. Other touches return false below and are handled as usual.
                        return true;
                    }
                }
            }
            return false;
        });

        // Filtering runs on every keystroke, so tapping the icon mostly adds the empty-input hint
        // and hides the keyboard. An empty query matches every record, because contains of an
        // empty string is true.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    filter(s.toString());

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Load spinner items with the array adapter
        ArrayAdapter<CharSequence> durationsAdapter = ArrayAdapter.createFromResource(this,
                R.array.call_report_durations, android.R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        durationsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        durationSelector.setAdapter(durationsAdapter);

        // The spinner's visible text, taken from the call_report_durations array, is passed
        // unchanged to BrandPDF. The fixed buttons below pass the numbers 1, 2 and 3 instead.
        getCustomReport.setOnClickListener(view -> {
            // call PDF Creator
            pdfCreator = new BrandPDF(this, webView, durationSelector.getSelectedItem().toString());
        });
        // Incoming Reports
        createReport_Incoming.setOnClickListener(view -> {
            // call PDF Creator
            pdfCreator = new BrandPDF(this, webView, 1);
        });
        // Outgoing Reports
        createReport_Outgoing.setOnClickListener(view -> {
            // call PDF Creator
            pdfCreator = new BrandPDF(this, webView, 2);
        });
        // Missed Reports
        createReport_Missed.setOnClickListener(view -> {
            // call PDF Creator
            pdfCreator = new BrandPDF(this, webView, 3);
        });
        // Incoming call reports
        createReport_Incoming.setOnClickListener(view -> {
            // This replaces the listener set earlier on the same button, and both build the type 1
            // report.
            pdfCreator = new BrandPDF(this, webView, 1);
        });

        back.setOnClickListener(view -> {
            // NEW_TASK starts MainActivity, and finish removes this screen, so Back does not
            // return here.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });

        checkScheduler.setOnClickListener(view -> {
            // Opens the system accessibility settings page through the static helper further down.
            requestAccessibilityPermission(this);
        });

        // Metadata Initialize
        checkPermissionsAndLoad();

        // The load started above finishes asynchronously, so list here still holds its earlier
        // contents. The counts, labels and card listeners set from it are overwritten once
        // loadCallLogsAndInit posts its results.
        List<ContactModel> incomingCalls = new ArrayList<>();
        List<ContactModel> outgoingCalls = new ArrayList<>();
        List<ContactModel> missedCalls = new ArrayList<>();

        for (ContactModel call : list) {
            if (call.getCallType().equalsIgnoreCase(getResources().getString(R.string.received))) {
                incomingCalls.add(call);
            } else if (call.getCallType().equalsIgnoreCase(getResources().getString(R.string.dialled))) {
                outgoingCalls.add(call);
            } else if (call.getCallType().equalsIgnoreCase(getResources().getString(R.string.missed))) {
                missedCalls.add(call);
            }
        }
        // new Locale takes the whole saved tag as the language code. loadCallLogsAndInit instead
        // parses the tag with forLanguageTag.
        Locale locale = new Locale(LocaleHelper.getLocale(this)); // or "or" for Odia
        Log.i("MERA_BRAND", locale.getLanguage());
        NumberFormat numberFormat = NumberFormat.getInstance(locale);
        String inc_calls = numberFormat.format(incomingCalls.size());
        String out_calls = numberFormat.format(outgoingCalls.size());
        String miss_calls = numberFormat.format(missedCalls.size());

        totalIncoming.setText("Total Incoming Calls: "+getLocale(inc_calls, locale));
        totalMissed.setText("Total Missed Calls: "+getLocale(out_calls, locale));
        totalOutgoing.setText("Total Outgoing Calls: "+getLocale(miss_calls, locale));

        callContainer1.setOnClickListener(view -> {
            adapter = new CallLogsAdapter(incomingCalls, this, this);
            callLogView.setAdapter(adapter);
        });
        callContainer2.setOnClickListener(view -> {
            CallLogsAdapter adapter = new CallLogsAdapter(outgoingCalls, this, this);
            callLogView.setAdapter(adapter);
        });
        callContainer3.setOnClickListener(view -> {
            CallLogsAdapter adapter = new CallLogsAdapter(missedCalls, this, this);
            callLogView.setAdapter(adapter);
        });
        // Set default adapter as incoming calls
        try {
            // The received list is the first view, and loadCallLogsAndInit makes the same choice
            // again after loading.
            adapter = new CallLogsAdapter(incomingCalls, CallLogActivity.this, this);
            callLogView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both paths end in loadCallLogsAndInit: directly when the permission is already held, or from
     * onRequestPermissionsResult once the user allows it. If the user refuses, nothing loads and
     * every list stays empty.
     */
    private void checkPermissionsAndLoad() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_CALL_LOG},
                    REQ_READ_CALL_LOG
            );
        } else {
            loadCallLogsAndInit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQ_READ_CALL_LOG) {
            // An empty grantResults array means the request was interrupted, so it is treated the
            // same as a refusal.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                loadCallLogsAndInit();

            } else {
                Snackbar.make(findViewById(android.R.id.content),
                        "Permission required to read call logs",
                        Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Rebuilds everything that depends on the call log. It may run more than once, for example
     * after a permission grant, and each run replaces the list, the listeners and the adapter
     * wholesale.
     */
    private void loadCallLogsAndInit() {

        // The provider query runs on a background thread. Only the runOnUiThread block below
        // touches views or the shared list, which keeps filter, running on the UI thread, from
        // seeing a half-built state.
        Executors.newSingleThreadExecutor().execute(() -> {

            List<ContactModel> fetchedList = getCallLogs();

            List<ContactModel> incomingCalls = new ArrayList<>();
            List<ContactModel> outgoingCalls = new ArrayList<>();
            List<ContactModel> missedCalls = new ArrayList<>();

            // These labels come from the same resources getCallType used to build each model, so
            // the equalsIgnoreCase checks line up. Rows that got the unknown label fall into none
            // of the three lists.
            String receivedStr = getResources().getString(R.string.received);
            String dialledStr = getResources().getString(R.string.dialled);
            String missedStr = getResources().getString(R.string.missed);

            for (ContactModel call : fetchedList) {

                if (call.getCallType().equalsIgnoreCase(receivedStr)) {
                    incomingCalls.add(call);

                } else if (call.getCallType().equalsIgnoreCase(dialledStr)) {
                    outgoingCalls.add(call);

                } else if (call.getCallType().equalsIgnoreCase(missedStr)) {
                    missedCalls.add(call);
                }
            }

            runOnUiThread(() -> {

                // Update main list
                list = fetchedList;

                // ---- Locale / Language ----
                String langTag = LocaleHelper.getLocale(CallLogActivity.this);
                // forLanguageTag gives an empty language for a malformed tag, and in that case the
                // device default locale is used for number formatting.
                Locale locale = Locale.forLanguageTag(langTag);

                if (locale == null || locale.getLanguage().isEmpty()) {
                    locale = Locale.getDefault();
                }

                NumberFormat numberFormat = NumberFormat.getInstance(locale);

                // Counts are formatted with grouping first, so 1234 becomes 1,234 under English.
                // getLocale then swaps only the digits into the chosen script and leaves the
                // separator alone.
                String inc_calls = numberFormat.format(incomingCalls.size());
                String out_calls = numberFormat.format(outgoingCalls.size());
                String miss_calls = numberFormat.format(missedCalls.size());

                // Each label is the shared total_records string followed by the localized count.
                totalIncoming.setText(getResources().getString(R.string.total_records) + getLocale(inc_calls, locale));
                totalOutgoing.setText(getResources().getString(R.string.total_records) + getLocale(out_calls, locale));
                totalMissed.setText(getResources().getString(R.string.total_records) + getLocale(miss_calls, locale));

                // ---- Click listeners ----
                callContainer1.setOnClickListener(view -> {
                    // Each card builds a new adapter over its fixed list and stores it in the
                    // field. filter and onActivityResult therefore act on whichever category was
                    // opened last.
                    adapter = new CallLogsAdapter(incomingCalls, CallLogActivity.this, CallLogActivity.this);
                    callLogView.setAdapter(adapter);
                });

                callContainer2.setOnClickListener(view -> {
                    adapter = new CallLogsAdapter(outgoingCalls, CallLogActivity.this, CallLogActivity.this);
                    callLogView.setAdapter(adapter);
                });

                callContainer3.setOnClickListener(view -> {
                    adapter = new CallLogsAdapter(missedCalls, CallLogActivity.this, CallLogActivity.this);
                    callLogView.setAdapter(adapter);
                });

                // ---- Default load ----
                try {
                    // Received calls are shown first, as in onCreate.
                    adapter = new CallLogsAdapter(incomingCalls, CallLogActivity.this, CallLogActivity.this);
                    callLogView.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
    }


    /**
     * @USAGE: DYNAMIC SEARCHING
     */
    private void filter(String text) {
        // list only ever receives the non-null result of getCallLogs, so this returns early only
        // if list was set to null.
        if (list == null) return;

        // normalize query (null safe)
        String query = (text == null) ? "" : text.trim().toLowerCase(Locale.getDefault());

        ArrayList<ContactModel> filteredlist = new ArrayList<>();
        for (ContactModel item : list) {
            // null-safe name/number
            String name = (item.getName() == null) ? "" : item.getName().toLowerCase(Locale.getDefault());
            // The query is lower-cased, but numbers are compared as stored. A number matches only
            // when the typed characters appear in it in the same order, for example 45 inside a
            // number containing 2345.
            String number = (item.getMobileNumber() == null) ? "" : item.getMobileNumber();

            if (name.contains(query) || number.contains(query)) {
                filteredlist.add(item);
            }
        }

        if (adapter != null) {
            // filterList gets a new list each time. Clearing the query restores every record of
            // all three types, not only the category that was on screen.
            adapter.filterList(filteredlist);
        } else {
            Log.w("BRAND_SMS", "Adapter null in filter()");
        }
    }


    /**
     * The positional variant is not used by this screen and does nothing.
     */
    @Override
    public void requestPermission(int pos, String poster) {

    }

    @Override
    public void requestPermission(String poster) {
        // ACTION_PICK with an image MIME type lets the user choose from any gallery app. The
        // chosen Uri comes back in onActivityResult under ONLINE_PROD_RQ_CODE.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, ONLINE_PROD_RQ_CODE);
    }


    /**
     * Replaces each digit in input with the digit at the same value in the script for the locale's
     * language. Separators and all other characters stay as they are. For example, 1,234 with
     * language hi becomes १,२३४, while any unlisted language keeps 0 to 9. Bhojpuri and Nepali
     * share the Hindi table, and Assamese shares the Bengali one.
     */
    public String getLocale(String input, Locale locale) {
        // Numeral mapping for English (Arabic numerals)
        String[] ARABIC_NUMERALS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] ENGLISH_NUMERALS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] HINDI_NUMERALS = {"०", "१", "२", "३", "४", "५", "६", "७", "८", "९"};
        String[] ODIA_NUMERALS = {"୦", "୧", "୨", "୩", "୪", "୫", "୬", "୭", "୮", "୯"};
        String[] BENGALI_NUMERALS = {"০", "১", "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯"};
        String[] GUJARATI_NUMERALS = {"૦", "૧", "૨", "૩", "૪", "૫", "૬", "૭", "૮", "૯"};
        String[] PUNJABI_NUMERALS = {"੦", "੧", "੨", "੩", "੪", "੫", "੬", "੭", "੮", "੯"};
        String[] MARATHI_NUMERALS = {"०", "१", "२", "३", "४", "५", "६", "७", "८", "९"};
        String[] TAMIL_NUMERALS = {"௦", "௧", "௨", "௩", "௪", "௫", "௬", "௭", "௮", "௯"};
        String[] TELUGU_NUMERALS = {"౦", "౧", "౨", "౩", "౪", "౫", "౬", "౭", "౮", "౯"};
        String[] BHOJPURI_NUMERALS = HINDI_NUMERALS;
        String[] KANNADA_NUMERALS = {"೦", "೧", "೨", "೩", "೪", "೫", "೬", "೭", "೮", "೯"};
        String[] NEPALI_NUMERALS = HINDI_NUMERALS;
        String[] ASSAMESE_NUMERALS = BENGALI_NUMERALS;
        String[] MALAYALAM_NUMERALS = {"൦", "൧", "൨", "൩", "൪", "൫", "൬", "൭", "൮", "൯"};
        String[] URDU_NUMERALS = {"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"}; // Extended Eastern Arabic-Indic numerals

        // Fetch language from the locale
        String language = locale.getLanguage();
        String[] numerals;

        // Switch-case for localized numeral mapping
        switch (language) {
            // Matching uses only the bare language code, so a region or script part of the locale
            // does not change which table is chosen.
            case "en":
                numerals = ENGLISH_NUMERALS;
                break;
            case "hi":
                numerals = HINDI_NUMERALS;
                break;
            case "or":
                numerals = ODIA_NUMERALS;
                break;
            case "bn":
                numerals = BENGALI_NUMERALS;
                break;
            case "ta":
                numerals = TAMIL_NUMERALS;
                break;
            case "te":
                numerals = TELUGU_NUMERALS;
                break;
            case "kn":
                numerals = KANNADA_NUMERALS;
                break;
            case "ml":
                numerals = MALAYALAM_NUMERALS;
                break;
            case "gu":
                numerals = GUJARATI_NUMERALS;
                break;
            case "pa":
                numerals = PUNJABI_NUMERALS;
                break;
            case "mr":
                numerals = MARATHI_NUMERALS;
                break;
            case "bho":
                numerals = BHOJPURI_NUMERALS;
                break;
            case "ne":
                numerals = NEPALI_NUMERALS;
                break;
            case "as":
                numerals = ASSAMESE_NUMERALS;
                break;
            case "ur":
                numerals = URDU_NUMERALS;
                break;
            default:
                numerals = ARABIC_NUMERALS;
                break;  // Default to Arabic numerals
        }

        // Iterate through the input string and replace numeric digits
        StringBuilder result = new StringBuilder(input);
        // The length never changes, because each digit is one char and is replaced by the first
        // char of its table entry.
        for (int i = 0; i < result.length(); i++) {
            char currentChar = result.charAt(i);
            // isDigit also accepts digits from other scripts, and getNumericValue still returns 0
            // to 9 for them. A digit already in a native script is therefore remapped into the
            // target script instead of being skipped.
            if (Character.isDigit(currentChar)) {
                // Replace numeric combination with localized numerals
                int digitValue = Character.getNumericValue(currentChar);
                result.setCharAt(i, numerals[digitValue].charAt(0));
            }
        }
        return result.toString();
    }

    /**
     * Static so it works with any Context. NEW_TASK lets a context that is not an activity start
     * the settings screen.
     */
    public static void requestAccessibilityPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked image is passed to KntStorage.startCrop, and the REQUEST_CROP branches below
        // handle a UCrop result.
        if (requestCode == ONLINE_PROD_RQ_CODE && resultCode == RESULT_OK && data != null) {
            storage.startCrop("bs_leads_profile", data.getData());

        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            final Uri resultImage = UCrop.getOutput(data);
            if (resultImage == null) return; // no image returned

            try {
                RoundingParams roundingParams = RoundingParams.asCircle();
                // Build a circular drawee hierarchy
                new GenericDraweeHierarchyBuilder(getResources())
                        .setRoundingParams(roundingParams).build();

                // Open stream from content Uri
                InputStream inputStream = getContentResolver().openInputStream(resultImage);

                // Decode bitmap from stream
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                // Encode bitmap to Base64 string
                encodedImage = storage.encodeImage(bitmap); // Base64 string
                // Decode the Base64 string back to bytes for the adapter
                byte[] attachmentBytes = Base64.decode(encodedImage, Base64.DEFAULT);


                // Keep a reference if needed
                leadsImage = encodedImage;

                // Notify adapter
                if (adapter != null) {
                    try {
                        // The adapter takes raw bytes, so the Base64 text from encodeImage is
                        // decoded back into bytes here. The string itself is kept in leadsImage
                        // and encodedImage.
                        adapter.setAttachment(attachmentBytes);
                    } catch (Exception ex) {
                        // defensive catch in case adapter throws
                        Log.w("BRAND_SMS", "Failed to set attachment on adapter", ex);
                    }
                } else {
                    Log.w("BRAND_SMS", "Adapter is null \u2014 skipping setAttachment");
                }

                // recycle bitmap to free memory
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Recycling happens only after the Base64 copy has been made, since the bitmap
                    // is not used past this point.
                    bitmap.recycle();
                }

            } catch (FileNotFoundException fnfe) {
                // A FileNotFoundException from openInputStream is logged on its own. Any other
                // failure while decoding or encoding falls into the next catch.
                fnfe.printStackTrace();
                Log.i("BRAND_SMS", "file not found");
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.i("BRAND_SMS", "Error processing image");
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR && data != null) {
            // Crop failed
            Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                cropError.printStackTrace();
            }
            // On a crop error the failure is only logged, and no attachment is set on this path.
            Log.i("BRAND_SMS", "Image crop failed");
        }
    }


    /**
     * Reads every call log row, newest first, and turns each into a ContactModel with a localized
     * type label, a dd MMM yy date and hh:mm a time text followed by the length in brackets. A
     * failed query or a null cursor gives an empty list, never null, so callers can loop over the
     * result directly. It is called from the background thread in loadCallLogsAndInit.
     */
    private List<ContactModel> getCallLogs() {
        List<ContactModel> callList = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        String[] CALL_LOG_COLUMNS = {
                CallLog.Calls._ID,
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME
        };
        Cursor cursor;
        try {
            // Sorting by DATE DESC in the query puts the lists newest first without any sorting in
            // code.
            cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, CALL_LOG_COLUMNS,
                    null, null, CallLog.Calls.DATE + " DESC");
        } catch (SecurityException se) {
            Log.e("CALL_LOG", "Permission denied for call logs", se);
            return callList; // empty list
        } catch (Exception e) {
            Log.e("CALL_LOG", "Query failed", e);
            return callList; // empty list
        }

        if (cursor == null) {
            Log.d("CALL_LOG", "Cursor is null (maybe permission or OEM restriction)");
            return callList;
        }

        try {
            // getColumnIndex returns -1 for a column the provider lacks, so every read below
            // checks for >= 0 and for a null value before using the index.
            int columnIndexId = cursor.getColumnIndex(CallLog.Calls._ID);
            int columnIndexName = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
            int columnIndexNumber = cursor.getColumnIndex(CallLog.Calls.NUMBER);
            int columnIndexType = cursor.getColumnIndex(CallLog.Calls.TYPE);
            int columnIndexDate = cursor.getColumnIndex(CallLog.Calls.DATE);
            int columnIndexDuration = cursor.getColumnIndex(CallLog.Calls.DURATION);
            int columnIndexAccount = cursor.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME);

            while (cursor.moveToNext()) {

                // Null-safe read of columns (use -1 checks)
                String id = (columnIndexId >= 0 && !cursor.isNull(columnIndexId)) ? cursor.getString(columnIndexId) : "";
                String name = (columnIndexName >= 0 && !cursor.isNull(columnIndexName)) ? cursor.getString(columnIndexName) : "";
                String number = (columnIndexNumber >= 0 && !cursor.isNull(columnIndexNumber)) ? cursor.getString(columnIndexNumber) : "";
                // A missing type becomes -1, which getCallType maps to the unknown label.
                int type = (columnIndexType >= 0 && !cursor.isNull(columnIndexType)) ? cursor.getInt(columnIndexType) : -1;
                // A missing date falls back to 0, so formatting shows the epoch start instead of
                // failing.
                long date = (columnIndexDate >= 0 && !cursor.isNull(columnIndexDate)) ? cursor.getLong(columnIndexDate) : 0L;
                int duration = (columnIndexDuration >= 0 && !cursor.isNull(columnIndexDuration)) ? cursor.getInt(columnIndexDuration) : 0;
                String account = (columnIndexAccount >= 0 && !cursor.isNull(columnIndexAccount)) ? cursor.getString(columnIndexAccount) : "";

                // Format date/time safely
                String formattedDate = "";
                String formattedTime = "";
                try {
                    // Formatters are built per row in the device locale, not the app locale used
                    // for the counts and durations.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
                    formattedDate = dateFormat.format(new Date(date));

                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    formattedTime = timeFormat.format(new Date(date));
                } catch (Exception fmtEx) {
                    Log.w("CALL_LOG", "Date formatting failed", fmtEx);
                }

                // WhatsApp detection (null-safe)
                boolean isWhatsApp = false;
                if (account != null) {
                    // Matches on the phone account component name. Any account whose name contains
                    // com.whatsapp is flagged, and that text is also found inside
                    // com.whatsapp.w4b.
                    if (account.contains("com.whatsapp") || account.contains("com.whatsapp.w4b")) {
                        isWhatsApp = true;
                    }
                }

                // Build model
                ContactModel callInfo = new ContactModel();
                callInfo.setId(id);
                callInfo.setName(name != null ? name : "");
                callInfo.setMobileNumber(number != null ? number : "");
                callInfo.setCallType(getCallType(type));
                callInfo.setDate(formattedDate);
                // A 75-second call at 09:05 AM gives 09:05 AM, a space, then in brackets 1, the
                // min string, 15, the sec string and a trailing space. A call with no duration
                // shows empty brackets.
                callInfo.setDuration(formattedTime + " (" + formatDuration(duration) + ")");
                callInfo.setIsWhatsApp(isWhatsApp);

                callList.add(callInfo);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }

        return callList;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Splits the seconds into hours, minutes and seconds and prints only the non-zero parts, using
     * digits from the app locale. 3725 gives 1 hour, 2 minutes and 5 seconds, and 60 gives only
     * the minute part. Zero or negative input returns an empty string, and every printed part ends
     * with a space.
     */
    private String formatDuration(int durationInSeconds) {
        if (durationInSeconds <= 0) return "";

        int hours = durationInSeconds / 3600;
        int minutes = (durationInSeconds % 3600) / 60;
        int seconds = durationInSeconds % 60;

        StringBuilder durationString = new StringBuilder();
        // new Locale takes the saved tag as a bare language code, the same way onCreate builds its
        // locale.
        Locale locale = new Locale(LocaleHelper.getLocale(this));

        // Format numbers in the app locale
        NumberFormat numberFormat = NumberFormat.getInstance(locale);

        if (hours > 0) {
            durationString.append(numberFormat.format(hours)).append(" ").append(getString(R.string.hr)).append(" ");
        }
        if (minutes > 0) {
            durationString.append(numberFormat.format(minutes)).append(" ").append(getString(R.string.min)).append(" ");
        }
        if (seconds > 0 || durationString.length() == 0) {
            durationString.append(numberFormat.format(seconds)).append(" ").append(getString(R.string.sec)).append(" ");
        }

        return "" + durationString;
    }

    /**
     * Only incoming, outgoing and missed calls get their own labels. Rejected, blocked, voicemail
     * and any other code, including the -1 used for a missing column, get the unknown label and so
     * appear in none of the category lists.
     */
    private String getCallType(int type) {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return getResources().getString(R.string.received);
            case CallLog.Calls.OUTGOING_TYPE:
                return getResources().getString(R.string.dialled);
            case CallLog.Calls.MISSED_TYPE:
                return getResources().getString(R.string.missed);
            default:
                return getResources().getString(R.string.unknown);
        }
    }
}
