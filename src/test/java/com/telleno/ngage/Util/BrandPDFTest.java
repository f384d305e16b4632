/*
 * Robolectric tests of the call-log reports. Each test seeds the fixture log, opens
 * CallLogActivity and checks one result: the Excel sheet that a report button saves and hands to a
 * viewer, the HTML that the PDF path loads into the pdfView WebView, or how many calls BrandPDF
 * collects for each period in call_report_durations. setUp installs the fixture before every test,
 * so each test starts from it and adds its own contacts or calls before the screen opens.
 */
package com.telleno.ngage.Util;

import static com.telleno.ngage.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.CallLog;
import android.webkit.WebView;
import android.widget.Spinner;

import com.telleno.ngage.History.CallLogActivity;
import com.telleno.ngage.History.CallLogActivityTest;
import com.telleno.ngage.History.CallLogFixture;
import com.telleno.ngage.R;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BrandPDFTest {

    @Before
    public void setUp() {
        CallLogFixture.install();
    }

    /** Presses a report button, then Excel in the chooser; returns the sheet of the file the app opens. */
    private static Sheet exportExcel(CallLogActivity screen, int button, String file) throws Exception {
        // The button click must come first: the dialog that ShadowDialog.getLatestDialog returns
        // is the chooser this click opens, and Excel is pressed on it.
        screen.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExcel).performClick();
        // The test waits until an activity start has been queued rather than assuming one follows
        // the click, because only then is there an intent to read.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The started intent wraps the viewer intent in EXTRA_INTENT, so the VIEW action and the
        // content URI are read from that inner intent.
        Intent open = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.karumi.dexter.fileprovider/reports/" + file, open.getDataString());
        // The same file name is looked up in the BrandSMS folder under the public Documents
        // directory, so the test reads the file that was written.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "BrandSMS/" + file);
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(saved))) {
            return book.getSheet("Report");
        }
    }

    @Test
    public void reportOfATypeOrAPeriodIsExportedToExcelAndOpened() throws Exception {
        CallLogFixture.contacts();
        CallLogActivity screen = CallLogActivityTest.open();
        Sheet missed = exportExcel(screen, R.id.getMissedReport, "missed_calls.xlsx");
        assertEquals("Missed Calls", missed.getRow(0).getCell(0).getStringCellValue());
        // getLastRowNum is zero-based: 3 means rows 0 to 3, with the title in row 0 and the last
        // missed call, Asha Rao's, in row 3.
        assertEquals(3, missed.getLastRowNum());
        assertEquals("Asha Rao", missed.getRow(3).getCell(1).getStringCellValue());
        assertEquals("Missed", missed.getRow(3).getCell(5).getStringCellValue());

        ((Spinner) screen.findViewById(R.id.durationSelector)).setSelection(1);
        // With the spinner on its second entry, the custom report is written as today.xlsx. Its
        // last row, index 5, is RAVI's call, and its duration cell ends with 1 hr 2 min 5 sec,
        // which is 3725 seconds.
        Sheet today = exportExcel(screen, R.id.getCustomReport, "today.xlsx");
        assertEquals(5, today.getLastRowNum());
        assertEquals(CallLogFixture.RAVI, today.getRow(5).getCell(2).getStringCellValue());
        assertTrue(today.getRow(5).getCell(4).getStringCellValue().endsWith(" - 1 hr 2 min 5 sec "));
    }

    @Test
    public void pdfReportIsRenderedFromTheTemplateAsFarAsTheWebViewGoes() {
        CallLogFixture.contacts();
        CallLogActivity screen = CallLogActivityTest.open();
        screen.findViewById(R.id.getOutgoingReport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPdf).performClick();
        // Robolectric's WebView draws nothing and android.graphics.pdf cannot start a page: the run ends with the page loaded.
        String page = shadowOf((WebView) screen.findViewById(R.id.pdfView)).getLastLoadDataWithBaseURL().data;
        // The outgoing report keeps Asha Rao's dialled call and leaves out Ravi. This is checked
        // in the HTML that reached the WebView.
        assertTrue(page.contains("Asha Rao") && !page.contains("Ravi") && page.contains("Dialled</td>"));
        assertTrue(page.contains("Total Duration: 3 min 5 sec "));
        assertTrue(page.contains("base64,iVBORw0KGgo"));
        // No "{{" left on the page means every placeholder in the template was replaced.
        assertFalse(page.contains("{{"));
    }

    @Test
    public void eachPeriodHoldsTheCallsOfThatPeriod() {
        // Builds five call times, one per range: midway through today, noon yesterday, the 15th of
        // last month, the 15th nine months back and the 15th twenty-one months back.
        Calendar day = Calendar.getInstance();
        long now = day.getTimeInMillis();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis();
        boolean firstOfMonth = day.get(Calendar.DAY_OF_MONTH) == 1;
        // Moving to the 15th before adding months keeps every step on a valid day. From 31 March,
        // for example, one month back would otherwise clamp to the end of February.
        day.set(Calendar.DAY_OF_MONTH, 15);
        day.add(Calendar.MONTH, -1);
        long lastMonth = day.getTimeInMillis();
        day.add(Calendar.MONTH, -8);
        long nineMonthsAgo = day.getTimeInMillis();
        day.add(Calendar.YEAR, -1);
        long twoYearsAgo = day.getTimeInMillis();
        // (midnight + now) / 2 lies after midnight and before now, so it stays today even when the
        // test runs just after midnight. 43_200_000 ms is 12 hours, so midnight minus that is noon
        // yesterday.
        for (long date : new long[]{(midnight + now) / 2, midnight - 43_200_000L, lastMonth, nineMonthsAgo, twoYearsAgo}) {
            CallLogFixture.add("Asha Rao", CallLogFixture.ASHA, CallLog.Calls.INCOMING_TYPE, date, 60);
        }
        CallLogActivity screen = CallLogActivityTest.open();
        WebView page = screen.findViewById(R.id.pdfView);
        // On the 1st, yesterday's call falls in last month along with the call on the 15th of last
        // month. One call then moves from the sixth count to the seventh, so 2 and 1 become 1 and
        // 2.
        int[] expected = {5, 1, 1, 2, 2, firstOfMonth ? 1 : 2, firstOfMonth ? 2 : 1, 3, 4};
        String[] periods = screen.getResources().getStringArray(R.array.call_report_durations);
        for (int i = 0; i < periods.length; i++) {
            // The period name is the failure message, so a wrong count names its period. BrandPDF
            // is built directly for each period, without pressing any button.
            assertEquals(periods[i], expected[i], new BrandPDF(screen, page, periods[i]).callLogs.size());
        }
    }
}
