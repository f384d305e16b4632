/*
 * Shows two lists of stored message templates from a local database, with their combined count,
 * and lets the user add a new template through a dialog. onCreate wires the views, allocates six
 * parallel lists and starts LoadDataAsync, which fills the lists from two cursor queries off the
 * main thread and then, back on the UI thread, binds one adapter per group and sets the total.
 * Saving from the add dialog writes the header and body through the database helper and, when that
 * call returns 1, relaunches this activity so the load runs again and picks up the new row.
 */
package com.telleno.ngage;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.Adapters.CustomMessagesAdapter;
import com.telleno.ngage.Adapters.MessagesAdapter;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Storage.Smorix;

import java.util.ArrayList;

public class SMSTemplatesActivity extends AppCompatActivity {

    /**
     * Parallel lists, one triple per group: index i of the id, header and message lists describes
     * the same row, so all three must stay the same length. The pvt-prefixed lists hold rows from
     * GetPersonal_Chats, the others rows from GetOther_Chats.
     */
    ArrayList<String> id_2,header,message,pvtId,pvtHeader,pvtMessage;
    RecyclerView messagesView;
    ProgressBar progressBar;
    TextView totalMessages;
    String device;
    ImageView back;
    RecyclerView privateMessagesView;
    CustomMessagesAdapter privateAdapter;
    MessagesAdapter otherAdapter;
    Chats database;
    ImageView add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand001);

        database = new Chats(this);

        messagesView = findViewById(R.id.messages_view);
        progressBar = findViewById(R.id.progressBar);
        totalMessages = findViewById(R.id.total_calls);
        privateMessagesView = findViewById(R.id.default_messages_view);
        add = findViewById(R.id.add_content);
        back = findViewById(R.id.back);

        // Allocated before the task starts, because doInBackground only appends into these lists
        // and never creates them.
        id_2 = new ArrayList<>();
        header = new ArrayList<>();
        message = new ArrayList<>();
        pvtId = new ArrayList<>();
        pvtHeader = new ArrayList<>();
        pvtMessage = new ArrayList<>();

        device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The views get no adapter until onPostExecute runs, so both lists stay blank while the
        // progress bar shows.
        new LoadDataAsync().execute();

        add.setOnClickListener((v)->{

            AlertDialog.Builder builder = new AlertDialog.Builder(SMSTemplatesActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View layout1 = inflater.inflate(R.layout.custom_message,null);
            layout1.setBackgroundColor(getResources().getColor(R.color.white));

            TextInputEditText header_ = layout1.findViewById(R.id.message_header);
            EditText message_ = layout1.findViewById(R.id.message);
            // This local add shadows the field of the same name and refers to the button inside
            // the dialog.
            MaterialButton add = layout1.findViewById(R.id.addMessage);

            builder.setView(layout1);
            AlertDialog dialog = builder.create();
            dialog.setCancelable(true);
            dialog.show();

            add.setOnClickListener((view)->{
                // Only a non-blank body is saved; the header may be empty. A body of "   " is
                // rejected and the dialog stays open.
                if(!message_.getText().toString().isBlank() && !message_.getText().toString().isEmpty()){
                    // The result is turned into a string and compared with "1"; any other result
                    // leaves the dialog open with no message.
                    String res = String.valueOf(database.AddOther_Chats(header_.getText().toString(),message_.getText().toString()));
                    if(res.equals("1")){
                        dialog.dismiss();
                        // The lists are not updated in place: a fresh instance is started and this
                        // one finished, so its load rebuilds both lists including the new row.
                        Intent intent = new Intent(SMSTemplatesActivity.this, SMSTemplatesActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });

        });

        back.setOnClickListener((v)->{
            Smorix session = new Smorix(this);
            session.callMainActivity(this);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void GetPrivateMessages(){
        // Columns are read by position: 0 is the id, 1 the header, 2 the message text.
        Cursor cursor = database.GetPersonal_Chats();

        // For an empty result nothing is appended, so this group's adapter gets empty lists and
        // adds zero to the total.
        if(cursor.getCount() != 0){
            while (cursor.moveToNext()){
                pvtId.add(cursor.getString(0));
                pvtHeader.add(cursor.getString(1));
                pvtMessage.add(cursor.getString(2));
            }
        }
    }

    /**
     * Same steps as GetPrivateMessages, but fills id_2, header and message from the other query.
     */
    private void GetMessages(){

        Cursor cursor = database.GetOther_Chats();

        if(cursor.getCount() != 0){
            while (cursor.moveToNext()){
                id_2.add(cursor.getString(0));
                header.add(cursor.getString(1));
                message.add(cursor.getString(2));
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and may touch views; doInBackground only
     * reads the database into the lists.
     */
    private class LoadDataAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            GetPrivateMessages();
            GetMessages();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Both adapters get the same "setting" string and the same two null arguments, along
            // with the shared database helper.
            privateAdapter = new CustomMessagesAdapter(SMSTemplatesActivity.this,database,pvtId,pvtHeader,pvtMessage,null,"setting",null);
            privateMessagesView.setAdapter(privateAdapter);
            otherAdapter = new MessagesAdapter(SMSTemplatesActivity.this,database,id_2,header,message,null,"setting",null);
            messagesView.setAdapter(otherAdapter);
            // Counts rows in both groups, for example 3 other plus 2 personal gives "Total
            // Messages : 5".
            int total = (id_2.size() + pvtId.size());
            totalMessages.setText("Total Messages : "+total);
            progressBar.setVisibility(View.GONE);
        }
    }
}
