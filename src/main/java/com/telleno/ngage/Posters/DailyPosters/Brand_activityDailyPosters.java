/*
 * Shows a grid of daily posters loaded from a web endpoint, a large preview poster, and two
 * profile footers that the arrow buttons swap between. onCreate wires the views, sizes the
 * preview, fills both footers through KntStorage and queues callPosters. Each Volley response
 * fills tempList, stores the URLs in the session and hands the list to updateUI, which refills
 * postersList, the list the grid adapter was built with. The date label gets its click listener
 * only after a response that holds "posters". Picking a date from its popup runs
 * callDateWisePosters, which fetches the same endpoint again and keeps only the matching entries.
 */
package com.telleno.ngage.Posters.DailyPosters;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telleno.ngage.Adapters.DailyPostersAdapter;
import com.telleno.ngage.Models.MySingleton;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.Util.BrandSMS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Brand_activityDailyPosters extends AppCompatActivity {

    private static final String TAG = "Daily-Posters";
    public static final String API_URL = "https://media-host.example/brandsms/media/daily-posters/index.php";

    private Smorix session;
    private KntStorage storage;
    /**
     * Built once and handed to DailyPostersAdapter in onCreate, so updateUI refills this same
     * instance instead of replacing it.
     */
    private List<DailyPosters> postersList = new ArrayList<>();
    /**
     * A HashSet, so each upload date appears once in the dropdown however many posters share it.
     * Only callPosters clears and fills it, so it keeps every date while a date filter is active.
     */
    private Set<String> uniqueDatesList = new HashSet<>();
    /**
     * Both fetch methods reuse this list. It is cleared before the request is queued, and
     * callDateWisePosters clears it again when its response arrives.
     */
    private ArrayList<DailyPosters> tempList = new ArrayList<>();
    /**
     * Holds the URLs in response order, not in the sorted order of tempList, and is what gets
     * written to the "cached_posters" session key.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private ImageView share;
    private ConstraintLayout greeting_layout;
    private SimpleDraweeView greeting_poster,logo,logo1;
    private ImageButton previous,next;
    private ImageView back;
    private RecyclerView recyclerView;
    private DailyPostersAdapter adapter;
    private TextView name,designation,contact,whatsapp;
    private TextView name1,designation1,contact1,whatsapp1;
    private TextView selectDateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_daily_posters);

        session = new Smorix(this);
        storage  = new KntStorage(this);


        back = findViewById(R.id.back);
        greeting_poster = findViewById(R.id.greeting_poster_imageview);
        recyclerView = findViewById(R.id.postersView);
        share = findViewById(R.id.share_greeting);
        greeting_layout = findViewById(R.id.greeting_poster_container);
        previous = findViewById(R.id.slide_left);
        next = findViewById(R.id.slide_right);
        selectDateView = findViewById(R.id.selectDateView);


        back.setOnClickListener(view -> {
            session.callMainActivity(this);
        });

        // Must run after greeting_poster and greeting_layout are looked up, because it reads and
        // changes their layout params.
        adjustPosterHeight();

        logo = findViewById(R.id.footer_logo);
        name = findViewById(R.id.footer_name);
        contact = findViewById(R.id.footer_contact);
        designation = findViewById(R.id.footer_designation);
        whatsapp = findViewById(R.id.footer_whatsapp);

        // Only the first footer's logo gets the rounded border; logo1 is left as the layout
        // defines it.
        styleLogo(logo);

        // ✅ Load Profile Data using storage
        storage.connect_profile(name, designation, contact, whatsapp, logo);





        // ✅ Set up RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // greeting_poster is passed in alongside the list, so the adapter can reach the preview
        // view.
        adapter = new DailyPostersAdapter(this,postersList,greeting_poster);
        recyclerView.setAdapter(adapter);


        // profile 2

        logo1 = findViewById(R.id.footer_logo1);
        name1 = findViewById(R.id.footer_name1);
        contact1 = findViewById(R.id.footer_contact1);
        designation1 = findViewById(R.id.footer_designation1);


        whatsapp1 = findViewById(R.id.footer_whatsapp1);

        storage.connect_profile(name1,designation1,contact1,whatsapp1,logo1);


        // The two footers are shown one at a time: previous brings back the first footer and next
        // switches to the second.
        previous.setOnClickListener(view -> {
            findViewById(R.id.footer_layout2).setVisibility(View.GONE);
            findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
        });

        next.setOnClickListener(view->{
            findViewById(R.id.footer_layout).setVisibility(View.GONE);
            findViewById(R.id.footer_layout2).setVisibility(View.VISIBLE);
        });

        // The arrows are hidden before shareGreeting runs and shown again straight after, so that
        // call sees the container without them.
        share.setOnClickListener(view->{
            previous.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            storage.shareGreeting(greeting_layout);
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        });

        // ✅ Fetch images from API
        callPosters();

        // An intent extra, if present, is loaded into the preview. The poster grid still loads on
        // its own through callPosters.
        if(getIntent().getStringExtra("poster_data") != null) {
            BrandSMS.loadImageMain(greeting_poster,
                    getIntent().getStringExtra("poster_data"));
        }

    }

    /**
     * Sets the preview height in pixels to the display width in pixels. For example, a display
     * 1080 px wide gives a 1080 px tall poster. The outer container then wraps its content, so it
     * grows with the poster and the footers.
     */
    private void adjustPosterHeight(){

        // ✅ Get screen width using DisplayMetrics
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels; // Get screen width in pixels

        // ✅ Set height for greeting_poster
        ViewGroup.LayoutParams posterParams = greeting_poster.getLayoutParams();
        posterParams.height = screenWidth; // Set height same as width
        greeting_poster.setLayoutParams(posterParams);

        // ✅ Set greeting_layout to wrap_content
        ViewGroup.LayoutParams layoutParams = greeting_layout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // Set height to wrap_content
        greeting_layout.setLayoutParams(layoutParams);
    }

    /**
     * Rounds the logo corners with a 20 px radius and draws a 5 px border in the app colour. It
     * changes the view's existing drawee hierarchy and sets it back on the view.
     */
    private void styleLogo(SimpleDraweeView logo){
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(20f); // 20px corner radius
        roundingParams.setBorder(getResources().getColor(R.color.bbc_material_2021), 5f);
        GenericDraweeHierarchy hierarchy = logo.getHierarchy();
        hierarchy.setRoundingParams(roundingParams);
        logo.setHierarchy(hierarchy);
    }

    private void callPosters(){

        // The lists are emptied before the request is queued, so a new call never adds to an
        // earlier result.
        tempList.clear();
        imageUrls.clear();
        uniqueDatesList.clear();

        // A POST with no request body or params set here. The retry policy below gives a 5000 ms
        // timeout, with Volley's default retry count and backoff multiplier.
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(
                com.android.volley.Request.Method.POST,
                API_URL,
                response -> {
                    try {
                        // ✅ Parse JSON Response
                        JSONObject jsonObject = new JSONObject(response);

                        // With no "posters" key, nothing is updated and the grid keeps what it
                        // had.
                        if (jsonObject.has("posters")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("posters");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject posterObject = jsonArray.getJSONObject(i);
                                // getString throws if an entry lacks "url" or "upload_date". The
                                // catch below then only logs, so updateUI is never reached for
                                // that response.
                                String imageUrl = posterObject.getString("url");
                                String upload_date = posterObject.getString("upload_date");

                                tempList.add(new DailyPosters(imageUrl,upload_date));
                                imageUrls.add(imageUrl);
                                uniqueDatesList.add(upload_date);
                            }

                            // Sorts in descending order by comparing getPoster() values with
                            // compareTo, swapping p1 and p2 to reverse the natural order. If the
                            // values are "b" and "a", "b" comes first.
                            Collections.sort(tempList, (p1, p2) -> p2.getPoster().compareTo(p1.getPoster()));

                            // ✅ Cache image URLs in the session
                            session.save("cached_posters", new JSONArray(imageUrls).toString());

                            // ✅ Update UI
                            updateUI(tempList);

                            // The listener is set only here, after a successful response. It
                            // builds the sorted list again on every tap.
                            selectDateView.setOnClickListener(view -> {
                                List<String> sortedDates = new ArrayList<>(uniqueDatesList);
                                // The dates are strings, so this is reverse lexicographic order:
                                // "9" sorts before "10". Newest-first holds only if the server's
                                // date format sorts that way as text.
                                Collections.sort(sortedDates, Collections.reverseOrder());

                                showDropdownBelowTextView(selectDateView, sortedDates);
                            });

                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "JSON Parsing Error", e);
                    }
                },
                error -> Log.e(TAG, "Volley Error", error)
        );

        // ✅ Set Retry Policy
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                5000,
                com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // ✅ Add request to MySingleton queue
        MySingleton.getInstance(this).addToRequestQueue(request);

    }

    /**
     * Filters on the client, not the server. It sends the same request as callPosters and keeps
     * entries whose upload_date equals the chosen string exactly. If none match, the grid is
     * emptied and "cached_posters" becomes an empty array. uniqueDatesList is left alone, so the
     * dropdown still offers every date.
     */
    public void callDateWisePosters(String date){

        tempList.clear();
        imageUrls.clear();

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(
                com.android.volley.Request.Method.POST,
                API_URL,
                response -> {
                    try {
                        // ✅ Parse JSON Response
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.has("posters")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("posters");
                            // Clears again when the response arrives, because another request may
                            // have filled the shared lists after the first clear.
                            tempList.clear();
                            imageUrls.clear();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject posterObject = jsonArray.getJSONObject(i);
                                String imageUrl = posterObject.getString("url");
                                String upload_date = posterObject.getString("upload_date");

                                // Plain string equality, so a different format or extra whitespace
                                // in either value means no match.
                                if(upload_date.equals(date)) {
                                    tempList.add(new DailyPosters(imageUrl,upload_date));
                                    imageUrls.add(imageUrl);
                                }
                            }

                            Collections.sort(tempList, (p1, p2) -> p2.getPoster().compareTo(p1.getPoster()));

                            // ✅ Cache image URLs in the session
                            session.save("cached_posters", new JSONArray(imageUrls).toString());

                            // ✅ Update UI
                            updateUI(tempList);

                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "JSON Parsing Error", e);
                    }
                },
                error -> Log.e(TAG, "Volley Error", error)
        );

        // ✅ Set Retry Policy
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                5000,
                com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // ✅ Add request to MySingleton queue
        MySingleton.getInstance(this).addToRequestQueue(request);

    }

    /**
     * Works on a copy of the given list's contents. Callers pass tempList, so later clears of
     * tempList do not empty the grid until the next updateUI.
     */
    private void updateUI(List<DailyPosters> list){
        postersList.clear();
        postersList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens a popup list of dates under the label, as wide as the label is at that moment. The
     * popup is created as focusable and outside-touchable, so a tap outside closes it.
     */
    private void showDropdownBelowTextView(TextView textView, List<String> dateList) {
        // Inflate the dropdown layout
        View popupView = getLayoutInflater().inflate(R.layout.dialog_date_list, null);
        ListView listView = popupView.findViewById(R.id.dateListView);

        // Set up the adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_date_dropdown, R.id.dateItemText, dateList);
        listView.setAdapter(adapter);

        // Create a PopupWindow to show the dropdown
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                textView.getWidth(), // Same width as the TextView
                ViewGroup.LayoutParams.WRAP_CONTENT, // Adjust dynamically
                true
        );

        // Set popup properties
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(0f); // No shadow

        // Set the click listener for the items
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String selectedDate = dateList.get(position);
            textView.setText(selectedDate); // Update TextView with the selected date
            // Sets the label text first, then starts the filtered fetch. The grid changes only
            // when that response arrives.
            callDateWisePosters(selectedDate);
            popupWindow.dismiss(); // Close the PopupWindow
        });

        // Show the PopupWindow below the TextView
        popupWindow.showAsDropDown(textView, 0, 0);
    }

}
