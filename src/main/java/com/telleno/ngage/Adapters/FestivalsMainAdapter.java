/*
 * Drives the horizontal festival list and, through it, the poster grid and the preview image of
 * the festivals screen. Each row shows a bundled image and a title. A tap moves the single
 * highlighted position, rebinds the old and new rows so the outline follows, and posts the title
 * to the template server. Volley runs the reply handler on the main thread, where it parses the
 * URLs into Posters, gives the grid a fresh FestivalAdapter and loads the first URL into the
 * preview. postersGrid and greeting_poster belong to the screen and are only written here, never
 * created.
 */
package com.telleno.ngage.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.Models.MySingleton;
import com.telleno.ngage.Models.Posters;
import com.telleno.ngage.R;
import com.telleno.ngage.Util.BrandSMS;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The festival strip of the festivals screen. A tap asks the template server for that festival's
 * posters, shows them in the poster grid and the first one in the large preview.
 */
public class FestivalsMainAdapter extends RecyclerView.Adapter<FestivalsMainAdapter.ViewHolder> {

    private static final String TAG = "Festivals";

    /**
     * The same URL as the festivals screen's API_URL. A form POST with "festival" = the title
     * answers {"posters":[url, ...]}.
     */
    private static final String API_URL = "https://app.example/brandsms/sms_template/index.php";

    private final Context context;
    private final List<PostersMain> festivals;
    private final RecyclerView postersGrid;
    private final SimpleDraweeView greeting_poster;
    /**
     * Position of the outlined row. It is NO_POSITION until the first tap, so at the start no row
     * is outlined.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public FestivalsMainAdapter(Context context, List<PostersMain> festivals, RecyclerView postersGrid, SimpleDraweeView greeting_poster) {
        this.context = context;
        this.festivals = festivals;
        this.postersGrid = postersGrid;
        this.greeting_poster = greeting_poster;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.festival_main_posters_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PostersMain festival = festivals.get(position);
        holder.image.setImageResource(festival.getPoster());
        holder.title.setText(festival.getTitle());
        // The chosen festival is outlined in the brand colour.
        holder.container.setStrokeColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.brand_color : android.R.color.transparent));

        holder.container.setOnClickListener(v -> {
            // The position is read from the holder at click time, since rows may have moved after
            // bind; NO_POSITION means the row is being removed or rebound, so the tap is ignored.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int previous = selectedPosition;
            selectedPosition = holder.getAdapterPosition();
            // Keeps one outlined row at a time: going from row 2 to row 5 rebinds row 2 without
            // the stroke and row 5 with it. Tapping the same row again rebinds it twice and loads
            // its posters again.
            if (previous != RecyclerView.NO_POSITION) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(selectedPosition);
            // The title comes from the festival captured at bind time, not from a lookup by the
            // current position.
            loadFestivalPosters(festival.getTitle());
        });
    }

    private void loadFestivalPosters(String title) {
        StringRequest request = new StringRequest(Request.Method.POST, API_URL,
                response -> {
                    try {
                        // A reply without a "posters" array, or one that is not JSON at all,
                        // throws JSONException; then only a log entry is made and the grid keeps
                        // what it showed before.
                        JSONArray postersArray = new JSONObject(response).getJSONArray("posters");
                        List<Posters> posters = new ArrayList<>();
                        for (int i = 0; i < postersArray.length(); i++) {
                            posters.add(new Posters(postersArray.getString(i)));
                        }

                        // The grid gets a new adapter even for an empty list, which clears the
                        // previous festival's posters before the toast appears.
                        postersGrid.setAdapter(new FestivalAdapter(context, posters, greeting_poster));
                        if (posters.isEmpty()) {
                            Toast.makeText(context, "No posters found for " + title, Toast.LENGTH_SHORT).show();
                        } else {
                            BrandSMS.loadImage(greeting_poster, posters.get(0).getPoster(), 1, context);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "JSON Parsing Error: " + e.getMessage());
                    }
                },
                error -> Log.e(TAG, "Network Error: " + (error.getMessage() != null ? error.getMessage() : "Unknown Error"))) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("festival", title);
                return params;
            }
        };

        // Each attempt times out after 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // Sent through MySingleton's request queue rather than a queue made for this call.
        MySingleton.getInstance(context).addToRequestQueue(request);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return festivals != null ? festivals.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final MaterialCardView container;
        final ImageView image;
        final TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.festival);
            image = itemView.findViewById(R.id.festivalImage);
            title = itemView.findViewById(R.id.title);
        }
    }
}
