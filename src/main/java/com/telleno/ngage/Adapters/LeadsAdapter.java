/*
 * Binds the leads of one contact and lets each be edited or deleted in place, with Chats as the
 * store and this adapter's list as the shown copy. Each row has a hidden editor card; its options
 * menu either fills and shows that editor or asks to confirm deletion. A successful Chats call is
 * mirrored in the list by finding the lead with indexOf, replacing or removing it, and notifying
 * that one position. A failed call leaves the list untouched and shows a retry toast.
 * contactNumber and contactName are used only in the delete prompt.
 */
package com.telleno.ngage.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.Models.Leads;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Chats;

import java.util.ArrayList;

/**
 * The leads of one contact on its report. Each row shows status, source, remarks and the attached
 * image; its options menu edits the status and remarks or deletes the lead in chats.db.
 */
public class LeadsAdapter extends RecyclerView.Adapter<LeadsAdapter.BM_Holder> {
    Context context;
    ArrayList<Leads> list;
    String contactNumber, contactName;
    Chats db;

    public LeadsAdapter(Context context, ArrayList<Leads> list, String contactNumber, String contactName) {
        this.context = context;
        this.list = list;
        this.contactNumber = contactNumber;
        this.contactName = contactName;
        db = new Chats(context);
    }

    @NonNull
    @Override
    public BM_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BM_Holder(LayoutInflater.from(context).inflate(R.layout.leads_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BM_Holder holder, int position) {
        Leads lead = list.get(position);
        holder.status.setText(lead.getStatus());
        holder.source.setText(lead.getSource());
        holder.remarks.setText(lead.getRemarks());

        byte[] attachment = lead.getAttachment();
        if (attachment != null && attachment.length > 0) {
            // decodeByteArray returns null for bytes it cannot decode, which leaves the image
            // empty while its container is still shown.
            holder.attachment.setImageBitmap(BitmapFactory.decodeByteArray(attachment, 0, attachment.length));
            holder.attachmentContainer.setVisibility(View.VISIBLE);
        } else {
            holder.attachmentContainer.setVisibility(View.GONE);
        }

        // The editor opens only from the options menu.
        holder.editor.setVisibility(View.GONE);

        holder.options.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(context, holder.options);
            // Menu ids 1 and 2 are fixed here and matched in the listener below, where any id
            // other than 1 is taken as delete.
            popupMenu.getMenu().add(0, 1, 0, R.string.edit);
            popupMenu.getMenu().add(0, 2, 1, R.string.delete);
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == 1) {
                    openEditor(holder, lead);
                } else {
                    confirmDelete(lead);
                }
                return true;
            });
            popupMenu.show();
        });

        holder.save.setOnClickListener(v -> {
            // The spinner's adapter is set by openEditor, which is also the only place that shows
            // the editor card holding this Save button.
            String status = holder.statusSelector.getSelectedItem().toString();
            String remarks = holder.remarksInput.getText().toString().trim();
            if (TextUtils.isEmpty(remarks)) {
                holder.remarksInput.setError("Enter remarks");
                return;
            }
            // UpdateLead matches on the stored mobile as well as the id, so the lead's own mobile
            // is passed, not the contact number of the report.
            if (db.UpdateLead(lead.getId(), lead.getMobile(), status, remarks)) {
                // indexOf goes by Leads' equals; lead is the object bound to this row when it was
                // last bound.
                int pos = list.indexOf(lead);
                if (pos != -1) {
                    // A new Leads with the new status and remarks and the other fields carried
                    // over replaces the old one, and the rebind then captures it for later taps.
                    list.set(pos, new Leads(lead.getId(), lead.getMobile(), status, lead.getSource(), remarks, lead.getAttachment()));
                    notifyItemChanged(pos);
                }
                Toast.makeText(context, "Lead updated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Please try after sometime!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the status picker set to the lead's status, with its remarks ready to edit.
     */
    private void openEditor(BM_Holder holder, Leads lead) {
        ArrayAdapter<CharSequence> statusAdapter = ArrayAdapter.createFromResource(context, R.array.lead_status, R.layout.spinner_item);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.statusSelector.setAdapter(statusAdapter);
        // getPosition gives -1 for a status not found in the lead_status array, and the spinner
        // then keeps its default selection.
        int current = statusAdapter.getPosition(lead.getStatus());
        if (current >= 0) {
            holder.statusSelector.setSelection(current);
        }
        holder.remarksInput.setText(lead.getRemarks());
        holder.editor.setVisibility(View.VISIBLE);
    }

    private void confirmDelete(Leads lead) {
        // A contact without a name is named by its number in the prompt.
        String who = TextUtils.isEmpty(contactName) ? contactNumber : contactName;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Are you sure you want to delete this lead of " + who + "?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", (dialog, which) -> {
            // Only the lead's id is passed for the delete.
            if (db.DeleteLead(lead.getId())) {
                int pos = list.indexOf(lead);
                if (pos != -1) {
                    list.remove(pos);
                    // Rows show no position number, so only the removal itself is notified.
                    notifyItemRemoved(pos);
                }
                Toast.makeText(context, "Lead deleted successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Please try after sometime!", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class BM_Holder extends RecyclerView.ViewHolder {
        TextView status, source, remarks, options;
        SimpleDraweeView attachment;
        LinearLayout attachmentContainer;
        MaterialCardView editor;
        Spinner statusSelector;
        EditText remarksInput;
        MaterialButton save;

        public BM_Holder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.lead_status);
            source = itemView.findViewById(R.id.lead_source);
            remarks = itemView.findViewById(R.id.lead_remarks);
            options = itemView.findViewById(R.id.options);
            attachment = itemView.findViewById(R.id.lead_attachment);
            attachmentContainer = itemView.findViewById(R.id.leads_attachment_container);
            editor = itemView.findViewById(R.id.leads_statusContainer);
            statusSelector = itemView.findViewById(R.id.lead_status_selector);
            remarksInput = itemView.findViewById(R.id.leads_remarks_edittext);
            save = itemView.findViewById(R.id.save_lead);
        }
    }
}
