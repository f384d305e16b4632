/*
 * Exercises the feedback chat against the test server: a message is posted under the saved client
 * email, a reply is attached to it, and the screen is opened as the reply's notification opens it.
 * The test checks that the last row shows the message, the sender and the reply, that opening the
 * screen marked the chat seen, and that sending appends a row, clears the box and enables send
 * again.
 */
package com.telleno.ngage.Feedbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feedback chat lists the server's messages, sends one and marks a reply seen. */
@RunWith(RobolectricTestRunner.class)
public class Brand_activityFeedbackTest {

    @Test
    public void chatListsSendsAndMarksTheReplySeen() throws Exception {
        // The screen reads the client email from Smorix, and the message below is posted under the
        // same user.
        new Smorix(RuntimeEnvironment.getApplication()).save("client_email", "asha@shop.example");
        TestSupport.stub("/api/chats.php", "input=sender_msg&user=asha@shop.example&content=Is my plan active?");
        JSONArray chats = new JSONObject(TestSupport.stub("/api/chats.php", "type=messages")).getJSONArray("chat_messages");
        // The message just posted is the last one in the server's list, so its id is taken from
        // there.
        String chatId = chats.getJSONObject(chats.length() - 1).getString("id");
        TestSupport.stub("/stub/chat_response", "chat_id=" + chatId + "&response=Yes, till June");

        // As the reply's notification opens the chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Brand_activityFeedback.class)
                .putExtra("from_notification_response", true).putExtra("chat_id", chatId);
        Activity screen = Robolectric.buildActivity(Brand_activityFeedback.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.senderRecyclerView);
        // The test waits for both the adapter count and the laid-out child count, because
        // getChildAt below needs the rows bound and laid out.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == chats.length() && list.getChildCount() == chats.length());
        View last = list.getChildAt(chats.length() - 1);
        assertEquals("Is my plan active?", ((TextView) last.findViewById(R.id.message)).getText().toString());
        // The sender label is the part of the saved email before the @.
        assertEquals("asha", ((TextView) last.findViewById(R.id.id)).getText().toString());
        assertEquals("Yes, till June", ((TextView) last.findViewById(R.id.response)).getText().toString());
        assertEquals(View.VISIBLE, last.findViewById(R.id.response_layout).getVisibility());
        // The id is matched with its quotes, so a longer id that contains it cannot pass.
        assertTrue(TestSupport.stub("/stub/chats_seen", null).contains("\"" + chatId + "\""));

        EditText feedback = screen.findViewById(R.id.feedback);
        feedback.setText("Thank you");
        screen.findViewById(R.id.send).performClick();
        // Sending adds exactly one row at the end of the list.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == chats.length() + 1 && list.getChildCount() == chats.length() + 1);
        assertEquals("Thank you", ((TextView) list.getChildAt(chats.length()).findViewById(R.id.message)).getText().toString());
        assertEquals("", feedback.getText().toString());
        // Send is enabled again once the message is sent.
        assertTrue(screen.findViewById(R.id.send).isEnabled());
    }
}
