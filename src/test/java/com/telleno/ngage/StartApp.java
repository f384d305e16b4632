/*
 * Starts the activity that the manifest resolves for MAIN and LAUNCHER, and can first register
 * through the registration screen. It then lets the main looper and background requests run for
 * about two seconds and prints every visible text or hint by walking the view tree. The custom
 * runner makes exactly one of the two tests active on any machine.
 */
package com.telleno.ngage;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.stub;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telleno.ngage.Authentication.Brand_activity200;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README; not in the default test run): the manifest's launcher under Robolectric, the stand-in server
 * up. Prints the texts on screen and, on x86_64, saves the screen to target/start-screen.png. With
 * -Dregister=EMAIL:MOBILE it first registers through the app (the OTP read from the stand-in) and shows home instead.
 */
@RunWith(StartApp.Runner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        show(open(), false);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startWithScreenshot() throws Exception {
        show(open(), true);
    }

    private static void show(Activity activity, boolean screenshot) throws Exception {
        View screen = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName());
        print(screen);
        if (!screenshot) return;
        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap)); // a first frame starts the images' fade-in; the screenshot is a frame after it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream fails.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }

    /** The MAIN/LAUNCHER activity the manifest names, started as the launcher starts it. */
    static Activity launch() throws Exception {
        // Limiting the query to the app's package keeps other launcher activities out, and the
        // first match is used.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // The intent gets the resolved component, as a launcher's would, before the class is
        // loaded by name and built with it.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        return Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
    }

    private static Activity open() throws Exception {
        Activity screen = launch();
        String register = System.getProperty("register");
        if (register != null) {
            // For EMAIL:MOBILE, account[0] is the e-mail and account[1] the mobile.
            String[] account = register.split(":");
            screen.findViewById(R.id.register).performClick();
            Brand_activity200 registration = Robolectric.buildActivity(Brand_activity200.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            ((EditText) registration.findViewById(R.id.email_id)).setText(account[0]);
            ((EditText) registration.findViewById(R.id.mobile_no)).setText(account[1]);
            registration.findViewById(R.id.sendOtp).performClick();
            idleUntil(() -> registration.findViewById(R.id.otp_container).getVisibility() == View.VISIBLE);
            // The code sent to this mobile is read back from the server's OTP endpoint and typed
            // one digit per box, so it must have at least six characters.
            String otp = stub("/stub/otp?whatsapp_no=" + account[1], null);
            int[] boxes = {R.id.otp_digit_1, R.id.otp_digit_2, R.id.otp_digit_3, R.id.otp_digit_4, R.id.otp_digit_5, R.id.otp_digit_6};
            for (int i = 0; i < 6; i++) ((EditText) registration.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
            // Registration finishes itself once the digits are in, and the intent it starts opens
            // MainActivity.
            idleUntil(registration::isFinishing);
            screen = Robolectric.buildActivity(MainActivity.class, shadowOf(registration).getNextStartedActivity()).setup().get();
        }
        // Interleaves 20 ms of looper time with 20 ms of real sleep, 100 times, so network threads
        // can answer and their callbacks run on the main thread.
        for (int i = 0; i < 100; i++) { // the screen's own requests answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return screen;
    }

    private static void print(View view) {
        // A view that is hidden or entirely off screen is skipped together with its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, and newlines are flattened so each text
            // stays on one output line.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown.toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }

    /** Robolectric's native graphics (the pinned nativeruntime-dist-compat) exist for linux x86_64 only: there the start
     *  runs with its screenshot, elsewhere without. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected boolean isIgnored(FrameworkMethod method) {
            // Ignores a test when having GraphicsMode differs from the machine being x86_64. On
            // amd64 or x86_64 only startWithScreenshot runs; elsewhere only start runs.
            return super.isIgnored(method) || (method.getAnnotation(GraphicsMode.class) != null)
                    != System.getProperty("os.arch").matches("amd64|x86_64");
        }
    }
}
