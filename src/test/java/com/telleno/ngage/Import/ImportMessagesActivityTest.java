/*
 * Follows a saved message from ImportMessagesActivity back into a field of Brand_activitySettings.
 * Each import button in settings starts the import screen with an "import" extra naming the field
 * to fill. Picking a message finishes the import screen and starts settings again with that
 * message in the field and the matching tab selected. One message is stored in advance through
 * Chats. A second is added through the import screen's popup, which starts the import screen anew;
 * reopening that screen is how the test sees the total of 2.
 */
package com.telleno.ngage.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telleno.ngage.R;
import com.telleno.ngage.Settings.Brand_activitySettings;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A saved message imported into a setting fills that field. */
@RunWith(RobolectricTestRunner.class)
public class ImportMessagesActivityTest {

    @Test
    public void savedMessageImportedIntoASettingFillsThatField() {
        Chats chats = new Chats(RuntimeEnvironment.getApplication());
        // Stored before any screen opens, so the import screen's default list already holds it.
        chats.AddPersonal_Chats("1", "Business Promotion [1]", "We value your business");

        Activity settings = Robolectric.buildActivity(Brand_activitySettings.class).setup().get();
        settings.findViewById(R.id.sms_missed_import).performClick();
        // This is the SMS missed-call field. Both messages imported later must land in the field
        // this extra names.
        Activity fromSms = importScreen(shadowOf(settings).getNextStartedActivity(), "missed_sms_msg");
        fromSms.findViewById(R.id.add_content).performClick(); // "+": a message saved from the popup
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.message)).setText("Ten percent off this week");
        ShadowDialog.getLatestDialog().findViewById(R.id.addMessage).performClick();
        // Saving from the popup starts a fresh import screen for the same field; it is built from
        // that intent.
        fromSms = importScreen(shadowOf(fromSms).getNextStartedActivity(), "missed_sms_msg");
        assertEquals("Total Messages : 2", ((TextView) fromSms.findViewById(R.id.total_calls)).getText().toString());
        // The default list holds the message stored through Chats.
        settings = select(fromSms, R.id.default_messages_view);
        assertEquals("We value your business", ((EditText) settings.findViewById(R.id.sms_missed_inputBox)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sms_content).getVisibility());
        // The SMS field sits on tab 1. The WhatsApp field checked below sits on tab 2.
        assertEquals(1, ((TabLayout) settings.findViewById(R.id.settings_tab_layout)).getSelectedTabPosition());

        settings.findViewById(R.id.wa_outgoing_import).performClick();
        // The messages list holds the one saved through the popup. It fills the WhatsApp outgoing
        // field this time.
        settings = select(importScreen(shadowOf(settings).getNextStartedActivity(), "outgoing_whatsapp_msg"), R.id.messages_view);
        assertEquals("Ten percent off this week", ((EditText) settings.findViewById(R.id.wa_outgoing_inputBox)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.whatsapp_content).getVisibility());
        assertEquals(2, ((TabLayout) settings.findViewById(R.id.settings_tab_layout)).getSelectedTabPosition());
    }

    private static Activity importScreen(Intent intent, String field) {
        // Checks that the button targets the import screen and names the expected field before
        // that screen is built.
        assertEquals(ImportMessagesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(field, intent.getStringExtra("import"));
        return Robolectric.buildActivity(ImportMessagesActivity.class, intent).setup().get();
    }

    /** Picks the first message of that list; returns the settings screen it opens. */
    private static Activity select(Activity importScreen, int list) {
        RecyclerView messages = importScreen.findViewById(list);
        // The list loads after setup, so the test waits until the single expected row is on
        // screen.
        TestSupport.idleUntil(() -> messages.getChildCount() == 1);
        messages.getChildAt(0).findViewById(R.id.selectMessage).performClick();
        Intent back = shadowOf(importScreen).getNextStartedActivity();
        // The import screen must finish itself. The settings screen is then rebuilt from the
        // intent it left behind.
        assertTrue(importScreen.isFinishing());
        return Robolectric.buildActivity(Brand_activitySettings.class, back).setup().get();
    }
}
