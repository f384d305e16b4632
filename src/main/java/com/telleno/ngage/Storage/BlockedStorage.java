/*
 * Keeps a list of blocked contacts in a local SQLite table. Each row holds a name, a mobile
 * number, an auto-assigned id and a timestamp that the database fills in. Callers add a contact,
 * read them all back, or remove one by id. The helper creates the table the first time the
 * database is opened.
 */
package com.telleno.ngage.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BlockedStorage extends SQLiteOpenHelper {

    private static final String dbname = "light-blockedstorage.db";
    private static final String BLOCKED_CONTACTS = "blocked_contacts";

    public BlockedStorage(Context context) {
        super(context , dbname , null , 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // blockedDate is left out of every insert, so CURRENT_TIMESTAMP records when the contact
        // was blocked.
        db.execSQL("CREATE TABLE " +BLOCKED_CONTACTS + " (blockedId INTEGER PRIMARY KEY AUTOINCREMENT, blockedName TEXT, blockedMobile TEXT, blockedDate DATE DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " +BLOCKED_CONTACTS);
    }

    public boolean blockNewContact(String userName, String userMobile){
        SQLiteDatabase base = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("blockedName" , userName);
        values.put("blockedMobile" , userMobile);

        long result = base.insert(BLOCKED_CONTACTS , null , values);
        // insert returns the new row id, or -1 if the row could not be written.
        return result != -1;
    }

    public Cursor getBlockedContacts(){
        Cursor cursor = this.getReadableDatabase()
                .rawQuery("SELECT * FROM " + BLOCKED_CONTACTS, null);
        // An empty table yields null rather than an empty cursor, so callers must null-check
        // before iterating.
        if(cursor.getCount() > 0){
            return cursor;
        }
        return null;
    }


    public boolean removeBlockedContact(String blockedId){
        SQLiteDatabase base = this.getWritableDatabase();

        long result = base.delete(BLOCKED_CONTACTS,
                "blockedId=?",
                new String[]{blockedId});
        // delete returns the number of rows removed, so an id with no match gives false.
        return result > 0;
    }

}
