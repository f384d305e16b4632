/*
 * Binds one contact's call history rows: the date is shown as given, the duration string is parsed
 * into a time of day and a bracketed duration, and the call type picks an icon and colours. The
 * list passed to the constructor is used directly, so changes the caller makes to it show after
 * the caller notifies the adapter.
 */
package com.telleno.ngage.History.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.History.Models.ContactModel;
import com.telleno.ngage.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Personal_CallLogAdapter extends RecyclerView.Adapter<Personal_CallLogAdapter.CallLogHolder> {

    private final List<ContactModel> list;
    private final Context context;

    public Personal_CallLogAdapter(List<ContactModel> infoModels, Context context) {
        this.list = infoModels;
        this.context = context;
    }

    @NonNull
    @Override
    public CallLogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_call_logs_list, parent, false);
        return new CallLogHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CallLogHolder holder, int position) {

        ContactModel model = list.get(position);

        holder.date.setText(model.getDate());

        // The duration field carries more than the length: a time of day and, in brackets, the
        // call length, both parsed out below.
        String rawDuration = model.getDuration();

        // -------------------------
// Strip brackets, slashes and quotes
// -------------------------
        String cleaned = rawDuration.replaceAll("[\\[\\(\\)/']", "").trim();

// Extract ONLY time from cleaned string
        Pattern timePattern = Pattern.compile(
                "\\d{1,2}:\\d{2}\\s?([APap][Mm]|\u0905\u092a\u0930\u093e\u0939\u094d\u0928|\u092a\u0942\u0930\u094d\u0935\u093e\u0939\u094d\u0928|\u0b38\u0b15\u0b3e\u0b33|\u0b38\u0b02\u0b27\u0b4d\u0b5f\u0b3e)"
        );

        // Works on the cleaned string, so brackets, slashes and quotes cannot split the time. It
        // takes the first h:mm or hh:mm followed by an optional space and either AM/PM in any case
        // or one of the other markers listed in the pattern. Example: "10:30 AM (1 min 5 sec)"
        // cleans to "10:30 AM 1 min 5 sec" and yields "10:30 AM"; no match shows "--:--".
        Matcher timeMatcher = timePattern.matcher(cleaned);

        if (timeMatcher.find()) {
            holder.time.setText(timeMatcher.group());
        } else {
            holder.time.setText("--:--");
        }

        // Uses the raw string, since cleaning removed the brackets; the text between the first "("
        // and the first ")" is shown, so the example above gives "1 min 5 sec", and a string
        // without both brackets shows "0 sec".
        if (rawDuration.contains("(") && rawDuration.contains(")")) {

            String onlyDuration =
                    rawDuration.substring(
                            rawDuration.indexOf("(") + 1,
                            rawDuration.indexOf(")")
                    );

            holder.duration.setText(onlyDuration);

        } else {
            holder.duration.setText("0 sec");
        }

        String type = model.getCallType();

        // Resolved per bind so the comparison follows the current locale's labels.
        String received = context.getString(R.string.received);
        String dialled = context.getString(R.string.dialled);
        String missed = context.getString(R.string.missed);

        // ---------------------------
        // UI MAPPING
        // ---------------------------
        if (type.equals(dialled)) {

            holder.logo.setImageResource(R.drawable.outgoing_call);
            holder.logo.setColorFilter(ContextCompat.getColor(context, R.color.material_color1));

            holder.duration.setBackgroundResource(R.drawable.bg_duration_pill);
            holder.duration.setTextColor(Color.parseColor("#1E40AF"));

        } else if (type.equals(received)) {

            holder.logo.setImageResource(R.drawable.call);
            holder.logo.setColorFilter(ContextCompat.getColor(context, R.color.brand_success));

            holder.duration.setBackgroundResource(R.drawable.bg_duration_pill);
            holder.duration.setTextColor(Color.parseColor("#166534"));

        } else if (type.equals(missed)) {

            holder.logo.setImageResource(R.drawable.missed_call);
            holder.logo.setColorFilter(ContextCompat.getColor(context, R.color.material_color2));

            holder.duration.setBackgroundResource(R.drawable.bg_duration_pill);
            holder.duration.setTextColor(Color.parseColor("#991B1B"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once per inflation; container is looked up, but no code in this
     * adapter uses it.
     */
    public static class CallLogHolder extends RecyclerView.ViewHolder {
        MaterialCardView container;
        TextView date, time, duration;
        ImageView logo;

        public CallLogHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            date = view.findViewById(R.id.date);
            duration = view.findViewById(R.id.duration);
            logo = view.findViewById(R.id.call_logo);
            time = view.findViewById(R.id.time);
        }
    }
}
