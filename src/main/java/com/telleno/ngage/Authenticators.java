/*
 * Sends a POST to the chats server URL from KntStorage, saying the client has seen the reply in a
 * feedback chat. The reply and any error are only logged, and nothing is returned to the caller.
 */
package com.telleno.ngage;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.telleno.ngage.Storage.KntStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the chats server about the client's side of the feedback chat.
 */
public class Authenticators {

    private final Context context;

    public Authenticators(Context context) {
        this.context = context;
    }

    /** Marks the server's reply in that chat as seen by the client. */
    public void postFeedbackResponseSeen(String chatId) {
        StringRequest request = new StringRequest(Request.Method.POST, new KntStorage(context).getChatsServer(),
                response -> Log.i("chats", "response_seen: " + response),
                error -> Log.e("chats", "response_seen", error)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "response_seen");
                // A null chat id is sent as an empty string rather than left out.
                params.put("chat_id", chatId != null ? chatId : "");
                return params;
            }
        };
        // A new request queue is made for each call.
        Volley.newRequestQueue(context).add(request);
    }
}
