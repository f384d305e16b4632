/*
 * Opens one contact's call log from the report screen and checks each call's duration text and the
 * PDF page built from them. The fixture's calls plus one added 3725-second call make four, and the
 * page total is the sum of their durations.
 */
package com.telleno.ngage.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.History.Report.Brand_activityReport;
import com.telleno.ngage.History.Report.Brand_activityReportTest;
import com.telleno.ngage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Brand_activityPersonalLogsTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void contactsCallsAreListedWithTheirDurationsAndRenderedForItsPdf() {
        CallLogFixture.install();
        CallLogFixture.contacts();
        // An incoming call three days back lasting 3725 seconds, which is 1 hr 2 min 5 sec.
        CallLogFixture.add("Asha Rao", CallLogFixture.ASHA, CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis() - 3 * 86_400_000L, 3725);
        Brand_activityReport report = Brand_activityReportTest.openFromHistory();
        report.findViewById(R.id.viewCalls).performClick();
        Intent viewCalls = shadowOf(report).getNextStartedActivity();
        Brand_activityPersonalLogs logs = Robolectric.buildActivity(Brand_activityPersonalLogs.class, viewCalls).setup().get();
        // Idled so the rows are bound before positions are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Total Calls (4)", ((TextView) logs.findViewById(R.id.title)).getText().toString());
        RecyclerView list = logs.findViewById(R.id.call_log_list);
        View received = list.findViewHolderForAdapterPosition(0).itemView;
        // Durations end with a trailing space, and a call with zero duration shows empty text, as
        // at position 1.
        assertEquals("2 min 5 sec ", text(received, R.id.duration));
        assertTrue(text(received, R.id.time).matches("\\d{2}:\\d{2} [AP]M"));
        assertEquals("", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.duration));
        assertEquals("3 min 5 sec ", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.duration));

        logs.findViewById(R.id.generate_pdf).performClick();
        // As in the call reports, the run ends with the page loaded into the WebView (see README).
        String page = shadowOf((WebView) logs.findViewById(R.id.pdfView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("(2 min 5 sec )") && page.contains("(3 min 5 sec )"));
        // 125 + 0 + 185 + 3725 = 4035 seconds, which is 1 hr 7 min 15 sec.
        assertTrue(page.contains("Total Duration: 1 hr 7 min 15 sec "));
    }
}
