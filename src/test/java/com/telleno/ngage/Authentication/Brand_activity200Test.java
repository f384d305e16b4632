/*
 * Robolectric test that walks the registration screen end to end. Invalid email or number input is
 * refused with a toast. A valid pair reveals the OTP boxes and hides the email section. A wrong
 * OTP leaves no client stored. The correct OTP saves the trial client fields and starts
 * MainActivity. Steps that do not complete at once are checked through idleUntil conditions on
 * visibility or on the latest toast.
 */
package com.telleno.ngage.Authentication;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telleno.ngage.MainActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Smorix;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Email + 10-digit number → OTP from the stand-in → six boxes → trial client saved → home. */
@RunWith(RobolectricTestRunner.class)
public class Brand_activity200Test {

    /**
     * Order matters: the i-th box receives the i-th OTP digit.
     */
    private static final int[] BOXES = {R.id.otp_digit_1, R.id.otp_digit_2, R.id.otp_digit_3, R.id.otp_digit_4, R.id.otp_digit_5, R.id.otp_digit_6};

    private static void typeOtp(Brand_activity200 screen, String otp) {
        // All boxes are cleared first so a second attempt does not start from the previous digits.
        // Typing "123456" then puts "1" in box 1 through "6" in box 6. otp must have at least six
        // characters, or substring throws.
        for (int box : BOXES) ((EditText) screen.findViewById(box)).setText("");
        for (int i = 0; i < 6; i++) ((EditText) screen.findViewById(BOXES[i])).setText(otp.substring(i, i + 1));
    }

    private static void sendOtp(Brand_activity200 screen, String email, String mobile) {
        ((EditText) screen.findViewById(R.id.email_id)).setText(email);
        ((EditText) screen.findViewById(R.id.mobile_no)).setText(mobile);
        screen.findViewById(R.id.sendOtp).performClick();
    }

    @Test
    public void registersTrialClientByOtpAndRefusesBadInputAndWrongOtp() throws Exception {
        // setup() runs the activity through to visible, so its views exist before any text is
        // typed.
        Brand_activity200 screen = Robolectric.buildActivity(Brand_activity200.class, new Intent()).setup().get();
        View otpBoxes = screen.findViewById(R.id.otp_container);

        // An empty email and a nine-digit number both produce the same toast, and in either case
        // the OTP boxes stay hidden.
        sendOtp(screen, "", "9876543210");
        assertEquals("Enter valid Email and 10-digit Mobile Number", ShadowToast.getTextOfLatestToast());
        sendOtp(screen, "owner@shop.example", "987654321");
        assertEquals("Enter valid Email and 10-digit Mobile Number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, otpBoxes.getVisibility());

        sendOtp(screen, "owner@shop.example", "9876543210");
        idleUntil(() -> otpBoxes.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.email_layout).getVisibility());

        // The value fetched for this number is the OTP the screen accepts, as the success step
        // further down confirms.
        String otp = stub("/stub/otp?whatsapp_no=9876543210", null);
        // Picks a six-digit code guaranteed to differ from the real one: "111111" if the real OTP
        // is "000000", otherwise "000000".
        typeOtp(screen, otp.equals("000000") ? "111111" : "000000");
        idleUntil(() -> "Invalid OTP. Kindly try again.".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected OTP must not store any client.
        assertNull(new Smorix(screen).get("client_id"));

        typeOtp(screen, otp);
        idleUntil(() -> "Registration Successful!".equals(ShadowToast.getTextOfLatestToast()));
        Smorix session = new Smorix(screen);
        assertEquals("owner@shop.example", session.get("client_id"));
        assertEquals("9876543210", session.get("client_mobile"));
        assertEquals("trial_version", session.get("client_mode"));
        assertEquals("active", session.get("client_status"));
        // Validity is today plus seven days in ISO yyyy-MM-dd form; a run on the 1st of a month
        // expects the 8th.
        assertEquals(LocalDate.now().plusDays(7).toString(), session.get("client_validity"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
