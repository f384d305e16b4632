/*
 * Shows a read-only list of header strings, one per row in list order, with no click handling; the
 * row count and contents both come from the list passed to the constructor.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.R;

import java.util.ArrayList;

public class RandomMessagesAdapter extends RecyclerView.Adapter<RandomMessagesAdapter.RandomHolder> {
    private Context context;
    private ArrayList<String> headersList;

    public RandomMessagesAdapter(Context context, ArrayList<String> headersList) {
        this.context = context;
        this.headersList = headersList;
    }

    @Override
    public RandomHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.random_headers_list, parent, false);
        return new RandomMessagesAdapter.RandomHolder(view);
    }

    @Override
    public void onBindViewHolder(RandomHolder holder, int i) {
        // Only the header text is shown; the matching message bodies are not part of this adapter.
        holder.header_textView.setText(headersList.get(i));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return headersList.size();
    }

    public class RandomHolder extends RecyclerView.ViewHolder {
        TextView header_textView;

        public RandomHolder(View itemView) {
            super(itemView);
            header_textView = itemView.findViewById(R.id.header);
        }
    }
}
