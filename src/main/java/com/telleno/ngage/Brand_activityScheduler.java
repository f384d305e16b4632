/*
 * Collects a number, a message and a task type, checks them, and then walks the user through a
 * date picker and a time picker before anything is stored. schedule writes each task into two
 * stores that must stay in step, per-task keys in preferences and a row in ScheduledTasks, and
 * then sets an alarm. The alarm's intent carries only the millisecond time, which is the key
 * SchedulerReceiver uses to look up everything else. loadTasks rebuilds the list from
 * ScheduledTasks on every onStart and after each new task, so the screen reflects tasks the
 * receiver has already removed.
 */
package com.telleno.ngage;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.Adapters.TasksAdapter;
import com.telleno.ngage.Models.TasksModel;
import com.telleno.ngage.Receivers.SchedulerReceiver;
import com.telleno.ngage.Storage.ScheduledTasks;
import com.telleno.ngage.Storage.Smorix;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Schedules an SMS, a WhatsApp message or a call for a chosen date and time. The task is kept in
 * the "scheduler" preferences under its time in milliseconds, listed from tasks.db, and run by
 * SchedulerReceiver when the alarm goes off.
 */
public class Brand_activityScheduler extends AppCompatActivity {
    ImageView back;
    TextInputEditText phone, message;
    RadioGroup typeGroup;
    Button scheduleBtn;
    MaterialButton schedulerServiceBtn;
    RecyclerView tasksView;
    ScheduledTasks tasks;
    Smorix session;
    /**
     * Refilled in place by loadTasks; each load wraps it in a new adapter.
     */
    ArrayList<TasksModel> tasksList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_brand0012);

        session = new Smorix(this);
        tasks = new ScheduledTasks(this);

        back = findViewById(R.id.back);
        phone = findViewById(R.id.phone);
        message = findViewById(R.id.message);
        typeGroup = findViewById(R.id.typeGroup);
        scheduleBtn = findViewById(R.id.scheduleBtn);
        schedulerServiceBtn = findViewById(R.id.schedulerServiceBtn);
        tasksView = findViewById(R.id.tasksRecyclerView);

        back.setOnClickListener(v -> session.callMainActivity(this));

        // WhatsApp tasks need Brand_SchedulerAccessibilityService to press send.
        schedulerServiceBtn.setOnClickListener(v -> requestAccessibilityPermission(this));

        // Must exist before onStart, which runs right after onCreate and calls loadTasks.
        tasksList = new ArrayList<>();
        tasksView.setLayoutManager(new LinearLayoutManager(this));

        scheduleBtn.setOnClickListener(v -> {
            String number = phone.getText().toString().trim();
            String text = message.getText().toString().trim();
            String type = getSelectedType();
            if (TextUtils.isEmpty(number)) {
                Toast.makeText(this, "Enter a phone number", Toast.LENGTH_SHORT).show();
                return;
            }
            // A call needs no text; a message does.
            if (!type.equals("CALL") && TextUtils.isEmpty(text)) {
                Toast.makeText(this, "Enter a message", Toast.LENGTH_SHORT).show();
                return;
            }
            pickDateTime(number, text, type);
        });
    }

    private String getSelectedType() {
        // When no button is checked (-1), or any button other than WhatsApp or Call is checked,
        // the type falls through to SMS.
        int checked = typeGroup.getCheckedRadioButtonId();
        if (checked == R.id.radio_whatsapp) {
            return "WHATSAPP";
        } else if (checked == R.id.radio_call) {
            return "CALL";
        }
        return "SMS";
    }

    /**
     * Asks for the date, then the time. A moment that has already passed is refused.
     */
    private void pickDateTime(String number, String text, String type) {
        Calendar now = Calendar.getInstance();
        // The dialogs are nested, so the time picker opens only from the date callback. Both start
        // at the date and time captured once in now, and the false argument shows a 12-hour clock.
        new DatePickerDialog(this, (datePicker, year, month, day) -> {
            new TimePickerDialog(this, (timePicker, hour, minute) -> {
                Calendar at = Calendar.getInstance();
                // Calendar months are zero-based, as DatePickerDialog's month is, so the value
                // passes straight through. Seconds and milliseconds are zeroed so every task
                // starts on a whole minute.
                at.set(year, month, day, hour, minute, 0);
                at.set(Calendar.MILLISECOND, 0);
                // Example: choosing the current minute gives a time at or before now once its
                // seconds are zeroed, so it is refused.
                if (at.getTimeInMillis() <= System.currentTimeMillis()) {
                    Toast.makeText(this, "Please choose a future time", Toast.LENGTH_SHORT).show();
                    return;
                }
                schedule(number, text, type, at.getTimeInMillis());
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Writes the keys SchedulerReceiver reads (time.phone, .message, .type, .time, .date), adds the
     * task row with the same type, number, time and date so the receiver can delete it, and sets
     * the alarm that hands the receiver the time.
     */
    private void schedule(String number, String text, String type, long time) {
        // Both display strings come from the chosen time before any one-second shift below, so a
        // shifted task still shows the minute the user picked. The same strings go to the
        // preferences, the task row and the toast.
        String scheduledTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(time);
        String scheduledDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(time);

        SharedPreferences scheduler = getSharedPreferences("scheduler", Context.MODE_PRIVATE);
        // The receiver finds a task by its time: another task in the same minute runs a second later.
        while (scheduler.contains(time + ".type")) {
            // Example: a first task at T is stored under T, a second for the same minute under T +
            // 1000 and a third under T + 2000.
            time += 1000;
        }
        // apply writes to disk in the background, but the values are visible in memory at once, so
        // a later read by the receiver finds them.
        scheduler.edit()
                .putString(time + ".phone", number)
                .putString(time + ".message", text)
                .putString(time + ".type", type)
                .putString(time + ".time", scheduledTime)
                .putString(time + ".date", scheduledDate)
                .apply();

        // The row holds the display strings, not the millisecond key used in preferences.
        tasks.AddNewTask(type, number, scheduledTime, scheduledDate);

        Intent intent = new Intent(this, SchedulerReceiver.class);
        intent.putExtra("time", time);
        // time / 1000 gives each task its own request code, because the loop above keeps every
        // task in a different second. FLAG_IMMUTABLE is required for PendingIntents on Android 12
        // and later, and FLAG_UPDATE_CURRENT refreshes the extra if a matching PendingIntent
        // already exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, (int) (time / 1000), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Without the exact-alarm permission (Android 12 and later) the alarm may come a little
        // late instead of failing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }

        Toast.makeText(this, "Scheduled for " + scheduledTime + " (" + scheduledDate + ")", Toast.LENGTH_SHORT).show();
        // The fields are cleared only after a task is stored; the chosen type stays selected.
        phone.setText("");
        message.setText("");
        loadTasks();
    }

    /**
     * Columns: TaskId, TaskName, SentTo, ScheduledAt, ScheduledOn, Status. GetTasks gives null when
     * there is none. A new adapter each time, since TasksAdapter appends to the id text it finds in
     * a row, so a rebound row would show "Task 0 0".
     */
    private void loadTasks() {
        tasksList.clear();
        Cursor cursor = tasks.GetTasks();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                tasksList.add(new TasksModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
            cursor.close();
        }
        tasksView.setAdapter(new TasksAdapter(this, tasksList, "show_tasks", "select_none"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver deletes a task when it runs, so coming back shows what is still pending.
        loadTasks();
    }

    /**
     * Static and flagged NEW_TASK so any Context, not only an Activity, can open the settings.
     */
    public static void requestAccessibilityPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
