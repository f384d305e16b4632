/*
 * Binds a list of Posters to poster cards and mirrors a chosen poster into a separate
 * greeting_poster view that the caller owns. The first bind that finds a non-empty URL at position
 * 0 sends that URL to greeting_poster. After that, tapping a card with a valid URL sends its URL
 * there too and records the card's 1-based position as a string. getPosterIndex and GetPosterIndex
 * report that position and fall back to 1 until a card has been tapped.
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

public class BirthdayPostersAdapter extends RecyclerView.Adapter<BirthdayPostersAdapter.ViewHolder> {
    private final Context context;
    private final List<Posters> posters;
    private final SimpleDraweeView greeting_poster;
    /**
     * Caller-owned view; a card tap sets a drawable on it and copies greeting_poster's layout
     * params onto it.
     */
    private SimpleDraweeView inner_logo;
    private boolean isGreetingPosterSet = false; // Tracks whether the first poster was loaded into greeting_poster
    /**
     * 1-based index of the last tapped card, kept as text; it stays null until the first tap.
     */
    private String itemPosition = null;

    public BirthdayPostersAdapter(Context context, List<Posters> posters,SimpleDraweeView greeting_poster,SimpleDraweeView inner_logo) {
        this.context = context;
        this.posters = posters;
        this.inner_logo = inner_logo;
        this.greeting_poster = greeting_poster;
        // Stable ids here are the positions themselves (see getItemId), so an id follows the slot
        // and not the poster.
        setHasStableIds(true);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LottieAnimationView lottieAnimationView;
        final SimpleDraweeView imageView;
        MaterialCardView container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.postersView);
            lottieAnimationView = itemView.findViewById(R.id.lottie_item_loading);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.posters_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Posters postersModel = posters.get(position);

        // Check if posters list is not empty and the first item has a poster URL
        if (!posters.isEmpty() && !isGreetingPosterSet) {
            // This runs until the first poster has been loaded into greeting_poster, using the
            // bound row's loading animation.
            Posters firstPoster = posters.get(0);
            // If the first poster's URL is null or empty, the flag stays false and this check runs
            // again on every later bind.
            if (firstPoster.getPoster() != null && !firstPoster.getPoster().isEmpty()) {
                // Load first position in greeting_poster
                Log.i("BRAND_SMS(GREETING)", "Loading first poster into greeting_poster: " + firstPoster.getPoster());
                BrandSMS.loadImage(greeting_poster, holder.lottieAnimationView, firstPoster.getPoster(), context);
                // The flag is never reset, so later list changes don't reload greeting_poster
                // here; only card taps replace it afterward.
                isGreetingPosterSet = true; // Mark that greeting_poster is set
            }
        }


        // Always load the poster into imageView, handling empty/null URLs
        if (postersModel != null && postersModel.getPoster() != null && !postersModel.getPoster().isEmpty()) {
            Log.i("BRAND_SMS(POSTER)", "Loading poster: " + postersModel.getPoster());
            holder.imageView.setVisibility(View.VISIBLE);
            holder.lottieAnimationView.setVisibility(View.VISIBLE);
            BrandSMS.loadImage(holder.imageView, holder.lottieAnimationView, postersModel.getPoster(), context);

            // The lambda captures this bind's position and model; tapping the third card, for
            // example, sets itemPosition to "3" and sends that card's URL to greeting_poster.
            holder.container.setOnClickListener(v-> {
                    itemPosition = ""+ (position+1);
                    inner_logo.setActualImageResource(R.drawable.posters_main);
                    inner_logo.setLayoutParams(greeting_poster.getLayoutParams());
                    BrandSMS.loadImage(greeting_poster, postersModel.getPoster(),1, context);
            });
        } else {
            Log.e("BRAND_SMS(POSTER)", "Invalid poster URL at position: " + position);
            // A null or empty URL hides both the image and its loader, and this bind clears the click
            // listener.
            holder.container.setOnClickListener(null);
            holder.imageView.setVisibility(View.GONE);
            holder.lottieAnimationView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return posters != null ? posters.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an inserted or removed poster shifts the ids of all items after
        // it.
        return position;
    }

    /**
     * Parses itemPosition; for example, after a tap on the fifth card this returns 5, and before
     * any tap it returns 1.
     */
    public int getPosterIndex() {
        if (itemPosition == null || itemPosition.isEmpty()) {
            return 1;
        }

        try {
            return Integer.parseInt(itemPosition);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
    /**
     * Returns the same index as text, giving "1" before any tap.
     */
    public String GetPosterIndex() {
        if (itemPosition == null) {
            return "1";
        }else{
            return itemPosition;
        }
    }

}
