/*
 * Checks the per-contact call report against the CallLogFixture calls and one stored lead. setUp
 * installs the fixture, adds a lead for ASHA through Chats, and reaches the report the way a user
 * does: it taps a row in CallLogActivity and builds Brand_activityReport from the intent that tap
 * starts. The tests then read the header counts, the chart data handed to the WebView and the lead
 * list. They also add a lead from the history screen, and edit and delete a lead through the row's
 * popup menu, checking both the screen and the Chats table.
 */
package com.telleno.ngage.History.Report;

import static com.telleno.ngage.History.CallLogFixture.ASHA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.History.CallLogActivity;
import com.telleno.ngage.History.CallLogActivityTest;
import com.telleno.ngage.History.CallLogFixture;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Chats;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class Brand_activityReportTest {
    private Brand_activityReport report;

    /** Taps Asha's row in the call history and opens the report it starts. */
    public static Brand_activityReport openFromHistory() {
        // Row 0 is expected to be ASHA's, whose incoming call is the newest one contacts() adds.
        // Public so that other tests can open the report the same way.
        CallLogActivity history = CallLogActivityTest.open();
        CallLogActivityTest.row(history, 0).performClick();
        Intent tapped = shadowOf(history).getNextStartedActivity();
        // setup() runs the report through its full create, start and resume sequence with the
        // tapped intent, so it reads the contact from that intent's extras just as on a device.
        return Robolectric.buildActivity(Brand_activityReport.class, tapped).setup().get();
    }

    @Before
    public void setUp() {
        CallLogFixture.install();
        CallLogFixture.contacts();
        // The lead is stored before the report opens, so it is already in the table when the lead
        // list is loaded.
        new Chats(RuntimeEnvironment.getApplication()).AddLead(ASHA, "New", "Referral", "Asked for a quote", null);
        report = openFromHistory();
        // Runs the work posted to the main looper, so the lead list and the chart are filled
        // before any assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    private View lead() {
        // Returns the first lead row. findViewHolderForAdapterPosition gives null until the list
        // has been laid out, so callers idle the looper first.
        return ((RecyclerView) report.findViewById(R.id.leadsRecyclerView)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void reportShowsTheContactsCountsDaysDurationLeadsAndChart() {
        assertEquals("Asha Rao", text(R.id.name));
        assertEquals(ASHA, text(R.id.mobile_no));
        // The total counts all three of ASHA's calls, the missed one included. RAVI's call is left
        // out.
        assertEquals("3", text(R.id.totalCalls));
        assertEquals("2", text(R.id.total_days));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long now = System.currentTimeMillis();
        assertEquals("Start Date : " + day.format(new Date(now - 2 * 86_400_000L)) + "\nEnd Date : " + day.format(new Date(now)), text(R.id.totalDays));
        // 125 s plus 185 s gives 310 s, which is 5 min 10 sec. The missed call adds 0.
        assertEquals(" (5 min 10 sec)", text(R.id.totalDuration));
        // The test expects three ones here, one for each of the three call types ASHA has.
        assertTrue(shadowOf((WebView) report.findViewById(R.id.call_report)).getLastLoadDataWithBaseURL().data.contains("var data = [1, 1, 1];"));
        assertEquals("New", ((TextView) lead().findViewById(R.id.lead_status)).getText().toString());
        assertEquals("Asked for a quote", ((TextView) lead().findViewById(R.id.lead_remarks)).getText().toString());
    }

    @Test
    public void leadSavedFromTheHistoryIsListedInThatContactsReport() {
        CallLogActivity history = CallLogActivityTest.open();
        ((EditText) history.findViewById(R.id.contact_searchView)).setText("ravi");
        CallLogActivityTest.row(history, 0).findViewById(R.id.sche_lead).performClick(); // saved as "+91" + 9123456780
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remarks)).setText("Call after Diwali");
        dialog.findViewById(R.id.save_lead).performClick();
        // Drops the intents started so far, so the next read returns the one started by the row
        // tap.
        shadowOf(history).clearNextStartedActivities();
        CallLogActivityTest.row(history, 0).performClick();
        report = Robolectric.buildActivity(Brand_activityReport.class, shadowOf(history).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Call after Diwali", ((TextView) lead().findViewById(R.id.lead_remarks)).getText().toString());
    }

    private void choose(int item) {
        lead().findViewById(R.id.options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item. The test uses item 1 to edit
        // and item 2 to delete.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leadIsEditedThenDeleted() {
        choose(1);
        ((Spinner) lead().findViewById(R.id.lead_status_selector)).setSelection(3);
        ((EditText) lead().findViewById(R.id.leads_remarks_edittext)).setText("Bought the policy");
        lead().findViewById(R.id.save_lead).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Converted", ((TextView) lead().findViewById(R.id.lead_status)).getText().toString());
        Chats db = new Chats(report);
        try (Cursor stored = db.GetLeads()) {
            assertTrue(stored.moveToFirst());
            // Column 2 holds the status and column 4 the remarks, so the edit must reach the
            // database as well as the row.
            assertEquals("Converted", stored.getString(2));
            assertEquals("Bought the policy", stored.getString(4));
        }

        choose(2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) report.findViewById(R.id.leadsRecyclerView)).getAdapter().getItemCount());
        try (Cursor stored = db.GetLeads()) {
            assertFalse(stored.moveToFirst());
        }
    }
}
