package com.telleno.ngage.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * tasks.db holds scheduled_tasks, call_logs with identical columns, and users keyed by a unique
 * MobileNo.
 */
public class ScheduledTasks extends SQLiteOpenHelper {

    //Common Data
    private static final String DATABASE = "tasks.db";
    private static final int DATABASE_VERSION = 2;
    private final Context context;

    //Tasks Table
    private static final String TABLE_TASKS = "scheduled_tasks";

    //Call Logs
    private static final String TABLE_CALL_LOGS = "call_logs";

    //Scheduled Users
    private static final String TABLE_SCHEDULED_USERS = "users";

    public ScheduledTasks(Context context) {
        super(context, DATABASE, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * SQLite does not enforce declared lengths such as VARCHAR(20), so longer strings are stored
     * whole.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Scheduled tasks
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_TASKS + " (TaskId INTEGER PRIMARY KEY AUTOINCREMENT, TaskName VARCHAR(20) NOT NULL, SentTo CHAR(12) NOT NULL, ScheduledAt VARCHAR(10) NOT NULL, ScheduledOn DATE NOT NULL, Status VARCHAR(10) NOT NULL DEFAULT 'pending')");

        //Call logs
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_CALL_LOGS + " (TaskId INTEGER PRIMARY KEY AUTOINCREMENT, TaskName VARCHAR(20) NOT NULL, SentTo CHAR(12) NOT NULL, ScheduledAt VARCHAR(10) NOT NULL, ScheduledOn DATE NOT NULL, Status VARCHAR(10) NOT NULL DEFAULT 'pending')");

        //Scheduled Users
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_SCHEDULED_USERS + " (TaskId INTEGER PRIMARY KEY AUTOINCREMENT, MobileNo CHAR(13) NOT NULL UNIQUE, ScheduledDays INT(10) NOT NULL, Status CHAR(10) NOT NULL DEFAULT 'pending', Date DATE DEFAULT CURRENT_DATE)");

    }

    /**
     * No migration runs on a version change, so schema changes reach only fresh installs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Inserts with Status 'pending'. A null argument violates a NOT NULL column and adds no row.
     */
    public void AddNewTask ( String task_name, String to, String time, String date ){

        SQLiteDatabase db = this.getWritableDatabase();

        //initialize storing variables
        ContentValues adding_values = new ContentValues();

        //Initialize the key value pairs for the table
        adding_values.put("TaskName",task_name);
        adding_values.put("SentTo",to);
        adding_values.put("ScheduledAt",time);
        adding_values.put("ScheduledOn",date);
        adding_values.put("Status","pending");

        db.insert(TABLE_TASKS, null ,adding_values);
    }

    /**
     * Upsert keyed on the normalized number. Lookup and stored value use the same form, so the
     * UNIQUE column compares like with like.
     */
    public void AddNewMessageSchedule(String mobileNo, int duration){
         final String TABLE_NAME = TABLE_SCHEDULED_USERS;

        KntStorage kntstorage = new KntStorage(context);

        SQLiteDatabase db = this.getWritableDatabase();
        String mobile_no = kntstorage.normalizePhoneNumber(mobileNo);

        Cursor getExisted = db.query(TABLE_NAME,new String[]{"MobileNo"},"MobileNo = ?",new String[]{mobile_no},null,null,null);

        ContentValues adding_values = new ContentValues();

        //Initialize the key value pairs for the table
        adding_values.put("MobileNo",mobile_no);
        adding_values.put("ScheduledDays",duration);
        adding_values.put("Status","pending");

        // An existing row gets new ScheduledDays and its Status reset to 'pending'.
        if (getExisted.getCount() > 0 && getExisted.moveToFirst()){

            db.update(TABLE_NAME, adding_values, "MobileNo = ?", new String[]{mobile_no});

        } else {

            db.insert(TABLE_NAME, null, (adding_values));
        }

        if (getExisted.getCount() == 0) {
            getExisted.close();
        }

    }

    /**
     * Returns null rather than an empty cursor. Callers must null-check and close the result.
     */
    public Cursor GetScheduledUsers () {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor tasks = db.rawQuery("SELECT * FROM "+TABLE_SCHEDULED_USERS,null);

        if (tasks.getCount() > 0){

            return tasks;

        } else {
            return null;
        }
    }

    public void AddNewCallLog ( String task_name, String to, String time, String date ){

        SQLiteDatabase db = this.getWritableDatabase();

        //initialize storing variables
        ContentValues adding_values = new ContentValues();

        //Initialize the key value pairs for the table
        adding_values.put("TaskName",task_name);
        adding_values.put("SentTo",to);
        adding_values.put("ScheduledAt",time);
        adding_values.put("ScheduledOn",date);
        adding_values.put("Status","pending");

        db.insert(TABLE_CALL_LOGS, null ,adding_values);
    }

    /**
     * Returns null when the table is empty, otherwise an open cursor the caller must close.
     */
    public Cursor GetTasks (){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor tasks = db.rawQuery("SELECT * FROM "+TABLE_TASKS,null);

        if (tasks.getCount() > 0){

            return tasks;

        } else {
            return null;
        }
    }

    /**
     * Returns null when the table is empty, otherwise an open cursor the caller must close.
     */
    public Cursor GetCallLogs (){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor tasks = db.rawQuery("SELECT * FROM "+TABLE_CALL_LOGS,null);

        if (tasks.getCount() > 0){

            return tasks;

        } else {
            return null;
        }
    }

    //Update the task status to executed for the task matched with the given details
    public int updateTaskStatus(String taskName,String taskNo,String scheduledAt,String scheduledOn) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Create a ContentValues object to specify the new value for the "status" column
        ContentValues values = new ContentValues();
        // 'Executed' is capitalized while the default is lowercase 'pending'. SQLite '=' is
        // case-sensitive, so matches on Status must use this exact text.
        values.put("Status", "Executed");

        // Define the WHERE clause
        String whereClause = "TaskName = ? AND SentTo = ? AND ScheduledAt = ? AND ScheduledOn = ?";

        // Define the whereArgs array to specify the values to replace the placeholders in the whereClause
        String[] whereArgs = {taskName, taskNo, scheduledAt, scheduledOn};

        // Execute the UPDATE statement
        int rowsUpdated = db.update(TABLE_TASKS, values, whereClause, whereArgs);

        // Every row matching all four values is updated, duplicates included. Returns 0 when none
        // match.
        return rowsUpdated;
    }

    //delete the similar details task from the database
    public int deleteTask (String task_name, String to, String time, String date) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the WHERE clause with the given values
        String whereClause = "TaskName = ? AND SentTo = ? AND ScheduledAt = ? AND ScheduledOn = ?";

        // Define the whereArgs array to specify the values to replace the placeholders in the whereClause
        String[] whereArgs = {task_name, to, time, date};

        // Execute the DELETE statement
        int rowsDeleted = db.delete(TABLE_TASKS, whereClause, whereArgs);

        // Removes every row equal on all four fields, so identical tasks are deleted together.
        return rowsDeleted;
    }

    /**
     * Same matching as deleteTask, applied to call_logs.
     */
    public int deleteCallLog (String task_name, String to, String time, String date) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the WHERE clause with the given values
        String whereClause = "TaskName = ? AND SentTo = ? AND ScheduledAt = ? AND ScheduledOn = ?";

        // Define the whereArgs array to specify the values to replace the placeholders in the whereClause
        String[] whereArgs = {task_name, to, time, date};

        // Execute the DELETE statement
        int rowsDeleted = db.delete(TABLE_CALL_LOGS, whereClause, whereArgs);

        return rowsDeleted;
    }
}
