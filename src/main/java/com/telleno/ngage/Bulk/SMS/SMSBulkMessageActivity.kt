/*
 * Sends one typed message by SMS to every number of a contact group, and lets the user create and
 * delete groups. The create dialog starts ContactActivity with the typed name. When this activity
 * is launched with "group_name" and "contacts" extras, it stores that group through Chats and
 * wires the send button to those numbers. At startup the saved groups are read into parallel lists
 * that share indexes. The view dialog lists the names, and tapping one deletes it by id and then
 * restarts the activity so the lists are rebuilt.
 */
package com.telleno.ngage.Bulk.SMS

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.telephony.SmsManager
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.telleno.ngage.R
import com.telleno.ngage.Storage.Chats

class SMSBulkMessageActivity : AppCompatActivity() {
    lateinit var groupSelector: Spinner
    lateinit var sendingOptionselector: Spinner
    lateinit var view: MaterialButton
    lateinit var create: MaterialButton
    lateinit var send: MaterialButton
    lateinit var back:ImageView
    lateinit var inputbox: TextInputEditText
    lateinit var chats: Chats
    /**
     * Filled in step by getGroupsArray, so index i in groupIdArray, groupNameArray and
     * groupContactsArray always refers to the same stored row.
     */
    lateinit var groupIdArray: ArrayList<String>
    lateinit var groupNameArray: ArrayList<String>
    lateinit var groupContactsArray: ArrayList<String>
    /**
     * Holds the same names as groupNameArray and is the backing list for the view dialog, so a
     * list position maps directly to groupIdArray.
     */
    lateinit var arrayOfGroups:ArrayList<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_bulk_message)
        chats = Chats(this)
        create = findViewById(R.id.create_group)
        send = findViewById(R.id.send)
        view = findViewById(R.id.viewGroup)
        sendingOptionselector = findViewById(R.id.via_selector)
        inputbox = findViewById(R.id.message_input)
        back= findViewById(R.id.back)
        groupIdArray = arrayListOf<String>()
        groupNameArray = arrayListOf()
        groupContactsArray = arrayListOf()
        arrayOfGroups = arrayListOf()

        back.setOnClickListener(){
            onBackPressed()
        }

        create.setOnClickListener(View.OnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater

            val customLayout: View = inflater.inflate(R.layout.group_popup, null)
            builder.setView(customLayout)
            val create = customLayout.findViewById<AppCompatButton>(R.id.createGroupBtn)
            val groupName = customLayout.findViewById<EditText>(R.id.groupName)

            // Nothing is stored here; the typed name, even if empty, is only passed on as the
            // "group_name" extra.
            create.setOnClickListener(View.OnClickListener {
                val groupIntent = Intent(this, ContactActivity::class.java)
                groupIntent.putExtra("group_name", groupName.text.toString())
                startActivity(groupIntent)
            })

            val dialog : AlertDialog = builder.create()
            dialog.setCancelable(true)
            dialog.show()


        })
        val extras = intent.extras
        // The group is saved and the send button gets a listener only on a launch with extras. On
        // a plain launch, including the restart after a deletion, tapping send does nothing.
        if (extras != null) {
            val group = extras["group_name"] as String?
            val numbers = extras["contacts"] as ArrayList<String>?
            chats.AddGroup(group, numbers)

            send.setOnClickListener(
                View.OnClickListener {
                    // An empty message is ignored, and only the "Device" option sends anything;
                    // selecting "Gateway" does nothing here.
                    if (inputbox.text.toString().isNotEmpty()) {
                        if (sendingOptionselector.selectedItem.toString() == "Device") {
                            val message = inputbox.text.toString()
                            // Throws if the launch had a "group_name" extra but no "contacts"
                            // list.
                            val contacts = numbers!!.toTypedArray()
                            for (i in contacts.indices) {
                                // divideMessage splits text longer than one SMS into parts, which
                                // sendMultipartTextMessage sends as a single concatenated message.
                                // With null sent and delivery intents there is no result callback,
                                // so the toast appears once per recipient whatever happens. For
                                // example, three numbers produce three sends and three toasts.
                                val sms = SmsManager.getDefault().divideMessage(message)
                                val smsManager = SmsManager.getDefault()
                                // Spaces are stripped before sending, so "0 12 34" is sent to
                                // "01234".
                                smsManager.sendMultipartTextMessage(
                                    contacts[i].replace(" ", "").trim(),
                                    null,
                                    sms,
                                    null,
                                    null
                                )
                                Toast.makeText(this, "SMS Sent Successfully!", Toast.LENGTH_SHORT).show()

                            }
                        }
                    }
                }
            )
        }



        // "Device" comes first and is therefore the default selection; the send listener compares
        // against this exact string.
        val items = arrayOf("Device", "Gateway")
        val adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, items)
        sendingOptionselector.adapter = adapter

        // This must run after the lists are created above. It runs once per activity instance, so
        // the lists only change when the activity is recreated.
        getGroupsArray()
        view.setOnClickListener(View.OnClickListener {
            val viewGroups: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater

            val customLayout: View = inflater.inflate(R.layout.view_contacts_list, null)
            viewGroups.setView(customLayout)
            val groupsList = customLayout.findViewById<ListView>(R.id.contactsList)

            val l = ArrayAdapter(
                this,
                android.R.layout.simple_list_item_1, arrayOfGroups
            )

            groupsList.adapter = l

            groupsList.onItemClickListener=
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    // The id of the tapped group (ids are not list positions once a group is deleted)
                    var group = groupIdArray[position]
                    // Any result other than the exact string "success" is reported as a failed
                    // deletion.
                    if(chats.DeleteGroup(group.toString())=="success"){
                        Toast.makeText(this,"Group Deleted Successfully!", Toast.LENGTH_SHORT).show()

                        // creating the thread
                        val thread: Thread = object : Thread() {
                            override fun run() {

                                try {
                                    // restart the activity so the group list is reloaded
                                    startActivity(
                                        Intent(this@SMSBulkMessageActivity,
                                            SMSBulkMessageActivity::class.java
                                        )
                                    )
                                    finish()
                                    sleep(800)
                                } catch (e: InterruptedException) {
                                    throw RuntimeException(e)
                                }
                            }
                        }

                        // call start() method
                        thread.start()
                    }
                    else{
                        Toast.makeText(this,"Group Not Deleted!!", Toast.LENGTH_SHORT).show()
                    }
                }

            val dialog : AlertDialog = viewGroups.create()
            dialog.setCancelable(true)
            dialog.show()


        })



    }



    @SuppressLint("Range")
    private fun getGroupsArray() {
        try {
            // This local cursor shadows the chats field for the rest of the method.
            val chats = chats.GetGroups()
            // An empty result leaves all four lists empty. Column 0 is read as the id, 1 as the
            // name and 2 as the contacts, and the name goes into both name lists.
            if (chats.count != 0 && chats.moveToFirst()) {
                do {
                    groupIdArray.add(chats.getString(0))
                    groupNameArray.add(chats.getString(1))
                    groupContactsArray.add(chats.getString(2))
                    arrayOfGroups.add(chats.getString(1))
                } while (chats.moveToNext())
            }
        } catch (E: java.lang.Exception) {
            E.printStackTrace()
        }

    }


    override fun onStart() {
        super.onStart()
    }

    private fun getSMSBalance(loader: ProgressBar, balance: TextView) {

    }


}
