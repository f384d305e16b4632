/*
 * Lets a user edit a business profile, pick and crop images, and publish the profile as a mini
 * site through a backend. onCreate binds the views and sets the click handlers. Every image pick
 * returns to onActivityResult, which sends the cropped result to the profile logo, to a banner
 * upload or to the happy-customer dialog, depending on banner_pos and customer_logo_selection.
 * createWebsite posts the form with access_type init and hands over to SyncMiniProfile, which
 * posts access_type realtime, when the server answers account_found. Form values are mirrored into
 * the Smorix session, and onStart reads them back into the form. The logo is kept as bytes in
 * ProfileStore, downloaded on the single bg worker and shown through the main-thread handler.
 */
package com.telleno.ngage.Profile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.ProfileStore;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.Util.BrandSMS;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network calls go through Volley StringRequests whose POST form fields come from getParams
 * overrides. Volley calls getParams when it builds the request body, so the views and fields are
 * read then, not when the request object is created.
 */
public class Brand_activityProfile extends AppCompatActivity {

    /**
     * Shared by the change-logo button, the logo image and the three banner cards. banner_pos
     * tells them apart when the crop result comes back, and null means the logo.
     */
    private static final int IMAGE_REQUEST_CODE = 100;
    private static final int RESULT_CROP_IMAGE = 200;
    /**
     * The status value in a DG_CARD_PROFILE entry that SyncMiniProfile treats as a successful
     * update.
     */
    private static final String EXISTS = "200";
    /**
     * Static, so the encoded crop is shared by every instance of this screen and outlives activity
     * recreation in the same process. It starts as "", and the update request leaves the logo out
     * while it is still empty.
     */
    private static String encodedlogo = "";
    /**
     * Once true, crop results are shown in the happy-customer dialog's image instead of the
     * profile logo. Only the 590 request sets it; a logo or banner pick clears it.
     */
    private static boolean customer_logo_selection = false;
    ImageView settings;
    View view;
    TextInputEditText upi_mobileNo, name, email, contact, whatsapp, designation;
    MaterialButton createSiteBtn, changeLogoBtn, viewMySiteBtn;
    /**
     * customer_logo points at the image view of the most recently opened happy-customer dialog. It
     * stays null until that dialog has been opened once.
     */
    SimpleDraweeView logo, customer_logo;
    TextInputEditText address, website, facebook, youtube, instagram, twitter, linkedin, about, services,
            vision, total_happy_customers;
    /**
     * These layouts are only read for their children. The fourteen TextInputLayouts below are the
     * required-field set that createWebsite and SyncMiniProfile validate.
     */
    ConstraintLayout socialLayout, layout_2, mainLayout;
    /**
     * Key-value session that the profile fields are copied into after a sync or a save. onStart
     * reads the same keys back into the form.
     */
    Smorix session;
    ImageView back, sync;
    ProgressBar prog1, prog2, prog3;
    /**
     * Holds the banner slot "1", "2" or "3" for a pending banner pick, or null for a logo or
     * customer pick. onActivityResult and uploadBanners branch on it.
     */
    String banner_pos = null;

    MaterialCardView banner1, banner2, banner3, addHappyCustomers;
    KntStorage storage;
    TextInputLayout txt_001, txt_002, txt_003, txt_004, txt_005, txt_006, txt_007, txt_008, txt_009, txt__001,
            txt__002, txt__003, txt__004, txt__005;
    ImageView banner_img1, banner_img2, banner_img3;
    /**
     * Holds the last banner encoding. It is reset to "" once the server replies to the upload.
     */
    String banner_encoded_logo = null;
    /**
     * Holds the encoded happy-customer photo. The dialog's submit does nothing while it is "".
     */
    private String customer_encodedlogo = "";
    /**
     * Holds the last cropped logo bitmap. After a successful update, SyncMiniProfile writes it to
     * ProfileStore.
     */
    private Bitmap uploadBitmap;
    private Uri savedUri;

    /**
     * A single worker thread, so logo downloads and store writes run one at a time, in submission
     * order, and off the main thread, where Android refuses network I/O.
     */
    private final ExecutorService bg = Executors.newSingleThreadExecutor();
    /**
     * Posts work from bg back to the main thread, because only that thread may touch views and
     * show toasts.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Local byte store for the profile logo. loadImageFromDB shows whatever it holds in the given
     * view.
     */
    ProfileStore store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views and storage helpers are bound here before anything else, because every
        // listener below and onStart, which runs right after onCreate, dereferences them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        storage = new KntStorage(this);
        session = new Smorix(this);
        store = new ProfileStore(this);
        prog1 = findViewById(R.id.progress1);
        prog2 = findViewById(R.id.progress2);
        prog3 = findViewById(R.id.progress3);
        banner_img1 = findViewById(R.id.banner_img1);
        banner_img2 = findViewById(R.id.banner_img2);
        banner_img3 = findViewById(R.id.banner_img3);
        back = findViewById(R.id.back);
        layout_2 = findViewById(R.id.main);
        mainLayout = findViewById(R.id.layout3);
        settings = findViewById(R.id.profile_settings);
        socialLayout = findViewById(R.id.social_media_layout);
        changeLogoBtn = findViewById(R.id.change_logo);
        view = findViewById(android.R.id.content);
        logo = findViewById(R.id.profile_logo);
        sync = findViewById(R.id.sync_profile);
        viewMySiteBtn = findViewById(R.id.viewMySiteBtn);
        addHappyCustomers = findViewById(R.id.add_hc_view);
        upi_mobileNo = findViewById(R.id.upi_mobileNo);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email_id);
        contact = findViewById(R.id.mobile_no);
        designation = findViewById(R.id.designation);
        whatsapp = findViewById(R.id.whatsapp_no);
        address = findViewById(R.id.address);
        website = findViewById(R.id.website);
        facebook = findViewById(R.id.url_1);
        youtube = findViewById(R.id.url_2);
        instagram = findViewById(R.id.url_3);
        twitter = findViewById(R.id.url_4);
        linkedin = findViewById(R.id.url_5);
        total_happy_customers = findViewById(R.id.total_happy_customers);
        banner1 = findViewById(R.id.banner_1);
        banner2 = findViewById(R.id.banner_2);
        banner3 = findViewById(R.id.banner_3);
        txt_001 = findViewById(R.id.txt_001);
        txt_002 = findViewById(R.id.txt_002);
        txt_003 = findViewById(R.id.txt_003);
        txt_004 = findViewById(R.id.txt_004);
        txt_005 = findViewById(R.id.txt_005);
        txt_006 = findViewById(R.id.txt_006);
        txt_007 = findViewById(R.id.txt_007);
        txt_008 = findViewById(R.id.txt_008);
        txt_009 = findViewById(R.id.txt_009);
        txt__001 = findViewById(R.id.txt__001);
        txt__002 = findViewById(R.id.txt__002);
        txt__003 = findViewById(R.id.txt__003);
        txt__004 = findViewById(R.id.txt__004);
        txt__005 = findViewById(R.id.txt__005);
        // Each tap builds a new dialog and points customer_logo at that dialog's image view, so a
        // later 590 crop result loads into the dialog currently on screen.
        addHappyCustomers.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogueView = this.getLayoutInflater().inflate(R.layout.happy_customers_layout, null);
            customer_logo = dialogueView.findViewById(R.id.customer_logo);
            // Cleared on every open, so a photo cropped for an earlier entry cannot be submitted
            // with a new one.
            customer_encodedlogo = "";
            TextView title = dialogueView.findViewById(R.id.title);
            // These locals shadow the activity's name and address fields, so submit reads the
            // dialog's own inputs and leaves the profile form alone.
            TextInputEditText name = dialogueView.findViewById(R.id.name);
            TextInputEditText address = dialogueView.findViewById(R.id.address);
            TextInputEditText feedback = dialogueView.findViewById(R.id.feedback);
            MaterialButton submit = dialogueView.findViewById(R.id.submit);
            builder.setView(dialogueView);
            AlertDialog dialog = builder.create();
            customer_logo.setOnClickListener(v1 -> {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                // Request code 590 marks this pick as a customer photo. onActivityResult sets
                // customer_logo_selection and clears banner_pos for it.
                startActivityForResult(photoPickerIntent, 590);
            });
            // Tapping the title closes the dialog without sending anything.
            title.setOnClickListener(v1 -> {
                dialog.dismiss();
            });
            submit.setOnClickListener(v1 -> {
                String name_ = name.getText().toString();
                String address_ = address.getText().toString();
                String feedback_ = feedback.getText().toString();
                // Name, address, feedback and a cropped photo are all required. If any one is
                // missing, the tap does nothing and the dialog stays open without a message.
                if (!name_.isEmpty()) {
                    if (!address_.isEmpty()) {
                        if (!feedback_.isEmpty()) {
                            if (!customer_encodedlogo.isEmpty()) {
                                // The dialog is dismissed right after the request is handed to
                                // storage. Its outcome is not shown here.
                                storage.requestProfileHappyCustomer(name_, address_, feedback_, customer_encodedlogo);
                                dialog.dismiss();
                            }
                        }
                    }
                }
            });
            dialog.show();
        });
        // Builds the settings dialog in code: a label and a spinner filled from
        // R.array.client_profession. Submit sends the chosen entry through
        // storage.requestProfessionUpdate.
        settings.setOnClickListener(view -> {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(50, 40, 50, 10);

            TextView label = new TextView(this);
            label.setText("Change Profession :");
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            layout.addView(label);

            Spinner spinner = new Spinner(this);
            String[] options = getResources().getStringArray(R.array.client_profession);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options);
            spinner.setAdapter(adapter);
            layout.addView(spinner);

            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Profile Settings")
                    .setView(layout)
                    .setPositiveButton("Submit", (dialog1, which) -> {
                        String selected = spinner.getSelectedItem().toString();
                        // Two display labels are turned into server keys, for example "Insurance
                        // Advisor" becomes "insurance_advisor". Any other label is sent exactly as
                        // shown.
                        selected = switch (selected) {
                            case "Businessman" -> "businessman";
                            case "Insurance Advisor" -> "insurance_advisor";
                            default -> selected;
                        };
                        storage.requestProfessionUpdate(selected);
                        dialog1.dismiss();
                    })
                    .setNegativeButton("Cancel", null)
                    .create();
            dialog.show();
        });
        about = findViewById(R.id.about);
        services = findViewById(R.id.services);
        vision = findViewById(R.id.vision);

        // Rounding params
        RoundingParams roundingParams = RoundingParams.asCircle();
        // Adds a white ring of width 2.0 around the circular logo. The crop handler later replaces
        // this hierarchy with a plain circle that has no border.
        roundingParams.setBorder(getResources().getColor(R.color.white), 2.0f);

        // Apply rounding to the logo
        GenericDraweeHierarchy hierarchy = logo.getHierarchy();
        hierarchy.setRoundingParams(roundingParams);
        logo.setHierarchy(hierarchy);

        // Buttons
        createSiteBtn = findViewById(R.id.createMySiteBtn);

        // Get client existence from pref
        if (storage.checkExistance("profile_sync_session").equals("0")) {
            // Runs on its own when checkExistance reports "0" for profile_sync_session.
            // syncPremiumProfile still fetches nothing unless the client mode is paid_customer.
            syncPremiumProfile();
        }
        // Only paid customers get the manual sync button.
        if (storage.getClientMode().equals("paid_customer")) {
            sync.setVisibility(View.VISIBLE);
            sync.setOnClickListener(v -> {
                // The request is only queued here. Its reply arrives later on the main thread, so
                // the animation started below is already running when the reply clears it.
                syncPremiumProfile();
                // Turns the icon counter-clockwise, one full turn every 1000 ms, repeating until
                // clearAnimation is called. The error handler of the sync only shows a snackbar
                // and leaves the icon turning.
                RotateAnimation rotate = new RotateAnimation(
                        0, -360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new LinearInterpolator());
                sync.startAnimation(rotate);
            });
        }

        banner1.setOnClickListener(v -> {
            // The slot is recorded before the picker opens, because the crop result only carries
            // the image. onActivityResult reads banner_pos to send it to uploadBanners for that
            // slot.
            banner_pos = "1";
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, IMAGE_REQUEST_CODE);
        });
        banner2.setOnClickListener(v -> {
            banner_pos = "2";
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, IMAGE_REQUEST_CODE);
        });
        banner3.setOnClickListener(v -> {
            banner_pos = "3";
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, IMAGE_REQUEST_CODE);
        });

        // Back button navigation
        back.setOnClickListener(view -> {
            // Starts MainActivity in a new task and finishes this screen, so the back stack no
            // longer holds this activity.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });

        // Create Mini Site
        createSiteBtn.setOnClickListener(view -> {
            createWebsite();
        });

        // View Created Mini Site
        viewMySiteBtn.setOnClickListener(view -> {
            // Opens the URL from storage.getMyMiniWebsite in whichever app handles ACTION_VIEW for
            // it.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storage.getMyMiniWebsite()));
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(webIntent);
        });

        // Change Logo Button
        changeLogoBtn.setOnClickListener(view -> {
            // Setting null sends the coming crop to the logo rather than to a banner.
            // customer_logo_selection is cleared in onActivityResult for this request code.
            banner_pos = null;
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, IMAGE_REQUEST_CODE);
        });

        // Change on Logo Image Click
        logo.setOnClickListener(view -> {
            // Same path as the change-logo button, started by tapping the logo itself.
            banner_pos = null;
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, IMAGE_REQUEST_CODE);
        });
    }

    //profile sync for premium users
    private void syncPremiumProfile() {
        // Posts access_token and client_id to storage.getMiniProfile(). It expects a JSON object
        // with a PROFILE array and copies each entry into the form and the session. With several
        // entries, the last one is what remains.
        if (storage.getClientMode().equals("paid_customer")) {
            StringRequest getMyProfileRequest = new StringRequest(Request.Method.POST, storage.getMiniProfile(), response -> {
                Log.i("BRAND_SMS(PROFILE-SYNC)", response);
                try {
                    JSONObject data = new JSONObject(response);
                    // getString throws on any missing key before the views of that entry are
                    // written. The catch at the bottom then ends the loop, so an incomplete entry
                    // changes no field.
                    JSONArray profiles = data.getJSONArray("PROFILE");

                    for (int i = 0; i < profiles.length(); i++) {
                        // The animation is cleared per entry, so an empty PROFILE array leaves the
                        // sync icon turning.
                        sync.clearAnimation(); //stop the sync animation
                        JSONObject object = profiles.getJSONObject(i);

                        // Extract all profile data
                        String profile_name = object.getString("name");
                        String profile_email = object.getString("email");
                        String profile_contact = object.getString("contact");
                        String profile_whatsapp = object.getString("whatsapp");
                        String profile_designation = object.getString("designation");
                        String profile_address = object.getString("address");
                        String profile_website = object.getString("website");
                        String profile_facebook = object.getString("fb");
                        String profile_youtube = object.getString("yt");
                        String profile_twitter = object.getString("twitter");
                        String profile_linkedin = object.getString("linkedin");
                        String profile_instagram = object.getString("insta");
                        String profile_about = object.getString("about");
                        String profile_service = object.getString("services");
                        String upiNo = object.getString("server_upi");
                        String profile_vision = object.getString("vision");
                        String thp = object.getString("thp");
                        // Replaces every remaining "\/" with "/" so the value opens as a plain URL
                        // in downloadImageBytes.
                        String profile_logo = object.getString("logo").replace("\\/", "/");

                        // Store image to DB
                        bg.execute(() -> {
                            byte[] imageBytes = downloadImageBytes(profile_logo);
                            if (imageBytes != null) {
                                boolean saved = store.uploadProfile(imageBytes);
                                uiHandler.post(() -> {
                                    store.loadImageFromDB(this, logo);
                                    Toast.makeText(this, saved ? "Image saved to DB" : "Failed to save image", Toast.LENGTH_SHORT).show();
                                });
                            }
                        });

                        // Set UI values
                        name.setText(profile_name);
                        email.setText(profile_email);
                        contact.setText(profile_contact);
                        whatsapp.setText(profile_whatsapp);
                        designation.setText(profile_designation);
                        address.setText(profile_address);
                        website.setText(profile_website);
                        facebook.setText(profile_facebook);
                        twitter.setText(profile_twitter);
                        youtube.setText(profile_youtube);
                        linkedin.setText(profile_linkedin);
                        instagram.setText(profile_instagram);
                        upi_mobileNo.setText(upiNo);
                        about.setText(profile_about);
                        services.setText(profile_service);
                        vision.setText(profile_vision);
                        total_happy_customers.setText(thp);

                        // Save to session
                        session.save("service_input_extra@web_url", storage.getMyMiniWebsite());
                        session.save("client_name", profile_name);
                        session.save("client_email", profile_email);
                        session.save("client_mobile", profile_contact);
                        session.save("client_whatsapp", profile_whatsapp);
                        session.save("client_designation", profile_designation);
                        session.save("client_address", profile_address);
                        session.save("client_website", profile_website);
                        session.save("client_facebook", profile_facebook);
                        session.save("client_twitter", profile_twitter);
                        session.save("client_youtube", profile_youtube);
                        session.save("client_instagram", profile_instagram);
                        session.save("client_upi", upiNo);
                        session.save("client_linkedin", profile_linkedin);
                        session.save("client_about_info", profile_about);
                        session.save("client_service_info", profile_service);
                        session.save("client_vision_info", profile_vision);
                        session.save("client_logo", profile_logo);
                        // Reloads the logo from the local store. A downloaded logo is shown again
                        // once the worker has saved it.
                        store.loadImageFromDB(this, logo);
                        // Marks the sync as done in the session. onCreate's automatic sync checks
                        // profile_sync_session through storage.checkExistance.
                        session.save("profile_sync_session", "done");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, error -> Snackbar.make(findViewById(android.R.id.content), "Please check your inernet connection!", Snackbar.LENGTH_LONG)
                    .setBackgroundTint(getResources().getColor(R.color.brand_failure))
                    .setTextColor(getResources().getColor(R.color.white))
                    .show()) {
                @Nullable
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // The token comes from storage and the client id from the session. Both are
                    // read when Volley builds the body.
                    map.put("access_token", storage.dgToken());
                    map.put("access_id", session.get("client_id"));
                    return map;
                }
            };

            // Each sync creates its own request queue bound to this activity's context.
            Volley.newRequestQueue(this).add(getMyProfileRequest);
        } else {
            // For clients who are not paid, nothing is fetched. Any spin animation is just
            // stopped.
            sync.clearAnimation();
        }
    }


    // Helper method to download image and return byte[]
    public byte[] downloadImageBytes(String imageUrl) {
        // Reads the whole response in 4096-byte chunks and blocks while doing so, so it must run
        // off the main thread, as syncPremiumProfile does through bg. Any failure, including an
        // HTTP error status (for which getInputStream throws), ends in the catch and returns null.
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();

            InputStream input = connection.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;

            // read returns -1 only at end of stream, and may fill less than the whole buffer. That
            // is why exactly n bytes are copied each time.
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            input.close();
            return output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checks the fourteen required layouts, then posts the whole form with access_type init to
     * storage.miniSite(). The plain-text reply chooses between a first-time save and an update
     * through SyncMiniProfile.
     */
    private void createWebsite() {
        try {
            // Check for empty fields
            TextInputLayout[] fields = {txt_001, txt_002, txt_003, txt_004, txt_005, txt_006, txt_007, txt_008, txt_009,
                    txt__001, txt__002, txt__003, txt__004, txt__005
            };
            // Labels pair with the fields by index. For example, index 9 is txt__001, which shows
            // "Facebook is required" when it is empty.
            String[] fieldsName = {"Name", "Email", "Contact", "WhatsApp", "Designation", "Address", "Website", "About", "Services", "Facebook",
                    "Instagram", "Twitter", "LinkedIn", "YouTube"
            };
            boolean flag;
            flag = true;
            // Every field is checked even after one has failed, so all missing fields show their
            // error at once. A layout without an edit text counts as empty.
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getEditText() == null || fields[i].getEditText().getText().toString().trim().isEmpty()) {
                    fields[i].setError(fieldsName[i] + " is required");
                    flag = false;
                } else {
                    fields[i].setError(null); // Clear previous error if valid
                }
            }
            if (flag) {
                // Init Progress-dialog
                ProgressDialog prg = new ProgressDialog(this);
                prg.setMessage("Creating 'Mini Website',\n please wait...");
                // The dialog can be cancelled by the user. Code dismisses it only on the two
                // replies handled below.
                prg.setCancelable(true);
                prg.show();
                // Compulsory tokendg for send process
                String tkn = storage.getGUIDCODE();

                // Website creation process execution
                StringRequest miniWebsiteRequest = new StringRequest(Request.Method.POST, storage.miniSite(), response -> {
                    Log.i("BRAND_SMS", response);
                    // Matches the whole response body exactly. Any other reply, and the empty
                    // error handler, leave the session unchanged and the dialog showing until the
                    // user cancels it.
                    switch (response) {
                        case "200": {
                            session.save("ClientMiniWeb_Init", "success");
                            // Builds the logo path from the client id. For example, id 42 gives
                            // storage.miniWebsite() + "brandsms_profile/42_.jpg", which onStart
                            // later downloads when the local store is empty.
                            session.save("client_logo", storage.miniWebsite() + "brandsms_profile/" + session.get("client_id") + "_.jpg");
                            // storing extra data of miniweb url
                            session.save("service_input_extra@web_url", storage.getMyMiniWebsite());
                            // Storing client session cred for first-time
                            session.save("client_name", Objects.requireNonNull(name.getText()).toString());
                            session.save("client_email", Objects.requireNonNull(email.getText()).toString());
                            session.save("client_mobile", Objects.requireNonNull(contact.getText()).toString());
                            session.save("client_upi", Objects.requireNonNull(upi_mobileNo.getText()).toString());
                            session.save("client_designation", Objects.requireNonNull(designation.getText()).toString());
                            session.save("client_whatsapp", Objects.requireNonNull(whatsapp.getText()).toString());
                            session.save("client_address", Objects.requireNonNull(address.getText()).toString());
                            session.save("client_website", Objects.requireNonNull(website.getText()).toString());
                            session.save("client_facebook", Objects.requireNonNull(facebook.getText()).toString());
                            session.save("client_twitter", Objects.requireNonNull(twitter.getText()).toString());
                            session.save("client_youtube", Objects.requireNonNull(youtube.getText()).toString());
                            session.save("client_linkedin", Objects.requireNonNull(linkedin.getText()).toString());
                            session.save("client_instagram", Objects.requireNonNull(instagram.getText()).toString());
                            session.save("client_about_info", Objects.requireNonNull(about.getText()).toString());
                            session.save("client_service_info", Objects.requireNonNull(services.getText()).toString());
                            session.save("client_vision_info", Objects.requireNonNull(vision.getText()).toString());
                            session.save("client_thp", Objects.requireNonNull(total_happy_customers.getText()).toString());
                            prg.dismiss();
                            break;
                        }
                        // The server already has a site for this client. The same form is
                        // therefore sent again as an update through SyncMiniProfile, which
                        // validates again and shows its own dialog.
                        case "account_found": {
                            session.save("ClientMiniWeb_Init", "success");
                            prg.dismiss();
                            SyncMiniProfile();
                            break;
                        }
                    }
                }, error -> {
                }) {
                    @Nullable
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> maps = new HashMap<>();
                        maps.put("access_token", storage.dgToken());
                        maps.put("access_type", "init");
                        // client profile logo
                        maps.put("dg_profile_logo", encodedlogo);
                        maps.put("dg_name", name.getText().toString());
                        maps.put("dg_email", email.getText().toString());
                        // The contact is taken from the session's client_mobile, not from the
                        // contact field the user sees.
                        maps.put("dg_contact", session.get("client_mobile"));
                        maps.put("dg_whatsapp", whatsapp.getText().toString());
                        maps.put("dg_designation", designation.getText().toString());
                        maps.put("dg_site", website.getText().toString());
                        maps.put("dg_facebook", facebook.getText().toString());
                        maps.put("dg_instagram", instagram.getText().toString());
                        maps.put("dg_twitter", twitter.getText().toString());
                        maps.put("dg_linkedin", linkedin.getText().toString());
                        maps.put("dg_youtube", youtube.getText().toString());
                        // here user can add his/her address..
                        maps.put("dg_location", address.getText().toString());
                        // here user can share his/her de-tail
                        maps.put("dg_about", about.getText().toString());
                        // owner can describe his/her service deal
                        maps.put("dg_service", services.getText().toString());
                        // owner can describe his/her vision
                        maps.put("dg_vision", vision.getText().toString());
                        // Upi mobile-no
                        if (!upi_mobileNo.getText().toString().isEmpty()) {
                            maps.put("dg_upiNo", upi_mobileNo.getText().toString());
                        }
                        maps.put("dg_thp", total_happy_customers.getText().toString());
                        maps.put("dg_guid", tkn);
                        return maps;
                    }
                };
                // A new request queue is created on the application context for each submit.
                Volley.newRequestQueue(getApplicationContext()).add(miniWebsiteRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void SyncMiniProfile() {
        // Sends the current form as an update with access_type realtime. The JSON reply holds
        // DG_CARD_PROFILE entries, each with a status and the stored profile_logo.
        Log.i("BRAND_SMS(sync)", "profile data uploading...");
        try {
            // Input check of fields
            TextInputLayout[] fields = {txt_001, txt_002, txt_003, txt_004, txt_005, txt_006, txt_007,
                    txt_008, txt_009, txt__001, txt__002, txt__003, txt__004, txt__005};

            boolean flag = true;
            // As in createWebsite, each label pairs with the layout at the same index in the
            // fields array.
            String[] fieldsName = {"Name", "Email", "Contact", "WhatsApp", "Designation", "Website Url", "Address", "About", "Services",
                    "Facebook", "Instagram", "Twitter", "LinkedIn", "YouTube"};

            // All fields are checked and all errors are shown together. Nothing is sent unless
            // every field passes.
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getEditText() == null || fields[i].getEditText().getText().toString().trim().isEmpty()) {
                    fields[i].setError(fieldsName[i] + " is required");
                    flag = false;
                } else {
                    fields[i].setError(null); // Clear previous error if valid
                }
            }

            if (flag) {
                // Progress dialogue init
                ProgressDialog prg = new ProgressDialog(this);
                prg.setMessage("Updating 'Mini Website',\n please wait...");
                prg.setCancelable(true);
                prg.show();
                // Compulsory tokendg for send process
                String tkn = storage.getGUIDCODE();

                // Website update process execution
                StringRequest miniWebsiteRequest = new StringRequest(Request.Method.POST, storage.miniSite(), response -> {
                    Log.i("BRAND_SMS", response);
                    try {
                        // Only JSONException is caught. A reply that is not JSON, or has no
                        // DG_CARD_PROFILE array, leaves the progress dialog open for the user to
                        // cancel.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray array = jsonObject.getJSONArray("DG_CARD_PROFILE");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String server_response = object.getString("status");
                            String profile_logo_encoded = object.getString("profile_logo");

                            // Entries with any other status are skipped without a message, and the
                            // dialog stays up.
                            if (server_response.equals(EXISTS)) {
                                Log.i("BRAND_SMS(sync)", "profile data updated");
                                // The server's profile_logo value replaces client_logo. onStart
                                // uses that key to download the logo when the local store is
                                // empty.
                                session.save("client_logo", profile_logo_encoded);
                                // storing extra data of miniweb url
                                session.save("service_input_extra@web_url", storage.getMyMiniWebsite());
                                // Storing client session cred for first-time
                                session.save("client_name", Objects.requireNonNull(name.getText()).toString());
                                session.save("client_email", Objects.requireNonNull(email.getText()).toString());
                                session.save("client_mobile", Objects.requireNonNull(contact.getText()).toString());
                                session.save("client_designation", Objects.requireNonNull(designation.getText()).toString());
                                session.save("client_whatsapp", Objects.requireNonNull(whatsapp.getText()).toString());
                                session.save("client_address", Objects.requireNonNull(address.getText()).toString());
                                session.save("client_website", Objects.requireNonNull(website.getText()).toString());
                                session.save("client_facebook", Objects.requireNonNull(facebook.getText()).toString());
                                session.save("client_twitter", Objects.requireNonNull(twitter.getText()).toString());
                                session.save("client_youtube", Objects.requireNonNull(youtube.getText()).toString());
                                session.save("client_linkedin", Objects.requireNonNull(linkedin.getText()).toString());
                                session.save("client_instagram", Objects.requireNonNull(instagram.getText()).toString());
                                session.save("client_about_info", Objects.requireNonNull(about.getText()).toString());
                                session.save("client_service_info", Objects.requireNonNull(services.getText()).toString());
                                session.save("client_vision_info", Objects.requireNonNull(vision.getText()).toString());
                                session.save("client_thp", Objects.requireNonNull(total_happy_customers.getText()).toString());
                                prg.dismiss();
                                // saving the inner mini-web profile logo
                                if (uploadBitmap != null) {
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                    uploadBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

                                    byte[] imageBytes = bos.toByteArray();
                                    boolean success = store.uploadProfile(imageBytes);
                                    Toast.makeText(this, success ? "Image saved" : "Save failed", Toast.LENGTH_SHORT).show();
                                }

                                // Shown on the activity's content view, captured in onCreate.
                                Snackbar.make(view, "Profile Data Updated Successfully!", Snackbar.LENGTH_SHORT)
                                        .setBackgroundTint(getResources().getColor(R.color.brand_color))
                                        .setTextColor(getResources().getColor(R.color.white))
                                        .show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    error.printStackTrace();
                }) {
                    @Nullable
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> maps = new HashMap<>();
                        maps.put("access_token", storage.dgToken());
                        maps.put("access_type", "realtime");
                        // client profile logo
                        if (!encodedlogo.isEmpty()) {
                            maps.put("dg_profile_logo", encodedlogo);
                        }
                        maps.put("access_request", "POST");
                        maps.put("dg_name", name.getText().toString());
                        maps.put("dg_email", email.getText().toString());
                        maps.put("dg_contact", contact.getText().toString());
                        maps.put("dg_whatsapp", whatsapp.getText().toString());
                        maps.put("dg_designation", designation.getText().toString());
                        maps.put("dg_site", website.getText().toString());
                        maps.put("dg_facebook", facebook.getText().toString());
                        maps.put("dg_instagram", instagram.getText().toString());
                        maps.put("dg_twitter", twitter.getText().toString());
                        maps.put("dg_linkedin", linkedin.getText().toString());
                        maps.put("dg_youtube", youtube.getText().toString());
                        //upi
                        if (!upi_mobileNo.getText().toString().isEmpty()) {
                            maps.put("dg_upiNo", upi_mobileNo.getText().toString());
                        }
                        // here user can add his/her address..
                        maps.put("dg_location", address.getText().toString());
                        // here user can share his/her de-tail
                        maps.put("dg_about", about.getText().toString());
                        // owner can describe his/her service deal
                        maps.put("dg_service", services.getText().toString());
                        // owner can describe his/her vision
                        maps.put("dg_vision", vision.getText().toString());
                        // happy client count
                        maps.put("dg_thp", total_happy_customers.getText().toString());
                        // The GUID read before the request was built, the same way createWebsite
                        // does it.
                        maps.put("dg_guid", tkn);
                        return maps;
                    }
                };
                // Like createWebsite, this uses a new application-context queue for each update.
                Volley.newRequestQueue(getApplicationContext()).add(miniWebsiteRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static byte[] getBytesFromImageUrl(String imageUrl) {
        try {
            StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(threadPolicy);

            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();

            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos); // Change format if needed
            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles a logo or banner pick. It clears the customer flag and passes the picked Uri to
        // storage.startCrop. The cropped image is handled in the UCrop.REQUEST_CROP branch below.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // A RESULT_OK pick without an Intent throws here, instead of passing a null Uri on.
            if (data == null) throw new AssertionError();
            customer_logo_selection = false;
            storage.startCrop("brandsmsprofile_", data.getData());
        } else if (requestCode == 590 && resultCode == RESULT_OK) {
            if (data == null) throw new AssertionError();
            // banner_pos is cleared so a banner slot left over from an earlier pick cannot take
            // this crop.
            customer_logo_selection = true;
            banner_pos = null;
            storage.startCrop("smorix_happpy_client", data.getData());
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data == null) throw new AssertionError();
            // A crop that did not produce an output Uri skips everything below, including the
            // session flag.
            final Uri resultImage = UCrop.getOutput(data);
            if (resultImage != null) {
                savedUri = resultImage;
                // Set circular rounding on the logo placeholder
                RoundingParams roundingParams = RoundingParams.asCircle();
                // Replaces the bordered circle from onCreate with a plain circle. This runs for
                // every crop, even a banner or customer crop.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setRoundingParams(roundingParams).build();
                logo.setHierarchy(hierarchy);
                // Order of routing: a banner slot comes first, then the customer flag, and only
                // then the profile logo.
                if (banner_pos != null) {
                    Toast.makeText(this, banner_pos, Toast.LENGTH_SHORT).show();
                    // The cropped file is decoded to a bitmap and encoded with
                    // storage.encodeImage. uploadBanners sends that string.
                    try (InputStream uploadStream = getContentResolver().openInputStream(resultImage)) {
                        if (uploadStream != null) {
                            Bitmap bannerBitmap = BitmapFactory.decodeStream(uploadStream);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bannerBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            banner_encoded_logo = storage.encodeImage(bannerBitmap);
                            Log.i("ENCODED_LOGO", banner_encoded_logo);
                            uploadBanners(banner_encoded_logo);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                    }


                } else if (customer_logo_selection) BrandSMS.loadImage(customer_logo, resultImage);
                else BrandSMS.loadImage(logo, resultImage);


                // Encode the cropped image
                try (InputStream uploadStream = getContentResolver().openInputStream(resultImage)) {
                    // Skipped for banners, which were encoded above. The Uri is opened a second
                    // time because the first stream was closed when its try block ended.
                    if (uploadStream != null && banner_pos == null) {
                        Bitmap cropped = BitmapFactory.decodeStream(uploadStream);
                        // A customer crop fills only customer_encodedlogo. encodedlogo and
                        // uploadBitmap keep the last logo crop.
                        if (customer_logo_selection) customer_encodedlogo = storage.encodeImage(cropped);
                        else {
                            // The bitmap kept for the local store and the string sent by the
                            // update request both come from this same crop.
                            uploadBitmap = cropped;
                            encodedlogo = storage.encodeImage(cropped);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                }
                session.save("prefix", "initialized");
            }
        }
        // Called last so the superclass still receives every result, including those this method
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the chosen slot's image, shows its spinner and posts the encoding with the slot id. On
     * any success reply it swaps the spinner for a tinted check icon. A null banner_pos would
     * throw in the switch, which is why onActivityResult calls this only when banner_pos is set.
     */
    private void uploadBanners(String encodedlogo) {
        String banner_url = "https://backend.example/brandsms/miniweb/banner_update.php";
        // Copied so the reply updates the slot this upload started for, even if another banner is
        // picked before the server answers.
        final String pos = banner_pos;
        switch (banner_pos) {
            case "1" -> {
                banner_img1.setVisibility(View.INVISIBLE);
                prog1.setVisibility(View.VISIBLE);
            }
            case "2" -> {
                banner_img2.setVisibility(View.INVISIBLE);
                prog2.setVisibility(View.VISIBLE);
            }
            case "3" -> {
                banner_img3.setVisibility(View.INVISIBLE);
                prog3.setVisibility(View.VISIBLE);
            }
        }
        // Any successful reply counts. Its body is only logged.
        StringRequest request = new StringRequest(Request.Method.POST, banner_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Drawable icon = getResources().getDrawable(R.drawable.check_all, null);
                icon.setTint(getResources().getColor(R.color.bbc_material_elite));
                // The slot is taken when the upload starts, so the check icon lands on the slot
                // that was uploaded.
                switch (pos) {
                    case "1" -> {
                        banner_img1.setVisibility(View.VISIBLE);
                        banner_img1.setImageDrawable(icon);
                        prog1.setVisibility(View.GONE);
                    }
                    case "2" -> {
                        banner_img2.setVisibility(View.VISIBLE);
                        banner_img2.setImageDrawable(icon);
                        prog2.setVisibility(View.GONE);
                    }
                    case "3" -> {
                        banner_img3.setVisibility(View.VISIBLE);
                        banner_img3.setImageDrawable(icon);
                        prog3.setVisibility(View.GONE);
                    }
                }
                Log.i("RESPONSE", response);
                // Clears the stored encoding once the server has answered.
                banner_encoded_logo = "";
            }
        }, new Response.ErrorListener() {
            // Errors are ignored. After a failed upload, the slot keeps its spinner and its image
            // stays hidden.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("access_token", storage.dgToken());
                map.put("client_id", session.get("client_id"));
                map.put("banner_id", banner_pos);
                // This is the method parameter, which shadows the static encodedlogo field of the
                // logo.
                map.put("banner", encodedlogo);
                return map;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Runs each time the screen becomes visible, not only after onCreate. Returning from the image
     * picker or the crop screen therefore also resets the form to the saved session values.
     */
    @Override
    protected void onStart() {
        // Get client existence from pref(pre-defined)
        contact.setText(session.get("client_mobile"));
        // The form is filled when a site was created or updated on this device, or when
        // checkExistance reports "1" for profile_sync_session.
        if (session.get("ClientMiniWeb_Init") != null || storage.checkExistance("profile_sync_session").equals("1")) {
            createSiteBtn.setText("Update My Mini Website");
            name.setText(session.get("client_name"));
            email.setText(session.get("client_email"));
            contact.setText(session.get("client_mobile"));
            whatsapp.setText(session.get("client_whatsapp"));
            designation.setText(session.get("client_designation"));
            address.setText(session.get("client_address"));
            website.setText(session.get("client_website"));
            facebook.setText(session.get("client_facebook"));
            upi_mobileNo.setText(session.get("client_upi"));
            twitter.setText(session.get("client_twitter"));
            youtube.setText(session.get("client_youtube"));
            linkedin.setText(session.get("client_linkedin"));
            instagram.setText(session.get("client_instagram"));
            about.setText(session.get("client_about_info"));
            services.setText(session.get("client_service_info"));
            vision.setText(session.get("client_vision_info"));
            total_happy_customers.setText(session.get("client_thp"));

            String logoUrl = session.get("client_logo");
            // Bytes already in the local store take priority. The client_logo URL is downloaded
            // only when the store is empty.
            boolean hasImage = store.checkImageInDB();
            if (!hasImage) {
                // A null or blank URL leaves the logo view as it is.
                if (logoUrl != null && !logoUrl.trim().isEmpty()) {
                    bg.execute(() -> {
                        try {
                            byte[] imageBytes = downloadImageBytesSync(logoUrl);
                            // An empty body counts as a failed download, just like null.
                            if (imageBytes != null && imageBytes.length > 0) {
                                boolean saved = store.uploadProfile(imageBytes);
                                uiHandler.post(() -> {
                                    store.loadImageFromDB(this, logo);
                                    if (!saved) {
                                        Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                uiHandler.post(() -> Toast.makeText(this, "Failed to download image", Toast.LENGTH_SHORT).show());
                            }
                        } catch (Exception e) {
                            Log.e("ProfileSync", "error downloading logo", e);
                            uiHandler.post(() -> Toast.makeText(this, "Image error", Toast.LENGTH_SHORT).show());
                        }
                    });
                }
            } else {
                store.loadImageFromDB(this, logo);
            }
            Log.i("BRAND_SMS", String.valueOf(session.get("client_logo")));
        } else {
            // Without a site, the email box is prefilled with the session's client_id.
            email.setText(session.get("client_id"));
        }
        // The base onStart is called after the form has been filled.
        super.onStart();
    }

    /**
     * Blocking variant that throws instead of returning null. Callers must run it off the main
     * thread, as onStart does through bg.
     */
    public static byte[] downloadImageBytesSync(String imageUrl) throws IOException {
        URL url = new URL(imageUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        // Connect waits up to 10 s and each read up to 15 s. A stalled server therefore ends in an
        // IOException rather than holding the single bg thread indefinitely.
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(15_000);
        // Both streams are closed by the try-with-resources block, whether reading succeeds or
        // fails.
        try (InputStream input = connection.getInputStream();
             ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            return output.toByteArray();
        } finally {
            // Runs after the streams are closed, both on success and on failure.
            connection.disconnect();
        }
    }
}
