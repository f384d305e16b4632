/*
 * Lists device groups with one checkbox each and allows at most one checked row at a time.
 * Checking a row stores its position and rebinds every row so any other box clears. It also puts a
 * new GROUP_ITEMS copy of that group into the contacts list shared with the caller, replacing the
 * copy it added before. Unchecking drops that copy, and GetSelectedItem hands back the shared
 * list, or null when it is empty.
 */
package com.telleno.ngage.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telleno.ngage.Models.GROUP_ITEMS;
import com.telleno.ngage.R;

import java.util.ArrayList;

public class Device_GroupsAdapter extends RecyclerView.Adapter<Device_GroupsAdapter.Groups> {

    private int selectedPosition = -1;
    /**
     * This is the GROUP_ITEMS this adapter last put into contacts, kept so it can be taken out
     * again.
     */
    private GROUP_ITEMS selectedItem;
    ArrayList<GROUP_ITEMS> list;
    ArrayList<GROUP_ITEMS> contacts;

    public Device_GroupsAdapter(ArrayList<GROUP_ITEMS> list, ArrayList<GROUP_ITEMS> selected_contacts) {
        this.list = list;
        this.contacts = selected_contacts;
    }

    @NonNull
    @Override
    public Device_GroupsAdapter.Groups onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_groups_list, parent, false);
        return new Groups(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Device_GroupsAdapter.Groups holder, int position) {
        holder.name.setText(list.get(position).name);
        final int pos = position;
        // Removing the listener before setChecked matters because notifyDataSetChanged rebinds
        // every row. Without it, unchecking the old row during the rebind would run the else
        // branch and remove the new selection.
        holder.select.setOnCheckedChangeListener(null);
        holder.select.setChecked(position == selectedPosition);
        holder.select.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (buttonView.isChecked()) {
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();

                // The copy gets the id "0" plus this row's name and contacts, read through the
                // bind-time position pos.
                GROUP_ITEMS items = new GROUP_ITEMS("0",list.get(pos).name, list.get(pos).contacts);
                if (selectedItem != null) {
                    // The previously added copy is removed first, so each new check replaces the
                    // earlier choice instead of adding to it.
                    contacts.remove(selectedItem);
                }
                selectedItem = items;
                contacts.add(items);
            }else if(!buttonView.isChecked()){
                selectedPosition = -1;
                if (selectedItem != null) {
                    contacts.remove(selectedItem);
                    selectedItem = null;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Groups extends RecyclerView.ViewHolder{
        TextView name;
        MaterialCheckBox select;

        public Groups(View view) {
            super(view);
            name = view.findViewById(R.id.groupName);
            select = view.findViewById(R.id.selectGroup);
        }
    }

    public ArrayList<GROUP_ITEMS> GetSelectedItem(){
        // Returns null rather than an empty list when contacts holds nothing, including any
        // entries the caller placed there.
        if(contacts.size()!=0){
            return contacts;
        }else{
            return null;
        }
    }
}
