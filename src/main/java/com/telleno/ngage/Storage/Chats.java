/*
 * Holds several local SQLite tables in one database: personal and other message templates, saved
 * contact groups and their group chats, leads with an optional attachment, unique random messages,
 * and reminders. Most public methods open the database through the helper and run a single insert,
 * query, update or delete on one table. Callers therefore pair methods by table, for example
 * AddPersonal_Chats with GetPersonal_Chats, or AddLead with GetLeads. Version 2 added a
 * description column to the groups table, and onUpgrade adds it to databases created at version 1.
 * AddLead and AddGroup report their outcome through toasts shown with the stored context.
 */
package com.telleno.ngage.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

public class Chats extends SQLiteOpenHelper {
    private final static String DATABASE = "chats.db";
    private final static int DATABASE_VERSION = 2;
    private final Context context;
    private final static String TABLE_PERSONAL_CHATS = "personal_chats";
    private final static String TABLE_OTHER_CHATS = "other_chats";
    private final static String TABLE_GROUPS = "group_table";
    private final static String TABLE_GROUP_CHATS = "group_chats";
    private final static String TABLE_LEADS = "leads";
    private final static String TABLE_RANDOM_CHATS = "random_chats";
    private final static String TABLE_REMINDERS = "reminders";

    public Chats(Context context) {
        super(context, DATABASE, null, DATABASE_VERSION);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // AddPersonal_Chats supplies MessageId itself, so rows in this table keep ids chosen by
        // the caller rather than autoincremented ones.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_PERSONAL_CHATS + " (MessageId INTEGER PRIMARY KEY AUTOINCREMENT, Header TEXT, Content TEXT,  Date DATE DEFAULT CURRENT_TIMESTAMP)");

        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_OTHER_CHATS + " (MessageId INTEGER PRIMARY KEY AUTOINCREMENT, Header TEXT, Content TEXT, Date DATE DEFAULT CURRENT_TIMESTAMP)");

        // GroupDescription is created here as well as added in onUpgrade, so fresh installs and
        // upgraded databases end up with the same columns.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_GROUPS + " (GroupId INTEGER PRIMARY KEY AUTOINCREMENT, GroupName TEXT, GroupContacts TEXT, Date DATE DEFAULT CURRENT_TIMESTAMP, GroupDescription TEXT DEFAULT '')");

        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_GROUP_CHATS + " (MessageId INTEGER PRIMARY KEY AUTOINCREMENT, Contact TEXT, Message TEXT, Date DATE DEFAULT CURRENT_TIMESTAMP)");

        // SQLite does not enforce the CHAR(12) length, so a longer Mobile value is stored
        // unchanged.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_LEADS + " (LeadId INTEGER PRIMARY KEY AUTOINCREMENT, Mobile CHAR(12), Status TEXT, Source TEXT, Remarks TEXT, Attachment BLOB, Date DATE DEFAULT CURRENT_TIMESTAMP)");

        // The UNIQUE pair makes a repeated header and message insert fail. RemoveRandomMessage
        // uses the same pair as its key.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_RANDOM_CHATS + " (ChatId INTEGER PRIMARY KEY AUTOINCREMENT, Header TEXT, Message TEXT, Date DATE DEFAULT CURRENT_TIMESTAMP, UNIQUE(Header, Message))");

        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_REMINDERS + " (ReminderId INTEGER PRIMARY KEY AUTOINCREMENT, Source TEXT, Remarks TEXT, Status TEXT, Date DATE DEFAULT CURRENT_TIMESTAMP)");


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // i is the old version. A database created at version 1 lacks GroupDescription, so the
        // column is added here; a database already at version 2 needs nothing.
        if (i < 2) {
            String add_field = "ALTER TABLE group_table ADD COLUMN GroupDescription TEXT DEFAULT '';";
            sqLiteDatabase.execSQL(add_field);
        }


    }

    //***********Leads*****************
    public Boolean AddLead(String Mobile, String Status, String Source, String Remarks, byte[] Attachment) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Mobile", Mobile);
        values.put("Status", Status);
        values.put("Source", Source);
        values.put("Remarks", Remarks);
        // Attachment is stored as a BLOB.
        values.put("Attachment", Attachment);
        long result = sqLiteDatabase.insert(TABLE_LEADS, null, values);
        // The toast is shown before returning, so this method must run where the context can
        // display one.
        Toast.makeText(this.context, result == -1 ? "Please try after sometime!" : "Lead added successfully!", Toast.LENGTH_SHORT).show();
        return result != -1;
    }

    public Cursor GetLeads() {
        return this.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_LEADS, null);
    }

    public boolean UpdateLead(String LeadID, String Mobile, String Status, String Remarks) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("Status", Status);
        values.put("Remarks", Remarks);
        // Both LeadId and Mobile must match, so a lead whose stored number differs from Mobile is
        // left unchanged. Mobile itself is never rewritten.
        long result = sqLiteDatabase.update(TABLE_LEADS, values, "LeadId=? AND Mobile=?", new String[]{LeadID, Mobile});
        return result != -1;
    }

    public boolean DeleteLead(String LeadId) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        long result = sqLiteDatabase.delete(TABLE_LEADS, "LeadId=?", new String[]{LeadId});
        return result != -1;
    }


    //*****************Group*************
    public void AddGroup(String GroupName, ArrayList<String> availableContacts) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Gson gson = new Gson();
        // Gson writes the contacts as a JSON array, such as ["a","b"], so readers of GroupContacts
        // must parse JSON.
        String converted_contacts = gson.toJson(availableContacts);
        ContentValues values = new ContentValues();
        values.put("GroupName", GroupName);
        values.put("GroupContacts", converted_contacts);
        long result = sqLiteDatabase.insert(TABLE_GROUPS, null, values);
        // The method returns nothing, so the outcome reaches only the user through the toast.
        Toast.makeText(this.context, result == -1 ? "Failed to add group!" : "Group added successfully!", Toast.LENGTH_SHORT).show();

    }


    public Cursor GetGroups() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_GROUPS, null);
        // An empty table gives null instead of an empty cursor, so callers must null-check.
        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }

    public String DeleteGroup(String groupId) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        long result = sqLiteDatabase.delete(TABLE_GROUPS, "GroupId=?", new String[]{groupId});
        return result == -1 ? "failed" : "success";
    }

    public void AddGroup_Chats(String Contact, String Message) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Contact", Contact);
        values.put("Message", Message);
        sqLiteDatabase.insert(TABLE_GROUP_CHATS, null, values);
    }

    public Cursor GetGroups_Chats() {
        return this.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_GROUP_CHATS, null);
    }

    public String DeleteGroup_Chats(String MessageId) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        long result = sqLiteDatabase.delete(TABLE_GROUP_CHATS, "MessageId=?", new String[]{MessageId});
        return result == -1 ? "failed" : "success";
    }

    public String DeleteGroup_ChatsByName(String Contact) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Removes every group chat row stored for this contact, not just a single message.
        long result = sqLiteDatabase.delete(TABLE_GROUP_CHATS, "Contact=?", new String[]{Contact});
        return result == -1 ? "failed" : "success";
    }


    /**
     * Works as an upsert keyed on the caller's msgId. If a row with that id already exists, its
     * Header and Content are overwritten; otherwise a new row is inserted with that id.
     */
    public void AddPersonal_Chats(String msgId, String Header, String Content) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("MessageId", msgId);
        values.put("Header", Header);
        values.put("Content", Content);
        // GetPersonal_ChatsById returns an empty cursor when no row matches, so moveToFirst is
        // false and the insert branch runs.
        Cursor cursor = GetPersonal_ChatsById(msgId);
        if (cursor != null && cursor.moveToFirst()) {
            // Update the row with MessageId = msgId
            sqLiteDatabase.update(TABLE_PERSONAL_CHATS, values, "MessageId=?", new String[]{msgId});
            Log.i("templates_message", "updated");
        } else {
            // Insert the new row
            sqLiteDatabase.insert(TABLE_PERSONAL_CHATS, null, values);
            Log.i("templates_message", "inserted");
        }
    }

    public Cursor GetPersonal_Chats() {
        return this.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_PERSONAL_CHATS, null);
    }


    public Cursor GetPersonal_ChatsById(String msgId) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_PERSONAL_CHATS + " WHERE MessageId=?", new String[]{msgId});

        // The cursor holds zero or one row, because MessageId is the primary key.
        return cursor;
    }


    public String DeletePersonal_Chats(String MessageId) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        long result = sqLiteDatabase.delete(TABLE_PERSONAL_CHATS, "MessageId=?", new String[]{MessageId});
        return result == -1 ? "failed" : "success";
    }

    public String DeleteAllPersonal_Chats() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // A null where clause deletes every row and returns the count. An already empty table
        // therefore reports "failed".
        int result = sqLiteDatabase.delete(TABLE_PERSONAL_CHATS, null, null);
        return result == 0 ? "failed" : "success";
    }

    public String DeleteAllOther_Chats() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        int result = sqLiteDatabase.delete(TABLE_OTHER_CHATS, null, null);
        return result == 0 ? "failed" : "success";
    }


    public int AddOther_Chats(String Header, String Content) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Header", Header);
        values.put("Content", Content);
        long result = sqLiteDatabase.insert(TABLE_OTHER_CHATS, null, values);
        // Maps the insert outcome to 1 for a written row and 0 for a rejected one.
        return result == -1 ? 0 : 1;
    }

    public Cursor GetOther_Chats() {
        return this.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_OTHER_CHATS, null);
    }


    public int UpdatePersonal_Chats(String msgId, String Content) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        // Only Content is replaced; Header keeps its stored value.
        values.put("Content", Content);
        long result = sqLiteDatabase.update(TABLE_PERSONAL_CHATS, values, "MessageId=?", new String[]{msgId});
        return result == -1 ? 0 : 1;
    }


    public int UpdateOther_Chats(String msgId, String Content) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("Content", Content);
        // As in UpdatePersonal_Chats, only Content changes, here for the other-chats table.
        long result = sqLiteDatabase.update(TABLE_OTHER_CHATS, values, "MessageId=?", new String[]{msgId});
        return result == -1 ? 0 : 1;
    }

    public String DeleteOther_Chats(String MessageId) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        long result = sqLiteDatabase.delete(TABLE_OTHER_CHATS, "MessageId=?", new String[]{MessageId});
        return result == -1 ? "failed" : "success";
    }

    //**********Random Message
    public Boolean AddRandomMessage(String header, String message) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Header", header);
        values.put("Message", message);
        // Returns false when the header and message pair already exists, because the UNIQUE
        // constraint rejects the insert.
        long result = sqLiteDatabase.insert(TABLE_RANDOM_CHATS, null, values);
        return result != -1;
    }

    public Cursor GetRandomMessages() {
        return this.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_RANDOM_CHATS, null);
    }

    public Boolean RemoveRandomMessage(String header, String msg) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        long result = sqLiteDatabase.delete(TABLE_RANDOM_CHATS, "Header=? AND Message=?", new String[]{header, msg});
        // True only if at least one row matched both the header and the message exactly.
        return result > 0;
    }
}
