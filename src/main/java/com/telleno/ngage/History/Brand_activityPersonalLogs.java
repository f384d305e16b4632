/*
 * Lists the device call-log entries whose number contains a number passed in as contact_id, shows
 * their count in the title, and exports them to PDF on request. The app locale is applied both
 * when the base context is attached and in onCreate. If either the contact_name or the contact_id
 * extra is missing, the screen opens the report activity and finishes instead. getCallLogs queries
 * the call-log provider synchronously inside onCreate and fills callList in place. The adapter and
 * the PDF builder share that same list, and the title reads its size after the fill.
 */
package com.telleno.ngage.History;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.History.Adapters.Personal_CallLogAdapter;
import com.telleno.ngage.History.Models.ContactModel;
import com.telleno.ngage.History.Report.Brand_activityReport;
import com.telleno.ngage.R;
import com.telleno.ngage.Util.BrandPDF;
import com.telleno.ngage.Util.LocaleHelper;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Brand_activityPersonalLogs extends AppCompatActivity {
    RecyclerView callLogsView;
    /**
     * Shared by reference with the adapter and BrandPDF. It is filled during onCreate, before the
     * first layout pass, so the adapter needs no change notification.
     */
    ArrayList<ContactModel> callList;
    TextView title;
    ImageView back, createPDF;
    WebView webView;
    BrandPDF pdfCreator;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only an Activity base is wrapped in the stored locale; any other context is passed
        // through unchanged.
        if (newBase instanceof Activity) {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, LocaleHelper.getLocale(newBase)));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.onAttach(this);
        setContentView(R.layout.activity_brand_personal_logs);
        callList = new ArrayList<>();

        callLogsView = findViewById(R.id.call_log_list);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);

        String contactName = getIntent().getStringExtra("contact_name");
        String contactId = getIntent().getStringExtra("contact_id");


        callLogsView.setLayoutManager(new LinearLayoutManager(Brand_activityPersonalLogs.this));
        Personal_CallLogAdapter callLogAdapter = new Personal_CallLogAdapter(callList, Brand_activityPersonalLogs.this);
        callLogsView.setAdapter(callLogAdapter);

        createPDF = findViewById(R.id.generate_pdf);
        webView = findViewById(R.id.pdfView);
        back.setOnClickListener(view -> {
            // Back always opens CallLogActivity in a new task and closes this screen, whatever
            // screen came before it.
            Intent i = new Intent(Brand_activityPersonalLogs.this, CallLogActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        });
        // Both extras are required; contact_id is the pattern matched against call-log numbers,
        // and contact_name is only passed on to the PDF.
        if (contactName != null && contactId != null) {
            getCallLogs(contactId);
        } else {
            startActivity(new Intent(Brand_activityPersonalLogs.this, Brand_activityReport.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }

        // The count is read after getCallLogs has run, so it matches the list. With 12 entries the
        // title reads "<total_calls> (12)", and the digits are formatted for the app locale.
        title.setText(getResources().getString(R.string.total_calls) + " (" + new CallLogActivity().getLocale("" + callList.size(), new Locale(LocaleHelper.getLocale(this))) + ")");

        createPDF.setOnClickListener(view -> {
            // Each tap builds a new BrandPDF from the current list, the WebView and the contact
            // name; the field holds the latest one.
            pdfCreator = new BrandPDF(Brand_activityPersonalLogs.this, webView, callList, contactName);
        });
    }

    /**
     * Fetches the call logs whose number matches the given number.
     *
     * @return List of call logs.
     */

    private List<ContactModel> getCallLogs(String phoneNumber) {
        callList.clear();
        ContentResolver contentResolver = getContentResolver();
        String targetContactNumber = phoneNumber;
        String selection = CallLog.Calls.NUMBER + " LIKE ?";
        // The number is wrapped in % wildcards, so any number containing it matches. For example,
        // "98765" matches "+919876543210". Any % or _ in the input also acts as a wildcard.
        String[] selectionArgs = new String[]{"%" + targetContactNumber + "%"};
        long firstCallTime = 0, lastCallTime = 0;
        // This order fixes the column indexes 0–6 that the loop reads by position.
        String[] projection = new String[]{
                CallLog.Calls._ID,
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME
        };
        try {
            // Ordering by DATE DESC puts the newest call first in the list and the PDF.
            Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, projection, selection, selectionArgs, CallLog.Calls.DATE + " DESC");
            int i = 0;
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    int callType = cursor.getInt(3);
                    long callDate = cursor.getLong(4);
                    int callDuration = cursor.getInt(5);
                    String callSubs;
                    String callDateString;
                    String callTimeString;
                    boolean isWhatApp;

                    callSubs = cursor.getString(6);
                    // Dates and times use the device default locale, not the app locale that
                    // formatDuration uses.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    callDateString = dateFormat.format(new Date(callDate));
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    callTimeString = timeFormat.format(new Date(callDate));

                    // A call is flagged as WhatsApp when its phone account component name contains
                    // the WhatsApp package name.
                    isWhatApp = (callSubs != null && (callSubs.contains("com.whatsapp") || callSubs.contains("com.whatsapp.w4b")));

                    ContactModel model = new ContactModel();
                    model.setId(id);
                    model.setName(name);
                    model.setMobileNumber(number);
                    model.setCallType(getCallType(callType));
                    model.setDate(callDateString);
                    // Example: a call at 3:05 PM lasting 125 s shows "03:05 PM (2 min 5 sec )" (the
                    // labels come from string resources); the adapter shows what is in parentheses.
                    model.setDuration(callTimeString + " (" + formatDuration(callDuration) + ")");
                    model.setIsWhatsApp(isWhatApp);
                    long date = cursor.getLong(4);
                    Log.d("BRAND_SMS_CALL_LOG", i + "->Name: " + name +
                            ", Number: " + number +
                            ", Type: " + getCallType(callType) +
                            ", Duration: " + formatDuration(callDuration) +
                            ", Date: " + callDateString);
                    i++;
                    callList.add(model);
                }
                cursor.close();
            } else {
                Log.d("CALL_LOG", "No call logs found");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long activeDays = (lastCallTime - firstCallTime) / (1000 * 60 * 60 * 24);
        Log.d("CALL_LOG", "Active days between the first and last call: " + activeDays);

        // Returns the same callList instance it filled; callers can also read the field directly.
        return callList;
    }

    /*Format duration*/
    private String formatDuration(int durationInSeconds) {
        // Zero or negative durations, such as most missed calls, give "", so the row's duration
        // becomes, for example, "03:05 PM ()".
        if (durationInSeconds <= 0) return "";
        // For 3725 s this gives 1 hour, 2 minutes and 5 seconds. For 3600 s only the hours part is
        // appended, because both the minutes and the seconds are 0.
        int hours = durationInSeconds / 3600;
        int minutes = (durationInSeconds % 3600) / 60;
        int seconds = durationInSeconds % 60;
        StringBuilder duration = new StringBuilder();

        // Create a locale and number formatter for the app language
        Locale odiaLocale = new Locale(LocaleHelper.getLocale(this));
        // The number format follows the app's stored locale, so the digits match the selected app
        // language.
        NumberFormat odiaNumberFormat = NumberFormat.getInstance(odiaLocale);

        // Append numbers formatted for that locale
        if (hours > 0) {
            duration.append(odiaNumberFormat.format(hours)).append(" ").append(getString(R.string.hr)).append(" ");
        }
        if (minutes > 0) {
            duration.append(odiaNumberFormat.format(minutes)).append(" ").append(getString(R.string.min)).append(" ");
        }
        if (seconds > 0 || duration.length() == 0) {
            duration.append(odiaNumberFormat.format(seconds)).append(" ").append(getString(R.string.sec)).append(" ");
        }

        Log.i("MERA_DURATION", "duration: " + durationInSeconds);
        Log.i("MERA_DURATION", "secs: " + seconds);
        Log.i("MERA_DURATION", "total: " + duration);
        return duration.toString();
    }

    /**
     * Converts call type code to readable string.
     */
    private String getCallType(int type) {
        // Maps the CallLog type constants to localized labels. Any other type, for example
        // voicemail, rejected or blocked, falls to the unknown label.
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
