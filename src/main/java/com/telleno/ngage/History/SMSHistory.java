/*
 * Reads every stored message row once in onCreate and copies four columns into parallel lists for
 * MessageHistoryAdapter. It walks the ChatHistory cursor from its last row back to its first, so
 * the list shows the newest entries first. The back button returns through the session's
 * callMainActivity. The list is built only here, so it is not refreshed while the screen stays
 * open.
 */
package com.telleno.ngage.History;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Adapters.MessageHistoryAdapter;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.ChatHistory;
import com.telleno.ngage.Storage.Smorix;

import java.util.ArrayList;

/**
 * Lists the messages recorded in ChatHistory (chats_storage.db), newest first.
 */
public class SMSHistory extends AppCompatActivity {
    ImageView back;
    RecyclerView historyView;
    ChatHistory database;
    Smorix session;
    /**
     * Parallel lists: index i of each list holds the same row, so all four must keep the same
     * length and order for the adapter to pair them.
     */
    ArrayList<String> numbers, messages, types, sentAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_brand0010);

        session = new Smorix(this);
        database = new ChatHistory(this);

        back = findViewById(R.id.back);
        historyView = findViewById(R.id.message_log_list);

        back.setOnClickListener(v -> session.callMainActivity(this));

        numbers = new ArrayList<>();
        messages = new ArrayList<>();
        types = new ArrayList<>();
        sentAt = new ArrayList<>();

        // Columns: message_id, message_type, message, sent_to, sentAt, date.
        Cursor cursor = database.GetHistory();
        // moveToLast returns false on an empty table, so no row is read and the adapter gets four
        // empty lists. Otherwise moveToPrevious steps back until it passes the first row.
        if (cursor.moveToLast()) {
            do {
                types.add(cursor.getString(1));
                messages.add(cursor.getString(2));
                numbers.add(cursor.getString(3));
                sentAt.add(cursor.getString(4));
            } while (cursor.moveToPrevious());
        }
        // Closed once every value the adapter needs has been copied into the lists.
        cursor.close();

        historyView.setLayoutManager(new LinearLayoutManager(this));
        historyView.setAdapter(new MessageHistoryAdapter(this, numbers, messages, types, sentAt));
    }
}
