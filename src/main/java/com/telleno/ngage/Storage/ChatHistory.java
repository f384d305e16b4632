/*
 * Records each sent message in a SQLite table with its channel, text and recipient. The database
 * fills in the send time and date. RegisterHistory inserts one record and logs whether the insert
 * worked, GetHistory returns every row, and DeleteHistory removes one row by its id.
 */
package com.telleno.ngage.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ChatHistory extends SQLiteOpenHelper {
    private final static String DATABASE = "chats_storage.db";
    private final static int DATABASE_VERSION = 2;
    private final Context context;
    private final static String TABLE = "message_history";

    public ChatHistory(Context context) {
        super(context, DATABASE, null, DATABASE_VERSION);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // The CHECK constraint accepts only 'whatsapp', 'sms' or 'none' as message_type, so any
        // other type string makes the insert fail. sentAt keeps the date and time, while date
        // keeps only the day.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE + " (message_id INTEGER PRIMARY KEY AUTOINCREMENT, message_type TEXT CHECK(message_type IN ('whatsapp','sms','none')) DEFAULT 'none', message TEXT, sent_to TEXT, sentAt DATETIME DEFAULT CURRENT_TIMESTAMP, date DATE DEFAULT CURRENT_DATE)");


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {


    }

    public Boolean RegisterHistory(String mobile_no, String message, String type) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("message_type", type);
        values.put("sent_to", mobile_no);
        values.put("message", message);
        // SQLiteDatabase.insert returns -1 instead of throwing when a row is rejected, for example
        // by the CHECK on message_type. That -1 is what makes this method return false.
        long result = sqLiteDatabase.insert(TABLE, null, values);
        Log.i("message_registration", result == -1 ? "error!" : "success");
        return result != -1;
    }

    public Cursor GetHistory() {
        // Returns every row in one cursor, and the caller owns it and must close it.
        return this.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE, null);
    }

    public boolean DeleteHistory(String history_id) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        long result = sqLiteDatabase.delete(TABLE, "message_id=?", new String[]{history_id});
        return result != -1;
    }


}
