/*
 * Robolectric tests for the chatbot keyword screen. For a paid client, keywords load from the
 * gateway stub, a new keyword is added at the top, and a removed keyword leaves both the list and
 * the server. For a client without a package, the screen sends the client to MainActivity instead.
 * client registers the client and runs getGateway_BulkKey, so the Smorix session holds the gateway
 * values before any screen opens.
 */
package com.telleno.ngage.Bulk.WhatsApp;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.MainActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Brand_activityChatbotTest {

    /** A registered client whose package home has fetched (home calls getGateway_BulkKey on every start). */
    static Smorix client(String mobile, boolean paid) throws Exception {
        TestSupport.registerClient(mobile, paid);
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        new KntStorage(RuntimeEnvironment.getApplication()).getGateway_BulkKey();
        // The package fetch finishes asynchronously, so the helper waits for gateway2_instance_id
        // to be stored before returning.
        idleUntil(() -> session.get("gateway2_instance_id") != null);
        return session;
    }

    private static String keyword(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.keyword)).getText().toString();
    }

    @Test
    public void keywordsListedAddedOnTopAndRemoved() throws Exception {
        // The stored gateway_instance value is the token that keyword requests carry.
        String token = client("9811100024", true).get("gateway_instance");
        // Seeds one keyword, "price", so the screen opens with one row.
        stub("/gateway/keyword.php", "token=" + token + "&keyword=price&reply_message=See+our+list");

        Brand_activityChatbot activity = Robolectric.buildActivity(Brand_activityChatbot.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.keywords_list);
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("price", keyword(list, 0));

        ((EditText) activity.findViewById(R.id.keyword)).setText("hours");
        ((EditText) activity.findViewById(R.id.message)).setText("9 to 6");
        activity.findViewById(R.id.submit_btn).performClick();
        // After adding, there are two rows, with "hours" at row 0 and "price" pushed down to row
        // 1.
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("hours", keyword(list, 0));
        assertEquals("Keyword added", ShadowToast.getTextOfLatestToast());

        // Removing row 1 deletes "price" once the confirmation is accepted.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("hours", keyword(list, 0));
        // Reads the server's keyword list back through stub, with the token in the query and no
        // body; only "hours" must remain.
        JSONArray kept = new JSONObject(stub("/gateway/keywords.php?token=" + token, null)).getJSONArray("keywords");
        assertEquals(1, kept.length());
        assertEquals("hours", kept.getJSONObject(0).getString("keyword"));
    }

    @Test
    public void withoutAPackageTheScreenSendsTheClientHome() throws Exception {
        // An unpaid client has no package, so on opening the screen starts MainActivity and
        // finishes itself.
        client("9811100025", false);
        Brand_activityChatbot activity = Robolectric.buildActivity(Brand_activityChatbot.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
