package com.telleno.ngage.Bulk.SMS;

import static com.telleno.ngage.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Bulk_WhatsApp.BulkWhatsAppActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    private static ContactActivity open(Intent intent, int rows) {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.contactsRecycler);
        idleUntil(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    private static List<String> shown(ContactActivity activity) {
        RecyclerView list = activity.findViewById(R.id.contactsRecycler);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.contacts_phone)).getText().toString());
        }
        return numbers;
    }

    @Test
    public void contactsListedSearchedSelectedAndHandedToTheGroupScreen() {
        String[] raw = {"+91 98765-43210", "0091 91234 56789", "09876500001", "98+76 54 3219"};
        TestSupport.contacts("Zara", raw[0], "Amit", raw[1], "Bela", raw[2], "Dev", raw[3], "Zed", "+919876543210");
        ContactActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)
                .putExtra("group_name", "Team").putExtra("bulk_request", "true").putExtra("group_limit", "200"), 4);

        // Sorted by name, one row per number; ContactActivity normalises as KntStorage does.
        KntStorage storage = new KntStorage(activity);
        List<String> expected = List.of(storage.normalizePhoneNumber(raw[1]), storage.normalizePhoneNumber(raw[2]),
                storage.normalizePhoneNumber(raw[3]), storage.normalizePhoneNumber(raw[0]));
        assertEquals(List.of("+919123456789", "9876500001", "9876543219", "+919876543210"), expected);
        assertEquals(expected, shown(activity));

        SearchView search = activity.findViewById(R.id.contacts_search);
        search.setQuery("BE", false);
        idleUntil(() -> shown(activity).equals(List.of("9876500001")));
        search.setQuery("12345", false);
        idleUntil(() -> shown(activity).equals(List.of("+919123456789")));
        search.setQuery("", false);
        idleUntil(() -> shown(activity).size() == 4);

        RecyclerView list = activity.findViewById(R.id.contactsRecycler);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.done, 0);

        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulkWhatsAppActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("Team 1", group.getStringExtra("group_name"));
        assertEquals(List.of("+919876543210", "+919123456789"), group.getStringArrayListExtra("contacts"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNothingTickedEveryContactGoesOutInGroupsOf200() {
        String[] rows = new String[2 * 450];
        for (int i = 0; i < 450; i++) {
            rows[2 * i] = String.format("C%03d", i);
            rows[2 * i + 1] = String.valueOf(9000000000L + i);
        }
        TestSupport.contacts(rows);
        ContactActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class), 450);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.done, 0);

        int[] sizes = {200, 200, 50};
        for (int i = 2; i >= 0; i--) { // the latest start comes first
            Intent group = shadowOf(activity).getNextStartedActivity();
            assertEquals(SMSBulkMessageActivity.class.getName(), group.getComponent().getClassName());
            assertEquals("Group " + (i + 1), group.getStringExtra("group_name"));
            assertEquals(sizes[i], group.getStringArrayListExtra("contacts").size());
            assertEquals(i == 0, (group.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            // a covered no-history batch is finished at once: only the last one, on top, may be
            assertEquals(i == 2, (group.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
        }
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** The device's contacts, answered only once the test lets the query through. */
    public static class SlowContacts extends TestSupport.TableProvider {
        static final CountDownLatch gate = new CountDownLatch(1);

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return super.query(uri, projection, selection, args, order);
        }
    }

    @Test
    public void leavingWhileContactsLoadDoesNotTouchTheClosedScreen() throws Exception {
        Robolectric.buildContentProvider(SlowContacts.class).create(ContactsContract.AUTHORITY);
        ActivityController<ContactActivity> screen = Robolectric.buildActivity(ContactActivity.class).create().start().resume();
        screen.pause().stop().destroy();
        // as a device does at destroy, the screen's windows, the loading dialog among them, are removed
        WindowManagerGlobal.getInstance().closeAll(screen.get().getActivityToken(), null, null);
        shadowOf(Looper.getMainLooper()).idle();

        SlowContacts.gate.countDown();
        Thread.sleep(300); // the query's answer is posted to the main thread
        shadowOf(Looper.getMainLooper()).idle(); // and dropped: dismissing the removed dialog would throw
    }
}
