/*
 * Lets the user pick a birthday poster from a grid loaded over the network, preview it in a square
 * frame with one of two profile footers laid over it, share it, and place a cropped photo of their
 * own inside it. onCreate sizes the frame, fills both footers, builds the three-column grid and
 * starts callPosters, whose Volley response later refills the adapter's list through updateUI.
 * Tapping the outer area starts an image pick (request 100), which leads to a crop. The crop
 * result is then sized and placed by SetParams according to the poster index the adapter reports,
 * and the photo is loaded into clickable_upload1.
 */
package com.telleno.ngage.Posters.Birthday;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class Brand_activityBirthdayPosters extends AppCompatActivity {
    /**
     * Endpoint for the single GET in callPosters; the JSON it returns is read for a "posters"
     * array whose entries become grid items.
     */
    private static final String API_URL = "https://posters.example/media/birthday-posters/index.php";
    ImageView back;
    private Smorix session;
    private KntStorage storage;
    /**
     * clickable_upload1 receives the cropped photo and is the only view SetParams moves, resizes
     * and rotates; it and greeting_poster are also handed to the adapter.
     */
    private SimpleDraweeView greeting_poster , logo, logo1, clickable_upload1;
    /**
     * Two parallel footer sets: the unsuffixed views belong to footer_layout and the "1" views to
     * footer_layout2, and both are filled from the same stored profile.
     */
    private TextView name,name1, designation,designation1, contact,contact1, whatsapp,whatsapp1;
    private RecyclerView recyclerView;
    /**
     * Scratch lists for one poster request; callPosters clears both before queueing, so a repeated
     * call does not append duplicates.
     */
    private ArrayList<Posters> tempList = new ArrayList<>();
    private ArrayList<String> imageUrls = new ArrayList<>();
    private BirthdayPostersAdapter adapter;
    /**
     * The list instance given to the adapter's constructor; updateUI refills it in place instead
     * of replacing it.
     */
    private List<Posters> postersList;
    private ConstraintLayout greeting_layout;
    private ImageButton previous, next;
    private ImageView share;
    /**
     * Outer tap target that opens the system image picker.
     */
    View clickable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_birthday_posters);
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

        int screenWidth = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        // Width converted to dp here and back to px below, so heightInPx is about the screen width
        // and the frame becomes square, e.g. 1080 px at density 2.625 gives about 411.4 dp and
        // back to about 1080 px.
        float dp = screenWidth / density;

        int heightInPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

        // Container and poster image get the same height so the poster fills the square frame.
        ViewGroup.LayoutParams params1 = greeting_layout.getLayoutParams();
        params1.height = heightInPx;
        greeting_layout.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = greeting_poster.getLayoutParams();
        params2.height = heightInPx;
        greeting_poster.setLayoutParams(params2);
        logo = findViewById(R.id.footer_logo);
        name = findViewById(R.id.footer_name);
        contact = findViewById(R.id.footer_contact);
        designation = findViewById(R.id.footer_designation);
        whatsapp = findViewById(R.id.footer_whatsapp);
        RoundingParams genericParams;
        // Logo gets corners of radius 20 and a 5-px border in the brand colour.
        genericParams = RoundingParams.fromCornersRadius(20f).setBorder(getResources().getColor(R.color.bbc_material_2021), 5.0f);
        GenericDraweeHierarchy hierarchy = logo.getHierarchy();
        hierarchy.setRoundingParams(genericParams);
        logo.setHierarchy(hierarchy);
        storage.connect_profile(name, designation, contact, whatsapp, logo);

        // Three columns; the grid starts empty and is filled when callPosters' response arrives.
        recyclerView.setLayoutManager(new GridLayoutManager(Brand_activityBirthdayPosters.this, 3));
        adapter = new BirthdayPostersAdapter(Brand_activityBirthdayPosters.this,postersList, greeting_poster,clickable_upload1);
        recyclerView.setAdapter(adapter);
        logo1 = findViewById(R.id.footer_logo1);
        name1 = findViewById(R.id.footer_name1);
        contact1 = findViewById(R.id.footer_contact1);
        designation1 = findViewById(R.id.footer_designation1);
        whatsapp1 = findViewById(R.id.footer_whatsapp1);

        storage.connect_profile(name1, designation1, contact1, whatsapp1, logo1);
        back.setOnClickListener(view -> session.callMainActivity(Brand_activityBirthdayPosters.this));

        // The arrows swap which footer is visible, so only one of the two overlays shows at a
        // time.
        previous.setOnClickListener(view -> {
            findViewById(R.id.footer_layout2).setVisibility(View.GONE);
            findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
        });

        next.setOnClickListener(view -> {
            findViewById(R.id.footer_layout).setVisibility(View.GONE);
            findViewById(R.id.footer_layout2).setVisibility(View.VISIBLE);
        });

        // Arrows are hidden only for the duration of the shareGreeting call on the frame and shown
        // again as soon as it returns.
        share.setOnClickListener(view -> {
            previous.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            storage.shareGreeting(greeting_layout);
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        });

        // Asynchronous; onCreate returns before any poster is loaded.
        callPosters();

        clickable.setOnClickListener(view -> {
            Intent pick = new Intent("android.intent.action.PICK");
            pick.setType("image/*");
            // Request code 100 routes the picked image to the first branch of onActivityResult.
            startActivityForResult(pick, 100);
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Two-step flow: a pick result starts a crop, and the crop result is then placed and
        // stored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                // The crop is started under the "birthday_poster" key; a pick with no Uri makes
                // requireNonNull throw.
                storage.startSquareCrop("birthday_poster", Objects.requireNonNull(data.getData()));
            }else{
                // A successful result with no Intent is treated as impossible and crashes the
                // activity.
                throw new AssertionError();
            }
        }
        // 69 is the request code of the UCrop result
        else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if(data != null) {
                Uri resultImage = UCrop.getOutput(data);

                if (resultImage != null) {
                    // The adapter reports the selected poster as a string; Integer.parseInt throws
                    // if it is not numeric.
                    String pos = adapter.GetPosterIndex();
                    int width ;
                    int height ;
                    // Default size, used as-is only by case 1: full window width and the frame
                    // height less 170 px.
                    width = getWindowWidth();
                    try {
                        height  = greeting_poster.getLayoutParams().height - 170;
                    } catch (Exception e) {
                        height  = greeting_poster.getLayoutParams().height - 100;
                    }
                    ViewGroup.LayoutParams params1 = new ConstraintLayout.LayoutParams(width, height);

                    // Each poster index has its own photo box, derived from the window width, plus
                    // sides, rotation and dp margins; an index with no case (10, 12 and up) leaves
                    // the previous placement unchanged but still loads the image.
                    switch (Integer.parseInt(pos)) {

                        case 1:
                            SetParams((ConstraintLayout.LayoutParams) params1, width, height, true, true, false, false, 0, 0, 0, 0, 0);
                            break;

                        case 2:
                            // Poster 2 takes no photo: returning here skips loading, encoding, the
                            // "prefix" flag and the super call below.
                            return;

                        case 3:
                            // Sizes subtract fixed pixels from the window width, e.g. on a 1080-px
                            // window case 3 gives 630 × 670 px, tilted -5°, 20 dp from the start
                            // and 120 dp from the bottom.
                            width = getWindowWidth() - 450;
                            height = getWindowWidth() - 410;
                            SetParams((ConstraintLayout.LayoutParams) params1, width, height, false, true, false, true, -5, 0, 20, 0, 120);
                            break;

                        case 4:
                            width = getWindowWidth() - 370;
                            height = getWindowWidth() - 325;

                            SetParams((ConstraintLayout.LayoutParams) params1, width, height, true, true, false, true, 0, -170, 25, 0, 0);
                            break;

                        case 5:
                            width = getWindowWidth() - 420;
                            height = getWindowWidth() - 250;
                            SetParams((ConstraintLayout.LayoutParams) params1, width, height, true, false, true, true, 3, -50, 0, 38, 0);
                            break;

                        case 6:
                            width = getWindowWidth() - 420;
                            height = getWindowWidth() - 460;
                            SetParams((ConstraintLayout.LayoutParams) params1, width, height, true, true, true, true, 3, -92, -40, 38, 0);
                            break;

                        case 7:
                            width = getWindowWidth() - 460;
                            height = getWindowWidth() - 460;
                            SetParams((ConstraintLayout.LayoutParams) params1, width, height, true, true, true, true, 6, -110, -30, 40, 0);
                            break;

                        case 8:
                            width = getWindowWidth() - 460;
                            height = getWindowWidth() - 300;
                            SetParams((ConstraintLayout.LayoutParams) params1, width, height, true, true, true, true, 0, -130, -100, 0, 0);
                            break;

                        case 9:
                            width = getWindowWidth() - 470;
                            height = getWindowWidth() - 445;
                            SetParams((ConstraintLayout.LayoutParams) params1, width, height, true, true, true, true, 0, -230, -160, 0, 0);
                            break;

                        case 11:
                            width = getWindowWidth() - 495;
                            height = getWindowWidth() - 495;
                            SetParams((ConstraintLayout.LayoutParams) params1, width, height, true, true, true, true, 0, -245, -100, 0, 0);
                            break;
                    }
                    // Loaded only after SetParams, so the image appears in the box already placed
                    // for this poster.
                    BrandSMS.loadImage(clickable_upload1, resultImage);

                    // try-with-resources closes the stream even when decoding fails; a read error
                    // only logs and shows a toast, and the flag below is still saved.
                    try (InputStream imageStream = getContentResolver().openInputStream(resultImage)) {
                        if (imageStream != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                            storage.encodeImage(bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(Brand_activityBirthdayPosters.this, "Failed to load image", Toast.LENGTH_SHORT).show();
                    }
                    // Set after every placed photo, whether or not encoding succeeded.
                    session.save("prefix", "initialized");
                }
            }else{
                throw new AssertionError();
            }

        }
        // Reached for every request code except the case-2 return and the thrown assertions.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces clickable_upload1's layout with a fresh width × height box; only sides whose flag
     * is true are constrained to the parent, so a margin for an unflagged side is ignored, e.g.
     * case 3's top margin. The params argument is not read; the new params are built from width
     * and height alone.
     */
    public void SetParams(ConstraintLayout.LayoutParams params, int width, int height,
                          boolean alignTop, boolean alignStart, boolean alignEnd,
                          boolean alignBottom, int rotation, int topMarginDp, int startMarginDp,
                          int endMarginDp, int bottomMarginDp) {

        // Convert dp margin values to pixels
        int topMarginPx = dpToPx(topMarginDp);
        int startMarginPx = dpToPx(startMarginDp);
        int endMarginPx = dpToPx(endMarginDp);
        int bottomMarginPx = dpToPx(bottomMarginDp);
        // Create new LayoutParams with the given size
        ConstraintLayout.LayoutParams paramsNew = new ConstraintLayout.LayoutParams(width, height);

        // Apply alignment settings dynamically
        if (alignTop) {
            // Each flagged side is tied to the parent edge with its converted margin; two opposite
            // flagged sides centre the box between them before margins.
            paramsNew.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsNew.topMargin = topMarginPx;
        }
        if (alignStart) {
            paramsNew.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsNew.setMarginStart(startMarginPx);
        }
        if (alignEnd) {
            paramsNew.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsNew.setMarginEnd(endMarginPx);
        }
        if (alignBottom) {
            paramsNew.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsNew.bottomMargin = bottomMarginPx;
        }

        // Apply the updated layout parameters to clickable_upload1
        clickable_upload1.setLayoutParams(paramsNew);
        // Rotation is in degrees about the view's pivot, which is its centre unless set elsewhere.
        clickable_upload1.setRotation(rotation);
        clickable_upload1.requestLayout();
    }

    /**
     * Pixel width of the window: from WindowMetrics bounds on API 30+, otherwise from the default
     * display's metrics.
     */
    public int getWindowWidth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            android.graphics.Rect bounds = windowMetrics.getBounds();
            return bounds.width();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
    }

    public int getWindowHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            android.graphics.Rect bounds = windowMetrics.getBounds();
            return bounds.height();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
    }

    /**
     * Multiplies by density and truncates toward zero, e.g. -170 dp at density 2.625 is -446.25,
     * giving -446 px.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    private void callPosters(){
        tempList.clear();
        imageUrls.clear();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, API_URL,
                response -> {
                    Log.i("BRAND_SMS", response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A response without "posters" changes nothing: the grid and the cached
                        // list keep their previous contents.
                        if (jsonObject.has("posters")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("posters");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getString coerces non-string entries, so each array element
                                // becomes one grid item in order.
                                String imageUrl = jsonArray.getString(i);
                                tempList.add(new Posters(imageUrl));
                                imageUrls.add(imageUrl);
                                Log.i("MERA_BRAND_SMS", imageUrl);
                            }
                            JSONArray jsonArray1 = new JSONArray(imageUrls);

                            // The URLs are also saved under "cached_posters" as a JSON array
                            // string.
                            session.save("cached_posters", jsonArray1.toString());
                            // This local name hides the field; updateUI copies its contents into
                            // the field list, so later clearing tempList does not empty the grid.
                            List<Posters> postersList = tempList;
                            updateUI(postersList);
                        }
                    } catch (JSONException e) {
                        Log.e("BRAND_SMS", "JSON Parsing Error: ", e);
                    }
                },
                error -> Log.e("BRAND_SMS", "Network Error: " + (error.getMessage() != null ? error.getMessage() : "Unknown Error")));

        // 5-second timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued through the app-wide singleton with the application context, so the request is
        // not tied to this activity's context.
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    private void updateUI(List<Posters> tempList) {
        // Clearing and refilling the same list lets notifyDataSetChanged redraw the adapter's data
        // without handing it a new list.
        postersList.clear();
        postersList.addAll(tempList);
        adapter.notifyDataSetChanged();
    }
}
