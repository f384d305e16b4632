/*
 * Shows ChatItems as message rows from one layout, each with the message, the part of the user id
 * before "@", and a response panel that appears only when the response text is non-empty. After
 * the text is set, the message and the response views are each scanned with Android's WEB_URL
 * pattern. Any view whose text contains a match gets its web URLs linkified and a link movement
 * method, so the links respond to taps.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Models.ChatItems;
import com.telleno.ngage.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.Holder> {
    private ArrayList<ChatItems> list;
    private Context context;
    private RecyclerView recyclerView;

    public ChatsAdapter(Context context, ArrayList<ChatItems> list, RecyclerView recyclerView) {
        this.context = context;
        this.list = list;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.sender_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.message.setText(list.get(position).getMessage());
        // Keeps the text before the first "@": "alice@host" gives "alice", and an id without "@"
        // is shown whole.
        String user_id = list.get(position).getUser().split("@")[0];
        holder.id_2.setText(user_id);
        if(!TextUtils.isEmpty(list.get(position).getResponse())) {
            holder.response_layout.setVisibility(View.VISIBLE);
            holder.response.setText(list.get(position).getResponse());
        }else{
            holder.response_layout.setVisibility(View.GONE);
        }



        // Create a Pattern object
        Pattern urlPattern = Patterns.WEB_URL ;

        // Create a Matcher object
        Matcher matcher1 = urlPattern.matcher(holder.message.getText());
        // The response view is scanned even while its panel is hidden.
        Matcher matcher2 = urlPattern.matcher(holder.response.getText());
        if (matcher1.find()) {
            // Text contains URLs
            holder.message.setMovementMethod(LinkMovementMethod.getInstance());
            // Setting LinkMovementMethod is what lets taps on the linkified spans open the links.
            Linkify.addLinks(holder.message, Linkify.WEB_URLS);
        }
        if (matcher2.find()) {
            // Text contains URLs
            holder.response.setMovementMethod(LinkMovementMethod.getInstance());
            Linkify.addLinks(holder.response, Linkify.WEB_URLS);
        }
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null for the adapter to work.
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        TextView message;
        TextView id_2;
        TextView response;
        ConstraintLayout response_layout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message);
            id_2 = itemView.findViewById(R.id.id);
            response = itemView.findViewById(R.id.response);
            response_layout = itemView.findViewById(R.id.response_layout);
        }
    }


}
