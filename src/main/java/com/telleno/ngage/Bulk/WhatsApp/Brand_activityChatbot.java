/*
 * Shows a list of chatbot keyword and reply pairs loaded from a server, and lets the user add new
 * pairs with a form. onCreate binds the views, attaches a KeywordsAdapter to the shared list,
 * starts a GET through loadKeywords and sets a submit handler that POSTs the new pair. Both
 * requests send the token stored under "gateway_instance" in the session. A load replaces the list
 * contents, while a successful submit prepends one entry. onStart sends the user back to
 * MainActivity when that token is empty.
 */
package com.telleno.ngage.Bulk.WhatsApp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.telleno.ngage.Adapters.KeywordsAdapter;
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.Models.KeywordsList;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Brand_activityChatbot extends AppCompatActivity {
    ImageView back;
    /**
     * The adapter holds this same instance, so the code changes its contents in place and never
     * reassigns it. loadKeywords clears and refills it, and submit inserts at index 0.
     */
    ArrayList<KeywordsList> list;
    private final OkHttpClient client = new OkHttpClient();
    KeywordsAdapter adapter;
    RecyclerView keywordsList;
    EditText keyword, message;
    MaterialButton submit;
    Smorix session;
    KntStorage storage;
    private SimpleDraweeView qrImage;
    private ProgressBar prog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_chatbot);

        session = new Smorix(this);
        storage = new KntStorage(this);

        qrImage = findViewById(R.id.qrcode);
        prog = findViewById(R.id.prog);
        keyword = findViewById(R.id.keyword);
        message = findViewById(R.id.message);
        submit = findViewById(R.id.submit_btn);
        keywordsList = findViewById(R.id.keywords_list);
        back = findViewById(R.id.back);

        // The list and adapter must exist before loadKeywords runs, because its response callback
        // writes into the list and notifies the adapter.
        keywordsList.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new KeywordsAdapter(this, list);
        keywordsList.setAdapter(adapter);
        loadKeywords();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Brand_activityChatbot.this, MainActivity.class);
                // finish() right after starting MainActivity removes this screen, so Back does not
                // return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        submit.setOnClickListener(view -> {
            final String kw = keyword.getText().toString().trim();
            final String msg = message.getText().toString().trim();

            // Only the keyword is required. An empty message is still sent, as an empty
            // reply_message.
            if (kw.isEmpty()) {
                Toast.makeText(this, "Enter keyword", Toast.LENGTH_SHORT).show();
                return;
            }

            // The button stays disabled while the POST is in flight so repeated taps can't send
            // duplicates. It is re-enabled both in the finally block and in the error callback.
            submit.setEnabled(false);
            submit.setText("Saving...");

            StringRequest req = new StringRequest(Request.Method.POST, storage.getKeywordAPI(),
                    response -> {
                        // log to confirm what server returns
                        Log.i("SUBMIT_RESP", response);
                        try {
                            // This early return still runs the finally block, so the button is
                            // restored even on an empty body.
                            if (response == null || response.isEmpty()) {
                                Toast.makeText(this, "Empty server response", Toast.LENGTH_LONG).show();
                                return;
                            }

                            org.json.JSONObject o = new org.json.JSONObject(response);
                            // A missing status defaults to "error", so any reply without an
                            // explicit "success" takes the failure branch.
                            String status = o.optString("status", "error");
                            String serverMsg = o.optString("message", "");
                            if ("success".equalsIgnoreCase(status)) {
                                // prefer the object returned by the server (id/message), fallback to local values
                                org.json.JSONObject kObj = o.optJSONObject("keyword");
                                // If the server returns
                                // {"status":"success","keyword":{"id":7,"keyword":"hi","message":"Hello"}},
                                // the row shows id "7", "hi" and "Hello". Without a keyword
                                // object, the id stays "-1" and the typed values are shown.
                                String id = "-1";
                                String shownKeyword = kw;
                                String shownMessage = msg;
                                if (kObj != null) {
                                    id = String.valueOf(kObj.optInt("id", -1));
                                    shownKeyword = kObj.optString("keyword", kw);
                                    shownMessage = kObj.optString("message", msg);
                                }

                                KeywordsList k = new KeywordsList(id, shownKeyword, shownMessage);

                                // update UI
                                list.add(0, k);
                                // Only the new row is announced to the adapter instead of
                                // rebinding the whole list, then the view scrolls so the top entry
                                // is visible.
                                adapter.notifyItemInserted(0);
                                keywordsList.scrollToPosition(0);

                                // clear inputs
                                keyword.setText("");
                                message.setText("");

                                // The server's message is preferred, with "Saved" used only when
                                // it is empty.
                                Toast.makeText(this, serverMsg.isEmpty() ? "Saved" : serverMsg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, serverMsg.isEmpty() ? "Save failed" : serverMsg, Toast.LENGTH_LONG).show();
                            }

                        } catch (org.json.JSONException e) {
                            Log.e("JSON_PARSE", "Failed to parse submit response", e);
                            Toast.makeText(this, "Invalid server response", Toast.LENGTH_LONG).show();
                        } finally {
                            submit.setEnabled(true);
                            submit.setText("Submit");
                        }
                    },
                    error -> {
                        Log.e("VOLLEY_ERR", "submit failed", error);
                        // Volley errors can carry a null message, so a fixed text keeps the toast
                        // readable.
                        String em = (error.getMessage() != null) ? error.getMessage() : "Network error";
                        Toast.makeText(this, "Submit failed: " + em, Toast.LENGTH_LONG).show();
                        submit.setEnabled(true);
                        submit.setText("Submit");
                    }) {
                @Override
                protected java.util.Map<String, String> getParams() throws AuthFailureError {
                    java.util.Map<String, String> p = new java.util.HashMap<>();
                    // The token is read from the session when Volley builds the body. kw and msg
                    // are the trimmed values captured at tap time, so later edits to the fields
                    // don't change this request.
                    p.put("token", session.get("gateway_instance"));
                    p.put("keyword", kw);
                    p.put("reply_message", msg);
                    return p;
                }

                @Override
                public java.util.Map<String, String> getHeaders() throws AuthFailureError {
                    java.util.Map<String, String> h = new java.util.HashMap<>();
                    // Only an Accept header is set. The map from getParams is sent as the
                    // form-encoded POST body.
                    h.put("Accept", "application/json");
                    return h;
                }
            };

            // A new request queue is created for every submit.
            com.android.volley.toolbox.Volley.newRequestQueue(this).add(req);
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so loadKeywords has already been called, possibly with an
        // empty token, before this redirect happens.
        if (android.text.TextUtils.isEmpty(session.get("gateway_instance"))) {
            Intent intent = new Intent(Brand_activityChatbot.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void loadKeywords() {
        String baseUrl = storage.getKeywords();
        String token = session.get("gateway_instance");
        // The token is encoded so reserved characters survive in the query string. For example, "a
        // b&c" becomes "a%20b%26c".
        String enc = Uri.encode(token);


        String url = baseUrl + "?token=" + enc;

        StringRequest qrRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    Log.i("RESPONSE", response);

                    try {
                        // An empty body leaves the current list untouched.
                        if (response == null || response.isEmpty()) {
                            Log.w("RESPONSE", "empty body");
                            return;
                        }

                        JSONObject root = new JSONObject(response);

                        // try to get the array "keywords"
                        JSONArray arr = root.optJSONArray("keywords");
                        // The list is cleared only after the array is confirmed, so a reply
                        // without "keywords" keeps the existing entries.
                        if (arr == null) {
                            Log.w("JSON", "no keywords array");
                            return;
                        }
                        list.clear();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.optJSONObject(i);
                            // Entries that are not objects are skipped. Missing fields fall back
                            // to id "-1" and empty strings.
                            if (o == null) continue;
                            KeywordsList instance = new KeywordsList(String.valueOf(o.optInt("id", -1)), o.optString("keyword", ""), o.optString("message", ""));

                            list.add(instance);
                            Log.i("INSTANCE", o.optString("keyword"));
                        }
                        // A full refresh is used here because the entire contents were replaced.
                        runOnUiThread(() -> adapter.notifyDataSetChanged());
                    } catch (JSONException e) {
                        // Among the calls in this block, only the JSONObject constructor throws
                        // JSONException, and it runs before list.clear(), so a parse failure
                        // leaves the list unchanged.
                        Log.e("JSON_PARSE", "Failed parsing keywords", e);
                        runOnUiThread(() -> Toast.makeText(Brand_activityChatbot.this, "Parse error", Toast.LENGTH_LONG).show());
                    }


                }, error -> {
            // Error handling
            Log.e("VOLLEY_ERROR", "Error getting keywords", error);
            runOnUiThread(() ->
                    Toast.makeText(Brand_activityChatbot.this, "Network error", Toast.LENGTH_SHORT).show()
            );
        });

        // Add request to Volley queue
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(qrRequest);
    }

    private void loadQR() {

    }
}
