package com.telleno.ngage.QR_CODE;

import static com.telleno.ngage.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telleno.ngage.MainActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class QR_SessionActivityTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void qrIsShownThenTheScannedSessionReadsConnected() throws Exception {
        TestSupport.registerClient("9811100025", true);
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        new KntStorage(RuntimeEnvironment.getApplication()).getGateway_BulkKey(); // as home does on start
        idleUntil(() -> session.get("gateway_instance") != null);

        QR_SessionActivity activity = Robolectric.buildActivity(QR_SessionActivity.class).setup().get();
        activity.findViewById(R.id.btnGenerateQr).performClick();
        ImageView qr = activity.findViewById(R.id.ivQrCode);
        idleUntil(() -> qr.getDrawable() != null);
        assertEquals("disconnected", session.get("whatsapp_session"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the next poll finds the QR scanned
        TextView status = activity.findViewById(R.id.tvStatusText);
        idleUntil(() -> "Connected".contentEquals(status.getText()));
        assertEquals(View.GONE, activity.findViewById(R.id.cardQrDisplay).getVisibility());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("WhatsApp Connected", ((TextView) home.findViewById(R.id.whatsapp_status)).getText().toString());

        QR_SessionActivity again = Robolectric.buildActivity(QR_SessionActivity.class).setup().get();
        assertEquals("Connected", ((TextView) again.findViewById(R.id.tvStatusText)).getText().toString());
    }

    @Test
    public void aPollLeftBehindIsDroppedAndNoOtherStatusIsSavedAsConnected() throws Exception {
        TestSupport.registerClient("9811100026", true);
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        new KntStorage(RuntimeEnvironment.getApplication()).getGateway_BulkKey();
        idleUntil(() -> session.get("gateway_instance") != null);

        // the screen is left while its first poll is out; the reply carries a QR to show
        ActivityController<QR_SessionActivity> left = Robolectric.buildActivity(QR_SessionActivity.class).setup();
        left.get().findViewById(R.id.btnGenerateQr).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the first poll goes out
        left.pause().stop().destroy();
        idleUntil(() -> session.get("whatsapp_session") != null);
        Thread.sleep(300); // the reply is handed to the main thread
        shadowOf(Looper.getMainLooper()).idle();

        // a reply without a status is not a connected device
        QR_SessionActivity activity = Robolectric.buildActivity(QR_SessionActivity.class).setup().get();
        ReflectionHelpers.setField(activity, "client", new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("{\"success\":false}", MediaType.get("application/json"))).build()).build());
        activity.findViewById(R.id.btnGenerateQr).performClick();
        idleUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("disconnected", session.get("whatsapp_session"));
    }
}
