/*
 * A Robolectric test follows bulk SMS groups through their life. Two groups are stored directly
 * through Chats. A third is created by naming it in the create popup and pressing Done in the
 * contact picker with nothing ticked. A message is then sent from the device to that group, and
 * groups are deleted from the view list one at a time. Each screen is built from the intent the
 * previous screen started, so the steps must run in this order. groups reads the stored names back
 * after each change.
 */
package com.telleno.ngage.Bulk.SMS;

import static com.telleno.ngage.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SMSBulkMessageActivityTest {

    private static List<String> groups(Chats chats) {
        List<String> names = new ArrayList<>();
        Cursor cursor = chats.GetGroups();
        while (cursor != null && cursor.moveToNext()) names.add(cursor.getString(1));
        return names;
    }

    /** Opens "View groups" and taps the group at this row, which deletes it; returns the restarted screen. */
    private static SMSBulkMessageActivity deleteRow(SMSBulkMessageActivity activity, int row) {
        activity.findViewById(R.id.viewGroup).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.contactsList);
        // performItemClick needs a row view, so getView builds one for that position. Tapping the
        // row deletes the group, after which the screen restarts itself.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The next screen is built from the restart intent, so a later deletion acts on the
        // reloaded list.
        return Robolectric.buildActivity(SMSBulkMessageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void groupFromContactsGetsTheSmsThenGroupsAreDeleted() {
        TestSupport.smsService();
        TestSupport.contacts("Kiran", "98111 77701", "Lata", "98111 77702");
        Chats chats = new Chats(RuntimeEnvironment.getApplication());
        // Groups stored here come before later ones in the order Chats returns them.
        chats.AddGroup("Old", new ArrayList<>(List.of("9811100001")));
        chats.AddGroup("Keep", new ArrayList<>(List.of("9811100002")));

        SMSBulkMessageActivity start = Robolectric.buildActivity(SMSBulkMessageActivity.class).setup().get();
        start.findViewById(R.id.create_group).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.groupName)).setText("Friends");
        // Creating the group starts ContactActivity to pick its members; that started intent is
        // followed next.
        popup.findViewById(R.id.createGroupBtn).performClick();

        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        idleUntil(() -> ((RecyclerView) contacts.findViewById(R.id.contactsRecycler)).getAdapter().getItemCount() == 2);
        ((Toolbar) contacts.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.done, 0); // none ticked: all
        Intent group = shadowOf(contacts).getNextStartedActivity();
        assertEquals(SMSBulkMessageActivity.class.getName(), group.getComponent().getClassName());

        SMSBulkMessageActivity activity = Robolectric.buildActivity(SMSBulkMessageActivity.class, group).setup().get();
        // The new group is stored as "Friends 1", with the suffix the picker adds, after the two
        // existing groups.
        assertEquals(List.of("Old", "Keep", "Friends 1"), groups(chats));
        ((EditText) activity.findViewById(R.id.message_input)).setText("Shop opens at 10");
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.send).performClick(); // sent from the device ("Device" is selected)
        // Sending shows two toasts. The last SMS goes to the second contact, "98111 77702", whose
        // space has been dropped.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("9811177702", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals(List.of("Shop opens at 10"), shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts());

        // Row 0 is "Old".
        SMSBulkMessageActivity restarted = deleteRow(activity, 0);
        assertEquals(List.of("Keep", "Friends 1"), groups(chats));
        // After the first deletion the list reads Keep, Friends 1, so row 1 is "Friends 1".
        deleteRow(restarted, 1);
        assertEquals(List.of("Keep"), groups(chats));
    }
}
