/*
 * Tests the call history screen over the fixture call log: tab counts and search, duration text,
 * the call and WhatsApp actions on a row, scheduling a call or a reminder, and saving a lead with
 * a cropped image. open and row are shared with other tests, and pickTomorrowAt1030 answers the
 * date and time pickers a row opens, then returns the instant the screen should have used. Before
 * each test setUp installs the fixture and opens a fresh screen. Intents the screen starts are
 * read from its shadow and, where needed, answered with receiveResult.
 */
package com.telleno.ngage.History;

import static com.telleno.ngage.History.CallLogFixture.ASHA;
import static com.telleno.ngage.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.telleno.ngage.R;
import com.telleno.ngage.Receivers.SchedulerReceiver;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CallLogActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CallLogActivity activity;

    /** Opens the call history as the home card does, with the call log readable and calls allowed. */
    public static CallLogActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the activity is built because it reads the call log while
        // starting.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE);
        CallLogActivity screen = Robolectric.buildActivity(CallLogActivity.class, new Intent(app, CallLogActivity.class)).setup().get();
        // Returns only once the first tab has rows, so callers can read them at once.
        idleUntil(() -> list(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    static RecyclerView list(CallLogActivity screen) {
        return screen.findViewById(R.id.call_log_list);
    }

    /** The row at a position of the tab on screen, laid out. */
    public static View row(CallLogActivity screen, int position) {
        // Idles first so pending adapter changes are laid out; without this the holder can be
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void setUp() {
        CallLogFixture.install();
        CallLogFixture.contacts();
        // Each test starts with the fixture contacts and a screen already showing received calls.
        activity = open();
    }

    private int count() {
        return list(activity).getAdapter().getItemCount();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsHoldTheirCallsWithCountsAndASearchKeepsThem() {
        View screen = activity.getWindow().getDecorView();
        // The fixture has two received, one dialled and one missed call, and the screen opens on
        // the received tab.
        assertEquals("Total Records: 2", text(screen, R.id.total_received_records));
        assertEquals("Total Records: 1", text(screen, R.id.total_outgoing_records));
        assertEquals("Total Records: 1", text(screen, R.id.total_missed_records));
        assertEquals(2, count());

        // container2 switches to the dialled tab.
        activity.findViewById(R.id.container2).performClick();
        assertEquals(ASHA, text(row(activity, 0), R.id.mobile_no));
        assertEquals("DIALLED", text(row(activity, 0), R.id.status_chip));
        EditText search = activity.findViewById(R.id.contact_searchView);
        search.setText("ravi");
        // The search filters the current tab, and clearing it restores the tab's one row.
        assertEquals(0, count());
        search.setText("");
        assertEquals(1, count());
        // A query that matches the fixture number stays applied across tab switches, so each tab
        // still shows all its calls.
        search.setText("98765");
        activity.findViewById(R.id.container1).performClick();
        assertEquals(2, count());
        activity.findViewById(R.id.container3).performClick();
        assertEquals(1, count());
    }

    @Test
    public void durationsShowHoursMinutesAndSeconds() {
        // 125 seconds shows as 2 min 5 sec and 3725 seconds as 1 hr 2 min 5 sec, in brackets at
        // the end of the text.
        assertTrue(text(row(activity, 0), R.id.duration).endsWith(" (2 min 5 sec )"));
        assertTrue(text(row(activity, 1), R.id.duration).endsWith(" (1 hr 2 min 5 sec )"));
        activity.findViewById(R.id.container3).performClick();
        // The missed call has no duration, so its brackets are empty.
        assertTrue(text(row(activity, 0), R.id.duration).endsWith(" ()"));
    }

    @Test
    public void rowCallsTheNumberOrOpensItsWhatsAppForVoiceAndVideo() {
        View row = row(activity, 0);
        row.findViewById(R.id.call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        // With CALL_PHONE granted, the row places the call directly instead of opening the
        // dialler.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + ASHA, call.getDataString());

        row.findViewById(R.id.whatsapp).performClick();
        // The WhatsApp button opens a popup whose items have ids 1 and 2.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Voice Call", menu.getMenu().findItem(1).getTitle().toString());
        assertEquals("Video Call", menu.getMenu().findItem(2).getTitle().toString());
        // Voice and video both open the same chat link, built from the number with its country
        // code.
        for (int item = 1; item <= 2; item++) {
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
            assertEquals("https://wa.me/919876543210", shadowOf(activity).getNextStartedActivity().getDataString());
        }

        // Once the permission is revoked, the call button starts nothing and shows a toast.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.call).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("CALL_PHONE permission required", ShadowToast.getTextOfLatestToast());
    }

    /** Tomorrow at 10:30, picked in the date picker and then the time picker the row opens. */
    public static long pickTomorrowAt1030() {
        // The expected instant is tomorrow at 10:30:00.000 in the default time zone, built the
        // same way the screen builds it from the pickers, so the two values are equal.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the date is confirmed lets the time picker open.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tests compare this value with the stored keys and the alarm time.
        return at.getTimeInMillis();
    }

    @Test
    public void scheduledCallNeedsTheSchedulerServiceThenIsKeptWithItsAlarm() {
        View row = row(activity, 0);
        row.findViewById(R.id.sche_call).performClick();
        // Without the scheduler flag saved, the first tap only sends the user to accessibility
        // settings.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // What Services/Brand_SchedulerAccessibilityService saves when the system binds it.
        new Smorix(app).save("brand_scheduler", "enabled");
        row.findViewById(R.id.sche_call).performClick();
        // The second tap, with the flag set, opens the pickers.
        long time = pickTomorrowAt1030();

        SharedPreferences tasks = app.getSharedPreferences("calllog_scheduler", Context.MODE_PRIVATE);
        // Scheduled calls are kept in the calllog_scheduler preferences under keys made of the
        // trigger millis plus ".phone" and ".type".
        assertEquals(ASHA, tasks.getString(time + ".phone", null));
        assertEquals("CALL", tasks.getString(time + ".type", null));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm fires at exactly the picked instant.
        assertEquals(time, alarm.getTriggerAtMs());
        Intent fires = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SchedulerReceiver.class.getName(), fires.getComponent().getClassName());
        // The alarm's intent goes to SchedulerReceiver and carries the same instant as "time",
        // which matches the preference keys.
        assertEquals(time, fires.getLongExtra("time", 0));
    }

    @Test
    public void reminderIsPostedWhenItsTimeComes() throws Exception {
        // Installed here because this is the only test that enqueues work.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        row(activity, 0).findViewById(R.id.sche_notify).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputTitle)).setText("Call Asha back");
        ((EditText) dialog.findViewById(R.id.inputMessage)).setText("About her policy");
        dialog.findViewById(R.id.btnSetTime).performClick();
        pickTomorrowAt1030();
        dialog.findViewById(R.id.btnSchedule).performClick();
        // Scheduling closes the dialog.
        assertTrue(!dialog.isShowing());

        WorkInfo work = WorkManager.getInstance(app).getWorkInfosByTag(KntStorage.ReminderWorker.class.getName()).get().get(0);
        // The reminder waits as delayed work tagged with the worker class name, and nothing has
        // been posted yet.
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        // Marking the delay met runs the worker at once on the synchronous executor, and it posts
        // the notification with the typed title and text.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work.getId());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Call Asha back", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("About her policy", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void leadIsSavedWithStatusSourceRemarksAndTheCroppedAttachment() throws Exception {
        row(activity, 0).findViewById(R.id.sche_lead).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.lead_status)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.lead_source)).setSelection(3);
        ((EditText) dialog.findViewById(R.id.remarks)).setText("Wants a quote");

        // Tapping the attachment opens an image picker, answered below with a content URI.
        dialog.findViewById(R.id.lead_attachment).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, CallLogActivity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The picked image is passed on to a crop activity.
        Intent crop = shadowOf(activity).getNextStartedActivity();
        File cropped = new File(app.getCacheDir(), "cropped.jpg");
        // A 20x20 JPEG is written as the crop output, so the saved attachment has bytes.
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop result returns the output file through UCrop.EXTRA_OUTPUT_URI.
        shadowOf(activity).receiveResult(crop, CallLogActivity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));

        dialog.findViewById(R.id.save_lead).performClick();
        // Columns 1 to 5 of the first lead are number, status, source, remarks and the image
        // bytes, and spinner positions 2 and 3 come back as "Follow Up" and "WhatsApp".
        try (Cursor lead = new Chats(app).GetLeads()) {
            assertTrue(lead.moveToFirst());
            assertEquals(ASHA, lead.getString(1));
            assertEquals("Follow Up", lead.getString(2));
            assertEquals("WhatsApp", lead.getString(3));
            assertEquals("Wants a quote", lead.getString(4));
            assertTrue(lead.getBlob(5).length > 0);
        }
        // Saving reopens the call history and finishes this instance.
        assertEquals(CallLogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
