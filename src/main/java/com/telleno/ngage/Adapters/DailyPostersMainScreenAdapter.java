/*
 * Shows a list of poster image URLs, each in a SimpleDraweeView built in code and loaded through
 * BrandSMS.loadImageMain. Tapping a poster opens Brand_activityDailyPosters with the poster's URL
 * under "poster_data". It then finishes the current screen, so the adapter's context must be an
 * Activity.
 */
package com.telleno.ngage.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telleno.ngage.Posters.DailyPosters.Brand_activityDailyPosters;
import com.telleno.ngage.Util.BrandSMS;

import java.util.List;

public class DailyPostersMainScreenAdapter extends RecyclerView.Adapter<DailyPostersMainScreenAdapter.PosterViewHolder> {
    private final Context context;
    private final List<String> imageUrls;

    public DailyPostersMainScreenAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView draweeView = new SimpleDraweeView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        draweeView.setLayoutParams(layoutParams);
        draweeView.setAdjustViewBounds(true);
        // FIT_XY stretches the image to the view's bounds on both axes, which can change its
        // aspect ratio.
        draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY); // Ensure image fills width
        return new PosterViewHolder(draweeView);
    }

    @Override
    public void onBindViewHolder(PosterViewHolder holder, int position) {
        String url = imageUrls.get(position);
        BrandSMS.loadImageMain(holder.draweeView, url);

        holder.draweeView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Brand_activityDailyPosters.class).putExtra("poster_data", url);
            context.startActivity(intent);
            ((Activity) context).finish();
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class PosterViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView draweeView;

        public PosterViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a SimpleDraweeView as the
            // item view.
            draweeView = (SimpleDraweeView) itemView;
        }
    }
}
