/*
 * Lists online videos, giving each row a YouTube player view set up by
 * `YTUtil.initializeYouTubePlayer` with the item's video value. The copy button puts that value on
 * the clipboard and shows a short snackbar. The delete button asks for confirmation, then passes
 * the clicked view and video value to `KntStorage.requestVideoRemoval`. Items are never removed
 * from `postersList` here, so a deleted video stays shown until the caller reloads the list.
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

import com.google.android.material.snackbar.Snackbar;
import com.telleno.ngage.Models.PosterItems;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Util.YTUtil;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

public class OnlineVideosAdapter extends RecyclerView.Adapter<OnlineVideosAdapter.PostersHolder> {
    Context context;
    ArrayList<PosterItems> postersList;

    public OnlineVideosAdapter(Context context, ArrayList<PosterItems> posterItems) {
        this.context = context;
        this.postersList = posterItems;
    }

    @Override
    public OnlineVideosAdapter.PostersHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.template_videos_list, parent, false);
        return new OnlineVideosAdapter.PostersHolder(view);
    }

    @Override
    public void onBindViewHolder(OnlineVideosAdapter.PostersHolder holder, int i) {
        final KntStorage storage = new KntStorage(context);
        // Only the video value of `PosterItems` is used by this adapter.
        final PosterItems items = postersList.get(i);

        // Sets high drawing-cache quality on the player view before the player is initialized for
        // this row.
        holder.video.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Runs on every bind, including rebinding a recycled holder, so the player is pointed at
        // the current row's video.
        YTUtil.initializeYouTubePlayer(holder.video, items.getVideo());

        holder.copy.setOnClickListener(view -> {
            KntStorage.copyToClipboard(context, items.getVideo());
            try {
                // Any exception from the snackbar is printed, and the clipboard copy before it has
                // already happened.
                Snackbar.make(context, holder.view, "Poster link has been copied!", 100).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        holder.remove.setOnClickListener(view -> {
            AlertDialog.Builder builder_ = new AlertDialog.Builder(context);
            builder_.setTitle("Are you sure you want to delete this video?");
            // Not cancelable, so only Yes or No closes the dialog.
            builder_.setCancelable(false);
            builder_.setPositiveButton("Yes", (dialog, which) -> {
                // The clicked view is passed along with the video value to the storage removal
                // request.
                storage.requestVideoRemoval(view, items.getVideo());
                Log.i("BRAND_SMS(VIDEO_REMOVAL)", items.getVideo());
            });

            builder_.setNegativeButton("No", (dialogInterface, i2) -> dialogInterface.dismiss());
            final AlertDialog posterDialog = builder_.create();
            posterDialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return postersList.size();
    }

    public class PostersHolder extends RecyclerView.ViewHolder {
        YouTubePlayerView video;
        ImageView copy, remove;
        View view;

        public PostersHolder(View itemView) {
            super(itemView);
            video = itemView.findViewById(R.id.videoView);
            copy = itemView.findViewById(R.id.copyPath);
            remove = itemView.findViewById(R.id.deleteVideo);
            // Looks up `android.R.id.content` within the item view, and the result is used as the
            // snackbar anchor.
            view = itemView.findViewById(android.R.id.content);
        }
    }
}
