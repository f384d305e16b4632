/*
 * Shows two lists of saved messages, personal ones and other ones, read from the Chats database,
 * and lets the user add a new other message through a popup. onCreate wires the views and reads
 * the optional extras "import", "import_settings" and "request_from_bulk". It then builds both
 * adapters over six parallel lists, fills those lists from database cursors and shows their
 * combined count. A successful add restarts this activity with the import extras and finishes the
 * current one, so the lists are rebuilt from the database rather than updated in place.
 */
package com.telleno.ngage.Import;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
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
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Chats;

import java.util.ArrayList;

public class ImportMessagesActivity extends AppCompatActivity {

    CustomMessagesAdapter privateAdapter;
    MessagesAdapter otherAdapter;
    Chats database;
    RecyclerView messagesView, privateMessagesView;
    ImageView back, add;
    /**
     * Parallel lists: index i of id_2, header and message together describe one other message, and
     * index i of the three pvt lists describes one personal message, so each group must grow
     * together.
     */
    ArrayList<String> id_2, header, message, pvtId, pvtHeader, pvtMessage;
    ProgressBar progressBar;
    String device;
    TextView totalMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_messages);

        database = new Chats(this);

        messagesView = findViewById(R.id.messages_view);

        progressBar = findViewById(R.id.progressBar);

        totalMessages = findViewById(R.id.total_calls);

        privateMessagesView = findViewById(R.id.default_messages_view);

        back = findViewById(R.id.back);

        add = findViewById(R.id.add_content);

        // Back starts MainActivity in a new task and finishes this screen, instead of popping the
        // back stack.
        back.setOnClickListener(v -> {
            startActivity(new Intent(ImportMessagesActivity.this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });

        Intent messagesSettings = getIntent();
        // The default is the four-letter text "null", not a null reference; it reaches both
        // adapters when the "import" extra is absent.
        String messagesTo = "null";
        String messagesSettingsValue = "select";

        if (messagesSettings.getStringExtra("import") != null) {
            messagesTo = messagesSettings.getStringExtra("import");
        }

        if (messagesSettings.getStringExtra("import_settings") != null) {
            messagesSettingsValue = messagesSettings.getStringExtra("import_settings");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View popup_layout = getLayoutInflater().inflate(R.layout.custom_message, null);
        popup_layout.setBackgroundColor(getResources().getColor(R.color.white));

        TextInputEditText header_ = popup_layout.findViewById(R.id.message_header);
        EditText message_ = popup_layout.findViewById(R.id.message);
        MaterialButton addMessage = popup_layout.findViewById(R.id.addMessage);

        builder.setView(popup_layout);

        // Effectively final copy so the click lambda can capture the value, since
        // messagesSettingsValue itself is reassigned above.
        String finalMessagesSettingsValue = messagesSettingsValue;
        addMessage.setOnClickListener(v -> {
            if (!message_.getText().toString().isBlank() || !message_.getText().toString().isEmpty()) {
                // Only a result of 1 reloads the screen; any other result leaves the popup open
                // with its typed text kept.
                int r = database.AddOther_Chats(header_.getText().toString(), message_.getText().toString());
                if (r == 1) {
                    // The restart forwards "import" alone when it was given; otherwise it forwards
                    // the settings value, which is "select" if none came in. "request_from_bulk"
                    // is not forwarded, so the new instance builds its adapters with a null last
                    // argument.
                    if (messagesSettings.getStringExtra("import") != null) {
                        startActivity(new Intent(ImportMessagesActivity.this, ImportMessagesActivity.class)
                                .putExtra("import", messagesSettings.getStringExtra("import")));
                    } else {
                        startActivity(new Intent(ImportMessagesActivity.this, ImportMessagesActivity.class)
                                .putExtra("import_settings", finalMessagesSettingsValue).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                    finish();
                }
            }
        });

        // The toolbar's "+" shows the add-message popup.
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        add.setOnClickListener(v -> alertDialog.show());

        id_2 = new ArrayList<>();
        header = new ArrayList<>();
        message = new ArrayList<>();
        pvtId = new ArrayList<>();
        pvtHeader = new ArrayList<>();
        pvtMessage = new ArrayList<>();

        device = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The presence of "request_from_bulk", not its value, decides the last argument given to
        // the adapters.
        if (getIntent().getStringExtra("request_from_bulk") != null) {
            privateAdapter = new CustomMessagesAdapter(this, database, pvtId, pvtHeader, pvtMessage,
                    messagesTo, "import", "bulk_message_activity");
        } else {
            privateAdapter = new CustomMessagesAdapter(this, database, pvtId, pvtHeader, pvtMessage,
                    messagesTo, "import", null);
        }

        privateMessagesView.setAdapter(privateAdapter);

        // The lists are filled after the adapter is attached, but all within onCreate, so they
        // already hold their rows before the first layout pass.
        GetPrivateMessages();

        if (getIntent().getStringExtra("request_from_bulk") != null) {
            otherAdapter = new MessagesAdapter(this, database, id_2, header, message,
                    messagesTo, "import", "bulk_message_activity");
        } else {
            otherAdapter = new MessagesAdapter(this, database, id_2, header, message,
                    messagesTo, "import", null);
        }

        messagesView.setAdapter(otherAdapter);

        GetMessages();

        // Counts both sources; for example, 3 personal rows and 5 other rows show "Total Messages
        // : 8".
        int total = id_2.size() + pvtId.size();
        totalMessages.setText("Total Messages : " + total);
    }

    /**
     * Copies columns 0, 1 and 2 of each personal row into pvtId, pvtHeader and pvtMessage. An
     * empty cursor leaves the lists unchanged. Rows are appended and never cleared, so a second
     * call would duplicate them.
     */
    private void GetPrivateMessages() {
        Cursor getData = database.GetPersonal_Chats();
        if (getData.getCount() != 0) {
            while (getData.moveToNext()) {
                pvtId.add(getData.getString(0));
                pvtHeader.add(getData.getString(1));
                pvtMessage.add(getData.getString(2));
            }
        }
    }

    /**
     * Uses the same column mapping as GetPrivateMessages, reading other chats into id_2, header
     * and message.
     */
    private void GetMessages() {
        Cursor getData = database.GetOther_Chats();
        if (getData.getCount() != 0) {
            while (getData.moveToNext()) {
                id_2.add(getData.getString(0));
                header.add(getData.getString(1));
                message.add(getData.getString(2));
            }
        }
    }
}
