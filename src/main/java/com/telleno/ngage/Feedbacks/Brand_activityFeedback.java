/*
 * Shows a feedback chat thread from a chat server and posts new messages to it. onCreate wires the
 * views and, when launched with from_notification_response, reports that the given chat_id was
 * seen. It then builds a list that stacks from the bottom and loads the messages. Sending posts
 * the trimmed input with the session's client_email; a "200" reply clears the input and reloads
 * the list. Both requests go through one Volley queue that this activity creates in onCreate and
 * stops in onDestroy.
 */
package com.telleno.ngage.Feedbacks;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.Adapters.ChatsAdapter;
import com.telleno.ngage.Authenticators;
import com.telleno.ngage.Models.ChatItems;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Brand_activityFeedback extends AppCompatActivity {
    private static final Logger log = LoggerFactory.getLogger(Brand_activityFeedback.class);
    /**
     * Supplies the client_email posted with each message and handles the back navigation to the
     * main screen.
     */
    Smorix session;
    /**
     * Provides the chat server URL that both the send and the fetch requests post to.
     */
    KntStorage storage;
    ImageView back;
    RecyclerView senderView;
    ChatsAdapter senderAdapter;
    /**
     * Backing list shared by reference with senderAdapter; each successful fetch clears and
     * refills it in place, so the adapter must be notified afterwards.
     */
    ArrayList<ChatItems> sender_items;
    TextInputEditText feedback_input;
    ImageView sendBtn;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand0016);
        session = new Smorix(this);
        storage = new KntStorage(this);
        // The queue must exist before GetSenderChats runs at the end of onCreate, because both
        // request methods add to it.
        requestQueue = Volley.newRequestQueue(Brand_activityFeedback.this);
        back = findViewById(R.id.back);
        senderView = findViewById(R.id.senderRecyclerView);
        feedback_input = findViewById(R.id.feedback);
        sendBtn = findViewById(R.id.send);
        back.setOnClickListener(view -> session.callMainActivity(Brand_activityFeedback.this));
        try {
            if (getIntent().getBooleanExtra("from_notification", false)) {
                Authenticators authenticators = new Authenticators(Brand_activityFeedback.this);
            }
            // Any exception from reading the extras or from the seen call is printed and
            // swallowed, so the screen still finishes setting up.
            if (getIntent().getBooleanExtra("from_notification_response", false)) {
                Authenticators authenticators = new Authenticators(Brand_activityFeedback.this);
                authenticators.postFeedbackResponseSeen(getIntent().getStringExtra("chat_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blank input is ignored. The button stays disabled until the send fails or a reloaded
        // list holds at least one message, so repeated taps cannot post the same text twice.
        sendBtn.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(feedback_input.getText())) {
                sendBtn.setEnabled(false);
                // SendMessage receives the text trimmed, so surrounding spaces are not posted.
                SendMessage(feedback_input.getText().toString().trim());
            }
        });
        sender_items = new ArrayList<>();
        senderAdapter = new ChatsAdapter(Brand_activityFeedback.this, sender_items, senderView);
        LinearLayoutManager senderLinearLayoutManager = new LinearLayoutManager(Brand_activityFeedback.this);
        // Stacking from the end anchors the last message at the bottom of the view, as in a chat.
        senderLinearLayoutManager.setStackFromEnd(true);
        senderView.setLayoutManager(senderLinearLayoutManager);
        senderView.setAdapter(senderAdapter);
        // Runs after the adapter is attached, so the response callback can notify it.
        GetSenderChats();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so that no queued request is sent after the activity is
        // gone.
        requestQueue.stop();
        super.onDestroy();
    }


    private void SendMessage(final String message) {
        StringRequest requestReceiverMsgs = new StringRequest(Request.Method.POST, storage.getChatsServer(), response -> {
            Log.i("chats", response);
            // The server reports success with the literal body "200". Any other body re-enables
            // the button and keeps the typed text, so the user can retry.
            if (response.equals("200")) {
                feedback_input.getText().clear();
                // Reloading refreshes the thread, and the fetch loop re-enables the button.
                GetSenderChats();
            } else {
                sendBtn.setEnabled(true);
            }
        }, error -> {
            // Handle error
            Log.e("chats", "Volley error: ", error);
            sendBtn.setEnabled(true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams to build the form body: the action tag sender_msg, the
                // sender's email from the session, and the message text captured when the request
                // was built.
                params.put("input", "sender_msg");
                params.put("user", session.get("client_email"));
                params.put("content", message);
                return params;
            }
        };

        requestQueue.add(requestReceiverMsgs);
    }

    private void GetSenderChats() {
        // The fetch posts only type=messages with no user field, so the list shows whatever thread
        // the server returns for that request.
        StringRequest requestSenderMsgs = new StringRequest(Request.Method.POST, storage.getChatsServer(), response -> {
            Log.i("chats", response);
            try {
                // Parse the JSON response to get chat messages
                JSONObject jsonResponse = new JSONObject(response);
                // If the chat_messages key is missing or the body is not JSON, this throws into
                // the catch below, which leaves the list unchanged and the button disabled.
                JSONArray chatMessages = jsonResponse.getJSONArray("chat_messages");

                // Clearing only after the array has parsed means a bad reply leaves the old
                // messages visible, and a good reply replaces the list instead of appending to it.
                sender_items.clear();

                // Iterate over the chat messages and add them to the list
                for (int i = 0; i < chatMessages.length(); i++) {
                    JSONObject chat = chatMessages.getJSONObject(i);

                    // Extract individual fields from each chat
                    String id = chat.optString("id", "");
                    // optString with a "" default lets a message that lacks a field still be shown
                    // rather than be skipped.
                    String user = chat.optString("user", "");
                    String message = chat.optString("message", "");
                    String msg_response = chat.optString("response", "");

                    // Enable send button if it's disabled
                    if (!sendBtn.isEnabled()) {
                        sendBtn.setEnabled(true);
                    }

                    // Add the chat item to the list
                    sender_items.add(new ChatItems(id, user, message, msg_response));
                }

                // Notify the adapter that the data has changed
                senderAdapter.notifyDataSetChanged();

            } catch (JSONException e) {
                // Handle JSON parsing error
                Log.e("chats", "JSON parsing error: ", e);
            }

        }, error -> {
            // Handle error
            Log.e("chats", "Volley error: ", error);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // This single field is the whole request body; the server tells it apart from a
                // send by the missing input field.
                params.put("type", "messages");
                return params;
            }
        };

        requestQueue.add(requestSenderMsgs);
    }

}
