/*
 * Checks that messages recorded through ChatHistory appear in SMSHistory newest first, each
 * labelled with its channel. Two sends are registered, one by SMS and one by WhatsApp. The screen
 * is then built from a plain intent, and the test reads the name and message text of both rows
 * before asserting on them.
 */
package com.telleno.ngage.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.R;
import com.telleno.ngage.Storage.ChatHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMSHistoryTest {

    @Test
    public void sentMessagesAreListedNewestFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // Recorded as the senders record a send (KntStorage's SMS auto-reply, MyScheduledWorker's WhatsApp).
        new ChatHistory(app).RegisterHistory("9876543210", "Thanks for calling", "sms");
        // Registered second, so this WhatsApp send is the newer one and must come first in the
        // list.
        new ChatHistory(app).RegisterHistory("9876543211", "Offer inside", "whatsapp");

        // MainActivity's SMS history card starts the screen with a plain intent.
        SMSHistory activity = Robolectric.buildActivity(SMSHistory.class, new Intent(app, SMSHistory.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.message_log_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Collects both rows' texts first, so each assertion can report the text it actually saw.
        String[][] rows = new String[2][];
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            rows[i] = new String[]{((TextView) row.itemView.findViewById(R.id.name)).getText().toString(),
                    ((TextView) row.itemView.findViewById(R.id.message)).getText().toString()};
        }
        // The name line starts with the channel's string resource, then ": " and the number. Any
        // text after that is not checked.
        assertTrue(rows[0][0], rows[0][0].startsWith(app.getString(R.string.whatsapp) + ": 9876543211"));
        assertEquals("Offer inside", rows[0][1]);
        assertTrue(rows[1][0], rows[1][0].startsWith(app.getString(R.string.sms) + ": 9876543210"));
        assertEquals("Thanks for calling", rows[1][1]);
    }
}
