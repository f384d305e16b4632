/*
 * Adds one blocked contact and reads it back by the cursor columns id, name and number. It then
 * removes the contact by that id and checks that an empty store gives a null cursor, not an empty
 * one.
 */
package com.telleno.ngage.Storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlockedStorageTest {

    @Test
    public void blockedContactIsListedUntilRemovedById() {
        BlockedStorage storage = new BlockedStorage(RuntimeEnvironment.getApplication());
        assertNull(storage.getBlockedContacts());

        // A successful block is reported as true.
        assertTrue(storage.blockNewContact("Asha", "+919876543210"));
        Cursor cursor = storage.getBlockedContacts();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Asha", cursor.getString(1));
        assertEquals("+919876543210", cursor.getString(2));
        String id = cursor.getString(0);
        cursor.close();

        storage.removeBlockedContact(id);
        assertNull(storage.getBlockedContacts());
    }
}
