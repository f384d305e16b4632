/*
 * Shows a grid of congratulations posters fetched as JSON from a remote endpoint, with a square
 * poster area above it and two alternative footers filled from the same stored profile.
 * callPosters loads the poster URLs, caches them in the session, and copies them into the list the
 * grid adapter already holds. A tap on the outer clickable view starts a two-step flow: pick an
 * image, then crop it through storage.startSquareCrop. The crop result comes back under
 * UCrop.REQUEST_CROP, where the upload view is sized and placed according to the adapter's current
 * poster index before the image is loaded and encoded.
 */
package com.telleno.ngage.Posters.Congratulations;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class Brand_activityCongratulations extends AppCompatActivity {
    private ConstraintLayout greeting_layout;
    ImageView back;
    private RecyclerView recyclerView;
    private BirthdayPostersAdapter adapter;
    private List<Posters> postersList;
    private ImageView share;
    private SimpleDraweeView logo,logo1;
    private TextView name,name1;
    private TextView contact,contact1;
    private TextView designation,designation1;
    private TextView whatsapp,whatsapp1;
    /**
     * Endpoint expected to return a JSON object whose "posters" key holds an array of poster URL
     * strings.
     */
    private static final String API_URL = "https://posters.example/media/congratulations-posters/index.php";
    private KntStorage storage;
    private Smorix session;
    private SimpleDraweeView greeting_poster;
    SimpleDraweeView clickable_upload1;
    View clickable;
    /**
     * Both start at zero, are reset to the window width in onCreate, and are overwritten again for
     * each crop result.
     */
    int width=0,height=0;
    private ImageButton previous,next;
    /**
     * Working buffers for callPosters, cleared at the start of every call so a repeated call does
     * not append duplicates.
     */
    private ArrayList<Posters> tempList = new ArrayList<>();
    private ArrayList<String> imageUrls = new ArrayList<>();
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_congratulations);
        session = new Smorix(Brand_activityCongratulations.this);
        storage = new KntStorage(Brand_activityCongratulations.this);
        postersList = new ArrayList<>();
        back = findViewById(R.id.back);
        greeting_poster = findViewById(R.id.greeting_poster_imageview);
        recyclerView = findViewById(R.id.postersView);
        share = findViewById(R.id.share_greeting);
        greeting_layout = findViewById(R.id.greeting_poster_container);
        previous = findViewById(R.id.slide_left);
        next = findViewById(R.id.slide_right);
        clickable = (View) findViewById(R.id.outer_clickable);
        clickable_upload1 = findViewById(R.id.greeting_poster_upload1);
        // widthPixels is divided by density and converted back to pixels, so widthInPx comes out
        // at about the screen width (1080 px at density 2.75 gives 392.7 dp, then 1080 px).
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        float widthInDp = widthPixels / density;
        int widthInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                widthInDp, getResources().getDisplayMetrics());
        width = getWindowWidth();
        height = getWindowWidth();
        ViewGroup.LayoutParams layoutParams = greeting_layout.getLayoutParams();
        // The container and the poster both get a height equal to the screen width, which makes
        // the poster area square.
        layoutParams.height = widthInPx;
        greeting_layout.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = greeting_poster.getLayoutParams();
        layoutParams1.height = widthInPx;
        greeting_poster.setLayoutParams(layoutParams1);
        logo = findViewById(R.id.footer_logo);
        name = findViewById(R.id.footer_name);
        contact = findViewById(R.id.footer_contact);
        designation = findViewById(R.id.footer_designation);
        whatsapp = findViewById(R.id.footer_whatsapp);
        // The footer logo gets 20 px rounded corners and a 5 px coloured border.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(20f);
        roundingParams.setBorder(getResources().getColor(R.color.bbc_material_2021), 5.0f);
        GenericDraweeHierarchy hierarchy = logo.getHierarchy();
        hierarchy.setRoundingParams(roundingParams);
        logo.setHierarchy(hierarchy);
        // The same profile fills both footers, so previous and next only change which layout is
        // visible, not its content.
        storage.connect_profile(name,designation,contact,whatsapp,logo);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3)); // 3 columns
        // The adapter receives postersList itself, so updateUI can change that list in place and
        // then notify the adapter.
        adapter = new BirthdayPostersAdapter(this, postersList,greeting_poster,clickable_upload1);
        recyclerView.setAdapter(adapter);
        logo1 = findViewById(R.id.footer_logo1);
        name1 = findViewById(R.id.footer_name1);
        contact1 = findViewById(R.id.footer_contact1);
        designation1 = findViewById(R.id.footer_designation1);
        whatsapp1 = findViewById(R.id.footer_whatsapp1);
        storage.connect_profile(name1,designation1,contact1,whatsapp1,logo1);
        back.setOnClickListener(goBackListener ->{
            // Navigation away from this screen is delegated to the session helper.
            session.callMainActivity(Brand_activityCongratulations.this);
        });
        previous.setOnClickListener(previousClick -> {
          findViewById(R.id.footer_layout2).setVisibility(View.GONE);
          findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
        });
        next.setOnClickListener(nextClick -> {
            findViewById(R.id.footer_layout).setVisibility(View.GONE);
            findViewById(R.id.footer_layout2).setVisibility(View.VISIBLE);
        });
        share.setOnClickListener(view->{
            // The arrows are hidden only for the duration of the shareGreeting call and are
            // restored within the same click handler.
            previous.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            storage.shareGreeting(greeting_layout);
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        });
        // The poster request is sent once per onCreate; until it answers, the grid is empty.
        callPosters();
        clickable.setOnClickListener(uploadOnClick -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Request code 100 is the first step matched in onActivityResult.
            startActivityForResult(intent, 100);
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Step one: a picked image is sent on to be cropped. A null Intent throws AssertionError,
        // and requireNonNull throws if the Intent carries no Uri.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data == null) throw new AssertionError();
            storage.startSquareCrop("birthday_poster", Objects.requireNonNull(data.getData()));

        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data == null) throw new AssertionError();
            Uri resultImage = UCrop.getOutput(data);
            if (resultImage != null) {
                adapter.GetPosterIndex();
                // Sizes below are derived from the full window width
                width = getWindowWidth();
                height = getWindowWidth();
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
                // The index picks a hand-tuned size, margin and rotation for the upload view; an
                // index outside 1 to 6 leaves its current layout untouched.
                int index = adapter.getPosterIndex();
                switch (index) {
                    // Height is derived from the already reduced width: for a 1080 px window,
                    // width becomes 595 and height becomes max(110, 260) = 260.
                    case 1:width = Math.max(width - 485, 200);
                        height = Math.max(width - 485, 260);
                        // Argument order is size, then which sides are tied to the parent (top,
                        // start, end, bottom), then rotation in degrees, then the top, start, end
                        // and bottom margins in dp.
                        SetParams(params,width,height,true,true,true,true,0,-100,10,0,0);
                        break;
                    case 2:width = Math.max(width - 485, 200);
                        height = Math.max(width - 485, 260);
                        SetParams(params,width,height,true,true,true,true,0,-100,10,0,0);
                        break;
                    // Cases 3 to 6 bound only the height, at 1 px (0 would be ConstraintLayout's
                    // MATCH_CONSTRAINT). For a 1080 px window, case 3 gives width 630 and height
                    // 220, and case 6 gives width 660 and height 200.
                    case 3:width -= 450;
                        height = Math.max(width - 410, 1);
                        SetParams(params,width,height,false,true,false,true,-5,0,20,0,120);
                        break;
                    case 4:width -= 370;
                        height = Math.max(width - 325, 1);
                        SetParams(params,width,height,true,true,false,true,0,-170,25,0,0);
                        break;
                    case 5:width -= 420;
                        height = Math.max(width - 250, 1);
                        SetParams(params,width,height,true,false,true,true,3,-50,0,38,0);
                        break;
                    case 6:width -= 420;
                        height = Math.max(width - 460, 1);
                        SetParams(params,width,height,true,true,true,true,3,-92,-40,38,0);
                        break;
                    default:
                        break;
                }
                // The view is positioned before the image is loaded into it.
                BrandSMS.loadImage(clickable_upload1, resultImage);
                // try-with-resources closes the stream; a read failure shows a toast but still
                // falls through to the session save below.
                try (InputStream inputStream = getContentResolver().openInputStream(resultImage)) {
                    if (inputStream != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        storage.encodeImage(bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                }
                // The "prefix" flag is written whenever the crop produced a Uri, whether or not
                // the bitmap was read.
                session.save("prefix", "initialized");
            }
        }
        // Every request code reaches the superclass, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Replaces the upload view's layout params with a fresh w by h set; each true flag ties that
     * side to the parent with its margin, while the margin of a false side is converted but never
     * applied.
     */
    public void SetParams(ConstraintLayout.LayoutParams params,int w,int h,boolean topT,boolean startT,boolean endT,boolean bottomT, int r,int top,int start,int end,int bottom) {
        int topMarginPx = dpToPx(top);
        int startMarginPx = dpToPx(start);
        int endMarginPx = dpToPx(end);
        int bottomMarginPx = dpToPx(bottom);
        params = new ConstraintLayout.LayoutParams(w, h);
        if(topT) {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topMargin = topMarginPx;
        }
        if(startT) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            // Start and end margins follow layout direction, so in right-to-left locales they
            // apply on the opposite physical sides.
            params.setMarginStart(startMarginPx);
        }
        if(endT) {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.setMarginEnd(endMarginPx);
        }
        if(bottomT) {
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomMargin = bottomMarginPx;
        }
        clickable_upload1.setLayoutParams(params);
        // The int is widened to float degrees; 0 clears any rotation left over from an earlier
        // crop.
        clickable_upload1.setRotation(r);
        clickable_upload1.requestLayout();
    }
    
    /**
     * On API 30 and later this is the current window's bounds; older versions read the default
     * display's metrics instead.
     */
    public int getWindowWidth() {
        int width;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            width = bounds.width();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
        }
        return width;
    }

    /**
     * Same source split as getWindowWidth, returning the height instead.
     */
    public int getWindowHeight() {
        int height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            height = bounds.height();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            height = displayMetrics.heightPixels;
        }
        return height;
    }

    /**
     * The result is truncated toward zero and negative values pass through, so -100 dp at density
     * 2.75 gives -275 px.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Volley runs both callbacks on the main thread, so the lambdas may touch views and the
     * adapter directly.
     */
    private void callPosters(){
        tempList.clear();
        imageUrls.clear();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, API_URL,
                response -> {
                    Log.i("BRAND_SMS", response);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // A response without "posters" changes nothing on screen; malformed JSON
                        // is only logged.
                        if (jsonResponse.has("posters")) {
                            JSONArray postersArray = jsonResponse.getJSONArray("posters");
                            for (int i = 0; i < postersArray.length(); i++) {
                                String posterUrl = postersArray.getString(i);
                                tempList.add(new Posters(posterUrl));
                                imageUrls.add(posterUrl);
                                Log.i("MERA_BRAND_SMS", posterUrl);
                            }
                            // The cache is a JSON array string of the URLs and is written only
                            // after a successful parse.
                            session.save("cached_posters", new JSONArray(imageUrls).toString());
                            updateUI(tempList);
                        }
                    } catch (JSONException e) {
                        Log.e("BRAND_SMS", "JSON Parsing Error: ", e);
                    }
                },
                error -> Log.e("BRAND_SMS", "Network Error: " +
                        (error.getMessage() != null ? error.getMessage() : "Unknown Error")));

        // Each attempt times out after 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000, // timeout 5 seconds
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // The request goes through the app-wide queue held by MySingleton, keyed on the
        // application context.
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    /**
     * The parameter shadows the tempList field; the adapter's list is cleared and refilled in
     * place and then fully redrawn.
     */
    private void updateUI(List<Posters> tempList) {
        postersList.clear();
        postersList.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

}
