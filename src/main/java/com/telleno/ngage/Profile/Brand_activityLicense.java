/*
 * Shows the client's license (name, email, mobile, expiry date and time remaining) and their
 * dealer, refreshing both from the server and caching them in the Smorix session. onCreate starts
 * synchronizeMyLicenseDetails, and while that request is in flight onStart paints whatever the
 * session already holds. The license response picks the record that matches the client, saves it
 * to the session and chains requestDealerDetails with that record's dealer id. The dealer response
 * is saved under the client_dealer_* keys and shown, and setExpiryDate recomputes the remaining
 * time from the saved "client_validity", so it may only run once that key exists. The reload
 * button reruns the whole chain.
 */
package com.telleno.ngage.Profile;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.Util.BrandSMS;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Brand_activityLicense extends AppCompatActivity {
    KntStorage server;
    ImageView back,reload;
    TextView name,email,contact,validity,expiry, dl_name,dl_contact;
    LinearLayout dataLoader;
    SimpleDraweeView dl_logo;
    Smorix session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_license);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        server = new KntStorage(this);
        session = new Smorix(this);
        name = findViewById(R.id.txt_001);
        email = findViewById(R.id.txt_002);
        contact = findViewById(R.id.txt_003);
        validity = findViewById(R.id.txt_004);
        expiry = findViewById(R.id.txt_005);

        dataLoader = findViewById(R.id.data_loader);

        dl_name = findViewById(R.id.dealer_name);
        dl_contact = findViewById(R.id.dealer_contact);
        dl_logo = findViewById(R.id.dealer_profile);

        back = findViewById(R.id.back);
        reload = findViewById(R.id.reload);

        // Rotates the icon a full turn counter-clockwise about its centre for 1000 ms; a repeat
        // count of 1 plays it twice, about 2 s in all. The sync starts at once and does not wait
        // for the animation.
        reload.setOnClickListener(view -> {
            RotateAnimation rotateAnimation = new RotateAnimation(0,-360, RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            reload.startAnimation(rotateAnimation);
            synchronizeMyLicenseDetails();
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainActivity in a new task and finishes this screen, so back does not
                // return here.
                Intent i = new Intent(Brand_activityLicense.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
        synchronizeMyLicenseDetails();
    }

    private void synchronizeMyLicenseDetails() {
        // Shows the loader and hides both content layouts until a matching record arrives; if none
        // matches or the request fails, the screen stays in this loading state.
        dataLoader.setVisibility(View.VISIBLE);
        findViewById(R.id.layout3).setVisibility(View.GONE);
        findViewById(R.id.layout4).setVisibility(View.GONE);
        StringRequest licenseRequest = new StringRequest(Request.Method.POST, server.requestSyncLicense(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("BRAND_SMS(License)", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("license_info");

                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String token = object.getString("id");
                        String clientName = object.getString("name");
                        String clientProfession = object.getString("profession");
                        String clientEmail = object.getString("email");
                        String clientBranch = object.getString("branch");
                        String clientMobile = object.getString("mobile_no");
                        String clientMode = object.getString("subscription");
                        String clientValidity = object.getString("expiry_date");
                        String clientDealer = object.getString("dealer");

                        // A record counts only when its email equals the session's "client_id" and
                        // its subscription equals the current client mode. Every matching record
                        // rewrites the views and the session and starts its own dealer request.
                        if (clientEmail.equals(session.get("client_id")) && clientMode.equals(server.getClientMode())) {
                            name.setText(clientName);
                            email.setText(clientEmail);
                            contact.setText(clientMobile);
                            validity.setText(clientValidity);

                            dataLoader.setVisibility(View.GONE);
                            findViewById(R.id.layout3).setVisibility(View.VISIBLE);
                            findViewById(R.id.layout4).setVisibility(View.VISIBLE);

                            //Saving to my session
                            session.save("client_name",clientName);
                            // The email is stored under both "client_id" and "client_email";
                            // "client_id" is the key later requests send as client_email.
                            session.save("client_id",clientEmail);
                            session.save("client_token",token);
                            session.save("client_email",clientEmail);
                            session.save("client_validity",clientValidity);
                            session.save("client_branch",clientBranch);
                            session.save("client_mobile",clientMobile);
                            session.save("client_profession",clientProfession);
                            // If "register_date" is missing, getString throws JSONException after
                            // the views and the earlier keys are already set, so the dealer
                            // request for this record is skipped.
                            session.save("client_session",object.getString("register_date"));
                            session.save("client_dealer",clientDealer);
                            // Started only after "client_validity" is saved, because the dealer
                            // callback calls setExpiryDate, which reads that key.
                            requestDealerDetails(clientDealer);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a toast is shown; the loader stays visible and the layouts stay hidden
                // until a later reload succeeds.
                Toast.makeText(Brand_activityLicense.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                // The server is asked for this client's email under the current client mode, the
                // same two values the response is filtered against above.
                Map<String, String> license = new HashMap<>();
                license.put("access_token", server.getLicenseToken());
                license.put("client_email", session.get("client_id"));
                license.put("client_type", server.getClientMode());
                return license;
            }
        };

        // A new queue is built on every sync, using the application context rather than the
        // activity.
        RequestQueue server_request = Volley.newRequestQueue(getApplicationContext());
        server_request.add(licenseRequest);
    }

    private void requestDealerDetails(String clientDealer) {
        StringRequest apiDealer = new StringRequest(Request.Method.POST, server.requestDealerInfo(), response -> {
            Log.i("BRAND_SMS(Dealer)",response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("DEALER_INFO");
                for(int i=0;i<jsonArray.length();i++)
                {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String name = obj.getString("name");
                    String contact = obj.getString("contact");
                    String profile = obj.getString("profile");
                    // Saved before display so onStart can show the dealer on a later visit without
                    // waiting for the network.
                    session.save("client_dealer_name", name);
                    session.save("client_dealer_mobile", contact);
                    session.save("client_dealer_profile", profile);
                    dl_name.setText(new StringBuilder().append("Dealer's Name : ").append(name).toString());
                    dl_contact.setText(new StringBuilder().append("Mobile No. : ").append(contact).toString());
                    // Runs once per dealer entry; it depends on "client_validity", which the
                    // caller saved before this request started.
                    setExpiryDate();
                    BrandSMS.loadImage(dl_logo, profile);
                }
            }
            catch (JSONException je)
            {
                je.printStackTrace();
            }
        }, volleyError -> {
            volleyError.printStackTrace();
        })

        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> client = new HashMap<String, String>();
                client.put("access_token",server.getLicenseToken());
                client.put("dealer_id",clientDealer);
                return client;
            }
        };

        RequestQueue apiQueue = Volley.newRequestQueue(getApplicationContext());
        apiQueue.add(apiDealer);
    }

    @Override
    protected void onStart() {
        // Each value is null when the key has never been saved, and then the matching view keeps
        // its current text.
        String txt1 = session.get("client_name");
        String txt2 = session.get("client_email");
        String txt3 = session.get("client_mobile");
        String txt4 = session.get("client_validity");

        String txt6 = session.get("client_dealer_name");
        String txt7 = session.get("client_dealer_mobile");
        String txt8 = session.get("client_dealer_profile");

        if(session.get("client_name") != null)
            name.setText(txt1);
        if(session.get("client_email") != null)
            email.setText(txt2);
        if(session.get("client_mobile") != null)
            contact.setText(txt3);
        if(session.get("client_validity") != null) {
            validity.setText(txt4);
            // Guarded by the same null check because setExpiryDate parses "client_validity" and
            // cannot run without it.
            setExpiryDate();
        }

        if(txt6 != null)
            dl_name.setText(new StringBuilder().append("Dealer's Name : ").append(txt6).toString());
        if(txt7 != null)
            dl_contact.setText(new StringBuilder().append("Mobile No. : ").append(txt7).toString());
        // Unlike the dealer-info screen, this load allows the memory cache and centre-crops the
        // logo into the view.
        if(txt8 != null)
            Glide.with(this).
                    load(txt8).diskCacheStrategy(DiskCacheStrategy.ALL).
                    skipMemoryCache(false).
                    centerCrop().into(dl_logo);

        super.onStart();
    }

    private void setExpiryDate(){
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        LocalDate date1 = LocalDate.now();
        String currentDate = date1.format(format);

        LocalDate date2 = LocalDate.parse(currentDate,format);
        // The stored validity must be in yyyy-MM-dd form; any other text makes LocalDate.parse
        // throw an unchecked DateTimeParseException, which nothing here catches.
        LocalDate date3 = LocalDate.parse(session.get("client_validity"), format);

        // The gap from today to the expiry date is split into years, months and days, and only the
        // two largest parts are shown. For example, 1 year 2 months 5 days becomes "(1 year 2
        // months left)" and 0 years 3 months 1 day becomes "(3 months 1 day left)".
        Period newPeriod = Period.between(date2, date3);
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        // The year branch drops the days: 2 years 0 months 9 days prints "(2 years left)".
        if(newPeriod.getYears()>0) {
            builder.append(newPeriod.getYears()).append(" year");
            if(newPeriod.getYears()>1)
                builder.append("s");
            if(newPeriod.getMonths()>0) {
                builder.append(" ").append(newPeriod.getMonths()).append(" month");
                if(newPeriod.getMonths()>1)
                    builder.append("s");
            }
        }else
        if(newPeriod.getMonths()>0){
            builder.append(newPeriod.getMonths()).append(" month");
            if(newPeriod.getMonths()>1)
                builder.append("s");
            if(newPeriod.getDays()>0) {
                builder.append(" ").append(newPeriod.getDays()).append(" day");
                if(newPeriod.getDays()>1)
                    builder.append("s");
            }
        }
        else{
            builder.append(newPeriod.getDays()).append(" day");
            if(newPeriod.getDays()>1)
                builder.append("s");
        }
        builder.append(" left)");
        expiry.setText(builder.toString());
    }
}
