/*
 * Shows the blocked contacts in a RecyclerView, one TextView per row holding the name and number,
 * or the number alone. The adapter keeps the caller's list by reference, so getItemCount and
 * onBindViewHolder always read its current contents. A change the caller makes to that list shows
 * on screen only after the caller sends the matching notify call.
 */
package com.telleno.ngage.Adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Models.BlockedItems;
import com.telleno.ngage.R;

import java.util.ArrayList;

/**
 * Lists blocked contacts, name above number. The list is the caller's own, so the caller removes
 * an item there and then notifies this adapter.
 */
public class BlockedUsersAdapter extends RecyclerView.Adapter<BlockedUsersAdapter.BM_Holder> {
    /**
     * Not copied, so a removal in the caller's list shortens getItemCount at once, before any
     * notify call reaches this adapter.
     */
    ArrayList<BlockedItems> list;

    public BlockedUsersAdapter(ArrayList<BlockedItems> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public BM_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BM_Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_contacts_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BM_Holder holder, int position) {
        BlockedItems item = list.get(position);
        // A contact saved without a name shows its number alone.
        if (TextUtils.isEmpty(item.name)) {
            holder.name.setText(item.mobile);
        } else {
            // The newline puts the number on a second line of the same TextView, so one view
            // carries both values.
            holder.name.setText(item.name + "\n" + item.mobile);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class BM_Holder extends RecyclerView.ViewHolder {
        TextView name;

        public BM_Holder(@NonNull View itemView) {
            super(itemView);
            // The only view bound per row; both the name and the number go into it.
            name = itemView.findViewById(R.id.name);
        }
    }
}
