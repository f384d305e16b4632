/*
 * Binds saved messages to cards, reading the id, header and text from three parallel lists at the
 * same position. The settings string chooses the mode: "setting" reveals the edit button, "import"
 * shows the select button and hides delete, and "select" shows a checkbox. That checkbox mirrors
 * the random-message table and writes changes back to it. Edit swaps the text for an input field,
 * and save writes the new text through the Chats database before relaunching the import screen.
 * Select returns the chosen text to the bulk WhatsApp or brand settings screen, and delete removes
 * the row and opens the main screen.
 */
package com.telleno.ngage.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.telleno.ngage.Bulk_WhatsApp.BulkWhatsAppActivity;
import com.telleno.ngage.Import.ImportMessagesActivity;
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Settings.Brand_activitySettings;
import com.telleno.ngage.Storage.Chats;

import java.util.ArrayList;
import java.util.Objects;

public class CustomMessagesAdapter extends RecyclerView.Adapter<CustomMessagesAdapter.MessagesHolder> {
    Context context;
    Chats database;
    /**
     * These parallel lists are indexed by adapter position and held by reference. Only ids sets
     * the item count, so header and message need at least as many entries.
     */
    ArrayList<String> ids, header, message;
    /**
     * GetRandomMessages refills these lists on every bind in select mode. Only randomHeader is
     * consulted when deciding a checkbox's state.
     */
    ArrayList<String> randomId;
    ArrayList<String> randomHeader;
    ArrayList<String> randomMessage;
    static float initialX;
    /**
     * Passed on unchanged as the "message_of" extra when a message is selected.
     */
    String importFrom;
    /**
     * Only tested against null. Any non-null value sends a selected message to
     * BulkWhatsAppActivity, and null sends it to Brand_activitySettings.
     */
    String activity;
    String settings;
    public CustomMessagesAdapter(Context context, Chats database, ArrayList<String> id, ArrayList<String> header, ArrayList<String> message, String importFrom, String settings, String activity){
        this.context = context;
        this.database = database;
        this.ids = id;
        this.header = header;
        this.message = message;
        this.importFrom = importFrom;
        this.settings = settings;
        this.activity = activity;
        randomId = new ArrayList<>();
        randomHeader = new ArrayList<>();
        randomMessage = new ArrayList<>();
    }

    @NonNull
    @Override
    public MessagesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list, parent, false);
        return new MessagesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessagesHolder holder, int position) {
        // The bind-time position is captured for the checkbox listener, which uses it to look up
        // header and message when the box is toggled.
        final int index = position;

        final String msgID = ids.get(position);
        final String msg = message.get(position);

        holder.header.setText(header.get(position));
        holder.message.setText(msg);
        // Modes are compared with Objects.equals, so a null settings value leaves the layout's
        // default visibilities in place.
        if(Objects.equals(settings, "setting")){
            holder.select.setVisibility(View.GONE);
            holder.edit.setVisibility(View.VISIBLE);
        }

        if(Objects.equals(settings, "import")){
            holder.select.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
        }

        holder.edit.setOnClickListener(v -> {
            holder.delete.setVisibility(View.GONE);
            holder.message.setVisibility(View.GONE);
            holder.message_edittext.setText(message.get(position));
            holder.message_edittext.setVisibility(View.VISIBLE);
            holder.save.setVisibility(View.VISIBLE);
        });

        holder.save.setOnClickListener(v -> {
            if(!holder.message_edittext.getText().toString().isBlank() || !holder.message_edittext.getText().toString().isEmpty()){
                // The card returns to display mode and the import screen is relaunched only when
                // UpdatePersonal_Chats returns 1. Any other result leaves the input field showing.
                if(database.UpdatePersonal_Chats(msgID, holder.message_edittext.getText().toString()) == 1){
                    holder.delete.setVisibility(View.VISIBLE);
                    holder.message.setText(holder.message_edittext.getText().toString());
                    holder.message.setVisibility(View.VISIBLE);
                    holder.message_edittext.setVisibility(View.GONE);
                    holder.save.setVisibility(View.GONE);
                    // The cast means the adapter's context must be an Activity for a successful
                    // save.
                    context.startActivity(new Intent(context, ImportMessagesActivity.class));
                    ((Activity)context).finish();
                }
            }
        });

        if(Objects.equals(settings, "select")){
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.select.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);

            // The random-message rows are reloaded on every bind in this mode, so each row's check
            // state reflects the table as it is at that moment.
            GetRandomMessages();
            // The old listener is removed before setChecked. Otherwise, resetting a recycled
            // holder would add or remove a random message for the row it showed before.
            holder.checkbox.setOnCheckedChangeListener(null);
            holder.checkbox.setChecked(false);
            // A row counts as selected when its trimmed header text equals any stored random
            // header. For example, a header " Offer " matches a stored "Offer".
            for (int i = 0; i < randomId.size(); i++) {
              if(holder.header.getText().toString().trim().equals(randomHeader.get(i))){
                  holder.checkbox.setChecked(true);
              }
            }

            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking adds the row's header and message to the random-message table, and
                    // unchecking removes them. Both results are only logged.
                    if(isChecked){
                      boolean isAdded = database.AddRandomMessage(header.get(index).toString(), message.get(index).toString());
                      Log.i("BRAND_SMS_RANDOM_CHAT_ADDED", ""+isAdded);
                    }else{
                        boolean isAdded = database.RemoveRandomMessage(header.get(index).toString(), message.get(index).toString());
                        Log.i("BRAND_SMS_RANDOM_CHAT_ADDED", ""+isAdded);
                    }
                }
            });


        }

        holder.select.setOnClickListener(v -> {
            Intent intent;
            if(activity != null){
                intent = new Intent(context, BulkWhatsAppActivity.class);
            }else{
                intent = new Intent(context, Brand_activitySettings.class);
            }
            // The receiving screen gets the source label under "message_of" and the text under
            // "message". The host is then finished, so the context must be an Activity here too.
            intent.putExtra("message_of", importFrom);
            intent.putExtra("message", msg);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            ((Activity)context).finish();
        });

        holder.delete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Deletes by the row's id, hides the card at once, then opens MainActivity. The
                // host is finished only when the view's context is an Activity.
                database.DeletePersonal_Chats(msgID);
                holder.layout.setVisibility(View.GONE);
                view.getContext().startActivity(new Intent(view.getContext(), MainActivity.class));
                if(view.getContext() instanceof Activity){
                    (((Activity)view.getContext())).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * Looks up the card, both text views, the edit field, the four buttons and the checkbox once
     * per inflated row, so later binds reuse them.
     */
    public class MessagesHolder extends RecyclerView.ViewHolder{
        TextView header, message;
        MaterialButton delete, save, select, edit;
        EditText message_edittext;
        MaterialCardView layout;
        MaterialCheckBox checkbox;
        public MessagesHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            message = itemView.findViewById(R.id.message);
            edit = itemView.findViewById(R.id.editMessage);
            save = itemView.findViewById(R.id.saveMessage);
            message_edittext = itemView.findViewById(R.id.message_edittext);
            layout = itemView.findViewById(R.id.main_layout);
            delete = itemView.findViewById(R.id.deleteMessage);
            select = itemView.findViewById(R.id.selectMessage);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Clears the three cached lists, then appends columns 0, 1 and 2 of each cursor row as id,
     * header and message. An empty result leaves the lists empty, and the cursor is closed after
     * reading.
     */
    private void GetRandomMessages() {
        randomId.clear();
        randomHeader.clear();
        randomMessage.clear();
        Cursor cursor = database.GetRandomMessages();
        if(cursor.getCount() != 0){
            while (cursor.moveToNext()){
                randomId.add(cursor.getString(0));
                randomHeader.add(cursor.getString(1));
                randomMessage.add(cursor.getString(2));
            }
        }
        cursor.close();
    }
}
