/*
 * Shows a QR code for linking a device and polls a status endpoint until it reports "connected".
 * Tapping the generate button starts a loop on a main-thread Handler. Every 3 seconds the loop
 * sends an asynchronous OkHttp GET to a URL built from the stored "gateway_instance" token. Each
 * parsed reply is saved as "connected" or "disconnected" under "whatsapp_session" in Smorix, then,
 * on the UI thread, either switches the screen to its connected state or loads the reply's "qr"
 * image with Glide. The isConnected flag, shared by the loop and the reply handler, ends polling,
 * and a stored "connected" value at launch shows the connected state without polling.
 */
package com.telleno.ngage.QR_CODE;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Smorix;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class QR_SessionActivity extends AppCompatActivity {
    private MaterialCardView cardStatus, cardQrDisplay;
    private TextView tvStatusText;
    private View viewStatusDot;
    private ImageView ivQrCode, back;
    private Button btnGenerateQr;
    private ProgressBar progressBar;
    private OkHttpClient client;

    /**
     * onCreate appends the stored token to this base once, so every poll requests the same full
     * URL.
     */
    private String API_URL = "https://qr-service.example/dashboard/smorix_qr?token=";

    /**
     * The runnable reads this before each round and stops rescheduling once it is true.
     */
    private boolean isConnected = false;
    /**
     * Rounds are timed from when each request is sent, not from its reply, so a reply slower than
     * 3000 ms can overlap the next round's request.
     */
    private static final int POLLING_INTERVAL_MS = 3000;
    private Handler pollingHandler;
    private Runnable pollingRunnable;
    private Smorix session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_session);

        session = new Smorix(this);
        cardStatus = findViewById(R.id.cardStatus);
        tvStatusText = findViewById(R.id.tvStatusText);
        back = findViewById(R.id.back);
        viewStatusDot = findViewById(R.id.viewStatusDot);
        btnGenerateQr = findViewById(R.id.btnGenerateQr);
        cardQrDisplay = findViewById(R.id.cardQrDisplay);
        ivQrCode = findViewById(R.id.ivQrCode);
        progressBar = findViewById(R.id.progressBar);

        client = new OkHttpClient();
        // Bound to the main looper, so the poll loop runs on the UI thread while the network calls
        // run on OkHttp's threads.
        pollingHandler = new Handler(Looper.getMainLooper());

        back.setOnClickListener(view -> {
            Intent intent = new Intent(QR_SessionActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });

        // Token ko URL me connect kiya
        API_URL = API_URL + session.get("gateway_instance");

        // Check if already connected
        if(!TextUtils.isEmpty(session.get("whatsapp_session")) && session.get("whatsapp_session").equals("connected")) {
            isConnected = true;
            cardStatus.setCardBackgroundColor(getResources().getColor(R.color.wa_color));
            tvStatusText.setText("Connected");
            cardQrDisplay.setVisibility(View.GONE);
            btnGenerateQr.setText("Device Connected Successfully");
            btnGenerateQr.setBackgroundColor(getResources().getColor(R.color.wa_color));
            pollingHandler.removeCallbacks(pollingRunnable);
        }

        // The button is disabled so later taps cannot start a second loop; the spinner stays
        // visible until the first parsed reply or failure.
        btnGenerateQr.setOnClickListener(v -> {
            btnGenerateQr.setEnabled(false);
            cardQrDisplay.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            setupPolling();
        });
    }

    private void setupPolling() {
        isConnected = false; // Reset flag on new request

        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                // Each round fires a request and reschedules itself without waiting for the reply;
                // after handleApiResponse sets isConnected, the next round does nothing and the
                // chain ends.
                if (!isConnected) {
                    checkConnectionStatus();
                    pollingHandler.postDelayed(this, POLLING_INTERVAL_MS);
                }
            }
        };
        pollingHandler.post(pollingRunnable);
    }

    private void checkConnectionStatus() {
        // Callbacks arrive on an OkHttp worker thread, which is why every view change below goes
        // through runOnUiThread.
        Request request = new Request.Builder().url(API_URL).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A toast appears for each failed round; polling continues because the runnable
                // reschedules on its own.
                runOnUiThread(() -> {
                    Toast.makeText(QR_SessionActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply, a missing body or JSON that fails to parse is dropped: nothing
                // is saved, the spinner stays, and the next round tries again.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String jsonString = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        boolean success = jsonObject.optBoolean("success", false);
                        String status = jsonObject.optString("status", "");

                        // Only a "connected" status, as the screen reads it, is saved as
                        // "connected"; any other, including an empty or missing one, as
                        // "disconnected".
                        String res = "connected";
                        if(!"connected".equalsIgnoreCase(status)) {
                            res = "disconnected";
                        }

                        // Saved on the worker thread before the UI update, so the stored state
                        // follows the latest reply even when the screen is already gone.
                        session.save("whatsapp_session", res);

                        runOnUiThread(() -> handleApiResponse(status, jsonObject));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void handleApiResponse(String status, JSONObject jsonObject) {
        // Runs on the main thread after every parsed response; a reply that comes after the screen
        // is destroyed is dropped, as Glide starts no load for a destroyed activity.
        if (isDestroyed()) return;
        progressBar.setVisibility(View.GONE);

        // The match ignores case: {"status":"Connected"} takes this branch, while
        // {"status":"pending","qr":"<url>"} goes to the image branch.
        if ("connected".equalsIgnoreCase(status)) {
            isConnected = true;
            cardStatus.setCardBackgroundColor(Color.parseColor("#10B981"));
            tvStatusText.setText("Connected");
            cardQrDisplay.setVisibility(View.GONE);
            btnGenerateQr.setText("Device Connected Successfully");
            btnGenerateQr.setBackgroundColor(Color.parseColor("#10B981"));
            pollingHandler.removeCallbacks(pollingRunnable);
        } else {
            String imageUrl = jsonObject.optString("qr", "");
            // An empty "qr" keeps the image already shown; the isConnected check stops a late
            // reply from reloading the QR after connection.
            if (!imageUrl.isEmpty() && !isConnected) {
                Glide.with(this)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivQrCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The runnable exists only after the button was pressed, hence the null check; removing it
        // stops any queued round.
        if (pollingHandler != null && pollingRunnable != null) {
            pollingHandler.removeCallbacks(pollingRunnable);
        }
    }
}
