package com.telleno.ngage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.Adapters.OnlinePostersAdapter;
import com.telleno.ngage.Adapters.OnlineVideosAdapter;
import com.telleno.ngage.Adapters.ProductsAdapter;
import com.telleno.ngage.Models.MySingleton;
import com.telleno.ngage.Models.PermissionRequestListener;
import com.telleno.ngage.Models.PosterItems;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.Util.BrandSMS;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that lists, adds and updates posters, videos and products. Picked images go through a
 * crop step, and the crop result is routed by the `request` tag set when the picker returned.
 */
public class Brand_activityWebPosters extends AppCompatActivity implements PermissionRequestListener {

    int ONLINE_POSTER_RQ_PERMISSION = 101;
    private static final int ONLINE_PROD_RQ_CODE = 103;
    /**
     * Static, so one value is shared by every instance of this screen. It holds the item value
     * passed to requestPermission and is later sent with the update call.
     */
    private static String recent = "";
    RecyclerView postersView,videosView,productsView;
    TabLayout layout_2;
    SimpleDraweeView product,poster;
    MaterialButton uploadProduct,uploadPoster,uploadVideo;
    int PRODUCT_RQ_CODE = 200,POSTER_RQ_CODE = 102;
    ProductsAdapter productsAdapter;
    OnlinePostersAdapter postersAdapter;
    OnlineVideosAdapter videosAdapter;
    ProgressDialog dialog;
    KntStorage storage;
    /**
     * One encoded image is shared by the poster and product flows, so the most recent crop wins.
     * The upload buttons send whatever this holds when tapped.
     */
    String encodedImage;
    ArrayList<PosterItems> posterItems;
    ArrayList<PosterItems> videoItems;
    ArrayList<PosterItems> productItems;
    ImageView back;
    Smorix session;
    int posterItemPosition = 0;
    private boolean isUploadingNow = false;
    /**
     * Set when the picker result arrives and read when the crop result arrives. The tag is what
     * links the two activity results together.
     */
    private String request = "";
    /**
     * True for null, "" and whitespace-only strings such as "   ".
     */
    public static boolean isNullOrEmptyOrBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand008);
        postersView = findViewById(R.id.postersView);
        videosView = findViewById(R.id.videosView);
        productsView = findViewById(R.id.productsView);
        layout_2 = findViewById(R.id.tab_layout);
        product = findViewById(R.id.product);
        uploadProduct = findViewById(R.id.uploadProductBtn);
        uploadPoster = findViewById(R.id.addPosterBtn);
        uploadVideo = findViewById(R.id.addVideoBtn);
        back = findViewById(R.id.back);
        dialog = new ProgressDialog(this);
        storage = new KntStorage(this);
        session = new Smorix(this);
        layout_2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches on the exact tab label. Any other label leaves the current panel
                // visible.
                switch(tab.getText().toString()){
                    case "Posters":
                        findViewById(R.id.products_tab).setVisibility(View.GONE);
                        findViewById(R.id.posters_tab).setVisibility(View.VISIBLE);
                        break;
                    case "My Products":
                        findViewById(R.id.posters_tab).setVisibility(View.GONE);
                        findViewById(R.id.products_tab).setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        uploadVideo.setOnClickListener(view1 -> {
            AlertDialog.Builder builder_ = new AlertDialog.Builder(Brand_activityWebPosters.this);
            View view_ = LayoutInflater.from(Brand_activityWebPosters.this).inflate(R.layout.file_attachment_dialog, null);
            builder_.setView(view_);

            TextView title = view_.findViewById(R.id.title);
            TextInputEditText url = view_.findViewById(R.id.attachment_url);
            MaterialButton add = view_.findViewById(R.id.addBtn);
            MaterialButton upload = view_.findViewById(R.id.upload_image);

            title.setText("ADD YOUTUBE VIDEO URL");
            upload.setVisibility(View.GONE);
            add.setText("Add Video");

            AlertDialog dialog0 = builder_.create();

            add.setOnClickListener(v -> {
                // An empty URL just closes the dialog. Any other text is trimmed and sent.
                if (!url.getText().toString().isEmpty()) {
                    storage.requestNewVideo(view1, url.getText().toString().trim());
                } else {
                    dialog0.dismiss();
                }
            });

            dialog0.setCancelable(true);
            dialog0.show();
        });
        uploadPoster.setOnClickListener(view -> {
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Brand_activityWebPosters.this);
            final View layout1 = LayoutInflater.from(Brand_activityWebPosters.this).inflate(R.layout.posters_upload, null, false);
            builder.setView(layout1);
            // Reassigned each time the dialog opens, so the crop result loads into the dialog that
            // is currently open.
            poster = layout1.findViewById(R.id.poster);
            MaterialButton upload = layout1.findViewById(R.id.upload);
            poster.setOnClickListener(view_ -> {
                        Intent productPickerIntent = new Intent(Intent.ACTION_PICK);
                        productPickerIntent.setType("image/*");
                        startActivityForResult(productPickerIntent, POSTER_RQ_CODE);
            });

            upload.setOnClickListener(view2 -> {
                // Requires an image from an earlier pick and crop. Otherwise a snackbar is shown
                // and nothing is uploaded.
                if (!isNullOrEmptyOrBlank(encodedImage)) {
                    final android.app.AlertDialog.Builder builder_ = new android.app.AlertDialog.Builder(Brand_activityWebPosters.this);
                    builder_.setTitle("Are you sure you want to add this poster?");
                    builder_.setCancelable(false);
                    builder_.setPositiveButton("Yes", (dialog, which) -> {
                        storage.uploadNewPoster(view, encodedImage);
                    });
                    builder_.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
                    final android.app.AlertDialog dialog1 = builder_.create();
                    dialog1.show();
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "Please select an image first!", Snackbar.LENGTH_LONG)
                            .setBackgroundTint(getResources().getColor(R.color.brand_failure))
                            .setTextColor(getResources().getColor(R.color.white))
                            .show();
                }
            });
            android.app.AlertDialog dialog0 = builder.create();
            dialog0.show();
        });
        uploadProduct.setOnClickListener(view -> {
            if (!isNullOrEmptyOrBlank(encodedImage)) {
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Brand_activityWebPosters.this);
                builder.setTitle("Are you sure you want to add the product?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", (dialog, which) -> storage.uploadNewProduct(view,Brand_activityWebPosters.this.encodedImage));
                builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
                final android.app.AlertDialog dialog0 = builder.create();
                dialog0.show();
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Please select an image first!", Snackbar.LENGTH_LONG)
                        .setBackgroundTint(getResources().getColor(R.color.brand_failure))
                        .setTextColor(getResources().getColor(R.color.white))
                        .show();
            }
        });
        product.setOnClickListener(view -> {
                Intent productPickerIntent = new Intent(Intent.ACTION_PICK);
                productPickerIntent.setType("image/*");
                startActivityForResult(productPickerIntent, PRODUCT_RQ_CODE);
        });
        back.setOnClickListener(view -> {
            Smorix session = new Smorix(Brand_activityWebPosters.this);
            session.callMainActivity(Brand_activityWebPosters.this);
        });
        // This must run before the three requests. It creates the lists and adapters that the
        // response callbacks append to.
        setupRecyclerView();
        requestPosters();
        requestVideos();
        // Only the products request is guarded here. A failure while building or queuing it is
        // logged and the screen still opens.
        try{
            requestProducts();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Called back from the posters adapter. It stores the tapped position and item, then opens the
     * image picker.
     */
    @Override
    public void requestPermission(int pos, String poster) {
        this.posterItemPosition = pos;
        recent = null;
        recent = poster;
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, ONLINE_POSTER_RQ_PERMISSION);
    }

    @Override
    public void requestPermission(String poster) {
        recent = poster;
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, ONLINE_PROD_RQ_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle image selection success
        if (requestCode == ONLINE_POSTER_RQ_PERMISSION && resultCode == RESULT_OK && data != null) {
            request = "online_poster";
            // Cropping is not finished here. The crop result comes back later under
            // UCrop.REQUEST_CROP and is handled below.
            storage.startCrop("bsop_", data.getData());
        }
        if (requestCode == ONLINE_PROD_RQ_CODE && resultCode == RESULT_OK && data != null) {
            request = "update_product";
            storage.startCrop("bsop_", data.getData());
        } else if (requestCode == POSTER_RQ_CODE && resultCode == RESULT_OK && data != null) {
            request = "add_poster";
            storage.startCrop("poster_", data.getData());
        } else if (requestCode == PRODUCT_RQ_CODE && resultCode == RESULT_OK && data != null) {
            request = "add_product";
            storage.startCrop("product_", data.getData());
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            Uri resultImage = UCrop.getOutput(data);
            if (resultImage != null) {
                try {
                    // Apply circular rounding to image
                    RoundingParams roundingParams = RoundingParams.asCircle();
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                            .setRoundingParams(roundingParams)
                            .build();

                    // Set the hierarchy for the product image
                    product.setHierarchy(hierarchy);

                    // FileNotFoundException from opening the cropped file is caught before the
                    // general handler, so it gets its own message.
                    InputStream imageStream = getContentResolver().openInputStream(resultImage);
                    Bitmap img = BitmapFactory.decodeStream(imageStream);

                    // Encode the image to a string
                    encodedImage = storage.encodeImage(img);

                    // With no tag set, the image is still encoded and kept, but nothing is sent or
                    // shown.
                    if (!isNullOrEmptyOrBlank(request)) {
                        int requestType;
                        // Maps the tag to a number: "online_poster"=0, "update_product"=1,
                        // "add_poster"=2, "add_product"=3, anything else=-1.
                        switch (request) {
                            case "online_poster":
                                requestType = 0;
                                break;
                            case "update_product":
                                requestType = 1;
                                break;
                            case "add_poster":
                                requestType = 2;
                                break;
                            case "add_product":
                                requestType = 3;
                                break;
                            default:
                                requestType = -1; // Unknown
                                break;
                        }
                        switch (requestType) {
                            case 0:
                                Log.i("BRAND_SMS(ONLINE_POSTERS)", request);
                                storage.updateOnlinePoster(postersView, encodedImage, recent);
                                break;
                            case 1:
                                Log.i("BRAND_SMS(ONLINE_PRODUCT)", request);
                                storage.updateOnlineProduct(postersView, encodedImage, recent);
                                break;
                            case 2:
                                File file = new File(resultImage.getPath());
                                // This only logs whether the file exists. The image is loaded
                                // either way.
                                if (file.exists()) {
                                    Log.d("UCROP_RESULT", "Cropped file exists!");
                                } else {
                                    Log.e("UCROP_RESULT", "Cropped file DOES NOT exist!");
                                }

                                BrandSMS.loadImage(poster, resultImage);
                                break;
                            case 3:
                                Log.i("BRAND_SMS(ADD_PRODUCT)", "Product image selected and encoded");
                                BrandSMS.loadImage(product, resultImage);
                                break;
                            default:
                                Log.w("BRAND_SMS", "Unknown request type: " + request);
                                break;
                        }
                    }

                    // The bitmap is recycled only after encoding has used it. It can be null if
                    // the stream could not be decoded.
                    if (img != null && !img.isRecycled()) {
                        img.recycle();
                    }

                } catch (FileNotFoundException fnfe) {
                    fnfe.printStackTrace();
                    Toast.makeText(Brand_activityWebPosters.this, "File not found", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Brand_activityWebPosters.this, "Error reading image", Toast.LENGTH_LONG).show();
                }
            }
        }else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR && data != null) {
            Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                cropError.printStackTrace();
            }
            Toast.makeText(Brand_activityWebPosters.this, "Image crop failed", Toast.LENGTH_LONG).show();
        }
    }
    private void requestProducts() {
        // The products endpoint expects the account under "account_id". The posters and videos
        // requests send "account_uid".
        StringRequest postersRequest = new StringRequest(Request.Method.POST, storage.productsServer(), response -> {
            Log.i("BRAND_SMS(PRODUCTS)", response);
            try {
                JSONObject array = new JSONObject(response);
                // A response without this key throws. The exception is logged and the list stays
                // empty.
                JSONArray array_ = array.getJSONArray("BRANDSMS_PRODUCT");

                for (int i = 0; i < array_.length(); i++) {
                    JSONObject obj = array_.getJSONObject(i);
                    // Each product becomes an item with an empty second field. The adapter is
                    // refreshed after each item is added.
                    productItems.add(new PosterItems(obj.getString("product"),""));
                    productsAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> error.printStackTrace()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("access_token", storage.postersToken());
                params.put("account_id", session.get("client_id"));
                params.put("required_data","get_products");
                return params;
            }
        };
        postersRequest.setShouldCache(true);
        // Timeout of 1000 ms, one retry, backoff multiplier 1.0. The retry also waits 1000 ms, so
        // an error is reported after about 2 s.
        postersRequest.setRetryPolicy(new DefaultRetryPolicy(1000, 1, 1.0f));
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(postersRequest);
    }
    private void requestPosters() {
        // This request uses Volley's default retry policy and caching, unlike the products and
        // videos requests.
        StringRequest postersRequest = new StringRequest(Request.Method.POST, storage.requestPosters(), response -> {
            Log.i("BRAND_SMS(POSTERS)", response);
            try {
                JSONObject array = new JSONObject(response);
                // Posters are read from the "PROFILE" array, one "poster" string per entry.
                JSONArray array_ = array.getJSONArray("PROFILE");

                for (int i = 0; i < array_.length(); i++) {
                    JSONObject obj = array_.getJSONObject(i);
                    posterItems.add(new PosterItems(obj.getString("poster"),""));
                    postersAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> error.printStackTrace()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("access_token", storage.postersToken());
                params.put("account_uid", session.get("client_id"));
                params.put("required_data","posters");
                return params;
            }
        };
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(postersRequest);
    }
    private void requestVideos() {
        // Same endpoint as the posters request. The server tells the two apart by
        // required_data="videos".
        StringRequest postersRequest = new StringRequest(Request.Method.POST, storage.requestPosters(), response -> {
            Log.i("BRAND_SMS(VIDEOS)", response);
            try {
                JSONObject array = new JSONObject(response);
                JSONArray array_ = array.getJSONArray("PROFILE");

                for (int i = 0; i < array_.length(); i++) {
                    JSONObject obj = array_.getJSONObject(i);
                    // Videos fill the second field and leave the first empty, the reverse of
                    // posters and products.
                    videoItems.add(new PosterItems("",obj.getString("video_url")));
                    videosAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> error.printStackTrace()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("access_token", storage.postersToken());
                params.put("account_uid", session.get("client_id"));
                params.put("required_data","videos");
                return params;
            }
        };
        postersRequest.setShouldCache(true);
        postersRequest.setRetryPolicy(new DefaultRetryPolicy(1000, 1, 1.0f));
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(postersRequest);
    }

    private void setupRecyclerView() {
        // Keeps up to 20 off-screen poster views bound, so scrolling back does not rebind their
        // images.
        postersView.setItemViewCacheSize(20);
        postersView.setDrawingCacheEnabled(true);
        postersView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Posters and products use two columns. Videos use one.
        postersView.setLayoutManager(new GridLayoutManager(this, 2));
        videosView.setLayoutManager(new GridLayoutManager(this, 1));
        productsView.setLayoutManager(new GridLayoutManager(this, 2));
        posterItems = new ArrayList<>();
        videoItems = new ArrayList<>();
        productItems = new ArrayList<>();
        // posterItemPosition is passed as an int value at construction, so later changes to the
        // field do not reach the adapter.
        postersAdapter = new OnlinePostersAdapter(this, posterItems, this,posterItemPosition);
        postersView.setAdapter(postersAdapter);
        videosAdapter = new OnlineVideosAdapter(this, videoItems);
        videosView.setAdapter(videosAdapter);
        productsAdapter = new ProductsAdapter(this, productItems, this);
        productsView.setAdapter(productsAdapter);
    }
}
