/*
 * Binds the bulk groups list and records which groups are ticked. selectedGroups is the single
 * record of the choices: the constructor may fill it, each tick box writes to it through its
 * listener, bind reads it to restore the box, and getSelectedNumbers hands it back. Every change
 * to it goes through updateDoneButton, so the optional done button stays in step. updateList swaps
 * the shown groups without touching the ticks, so ticked groups that are filtered out stay
 * selected.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.telleno.ngage.Models.GroupsList;
import com.telleno.ngage.R;

import java.util.ArrayList;

/**
 * Lists the bulk WhatsApp groups with their number count and a tick box each. The ticked groups
 * are kept here, not in the views, so they survive recycling and filtering.
 */
public class Gateway_GroupsAdapter extends RecyclerView.Adapter<Gateway_GroupsAdapter.BM_Holder> {
    Context context;
    ArrayList<GroupsList> groups;
    /**
     * May be the caller's own list, so ticks made here are visible to the caller even without
     * getSelectedNumbers.
     */
    ArrayList<GroupsList> selectedGroups;
    String request;
    MaterialButton doneBtn;

    /**
     * selectAll ticks every group at the start. selectedGroups is the caller's list to keep the
     * ticked groups in (a new one when null). doneBtn, when given, is enabled only while a group is
     * ticked.
     */
    public Gateway_GroupsAdapter(Context context, ArrayList<GroupsList> groups, String request, boolean selectAll,
                                 ArrayList<GroupsList> selectedGroups, MaterialButton doneBtn) {
        this.context = context;
        this.groups = groups;
        this.request = request;
        this.selectedGroups = selectedGroups != null ? selectedGroups : new ArrayList<>();
        this.doneBtn = doneBtn;
        if (selectAll) {
            // Appended with no check for repeats, so a group already in a passed selectedGroups
            // appears twice, and unticking it removes only the first copy.
            this.selectedGroups.addAll(groups);
        }
        // Called here so the button starts disabled when nothing is ticked.
        updateDoneButton();
    }

    @NonNull
    @Override
    public BM_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BM_Holder(LayoutInflater.from(context).inflate(R.layout.groups_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BM_Holder holder, int position) {
        GroupsList group = groups.get(position);
        holder.name.setText(group.getName());
        holder.total.setText(countNumbers(group.getParticipants()) + " numbers");

        // Cleared first, so setting the state of a recycled row does not fire the old row's
        // listener.
        holder.select.setOnCheckedChangeListener(null);
        // contains goes by GroupsList's equals, so a box shows ticked only for a group equal to
        // one kept in selectedGroups.
        holder.select.setChecked(selectedGroups.contains(group));
        holder.select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Keeps the list free of repeats when the box is set to true for a group already
                // present, such as one added by selectAll.
                if (!selectedGroups.contains(group)) {
                    selectedGroups.add(group);
                }
            } else {
                selectedGroups.remove(group);
            }
            updateDoneButton();
        });

        // A tap anywhere on the card flips the box, which fires the listener above, so the
        // selection logic lives in one place.
        holder.container.setOnClickListener(v -> holder.select.setChecked(!holder.select.isChecked()));
    }

    /**
     * Counts the numbers in the stored list text, e.g. "[a, b]" gives 2 and "[]" gives 0.
     */
    private int countNumbers(String participants) {
        if (participants == null) return 0;
        String inner = participants.replace("[", "").replace("]", "").trim();
        if (TextUtils.isEmpty(inner)) return 0;
        // split drops trailing empty strings, so "[a, b,]" also gives 2 and "[,]" gives 0.
        return inner.split(",").length;
    }

    private void updateDoneButton() {
        if (doneBtn != null) {
            doneBtn.setEnabled(!selectedGroups.isEmpty());
        }
    }

    /**
     * The ticked groups, in the order they were ticked.
     */
    public ArrayList<GroupsList> getSelectedNumbers() {
        // Returned by reference, so editing the returned list changes the ticks held here.
        return selectedGroups;
    }

    /**
     * Shows the given list. It may be the very list this adapter already holds (the caller filters
     * in place), so it is taken as it is rather than copied into the old one. Ticks are kept.
     */
    public void updateList(ArrayList<GroupsList> newList) {
        this.groups = newList != null ? newList : new ArrayList<>();
        // A full refresh, because the new list may differ from the old one at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class BM_Holder extends RecyclerView.ViewHolder {
        TextView name, total;
        MaterialCheckBox select;
        MaterialCardView container;

        public BM_Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.userName);
            total = itemView.findViewById(R.id.totalUsers);
            select = itemView.findViewById(R.id.select_g);
            container = itemView.findViewById(R.id.userDetails);
        }
    }
}
