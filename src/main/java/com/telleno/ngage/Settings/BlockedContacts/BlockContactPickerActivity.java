/*
 * Lets the user pick phone contacts to block: onCreate shows a progress bar, reads every phone
 * entry from the contacts provider on a single background thread, and hands the result to
 * BlockedContactsAdapter. Entries are reduced to one per normalized number, so the same number
 * saved in different formats appears once. The list and phoneNumbers fields are filled only on the
 * UI thread after the query ends, and the search box filters list, so a search typed before
 * loading finishes matches nothing. The toolbar's done item returns to BlockContactsActivity, and
 * its selectAll item defers to the adapter.
 */
package com.telleno.ngage.Settings.BlockedContacts;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.telleno.ngage.Adapters.BlockedContactsAdapter;
import com.telleno.ngage.Models.ContactsModel;
import com.telleno.ngage.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlockContactPickerActivity extends AppCompatActivity {
    MaterialToolbar toolbar;
    RecyclerView contactsRecycler;
    ProgressBar progressBar;
    ArrayList<ContactsModel> list;
    BlockedContactsAdapter contactsAdapter;
    ArrayList<String> phoneNumbers;

    SearchView searchView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        toolbar = findViewById(R.id.toolbar);
        contactsRecycler = findViewById(R.id.contactsRecycler);
        searchView = findViewById(R.id.contacts_search);
        progressBar = findViewById(R.id.progressBar);
        list = new ArrayList<>();
        phoneNumbers = new ArrayList<>();

        try {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.brand_color));
            toolbar.setNavigationIconTint(ContextCompat.getColor(this,R.color.black));
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            contactsRecycler.setHasFixedSize(true);
            contactsRecycler.setLayoutManager(new LinearLayoutManager(this));

            contactsAdapter = new BlockedContactsAdapter(this, list, phoneNumbers, "show_data", "select_none");
            contactsRecycler.setAdapter(contactsAdapter);

            contactsRecycler.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                loadContactsInBackground();
                // Both this block and the one posted inside loadContactsInBackground are queued on
                // the main thread, in that order, so list is already filled when this runs; if the
                // query failed, the empty list is shown and the progress bar still hides.
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    contactsRecycler.setVisibility(View.VISIBLE);
                    contactsAdapter.updateList(new ArrayList<>(list));
                });
            });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    filter(newText);
                    return true;
                }
            });

            // Done starts a fresh BlockContactsActivity and finishes this one, since
            // BlockContactsActivity also finished itself when it opened this picker.
            toolbar.setOnMenuItemClickListener(item -> {
                if(item.getItemId() == R.id.done){
                    startActivity(new Intent(this, BlockContactsActivity.class));
                    finish();
                    return  true;
                }else if(item.getItemId() == R.id.selectAll ){
                    contactsAdapter.selectAll();
                    return true;
                }
                return false;
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadContactsInBackground() {
        Cursor cursor = null;

        ArrayList<ContactsModel> tempList = new ArrayList<>();
        Set<String> seenNumbers = new HashSet<>();

        try {
            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
            };

            // Sorting by display name means that, when two entries share a number, the one whose
            // name sorts first is the one kept.
            cursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection,
                    null,
                    null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            );

            if (cursor == null) {
                return;
            }

            // getColumnIndex returns -1 for a missing column, which the checks below treat as an
            // empty value.
            int nameIndex = cursor.getColumnIndex(projection[0]);
            int normalizedIndex = cursor.getColumnIndex(projection[1]);
            int fallbackNumberIndex = cursor.getColumnIndex(projection[2]);

            while (cursor.moveToNext()) {
                String name = "";
                String number = "";

                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }

                if (normalizedIndex >= 0) {
                    number = cursor.getString(normalizedIndex);
                }

                // NORMALIZED_NUMBER can be empty for an entry, so the number as typed is used
                // instead.
                if (TextUtils.isEmpty(number) && fallbackNumberIndex >= 0) {
                    number = cursor.getString(fallbackNumberIndex);
                }

                if (TextUtils.isEmpty(number)) {
                    continue;
                }

                String normalizedNumber = normalizePhoneNumber(number);
                if (TextUtils.isEmpty(normalizedNumber)) {
                    continue;
                }

                // HashSet.add returns false for a number already seen, so "0044 20" and "+44 20"
                // both become "+4420" and only the first row is kept.
                if (seenNumbers.add(normalizedNumber)) {
                    tempList.add(new ContactsModel(name == null ? "" : name, normalizedNumber));
                }
            }

            // The shared list and adapter are touched only on the UI thread; tempList is built off
            // it and swapped in here.
            runOnUiThread(() -> {
                list.clear();
                list.addAll(tempList);
                phoneNumbers.clear();
                // phoneNumbers takes the set's iteration order, not the alphabetical order of
                // list.
                phoneNumbers.addAll(seenNumbers);
                contactsAdapter.updateList(new ArrayList<>(list));
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every exit, including the null-cursor return
            // and exceptions.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Turns a raw number into digits with at most one leading "+", e.g. " 00 44 (20) 7946 "
     * becomes "+44207946".
     */
    private String normalizePhoneNumber(String rawNumber) {
        if (rawNumber == null) {
            return "";
        }

        String normalized = rawNumber.trim();
        // Rewrites a "00" international prefix as "+", so "0044..." and "+44..." compare equal.
        if (normalized.startsWith("00")) {
            normalized = "+" + normalized.substring(2);
        }

        // Removes spaces, dashes, brackets and any other non-digit except "+", e.g. "(020) 794-6"
        // becomes "0207946".
        normalized = normalized.replaceAll("[^\\d+]", "");
        int plusCount = normalized.length() - normalized.replace("+", "").length();
        // More than one "+", as in "+1+2", is not a valid prefix, so every "+" is removed, giving
        // "12".
        if (plusCount > 1) {
            normalized = normalized.replaceAll("\\+", "");
        }

        if (normalized.startsWith("+")) {
            normalized = "+" + normalized.substring(1).replaceAll("\\+", "");
        }

        // Drop an optional leading "+" together with leading zeros, keeping at least one digit
        normalized = normalized.replaceFirst("^\\+?0+(?!$)", "");

        return normalized;
    }

    private void filter(String text) {
        // Only the name is lowercased for matching; numbers hold only digits and "+", so case does
        // not apply to them.
        String query = (text == null ? "" : text).trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) {
            // An empty query restores the full loaded list.
            contactsAdapter.updateList(new ArrayList<>(list));
            return;
        }

        ArrayList<ContactsModel> filteredList = new ArrayList<>();
        for (ContactsModel item : list) {
            String itemName = item.getName() == null ? "" : item.getName().toLowerCase(Locale.getDefault());
            String itemNumber = item.getNumber() == null ? "" : item.getNumber();

            // The query is matched as a substring of the normalized number, so typing spaces or
            // dashes, e.g. "794 6", matches no number.
            if (itemName.contains(query) || itemNumber.contains(query)) {
                filteredList.add(item);
            }
        }

        // When nothing matches, only a toast is shown and the adapter keeps its previous rows.
        if (filteredList.isEmpty()) {
            Toast.makeText(this, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            contactsAdapter.filterList(filteredList);
        }
    }
}
