/*
 * Lists the device's phone contacts for picking and hands the chosen numbers to a messaging
 * screen. onCreate builds the adapter over visibleContacts. getContacts then reads the contacts
 * provider on a background thread, normalizes and dedupes numbers with normalizePhoneNumber, and
 * posts the result back to the main thread into allContacts and visibleContacts. Search text
 * narrows visibleContacts through filter, which always rebuilds it from allContacts. The Done menu
 * item calls handleDoneAction, which either passes on the adapter's selected mobile, when a
 * "search" extra was given, or splits phoneNumbers into batches of 200 and starts one target
 * screen per batch.
 */
package com.telleno.ngage.Bulk.SMS;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.telleno.ngage.Adapters.ContactsAdapter;
import com.telleno.ngage.Bulk.WhatsApp.Brand_activityWhatsApp;
import com.telleno.ngage.Bulk_WhatsApp.BulkWhatsAppActivity;
import com.telleno.ngage.Models.ContactsModel;
import com.telleno.ngage.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContactActivity extends AppCompatActivity {

    MaterialToolbar toolbar;
    RecyclerView contactsRecycler;
    ArrayList<ContactsModel> allContacts;   // master list
    ArrayList<ContactsModel> visibleContacts;   // filtered list used by adapter
    ContactsAdapter contactsAdapter;
    SearchView searchView;


    //    Numbers
    ArrayList<String> phoneNumbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        toolbar = findViewById(R.id.toolbar);
        contactsRecycler = findViewById(R.id.contactsRecycler);
        searchView = findViewById(R.id.contacts_search);


        //        Initialize All Contacts List
        allContacts = new ArrayList<>();
        visibleContacts = new ArrayList<>();
        // Handed to the adapter below and read again by handleDoneAction, which falls back to
        // every contact's number when this list is still empty at Done.
        phoneNumbers = new ArrayList<>();


        //        get intent data
        String searchIntent = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("group_limit"))) {
            getIntent().getStringExtra("group_limit");
        }


        //        Set Recyclerview
        contactsRecycler.setLayoutManager(new LinearLayoutManager(this));
        contactsRecycler.setHasFixedSize(true);

        // A non-null "search" extra, whatever its value, puts the adapter in "select_mobile" mode
        // and later hides Select All; without it the adapter gets "select_none".
        if (searchIntent != null) {
            contactsAdapter = new ContactsAdapter(ContactActivity.this, visibleContacts, phoneNumbers, "show_data", "select_mobile");
        } else {
            contactsAdapter = new ContactsAdapter(ContactActivity.this, visibleContacts, phoneNumbers, "show_data", "select_none");
        }

        contactsRecycler.setAdapter(contactsAdapter);


        //        Load contacts
        getContacts();
        // getContacts only starts the background load, so allContacts is still the empty list
        // here; the contacts reach visibleContacts later, through the callback it posts to the
        // main thread.
        visibleContacts.addAll(allContacts);
        contactsAdapter.notifyDataSetChanged();

        //        get material toolbar menu
        MenuItem selectAllItem = null;
        if (toolbar != null && toolbar.getMenu() != null) {
            selectAllItem = toolbar.getMenu().findItem(R.id.selectAll);
        }

        if (selectAllItem != null) {
            if (searchIntent != null) {
                selectAllItem.setVisible(false);
            }

        }

        toolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.selectAll) {
                contactsAdapter.selectAll();
                Toast.makeText(this, "Contacts selected", Toast.LENGTH_SHORT).show();
                return true;
            } else if (id == R.id.done) {
                // The searchIntent captured in onCreate decides which of handleDoneAction's two
                // paths runs.
                handleDoneAction(searchIntent);
                return true;
            }

            return false;
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke; returning false leaves the SearchView's default
                // handling in place.
                filter(s);
                return false;
            }
        });


    }


    /**
     * With a search value, only "mobile" and "bulk_mobile" lead anywhere: any other value leaves
     * intent null, so nothing starts and the screen stays open. Without one, the numbers go out in
     * batches and this screen finishes even when there were none to send.
     */
    private void handleDoneAction(String search) {
        if (search != null) {
            Intent intent = null;

            switch (search) {
                case "mobile":
                    intent = new Intent(ContactActivity.this, Brand_activityWhatsApp.class);
                    break;

                case "bulk_mobile":
                    intent = new Intent(ContactActivity.this, BulkWhatsAppActivity.class);
                    break;
            }

            if (intent != null) {
                intent.putExtra("search", search);
                // The target receives the adapter's selected mobile along with the same search
                // value this screen was opened with.
                intent.putExtra("mobile_no", contactsAdapter.getSelectedMobile());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        } else {
            // Safety: ensure phoneNumbers has data
            if (phoneNumbers == null) phoneNumbers = new ArrayList<>();
            // An empty selection means all contacts: their numbers are added in list order, which
            // is name order, skipping nulls and repeats; contains makes each check a linear scan
            // of the list.
            if (phoneNumbers.isEmpty() && allContacts != null && !allContacts.isEmpty()) {
                for (ContactsModel c : allContacts) {
                    if (c != null && c.number != null && !phoneNumbers.contains(c.number)) {
                        phoneNumbers.add(c.number);
                    }
                }
            }

            String baseGroupName = getIntent().getStringExtra("group_name");

            Intent targetIntent;

            if (!TextUtils.isEmpty(getIntent().getStringExtra("bulk_request"))) {
                targetIntent = new Intent(ContactActivity.this, BulkWhatsAppActivity.class);
            } else if (!TextUtils.isEmpty(getIntent().getStringExtra("brand_004_request"))) {
                targetIntent = new Intent(ContactActivity.this, Brand_activityWhatsApp.class);
            } else {
                targetIntent = new Intent(ContactActivity.this, SMSBulkMessageActivity.class);
            }

            // Safety again
            if (phoneNumbers == null) phoneNumbers = new ArrayList<>();
            if (phoneNumbers.isEmpty() && allContacts != null && !allContacts.isEmpty()) {
                for (ContactsModel c : allContacts) {
                    if (c != null && c.number != null && !phoneNumbers.contains(c.number)) {
                        phoneNumbers.add(c.number);
                    }
                }
            }

            // A missing or empty group_name falls back to "Group", so batches are named "Group 1",
            // "Group 2" and so on.
            if (TextUtils.isEmpty(baseGroupName)) {
                baseGroupName = "Group";
            }

            // Split into chunks of 200
            int totalNumbers = phoneNumbers.size();
            // For 450 numbers, 450 / 200.0 = 2.25 rounds up to 3 batches covering indices 0–199,
            // 200–399 and 400–449; with no numbers there are zero batches, nothing is started and
            // only finish runs.
            int totalGroups = (int) Math.ceil(totalNumbers / 200.0);

            Intent groupIntentTemplate;

            // The target is chosen by which request extra is non-empty: bulk_request first, then
            // brand_004_request, otherwise the SMS bulk screen.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("bulk_request"))) {
                groupIntentTemplate = new Intent(ContactActivity.this, BulkWhatsAppActivity.class);
            } else if (!TextUtils.isEmpty(getIntent().getStringExtra("brand_004_request"))) {
                groupIntentTemplate = new Intent(ContactActivity.this, Brand_activityWhatsApp.class);
            } else {
                groupIntentTemplate = new Intent(ContactActivity.this, SMSBulkMessageActivity.class);
            }

            for (int i = 0; i < totalGroups; i++) {
                int start = i * 200;
                int end = Math.min(start + 200, totalNumbers);

                // subList is a view on phoneNumbers, so the batch is copied into its own list
                // before it goes into the extra.
                ArrayList<String> batch = new ArrayList<>(phoneNumbers.subList(start, end));

                String groupName = baseGroupName + " " + (i + 1);

                // Each launch copies the template, so every batch goes to the same target with its
                // own extras.
                Intent groupIntent = new Intent(groupIntentTemplate);
                groupIntent.putExtra("group_name", groupName);
                groupIntent.putStringArrayListExtra("contacts", batch);
                // setFlags replaces rather than adds, giving each intent a fresh NEW_TASK base
                // before the per-batch flags below.
                groupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Only the first launch clears the task. Only the last, on top, is marked
                // no-history: a no-history batch covered by a later one would be finished at once.
                if (i == 0) {
                    groupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else if (i == totalGroups - 1) {
                    groupIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                startActivity(groupIntent);
            }

            finish();
        }
    }


    /**
     * Shows a non-cancelable progress dialog and loads contacts on a new single-thread executor,
     * which is shut down from inside its one task after the result is posted; the dialog closes
     * only in the main-thread callback, and the list stays empty until then.
     */
    private void getContacts() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading contacts...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            List<ContactsModel> localList = new ArrayList<>();
            Set<String> normalizedSet = new HashSet<>();
            Cursor cursor = null;

            try {
                // Asking for NORMALIZED_NUMBER as well as NUMBER lets each row prefer the
                // provider's normalized form.
                String[] projection = new String[]{
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
                };

                // Rows come sorted by display name, so when two rows share a number, the name kept
                // is the one that sorts first.
                cursor = getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        projection,
                        null,
                        null,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                );

                if (cursor == null) {
                    Log.w("CONTACTS", "Cursor is null — permission denied or provider issue");
                } else {
                    // getColumnIndex returns -1 for a column the cursor lacks; each read below
                    // checks for that instead of throwing.
                    int colName = cursor.getColumnIndex(projection[0]);
                    int colNumber = cursor.getColumnIndex(projection[1]);
                    int colNormalized = cursor.getColumnIndex(projection[2]);

                    while (cursor.moveToNext()) {
                        // Safe fetch
                        String name = (colName >= 0) ? cursor.getString(colName) : "";
                        String phone = "";

                        // The raw NUMBER is used when the normalized value is empty; a row where
                        // both are empty ends as "" after normalizing and is skipped.
                        if (colNormalized >= 0) {
                            phone = cursor.getString(colNormalized);
                        }

                        if (TextUtils.isEmpty(phone) && colNumber >= 0) {
                            phone = cursor.getString(colNumber);
                        }

                        if (phone == null) continue;

                        // Normalize number
                        phone = normalizePhoneNumber(phone);

                        if (TextUtils.isEmpty(phone)) continue;

                        // Dedup
                        if (normalizedSet.add(phone)) {
                            localList.add(new ContactsModel(name != null ? name : "", phone));
                        }
                    }
                }

            } catch (SecurityException se) {
                // Permission issue
                Log.e("CONTACTS", "READ_CONTACTS permission missing", se);
            } catch (Exception ex) {
                // Other errors
                Log.e("CONTACTS", "Failed to load contacts", ex);
            } finally {
                // Closing in finally releases the cursor even when a row read throws; any rows
                // gathered before an error are still posted.
                if (cursor != null) cursor.close();
            }

            // Update UI on main thread
            handler.post(() -> {
                // A screen destroyed meanwhile has lost the dialog's window: dismissing it would throw.
                if (isDestroyed()) return;
                // Dismissed on the main thread, where the dialog was shown, before the data is
                // applied.
                progressDialog.dismiss();

                // Make sure allContacts exists
                if (allContacts == null) {
                    allContacts = new ArrayList<>();
                }

                // Clearing and refilling keeps the same list object instead of replacing it.
                allContacts.clear();
                allContacts.addAll(localList);

                // Update adapter data if adapter exists
                if (contactsAdapter != null) {
                    try {
                        // The adapter refresh is posted again, so it runs as a later main-thread
                        // message after this one returns; it repeats the dismiss and the refill of
                        // allContacts.
                        handler.post(() -> {
                            progressDialog.dismiss();

                            if (allContacts == null) {
                                allContacts = new ArrayList<>();
                            }

                            allContacts.clear();
                            allContacts.addAll(localList);

                            // Reloading resets visibleContacts to every contact, so a filter typed
                            // before the load finished is not reapplied.
                            visibleContacts.clear();
                            visibleContacts.addAll(allContacts);

                            contactsAdapter.notifyDataSetChanged();
                        });
                    } catch (Exception ex) {
                        Log.w("CONTACTS", "Adapter update failed", ex);
                    }
                }
            });

            // Called from inside the running task: the executor accepts no new work, and its
            // thread ends once this task returns.
            executor.shutdown();
        });
    }


    /**
     * Normalizes phone numbers:
     * - Trims spaces
     * - Converts "00" prefix → "+"
     * - Removes all characters except digits and '+'
     * - Ensures only ONE leading '+' sign
     * - Removes leading zeros (except single 0 if it's the only digit)
     */
    private String normalizePhoneNumber(String number) {
        // Null becomes the empty string, which getContacts treats as a row to skip.
        if (number == null) return "";

        // Step 1: Trim whitespace
        number = number.trim();

        // Step 2: Convert "00" prefix → "+"
        if (number.startsWith("00")) {
            // Only a "00" at the very start after trimming counts: "(0044)12" keeps its zeros
            // here, loses them in the leading-zero step and ends as "4412" without a plus.
            number = "+" + number.substring(2);
        }

        // Step 3: Remove invalid characters (keep digits and '+')
        number = number.replaceAll("[^\\d+]", "");

        // Step 4: Ensure only ONE leading '+'
        if (number.indexOf('+') > 0) {
            number = number.replaceAll("\\+", ""); // Remove if '+' occurs mid-string
        }
        // A leading '+' is kept and any later ones are removed: "++12" becomes "+12".
        if (number.startsWith("+")) {
            number = "+" + number.substring(1).replaceAll("\\+", "");
        }

        // Step 5: Remove leading zeros (but keep one digit minimum)
        number = number.replaceAll("^\\+?0+(?!$)", "");

        // The leading-zero pattern also removes a '+' in front of the zeros, so "+0123" returns
        // "123"; the lookahead keeps one final zero, so "000" returns "0" and "+0" stays "+0".
        return number;
    }

    /**
     * Rebuilds visibleContacts from allContacts on every call. Names match case-insensitively
     * using Locale.ROOT, while the query is matched as typed against the normalized number, so
     * "+44" or "4412" can match but "44 12", with its inner space, cannot.
     */
    private void filter(String query) {
        if (query == null) query = "";
        query = query.trim().toLowerCase(Locale.ROOT);
        visibleContacts.clear();

        if (query.isEmpty()) {
            // An empty or all-blank query shows every contact.
            visibleContacts.addAll(allContacts);
        } else {
            for (ContactsModel c : allContacts) {
                if (c == null) continue;
                String nm = c.name == null ? "" : c.name.toLowerCase(Locale.ROOT);
                String num = c.number == null ? "" : c.number;
                if (nm.contains(query) || num.contains(query)) {
                    visibleContacts.add(c);
                }
            }
        }
        contactsAdapter.notifyDataSetChanged();
    }

}
