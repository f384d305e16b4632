package com.telleno.ngage.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageButton;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The app's requests reach the stand-in server over https with their URLs unchanged. */
@RunWith(RobolectricTestRunner.class)
public class BrandSMSServerTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void imageButtonShowsBirthdayPosterListedByServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] answer = new String[1];
        // The birthday screen's request: GET, no params, {"posters":[url,..]}.
        Volley.newRequestQueue(context).add(new StringRequest(Request.Method.GET,
                "https://posters.example/media/birthday-posters/index.php",
                response -> answer[0] = response, error -> answer[0] = "error: " + error));
        idleUntil(() -> answer[0] != null);
        String poster = new JSONObject(answer[0]).getJSONArray("posters").getString(0);
        assertTrue(poster, poster.startsWith("https://posters.example/files/posters/birthday-posters/"));

        ImageButton button = new ImageButton(context);
        BrandSMS.loadImage(context, button, Uri.parse(poster));
        idleUntil(() -> button.getDrawable() != null);

        Bitmap shown = ((BitmapDrawable) button.getDrawable()).getBitmap();
        assertNotNull(shown);
        assertEquals(50, shown.getWidth());
        assertEquals(50, shown.getHeight());
    }

    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
