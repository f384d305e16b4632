/*
 * Serves a mini website whose logo is a generated JPEG, opens TestActivity, waits for its download
 * toast, and tries to share. With no WhatsApp installed, the share is refused with a toast. Once
 * the package is installed, the share intent targets it with a FileProvider URI whose bytes must
 * equal the served logo.
 */
package com.telleno.ngage;

import static com.telleno.ngage.TestSupport.galleryImage;
import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.stub;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void profileImageIsDownloadedAndSharedToWhatsAppThroughTheFileProvider() throws Exception {
        // The client the screen names has a mini website with a logo on the server.
        byte[] logo = Files.readAllBytes(Path.of(galleryImage(RuntimeEnvironment.getApplication(), 0x25d366).getPath()));
        // The Base64 logo is also URL-encoded, because Base64 output can contain +, / and =, and
        // DEFAULT adds line breaks.
        stub("/miniweb/site.php", "access_type=init&dg_email=someone@mail.example&dg_name=Someone&dg_profile_logo="
                + Uri.encode(Base64.encodeToString(logo, Base64.DEFAULT)));

        TestActivity screen = Robolectric.buildActivity(TestActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)).setup().get();
        idleUntil(() -> "Image downloaded.".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.send_btn).performClick();
        assertEquals("No WhatsApp app installed.", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(screen.getPackageManager()).installPackage(whatsApp);
        screen.findViewById(R.id.send_btn).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI resolves through the app's FileProvider, whose folder cache the test
        // application clears at each start.
        assertEquals("content://com.telleno.ngage.provider/files/temp_image.jpg", stream.toString());
        try (InputStream in = screen.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(logo, in.readAllBytes());
        }
    }
}
