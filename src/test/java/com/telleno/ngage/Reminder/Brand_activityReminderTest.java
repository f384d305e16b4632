package com.telleno.ngage.Reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.CallLog;
import android.widget.EditText;

import com.telleno.ngage.R;
import com.telleno.ngage.Receivers.BrandSMS_BroadcastNotifyerTest;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A pause of N days holds the call-ended replies until then. */
@RunWith(RobolectricTestRunner.class)
public class Brand_activityReminderTest {

    @Test
    public void pauseForDaysIsSavedAndHoldsTheReplies() {
        Application app = RuntimeEnvironment.getApplication();
        Smorix session = new Smorix(app);
        session.save("SERVICE@brand_sms_service", "enabled");
        session.save("SETTINGS@sending_options", "sms");
        session.save("SETTINGS@missed_sms_settings", "enabled");
        session.save("SETTINGS@missed_sms_content", "I will call you back");

        Brand_activityReminder screen = Robolectric.buildActivity(Brand_activityReminder.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_days)).setText("3");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), session.get("reminder_date"));
        assertEquals("3", session.get("reminder_days"));
        screen = Robolectric.buildActivity(Brand_activityReminder.class).setup().get();
        assertEquals("3", ((EditText) screen.findViewById(R.id.et_days)).getText().toString());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS, Manifest.permission.READ_CALL_LOG);
        TestSupport.TableProvider.register(CallLog.AUTHORITY);
        TestSupport.smsService();
        assertNull(BrandSMS_BroadcastNotifyerTest.endCall(app, "9876543210", CallLog.Calls.MISSED_TYPE));
        ((EditText) screen.findViewById(R.id.et_days)).setText("0");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("+919876543210: I will call you back", BrandSMS_BroadcastNotifyerTest.endCall(app, "9876543210", CallLog.Calls.MISSED_TYPE));
    }
}
