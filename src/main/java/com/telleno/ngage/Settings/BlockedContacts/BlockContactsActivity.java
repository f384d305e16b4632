/*
 * Lists the contacts saved in BlockedStorage and unblocks one when its row is swiped left. Rows
 * are read once in onCreate into list, which backs BlockedUsersAdapter; a swipe removes the row
 * from list, from storage and from the view. Adding a contact opens BlockContactPickerActivity and
 * finishes this screen; the picker starts this activity again. The back button opens MainActivity
 * instead of popping the back stack.
 */
package com.telleno.ngage.Settings.BlockedContacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Adapters.BlockedUsersAdapter;
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.Models.BlockedItems;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.BlockedStorage;
import com.telleno.ngage.Util.LocaleHelper;

import java.util.ArrayList;

public class BlockContactsActivity extends AppCompatActivity {
    Button blockUser;
    BlockedStorage storage;
    RecyclerView blocksList;
    ArrayList<BlockedItems> list;
    BlockedUsersAdapter adapter;
    ImageView back;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Only Activity contexts are wrapped with the locale LocaleHelper reads from them; other
        // contexts pass through unchanged.
        if(newBase instanceof Activity){
            super.attachBaseContext(LocaleHelper.setLocale(newBase, LocaleHelper.getLocale(newBase)));
        }else{
            super.attachBaseContext(newBase);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.onAttach(this);
        setContentView(R.layout.activity_block_contacts);

        storage = new BlockedStorage(this);
        blockUser = findViewById(R.id.block_new_user);
        blocksList = findViewById(R.id.blocked_list);
        list = new ArrayList<>();
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(BlockContactsActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is set on the intent to MainActivity, and this screen
                // then finishes.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });

        blockUser.setOnClickListener((view) -> {
            startActivity(new Intent(this, BlockContactPickerActivity.class));
            finish();
        });

        GetBlockedContacts();
        // Drag flags are 0 and onMove returns false, so rows can only be swiped left, never
        // reordered.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // The item is read before its removal so its id can be passed to
                // removeBlockedContact.
                BlockedItems item = list.get(viewHolder.getAdapterPosition());
                list.remove(viewHolder.getAdapterPosition());
                storage.removeBlockedContact(item.id);
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
            }
        }).attachToRecyclerView(blocksList);
    }

    private void GetBlockedContacts() {
        try {
            Cursor cursor = storage.getBlockedContacts();
            // The adapter is created only when storage returns at least one row, so with no
            // blocked contacts none is attached and adapter stays null.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Columns 0 to 2 are passed positionally to BlockedItems, so they must match
                    // the column order the storage query returns.
                    list.add(new BlockedItems(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                }

                adapter = new BlockedUsersAdapter(list);
                blocksList.setAdapter(adapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
