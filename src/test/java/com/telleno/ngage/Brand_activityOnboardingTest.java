/*
 * Launches the app twice through StartApp.launch. The first launch has no client stored and
 * exercises the four-page onboarding slider, its skip button and the register button. After a
 * client_id is saved, the second launch must forward to MainActivity and finish itself.
 */
package com.telleno.ngage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telleno.ngage.Authentication.Brand_activity200;
import com.telleno.ngage.Storage.Smorix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher is the onboarding slider; register opens registration; a registered client goes straight home. */
@RunWith(RobolectricTestRunner.class)
public class Brand_activityOnboardingTest {

    @Test
    public void launcherShowsSliderThenRegistrationAndSendsRegisteredClientHome() throws Exception {
        Activity first = StartApp.launch();
        assertTrue(first instanceof Brand_activityOnboarding);
        ViewPager slider = first.findViewById(R.id.viewPager);
        assertEquals(4, slider.getAdapter().getCount());
        // Skip jumps to the last of the four pages (index 3) and then hides itself as INVISIBLE,
        // not GONE.
        first.findViewById(R.id.btn_skip).performClick();
        assertEquals(3, slider.getCurrentItem());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.btn_skip).getVisibility());

        first.findViewById(R.id.register).performClick();
        // Register opens the registration screen rather than going straight home.
        assertEquals(Brand_activity200.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // The second launch reads this saved id, and any non-null client_id is enough to be
        // treated as registered.
        new Smorix(first).save("client_id", "client@mail.example");
        Activity second = StartApp.launch();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
