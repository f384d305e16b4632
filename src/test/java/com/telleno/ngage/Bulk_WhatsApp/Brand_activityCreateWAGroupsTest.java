/*
 * Checks the group screen end to end against real storage: groups saved through BulkStorage are
 * listed, filtered by the search box, one is deleted, and a spreadsheet import is split into
 * groups of at most 200 numbers. The screen is driven only through its views, dialogs and started
 * intents, and the stored groups are read back after each step. The delete relaunches the screen,
 * and that relaunch intent builds the second instance, so the import runs on the screen as the app
 * reopens it.
 */
package com.telleno.ngage.Bulk_WhatsApp;

import static com.telleno.ngage.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.R;
import com.telleno.ngage.Storage.BulkStorage;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Brand_activityCreateWAGroupsTest {

    /** Group name -> numbers of each stored group. */
    static Map<String, List<String>> stored(BulkStorage storage) {
        // Column 0 of the group cursor is the id and column 1 the name. The LinkedHashMap keeps
        // the cursor's order so tests can compare key lists, and a repeated name would keep only
        // its last group. The cursor is closed even if a number lookup throws.
        Map<String, List<String>> groups = new LinkedHashMap<>();
        try (Cursor cursor = storage.GetGroups()) {
            while (cursor.moveToNext()) groups.put(cursor.getString(1), storage.GetNumbersById(cursor.getString(0)));
        }
        return groups;
    }

    private static List<String> shown(RecyclerView list) {
        // Reads only the rows currently laid out, so the result is what the screen shows, not the
        // adapter's full list.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.userName)).getText().toString());
        }
        return names;
    }

    @Test
    public void groupsListedSearchedDeletedAndImportedFromExcelInGroupsOf200() throws Exception {
        BulkStorage storage = new BulkStorage(RuntimeEnvironment.getApplication());
        storage.AddGroup("Sales 1", new ArrayList<>(List.of("9000000001", "9000000002")));
        storage.AddGroup("Sales 2", new ArrayList<>(List.of("9000000003")));
        storage.AddGroup("Family", new ArrayList<>(List.of("9000000004")));

        Brand_activityCreateWAGroups activity = Robolectric.buildActivity(Brand_activityCreateWAGroups.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.personal_groups_view);
        // Rows load after the screen is built, so the test idles until all three show before
        // typing.
        idleUntil(() -> shown(list).size() == 3);
        ((EditText) activity.findViewById(R.id.searchView)).setText("SAL");
        // Matching ignores case: "SAL" keeps both sales groups and drops the third.
        idleUntil(() -> shown(list).equals(List.of("Sales 1", "Sales 2")));
        // Position 1 of the filtered list is the second sales group, which the delete then
        // removes.
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.delete).performClick();
        assertEquals(List.of("Sales 1", "Family"), new ArrayList<>(stored(storage).keySet()));
        // Deleting relaunches this same screen, and the relaunch intent is kept for the import
        // below.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(Brand_activityCreateWAGroups.class.getName(), restart.getComponent().getClassName());

        File sheet = new File(RuntimeEnvironment.getApplication().getCacheDir(), "numbers.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(sheet)) {
            XSSFSheet rows = book.createSheet();
            // 450 numbers from 9100000000 to 9100000449, written as text in column 0, which the
            // import turns into groups of 200, 200 and 50.
            for (int i = 0; i < 450; i++) rows.createRow(i).createCell(0).setCellValue(String.valueOf(9100000000L + i));
            book.write(out);
        }
        Brand_activityCreateWAGroups screen = Robolectric.buildActivity(Brand_activityCreateWAGroups.class, restart).setup().get();
        // Registered before the import is clicked, so an external storage directory exists when
        // the screen asks for one.
        ShadowEnvironment.addExternalDir("storage"); // the device's shared storage
        screen.findViewById(R.id.importExcel).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Answers the file picker with the sheet's file URI, as if the user had chosen it.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.groupName)).setText("Leads");
        dialog.findViewById(R.id.createGroupBtn).performClick();

        Map<String, List<String>> groups = stored(storage);
        // The typed name gets a running suffix per batch: rows 0-199 go to "Leads 1", 200-399 to
        // "Leads 2" and 400-449 to "Leads 3", after the existing groups.
        assertEquals(List.of("Sales 1", "Family", "Leads 1", "Leads 2", "Leads 3"), new ArrayList<>(groups.keySet()));
        assertEquals(200, groups.get("Leads 1").size());
        assertEquals(200, groups.get("Leads 2").size());
        // The third group holds the last 50 numbers, so its index 0 is 9100000400 and its index 49
        // is 9100000449.
        assertEquals(List.of("9100000400", "9100000449"), List.of(groups.get("Leads 3").get(0), groups.get("Leads 3").get(49)));
        // After the groups are created, the screen starts an activity that clears the task.
        assertTrue((shadow.getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
