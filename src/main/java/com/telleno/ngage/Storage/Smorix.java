/*
 * Wraps the private SharedPreferences file "SessionId" as a string key-value store and supplies
 * fixed setting literals. It also seeds template messages into a Chats store, checks whether a
 * package is installed, and switches to MainActivity or Brand_activityOnboarding. One editor is
 * created in the constructor and shared by save, remove and terminate, each of which applies its
 * change at once. InitDefaultChats adds 39 templates with ids "1" to "39" from string resources,
 * and InitBusinessChats adds one under id "1".
 */
package com.telleno.ngage.Storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.telleno.ngage.Brand_activityOnboarding;
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.R;

public class Smorix {

    /**
     * Used for resources and to start activities. callMainActivity and callHome cast it to
     * Activity, so there it must be an Activity or a ClassCastException follows.
     */
    Context context;
    SharedPreferences sharedPreferences;
    /**
     * apply updates the in-memory values immediately and writes to disk in the background, so a
     * get right after save already sees the new value.
     */
    SharedPreferences.Editor editor;
    public Smorix(Context context){
        this.context = context;
        sharedPreferences = context.getSharedPreferences("SessionId",Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void save (String key,String value) {

        editor.putString(key,value);
        editor.apply();

    }

    /**
     * Clears every key in the "SessionId" file only; other preference files are untouched.
     */
    public void terminate () {

        editor.clear().apply();

    }

    /**
     * Returns null for a missing key, so callers can tell an absent value from an empty one.
     */
    public String get (String key) {

        return sharedPreferences.getString(key,null);
    }

    public void remove (String key) {

        editor.remove(key);
        editor.apply();
    }

    /**
     * These return fixed literals, so callers use one spelling for the stored setting values.
     */
    public String enable () {
        return "enabled";
    }

    public String disable () {
        return "disabled";
    }

    public String allCaller(){return "all";}
    public String selectedCaller(){return "selected";}

    /**
     * Ids are consecutive strings from "1" to "39". The first three groups number their titles
     * within the group, while ids 22 to 39 share one topic title followed by the id itself in
     * brackets, for example "[22]".
     */
    public void InitDefaultChats (Chats chats){

        //----------------------HEALTH_INSURANCE----------------------//
        chats.AddPersonal_Chats("1", "Health Insurance [1]", context.getResources().getString(R.string.health_insurance1));
        chats.AddPersonal_Chats("2", "Health Insurance [2]", context.getResources().getString(R.string.health_insurance2));
        chats.AddPersonal_Chats("3", "Health Insurance [3]", context.getResources().getString(R.string.health_insurance3));
        chats.AddPersonal_Chats("4", "Health Insurance [4]", context.getResources().getString(R.string.health_insurance4));
        chats.AddPersonal_Chats("5", "Health Insurance [5]", context.getResources().getString(R.string.health_insurance5));
        chats.AddPersonal_Chats("6", "Health Insurance [6]", context.getResources().getString(R.string.health_insurance6));

        //-------------------INSURANCE_ADVISOR_RECRUITMENT-------------//
        chats.AddPersonal_Chats("7", "Insurance Advisor Recruitment [1]", context.getResources().getString(R.string.ins_advisor_recruit1));
        chats.AddPersonal_Chats("8", "Insurance Advisor Recruitment [2]", context.getResources().getString(R.string.ins_advisor_recruit2));
        chats.AddPersonal_Chats("9", "Insurance Advisor Recruitment [3]", context.getResources().getString(R.string.ins_advisor_recruit3));
        chats.AddPersonal_Chats("10", "Insurance Advisor Recruitment [4]", context.getResources().getString(R.string.ins_advisor_recruit4));
        chats.AddPersonal_Chats("11", "Insurance Advisor Recruitment [5]", context.getResources().getString(R.string.ins_advisor_recruit5));
        chats.AddPersonal_Chats("12", "Insurance Advisor Recruitment [6]", context.getResources().getString(R.string.ins_advisor_recruit6));
        chats.AddPersonal_Chats("13", "Insurance Advisor Recruitment [7]", context.getResources().getString(R.string.ins_advisor_recruit7));
        chats.AddPersonal_Chats("14", "Insurance Advisor Recruitment [8]", context.getResources().getString(R.string.ins_advisor_recruit8));
        chats.AddPersonal_Chats("15", "Insurance Advisor Recruitment [9]", context.getResources().getString(R.string.ins_advisor_recruit9));
        chats.AddPersonal_Chats("16", "Insurance Advisor Recruitment [10]", context.getResources().getString(R.string.ins_advisor_recruit10));
        chats.AddPersonal_Chats("17", "Insurance Advisor Recruitment [11]", context.getResources().getString(R.string.ins_advisor_recruit11));

        //----------------------TERM_INSURANCE---------------------//
        chats.AddPersonal_Chats("18", "Term Insurance [1]", context.getResources().getString(R.string.term_insurance1));
        chats.AddPersonal_Chats("19", "Term Insurance [2]", context.getResources().getString(R.string.term_insurance2));
        chats.AddPersonal_Chats("20", "Term Insurance [3]", context.getResources().getString(R.string.term_insurance3));
        chats.AddPersonal_Chats("21", "Term Insurance [4]", context.getResources().getString(R.string.term_insurance4));


        // Chat Titles
           String insuranceTopic = context.getResources().getString(R.string.insuranceTopic);

        chats.AddPersonal_Chats("22", insuranceTopic + " [22]", context.getResources().getString(R.string.caller_msg_22));

        chats.AddPersonal_Chats("23", insuranceTopic + " [23]", context.getResources().getString(R.string.caller_msg_23));

        chats.AddPersonal_Chats("24", insuranceTopic + " [24]", context.getResources().getString(R.string.caller_msg_24));

        chats.AddPersonal_Chats("25", insuranceTopic + " [25]", context.getResources().getString(R.string.caller_msg_25));

        chats.AddPersonal_Chats("26", insuranceTopic + " [26]", context.getResources().getString(R.string.caller_msg_26));

        chats.AddPersonal_Chats("27", insuranceTopic + " [27]", context.getResources().getString(R.string.caller_msg_27));

        chats.AddPersonal_Chats("28", insuranceTopic + " [28]", context.getResources().getString(R.string.caller_msg_28));

        chats.AddPersonal_Chats("29", insuranceTopic + " [29]", context.getResources().getString(R.string.caller_msg_29));

        chats.AddPersonal_Chats("30", insuranceTopic + " [30]", context.getResources().getString(R.string.caller_msg_30));

        chats.AddPersonal_Chats("31", insuranceTopic + " [31]", context.getResources().getString(R.string.caller_msg_31));

        chats.AddPersonal_Chats("32", insuranceTopic + " [32]", context.getResources().getString(R.string.caller_msg_32));

        chats.AddPersonal_Chats("33", insuranceTopic + " [33]", context.getResources().getString(R.string.caller_msg_33));

        chats.AddPersonal_Chats("34", insuranceTopic + " [34]", context.getResources().getString(R.string.caller_msg_34));

        chats.AddPersonal_Chats("35", insuranceTopic + " [35]", context.getResources().getString(R.string.caller_msg_35));

        chats.AddPersonal_Chats("36", insuranceTopic + " [36]", context.getResources().getString(R.string.caller_msg_36));

        chats.AddPersonal_Chats("37", insuranceTopic + " [37]", context.getResources().getString(R.string.caller_msg_37));

        chats.AddPersonal_Chats("38", insuranceTopic + " [38]", context.getResources().getString(R.string.caller_msg_38));

        chats.AddPersonal_Chats("39", insuranceTopic + " [39]", context.getResources().getString(R.string.caller_msg_39));
    }

    /**
     * PackageManager throws NameNotFoundException when the package is not installed, or on Android
     * 11+ when it is not visible to this app, and both cases map to false.
     */
    public boolean isPackageExisted (Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename,PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * setFlags replaces the whole flag set, so after the second call only FLAG_ACTIVITY_CLEAR_TOP
     * remains. The activity argument only builds the Intent; the stored context starts it and is
     * then finished.
     */
    public void callMainActivity (Activity activity) {

        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        ((Activity)context).finish();
    }

    /**
     * Same steps as callMainActivity but targets Brand_activityOnboarding, with the same flag
     * replacement and the same cast of the stored context.
     */
    public void callHome (Activity activity) {

        Intent intent = new Intent(activity, Brand_activityOnboarding.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        ((Activity)context).finish();
    }

    /**
     * The one business template reuses id "1", the same id InitDefaultChats gives its first health
     * insurance template.
     */
    public void InitBusinessChats (Chats chats){

        chats.GetPersonal_Chats();

        //----------------------BUSINESS_QUOTE----------------------//
        chats.AddPersonal_Chats("1", "Business Promotion [1]", context.getString(R.string.business_quote1));
    }
}
