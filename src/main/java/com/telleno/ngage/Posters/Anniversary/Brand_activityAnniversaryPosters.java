/*
 * Shows a three-column grid of anniversary posters fetched from a remote list, with the chosen
 * poster previewed in a square container above two switchable footers that are both filled from
 * the same stored profile. Tapping the outer area opens the gallery, the pick is sent to a square
 * crop, and the cropped photo is sized, positioned and rotated over the preview according to the
 * adapter's selected poster index. The share button passes the whole container to storage for
 * sharing. The poster list arrives asynchronously through Volley, is cached in the session as a
 * JSON array string, and is copied into the adapter's backing list.
 */
package com.telleno.ngage.Posters.Anniversary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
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
import com.telleno.ngage.Util.BrandSMS;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Brand_activityAnniversaryPosters extends AppCompatActivity {

    private static final String API_URL = "https://posters.example/media/anniversary-posters/index.php";
    ImageView back;
    SimpleDraweeView clickable_upload1;
    View clickable;
    private RecyclerView recyclerView;
    private BirthdayPostersAdapter adapter;
    private List<Posters> postersList;
    private SimpleDraweeView greeting_poster;
    private ImageView share;
    /**
     * Reused across fetches and cleared at the start of every callPosters run, so a refresh
     * replaces rather than appends.
     */
    private ArrayList<Posters> tempList = new ArrayList<>();
    /**
     * Holds the same URLs as tempList as plain strings, so they can be cached as a JSON array.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private KntStorage storage;
    private ConstraintLayout greeting_layout;
    private TextView name, contact, designation, whatsapp;
    private TextView name1, contact1, designation1, whatsapp1;
    private SimpleDraweeView logo, logo1;
    private ImageButton previous, next;
    private Smorix session;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_anniversary_posters);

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


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converting pixels to dp and back to pixels gives back the screen width, so the container
        // and poster become square. For example, 1080 px at density 2.625 is about 411.4 dp, which
        // maps back to about 1080 px.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpWidth, getResources().getDisplayMetrics());

        ViewGroup.LayoutParams layoutParams = greeting_layout.getLayoutParams();
        layoutParams.height = pixelHeight;
        greeting_layout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams posterParams = greeting_poster.getLayoutParams();
        posterParams.height = pixelHeight;
        greeting_poster.setLayoutParams(posterParams);

        logo = findViewById(R.id.footer_logo);
        name = findViewById(R.id.footer_name);
        contact = findViewById(R.id.footer_contact);
        designation = findViewById(R.id.footer_designation);
        whatsapp = findViewById(R.id.footer_whatsapp);

        // The corner radius of 20 and border width of 5 are raw pixel values, not dp, so their
        // visible size changes with screen density.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(20.0f);
        roundingParams.setBorder(getResources().getColor(R.color.bbc_material_2021), 5.0f);
        GenericDraweeHierarchy hierarchy = logo.getHierarchy();
        hierarchy.setRoundingParams(roundingParams);
        logo.setHierarchy(hierarchy);

        storage.connect_profile(name, designation, contact, whatsapp, logo);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter holds this postersList instance, so updateUI must change it in place instead
        // of reassigning it. The adapter also receives the preview and upload views.
        adapter = new BirthdayPostersAdapter(this, postersList, greeting_poster, clickable_upload1);
        recyclerView.setAdapter(adapter);

        logo1 = findViewById(R.id.footer_logo1);
        name1 = findViewById(R.id.footer_name1);
        contact1 = findViewById(R.id.footer_contact1);
        designation1 = findViewById(R.id.footer_designation1);
        whatsapp1 = findViewById(R.id.footer_whatsapp1);

        // The second footer gets the same profile data as the first; previous and next only swap
        // which of the two layouts is visible.
        storage.connect_profile(name1, designation1, contact1, whatsapp1, logo1);

        back.setOnClickListener(v -> session.callMainActivity(this));
        previous.setOnClickListener(v -> {
            findViewById(R.id.footer_layout2).setVisibility(View.GONE);
            findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
        });
        next.setOnClickListener(v -> {
            findViewById(R.id.footer_layout).setVisibility(View.GONE);
            findViewById(R.id.footer_layout2).setVisibility(View.VISIBLE);
        });

        // The arrows are hidden only while shareGreeting runs and are shown again as soon as that
        // call returns.
        share.setOnClickListener(v -> {
            previous.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            storage.shareGreeting(greeting_layout);
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        });
        callPosters();

        // Request code 100 is the one onActivityResult checks to start the crop step.
        clickable.setOnClickListener(clickable1 -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");

            startActivityForResult(intent, 100);

        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            // There are two stages: a gallery pick (100) starts a square crop, and the crop result
            // (UCrop.REQUEST_CROP) places the photo. Results that are cancelled or have other
            // codes skip both stages.
            if (requestCode == 100 && resultCode == RESULT_OK) {

                if (data == null) throw new AssertionError();
                storage.startSquareCrop("birthday_poster", Objects.requireNonNull(data.getData()));

            } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
                if (data == null) throw new AssertionError();
                final Uri resultUri = UCrop.getOutput(data);

                if (resultUri != null) {
                    // The index must be a numeric string, because Integer.parseInt below throws
                    // NumberFormatException on anything else.
                    String index = adapter.GetPosterIndex();
                    int height_wish;
                    int width_wish = getWindowWidth();
                    try {
                        height_wish = greeting_poster.getLayoutParams().height - 170;
                    } catch (Exception e) {
                        height_wish = greeting_poster.getLayoutParams().height - 100;
                    }
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width_wish, height_wish);

                    int height, width;

                    // Fit the uploaded photo into the frame of the selected poster; posters without a frame stop here
                    switch (Integer.parseInt(index)) {
                        case 01:
                            return;
                        case 02:
                            width = getWindowWidth();
                            height = getWindowWidth() - 110;
                            SetParams(params, width, height, true, true, true, true, 0, 0, 0, 0, 120);
                            break;
                        // On a 1080 px wide window this gives 630 by 650 px, anchored to the
                        // start, end and bottom, with a start margin of -50 dp and a bottom margin
                        // of 180 dp. TopToTop is false, so the top margin argument is ignored.
                        case 03:
                            width = getWindowWidth() - 450;
                            height = getWindowWidth() - 430;
                            SetParams(params, width, height, false, true, true, true, 0, 0, -50, 0, 180);
                            break;
                        case 04:
                            return;
                        case 05:
                            width = getWindowWidth() - 420;
                            height = getWindowWidth() - 250;
                            // This is the only case that tilts the photo, by 3 degrees. It also
                            // has no start anchor, so the end margin of 38 dp and the top margin
                            // of -50 dp set its position.
                            SetParams(params, width, height, true, false, true, true, 3, -50, 0, 38, 0);
                            break;
                        case 06:
                            return;
                        case 07:
                            return;
                        case 8:
                            return;
                        case 9:
                            return;
                        case 10:
                            width = getWindowWidth() - 200;
                            height = getWindowWidth() - 100;
                            SetParams(params, width, height, true, false, true, true, 0, -100, 0, 0, 0);
                            break;

                    }
                    // The cropped URI is shown in the upload overlay before the bitmap is decoded,
                    // so the preview still updates if decoding fails.
                    BrandSMS.loadImage(clickable_upload1, resultUri);
                    // Try-with-resources closes the stream even when decoding throws. The bitmap
                    // is decoded at full size with no sampling, and BitmapFactory returns null for
                    // data it cannot decode.
                    try (InputStream inputStream = getContentResolver().openInputStream(resultUri)) {
                        if (inputStream != null) {
                            Bitmap resizedBitmap = BitmapFactory.decodeStream(inputStream);
                            storage.encodeImage(resizedBitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                    }
                    // This flag is only set after a crop returns a non-null URI for a poster index
                    // that did not return early.
                    session.save("prefix", "initialized");
                }

            }
            // Every result reaches the superclass, including the ones handled above, so fragments
            // and other listeners still receive them.
            super.onActivityResult(requestCode, resultCode, data);

        }

    /**
     * Takes margins in dp and the rotation in degrees. Each true flag anchors that edge to the
     * parent and applies its margin, and a margin whose edge flag is false is dropped. The upload
     * view gets a newly built LayoutParams, replacing any anchors set earlier.
     */
    public void SetParams(ConstraintLayout.LayoutParams params, int width, int height, boolean TopToTop, boolean StartToStart, boolean EndToEnd, boolean BottomToBottom, int rotation, int margin1, int margin2, int margin3, int margin4) {
        // The conversions truncate toward zero, for example -50 dp at density 2.625 becomes -131
        // px.
        margin1 = dpToPx(margin1);
        margin2 = dpToPx(margin2);
        margin3 = dpToPx(margin3);
        margin4 = dpToPx(margin4);

        ConstraintLayout.LayoutParams orioginal = new ConstraintLayout.LayoutParams(width, height);

        if (TopToTop) {
            orioginal.topToTop = ConstraintSet.PARENT_ID;
            orioginal.topMargin = margin1;
        }
        if (StartToStart) {
            orioginal.startToStart = ConstraintSet.PARENT_ID;
            orioginal.setMarginStart(margin2);
        }
        if (EndToEnd) {
            orioginal.endToEnd = ConstraintSet.PARENT_ID;
            orioginal.setMarginEnd(margin3);
        }
        if (BottomToBottom) {
            orioginal.bottomToBottom = ConstraintSet.PARENT_ID;
            orioginal.bottomMargin = margin4;
        }
        clickable_upload1.setLayoutParams(orioginal);
        clickable_upload1.setRotation(rotation);
        // setLayoutParams already asks for a layout pass; this call makes the new size and
        // rotation take effect on the next pass.
        clickable_upload1.requestLayout();

    }

    /**
     * On API 30 and above this uses the current window bounds; older versions use the default
     * display's widthPixels. Pixel offsets in the switch above are subtracted from this value, so
     * a narrow window can make those widths zero or negative.
     */
    public int getWindowWidth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            return bounds.width();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }

    }

    /**
     * Uses the same API split as getWindowWidth, returning the height instead.
     */
    public int getWindowHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            return bounds.height();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }

    }

    /**
     * The cast truncates the scaled value, so 45 dp at density 2.625 gives 118 px, not 118.125.
     */
    public int dpToPx(int dp) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Builds one GET request and hands it to the shared queue. The on-screen list changes only
     * when a parseable reply contains a "posters" key; on a network error, a parse error or a
     * missing key, the current list stays as it is.
     */
    private void callPosters() {
        tempList.clear();
        imageUrls.clear();

        // Create a request to fetch the list of anniversary posters
        StringRequest request = new StringRequest(Request.Method.GET, API_URL,
                response -> {
                    Log.i("BRAND_SMS", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.has("posters")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("posters");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Every element is read as a string, so an array of objects would
                                // be stringified, not rejected.
                                String imageUrl = jsonArray.getString(i); // Extract direct image URL
                                tempList.add(new Posters(imageUrl));
                                imageUrls.add(imageUrl);
                                Log.i("MERA_BRAND_SMS", imageUrl);
                            }

                            // Cache the data
                            session.save("cached_posters", new JSONArray(imageUrls).toString());

                            // Update the UI with the fetched data
                            updateUI(tempList);
                        }
                    } catch (JSONException e) {
                        Log.e("BRAND_SMS", "JSON Parsing Error: ", e);
                    }
                },
                error -> Log.e("BRAND_SMS", "Network Error: " + (error.getMessage() != null ? error.getMessage() : "Unknown Error")));

        // Set the retry policy and add the request to Volley's request queue
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * The incoming list is copied into the adapter's list, and notifyDataSetChanged redraws every
     * cell.
     */
    private void updateUI(List<Posters> tempList) {
        postersList.clear();
        postersList.addAll(tempList);
        adapter.notifyDataSetChanged();
    }
}
