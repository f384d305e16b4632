/*
 * Lists scheduled tasks, one card per TasksModel, filling in the name, number, time with date, and
 * status, plus a numbered id label. The id label's base text comes from the inflated layout and is
 * read once when each holder is created. Because of that, rebinding a recycled holder replaces the
 * number instead of stacking a new one onto the old text.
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

import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.Models.TasksModel;
import com.telleno.ngage.R;

import java.util.ArrayList;

public class TasksAdapter extends RecyclerView.Adapter<TasksAdapter.BM_Holder> {
    Context context;
    ArrayList<TasksModel> arrayList;
    ArrayList<String> numList;
    String request, requestItemSelection;


    int total_request = 0;

    public TasksAdapter(Context context, ArrayList<TasksModel> arrayList,
                        String request, String requestItemSelection) {
        this.context = context;
        this.arrayList = arrayList;
        this.request = request;
        this.requestItemSelection = requestItemSelection;
    }

    @NonNull
    @Override
    public BM_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so layout params resolve.
        return new BM_Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scheduler_items,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BM_Holder holder, @SuppressLint("RecyclerView") int position) {
        TasksModel model = arrayList.get(position);

        // Appends the zero-based position to the id view's original layout text, so the first
        // row gets " 0".
        holder.id_2.setText(holder.idPrefix+" "+position);
        holder.name.setText(model.getTaskName());
        holder.to.setText(model.getTaskNumber());
        // The time goes on the first line and the date, in parentheses, on the second line of the
        // same view.
        holder.duration.setText(model.getTaskTime()+"\n"+"("+model.getTaskDate()+")");
        holder.status.setText(model.getTaskStatus());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class BM_Holder extends RecyclerView.ViewHolder {
        TextView id_2, name, to, duration, status;
        /**
         * This is the id view's layout text, captured before any bind overwrites it. Reading
         * id_2's text in onBindViewHolder instead would keep appending positions each time a
         * holder is reused.
         */
        String idPrefix;
        MaterialCardView container;
        public BM_Holder(@NonNull View itemView) {
            super(itemView);
            id_2 = itemView.findViewById(R.id.task_id);
            // This must run before anything calls setText on id_2, since it is the only kept copy
            // of the layout's label.
            idPrefix = id_2.getText().toString();
            name = itemView.findViewById(R.id.task_name);
            to = itemView.findViewById(R.id.task_no);
            duration = itemView.findViewById(R.id.task_duration);
            status = itemView.findViewById(R.id.task_status);
            container = itemView.findViewById(R.id.task_container);

        }
    }
}
