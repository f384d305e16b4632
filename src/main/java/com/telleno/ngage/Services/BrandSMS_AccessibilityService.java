package com.telleno.ngage.Services;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.telleno.ngage.Storage.Smorix;

/**
 * Accessibility service that only logs incoming events; connecting it switches the sending option
 * to SMS.
 */
public class BrandSMS_AccessibilityService extends AccessibilityService {

    Smorix data;

    public BrandSMS_AccessibilityService() {
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        Log.i("BrandSMS Service","started...");
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();

        data = new Smorix(this);

        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // setServiceInfo below replaces the declared configuration, so only clicks and focus
        // changes from the one listed package reach onAccessibilityEvent.
        info.eventTypes = AccessibilityEvent.TYPE_VIEW_CLICKED|AccessibilityEvent.TYPE_VIEW_FOCUSED;
        info.packageNames = new String[]{"com.bbcsolution.brandsms"};
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        info.flags = AccessibilityServiceInfo.DEFAULT;

        data.save("SETTINGS@sending_options","sms");

        setServiceInfo(info);
    }
}
