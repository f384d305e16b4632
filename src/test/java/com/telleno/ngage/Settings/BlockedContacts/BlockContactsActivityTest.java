/*
 * Drives the blocked-contacts flow end to end. Two contacts go into a table-backed contacts
 * provider, and the list screen starts the picker. Ticks in the picker choose whom to block, and
 * its done action starts a new list screen. That list is read from BlockedStorage, and a swipe
 * passed to the touch helper's callback unblocks the contact and empties the storage.
 */
package com.telleno.ngage.Settings.BlockedContacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.R;
import com.telleno.ngage.Storage.BlockedStorage;
import com.telleno.ngage.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Contacts blocked from the picker are listed; unticking or swiping unblocks. */
@RunWith(RobolectricTestRunner.class)
public class BlockContactsActivityTest {

    @Test
    public void pickedContactsAreBlockedListedAndSwipedAway() {
        // Backs the contacts authority with SQLite tables, so the picker's query of
        // Phone.CONTENT_URI returns these rows.
        TestSupport.TableProvider.register(ContactsContract.AUTHORITY);
        contact("Asha", "+919876543210");
        contact("Ravi", "+919876511111");

        Activity list = Robolectric.buildActivity(BlockContactsActivity.class).setup().get();
        list.findViewById(R.id.block_new_user).performClick();
        Intent pick = shadowOf(list).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(BlockContactPickerActivity.class, pick).setup().get();
        RecyclerView contacts = picker.findViewById(R.id.contactsRecycler);
        TestSupport.idleUntil(() -> contacts.getAdapter().getItemCount() == 2 && contacts.getChildCount() == 2);
        // Row 1 is ticked twice and so ends unticked, which leaves only Asha blocked.
        tick(contacts, 0);
        tick(contacts, 1);
        tick(contacts, 1);
        ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.done, 0);

        // The picker's done action starts the list screen with an intent, which is replayed here
        // to build it.
        list = Robolectric.buildActivity(BlockContactsActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        RecyclerView blocked = list.findViewById(R.id.blocked_list);
        assertEquals(1, blocked.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = blocked.findViewHolderForAdapterPosition(0);
        assertEquals("Asha\n+919876543210", ((TextView) row.itemView.findViewById(R.id.name)).getText().toString());

        // The touch helper is the list's first decoration. Its callback is read by reflection so
        // that a swipe can be delivered without a touch gesture.
        ItemTouchHelper swipe = (ItemTouchHelper) blocked.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(swipe, "mCallback");
        // Once the last row is unblocked, getBlockedContacts gives null rather than an empty
        // cursor.
        callback.onSwiped(row, ItemTouchHelper.LEFT);
        assertEquals(0, blocked.getAdapter().getItemCount());
        assertNull(new BlockedStorage(RuntimeEnvironment.getApplication()).getBlockedContacts());
    }

    private static void contact(String name, String number) {
        ContentValues row = new ContentValues();
        row.put(Phone.DISPLAY_NAME, name);
        row.put(Phone.NUMBER, number);
        // Here the normalised number equals the typed one, unlike TestSupport.contacts, which
        // leaves it null.
        row.put(Phone.NORMALIZED_NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, row);
    }

    private static void tick(RecyclerView contacts, int position) {
        contacts.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.select).performClick();
        // Waits for the relayout a tick causes, so the next view-holder lookup sees the current
        // rows.
        TestSupport.idleUntil(() -> !contacts.isLayoutRequested());
    }
}
