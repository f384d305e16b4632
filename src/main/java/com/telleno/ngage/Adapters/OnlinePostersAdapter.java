/*
 * Lists remote poster images, loading each row's URL through `BrandSMS.loadImage`. Each row can
 * copy its URL to the clipboard and show a short snackbar. A long press logs the row position and
 * URL. Delete asks for confirmation, then hands the view and URL to
 * `KntStorage.requestPosterRemoval`. This adapter never removes items from `postersList` itself,
 * so the list changes only when the caller replaces or refreshes it.
 */
package com.telleno.ngage.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.telleno.ngage.Models.PermissionRequestListener;
import com.telleno.ngage.Models.PosterItems;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Util.BrandSMS;

import java.util.ArrayList;

public class OnlinePostersAdapter extends RecyclerView.Adapter<OnlinePostersAdapter.PostersHolder> {
    Context context;
    ArrayList<PosterItems> postersList;
    int posterItem;
    private final PermissionRequestListener listener;

    public OnlinePostersAdapter(Context context, ArrayList<PosterItems> posterItems, PermissionRequestListener listener, int posterItem) {
        this.context = context;
        this.postersList = posterItems;
        this.listener = listener;
        this.posterItem = posterItem;
    }

    @Override
    public OnlinePostersAdapter.PostersHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.template_posters_list, parent, false);
        return new OnlinePostersAdapter.PostersHolder(view);
    }

    @Override
    public void onBindViewHolder(OnlinePostersAdapter.PostersHolder holder, int i) {
        // A fresh `KntStorage` is built on each bind; the delete confirmation is what uses it.
        final KntStorage storage = new KntStorage(context);
        // Captured so the long-press log reports the position this row was bound at.
        final int pos = i;
        final PosterItems items = postersList.get(i);

        String imageUrl = items.getPoster();
        BrandSMS.loadImage(holder.poster, imageUrl);

        holder.copy.setOnClickListener(view -> {
            KntStorage.copyToClipboard(context, items.getPoster());
            try {
                // The duration of 100 is a custom length in milliseconds. Any exception from
                // building or showing the snackbar is printed, and the link is already on the
                // clipboard by then.
                Snackbar.make(context, holder.view, "Poster link has been copied!", 100).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.i("BRAND_SMS(POSTERS_UPLOAD)", (pos + " : " + items.getPoster()));
                // Returning false leaves the long press unconsumed, so other handling of the touch
                // still runs.
                return false;
            }
        });

        holder.remove.setOnClickListener(view -> {
            AlertDialog.Builder builder_ = new AlertDialog.Builder(context);
            builder_.setTitle("Are you sure you want to delete this poster?");
            // Not cancelable, so only Yes or No closes the dialog.
            builder_.setCancelable(false);
            builder_.setPositiveButton("Yes", (dialog, which) -> {
                // Only the storage request is made here; the row stays in the list until the data
                // is reloaded.
                storage.requestPosterRemoval(view, items.getPoster());
                Log.i("BRAND_SMS(POSTER_REMOVAL)", items.getPoster());
            });

            builder_.setNegativeButton("No", (dialogInterface, i2) -> dialogInterface.dismiss());
            final AlertDialog posterDialog = builder_.create();
            posterDialog.show();
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared `postersList`.
        return postersList.size();
    }

    public class PostersHolder extends RecyclerView.ViewHolder {
        MaterialCardView container;
        SimpleDraweeView  poster;
        ImageView remove, copy;
        View view;

        public PostersHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.postersCard);
            poster = itemView.findViewById(R.id.poster);
            remove = itemView.findViewById(R.id.deletePoster);
            copy = itemView.findViewById(R.id.copyPath);
            // Looks up `android.R.id.content` inside the item view, and the result is used as the
            // snackbar anchor.
            view = itemView.findViewById(android.R.id.content);
        }
    }
}
