/*
 * Drives the poster grids of the birthday, anniversary and congratulations screens through a photo
 * pick and a square crop, then reads the layout the photo view ends up with. placePhoto taps a
 * grid cell and the photo area, answers the pick intent with a generated PNG, and answers the
 * uCrop intent with the crop's own output URI, so UCropActivity never runs here. The qualifiers
 * fix the screen at 360 dp wide at 3 px per dp, which is 1080 px, so every expected size and
 * margin below is that arithmetic. Each test seeds the session through PosterClient before
 * building a screen.
 */
package com.telleno.ngage.Posters.Birthday;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.seedPixel;
import static com.telleno.ngage.TestSupport.shownPixel;
import static com.telleno.ngage.TestSupport.imageUri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telleno.ngage.Posters.Anniversary.Brand_activityAnniversaryPosters;
import com.telleno.ngage.Posters.Congratulations.Brand_activityCongratulations;
import com.telleno.ngage.Posters.PosterClient;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Smorix;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** Pick a photo, square crop, the photo is placed on the poster where the poster's index says (1080 px wide screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Brand_activityBirthdayPostersTest {

    /** Taps poster number index of the grid, picks a photo through the poster, crops it; returns the cropped image's URI. */
    static Uri placePhoto(Activity screen, int index) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.postersView);
        // The index is 1-based and adapter positions start at 0, so poster 3 is holder 2; the
        // holder exists only once the grid has laid it out, hence the wait before clicking.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(index - 1) != null);
        grid.findViewHolderForAdapterPosition(index - 1).itemView.performClick();
        // The pick intent is taken from the activity's queue of started activities, so this click
        // must follow the cell tap and come before any other start.
        screen.findViewById(R.id.outer_clickable).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult hands the result straight to the activity; the picked URI points to a real
        // 300x300 PNG, so the screen has an actual image to read.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(screen, "picked.png"))));

        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // A 0 default makes a missing aspect extra fail, and both extras equal to 1 mean a square
        // crop was requested.
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writes an image under the cache dir with the output file's name, so a file of that name
        // exists before the crop result is delivered.
        image(screen, new File(cropped.getPath()).getName());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        return cropped;
    }

    /**
     * Writes a blank 300x300 ARGB_8888 bitmap as PNG, where the quality of 100 has no effect, and
     * overwrites any earlier file of the same name.
     */
    private static File image(Activity screen, String name) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Size is compared as one "WxH" string so a failure shows both numbers; then the edges in top,
     * start, end, bottom order; then the rotation in degrees with zero tolerance.
     */
    private static void assertPlaced(SimpleDraweeView photo, int width, int height, int top, int start, int end, int bottom, float rotation) {
        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) photo.getLayoutParams();
        assertEquals(width + "x" + height, p.width + "x" + p.height);
        // -1 for an edge left unconstrained, else its margin in px.
        int[] edges = {p.topToTop < 0 ? -1 : p.topMargin, p.startToStart < 0 ? -1 : p.getMarginStart(),
                p.endToEnd < 0 ? -1 : p.getMarginEnd(), p.bottomToBottom < 0 ? -1 : p.bottomMargin};
        assertArrayEquals(new int[]{top, start, end, bottom}, edges);
        assertEquals(rotation, photo.getRotation(), 0);
    }

    @Test
    public void photoIsPlacedInTheFrameOfTheChosenPoster() throws Exception {
        PosterClient.signIn();
        Brand_activityBirthdayPosters screen = Robolectric.buildActivity(Brand_activityBirthdayPosters.class).setup().get();
        // Poster 3 has a frame for the photo, so the cropped URI must reach the upload view
        // unchanged.
        Uri cropped = placePhoto(screen, 3);
        // With W = 1080 px, the frame is 1080 - 450 = 630 by 1080 - 410 = 670, the start margin is
        // 20 dp × 3 = 60 px and the bottom margin 120 dp × 3 = 360 px, while top and end stay
        // unconstrained and read as -1.
        SimpleDraweeView photo = screen.findViewById(R.id.greeting_poster_upload1);
        assertEquals(cropped.toString(), imageUri(photo));
        // The preview must show poster 3's own seeded image, compared by a sampled pixel through
        // seedPixel and shownPixel.
        assertEquals(seedPixel("posters/birthday-posters/3.png"), shownPixel(screen.findViewById(R.id.greeting_poster_imageview)));
        // Poster 3: (W-450) x (W-410), 20 dp from the start, 120 dp from the bottom, turned -5 degrees.
        assertPlaced(photo, 630, 670, -1, 60, -1, 360, -5);
        // A placed photo stores "initialized" under the prefix key.
        assertEquals("initialized", new Smorix(screen).get("prefix"));
    }

    @Test
    public void eachScreenPlacesThePhotoByItsPosterIndex() throws Exception {
        PosterClient.signIn();
        // Posters without a frame for the photo: birthday 2, anniversary 1 keep the placeholder and place nothing.
        Activity birthday = Robolectric.buildActivity(Brand_activityBirthdayPosters.class).setup().get();
        Activity anniversary = Robolectric.buildActivity(Brand_activityAnniversaryPosters.class).setup().get();
        for (Activity screen : new Activity[]{birthday, anniversary}) {
            placePhoto(screen, screen == birthday ? 2 : 1);
            assertTrue(imageUri(screen.findViewById(R.id.greeting_poster_upload1)).startsWith("res:"));
            // A null prefix shows that a frameless poster records nothing, unlike poster 3 in the
            // first test.
            assertNull(new Smorix(screen).get("prefix"));
        }
        // Anniversary 2: W x (W-110), tied to all sides, 120 dp from the bottom.
        Uri cropped = placePhoto(anniversary, 2);
        // The same anniversary activity is reused after its frameless poster, so a second pick and
        // crop on one screen must still place the photo.
        assertEquals(cropped.toString(), imageUri(anniversary.findViewById(R.id.greeting_poster_upload1)));
        // 1080 is W and 970 = 1080 - 110; a 0 on top, start and end means those edges are
        // constrained with no gap, and 120 dp × 3 = 360 px from the bottom.
        assertPlaced(anniversary.findViewById(R.id.greeting_poster_upload1), 1080, 970, 0, 0, 0, 360, 0);
        // Congratulations 1: max(W-485, 200) wide, -100 dp from the top, 10 dp from the start.
        Activity congratulations = Robolectric.buildActivity(Brand_activityCongratulations.class).setup().get();
        cropped = placePhoto(congratulations, 1);
        assertEquals(cropped.toString(), imageUri(congratulations.findViewById(R.id.greeting_poster_upload1)));
        // Width max(1080 - 485, 200) = 595 and height 260; top margin -100 dp × 3 = -300 px, start
        // 10 dp × 3 = 30 px, and end and bottom are constrained with a 0 margin.
        assertPlaced(congratulations.findViewById(R.id.greeting_poster_upload1), 595, 260, -300, 30, 0, 0, 0);
    }
}
