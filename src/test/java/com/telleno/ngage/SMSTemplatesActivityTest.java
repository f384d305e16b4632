package com.telleno.ngage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Storage.Chats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Message templates are added, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SMSTemplatesActivityTest {

    @Test
    public void templatesAreAddedEditedAndDeleted() {
        Chats chats = new Chats(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(SMSTemplatesActivity.class).setup().get();
        screen.findViewById(R.id.add_content).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.message_header)).setText("Offer");
        ((EditText) add.findViewById(R.id.message)).setText("Ten percent off");
        add.findViewById(R.id.addMessage).performClick();
        assertEquals("Ten percent off", only(chats));

        RecyclerView templates = reopen(screen).findViewById(R.id.messages_view);
        TestSupport.idleUntil(() -> templates.getChildCount() == 1);
        templates.getChildAt(0).findViewById(R.id.editMessage).performClick();
        ((EditText) templates.getChildAt(0).findViewById(R.id.message_edittext)).setText("Twenty percent off");
        templates.getChildAt(0).findViewById(R.id.saveMessage).performClick();
        assertEquals("Twenty percent off", only(chats));

        RecyclerView again = reopen((Activity) templates.getContext()).findViewById(R.id.messages_view);
        TestSupport.idleUntil(() -> again.getChildCount() == 1);
        again.getChildAt(0).findViewById(R.id.deleteMessage).performClick();
        assertEquals(0, chats.GetOther_Chats().getCount());
        assertEquals(0, again.getAdapter().getItemCount());
    }

    private static String only(Chats chats) {
        Cursor templates = chats.GetOther_Chats();
        assertEquals(1, templates.getCount());
        templates.moveToFirst();
        return templates.getString(2);
    }

    /** The screen restarts itself after a change. */
    private static Activity reopen(Activity screen) {
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SMSTemplatesActivity.class.getName(), restart.getComponent().getClassName());
        return Robolectric.buildActivity(SMSTemplatesActivity.class, restart).setup().get();
    }
}
