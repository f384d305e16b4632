/*
 * Contact picker with checkboxes that works in two modes. When requestItemSelection is
 * "select_mobile", it is single-select: selected_number holds the one chosen number and numList
 * mirrors it. Otherwise it is multi-select and numList holds every checked number. numList is the
 * caller's own list, not a copy, so selections show up directly in the list that was passed in. A
 * "select_all" or "select_none" request seeds numList on the first bind after construction or a
 * list change; selectAll and clearSelection set the selection directly.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.BM_Holder> {
    Context context;
    ArrayList<ContactsModel> arrayList;

    /**
     * Shared with the caller; items are added and removed in place.
     */
    ArrayList<String> numList;
    String request;
    String requestItemSelection;
    private boolean selectionInitialized = false;
    /**
     * Single-select choice; an empty string means nothing is chosen.
     */
    private String selected_number = "";
    public ContactsAdapter(Context context, ArrayList<ContactsModel> arrayList, ArrayList<String> numList, String request,String requestItemSelection) {
        this.context = context;
        this.arrayList = arrayList != null ? arrayList : new ArrayList<>();
        this.numList = numList != null ? numList : new ArrayList<>();
        this.request = request;
        this.requestItemSelection = requestItemSelection != null ? requestItemSelection : "";
    }

    @NonNull
    @Override
    public BM_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BM_Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BM_Holder holder, final int position) {
        ContactsModel contact = arrayList.get(position);
        String name = contact.name != null ? contact.name : "";
        String number = contact.number != null ? contact.number : "";

        holder.name.setText(name);
        holder.phone.setText(number);
        holder.contact_logo.setText(name.isEmpty() ? "" : String.valueOf(name.charAt(0)));

        // Clear listener to avoid redundant triggers
        holder.select.setOnCheckedChangeListener(null);

        // Initialize selection only once after filter
        if (!selectionInitialized) {
            if ("select_all".equals(requestItemSelection)) {
                numList.clear();
                for (ContactsModel c : arrayList) {
                    // The contains check keeps the list free of duplicates when two contacts share
                    // a number.
                    if (c != null && c.number != null && !numList.contains(c.number)) {
                        numList.add(c.number);
                    }
                }
            } else if ("select_none".equals(requestItemSelection)) {
                numList.clear();
                selected_number = ""; // also clear single-select
            }
            selectionInitialized = true;
        }

        // Set checked state based on selection type
        if ("select_mobile".equals(requestItemSelection)) {
            // In single-select mode the checked state comes only from selected_number, not from
            // numList.
            holder.select.setChecked(number.equals(selected_number));
        } else {
            holder.select.setChecked(numList.contains(number));
        }

        // Handle checkbox interaction
        holder.select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int adapterPos = holder.getAdapterPosition();
            if (adapterPos == RecyclerView.NO_POSITION) return;

            ContactsModel clicked = arrayList.get(adapterPos);
            String clickedNumber = clicked != null ? clicked.number : "";
            if (clickedNumber == null || clickedNumber.isEmpty()) return;

            // Checking a row in single-select mode, for example B while A is chosen, makes B the
            // only entry. The full refresh then rebinds A as unchecked.
            if ("select_mobile".equals(requestItemSelection)) {
                if (isChecked) {
                    selected_number = clickedNumber;
                    numList.clear();
                    numList.add(clickedNumber);

                    // Fully refresh because of single-select behavior
                    notifyDataSetChanged();
                } else {
                    // Unchecking a row clears the selection only when it is the chosen one.
                    if (clickedNumber.equals(selected_number)) {
                        selected_number = "";
                        numList.clear();
                        // Only update this one
                        notifyItemChanged(adapterPos);
                    }
                }
            } else {
                // Multi-select
                if (isChecked) {
                    if (!numList.contains(clickedNumber)) {
                        numList.add(clickedNumber);
                        Log.i("new_contact", clickedNumber);
                    }
                } else {
                    // Removes the first occurrence and returns false when the number was not
                    // selected, so nothing is logged in that case.
                    if (numList.remove(clickedNumber)) {
                        Log.i("new_contact_removed", clickedNumber);
                    }
                }
                // Only update this one
                notifyItemChanged(adapterPos);
            }
        });

        // Handle clicking whole item to toggle checkbox
        holder.container.setOnClickListener(v -> holder.select.setChecked(!holder.select.isChecked()));
    }


    public void filterList(ArrayList<ContactsModel> filteredlist) {
        // Stores the given list itself; updateList, by contrast, copies its input.
        this.arrayList = filteredlist != null ? filteredlist : new ArrayList<>();
        selectionInitialized = false;

        // Clear the single selection if it is no longer among the selected numbers
        if (!selected_number.isEmpty() && !numList.contains(selected_number)) {
            selected_number = "";
            numList.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * In "select_mobile" mode the rows keep showing selected_number, because binding there reads
     * that field instead of numList.
     */
    public void selectAll() {
        numList.clear();
        for (ContactsModel c : arrayList) {
            if (c != null && c.number != null && !numList.contains(c.number))
                numList.add(c.number);
        }
        selectionInitialized = true;
        notifyDataSetChanged();
    }


    public void updateList(List<ContactsModel> newList) {
        // Selections in numList and selected_number carry over unchanged; with a "select_all"
        // request, the next bind reseeds numList from the new list.
        this.arrayList = newList != null ? new ArrayList<>(newList) : new ArrayList<>();
        this.selectionInitialized = false; // allow selection init again
        notifyDataSetChanged();
    }
    public void clearSelection() {
        numList.clear();
        selected_number = "";
        selectionInitialized = true;
        notifyDataSetChanged();
    }
    /**
     * Returns "" when no single number is chosen.
     */
    public String getSelectedMobile() {
        return selected_number != null ? selected_number : "";
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    public static class BM_Holder extends RecyclerView.ViewHolder {
        TextView name, phone, contact_logo;
        com.google.android.material.checkbox.MaterialCheckBox select;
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
}
