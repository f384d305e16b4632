/*
 * Builds a report screen for one phone number. getCallLogs reads device call-log rows whose number
 * contains the passed number and fills the shared callList and activeDays fields, and
 * loadCallTypeChart sets the three count fields from them. The counts are drawn as a chart in a
 * WebView from an HTML asset. onCreate must call loadCallTypeChart before its summary code, since
 * the call, day and talk-time totals read those fields. Saved leads come from the Chats database
 * and are narrowed to this number for the list. Durations are stored as formatted text and parsed
 * back to seconds for the total.
 */
package com.telleno.ngage.History.Report;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Adapters.LeadsAdapter;
import com.telleno.ngage.History.Brand_activityPersonalLogs;
import com.telleno.ngage.History.CallLogActivity;
import com.telleno.ngage.History.Models.ContactModel;
import com.telleno.ngage.Models.Leads;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Util.LocaleHelper;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Brand_activityReport extends AppCompatActivity {

    ImageView back, generate_pdf;
    TextView mobile, name, totalCalls,totalDuration,totalDays,total_active_days;
    TextView title;
    WebView callReport;
    RecyclerView leadsView;
    AppCompatButton viewCallLogs;
    ArrayList<Leads> leadsList,filteredLeads;
    LeadsAdapter leadsAdapter;
    /**
     * Filled by getCallLogs and read again by onCreate for the talk-time total; whether repeated
     * rows collapse depends on how ContactModel defines equality.
     */
    Set<ContactModel> callList;
    LinearLayout callerLayout;
    /**
     * Set by loadCallTypeChart; a call of any type other than these three adds to none of them, so
     * the total shown in onCreate leaves it out.
     */
    int incomingCount, outgoingCount, missedCount;
    /**
     * Distinct "yyyy-MM-dd" strings, one for each calendar day that had at least one matched call.
     */
    Set<String> activeDays;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale-wrapped context is used only when the base is an Activity; any other base
        // context is attached unchanged.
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
        setContentView(R.layout.activity_brand_report);

        title = findViewById(R.id.title);
        callReport = findViewById(R.id.call_report);
        viewCallLogs = findViewById(R.id.viewCalls);
        name = findViewById(R.id.name);
        back = findViewById(R.id.back);
        mobile = findViewById(R.id.mobile_no);
        totalCalls = findViewById(R.id.totalCalls);
        totalDuration=findViewById(R.id.totalDuration);
        totalDays=findViewById(R.id.totalDays);
        total_active_days=findViewById(R.id.total_days);
        leadsView = findViewById(R.id.leadsRecyclerView);
        callerLayout = findViewById(R.id.caller_layout);

        generate_pdf=findViewById(R.id.generate_pdf);

        leadsList=new ArrayList<>();
        filteredLeads = new ArrayList<>();



        callList = new HashSet<>();

        activeDays=new HashSet<>();

        String contactName = getIntent().getStringExtra("contact_name");
        String contactNumber = getIntent().getStringExtra("contact_number");

        // Opens the call log list with FLAG_ACTIVITY_NEW_TASK, then finishes this screen so it is
        // not left on the back stack.
        back.setOnClickListener(view -> {
            Intent intent = new Intent(this, CallLogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });


        // Must run before the summary code below, which reads incomingCount, outgoingCount,
        // missedCount, callList and activeDays as this call leaves them.
        loadCallTypeChart(contactNumber);

        leadsView.setLayoutManager(new LinearLayoutManager(this));

        Chats db=new Chats(this);
        // Fills leadsList, which the filter loop below needs; an empty table leaves it empty and
        // no leads are shown.
        GetLeads(db);

        // ✅ Filter leads matching contact's mobile and pass to adapter
        for (int i = 0; i < leadsList.size(); i++) {
            // CallLogsAdapter saves a lead under the number with "+91" put in front unless it is
            // there already, so both forms of the passed number match.
            if (leadsList.get(i).getMobile().equals(contactNumber) || leadsList.get(i).getMobile().equals("+91" + contactNumber)) {
                filteredLeads.add(new Leads(
                        leadsList.get(i).getId(),
                        leadsList.get(i).getMobile(),
                        leadsList.get(i).getStatus(),
                        leadsList.get(i).getSource(),
                        leadsList.get(i).getRemarks(),
                        leadsList.get(i).getAttachment()
                ));
            }
        }

        leadsAdapter = new LeadsAdapter(this, filteredLeads, contactNumber, contactName);
        leadsView.setAdapter(leadsAdapter);

        // Appends the name on a new line after the title text set in the layout.
        title.setText(title.getText() + "\n" + contactName);
        title.setAllCaps(true);
        // A null or empty name shows "UNKNOWN".
        name.setText(TextUtils.isEmpty(contactName) ? "UNKNOWN" : contactName);
        mobile.setText(contactNumber);
        // ✅ Show the number of active days and the first and last of them
        List<String> sortedDates = new ArrayList<>(activeDays);
        // "yyyy-MM-dd" strings sort by text in the same order as by date, so after reversing,
        // index 0 is the latest day and the last index is the earliest.
        Collections.sort(sortedDates, Collections.reverseOrder()); // sort descending

        if (!sortedDates.isEmpty()) {
            total_active_days.setText(activeDays.size()+"");
            // Prints the earliest day as the start date and the latest day as the end date.
            totalDays.setText("Start Date : "+sortedDates.get(sortedDates.size()-1)+"\nEnd Date : "+sortedDates.get(0));
        } else {
            total_active_days.setText("0");
            totalDays.setText("Start Date : " + "NA"+"\nEnd Date : " + "NA");
        }

        // Calculate total calls
        int total_calls = incomingCount + outgoingCount + missedCount;
        totalCalls.setText(String.valueOf(total_calls));


        // Summed over every stored call, including calls whose type counts toward none of the
        // totals above.
        int total_duration = 0;
        List<ContactModel> contacts_list = new ArrayList<>(callList);

        // Calculate duration
        for (int i = 0; i < contacts_list.size(); i++) {
            String durationStr = contacts_list.get(i).getDuration();
            Log.i("CallLog", "Duration for call " + i + ": " + durationStr);

            // An entry whose text parses to nothing adds 0, because parseDurationToSeconds finds
            // neither a minutes nor a seconds number.
            if (!TextUtils.isEmpty(durationStr)) {
                // For example, the stored text "03:15 PM (2 min 5 sec)" gives 2 * 60 + 5 = 125
                // seconds.
                total_duration += parseDurationToSeconds(durationStr); // in seconds
            }
        }

        Log.i("TotalDuration", "Total calculated duration in seconds: " + total_duration);
        // A total of 0 gives an empty string from formatDuration, so the view is left blank.
        totalDuration.setText(formatDuration(total_duration));


        viewCallLogs.setOnClickListener(view -> {
            Intent callLogIntent = new Intent(this, Brand_activityPersonalLogs.class);
            callLogIntent.putExtra("contact_name", contactName);
            // The number is passed under the key "contact_id".
            callLogIntent.putExtra("contact_id", contactNumber);
            startActivity(callLogIntent);
        });

    }

    /**
     * Reads columns 0 to 5 in the order the Leads constructor takes them: id, mobile, status,
     * source, remarks and the attachment blob.
     */
    private void GetLeads(Chats db) {
        Cursor cursor = db.GetLeads();
        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                leadsList.add(new Leads(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getBlob(5)));
            }
        }
    }

    private int parseDurationToSeconds(String durationStr) {
        int totalSeconds = 0;
        // Null or blank input returns 0 before any pattern is built.
        if (durationStr == null || durationStr.trim().isEmpty()) return 0;

        // Regex to match both min and sec, case-insensitive
        Pattern minPattern = Pattern.compile("(\\d+)\\s*min", Pattern.CASE_INSENSITIVE);
        Pattern secPattern = Pattern.compile("(\\d+)\\s*sec", Pattern.CASE_INSENSITIVE);

        Matcher minMatcher = minPattern.matcher(durationStr);
        Matcher secMatcher = secPattern.matcher(durationStr);

        // Only the first "min" and the first "sec" match are used, so any later numbers in the
        // string are ignored.
        if (minMatcher.find()) {
            totalSeconds += Integer.parseInt(minMatcher.group(1)) * 60;
        }
        if (secMatcher.find()) {
            totalSeconds += Integer.parseInt(secMatcher.group(1));
        }

        Log.i("DurationParse", "Parsed duration: " + durationStr + " -> Total seconds: " + totalSeconds);
        return totalSeconds;
    }

    // Function to fetch the call logs for a particular phone number
    private Set<ContactModel> getCallLogs(String phoneNumber) {
        long earliestCallDate = 0;
        long latestCallDate = 0;

        ContentResolver contentResolver = getContentResolver();
        String selection = CallLog.Calls.NUMBER + " LIKE ?";
        // The number is wrapped in % wildcards, so every logged number that contains it matches,
        // for example with a country prefix in front.
        String[] selectionArgs = new String[]{"%" + phoneNumber + "%"};  // Use LIKE for partial match

        String[] projection = {
                CallLog.Calls._ID,
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME
        };

        try {
            Cursor cursor = contentResolver.query(
                    CallLog.Calls.CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    CallLog.Calls.DATE + " DESC"  // Sorting by most recent calls
            );

            // A null or empty cursor leaves callList and activeDays as they were and only logs
            // that nothing was found.
            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    String callId = cursor.getString(0);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    int type = cursor.getInt(3);
                    long callDate = cursor.getLong(4);
                    int duration = cursor.getInt(5);
                    String phoneAccount = cursor.getString(6);


                    // Format the date and time of the call
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String formattedDate = dateFormat.format(new Date(callDate));

                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    String formattedTime = timeFormat.format(new Date(callDate));

                    // Check if it's a WhatsApp call
                    boolean isWhatsAppCall = phoneAccount != null && (phoneAccount.contains("com.whatsapp") || phoneAccount.contains("com.whatsapp.w4b"));

                    // The row becomes a ContactModel whose type and duration are text, so later
                    // code compares and parses strings instead of the raw integers.
                    ContactModel contactModel = new ContactModel();
                    contactModel.setId(callId);
                    contactModel.setName(name);
                    contactModel.setMobileNumber(number);
                    contactModel.setCallType(getCallType(type));
                    contactModel.setDate(formattedDate);
                    // Joins the time and the formatted length, for example "03:15 PM" + " (2 min 5
                    // sec)"; a zero-second call stores only the time.
                    contactModel.setDuration(formattedTime + (formatDuration(duration)));
                    contactModel.setIsWhatsApp(isWhatsAppCall);

                    cursor.getLong(4);
                    // Gives the same day string as formattedDate, so each day with calls is added
                    // to activeDays once.
                    String date_time = dateFormat.format(callDate);

                    activeDays.add(date_time);

                    // Log the details for debugging
                    Log.d("BRAND_SMS_CALL_LOG", "Name: " + name + ", Number: " + number + ", Type: " + getCallType(type) + ", Date: " + formattedDate);
                    callList.add(contactModel);  // Add the call log to the set
                }

                cursor.close();
            } else {
                Log.d("CALL_LOG", "No call logs found");
            }
        } catch (Exception e) {
            // Any failure while querying or reading is logged and swallowed, and the method
            // returns whatever rows were added before it.
            e.printStackTrace();
        }
        // Number of days between the first and last call
        long activeDaysCount = (latestCallDate - earliestCallDate) / (1000 * 60 * 60 * 24); // Convert milliseconds to days
        Log.d("CALL_LOG", "Active days between the first and last call: " + activeDaysCount);
        // Returns the shared field itself, so the caller and onCreate work on the same set.
        return callList;  // Return the final set of call logs
    }

    // Call type for call log
    private void loadCallTypeChart(String phoneNumber) {
         // Resets the counts so each call starts from zero.
         incomingCount = 0;
         outgoingCount = 0;
         missedCount = 0;

        Set<ContactModel> call_logs_list = getCallLogs(phoneNumber);


        for (ContactModel contactModel : call_logs_list) {
            // "UNKNOWN" and any other label match no case and are skipped.
            switch (contactModel.getCallType()) {
                case "INCOMING":
                    incomingCount++;
                    break;
                case "OUTGOING":
                    outgoingCount++;
                    break;
                case "MISSED":
                    missedCount++;
                    break;
            }
        }

        int[] callData = {incomingCount, outgoingCount, missedCount};
        // Arrays.toString gives text such as "[3, 5, 1]", which is also a valid JavaScript array
        // literal for the page.
        String dataJson = Arrays.toString(callData);
        Log.i("BRAND_SMS_CALL_LOG", "INCOMING:" + incomingCount);
        Log.i("BRAND_SMS_CALL_LOG", "OUTGOING:" + outgoingCount);
        Log.i("BRAND_SMS_CALL_LOG", "MISSED:" + missedCount);


        // The asset's "<!--CALL_DATA-->" marker is replaced with the counts; if the asset fails to
        // load, the empty template stays empty.
        String htmlContent = Brand_activityReport.loadHtmlTemplateFromAssets(this).replace("<!--CALL_DATA-->", dataJson);
        callReport.getSettings().setJavaScriptEnabled(true);
        // JavaScript is turned on first, so the page's scripts can run on the inserted array when
        // the HTML loads.
        callReport.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

        callReport.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Reads the whole "call_details.html" asset as UTF-8 and returns it, or returns an empty
     * string if opening or reading throws IOException.
     */
    public static String loadHtmlTemplateFromAssets(Context context) {
        String htmlTemplate = "";
        try {
            InputStream inputStream = context.getAssets().open("call_details.html");
            // available() is used as the buffer size, and the file is then read with a single read
            // call.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            htmlTemplate = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return htmlTemplate;
    }


    private String formatDuration(int durationInSeconds) {
        // A zero or negative length gives an empty string; for example, 125 becomes " (2 min 5
        // sec)".
        if (durationInSeconds <= 0) return "";
        return " (" + String.format("%d min %d sec", durationInSeconds / 60, durationInSeconds % 60) + ")";
    }

    /**
     * Maps the platform's incoming, outgoing and missed type codes to labels, and every other code
     * to "UNKNOWN".
     */
    private String getCallType(int type) {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return "INCOMING";
            case CallLog.Calls.OUTGOING_TYPE:
                return "OUTGOING";
            case CallLog.Calls.MISSED_TYPE:
                return "MISSED";
            default:
                return "UNKNOWN";
        }
    }

}
