/*
 * Shows one row per SIM model with its manufacturer and a checkbox, and keeps at most one row
 * chosen by storing that row's position under "subscription_id" in Smorix storage. Each bind reads
 * the stored value to set that row's checkbox, and a click writes or removes it and then rebinds
 * every row. Other rows are unchecked by comparing them with the stored value, not by tracking
 * them in memory.
 */
package com.telleno.ngage.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telleno.ngage.Models.SIMS_Model;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Smorix;

import java.util.ArrayList;

public class SIMS_Adapter extends RecyclerView.Adapter<SIMS_Adapter.Holder> {

    private ArrayList<SIMS_Model> list;
    private Context context;
    /**
     * Storage that keeps the selected row position across binds and across app restarts.
     */
    private Smorix session;

    public SIMS_Adapter(Context context, ArrayList<SIMS_Model> list) {
        this.context = context;
        this.list = list;

        session = new Smorix(context);

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.sim_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView")
    int position) {
        SIMS_Model model = list.get(position);
        // The row position, not a field of the model, is what gets stored, so the saved value
        // refers to whichever SIM sits at that index in the list.
        int subId = position;

        holder.manufacturer.setText(model.getManufacturer());

        // Read stored selection
        String savedSub = session.get("subscription_id");

        // Set checkbox state
        holder.checkBox.setChecked(String.valueOf(subId).equals(savedSub));

        // Handle checkbox click
        holder.checkBox.setOnClickListener(v -> {
            // By the time the click listener runs, the checkbox has already toggled, so isChecked
            // gives the new state: checking row 2 saves "2", and unchecking it clears the key.
            if (holder.checkBox.isChecked()){
                session.save("subscription_id", String.valueOf(subId));
            } else{
                session.remove("subscription_id");
            }

            // A full refresh is needed because the previously checked row gets no click of its
            // own; rebinding compares every row with the new stored value and unchecks it.
            notifyDataSetChanged(); // refresh list so only this one is checked
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView mobileNo, manufacturer;
        MaterialCheckBox checkBox;
        public Holder(@NonNull View itemView) {
            super(itemView);

            manufacturer = itemView.findViewById(R.id.sim_manufacturer);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
