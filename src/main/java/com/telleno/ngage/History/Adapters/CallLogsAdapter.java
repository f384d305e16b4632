/*
 * Binds call-log rows to a RecyclerView and wires each row's actions: opening a report screen,
 * scheduling a call, a voice or video call popup handled by storage, placing a direct phone call,
 * scheduling a notification, and saving a lead. The constructor keeps the tab's list and a
 * separate displayed copy. filterList rebuilds that copy from a search result, keeping only
 * entries the tab holds. The lead dialog's attachment button only asks the listener for a
 * permission, and setAttachment supplies the bytes that the next lead save passes to AddLead.
 * Helper methods query the call log and contacts providers for call counts, contact ids and photo
 * URIs.
 */
package com.telleno.ngage.History.Adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.Brand_activityScheduler;
import com.telleno.ngage.History.CallLogActivity;
import com.telleno.ngage.History.Models.ContactModel;
import com.telleno.ngage.History.Report.Brand_activityReport;
import com.telleno.ngage.Models.PermissionRequestListener;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CallLogsAdapter extends RecyclerView.Adapter<CallLogsAdapter.CallLogHolder> {
    /**
     * Rows actually displayed and indexed by position; filterList clears and refills this list
     * while tabList stays fixed.
     */
    private final List<ContactModel> list;
    /** The tab's own calls; a search shows those of them that match. */
    private final List<ContactModel> tabList;
    private final Context context;
    private final PermissionRequestListener listener;
    private final Smorix session;
    /**
     * Not final because onBindViewHolder replaces it on each bind; the dialogs and click handlers
     * use whichever instance was assigned last.
     */
    private KntStorage storage;
    private final Chats db;
    /**
     * Null until setAttachment is called; each lead save passes the current value as-is, so one
     * value set stays in use for later saves until it is replaced.
     */
    private byte[] leadsAttachment = null;

    public CallLogsAdapter(List<ContactModel> list, Context context, PermissionRequestListener listener) {
        // A null list becomes an empty one, so getItemCount and filterList need no null checks. The
        // rows shown are a copy, so a search never changes the tab's own list.
        this.tabList = list != null ? list : new ArrayList<>();
        this.list = new ArrayList<>(tabList);
        this.context = context;
        this.listener = listener;
        session = new Smorix(context);
        storage = new KntStorage(context.getApplicationContext());
        db = new Chats(context);
    }

    @Override
    public CallLogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallLogHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.call_logs_item,parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CallLogHolder holder, int position) {

        ContactModel model = list.get(position);
        // Rebuilt on every bind from the adapter's context rather than the application context
        // used in the constructor.
        storage = new KntStorage(context);

        // A null entry returns before any view or listener is set for this position.
        if (model == null) return;

        String safeName;
        if (TextUtils.isEmpty(model.getName())) {
            safeName = context.getString(R.string.unknown);
        } else {
            safeName = model.getName();
        }
        // Identify
        holder.name.setText(safeName);

        //Generate Avatar Initial
        String initials = "";
        // Up to two initials from the first two words, e.g. "alpha beta gamma" gives "AB" and
        // "alpha" gives "A". Math.min keeps substring in range for an empty word: a name made only
        // of spaces trims to "", splits to one empty word and yields empty initials. The unknown
        // label gets "?" instead.
        if (!safeName.equals(context.getString(R.string.unknown))) {
            String[] words = safeName.trim().split("\\s+");
            if (words.length > 0) {
                initials += words[0].substring(0, Math.min(1, words[0].length())).toUpperCase();
                if (words.length > 1) {
                    initials += words[1].substring(0, Math.min(1, words[1].length())).toUpperCase();
                }
            }
        } else {
            initials = "?";
        }
        // Assign initials
        holder.avatar_initials.setText(initials);

        holder.call_duration.setText(model.getDuration());
        holder.date.setText(model.getDate());

        // Normalised once per bind; the scheduling, popup and call listeners below all capture
        // this value.
        String mobileNo = storage.getValidMobileNo(model.getMobileNumber());
        holder.mobile_no.setText(mobileNo);
        holder.total_calls.setText("View Log");

// Set click listener for View Log
        holder.container.setOnClickListener(v -> {
            // The position is read at click time, so a list changed by filterList still opens the
            // row now shown there; NO_POSITION, returned while the holder is not bound to a
            // position, is ignored.
            int currentPos = holder.getAdapterPosition();
            if (currentPos != RecyclerView.NO_POSITION) {
                ContactModel currentItem = list.get(currentPos);

                Intent i = new Intent(context, Brand_activityReport.class);
                i.putExtra("contact_name", currentItem.getName());
                i.putExtra("contact_number", currentItem.getMobileNumber());
                context.startActivity(i);
            }
        });

        holder.scheduleCall.setOnClickListener(view -> {
            // Scheduling runs only when storage reports "1" for brand_scheduler and the session
            // holds "enabled"; in any other case the user is sent to grant the accessibility
            // permission instead.
            if(storage.checkExistance("brand_scheduler").equals("1") && session.get("brand_scheduler").equals("enabled")){
                storage.schedule("call",mobileNo.trim());
            }else {
                Brand_activityScheduler.requestAccessibilityPermission(context);
            }
        });

        holder.whatsapp.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(context,view);

            // Item ids 1 and 2 select the mode string passed to makeWhatsAppVoiceCall below; the
            // third argument orders the two entries.
            popupMenu.getMenu().add(0, 1, 0, R.string.voice_call);
            popupMenu.getMenu().add(0, 2, 1, R.string.video_call);

            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == 1) {
                    storage.makeWhatsAppVoiceCall(mobileNo,"voice_call");
                } else if (item.getItemId() == 2) {
                    storage.makeWhatsAppVoiceCall(mobileNo,"video_call");
                }
                return true;
            });
            popupMenu.show();
        });

        // Gets the model captured at bind time, not the item at the current adapter position.
        holder.leadGeneration.setOnClickListener(view ->showLeadDialog(model));

        holder.call.setOnClickListener(view->{
            // ACTION_CALL dials at once instead of opening the dialer; FLAG_ACTIVITY_NEW_TASK lets
            // startActivity work when context is not an Activity.
            Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileNo));
            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            // Checked at click time, so a permission granted after binding takes effect; without
            // it only a toast is shown.
            if (ActivityCompat.checkSelfPermission(context,Manifest.permission.CALL_PHONE ) == PackageManager.PERMISSION_GRANTED){
                context.startActivity(call);
            }else{
                Toast.makeText(context, "CALL_PHONE permission required", Toast.LENGTH_SHORT).show();
            }
        });

        holder.notify.setOnClickListener(view->showNotificationDialog());

        //Apply Styling
        styleRow(holder,model.getCallType());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Counts rows whose NUMBER column equals the argument exactly, so the same number stored with
     * a different format is counted separately. Returns 0 for an empty argument, a null cursor, or
     * a SecurityException when call-log access is missing.
     */
    public int getTotalCallsByNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return 0;

        int totalCalls = 0;
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls._ID}, // minimal projection
                    CallLog.Calls.NUMBER + "=?",
                    new String[]{phoneNumber},
                    null
            );

            if (cursor != null) {
                totalCalls = cursor.getCount(); // total rows for this number
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return totalCalls;
    }

    /**
     * PhoneLookup matches the number the way the contacts provider normalises it and only the
     * first match's id is returned; "" means no match. Unlike the other queries here, exceptions
     * are not caught, so they reach the caller.
     */
    public String fetchContactIdFromPhoneNumber(String phoneNumber) {

        String contactId = "";
        Cursor cursor = null;
        try {
            Uri uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber)
            );

            cursor = context.getContentResolver().query(
                    uri,
                    new String[]{ContactsContract.PhoneLookup._ID},
                    null, null, null
            );

            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.PhoneLookup._ID)
                );
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contactId;
    }

    /**
     * First confirms the contact has a row of the photo MIME type in the Data table, then returns
     * the contact's photo directory URI. Null means no such row, a null cursor, or any exception
     * during the query.
     */
    public Uri getPhotoUri(long pContactId) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.Data.CONTACT_ID + "=" + pContactId + " AND "
                            + ContactsContract.Data.MIMETYPE + "='"
                            + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'", null,
                    null);
            if (cursor != null) {
                boolean hasPhoto;
                try {
                    // The cursor is only needed to test existence, so it is closed in finally
                    // before the URI is built.
                    hasPhoto = cursor.moveToFirst();
                } finally {
                    cursor.close();
                }
                if (!hasPhoto) {
                    return null;
                }
            } else {
                return null;
            }
            return Uri.withAppendedPath(
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                            pContactId), ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void showNotificationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.notifier_view, null);
        builder.setView(view);

        TextInputEditText inputTitle = view.findViewById(R.id.inputTitle);
        TextInputEditText inputMessage = view.findViewById(R.id.inputMessage);
        TextView tvSelectedTime = view.findViewById(R.id.tvSelectedTime);
        MaterialButton btnSetTime = view.findViewById(R.id.btnSetTime);
        MaterialButton btnSchedule = view.findViewById(R.id.btnSchedule);

        // One-element array so the picker lambdas can write to it; 0 means no time chosen yet and
        // makes the schedule button refuse.
        final long[] selectedTimeMillis = {0}; // variable to store time

        // SET TIME BUTTON
        btnSetTime.setOnClickListener(v -> {

            final Calendar myCalendar = Calendar.getInstance();

            // Date first, then the time picker opens from the date callback; both start at the
            // current date and time.
            DatePickerDialog datePicker = new DatePickerDialog(
                    context,
                    (view1, year, month, dayOfMonth) -> {

                        Calendar selected = Calendar.getInstance();
                        selected.set(year, month, dayOfMonth);

                        // The false argument shows the time picker in 12-hour mode, matching the
                        // hh:mm a format used for the label.
                        TimePickerDialog timePicker = new TimePickerDialog(
                                context,
                                (view2, hourOfDay, minute) -> {

                                    selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    selected.set(Calendar.MINUTE, minute);
                                    // Seconds and milliseconds are zeroed so the stored millis
                                    // fall exactly on the chosen minute.
                                    selected.set(Calendar.SECOND, 0);
                                    selected.set(Calendar.MILLISECOND, 0);

                                    selectedTimeMillis[0] = selected.getTimeInMillis();

                                    // Example: hour 14, minute 5 is shown as "02:05 PM" after the
                                    // yyyy-MM-dd date.
                                    String formatted = DateFormat.format("yyyy-MM-dd hh:mm a", selected).toString();
                                    tvSelectedTime.setText(formatted);
                                },
                                myCalendar.get(Calendar.HOUR_OF_DAY),
                                myCalendar.get(Calendar.MINUTE),
                                false
                        );

                        timePicker.show();
                    },
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
            );

            datePicker.show();
        });

        // Created before the schedule listener is attached so that listener can dismiss this
        // dialog.
        AlertDialog dialog = builder.create();

        // SCHEDULE BUTTON
        btnSchedule.setOnClickListener(v -> {

            String title = inputTitle.getText() != null ? inputTitle.getText().toString().trim() : "";
            String message = inputMessage.getText() != null ? inputMessage.getText().toString().trim() : "";


            // Checks run in order title, message, time; each failure returns early and leaves the
            // dialog open for correction.
            if (title.isEmpty()) {
                inputTitle.setError("Enter title");
                return;
            }

            if (message.isEmpty()) {
                inputMessage.setError("Enter message");
                return;
            }

            if (selectedTimeMillis[0] == 0) {
                Toast.makeText(context, "Please select time", Toast.LENGTH_SHORT).show();
                return;
            }

            // Goes through the storage field, which holds the instance set by the latest bind.
            storage.scheduleNotification(title, message,selectedTimeMillis[0]);

            dialog.dismiss();
        });

        dialog.show();
    }


    private void showLeadDialog(ContactModel contact){
        AlertDialog.Builder dialogLeadGenerator = new AlertDialog.Builder(context);
        View ladsLayout = LayoutInflater.from(context).inflate(R.layout.contact_lead_generation,null,false);
        dialogLeadGenerator.setView(ladsLayout);

        Spinner leadStatusSpinner = ladsLayout.findViewById(R.id.lead_status);
        Spinner leadSourceSpinner = ladsLayout.findViewById(R.id.lead_source);
        TextInputEditText leadRemarks = ladsLayout.findViewById(R.id.remarks);
        ImageButton attachment = ladsLayout.findViewById(R.id.lead_attachment);
        AppCompatButton save = ladsLayout.findViewById(R.id.save_lead);

//Layouts Blueprint
        ArrayAdapter<CharSequence> statusAdapter = ArrayAdapter.createFromResource(context,R.array.lead_status,R.layout.spinner_item);
        // Both spinners are filled from string-array resources; the selected item text is what
        // gets saved.
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leadStatusSpinner.setAdapter(statusAdapter);

        ArrayAdapter<CharSequence> sourceAdapter = ArrayAdapter.createFromResource(context,R.array.lead_source,R.layout.spinner_item);
        sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leadSourceSpinner.setAdapter(sourceAdapter);

        AlertDialog leadDialog = dialogLeadGenerator.create();

        /*Add File*/
        attachment.setOnClickListener(v -> {
            // Only a permission request is made here; the picked bytes are expected back through
            // setAttachment before Save is pressed.
            if(listener!=null){
                listener.requestPermission("leads_poster");
            }
        });

        /*Save Leads*/
        save.setOnClickListener(v->{
            String mobileNo = contact.getMobileNumber();

            // Prefixes numbers that lack "+91", e.g. "9876543210" becomes "+919876543210"; numbers
            // already starting with it are unchanged.
            if(!mobileNo.startsWith("+91")){
                mobileNo = "+91"+mobileNo;
            }

            String stat = leadStatusSpinner.getSelectedItem().toString();
            String source = leadSourceSpinner.getSelectedItem().toString();

            // An empty status, source or remarks returns without saving and keeps the dialog open.
            if (TextUtils.isEmpty(stat) || TextUtils.isEmpty(source) || leadRemarks.getText() == null || TextUtils.isEmpty(leadRemarks.getText().toString())){
                return;
            }

            // Remarks are trimmed only here; the emptiness check above tested the untrimmed text.
            boolean result = db.AddLead(mobileNo,stat,source,leadRemarks.getText().toString().trim(),leadsAttachment);

            // The dialog closes whether or not AddLead succeeded.
            leadDialog.dismiss();

            if (result){
                // On success CallLogActivity is started in a new task and the current screen is
                // finished when context is an Activity; on failure nothing else happens.
                context.startActivity(new Intent(context, CallLogActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (context instanceof Activity){
                    ((Activity)context).finish();
                }
            }

        });

        // Show the dialog
        leadDialog.show();
    }

    // ----------------------------------------------------
    // STATUS CHIP STYLING PER CALL TYPE
    // ----------------------------------------------------
    private void styleRow(CallLogHolder holder, String type) {

        // A null type leaves the chip exactly as the recycled holder had it.
        if (type == null) return;

        holder.status_chip.setText(type.toUpperCase());

        // Types are compared with localised string resources, so they must match exactly; a type
        // matching none of the three gets its text set but keeps the holder's previous colours.
        if (type.equals(context.getString(R.string.dialled))) {
            // Outgoing

            holder.status_chip.setTextColor(Color.parseColor("#1D4ED8"));
            holder.status_chip.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#DBEAFE")));

        } else if (type.equals(context.getString(R.string.received))) {
            // Received

            holder.status_chip.setTextColor(Color.parseColor("#15803D"));
            holder.status_chip.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#DCFCE7")));

        } else if (type.equals(context.getString(R.string.missed))) {
            // Missed Call

            holder.status_chip.setTextColor(Color.parseColor("#B91C1C"));
            holder.status_chip.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FEE2E2")));

        }
    }


    /**
     * Looks up every child view once per inflated row so binding does no findViewById calls.
     */
    public static class CallLogHolder extends RecyclerView.ViewHolder {
        MaterialCardView container,avatar_card;
        TextView avatar_initials,status_chip,name,call_duration,date,total_calls,mobile_no;
        ImageView call,whatsapp;
        MaterialButton scheduleCall,notify,leadGeneration;

        public CallLogHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            avatar_card = view.findViewById(R.id.avatar_card);
            avatar_initials = view.findViewById(R.id.avatar_initials);
            status_chip = view.findViewById(R.id.status_chip);
            name = view.findViewById(R.id.name);
            call = view.findViewById(R.id.call);
            whatsapp = view.findViewById(R.id.whatsapp);
            call_duration = view.findViewById(R.id.duration);
            date = view.findViewById(R.id.date);
            total_calls = view.findViewById(R.id.total_calls);
            mobile_no = view.findViewById(R.id.mobile_no);
            scheduleCall = view.findViewById(R.id.sche_call);
            notify = view.findViewById(R.id.sche_notify);
            leadGeneration = view.findViewById(R.id.sche_lead);
        }
    }

    /**
     * Replaces any earlier attachment; passing null clears it for later saves.
     */
    public void setAttachment(byte[] leadsImage) {
        this.leadsAttachment = leadsImage;
    }

    /**
     * Shows the tab's calls that are in the search result; the tab's own list stays as it is. A
     * null argument clears the rows.
     */
    public void filterList(java.util.ArrayList<ContactModel> filteredList) {
        list.clear();
        // Keeps the order of filteredList and adds an entry only when tabList.contains finds it,
        // which relies on ContactModel's equals; a duplicate in filteredList is added twice.
        if(filteredList!=null) for (ContactModel call : filteredList) if (tabList.contains(call)) list.add(call);
        // Redraws every row, since the whole displayed list may have changed.
        notifyDataSetChanged();
    }
}
