/*
 * Drives the bulk send flow across several activities in one run, passing each screen's started
 * intent to the next one as the app would. One test builds a group from phone contacts, imports a
 * saved message, attaches a cropped image and checks that a WorkManager job sends to every member
 * and logs each send. The other checks that a client without a package is refused and nothing is
 * logged. The test server's send log is read with sentThrough and the local history with history.
 * A synchronous test WorkManager is installed before each test, so enqueued work runs as soon as
 * it is due.
 */
package com.telleno.ngage.Bulk_WhatsApp;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.telleno.ngage.Bulk.SMS.ContactActivity;
import com.telleno.ngage.Import.ImportMessagesActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.ChatHistory;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BulkWhatsAppActivityTest {

    /**
     * Runs before every test, so the worker's sends happen while the test idles and not on a
     * background executor.
     */
    @Before
    public void workManager() {
        // The manifest's start-up provider has already set WorkManager up; the test one replaces it.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    /** "to" of every send the stand-in's gateways recorded through this gateway host. */
    public static List<String> sentThrough(String gateway) {
        // Fetches the server's send log, a JSON object whose "sent" array holds one object per
        // send, and keeps the "to" of the entries whose "gateway" matches, in log order.
        List<String> to = new ArrayList<>();
        try {
            JSONArray sent = new JSONObject(stub("/stub/sent", null)).getJSONArray("sent");
            for (int i = 0; i < sent.length(); i++) {
                if (sent.getJSONObject(i).getString("gateway").equals(gateway)) to.add(sent.getJSONObject(i).getString("to"));
            }
        } catch (Exception e) {
            // Any network or JSON failure is rethrown unchecked, so idleUntil conditions can call
            // this and the test fails with the cause.
            throw new AssertionError(e);
        }
        return to;
    }

    /** sent_to, message_type and message of each row of the message history. */
    public static List<String> history(Context context) {
        // Each row becomes columns 3, 1 and 2 joined by spaces, for example "9811122233 whatsapp
        // Diwali offer".
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = new ChatHistory(context).GetHistory()) {
            while (cursor.moveToNext()) rows.add(cursor.getString(3) + " " + cursor.getString(1) + " " + cursor.getString(2));
        }
        return rows;
    }

    @Test
    public void groupFromContactsGetsTheMessageThroughTheWorker() throws Exception {
        // A client with a package and two contacts whose numbers contain spaces; the sends later
        // go to the same numbers without the spaces.
        TestSupport.registerClient("9811100026", true);
        TestSupport.contacts("Asha", "98111 22233", "Bina", "98111 22244");
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());

        BulkWhatsAppActivity home = Robolectric.buildActivity(BulkWhatsAppActivity.class).setup().get();
        // At launch the screen checks the package and stores the gateway instance id; waiting for
        // it keeps the send steps from starting before the package is known.
        idleUntil(() -> session.get("gateway2_instance_id") != null);
        home.findViewById(R.id.whatsapp_group_create).performClick();
        Brand_activityCreateWAGroups groups = Robolectric.buildActivity(Brand_activityCreateWAGroups.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        groups.findViewById(R.id.createGroup).performClick();
        // The name popup is the latest dialog, opened by the create button.
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) popup.findViewById(R.id.groupName)).setText("Friends");
        popup.findViewById(R.id.createGroupBtn).performClick();

        // Creating the group moves on to the contact picker through the intent the group screen
        // started.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class,
                shadowOf(groups).getNextStartedActivity()).setup().get();
        // Both contacts must load before finishing, because with none ticked every listed contact
        // joins the group.
        idleUntil(() -> ((RecyclerView) contacts.findViewById(R.id.contactsRecycler)).getAdapter().getItemCount() == 2);
        ((Toolbar) contacts.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.done, 0); // none ticked: all

        BulkWhatsAppActivity saved = Robolectric.buildActivity(BulkWhatsAppActivity.class,
                shadowOf(contacts).getNextStartedActivity()).setup().get();
        // Saved before the import, so the import screen lists exactly this one message.
        new Chats(saved).AddOther_Chats("Offer", "Diwali offer");
        saved.findViewById(R.id.import_message).performClick(); // the message comes from the saved ones
        ImportMessagesActivity messages = Robolectric.buildActivity(ImportMessagesActivity.class,
                shadowOf(saved).getNextStartedActivity()).setup().get();
        RecyclerView offers = messages.findViewById(R.id.messages_view);
        idleUntil(() -> offers.getChildCount() == 1);
        offers.getChildAt(0).findViewById(R.id.selectMessage).performClick();

        BulkWhatsAppActivity activity = Robolectric.buildActivity(BulkWhatsAppActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        // Picking the message returns to the send screen with its text filled in.
        assertEquals("Diwali offer", ((EditText) activity.findViewById(R.id.message_input)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.whatsapp_groups_view);
        idleUntil(() -> list.getChildCount() == 1);
        // Even a group stored in a single batch gets the " 1" suffix.
        assertEquals("Friends 1", ((TextView) list.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        // Clicking the row selects this group as the recipients.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.attach_multimedia).performClick();
        byte[] jpeg = Files.readAllBytes(Path.of(TestSupport.galleryImage(activity, 0xff8800).getPath()));
        Uri image = Uri.parse("content://photos.example/8"); // not a file: legacy graphics decode no file into an ImageView
        // Serves the JPEG bytes for the content URI, so the pick and crop steps read a real image.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(jpeg));
        TestSupport.cropped(activity, TestSupport.pick(activity, image), image);
        // online_image is set once the cropped image has been handled; sending earlier would go
        // out without media.
        idleUntil(() -> activity.online_image != null);
        activity.findViewById(R.id.send).performClick();
        // The toast counts the group's members, but the sends themselves come from the worker, so
        // the test then waits on the server's log.
        idleUntil(() -> "Messages sent to 2 numbers".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> sentThrough("sender.hubwale.in").containsAll(List.of("9811122233", "9811122244")));
        // One history row per member, in member order, with type whatsapp.
        assertEquals(List.of("9811122233 whatsapp Diwali offer", "9811122244 whatsapp Diwali offer"), history(activity));
        JSONArray sent = new JSONObject(stub("/stub/sent", null)).getJSONArray("sent");
        // The last two entries in the send log are this test's, and each carries online_image as
        // its media.
        for (int i = 1; i <= 2; i++) assertEquals(activity.online_image, sent.getJSONObject(sent.length() - i).getString("media"));
    }

    @Test
    public void withoutAPackageNothingIsSent() throws Exception {
        // A client registered without a package.
        TestSupport.registerClient("9811100027", false);
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        BulkWhatsAppActivity activity = Robolectric.buildActivity(BulkWhatsAppActivity.class).setup().get();
        idleUntil(() -> "".equals(session.get("gateway2_instance_id"))); // the package answer: unpaid
        ((EditText) activity.findViewById(R.id.whatsapp_no)).setText("9811122255");
        ((EditText) activity.findViewById(R.id.message_input)).setText("Hello");
        activity.findViewById(R.id.send).performClick();
        // The refusal shows as a snackbar, found by the Material library's text id once it is on
        // screen.
        idleUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Please purchase a WhatsApp Package!",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // A refused send writes no history.
        assertEquals(List.of(), history(activity));
    }
}
