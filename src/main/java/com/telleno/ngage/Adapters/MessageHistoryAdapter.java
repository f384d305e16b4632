/*
 * Renders the message log as rows built from four parallel lists kept by reference, numbers,
 * messages, types and sentAt, all read at the same position. The row count comes from numbers
 * alone, so the other three must be at least as long or binding throws IndexOutOfBoundsException.
 * Each row colours an icon by channel and writes a header line and the message text.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.R;

import java.util.ArrayList;

/**
 * One row per sent message of ChatHistory: the type and number with the send time, then the text.
 * The four lists are parallel and read by position.
 */
public class MessageHistoryAdapter extends RecyclerView.Adapter<MessageHistoryAdapter.Holder> {
    Context context;
    ArrayList<String> numbers, messages, types, sentAt;

    public MessageHistoryAdapter(Context context, ArrayList<String> numbers, ArrayList<String> messages,
                                 ArrayList<String> types, ArrayList<String> sentAt) {
        this.context = context;
        this.numbers = numbers;
        this.messages = messages;
        this.types = types;
        this.sentAt = sentAt;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.message_log_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // WhatsApp rows get the WhatsApp colour and word, everything else the SMS ones.
        boolean whatsapp = "whatsapp".equals(types.get(position));
        String type = context.getString(whatsapp ? R.string.whatsapp : R.string.sms);
        holder.icon.setBackgroundColor(ContextCompat.getColor(context, whatsapp ? R.color.wa_color : R.color.brand_color));
        // Gives "<type word>: <number>  (<sent time>)", with two spaces before the bracket.
        holder.name.setText(type + ": " + numbers.get(position) + "  (" + sentAt.get(position) + ")");
        holder.message.setText(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView name, message;
        ImageView icon;

        public Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
