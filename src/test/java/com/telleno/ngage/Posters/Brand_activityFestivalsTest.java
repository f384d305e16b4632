/*
 * Checks the festivals screen. The strip's adapter must hold 33 entries, and tapping the third one
 * (index 2) must swap the poster grid's adapter for a FestivalAdapter holding that festival's two
 * posters. The preview then names the first poster at once, and tapping a grid cell changes it.
 */
package com.telleno.ngage.Posters;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.seedPixel;
import static com.telleno.ngage.TestSupport.shownPixel;
import static com.telleno.ngage.TestSupport.imageUri;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Adapters.FestivalAdapter;
import com.telleno.ngage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The strip shows the 33 festivals; a tap loads that festival's posters into the grid and previews the first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class Brand_activityFestivalsTest {

    @Test
    public void festivalTapLoadsItsPostersAndPreviewsTheFirst() throws Exception {
        PosterClient.signIn();
        Brand_activityFestivals screen = Robolectric.buildActivity(Brand_activityFestivals.class).setup().get();
        RecyclerView strip = screen.findViewById(R.id.festivalsView);
        RecyclerView grid = screen.findViewById(R.id.postersView);
        assertEquals(33, strip.getAdapter().getItemCount());

        RecyclerView.ViewHolder holi = strip.findViewHolderForAdapterPosition(2);
        assertEquals("Holi", ((TextView) holi.itemView.findViewById(R.id.title)).getText().toString());
        holi.itemView.performClick();
        // The grid's adapter is replaced on the tap, so the wait is on its type rather than on an
        // item count.
        idleUntil(() -> grid.getAdapter() instanceof FestivalAdapter);
        String posters = "https://app.example/files/posters/sms-templates/";
        assertEquals(2, grid.getAdapter().getItemCount());
        // Right after loading, the preview already names the first poster's URL, before any tap on
        // the grid.
        assertEquals(posters + "holi-1.png", imageUri(screen.findViewById(R.id.greeting_poster_imageview)));
        // Position 1 is the second poster, and its holder exists only after layout, hence the wait
        // before the click.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(seedPixel("posters/sms-templates/holi-2.png"), shownPixel(screen.findViewById(R.id.greeting_poster_imageview)));
    }
}
