/*
 * Lists dates as cards, each sized to half the screen width, and highlights at most one selected
 * date. A tap stores the new selected position and rebinds the old and new cards so their colors
 * swap. It then reports the date string to the OnDateClickListener given by the caller.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DailyPostersDatesAdapter extends RecyclerView.Adapter<DailyPostersDatesAdapter.ViewHolder> {

    private final List<String> uniqueDates;
    private final Context context;
    private final OnDateClickListener listener;
    /**
     * -1 means no date is selected yet, so every card starts in the unselected colors.
     */
    private int selectedPosition = -1;

    public DailyPostersDatesAdapter(Context context, Set<String> dates, OnDateClickListener listener) {
        this.context = context;
        this.listener = listener;
        // The set is copied into a list so dates can be read by position. Their order is whatever
        // order the set iterates in.
        this.uniqueDates = new ArrayList<>(dates);
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.daily_posters_dates_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String date = uniqueDates.get(position);
        holder.date.setText(date);

        // Set half the screen width for each card
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Each bind sets the card width to half the display width in pixels. For example, a
        // 1080-pixel-wide screen gives 540-pixel cards, so two fit across.
        int halfWidth = screenWidth / 2;
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = halfWidth;
        holder.itemView.setLayoutParams(layoutParams);

        // Set selected state
        if (selectedPosition == position) {
            holder.container.setCardBackgroundColor(ContextCompat.getColor(context, R.color.brand_color));
            holder.date.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.container.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.date.setTextColor(ContextCompat.getColor(context, R.color.brand_color));
        }

        holder.container.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time. Clicks that
            // arrive while the holder has no adapter position are ignored.
            int clickedPosition = holder.getBindingAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int previousPosition = selectedPosition;
            selectedPosition = clickedPosition;
            // Rebinding both the previous card and the clicked card moves the highlight. The
            // listener is called only after the new selection is stored.
            notifyItemChanged(previousPosition);
            notifyItemChanged(clickedPosition);
            listener.onDateClick(uniqueDates.get(clickedPosition));
        });
    }

    @Override
    public int getItemCount() {
        return uniqueDates.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so stable ids give items no identity across insertions or moves.
        return position;
    }

    public interface OnDateClickListener {
        void onDateClick(String date);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView date;
        public final MaterialCardView container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.postersView);
            date = itemView.findViewById(R.id.date);
        }
    }
}
