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
 * Shows poster thumbnails and mirrors the chosen one into greeting_poster. GetPosterIndex reports
 * the choice as a 1-based position string.
 */
public class PostersAdapter extends RecyclerView.Adapter<PostersAdapter.ViewHolder> {

    private final Context context;
    private final List<Posters> posters;
    private final SimpleDraweeView greeting_poster;
    private boolean isGreetingPosterSet = false;  // Flag to track if greeting_poster is set
    private String itemPosition = null;

    public PostersAdapter(Context c, List<Posters> posters, SimpleDraweeView greeting_poster) {
        this.context = c;
        this.posters = posters;
        this.greeting_poster = greeting_poster;
        // Ids are simply positions (see getItemId), so they only stay stable while the list order
        // does not change.
        setHasStableIds(true);  // Enables stable IDs
        // A refilled list, such as another plan's posters, shows its own first poster again.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                isGreetingPosterSet = false;
            }
        });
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
        final int pos = position;  // Capture the position for the click listener

        // Check if the first poster should be loaded for the greeting poster (if any posters exist)
        if (!posters.isEmpty() && !isGreetingPosterSet) {
            Posters firstPoster = posters.get(0);  // Get the first poster
            // A null or empty first poster leaves the greeting image and index unchanged.
            if (firstPoster.getPoster() != null && !firstPoster.getPoster().isEmpty()) {
                itemPosition = "1";
                Log.i("BRAND_SMS(GREETING)", "Loading first poster into greeting_poster: " + firstPoster.getPoster());
                // This row's loader view is used even though the image loaded is the first poster.
                BrandSMS.loadImage(greeting_poster, holder.lottieAnimationView, firstPoster.getPoster(), context);
                isGreetingPosterSet = true;
            }
        }

        if (postersModel != null && postersModel.getPoster() != null && !postersModel.getPoster().isEmpty()) {
            Log.i("BRAND_SMS(POSTER)", "Loading poster: " + postersModel.getPoster());
            holder.imageView.setVisibility(View.VISIBLE);
            holder.lottieAnimationView.setVisibility(View.VISIBLE);
            BrandSMS.loadImage(holder.imageView, holder.lottieAnimationView, postersModel.getPoster(), context);

            // Handle item click to update the greeting poster
            holder.container.setOnClickListener(view -> {
                // Stored 1-based: tapping the row at position 2 stores "3".
                itemPosition = (pos + 1) + "";
                BrandSMS.loadImage(greeting_poster, postersModel.getPoster(), 1, context);
            });

        } else {
            Log.e("BRAND_SMS(POSTER)", "Invalid poster URL at position: " + position);
            holder.imageView.setVisibility(View.GONE);  // Hide the view if poster is empty
            holder.lottieAnimationView.setVisibility(View.GONE);  // Hide the loader if no image
            holder.container.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return posters != null ? posters.size() : 0;  // Ensure posters is not null
    }

    @Override
    public long getItemId(int position) {
        return position;  // Return the position as the unique ID for each item
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView container;
        final SimpleDraweeView imageView;
        final LottieAnimationView lottieAnimationView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.postersView);
            lottieAnimationView = itemView.findViewById(R.id.lottie_item_loading);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Returns null until a bind with a valid first poster or a tap has set it. Otherwise it
     * returns a 1-based position as text.
     */
    public String GetPosterIndex() {
        return itemPosition;
    }
}
