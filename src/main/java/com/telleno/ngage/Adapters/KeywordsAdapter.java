/*
 * Shows the chatbot keyword rows, numbered from 1, and handles their removal. The remove icon
 * opens a confirmation dialog. Yes posts a remove action with the keyword's id, text and reply,
 * plus the session's gateway_instance token, to the URL KntStorage gives. Only a JSON reply whose
 * status is "success", in any letter case, removes the row locally; other replies, bad JSON and
 * network errors leave the list as it is and show a toast. Volley delivers these callbacks on the
 * main thread, so the list and the notify calls are touched from one thread only.
 */
package com.telleno.ngage.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.telleno.ngage.Models.KeywordsList;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the chatbot keywords with their replies. The remove icon asks the keyword endpoint to
 * delete the keyword for the session's gateway instance and drops the row once the server agrees.
 */
public class KeywordsAdapter extends RecyclerView.Adapter<KeywordsAdapter.BM_Holder> {
    Context context;
    ArrayList<KeywordsList> list;
    /**
     * Holds the gateway_instance token sent with each removal; storage supplies the keyword
     * endpoint URL.
     */
    Smorix session;
    KntStorage storage;

    public KeywordsAdapter(Context context, ArrayList<KeywordsList> list) {
        this.context = context;
        this.list = list;
        session = new Smorix(context);
        storage = new KntStorage(context);
    }

    @NonNull
    @Override
    public BM_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BM_Holder(LayoutInflater.from(context).inflate(R.layout.keywords_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BM_Holder holder, int position) {
        KeywordsList item = list.get(position);
        // The number shown is position plus one, so it changes whenever a row above is removed;
        // removeKeyword refreshes the rows below for that reason.
        holder.index.setText(String.valueOf(position + 1));
        holder.keyword.setText(item.getKeyword());
        holder.message.setText(item.getMessage());

        holder.remove.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Are you sure you want to delete this keyword?");
            // The dialog closes only through Yes or No, not by tapping outside it or pressing
            // back.
            builder.setCancelable(false);
            // The item captured at bind is passed on, not a position, because the dialog and the
            // request may outlive the row's current position.
            builder.setPositiveButton("Yes", (dialog, which) -> removeKeyword(item));
            builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });
    }

    private void removeKeyword(KeywordsList item) {
        StringRequest request = new StringRequest(Request.Method.POST, storage.getKeywordAPI(),
                response -> {
                    try {
                        JSONObject o = new JSONObject(response);
                        String serverMsg = o.optString("message", "");
                        // A reply without a status reads as "error" and so counts as a failure.
                        if ("success".equalsIgnoreCase(o.optString("status", "error"))) {
                            // Looked up again, since rows above it may have been removed meanwhile.
                            int position = list.indexOf(item);
                            if (position != -1) {
                                list.remove(position);
                                notifyItemRemoved(position);
                                // The numbers shown in the index column move up by one below it.
                                notifyItemRangeChanged(position, list.size() - position);
                            }
                            // The server's message is shown when it sends one, otherwise a fixed
                            // default.
                            Toast.makeText(context, serverMsg.isEmpty() ? "Removed" : serverMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, serverMsg.isEmpty() ? "Remove failed" : serverMsg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Log.e("JSON_PARSE", "Failed to parse remove response", e);
                        Toast.makeText(context, "Invalid server response", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    Log.e("VOLLEY_ERR", "remove failed", error);
                    Toast.makeText(context, "Network error", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> p = new HashMap<>();
                // Read from the session when Volley builds the request body, not when the dialog
                // opened.
                p.put("token", session.get("gateway_instance"));
                p.put("action", "remove");
                p.put("id", item.getId());
                p.put("keyword", item.getKeyword());
                p.put("reply_message", item.getMessage());
                return p;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> h = new HashMap<>();
                // Asks the server for JSON; the body itself is still the form encoding built from
                // getParams.
                h.put("Accept", "application/json");
                return h;
            }
        };
        // Each removal creates a new request queue for its one request.
        Volley.newRequestQueue(context).add(request);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class BM_Holder extends RecyclerView.ViewHolder {
        TextView index, keyword, message;
        ImageView remove;

        public BM_Holder(@NonNull View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.index);
            keyword = itemView.findViewById(R.id.keyword);
            message = itemView.findViewById(R.id.message);
            remove = itemView.findViewById(R.id.remove);
        }
    }
}
