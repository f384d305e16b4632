/*
 * Robolectric tests drive the scheduler screen from start to finish. They fill the form, answer
 * the date and time pickers, and then fire the alarms the screen registered by hand. Each test
 * then checks what an alarm did: sent an SMS through the shadow SmsManager, opened a WhatsApp
 * link, or started a call. The application and the alarm shadow are held as fields, so each test
 * reads one alarm queue for its whole run. That means schedule must run before fireNextAlarm,
 * which fires whatever peekNextScheduledAlarm returns. Results are also read from the "scheduler"
 * shared preferences and from ScheduledTasks.
 */
package com.telleno.ngage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Storage.ScheduledTasks;
import com.telleno.ngage.Storage.Smorix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Brand_activitySchedulerTest {
    /**
     * JUnit builds a new test instance for every test method, so this field and the alarm shadow
     * are set up again for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Alarms the screen sets land in this shadow's list, so tests can read their trigger times and
     * fire them at once instead of waiting for real time.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /** MainActivity's scheduler card starts the screen with a plain intent. */
    private ActivityController<Brand_activityScheduler> open() {
        // setup() takes the activity through create, start and resume until it is visible, so its
        // views can be found and clicked straight away.
        return Robolectric.buildActivity(Brand_activityScheduler.class, new Intent(app, Brand_activityScheduler.class)).setup();
    }

    /** Fills the form, presses Schedule and answers the date and time pickers with at (minutes). */
    private void schedule(Brand_activityScheduler activity, String phone, String text, int type, Calendar at) {
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.message)).setText(text);
        ((RadioGroup) activity.findViewById(R.id.typeGroup)).check(type);
        // The Schedule button checks the phone number first and shows the date picker only if that
        // passes, so the latest dialog here is expected to be the date picker.
        activity.findViewById(R.id.scheduleBtn).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog and Calendar.MONTH both count months from zero, so the month passes
        // through unchanged.
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work posted by the date click, so the time picker is showing before it
        // is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This idle lets the screen finish its work on the chosen time (storing the task, setting
        // the alarm, refreshing the list) before the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns tomorrow at the given hour and minute, with seconds and milliseconds cleared. For
     * example, tomorrowAt(10, 30) is tomorrow at 10:30:00.000. The pickers only carry minutes, so
     * this cleared value equals the time the screen builds, and its millis are the prefix of the
     * preference keys checked below.
     */
    private static Calendar tomorrowAt(int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at;
    }

    private void fireNextAlarm() {
        // Fires the earliest pending alarm, then idles so the receiver's main-thread work has
        // finished before the test looks at its effects.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The WhatsApp chat opens from the receiver's own thread, a moment after the alarm. */
    private Intent startedByNextAlarm() {
        // The started activity comes from another thread, so the test polls with peek, which does
        // not consume the intent. getNextStartedActivity then removes it, so the next call only
        // sees the next start.
        fireNextAlarm();
        TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void scheduledSmsIsListedThenSentWhenTheAlarmFires() {
        ActivityController<Brand_activityScheduler> controller = open();
        Brand_activityScheduler activity = controller.get();
        Calendar at = tomorrowAt(10, 30);
        schedule(activity, "9876543210", "Meeting at 5", R.id.radio_sms, at);
        // Both tasks share one trigger time. Both are kept as separate alarms and rows, and they
        // fire in the order they were scheduled. The preference entries under this time still hold
        // the first task's values.
        schedule(activity, "9876543211", "Running late", R.id.radio_sms, at); // the same minute

        long time = at.getTimeInMillis();
        SharedPreferences scheduler = app.getSharedPreferences("scheduler", Context.MODE_PRIVATE);
        assertEquals("9876543210", scheduler.getString(time + ".phone", null));
        assertEquals("SMS", scheduler.getString(time + ".type", null));
        // The stored time is formatted as 12-hour with AM/PM, so 10:30 is kept as "10:30 AM".
        assertEquals("10:30 AM", scheduler.getString(time + ".time", null));
        assertEquals(time, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(2, alarms.getScheduledAlarms().size());
        RecyclerView list = activity.findViewById(R.id.tasksRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the first task scheduled. Its name view shows the type and its number view
        // shows the phone.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("SMS", ((TextView) row.itemView.findViewById(R.id.task_name)).getText().toString());
        assertEquals("9876543210", ((TextView) row.itemView.findViewById(R.id.task_no)).getText().toString());

        // The shadow keeps only the most recent SMS, so each message is checked right after its
        // own alarm. A short text fits in one part, so getParts is a one-element list.
        for (String[] expected : new String[][]{{"9876543210", "Meeting at 5"}, {"9876543211", "Running late"}}) {
            fireNextAlarm();
            ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
            assertEquals(expected[0], sent.getDestinationAddress());
            assertEquals(List.of(expected[1]), sent.getParts());
        }
        // Stopping and restarting makes the screen load its tasks again. Both tasks have been
        // sent, so the same list view now reports no rows.
        controller.stop().restart();
        assertEquals(0, list.getAdapter().getItemCount());

        activity.findViewById(R.id.schedulerServiceBtn).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void whatsAppAndCallTasksOpenTheChatAndDial() {
        // Call tasks start ACTION_CALL, which needs CALL_PHONE granted before the alarm fires.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Brand_activityScheduler activity = open().get();

        // A client who never opened the settings has no SETTINGS@whatsapp_via: the system picks the app.
        schedule(activity, "9876543210", "Hello there", R.id.radio_whatsapp, tomorrowAt(9, 0));
        Intent chat = startedByNextAlarm();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Spaces in the message are form-encoded as '+', so "Hello there" becomes
        // text=Hello+there.
        assertEquals("https://api.whatsapp.com/send?phone=9876543210&text=Hello+there", chat.getDataString());
        // With no package set, Android chooses which app opens the link.
        assertNull(chat.getPackage());

        // Once this setting is saved as whatsapp_business, the next chat intent is pinned to that
        // package.
        new Smorix(app).save("SETTINGS@whatsapp_via", "whatsapp_business");
        schedule(activity, "9876543210", "Hello there", R.id.radio_whatsapp, tomorrowAt(9, 5));
        assertEquals("com.whatsapp.w4b", startedByNextAlarm().getPackage());

        // A call task needs no message; its alarm only dials the number.
        schedule(activity, "9876543211", "", R.id.radio_call, tomorrowAt(9, 10));
        Intent call = startedByNextAlarm();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876543211", call.getDataString());
        // Each task is dropped once it has fired, so after these three no stored tasks remain.
        assertNull(new ScheduledTasks(app).GetTasks());
    }

    @Test
    public void missingNumberOrPastTimeSchedulesNothing() {
        Brand_activityScheduler activity = open().get();
        // With the phone field empty, pressing Schedule shows a toast and opens no picker.
        activity.findViewById(R.id.scheduleBtn).performClick();
        assertEquals("Enter a phone number", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Moving tomorrow back two days gives yesterday at 10:30, which is always in the past.
        Calendar yesterday = tomorrowAt(10, 30);
        yesterday.add(Calendar.DAY_OF_MONTH, -2);
        schedule(activity, "9876543210", "Late", R.id.radio_sms, yesterday);
        // A past time is rejected after the pickers close, and nothing is stored anywhere: no
        // alarm, no preference and no task.
        assertEquals("Please choose a future time", ShadowToast.getTextOfLatestToast());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(app.getSharedPreferences("scheduler", Context.MODE_PRIVATE).getAll().isEmpty());
        assertNull(new ScheduledTasks(app).GetTasks());
    }
}
