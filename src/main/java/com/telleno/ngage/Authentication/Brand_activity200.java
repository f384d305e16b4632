/*
 * Registers a client in two steps. First, an email and a ten-character mobile number request an
 * OTP. Then a six-field OTP entry submits registration as soon as every field holds text. A "200"
 * reply to the OTP request hides the contact fields and shows the OTP row. The registration reply
 * is parsed as JSON, and its status decides between saving the client details to Smorix and
 * opening the main screen, or showing a message. KntStorage supplies the endpoints, token and
 * device details for both requests.
 */
package com.telleno.ngage.Authentication;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Brand_activity200 extends AppCompatActivity {
    /**
     * Supplies the request URLs, plus the token, device model, device id and registration date
     * that are sent or saved during registration.
     */
    KntStorage server;
    /**
     * Local store that receives the client fields after a successful registration.
     */
    Smorix session;

    TextInputEditText otp, emailId, mobile_no;
    TextInputLayout email_layout, mobile_layout;
    LinearLayout otp_layout, progressLayout;
    MaterialButton sendOTPBtn, register;

    // Store your OTP inputs in an array (order left to right)
    private EditText[] otpFields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is locked before super.onCreate and setContentView, so the activity is
        // created in portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand200);

        session = new Smorix(this);
        server = new KntStorage(this);

        email_layout = findViewById(R.id.email_layout);
        emailId = findViewById(R.id.email_id);
        otp_layout = findViewById(R.id.otp_container);
        mobile_layout = findViewById(R.id.mobile_layout);
        mobile_no = findViewById(R.id.mobile_no);
        sendOTPBtn = findViewById(R.id.sendOtp);
        register = findViewById(R.id.register);
        progressLayout = findViewById(R.id.progressLayout);


        // Setup OTP EditText array
        setupOtpInputs();

        sendOTPBtn.setOnClickListener(v ->{

            sendOTPBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            // requireNonNull throws if the field has no text buffer. Trimming means an input of
            // only spaces counts as empty.
            String email = Objects.requireNonNull(emailId.getText()).toString().trim();
            String mobile = Objects.requireNonNull(mobile_no.getText()).toString().trim();

            // Only two things are checked here: the email is non-empty and the mobile is exactly
            // ten characters after trimming. Neither value's content is validated.
            if(!email.isEmpty() && mobile.length() == 10) {
                requestOTP();
            }else {
                Toast.makeText(this, "Enter valid Email and 10-digit Mobile Number", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Joins the six fields left to right. An empty field contributes nothing, so the result is
     * shorter than six characters unless every field has text.
     */
    private String getOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText et : otpFields) {
            otp.append(et.getText().toString().trim());
        }
        return otp.toString();
    }

    private void setupOtpInputs() {
        // Array order defines both the focus chain and the order of digits in getOtp, so it must
        // match the left-to-right layout.
        otpFields = new EditText[] {
                findViewById(R.id.otp_digit_1),
                findViewById(R.id.otp_digit_2),
                findViewById(R.id.otp_digit_3),
                findViewById(R.id.otp_digit_4),
                findViewById(R.id.otp_digit_5),
                findViewById(R.id.otp_digit_6)
        };

        for (int i = 0; i < otpFields.length; i++) {
            // A per-iteration copy of i for the listeners, which run later and each need their own
            // field index.
            final int index = i;

            otpFields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Focus moves forward only when exactly one character was typed into a field
                    // that now holds one character. Deletions and multi-character inserts leave
                    // focus where it is, and the last field has no next field.
                    if (count == 1 && s.length() == 1) {
                        if (index < otpFields.length - 1) {
                            otpFields[index + 1].requestFocus();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Check if all filled
                    boolean allFilled = true;
                    // Every edit to any field, including a deletion, rechecks all six fields.
                    // Filling the third field last therefore also triggers submission.
                    for (EditText et : otpFields) {
                        if (et.getText().toString().trim().isEmpty()) {
                            allFilled = false;
                            break;
                        }
                    }
                    if (allFilled) {
                        // Auto-submit once every digit is entered
                        String fullOtp = getOtp();
                        // Each edit that leaves all six fields filled calls registerClient, so
                        // changing a digit after a full entry sends another registration request.
                        registerClient(fullOtp);

                    }
                }
            });

            // Backspace pressed on an empty field moves focus to the previous field and puts the
            // cursor at the end of its text. Returning false leaves the key event to the field's
            // default handling.
            otpFields[i].setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (otpFields[index].getText().toString().isEmpty() && index > 0) {
                        otpFields[index - 1].requestFocus();
                        otpFields[index - 1].setSelection(otpFields[index - 1].getText().length());
                    }
                }
                return false;
            });
        }
    }



    private void requestOTP() {
        // Sends email_id and whatsapp_no as form parameters. The reply body is trimmed and
        // compared with "200"; any other body leaves the contact fields visible and shows a
        // failure toast.
        StringRequest request = new StringRequest(Request.Method.POST, server.requestOTP(),
                response -> {
                    Log.e("Authentication", response);
                    if (response.trim().equals("200")) {
                        // Show the OTP input UI
                        otp_layout.setVisibility(View.VISIBLE);
                        email_layout.setVisibility(View.GONE);
                        mobile_layout.setVisibility(View.GONE);
                        sendOTPBtn.setVisibility(View.GONE);

                        Toast.makeText(this, "Please check your whatsApp, an OTP has been sent!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Failed to send OTP. Try again.", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    // Network errors are only logged: no message is shown and the contact fields
                    // stay as they were.
                    error.printStackTrace();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email_id", Objects.requireNonNull(emailId.getText()).toString().trim());
                params.put("whatsapp_no", mobile_no.getText().toString());
                return params;
            }
        };

        Volley.newRequestQueue(this).add(request);
    }

    private void registerClient(final String otp) {
        // The loading overlay is shown before the delay and is hidden later in the response or
        // error handler.
        progressLayout.setVisibility(View.VISIBLE); // Show loading

        // Send the registration request after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StringRequest request = new StringRequest(Request.Method.POST, server.requestRegistration(),
                        response -> {
                            Log.i("SMORIX", "Registration response received");
                            try {
                                JSONObject json = new JSONObject(response);
                                // Expects an object with a "response" array. Each entry must carry
                                // "status" and "validity"; if either is missing, getString throws
                                // JSONException and the catch branch runs.
                                JSONArray jsonArray = json.getJSONArray("response");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    String status = obj.getString("status");
                                    String validity = obj.getString("validity");

                                    // "100" and "200" both store the client: "100" is saved as
                                    // premium_version together with the entry's "id" as
                                    // client_token, and "200" as trial_version with no token. Both
                                    // save the email as client_id and client_email, save the
                                    // registration date from KntStorage as client_session, and
                                    // open the main screen.
                                    if (status.equals("100") || status.equals("200")) {

                                        session.save("client_id", emailId.getText().toString());
                                        session.save("client_email", emailId.getText().toString());
                                        session.save("client_mobile", mobile_no.getText().toString());
                                        session.save("client_mode", status.equals("100") ? "premium_version" : "trial_version");
                                        session.save("client_session", server.getRegDate());
                                        session.save("client_status", "active");
                                        session.save("client_validity", validity);

                                        if (status.equals("100")) {
                                            String token = obj.getString("id");
                                            session.save("client_token", token);
                                        }

                                        Log.e("SMORIX", "otp_status: " + status);
                                        Toast.makeText(Brand_activity200.this, "Registration Successful!", Toast.LENGTH_SHORT).show();
                                        session.callMainActivity(Brand_activity200.this);

                                    } else if (status.equals("409")) {
                                        Snackbar.make(Brand_activity200.this,
                                                findViewById(android.R.id.content),
                                                "This email or mobile number is already registered. Kindly log in or use a different one.",
                                                Snackbar.LENGTH_LONG).show();

                                    } else if (status.equals("401")) {
                                        Toast.makeText(Brand_activity200.this, "Invalid OTP. Kindly try again.", Toast.LENGTH_SHORT).show();

                                    } else if (status.equals("403")) {
                                        Toast.makeText(Brand_activity200.this, "Kindly contact support.", Toast.LENGTH_SHORT).show();

                                    }else if(status.equals("trial_account_exist")) {
                                        Toast.makeText(Brand_activity200.this, "Trial account already exists! Kindly upgrade to premium.", Toast.LENGTH_SHORT).show();

                                    } else {
                                        Toast.makeText(Brand_activity200.this, "Server Busy. Kindly try again later.", Toast.LENGTH_SHORT).show();
                                    }

                                    // Runs once per array entry, after that entry's status has
                                    // been handled.
                                    progressLayout.setVisibility(View.GONE);// Hide loading after processing

                                }
                                Log.i("SMORIX", "Registration response processed");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A reply that is not the expected JSON shape ends here, with this
                                // toast instead of a status-specific message.
                                Toast.makeText(Brand_activity200.this, "Account already exists! Use a new email!", Toast.LENGTH_SHORT).show();

                            }

                        },
                        error -> {
                            // On a Volley error, the request is logged, a busy toast is shown and
                            // the overlay is hidden, with no retry.
                            error.printStackTrace();
                            Toast.makeText(Brand_activity200.this, "Server busy!", Toast.LENGTH_SHORT).show();
                            progressLayout.setVisibility(View.GONE); // Hide loading on error

                        }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        // The keys brand_001 and brand_002 carry the untrimmed email and mobile,
                        // sent alongside the token, device model, OTP and device id from
                        // KntStorage.
                        params.put("brand_token", server.getToken());
                        params.put("brand_001", Objects.requireNonNull(emailId.getText()).toString());
                        params.put("brand_002", Objects.requireNonNull(mobile_no.getText()).toString());
                        params.put("brand_model", server.getDevice());
                        params.put("brand_otp", otp);
                        params.put("brand_machine", server.getDeviceID());
                        return params;
                    }
                };

                // Like requestOTP, this creates a new request queue for each call.
                Volley.newRequestQueue(Brand_activity200.this).add(request);
            }
        }, 500); // Delay (500ms) before request

    }

}
