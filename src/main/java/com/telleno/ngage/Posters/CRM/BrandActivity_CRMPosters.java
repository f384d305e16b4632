/*
 * Shows a square poster preview with two personalised footers the user can switch between, and
 * below it a three-column grid of poster thumbnails loaded from a remote endpoint. onCreate sizes
 * the preview to the screen width, fills both footers from stored profile data and attaches the
 * grid adapter before it starts the fetch. The fetch response fills tempList and imageUrls, caches
 * the URL list in the session and hands tempList to updateUI, which refills the list the adapter
 * already holds. The arrow buttons toggle which footer is visible, and the share button hides the
 * arrows around its call to shareGreeting.
 */
package com.telleno.ngage.Posters.CRM;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telleno.ngage.Adapters.BirthdayPostersAdapter;
import com.telleno.ngage.Models.MySingleton;
import com.telleno.ngage.Models.Posters;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandActivity_CRMPosters extends AppCompatActivity
{

    // Logic Paramaeters
    private ArrayList<Posters> tempList = new ArrayList<>();
    /**
     * Holds the same URLs as tempList in the same order; it is serialised as a JSON array under
     * the "cached_posters" key.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private Smorix session;
    private KntStorage storage;

    // UI
    ImageView back;
    private ImageButton previous;
    private ImageButton next;
    View clickable;
    private RecyclerView recyclerView;
    /**
     * This is the list instance given to the adapter, so updateUI changes its contents in place
     * instead of replacing it.
     */
    private List<Posters> postersList;
    private BirthdayPostersAdapter adapter;
    private ImageView share;
    private ConstraintLayout greeting_layout;
    private SimpleDraweeView greeting_poster;
    SimpleDraweeView clickable_upload1;

    // Personalisation
    private SimpleDraweeView logo;
    private TextView name;
    private TextView contact;
    private TextView designation;
    private TextView whatsapp;

    private SimpleDraweeView logo1;
    private TextView name1;
    private TextView contact1;
    private TextView designation1;
    private TextView whatsapp1;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_crmposters);

        session = new Smorix(this);
        storage = new KntStorage(this);
        postersList = new ArrayList<>();
        back = findViewById(R.id.back);
        greeting_poster = findViewById(R.id.greeting_poster_imageview);
        recyclerView = findViewById(R.id.postersView);
        share = findViewById(R.id.share_greeting);
        greeting_layout = findViewById(R.id.greeting_poster_container);
        previous = findViewById(R.id.slide_left);
        next = findViewById(R.id.slide_right);
        clickable = findViewById(R.id.outer_clickable);
        clickable_upload1 = findViewById(R.id.greeting_poster_upload1);

        // Resizing The Poster
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int pxWidth = displayMetrics.widthPixels;
        // Pixels divided by density give dp, and applyDimension multiplies by density again, so
        // pxHeight ends up about equal to pxWidth and the preview is square. For example, 1080 px
        // at density 2.75 gives 392.7 dp, which converts back to 1080 px.
        float dpWidth = pxWidth / displayMetrics.density;
        int pxHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpWidth, getResources().getDisplayMetrics()));

        // Resizing Views to match with poster Dimensions
        greeting_layout.getLayoutParams().height = pxHeight;
        // Setting the params object again makes the view lay itself out with the new height.
        // Changing the height field on its own does not do that.
        greeting_layout.setLayoutParams(greeting_layout.getLayoutParams());
        greeting_poster.getLayoutParams().height = pxHeight;
        greeting_poster.setLayoutParams(greeting_poster.getLayoutParams());

        //|-------------------------{Personalisation}-----------------------|//
        {
            logo = findViewById(R.id.footer_logo);
            name = findViewById(R.id.footer_name);
            contact = findViewById(R.id.footer_contact);
            designation = findViewById(R.id.footer_designation);
            whatsapp = findViewById(R.id.footer_whatsapp);

            // The corner radius of 20 and the border width of 5 are passed as raw pixel floats, so
            // they do not scale with screen density.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(20f);
            roundingParams.setBorder(getResources().getColor(R.color.bbc_material_2021), 5f);
            GenericDraweeHierarchy hierarchy = logo.getHierarchy();
            hierarchy.setRoundingParams(roundingParams);
            logo.setHierarchy(hierarchy);


            // Fills the first footer's views from the profile held by KntStorage.
            storage.connect_profile(name, designation, contact, whatsapp, logo);
        }
        //|=======================================================-----------------------|//

        // RecyclerView related work.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets the preview image view and the upload overlay view, so it can work on
        // them directly.
        adapter = new BirthdayPostersAdapter(this, postersList, greeting_poster, clickable_upload1);
        recyclerView.setAdapter(adapter);


        //|-------------------------{Personalisation}-----------------------|//
        {
            logo1 = findViewById(R.id.footer_logo1);
            name1 = findViewById(R.id.footer_name1);
            contact1 = findViewById(R.id.footer_contact1);
            designation1 = findViewById(R.id.footer_designation1);
            whatsapp1 = findViewById(R.id.footer_whatsapp1);
            // Makes the same call on the second footer's views, so both footers show the same
            // profile in their own layouts.
            storage.connect_profile(name1, designation1, contact1, whatsapp1, logo1);
        }
        //|=======================================================-----------------------|//

        back.setOnClickListener(v -> session.callMainActivity(BrandActivity_CRMPosters.this));

        // Previous shows footer_layout and next shows footer_layout2. Each one hides the other
        // footer, so exactly one footer is visible after either tap.
        previous.setOnClickListener(v -> {
            findViewById(R.id.footer_layout2).setVisibility(View.GONE);
            findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
        });
        next.setOnClickListener(v -> {
            findViewById(R.id.footer_layout).setVisibility(View.GONE);
            findViewById(R.id.footer_layout2).setVisibility(View.VISIBLE);
        });

        // The arrows are hidden only while shareGreeting runs and are shown again as soon as it
        // returns.
        share.setOnClickListener(v -> {
            previous.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            storage.shareGreeting(greeting_layout);
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        });

        // Runs after the adapter is attached, so updateUI always has an adapter to notify.
        callPosters();

        // Attaching even an empty listener makes the view clickable, so it takes the taps that
        // would otherwise reach views behind it.
        clickable.setOnClickListener(v -> {
        });
    }

    /**
     * Builds new params sized width by height, both in pixels and not converted. Each flag
     * attaches that side to the parent, using the matching margin converted from dp. Constraints
     * whose flag is false are dropped, because the old params are replaced and not merged. The
     * gravity value is used as a rotation in degrees. For example, with isTop and isLeft set,
     * top=10 and left=20 at density 2, the view gets a 20 px top margin and a 40 px start margin.
     */
    public void SetParams(ConstraintLayout.LayoutParams mainLayoutParams, int width, int height, boolean isTop, boolean isLeft, boolean isRight, boolean isBottom, int gravity, int top, int left, int right, int bottom)
    {
        // Convert dp values to pixels
        int topPx = dpToPx(top);
        int leftPx = dpToPx(left);
        int rightPx = dpToPx(right);
        int bottomPx = dpToPx(bottom);

        // Create new layout params for clickable_upload view
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);

        // Apply constraints and margins based on the provided booleans
        if (isTop)
        {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topMargin = topPx;
        }
        if (isLeft)
        {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.setMarginStart(leftPx);
        }
        if (isRight)
        {
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.setMarginEnd(rightPx);
        }
        if (isBottom)
        {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomMargin = bottomPx;
        }

        // Apply the new layout params and rotation to the clickable_upload view
        clickable_upload1.setLayoutParams(layoutParams);
        clickable_upload1.setRotation(gravity);
        clickable_upload1.requestLayout();
    }

    /**
     * On API 30 and above, the width comes from the current window bounds. On older versions it
     * comes from the default display metrics. Both results are in pixels.
     */
    public int getWindowWidth()
    {
        int width = 0; // width is in px

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            width = bounds.width();
        } else
        {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
        }

        return width;
    }

    /**
     * Picks its source the same way as getWindowWidth, but returns the height.
     */
    public int getWindowHeight()
    {
        int height = 0; // height is in px

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            height = bounds.height();
        } else
        {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            height = displayMetrics.heightPixels;
        }

        return height;
    }

    // Helper method to convert dp to pixels
    public int dpToPx(int dp)
    {
        // The float result is cut off, not rounded. For example, 5 dp at density 2.75 is 13.75,
        // which returns 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static final String API_URL = "https://posters.example/brandsms/media/crm-posters/index.php";

    /**
     * Sends a GET request through the shared Volley queue, with a 5-second initial timeout and
     * Volley's default retry count and backoff. The success callback parses the body as an object
     * whose "posters" key holds an array of URL strings.
     */
    private void callPosters()
    {
        // Both lists are cleared when the request is queued, before the response arrives.
        tempList.clear();
        imageUrls.clear();
        StringRequest menuRequest = new StringRequest(Request.Method.GET, API_URL, response -> {
            Log.i("BRAND_SMS", response);
            try
            {
                JSONObject jsonResponse = new JSONObject(response);
                // If the "posters" key is missing, nothing is cached and the grid keeps whatever
                // it showed before.
                if (jsonResponse.has("posters"))
                {
                    JSONArray postersArray = jsonResponse.getJSONArray("posters");
                    for (int i = 0; i < postersArray.length(); i++)
                    {
                        String imageUrl = postersArray.getString(i);
                        tempList.add(new Posters(imageUrl));
                        imageUrls.add(imageUrl);
                        Log.i("MERA_BRAND_SMS", imageUrl);
                    }
                    // The cache is written before the grid is updated and holds only the URLs from
                    // this response.
                    session.save("cached_posters", new JSONArray(imageUrls).toString());
                    updateUI(tempList);
                }
            } catch (JSONException e)
            {
                // If parsing fails part way through the array, the entries already read stay in
                // tempList. The cache is not written and the grid is not updated.
                Log.e("BRAND_SMS", "JSON Parsing Error: ", e);
            }
        }, error -> {
            // Network failures are only logged, so on the first load the grid stays empty.
            Log.e("BRAND_SMS", "Network Error: " + (error.getMessage() != null ? error.getMessage() : "Unknown Error"));
        });

        // Set retry policy
        menuRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000, // 5 seconds timeout
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // Add request to queue
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(menuRequest);
    }

    private void updateUI(List<Posters> tempList1)
    {
        // Clearing the list and adding the new items keeps the same list object the adapter holds.
        // notifyDataSetChanged then rebinds every cell.
        postersList.clear();
        postersList.addAll(tempList1);
        adapter.notifyDataSetChanged();
    }

}
