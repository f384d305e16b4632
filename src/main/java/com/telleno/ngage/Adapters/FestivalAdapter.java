/*
 * Binds festival posters to cards, loading each image with a loading animation through
 * BrandSMS.loadImage. A flag shared by all binds makes sure the first poster is pushed into
 * greeting_poster only once. Card taps then call the four-argument loadImage with 1 to replace it.
 * Rows with a null model or a null or empty poster string hide their image and loader and lose
 * their click handler.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.Models.Posters;
import com.telleno.ngage.R;
import com.telleno.ngage.Util.BrandSMS;

import java.util.List;

/**
 * Shows festival posters in cards. The first poster is loaded into greeting_poster once, and a tap
 * on a card then shows that card's poster there; later binds leave the user's choice in place.
 */
public  class FestivalAdapter extends RecyclerView.Adapter<FestivalAdapter.ViewHolder> {

    private final Context context;
    private final List<Posters> posters;
    private final SimpleDraweeView greeting_poster;
    /**
     * Set to true only after a non-empty first poster has been sent to greeting_poster.
     */
    private boolean isGreetingPosterSet = false;

    public FestivalAdapter(Context context, List<Posters> posters, SimpleDraweeView greeting_poster) {
        this.context = context;
        this.posters = posters;
        this.greeting_poster = greeting_poster;
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.festival_posters_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Posters model = posters.get(position);

        // This check runs on whichever row binds first. If the first poster's string is null or
        // empty, the flag stays false and the check repeats on every later bind.
        if (!isGreetingPosterSet && !posters.isEmpty()) {
            Posters firstPoster = posters.get(0);
            if (firstPoster.getPoster() != null && !firstPoster.getPoster().isEmpty()) {
                Log.i("BRAND_SMS(GREETING)", "Loading first poster into greeting_poster: " + firstPoster.getPoster());
                // No animation view is passed for the greeting view, so only the image is loaded
                // there.
                BrandSMS.loadImage(greeting_poster, null, firstPoster.getPoster(), context);
                isGreetingPosterSet = true;
            }
        }

        if (model != null && model.getPoster() != null && !model.getPoster().isEmpty()) {
            Log.i("BRAND_SMS(POSTER)", "Loading poster: " + model.getPoster());
            holder.imageView.setVisibility(View.VISIBLE);
            holder.lottieAnimationView.setVisibility(View.VISIBLE);
            BrandSMS.loadImage(holder.imageView, holder.lottieAnimationView, model.getPoster(), context);

            holder.container.setOnClickListener(view -> BrandSMS.loadImage(greeting_poster, model.getPoster(), 1, context));
        } else {
            Log.e("BRAND_SMS(POSTER)", "Invalid poster URL at position: " + position);
            holder.imageView.setVisibility(View.GONE);
            holder.lottieAnimationView.setVisibility(View.GONE);
            // Clearing the listener keeps a recycled holder from loading the previous row's poster
            // on tap.
            holder.container.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return posters != null ? posters.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so stable ids give items no identity across insertions or moves.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView imageView;
        final LottieAnimationView lottieAnimationView;
        MaterialCardView container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.postersView);
            lottieAnimationView = itemView.findViewById(R.id.lottie_item_loading);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
