/*
 * Screen that sends one message, with an optional image, to a single number through an HTTP
 * gateway, and lists locally stored contact groups that can be swiped away. onCreate wires the
 * views, saves any group passed in through the launching intent, loads all groups from the Chats
 * database into the adapter, and sets up the send flow. Attaching an image starts a pick, then a
 * square crop, then an encoded upload in onActivityResult. The returned URL is kept in
 * online_image, which send reads to pick the media endpoint and which is cleared after a delayed
 * delete request succeeds.
 */
package com.telleno.ngage.Bulk.WhatsApp;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.Adapters.Device_GroupsAdapter;
import com.telleno.ngage.Bulk.SMS.ContactActivity;
import com.telleno.ngage.Models.GROUP_ITEMS;
import com.telleno.ngage.R;
import com.telleno.ngage.Services.BrandSMS_WhatsappService;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Brand_activityWhatsApp extends AppCompatActivity {
    ImageView back;
    MaterialCardView bulk_wa_header;
    MaterialButton view, attachImage;
    MaterialButton send, create, clear;
    RecyclerView groupsList;
    TextInputEditText messageBox, whatsapp_no;
    /**
     * Holds the "access" extra; it stays null when the screen is opened without it, and
     * getAccessibility only prompts in that case.
     */
    String intent;
    Device_GroupsAdapter adapter;
    KntStorage storage;
    /**
     * Request code for the gallery pick only; crop results come back under UCrop.REQUEST_CROP
     * instead.
     */
    private static final int IMAGE_RQ_CODE = 100;
    Chats db;
    /**
     * The four group lists are parallel: getGroupsArray appends one entry to each per database
     * row, so index i refers to the same group in all of them. numbers holds the contacts passed
     * in with a new group.
     */
    ArrayList<String> groupIdArray, groupNameArray, groupContactsArray, arrayOfGroups, numbers;
    Smorix session;
    /**
     * groups backs the adapter and loses items on swipe; selected_contacts is handed to the
     * adapter with it.
     */
    ArrayList<GROUP_ITEMS> groups, selected_contacts;
    /**
     * URL returned by the image upload; a non-blank value makes send use the media endpoint, and
     * it goes back to null only when the delete request answers.
     */
    private String online_image = null;
    Uri selectedImageUri = null;
    /**
     * Encoded cropped image, read by the upload request's getParams when Volley builds the body.
     */
    String encodedlogo ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand004);
        session = new Smorix(this);

        db = new Chats(this);
        messageBox = findViewById(R.id.message_input);
        whatsapp_no = findViewById(R.id.whatsapp_no);
        create = findViewById(R.id.create_group);
        send = findViewById(R.id.send);
        messageBox = findViewById(R.id.message_input);
        groupsList = findViewById(R.id.groups_list);
        bulk_wa_header = (MaterialCardView) findViewById(R.id.bulk_whatsapp_header);
        back = (ImageView) findViewById(R.id.back);
        clear = findViewById(R.id.clear);
        attachImage = findViewById(R.id.attach_btn);
        storage = new KntStorage(this);
        back.setOnClickListener((view) -> session.callMainActivity(this));


        attachImage.setOnClickListener((view) -> {
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType("image/*");// Set the MIME type to filter only image files
            // The chosen image arrives in onActivityResult under IMAGE_RQ_CODE.
            startActivityForResult(i, IMAGE_RQ_CODE);

        });

        try {
            intent = getIntent().getStringExtra("access");
            if (intent != null) {
                // The "direct" value hides the conjunction view and the bulk header; any other
                // value or no extra leaves them visible.
                if (intent.equals("direct")) {
                    findViewById(R.id.conjuction).setVisibility(View.GONE);
                    bulk_wa_header.setVisibility(View.GONE);
                }
            }

        } catch (Exception en) {
            en.printStackTrace();
        }

        // The nested checks mean the accessibility prompt is considered only when both the
        // instance id and the instance key equal the empty string.
        if (Objects.equals(session.get("gateway2_instance_id"), "")) {
            if (Objects.equals(session.get("gateway2_instance_key"), "")) {
                getAccessibility();
            }
        }

        // These lists must exist before getGroupsArray fills them and before any swipe handler
        // reads groups.
        groups = new ArrayList<>();
        groupIdArray = new ArrayList<>();
        groupNameArray = new ArrayList<>();
        groupContactsArray = new ArrayList<>();
        arrayOfGroups = new ArrayList<>();
        selected_contacts = new ArrayList<>();

        create.setOnClickListener(v -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(Brand_activityWhatsApp.this);

            @SuppressLint("InflateParams") View customLayout = getLayoutInflater().inflate(R.layout.group_popup, null);
            builder.setView(customLayout);

            AppCompatButton create = customLayout.findViewById(R.id.createGroupBtn);
            EditText groupName = customLayout.findViewById(R.id.groupName);

            AlertDialog dialog = builder.create();
            dialog.setCancelable(true);
            dialog.show();

            // Forwards the typed name with the brand_004_request flag and finishes this screen; a
            // later launch carrying group_name and contacts is saved by the extras block below.
            create.setOnClickListener(v_ -> {
                dialog.dismiss();
                Intent i = new Intent(Brand_activityWhatsApp.this, ContactActivity.class);
                i.putExtra("group_name", groupName.getText().toString());
                i.putExtra("brand_004_request", "true");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            });
        });


        clear.setOnClickListener(v -> messageBox.getText().clear());

        // A group passed in the extras is written to the database before getGroupsArray runs, so
        // it already shows in the list; the contacts extra is cast unchecked to ArrayList<String>.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if ((extras.get("group_name") != null)) {
                String group = (String) extras.get("group_name");
                numbers = (ArrayList<String>) extras.get("contacts");
                db.AddGroup(group, numbers);
            }
        }

// from here mobile number message is clicked
        whatsapp_no.setOnTouchListener((v, event) -> {
            // Only the finger-up event is tested. Index 2 of getCompoundDrawables is the end
            // drawable; with width 600, right padding 24 and a 48-wide icon, any x of 528 or more
            // counts as a tap on the icon.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Check if the touch was on the drawableEnd (right)
                if (whatsapp_no.getCompoundDrawables()[2] != null &&
                        event.getX() >= (whatsapp_no.getWidth() - whatsapp_no.getPaddingRight() - whatsapp_no.getCompoundDrawables()[2].getBounds().width())) {

                    // Handle the click event for the drawableEnd here
                    startActivity(new Intent(this, ContactActivity.class).putExtra("search", "mobile").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    // Returning true consumes the touch; the false below lets the field handle
                    // focus and typing normally.
                    finish();
                    return true;
                }
            }
            return false;
        });


        send.setOnClickListener(view -> {
            // The progress dialog is dismissed in every response branch, including JSON failures
            // and network errors.
            ProgressDialog dialog = new ProgressDialog(Brand_activityWhatsApp.this);
            dialog.setTitle("Please wait, sending...");
            dialog.show();
            // If reading the session throws, instance stays empty and the request is sent with an
            // empty token.
            String instance = "";
            try {
                instance = session.get("gateway_instance");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String whatsappNo = storage.normalizePhoneNumber(whatsapp_no.getText().toString());

            String url;

            // Media branch: taken only when an upload has left a non-blank URL; it uses the
            // endpoint from storage.getPackageAPI and sends the text as caption with the media
            // URL. Uri.Builder percent-encodes each query value.
            if (!Objects.equals(online_image, null) && !online_image.trim().isEmpty()) {
                url = Uri.parse(storage.getPackageAPI("whatsapp_bulk_api")).buildUpon()
                        .appendQueryParameter("to", whatsappNo)
                        .appendQueryParameter("caption", messageBox.getText().toString())
                        .appendQueryParameter("media", online_image)
                        .appendQueryParameter("token", instance)
                        .build().toString();
            } else {
                // Text-only branch: a fixed endpoint that sends the text under message instead of
                // caption.
                url = Uri.parse("https://sms-gateway.example/dashboard/?api_v1=send-whatsapp").buildUpon()
                        .appendQueryParameter("to", whatsappNo)
                        .appendQueryParameter("message", messageBox.getText().toString())
                        .appendQueryParameter("token", instance)
                        .build().toString();
            }

            Log.i("BRAND_SMS", "(MEDIA_MSG)");
            // Make the request
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    response -> {
                        Log.i("BRAND_SMS(MSG)", response);
                        // Parse the response
                        try {
                            // The body must be JSON with a boolean success key; a non-JSON body or
                            // a missing key throws JSONException, which is caught below and only
                            // closes the dialog.
                            JSONObject jsonResponse = new JSONObject(response);
                            boolean success = jsonResponse.getBoolean("success");

                            // Check if 'success' is true
                            if (success) {
                                Toast.makeText(Brand_activityWhatsApp.this, "Message Sent Successfully!", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();

                                // After 2 seconds, delete the uploaded image from the server
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    StringRequest delete = new StringRequest(Request.Method.POST, "https://media-upload.example/whatsapp/delete.php",
                                            response_ -> {
                                                Log.i("DELETE_IMAGE", response_);
                                                // Cleared only on a delete response; if the delete
                                                // fails, online_image stays set and the next send
                                                // again uses the media branch with the same URL.
                                                online_image = null;

                                            },
                                            error -> Log.e("DELETE_IMAGE", error.toString())) {
                                        @Override
                                        protected Map<String, String> getParams()  {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("url", online_image);
                                            return params;
                                        }
                                    };

                                    // Each request gets a fresh RequestQueue.
                                    Volley.newRequestQueue(Brand_activityWhatsApp.this).add(delete);
                                }, 2000);
                            } else {
                                dialog.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Handle the JSON parsing error
                            dialog.dismiss();
                        }
                    },
                    error -> {
                        dialog.dismiss();
                        Log.e("BRAND_SMS", "Error response: " + error.toString());
                    });
            // 5000 ms timeout with zero retries gives exactly one attempt; the backoff multiplier
            // has no effect without retries.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000, // timeout in ms
                    0,
                    1.0f));

            // Add the request to the RequestQueue
            Volley.newRequestQueue(Brand_activityWhatsApp.this).add(stringRequest);

        });

        this.getGroupsArray();

        // Left swipe only and no drag: onMove refusing every move keeps the order fixed.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is read before removal; the item leaves the list, then the database
                // by its id, then the adapter is told so later rows shift up by one.
                int index = viewHolder.getAdapterPosition();
                GROUP_ITEMS curGroup = groups.get(index);
                groups.remove(index);
                db.DeleteGroup(curGroup.id);
                adapter.notifyItemRemoved(index);
            }
        });
        itemTouchHelper.attachToRecyclerView(groupsList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked image goes to the square crop; its result returns here under UCrop.REQUEST_CROP
        // and is handled by the next branch.
        if (requestCode == IMAGE_RQ_CODE && resultCode == RESULT_OK) {
            assert data != null;
            Uri sourceUri = data.getData();
            storage.startMainSquareCrop("whatsapp_image", sourceUri);
        }else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data != null) {
                selectedImageUri = UCrop.getOutput(data);

                // try-with-resources closes the stream; if opening fails, encodedlogo keeps its
                // previous value and the upload below still runs with it.
                try (InputStream inputStream = getContentResolver().openInputStream(selectedImageUri)) {
                    if (inputStream != null) {
                        Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream);
                        encodedlogo = storage.encodeImage(selectedBitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                }

                // The upload starts whether or not the image loaded; the dialog is closed in both
                // response callbacks.
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage("Please wait, connecting...");
                dialog.show();

                StringRequest update = new StringRequest(Request.Method.POST, "https://media-upload.example/whatsapp/index.php", res -> {
                    Log.i("WHATSAPP_IMAGE", res);
                    dialog.dismiss();

                    try {
                        JSONObject json = new JSONObject(res);

                        // optString returns an empty string for a missing key, so a missing status
                        // falls into the failure log instead of throwing.
                        String status = json.optString("status");
                        String message = json.optString("message");

                        Log.i("WHATSAPP_IMAGE", "Status: " + status);
                        Log.i("WHATSAPP_IMAGE", "Message: " + message);

                        if (status.equalsIgnoreCase("success")) {
                            JSONObject data_ = json.optJSONObject("data");
                            if (data_ != null) {
                                String uploaded_image = data_.optString("url");


                                // Only a non-empty URL is stored, so send keeps using the text
                                // branch when the server omits it.
                                if (uploaded_image != null && !uploaded_image.isEmpty()) {
                                    online_image = uploaded_image;
                                    Toast.makeText(Brand_activityWhatsApp.this, "Server Connected!", Toast.LENGTH_SHORT).show();
                                    Log.i("WHATSAPP_IMAGE", "Image URL: " + online_image);
                                } else {
                                    Log.e("WHATSAPP_IMAGE", "URL field missing or empty.");
                                }
                            } else {
                                Log.e("WHATSAPP_IMAGE", "Data object is missing.");
                            }
                        } else {
                            Log.e("WHATSAPP_IMAGE", "Upload failed: " + message);
                        }

                    } catch (Exception e) {
                        // Any parse failure is only printed; online_image stays as it was.
                        e.printStackTrace();
                    }
                }, (VolleyError e) -> {
                    dialog.dismiss();
                    Log.e("WHATSAPP_IMAGE", "Volley error: " + e.toString());
                    Toast.makeText(Brand_activityWhatsApp.this, "Network error occurred.", Toast.LENGTH_SHORT).show();
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("image", encodedlogo);
                        return params;
                    }
                };
                Volley.newRequestQueue(this).add(update);

            }
        }
    }

    /**
     * Returns true when the package manager knows the package; NameNotFoundException is the only
     * path to false.
     */
    public boolean isPackageExisted(String targetPackage) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Checks the listed packages in order and uses the first installed one, so the business
     * package wins when both exist. The file is exposed through a FileProvider, whose authority
     * must match a provider declared in the manifest; getUriForFile throws
     * IllegalArgumentException for files outside its configured paths.
     */
    private void shareImageToWhatsApp(File imageFile) {
        String[] possiblePackages = {
                "com.whatsapp.w4b", // WhatsApp Business
                "com.whatsapp"      // Regular WhatsApp
        };

        String foundPackage = null;
        for (String pkg : possiblePackages) {
            if (isPackageInstalled(pkg)) {
                foundPackage = pkg;
                break;
            }
        }

        if (foundPackage == null) {
            Toast.makeText(this, "No WhatsApp app installed.", Toast.LENGTH_SHORT).show();
            return;
        }

        Uri imageUri = FileProvider.getUriForFile(
                this,
                "com.karumi.dexter.fileprovider",
                imageFile
        );

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setPackage(foundPackage);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Here’s my caption text!");
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        sendIntent.setType("image/*");
        // The read grant lets the receiving app open the content URI without storage permission.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Unable to open WhatsApp.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chooses the target package the same way as shareImageToWhatsApp and sends the text in an
     * ACTION_SEND with an image type; an ActivityNotFoundException from startActivity is not
     * caught here.
     */
    private void shareUriToWhatsApp(Uri imageUri, String number, String text) {
        String[] possiblePackages = {
                "com.whatsapp.w4b", // WhatsApp Business
                "com.whatsapp"      // Regular WhatsApp
        };

        String foundPackage = null;
        for (String pkg : possiblePackages) {
            if (isPackageInstalled(pkg)) {
                foundPackage = pkg;
                break;
            }
        }

        if (foundPackage == null) {
            Toast.makeText(this, "No WhatsApp app installed.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Create the intent
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setPackage(foundPackage);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("image/*");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(sendIntent);

    }

    /**
     * Uses flag 0 because only existence matters; a NameNotFoundException means not installed.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Reads every stored group; column 0 is the id, 1 the name, 2 the contacts. Rows are appended
     * without clearing the lists first, so a second call would duplicate every group.
     */
    private void getGroupsArray() {


        try {
            Cursor cursor = db.GetGroups();
            if (cursor != null) {

                while (cursor.moveToNext()) {
                    groupIdArray.add(cursor.getString(0));
                    groupNameArray.add(cursor.getString(1));
                    arrayOfGroups.add(cursor.getString(1));
                    groupContactsArray.add(cursor.getString(2));
                    GROUP_ITEMS GROUP_ITEM = new GROUP_ITEMS(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                    groups.add(GROUP_ITEM);
                }
                // The adapter is created only when a cursor is returned; otherwise the list is
                // hidden and adapter stays null.
                adapter = new Device_GroupsAdapter(groups, selected_contacts);
                groupsList.setAdapter(adapter);
            } else {
                groupsList.setVisibility(View.GONE);
            }
        } catch (Exception en) {
            en.printStackTrace();
        }
    }

    private void getAccessibility() {
        // The snackbar shows only when no "access" extra was given and the service is not enabled;
        // its action opens the system accessibility settings.
        if (intent == null && !isAccessibilityServiceEnabled(this, BrandSMS_WhatsappService.class)) {
            Snackbar.make(this, findViewById(android.R.id.content), "Enable Whatsapp Service!", Snackbar.LENGTH_LONG).setBackgroundTint(getResources().getColor(R.color.app_color)).setTextColor(getResources().getColor(R.color.white)).setAction("Enable", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Brand_activityWhatsApp.this.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                }
            }).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        storage.getGatewayKey();
        // Prefills the number field from the mobile_no extra on every start; an empty or missing
        // extra leaves the field untouched.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mobile_no"))) {
            whatsapp_no.setText(getIntent().getStringExtra("mobile_no"));
        }
    }

    /**
     * The setting is a colon-separated list of flattened component names; the check is a plain
     * substring match of this service's package/class form, and a null or empty setting means no
     * service is enabled.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<? extends AccessibilityService> service) {
        ComponentName expectedComponentName = new ComponentName(context, service);
        String enabledServicesSetting = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabledServicesSetting == null || enabledServicesSetting.isEmpty()) {
            return false;
        }
        return enabledServicesSetting.contains(expectedComponentName.flattenToString());

    }
}
