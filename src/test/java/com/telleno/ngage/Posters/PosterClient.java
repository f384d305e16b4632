/*
 * Seeds the Smorix store of the test application with a complete client session, from which the
 * poster screens fill their footers. Poster tests call signIn before building any screen.
 */
package com.telleno.ngage.Posters;

import com.telleno.ngage.Storage.Smorix;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The session of a registered trial client who saved a profile: what the poster screens' footers show. */
public final class PosterClient {

    private PosterClient() {
    }

    public static void signIn() {
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        // Validity is today plus seven days, so it lies in the future on whatever day the tests
        // run.
        String[][] keys = {{"client_id", "asha@example.com"}, {"client_email", "asha@example.com"}, {"client_mobile", "9876543210"},
                {"client_mode", "trial_version"}, {"client_session", "active"}, {"client_status", "active"},
                {"client_validity", LocalDate.now().plusDays(7).toString()}, {"client_name", "Asha Rao"},
                {"client_designation", "Insurance Advisor"}, {"client_whatsapp", "9123456780"},
                {"client_logo", "https://vendor.example/miniweb/brandsms_profile/asha@example.com_.jpg"}};
        for (String[] k : keys) session.save(k[0], k[1]);
    }
}
