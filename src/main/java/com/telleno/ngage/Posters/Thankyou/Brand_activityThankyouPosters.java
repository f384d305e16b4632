/*
 * Shows a grid of thank-you posters loaded from a web endpoint, a square preview, two profile
 * footers that the arrows swap between, and an image slot that users fill with their own cropped
 * picture. onCreate sizes the preview, fills both footers through KntStorage, builds the grid
 * adapter with the preview and the upload slot, and queues callPosters. Its GET response is a
 * plain array of URL strings that goes through updateUI into postersList. onActivityResult runs in
 * two stages: an image result with request code 100 starts a square crop, and the crop result is
 * shown in the upload slot and passed to storage.encodeImage. SetParams and dpToPx place and
 * rotate that slot inside its constraint layout.
 */
package com.telleno.ngage.Posters.Thankyou;

import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class Brand_activityThankyouPosters extends AppCompatActivity {

    /**
     * Created in onCreate before the adapter, which receives this instance. updateUI refills it in
     * place.
     */
    private List<Posters> postersList;
    ImageView back;
    private Smorix session;
    private KntStorage storage;
    private ImageView share;
    private ConstraintLayout greeting_layout;
    private SimpleDraweeView greeting_poster;
    private SimpleDraweeView logo,logo1;

    private ImageButton previous,next;

    private RecyclerView recyclerView;
    private BirthdayPostersAdapter adapter;


    private TextView name,designation,contact,whatsapp;
    private TextView name1,designation1,contact1,whatsapp1;
    private static final String API_URL = "https://media-host.example/brandsms/media/thankyou-posters/index.php";
    /**
     * Reused by every callPosters call and cleared at its start, so results from one response are
     * never added to another.
     */
    private ArrayList<Posters> tempList = new ArrayList<>();
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * The outer area view. onCreate gives it an empty click listener.
     */
    View clickable;

    /**
     * The image slot that the cropped picture is loaded into and that SetParams positions and
     * rotates.
     */
    SimpleDraweeView clickable_upload1;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_thankyou_posters);

        session  = new Smorix(this);
        storage = new KntStorage(this);
        postersList = new ArrayList<>();


        back =findViewById(R.id.back);

        // ✅ Find xml resources
        greeting_poster = findViewById(R.id.greeting_poster_imageview);
        recyclerView = findViewById(R.id.postersView);
        share = findViewById(R.id.share_greeting);
        greeting_layout = findViewById(R.id.greeting_poster_container);
        previous = findViewById(R.id.slide_left);
        next = findViewById(R.id.slide_right);
        clickable = findViewById(R.id.outer_clickable);
        clickable_upload1 = findViewById(R.id.greeting_poster_upload1);

        // ✅ Get the width dynamically
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Converting px to dp and back with the same density gives about the width in pixels
        // again. For example, 1080 px at density 2.625 is about 411.43 dp, which converts back to
        // 1080 px after the int cast.
        int screenWidthPx = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        float screenWidthDp = screenWidthPx / density; // Convert px to dp

        // ✅ Convert dp to px
        int newSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                screenWidthDp,  // Width in DP
                getResources().getDisplayMetrics()
        );

        // ✅ Apply height to greeting_layout
        ViewGroup.LayoutParams layoutParams = greeting_layout.getLayoutParams();
        // The container and the poster both get this height, so the preview is as tall as the
        // screen is wide.
        layoutParams.height = newSize;

        greeting_layout.setLayoutParams(layoutParams);

        // ✅ Apply the same height to greeting_poster
        ViewGroup.LayoutParams posterParams = greeting_poster.getLayoutParams();
        posterParams.height = newSize;
        greeting_poster.setLayoutParams(posterParams);

        // ✅ Find profile views once
        logo = findViewById(R.id.footer_logo);
        name = findViewById(R.id.footer_name);
        contact = findViewById(R.id.footer_contact);
        designation = findViewById(R.id.footer_designation);
        whatsapp = findViewById(R.id.footer_whatsapp);

        // ✅ Apply rounded corners and border to logo
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(20f); // 20px corner radius
        roundingParams.setBorder(getResources().getColor(R.color.bbc_material_2021), 5f);
        GenericDraweeHierarchy hierarchy = logo.getHierarchy();
        hierarchy.setRoundingParams(roundingParams);
        logo.setHierarchy(hierarchy);

        // ✅ Load Profile Data using storage
        storage.connect_profile(name, designation, contact, whatsapp, logo);

        // ✅ Set up RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives both the preview and the upload slot.
        adapter = new BirthdayPostersAdapter(this, postersList, greeting_poster,clickable_upload1);
        recyclerView.setAdapter(adapter);

        // ✅ Profile 2 Data
        logo1 = findViewById(R.id.footer_logo1);
        name1 = findViewById(R.id.footer_name1);
        contact1 = findViewById(R.id.footer_contact1);
        designation1 = findViewById(R.id.footer_designation1);
        whatsapp1 = findViewById(R.id.footer_whatsapp1);

        storage.connect_profile(name1, designation1, contact1, whatsapp1, logo1);

        back.setOnClickListener(view -> {
            session.callMainActivity(this);
        });

        previous.setOnClickListener(view -> {
            findViewById(R.id.footer_layout2).setVisibility(View.GONE);
            findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
        });

        next.setOnClickListener(view -> {
            findViewById(R.id.footer_layout).setVisibility(View.GONE);
            findViewById(R.id.footer_layout2).setVisibility(View.VISIBLE);
        });



        share.setOnClickListener(view -> {
            previous.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            storage.shareGreeting(greeting_layout);
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        });

        // ✅ Fetch images from API
        callPosters();

        // Consume clicks on the outer area
        clickable.setOnClickListener((view)->{

        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Stage one: an image result with code 100 has its content URI sent to startSquareCrop
        // under the "birthday_poster" key. A null intent throws AssertionError, and a null URI
        // fails in requireNonNull.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) throw new AssertionError();
            storage.startSquareCrop("birthday_poster", Objects.requireNonNull(data.getData()));
        }
        else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data == null) throw new AssertionError();

            // Retrieve cropped image URI
            Uri resultImageUri = UCrop.getOutput(data);

            if (resultImageUri != null) {
                // Load the image into the SimpleDraweeView
                BrandSMS.loadImage(clickable_upload1, resultImageUri);

                try (InputStream inputStream = getContentResolver().openInputStream(resultImageUri)) {
                    if (inputStream != null) {
                        // decodeStream returns null if the data cannot be decoded, and that null
                        // would still be passed to encodeImage.
                        Bitmap imageBitmap = BitmapFactory.decodeStream(inputStream);

                        storage.encodeImage(imageBitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                }
                // Saved after the try block, so the flag is set even when opening the stream
                // failed and the error toast was shown.
                session.save("prefix","initialized");
            }
        }

        // The superclass is called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Replaces the upload slot's layout params with new ones, so earlier constraints and margins
     * are dropped unless asked for again. Width and height are used as given, while the margins
     * are converted from dp to px. For example, marginTop 16 at density 2 becomes 32 px. A margin
     * is applied only when its side's align flag is true, and rotation is in degrees.
     */
    public void SetParams(ConstraintLayout.LayoutParams params,
                          int width, int height, boolean alignTop, boolean alignStart,
                          boolean alignEnd, boolean alignBottom, int rotation,
                          int marginTop, int marginStart, int marginEnd, int marginBottom) {

        // Convert dp margins to px
        int topMarginPx = dpToPx(marginTop);
        int startMarginPx = dpToPx(marginStart);
        int endMarginPx = dpToPx(marginEnd);
        int bottomMarginPx = dpToPx(marginBottom);

        // Create new LayoutParams
        ConstraintLayout.LayoutParams newParams = new ConstraintLayout.LayoutParams(width, height);

        // Align to the top of the parent
        if (alignTop) {
            newParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            newParams.topMargin = topMarginPx;
        }

        // Align to the start of the parent
        if (alignStart) {
            newParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            newParams.setMarginStart(startMarginPx);
        }

        // Align to the end of the parent
        if (alignEnd) {
            newParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            newParams.setMarginEnd(endMarginPx);
        }

        // Align to the bottom of the parent
        if (alignBottom) {
            newParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            newParams.bottomMargin = bottomMarginPx;
        }

        // Apply the new LayoutParams
        clickable_upload1.setLayoutParams(newParams);

        // Apply rotation
        clickable_upload1.setRotation(rotation);
        // Request layout update
        clickable_upload1.requestLayout();
    }


    /**
     * Get window width safely (Handles Android 11+).
     */
    public int getWindowWidth() {
        // On API 30 and later this uses the current window bounds. Earlier versions fall back to
        // the default display's metrics, so the two paths can report different sizes on the same
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11+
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
     * Get window height safely (Handles Android 11+).
     */
    public int getWindowHeight() {
        // The same version split as getWindowWidth, but it returns the height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11+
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
     * Convert dp to px.
     */
    public int dpToPx(int dp) {
        // The int cast truncates. For example, 10 dp at density 2.625 is 26.25 px, which becomes
        // 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void callPosters(){
        tempList.clear();
        imageUrls.clear();

        // A GET, unlike the daily-poster screen. The 5000 ms timeout uses Volley's default retries
        // and backoff.
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(
                com.android.volley.Request.Method.GET,
                API_URL,
                response -> {
                    Log.i("BRAND_SMS",response);
                    try {
                        // ✅ Parse JSON Response
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.has("posters")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("posters");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each entry is read as a plain string URL. Posters keep the
                                // server's order, since this method does no sorting.
                                String imageUrl = jsonArray.getString(i);
                                tempList.add(new Posters(imageUrl));
                                imageUrls.add(imageUrl);

                                Log.i("MERA_BRAND_SMS",imageUrl);

                            }

                            // ✅ Cache image URLs in the session
                            session.save("cached_posters", new JSONArray(imageUrls).toString());

                            // ✅ Update UI
                            updateUI(tempList);
                        }
                    } catch (JSONException e) {
                        // A parse error stops the loop, and only the error is logged. The grid and
                        // the cache keep their earlier contents.
                        Log.e("BRAND_SMS", "JSON Parsing Error: ", e);
                    }
                },
                error -> {
                    // Log detailed error message
                    String errorMsg = error.getMessage() != null ? error.getMessage() : "Unknown Error";
                    Log.e("BRAND_SMS", "Network Error: " + errorMsg);
                }
        );

        // ✅ Set Retry Policy (Timeout: 5 sec, default retries and backoff)
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                5000, // Timeout duration in milliseconds
                com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // ✅ Add request to Volley queue
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Refills the adapter's list from a copy of the given contents, then redraws the whole grid.
     */
    private void updateUI(List<Posters> list){
        postersList.clear();
        postersList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
