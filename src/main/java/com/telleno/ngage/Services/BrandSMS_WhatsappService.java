package com.telleno.ngage.Services;

import android.accessibilityservice.AccessibilityService;
import android.app.ActivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.telleno.ngage.Storage.Smorix;

import java.util.List;

/**
 * Same auto-send as the other services, but it acts only for chats this app opened, marked by
 * SESSION@launched_from, and it clears that marker after sending.
 */
public class BrandSMS_WhatsappService extends AccessibilityService {

    Smorix data;

    public static final String WHATSAPP_PACKAGE_NAME = "com.whatsapp";

    public BrandSMS_WhatsappService() {
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        data = new Smorix(this);
        if(getRootInActiveWindow() == null){
            return;
        }
        AccessibilityNodeInfoCompat rootInActiveWindow = AccessibilityNodeInfoCompat.wrap(getRootInActiveWindow());

        // Package that launched the WhatsApp chat, stored in the session
        String packageName = data.get("SESSION@launched_from");

        // Only act when the chat was opened from this app
        if (!"com.telleno.smorix".equals(packageName)) {
            return;
        }

        // Use the known view IDs to find the EditText and Button
        String whatsapp_entry = "";
        String whatsapp_send = "";

        switch (data.get("SETTINGS@whatsapp_via")) {
            case "whatsapp":
                whatsapp_entry = "com.whatsapp:id/entry";
                whatsapp_send = "com.whatsapp:id/send";
                break;
            case "whatsapp_business":
                whatsapp_entry = "com.whatsapp.w4b:id/entry";
                whatsapp_send = "com.whatsapp.w4b:id/send";
                break;
            default:
                return;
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

        // Any non-blank text is sent, including text ending in spaces.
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
            // Clearing the marker straight after the click makes later events in the same chat
            // stop at the package check, so one launch sends at most once.
            data.save("SESSION@launched_from","");
            // Three back presses 500 ms apart, at about 0.5, 1.0 and 1.5 s after the click, then
            // WhatsApp's background processes are killed.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission
                        // and only ends processes the system treats as background.
                        ActivityManager am = (ActivityManager) getSystemService("activity");
                        am.killBackgroundProcesses("com.whatsapp");
                    }, 500);
                }, 500);
            }, 500);
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        data = new Smorix(this);

        // Connecting this service sets the sending option to "whatsapp", overwriting the value set
        // by whichever service connected earlier.
        data.save("SETTINGS@sending_options","whatsapp");
    }
}
