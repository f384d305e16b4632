/*
 * Lists groups with their name, participant count and a checkbox, and collects checked group ids
 * in a set held by the adapter. The done button passed in is wired in the constructor: it shows
 * the current set in a toast, or a notice when the set is empty. Selection lives only in the set,
 * so each bind restores its checkbox from the set rather than from the view.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.telleno.ngage.Models.GroupsList;
import com.telleno.ngage.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class WA_GroupsAdapter extends RecyclerView.Adapter<WA_GroupsAdapter.ViewHolder> {

    ArrayList<GroupsList> groups;
    Context context;
    /**
     * The set holds ids rather than positions, so a selection follows its group when rows are
     * recycled. Re-checking an id already in the set adds nothing.
     */
    Set<String> selectedGroupIds = new HashSet<>();
    MaterialButton doneBtn;

    public WA_GroupsAdapter(Context context, ArrayList<GroupsList> groups, MaterialButton doneBtn) {
        this.context = context;
        this.groups = groups;
        this.doneBtn = doneBtn;
        doneBtn.setOnClickListener(v -> {
            if (selectedGroupIds.isEmpty()) {
                Toast.makeText(context, "No groups selected", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Selected group IDs: " + selectedGroupIds, Toast.LENGTH_LONG).show();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.groups_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupsList item = groups.get(position);
        holder.name.setText(item.getName());
        holder.total.setText(item.getParticipants());

        // Without detaching the listener first, setChecked on a recycled holder would fire the
        // listener bound for its previous item and add or drop that item's id.
        holder.checkbox.setOnCheckedChangeListener(null); // Clear previous listener
        holder.checkbox.setChecked(selectedGroupIds.contains(item.getId()));

        // The lambda captures this bind's item, so toggling adds or removes only that group's id.
        holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedGroupIds.add(item.getId());
            } else {
                selectedGroupIds.remove(item.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, total;
        CheckBox checkbox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.userName);
            total = itemView.findViewById(R.id.totalUsers);
            checkbox = itemView.findViewById(R.id.select_g);
        }
    }
}
