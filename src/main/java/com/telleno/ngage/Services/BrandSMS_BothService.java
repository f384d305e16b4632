package com.telleno.ngage.Services;

import android.accessibilityservice.AccessibilityService;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.telleno.ngage.Storage.Smorix;

import java.util.List;

/**
 * Presses WhatsApp's send button whenever its message entry holds text, in the app chosen by
 * SETTINGS@whatsapp_via. Unlike the WhatsApp-only service, it does not check which app opened the
 * chat.
 */
public class BrandSMS_BothService extends AccessibilityService  {

    Smorix data;

    public BrandSMS_BothService() {
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        data = new Smorix(this);
        if(getRootInActiveWindow() == null){
            return;
        }
        AccessibilityNodeInfoCompat rootInActiveWindow = AccessibilityNodeInfoCompat.wrap(getRootInActiveWindow());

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
            // Any other setting value leaves no view ids to look up, so the event is ignored.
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

        // Blank text, and text ending in four spaces, are left unsent in the field.
        if (messageText == null || messageText.toString().trim().isEmpty() || messageText.toString().endsWith("    ")) {
            return;
        }

        List<AccessibilityNodeInfoCompat> sendMessageNodeList = rootInActiveWindow.findAccessibilityNodeInfosByViewId(whatsapp_send);

        if (sendMessageNodeList == null || sendMessageNodeList.isEmpty()) {
            return;
        }

        AccessibilityNodeInfoCompat sendMessage = sendMessageNodeList.get(0);

        // The click happens only while the button is on screen; a hidden button waits for a later
        // event.
        if (sendMessage != null && sendMessage.isVisibleToUser()) {
            sendMessage.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK);

            // Two back presses follow the click, 2 s and then 4 s after it, to leave the chat.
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

        data = new Smorix(this);


        // Every service writes its own value to the same key, so the option reflects whichever
        // service connected last.
        data.save("SETTINGS@sending_options","all");
    }
}
