/*
 * Seeds a client session with dealer details into Smorix, then opens the licence screen and lets
 * its sync fail twice: once at startup and once from the reload control. It then checks that the
 * screen still shows the stored values and that the stored validity is unchanged.
 */
package com.telleno.ngage.Profile;

import static com.telleno.ngage.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Smorix;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The licence screen shows the cached licence and dealer details; the refused sync leaves them as they were. */
@RunWith(RobolectricTestRunner.class)
public class Brand_activityLicenseTest {

    private static String text(Brand_activityLicense screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCachedDetailsAndRemainingPeriodThroughRefusedSync() {
        // Three days ahead of today, which the screen must show as "(3 days left)".
        String validity = LocalDate.now().plusDays(3).toString();
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        session.save("client_id", "owner@shop.example");
        session.save("client_email", "owner@shop.example");
        session.save("client_mobile", "9876543210");
        session.save("client_mode", "trial_version");
        session.save("client_name", "Asha Owner");
        session.save("client_validity", validity);
        session.save("client_dealer_name", "Asha Traders");
        session.save("client_dealer_mobile", "9876500101");

        Brand_activityLicense screen = Robolectric.buildActivity(Brand_activityLicense.class, new Intent()).setup().get();
        // The first failed sync shows the connection toast, and waiting for it places the reload
        // after the startup attempt.
        idleUntil(() -> "Please check your internet connection!".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.reload).performClick();
        // Two toasts in all: one from startup and one from the reload.
        idleUntil(() -> ShadowToast.shownToastCount() == 2);

        assertEquals("Asha Owner", text(screen, R.id.txt_001));
        assertEquals("owner@shop.example", text(screen, R.id.txt_002));
        assertEquals("9876543210", text(screen, R.id.txt_003));
        assertEquals(validity, text(screen, R.id.txt_004));
        assertEquals("(3 days left)", text(screen, R.id.txt_005));
        assertEquals("Dealer's Name : Asha Traders", text(screen, R.id.dealer_name));
        assertEquals("Mobile No. : 9876500101", text(screen, R.id.dealer_contact));
        // The stored validity is checked too, so the failed sync must not have overwritten it.
        assertEquals(validity, session.get("client_validity"));
    }
}
