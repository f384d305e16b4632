package com.telleno.ngage.Services;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.telleno.ngage.Storage.Smorix;

import java.util.List;

/**
 * Auto-send variant that picks the WhatsApp app from what is installed rather than from a setting,
 * and it does not read the session marker.
 */
public class Brand_SchedulerAccessibilityService extends AccessibilityService {

    Smorix session;

    public Brand_SchedulerAccessibilityService() {
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (getRootInActiveWindow() == null) {
            return;
        }
        AccessibilityNodeInfoCompat rootInActiveWindow = AccessibilityNodeInfoCompat.wrap(getRootInActiveWindow());

        // Use the known view IDs to find the EditText and Button
        String whatsapp_entry = "";
        String whatsapp_send = "";

        // The installed packages are checked again on every event, so an install or uninstall
        // takes effect without reconnecting.
        String whatsapp_via = getWhatsAppVariant(getApplicationContext());

        // "both" uses the regular WhatsApp ids, so WhatsApp Business is targeted only when it is
        // the only one installed.
        switch (whatsapp_via) {
            case "whatsapp":
            case "both":
                whatsapp_entry = "com.whatsapp:id/entry";
                whatsapp_send = "com.whatsapp:id/send";
                break;
            case "whatsapp_business":
                whatsapp_entry = "com.whatsapp.w4b:id/entry";
                whatsapp_send = "com.whatsapp.w4b:id/send";
                break;
        }

        List<AccessibilityNodeInfoCompat> messageNodeList = rootInActiveWindow.findAccessibilityNodeInfosByViewId(whatsapp_entry);
        if (messageNodeList == null || messageNodeList.isEmpty()) {
            return;
        }

        AccessibilityNodeInfoCompat messageField = messageNodeList.get(0);
        if (messageField == null) {
            return;
        }

        CharSequence messageText = messageField.getText();

        if (messageText == null || messageText.toString().trim().isEmpty()) {
            return;
        }

        List<AccessibilityNodeInfoCompat> sendMessageNodeList = rootInActiveWindow.findAccessibilityNodeInfosByViewId(whatsapp_send);

        if (sendMessageNodeList == null || sendMessageNodeList.isEmpty()) {
            return;
        }

        AccessibilityNodeInfoCompat sendButton = sendMessageNodeList.get(0);

        if (sendButton != null && sendButton.isVisibleToUser()) {
            sendButton.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
            // Two back presses follow the send, 2 s and then 4 s after the click.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                }, 2000);
            }, 2000);
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        session = new Smorix(this);

        // Records that the scheduler service was bound by the system.
        session.save("brand_scheduler","enabled");
    }

    /**
     * Returns "both", "whatsapp", "whatsapp_business" or "none". A package that getPackageInfo
     * cannot find throws NameNotFoundException, which here counts as not installed. From Android
     * 11 on, this also covers packages hidden from this app by package-visibility rules.
     */
    public static String getWhatsAppVariant(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean whatsAppInstalled = false;
        boolean whatsAppBusinessInstalled = false;

        // Check regular WhatsApp
        try {
            // Only whether the call throws matters; the returned info and its activity list are
            // not used.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            whatsAppInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {}

        // Check WhatsApp Business
        try {
            packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            whatsAppBusinessInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {}

        // Determine result
        if (whatsAppInstalled && whatsAppBusinessInstalled) {
            return "both";
        } else if (whatsAppInstalled) {
            return "whatsapp";
        } else if (whatsAppBusinessInstalled) {
            return "whatsapp_business";
        } else {
            return "none";
        }
    }
}
