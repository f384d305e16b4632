/*
 * Shows message templates, each a header and a body, from three parallel lists and lets the user
 * act on them according to the `settings` mode. In "setting" mode a row can be edited or deleted.
 * In "import" mode a select button opens another screen with the message. In "select" mode a
 * checkbox adds or removes the row from the random-message set kept in the `Chats` database.
 * Deletes and edits are written through `Chats` before the lists or views change. Saving an edit
 * or selecting a message starts another activity and finishes the host, so `ctx` must be an
 * `Activity`.
 */
package com.telleno.ngage.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.telleno.ngage.Bulk_WhatsApp.BulkWhatsAppActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.SMSTemplatesActivity;
import com.telleno.ngage.Settings.Brand_activitySettings;
import com.telleno.ngage.Storage.Chats;

import java.util.ArrayList;
import java.util.Objects;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessagesHolder> {
    Chats database;
    /**
     * `messageIds`, `header` and `message` are the caller's own list objects, kept aligned by
     * adapter position. `randomId`, `randomHeader` and `randomMessage` are refilled from the
     * database by `GetRandomMessages`.
     */
    ArrayList<String> messageIds, header, message, randomId, randomHeader, randomMessage;
    Context ctx;
    /**
     * `settings` chooses the row mode. `activity` chooses the screen the select button opens.
     * `importFrom` is forwarded as the "message_of" extra.
     */
    String settings, activity;
    String importFrom;

    public MessagesAdapter(Context ctx, Chats database, ArrayList<String> id, ArrayList<String> header, ArrayList<String> message, String import_from, String settings, String activity) {
        this.ctx = ctx;
        this.database = database;
        this.messageIds = id;
        this.header = header;
        this.message = message;
        this.importFrom = import_from;
        this.settings = settings;
        this.activity = activity;
        this.randomId = new ArrayList<>();
        this.randomHeader = new ArrayList<>();
        this.randomMessage = new ArrayList<>();
    }

    @NonNull
    @Override
    public MessagesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessagesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list, parent, false));
    }

    /**
     * Ignores its arguments and only redraws from the lists already held, so callers must change
     * those same list objects before calling it.
     */
    public void updateData(Context ctx, Chats database, ArrayList<String> id, ArrayList<String> header, ArrayList<String> message) {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MessagesHolder holder, int position) {
        // Captured at bind time so that the delete, edit and select listeners below act on this
        // row's id and text.
        final String msg_id = messageIds.get(position);
        final String msg = message.get(position);
        holder.header.setText(header.get(position));
        holder.message.setText(msg);

        if (Objects.equals(settings, "setting")) {
            holder.select.setVisibility(View.GONE);// Makes select message button invisible
            holder.edit.setVisibility(View.VISIBLE);// Makes edit message button visible
            holder.edit.setVisibility(View.VISIBLE);// Makes edit message button visible
            holder.delete.setVisibility(View.VISIBLE);// Makes delete message button visible
        }

        if (Objects.equals(settings, "import")) {
            holder.select.setVisibility(View.VISIBLE);// Makes select message button visible
            holder.edit.setVisibility(View.GONE);// Makes edit message button invisible
            holder.edit.setVisibility(View.GONE);// Makes edit message button invisible
            holder.delete.setVisibility(View.GONE);// Makes delete message button invisible
        } else if (Objects.equals(settings, "select")) {
            holder.delete.setVisibility(View.GONE);// Makes delete message button invisible
        }

        // Deletes the row from the database by id, then removes the same index from all three
        // lists so they stay aligned. If the position cannot be removed, the exception is printed
        // and the lists are left as they were.
        holder.delete.setOnClickListener(view -> {
            database.DeleteOther_Chats(msg_id);
            Toast.makeText(ctx, "Message Deleted Successfully!", Toast.LENGTH_SHORT).show();
            try{
                // Current position, since earlier removals shift the items
                int current = holder.getAdapterPosition();
                messageIds.remove(current);
                header.remove(current);
                message.remove(current);
                notifyItemRemoved(current);
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        // Swaps the text view for an editable copy of the message and shows save. Delete is hidden
        // so the row cannot be deleted while it is being edited.
        holder.edit.setOnClickListener(view -> {
            holder.delete.setVisibility(View.GONE);// Hides delete button
            holder.message.setVisibility(View.GONE);// Hides previous message
            holder.message_edittext.setText(msg);// Copies selected message and pastes in edittext
            holder.message_edittext.setVisibility(View.VISIBLE);// Makes edittext visible
            holder.save.setVisibility(View.VISIBLE);// Makes save button visible
        });

        // In select mode the checkbox takes the place of the select and delete buttons.
        if (Objects.equals(settings, "select")) {
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.select.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);

            // Reloaded on every bind so the check marks follow the set stored in the database, not
            // a cached copy.
            GetRandomMessages();

            // The old listener is cleared first so that restoring the check state on a recycled
            // holder does not write the previous row's change to the database.
            holder.checkbox.setOnCheckedChangeListener(null);
            holder.checkbox.setChecked(false);
            // Matches by trimmed header text, not by id, so two templates with the same header are
            // both shown as checked.
            for (int i = 0; i < randomId.size(); i++) {
                if (holder.header.getText().toString().trim().equals(randomHeader.get(i))) {
                    holder.checkbox.setChecked(true);
                }
            }

            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking stores this row's header and message pair as a random message;
                    // unchecking removes that pair.
                    if (isChecked) {
                        database.AddRandomMessage(header.get(position).toString(), message.get(position).toString());
                    } else {
                        database.RemoveRandomMessage(header.get(position).toString(), message.get(position).toString());
                    }
                }
            });
        }

        holder.save.setOnClickListener(view -> {
            // Blank input, including empty input, is ignored without any message to the user.
            if ((!holder.message_edittext.getText().toString().isBlank()) && (!holder.message_edittext.getText().toString().isEmpty())) {
                // The view switches back only when the update reports exactly 1; any other result
                // leaves the editor open. On success the templates screen is restarted and the
                // current activity is finished.
                if (database.UpdateOther_Chats(msg_id, holder.message_edittext.getText().toString()) == 1) {
                    holder.delete.setVisibility(View.VISIBLE);
                    holder.message.setText(holder.message_edittext.getText().toString());
                    holder.message.setVisibility(View.VISIBLE);
                    holder.message_edittext.setVisibility(View.GONE);
                    holder.save.setVisibility(View.GONE);
                    ctx.startActivity(new Intent(ctx, SMSTemplatesActivity.class));
                    ((Activity) ctx).finish();
                }
            }
        });

        // Opens `BulkWhatsAppActivity` only when `activity` equals "bulk_message_activity",
        // otherwise the brand settings screen. It passes the source tag and the message text, then
        // finishes the current activity.
        holder.select.setOnClickListener(view -> {
            Intent intent;
            if (activity != null && activity.equals("bulk_message_activity")) {
                intent = new Intent(ctx, BulkWhatsAppActivity.class);
            } else {
                intent = new Intent(ctx, Brand_activitySettings.class);
            }
            intent.putExtra("message_of", importFrom);
            intent.putExtra("message", msg);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            ((Activity) ctx).finish();
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows `messageIds`, so `header` and `message` must be at least as long.
        return messageIds.size();
    }

    public class MessagesHolder extends RecyclerView.ViewHolder {
        TextView header, message;
        EditText message_edittext;
        MaterialButton edit, save, delete, select;
        MaterialCheckBox checkbox;

        public MessagesHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            message = itemView.findViewById(R.id.message);
            message_edittext = itemView.findViewById(R.id.message_edittext);
            edit = itemView.findViewById(R.id.editMessage);
            save = itemView.findViewById(R.id.saveMessage);
            delete = itemView.findViewById(R.id.deleteMessage);
            select = itemView.findViewById(R.id.selectMessage);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Clears the three random lists, then refills them from cursor columns 0, 1 and 2 in row
     * order. Index i of each list describes the same stored row.
     */
    private void GetRandomMessages() {
        randomId.clear();
        randomHeader.clear();
        randomMessage.clear();

        Cursor cursor = database.GetRandomMessages();

        // With zero rows the lists stay empty, so no checkbox is pre-checked.
        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                randomId.add(cursor.getString(0));
                randomHeader.add(cursor.getString(1));
                randomMessage.add(cursor.getString(2));
            }
        }
    }
}
