/*
 * Lists contacts with checkboxes, where checking a row blocks its number and unchecking unblocks
 * it, writing through BlockedStorage as soon as the box changes. The set numList holds the raw
 * numbers that drive the checked state, while storage gets the form produced by normalizeSimple. A
 * "select_all" or "select_none" request seeds the set on the first bind after construction or a
 * list change, guarded by selectionInitialized. selectAll and clearSelection change only the
 * in-memory set and mark it initialized. filterList and updateList keep only the selected numbers
 * that still appear in the new list.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.telleno.ngage.Models.ContactsModel;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.BlockedStorage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BlockedContactsAdapter extends RecyclerView.Adapter<BlockedContactsAdapter.BM_Holder> {
    /**
     * Both collections are copies built in the constructor, so the caller's lists are not changed
     * by selection.
     */
    private ArrayList<ContactsModel> arrayList;
    private Set<String> numList;
    private final Context context;
    private final String request;
    private final String requestItemSelection;
    private final BlockedStorage storage;
    /**
     * False means the next bind applies requestItemSelection to the whole current list before
     * drawing any checkbox.
     */
    private boolean selectionInitialized = false;

    public BlockedContactsAdapter(Context context, ArrayList<ContactsModel> arrayList,
                                  ArrayList<String> numList, String request, String requestItemSelection) {
        this.context = context;
        this.storage = new BlockedStorage(context);
        this.arrayList = arrayList != null ? new ArrayList<>(arrayList) : new ArrayList<>();
        this.numList = numList != null ? new HashSet<>(numList) : new HashSet<>();
        this.request = request;
        this.requestItemSelection = requestItemSelection != null ? requestItemSelection : "";
    }

    @NonNull
    @Override
    public BM_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BM_Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contacts_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BM_Holder holder, int position) {
        // Out-of-range positions and null entries leave the row as it was bound before.
        if (position < 0 || position >= arrayList.size()) return;

        ContactsModel contact = arrayList.get(position);
        if (contact == null) return;

        String name = contact.name != null ? contact.name : "";
        String number = contact.number != null ? contact.number : "";

        holder.name.setText(name);
        holder.phone.setText(number);
        // Avatar letter is the name's first character; an empty name gives empty text.
        holder.contact_logo.setText(name.isEmpty() ? "" : String.valueOf(name.charAt(0)));

        // Clear listener to avoid redundant triggers
        holder.select.setOnCheckedChangeListener(null);

        // Initialize selection only once per data update
        if (!selectionInitialized) {
            // Although it runs inside one row's bind, this seeds the set from every entry in the
            // list, not only the visible rows.
            if ("select_all".equals(requestItemSelection)) {
                numList.clear();
                for (ContactsModel c : arrayList) {
                    if (c != null && c.number != null) {
                        numList.add(c.number);
                    }
                }
            } else if ("select_none".equals(requestItemSelection)) {
                numList.clear();
            }
            selectionInitialized = true;
        }

        // A row without a number is never shown checked.
        boolean checked = !TextUtils.isEmpty(number) && numList.contains(number);
        holder.select.setChecked(checked);

        // Handle checkbox interaction
        holder.select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The position is read at click time, because the row may have moved since it was
            // bound.
            int adapterPos = holder.getAdapterPosition();
            if (adapterPos == RecyclerView.NO_POSITION) return; // safety check

            ContactsModel clicked = arrayList.get(adapterPos);
            if (clicked == null) return;

            // Spaces are stripped before normalizing, but the set keeps the raw number. For
            // example, "12345 67890" stays as is in numList, while storage gets "+911234567890".
            String mobile_no = clicked.number != null ? clicked.number.replaceAll("\\s+", "") : "";
            if (mobile_no.isEmpty()) return;

            // Normalize number before adding to blocked storage
            String normalized = normalizeSimple(mobile_no);
            if (isChecked) {
                numList.add(clicked.number);
                storage.blockNewContact(clicked.name != null ? clicked.name : "", normalized);
            } else {
                numList.remove(clicked.number);
                // removeBlockedContact takes the row id: the rows of this number are looked up first.
                Cursor blocked = storage.getBlockedContacts();
                // Column 2 is compared with the normalized number and column 0 is passed as the
                // row id; every matching row is removed.
                while (blocked != null && blocked.moveToNext()) {
                    if (normalized.equals(blocked.getString(2))) storage.removeBlockedContact(blocked.getString(0));
                }
            }

            // Rebinding the row re-reads its checked state from numList.
            notifyItemChanged(adapterPos);
        });


        // Clicking whole item toggles checkbox
        holder.container.setOnClickListener(v -> holder.select.setChecked(!holder.select.isChecked()));
    }

    /** Filter current list and preserve existing selections where possible */
    public void filterList(ArrayList<ContactsModel> filteredlist) {
        arrayList = filteredlist != null ? new ArrayList<>(filteredlist) : new ArrayList<>();
        // With a "select_all" request, the next bind refills the set with every number in the new
        // list, replacing the preserved subset computed below.
        selectionInitialized = false; // allow intentional initialization of selection for new dataset
        // Keep only numbers that still exist in new list (preserve selections where possible)
        Set<String> valid = new HashSet<>();
        for (ContactsModel c : arrayList) {
            if (c != null && c.number != null && numList.contains(c.number)) {
                valid.add(c.number);
            }
        }
        numList.clear();
        numList.addAll(valid);
        notifyDataSetChanged();
    }

    public void selectAll() {
        // On an empty list this returns early and leaves the current selection untouched.
        if (arrayList == null || arrayList.isEmpty()) return;
        numList.clear();
        for (ContactsModel c : arrayList) {
            if (c != null && c.number != null) {
                numList.add(c.number);
            }
        }
        selectionInitialized = true;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        numList.clear();
        selectionInitialized = true;
        notifyDataSetChanged();
    }

    public void updateList(List<ContactsModel> newList) {
        arrayList = newList != null ? new ArrayList<>(newList) : new ArrayList<>();
        // Preserve previous selections that still exist
        Set<String> valid = new HashSet<>();
        for (ContactsModel c : arrayList) {
            if (c != null && c.number != null && numList.contains(c.number)) {
                valid.add(c.number);
            }
        }
        numList.clear();
        numList.addAll(valid);
        selectionInitialized = false;
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelectedNumbers() {
        // A copy built from a HashSet, so the order of the numbers is not defined.
        return new ArrayList<>(numList);
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    public class BM_Holder extends RecyclerView.ViewHolder {
        TextView name, phone, contact_logo;
        MaterialCheckBox select;
        MaterialCardView container;

        public BM_Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.contacts_name);
            contact_logo = itemView.findViewById(R.id.contact_logo);
            phone = itemView.findViewById(R.id.contacts_phone);
            select = itemView.findViewById(R.id.select);
            container = itemView.findViewById(R.id.contactsContainer);
        }
    }

    /**
     * Examples: "0044 20 1234" becomes "+44201234", and "(123) 456-7890" becomes "1234567890" and
     * then "+911234567890". A '+' anywhere but the first character removes every '+', and
     * unprefixed numbers of other lengths stay as bare digits. Null gives "".
     */
    private String normalizeSimple(String raw) {
        if (raw == null) return "";
        String s = raw.trim();
        if (s.startsWith("00")) {
            s = "+" + s.substring(2);
        }
        s = s.replaceAll("[^\\d+]", "");
        if (s.indexOf('+') > 0) s = s.replaceAll("\\+", "");
        // If it doesn't start with '+' and is 10 digits, add default country code +91
        if (!s.startsWith("+")) {
            s = s.replaceAll("\\D", "");
            if (s.length() == 10) {
                s = "+91" + s;
            }
        }
        return s;
    }

}
