/*
 * Stores named groups of phone numbers for bulk sending in one SQLite table, where each group name
 * must be unique. AddGroup saves the number list as a single text value in its String.valueOf
 * form, such as "[111, 222]". GetNumbersById parses that exact form back into a list, so the two
 * methods must keep the same format. Groups are removed one at a time by id, or as a batch inside
 * a single transaction. AddGroup also shows a toast, so the context it was built with must be able
 * to display one.
 */
package com.telleno.ngage.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.telleno.ngage.Models.GroupsList;

import java.util.ArrayList;

public class BulkStorage extends SQLiteOpenHelper {
    private final static String DATABASE = "bulk_storage.db";
    private final static int DATABASE_VERSION = 2;
    private final Context context;
    private final static String TABLE_WA_GROUPS = "mera_bulk_groups";

    public BulkStorage(Context context) {
        super(context, DATABASE, null, DATABASE_VERSION);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // UNIQUE(group_name) makes a second group with an existing name fail to insert, which
        // AddGroup reports as -1 with the retry toast.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_WA_GROUPS + " (group_id INTEGER PRIMARY KEY AUTOINCREMENT, group_name TEXT, numbers TEXT, date DATE DEFAULT CURRENT_DATE, UNIQUE(group_name))");


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {


    }

    public Boolean AddGroup(String group_name, ArrayList<String> numbers) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("group_name", group_name);
        // String.valueOf on an ArrayList yields "[a, b]". GetNumbersById splits this on commas, so
        // a number containing a comma would come back as two entries.
        values.put("numbers", String.valueOf(numbers));
        long result = sqLiteDatabase.insert(TABLE_WA_GROUPS, null, values);
        Toast.makeText(this.context, result == -1 ? "Please try after sometime!" : "Group Added Successfully!", Toast.LENGTH_SHORT).show();
        return result != -1;
    }

    public Cursor GetGroups() {
        return this.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_WA_GROUPS, null);
    }

    public boolean DeleteGroup(String group_id) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        long result = sqLiteDatabase.delete(TABLE_WA_GROUPS, "group_id=?", new String[]{group_id});
        return result != -1;
    }

    public boolean DeleteGroups(ArrayList<GroupsList> groups) {
        if (groups == null || groups.isEmpty()) {
            return false; // Return false if the list is empty or null
        }

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        boolean isAllDeleted = true; // Track if all deletions are successful

        try {
            sqLiteDatabase.beginTransaction(); // Start a transaction

            for (GroupsList group : groups) {
                // Null entries and entries with a null id are skipped, and they do not clear the
                // success flag.
                if (group != null && group.getId() != null) {
                    int rowsDeleted = sqLiteDatabase.delete(TABLE_WA_GROUPS, "group_id=?", new String[]{group.getId()});
                    // An id with no matching row removes 0 rows and makes the result false. The
                    // transaction is still committed, so the other deletions in the batch are
                    // kept.
                    if (rowsDeleted <= 0) {
                        isAllDeleted = false; // If any deletion fails, set flag to false
                    }
                }
            }


            // If an exception is thrown before this call, endTransaction rolls back every deletion
            // in the batch.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            isAllDeleted = false;
        } finally {
            sqLiteDatabase.endTransaction();
            // The database is closed after the batch; the helper's next getWritableDatabase or
            // getReadableDatabase call opens it again.
            sqLiteDatabase.close();
        }

        return isAllDeleted;
    }


    public ArrayList<String> GetNumbersById(String groupId) {
        ArrayList<String> numbersList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Query to fetch numbers for the given group_id
        Cursor cursor = db.rawQuery("SELECT numbers FROM " + TABLE_WA_GROUPS + " WHERE group_id = ?", new String[]{groupId});

        // If no group has this id, the cursor is empty and an empty list is returned.
        if (cursor != null && cursor.moveToFirst()) {
            String numbersString = cursor.getString(cursor.getColumnIndexOrThrow("numbers"));

            // Convert string into an ArrayList (assuming numbers are comma-separated)
            numbersString = numbersString.replace("[", "").replace("]", "").trim();
            if (!numbersString.isEmpty()) {
                String[] numbersArray = numbersString.split(",");
                for (String number : numbersArray) {
                    numbersList.add(number.trim()); // Trim spaces before adding
                }
            }
            cursor.close();
        }

        return numbersList;
    }


}
