/*
 * Shows the signed-in client's dealer (name, email, contact number and logo), fetched by one POST
 * request when the screen is created. The title text comes from the launching intent's "data"
 * string extra, and the underlined customer name comes from the Smorix session key "client_name".
 * The response handler fills the views, hides the progress bar and reveals the details layout. The
 * call button gets its listener only after a response parses, so before that, or after a network
 * or JSON failure, tapping it does nothing.
 */
package com.telleno.ngage.Profile;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Brand_activityDealerInfo extends AppCompatActivity {

    TextView
            title,name,custName,email,contact;
    ImageView brand;
    AppCompatButton upgrade, call;
    KntStorage storage;
    Smorix session;
    LinearLayout details;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_dealer_info);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        session = new Smorix(this);
        storage = new KntStorage(this);
        title = findViewById(R.id.title);
        brand = findViewById(R.id.brand_logo);
        name = findViewById(R.id.dealer_name);
        custName = findViewById(R.id.customer_name);
        email = findViewById(R.id.dealer_email);
        contact = findViewById(R.id.dealer_contact);
        upgrade = findViewById(R.id.upgrade);
        call = findViewById(R.id.call_now);
        details = findViewById(R.id.details);
        progressBar = findViewById(R.id.progress_bar);

        // The try only guards the extra lookup; when the extra is absent getStringExtra returns
        // null, which replaces this empty default.
        String serverData = "";
        try {
            serverData = getIntent().getStringExtra("data");
        } catch (Exception e) {
            e.printStackTrace();
        }

        custName.setText(session.get("client_name"));
        // OR-ing keeps the view's existing paint flags and adds the underline on top of them.
        custName.setPaintFlags(custName.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);

        title.setText(serverData);

        // Volley delivers both callbacks on the main thread, which is why the views can be updated
        // directly inside them.
        StringRequest apiDealer = new StringRequest(Request.Method.POST, storage.getDealerInfo(), response -> {
            Log.i("DEALER_INFO_SERVER", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("DEALER_INFO");
                // Each entry writes into the same views, so with several dealers only the last one
                // stays shown; with an empty array the texts keep their layout values, yet the
                // details still become visible below.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String dealer_name = obj.getString("name");
                    String dealer_email = obj.getString("email");
                    String dealer_contact = obj.getString("contact");
                    String dealer_profile = obj.getString("profile");

                    progressBar.setVisibility(View.GONE);
                    // The memory cache is skipped but the disk cache is kept, and the logo is
                    // decoded at 200x200 pixels.
                    Glide.with(this).load(dealer_profile).
                            skipMemoryCache(true).
                            diskCacheStrategy(DiskCacheStrategy.ALL).
                            priority(Priority.HIGH).
                            override(200,200).
                            into(brand);
                    brand.setVisibility(View.VISIBLE);

                    name.setText(dealer_name);
                    email.setText(dealer_email);
                    contact.setText(dealer_contact);
                }

                // The number is read from the contact view at tap time, so it dials whatever the
                // last array entry set; ACTION_VIEW with a tel: URI opens the dialer with the
                // number filled in rather than placing the call.
                call.setOnClickListener(v -> {
                    Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + contact.getText().toString()));
                    startActivity(i);
                });

                // Repeated outside the loop so the spinner also goes away when the array is empty.
                progressBar.setVisibility(View.GONE);
                details.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            // Errors are only logged, so the progress bar keeps spinning and the details stay
            // hidden; String.valueOf keeps a null message from breaking the log call.
            Log.i("DealerInfo_ERROR", String.valueOf(error.getLocalizedMessage()));
        })

        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> client = new HashMap<>();
                client.put("access_token", storage.getDealerToken());
                client.put("dealer_id", session.get("client_dealer"));
                return client;
            }
        };

        RequestQueue requestDealerQueue = Volley.newRequestQueue(Brand_activityDealerInfo.this);
        requestDealerQueue.add(apiDealer);

        upgrade.setOnClickListener(view -> {

        });
    }

}
