/*
 * Walks the marketing menu. Each of six cards must start its matching category activity, and each
 * started intent is then used to build and set up that activity. Finally the back control must
 * start the home activity and finish the menu.
 */
package com.telleno.ngage.Posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telleno.ngage.MainActivity;
import com.telleno.ngage.Posters.Anniversary.Brand_activityAnniversaryPosters;
import com.telleno.ngage.Posters.Birthday.Brand_activityBirthdayPosters;
import com.telleno.ngage.Posters.CRM.BrandActivity_CRMPosters;
import com.telleno.ngage.Posters.Congratulations.Brand_activityCongratulations;
import com.telleno.ngage.Posters.DailyPosters.Brand_activityDailyPosters;
import com.telleno.ngage.Posters.Thankyou.Brand_activityThankyouPosters;
import com.telleno.ngage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The marketing menu's six cards open the six categories; back returns home. */
@RunWith(RobolectricTestRunner.class)
public class Brand_activityMarketingPostersTest {

    @Test
    public void cardsOpenTheirCategoriesAndBackReturnsHome() {
        PosterClient.signIn();
        Brand_activityMarketingPosters menu = Robolectric.buildActivity(Brand_activityMarketingPosters.class).setup().get();
        // Each row pairs a card's view id with the activity class its click must start; the casts
        // below read both back out of Object.
        Object[][] cards = {{R.id.daily_posters, Brand_activityDailyPosters.class}, {R.id.birthday_posters, Brand_activityBirthdayPosters.class},
                {R.id.anniversary_posters, Brand_activityAnniversaryPosters.class}, {R.id.crm_posters, BrandActivity_CRMPosters.class},
                {R.id.thankyou_posters, Brand_activityThankyouPosters.class}, {R.id.congratulations_poster, Brand_activityCongratulations.class}};
        for (Object[] card : cards) {
            // performClick returns true only when a click listener ran, so a card without a
            // listener fails here.
            assertTrue(menu.findViewById((int) card[0]).performClick());
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) card[1]).getName(), started.getComponent().getClassName());
            // Each category screen is set up from the exact intent its card sent, so a crash
            // during its startup fails this test.
            Robolectric.buildActivity((Class<? extends android.app.Activity>) card[1], started).setup();
        }
        menu.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }
}
