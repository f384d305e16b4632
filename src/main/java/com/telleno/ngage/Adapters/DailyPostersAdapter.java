/*
 * Shows daily posters as cards, loading each image with a loading animation through
 * BrandSMS.loadImage. A tap on a card loads that poster into the greeting_poster view that the
 * caller passes in. Rows whose model or poster string is null or empty have their image and loader
 * hidden and get no click handler.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.Posters.DailyPosters.DailyPosters;
import com.telleno.ngage.R;
import com.telleno.ngage.Util.BrandSMS;

import java.util.List;

public  class DailyPostersAdapter extends RecyclerView.Adapter<DailyPostersAdapter.ViewHolder> {

    private final Context context;
    private final List<DailyPosters> posters;
    private final SimpleDraweeView greeting_poster;
    private boolean isGreetingPosterSet = false;

    public DailyPostersAdapter(Context context, List<DailyPosters> posters, SimpleDraweeView greeting_poster) {
        this.context = context;
        this.posters = posters;
        this.greeting_poster = greeting_poster;
        // Stable ids are enabled, but getItemId returns the position, so an item's id is just its
        // current index in the list.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.daily_posters_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DailyPosters model = posters.get(position);

        if (!posters.isEmpty()) {
            DailyPosters firstPoster = posters.get(0);
            if (firstPoster.getPoster() != null) {
                firstPoster.getPoster().isEmpty();
            }
        }

        // Null models and null or empty poster strings go to the else branch. Clearing the click
        // listener there keeps a recycled holder from loading the previous row's poster.
        if (model != null && model.getPoster() != null && !model.getPoster().isEmpty()) {
            Log.i("BRAND_SMS(POSTER)", "Loading poster: " + model.getPoster());
            holder.imageView.setVisibility(View.VISIBLE);
            holder.lottieAnimationView.setVisibility(View.VISIBLE);
            BrandSMS.loadImage(holder.imageView, holder.lottieAnimationView, model.getPoster(), context);
            holder.date.setText(model.getDate());
            // The date text is filled in, but the view is hidden, so dates never appear on these
            // cards.
            holder.date.setVisibility(View.GONE);

            holder.container.setOnClickListener(view -> {
                // Uses the four-argument loadImage overload, passing 1, to put the tapped poster
                // into the greeting view.
                BrandSMS.loadImage(greeting_poster, model.getPoster(), 1, context);
            });
        } else {
            Log.e("BRAND_SMS(POSTER)", "Invalid poster URL at position: " + position);
            holder.imageView.setVisibility(View.GONE);
            holder.lottieAnimationView.setVisibility(View.GONE);
            holder.container.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of failing.
        return posters != null ? posters.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView imageView;
        final LottieAnimationView lottieAnimationView;
        TextView date;
        MaterialCardView container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.postersView);
            lottieAnimationView = itemView.findViewById(R.id.lottie_item_loading);
            imageView = itemView.findViewById(R.id.imageView);
            date = itemView.findViewById(R.id.date);
        }
    }
}
