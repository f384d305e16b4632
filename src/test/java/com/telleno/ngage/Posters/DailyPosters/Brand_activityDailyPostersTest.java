/*
 * Exercises the daily posters screen with the posters it is served. The grid fills with three
 * entries and a tap previews one of them. A poster URL handed over by the home screen's popup
 * adapter then opens the screen with that poster shown. The date popup lists three dates, newest
 * first, and picking one narrows the grid to that day. PosterClient seeds the session before every
 * test.
 */
package com.telleno.ngage.Posters.DailyPosters;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.seedPixel;
import static com.telleno.ngage.TestSupport.shownPixel;
import static com.telleno.ngage.TestSupport.imageUri;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Adapters.DailyPostersMainScreenAdapter;
import com.telleno.ngage.Posters.PosterClient;
import com.telleno.ngage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Daily posters from the server, preview on tap, the date filter, a poster handed on by the home popup. */
@RunWith(RobolectricTestRunner.class)
public class Brand_activityDailyPostersTest {

    /**
     * The base URL the date-filter test expects in front of the poster file name.
     */
    private static final String POSTERS = "https://media-host.example/files/posters/daily-posters/";

    @Before
    public void signIn() {
        PosterClient.signIn();
    }

    @Test
    public void listsPreviewsOnTapAndShowsThePosterFromTheHomePopup() throws Exception {
        Brand_activityDailyPosters screen = Robolectric.buildActivity(Brand_activityDailyPosters.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.postersView);
        // The count reaches 3 only once loading is done, so clicks wait for it.
        idleUntil(() -> grid.getAdapter().getItemCount() == 3);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(seedPixel("posters/daily-posters/2025-06-02.png"), shownPixel(screen.findViewById(R.id.greeting_poster_imageview)));

        // The home screen's popup page hands its poster on as "poster_data".
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://vendor.example/files/posters/daily-posters/2025-06-01.png";
        // A plain Activity hosts the popup adapter, so the intent its page starts can be read back
        // from that activity's shadow.
        DailyPostersMainScreenAdapter popup = new DailyPostersMainScreenAdapter(home, List.of(url));
        RecyclerView.ViewHolder page = popup.onCreateViewHolder(new FrameLayout(home), 0);
        ((RecyclerView.Adapter) popup).onBindViewHolder(page, 0);
        page.itemView.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Rebuilding the screen from the popup's intent replaces the first screen, and the preview
        // must come from the intent alone, with no grid tap.
        screen = Robolectric.buildActivity(Brand_activityDailyPosters.class, opened).setup().get();
        assertEquals(seedPixel("posters/daily-posters/2025-06-01.png"), shownPixel(screen.findViewById(R.id.greeting_poster_imageview)));
    }

    @Test
    public void dateFilterOffersNewestFirstAndKeepsThatDaysPosters() {
        Brand_activityDailyPosters screen = Robolectric.buildActivity(Brand_activityDailyPosters.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.postersView);
        idleUntil(() -> grid.getAdapter().getItemCount() == 3);
        TextView selectDate = screen.findViewById(R.id.selectDateView);
        selectDate.performClick();
        // The date list sits in a popup window rather than in the activity's views, so it is found
        // through the application's latest popup.
        ListView dates = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dateListView);
        assertEquals(3, dates.getCount());
        // Position 0 holds the newest date and position 2 the oldest.
        assertEquals("2025-06-03", dates.getItemAtPosition(0));
        assertEquals("2025-06-01", dates.getItemAtPosition(2));

        // Picks the middle date by position and id 1; the view argument is null.
        dates.performItemClick(null, 1, 1);
        assertEquals("2025-06-02", selectDate.getText().toString());
        // After filtering, one poster remains, and its URL must be that day's file under POSTERS.
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(POSTERS + "2025-06-02.png", imageUri(screen.findViewById(R.id.greeting_poster_imageview)));
    }
}
