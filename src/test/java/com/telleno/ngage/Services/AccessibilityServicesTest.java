package com.telleno.ngage.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Smorix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The four accessibility services that set the sending option and press WhatsApp's send. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessibilityServicesTest.NodeSearchShadow.class)
public class AccessibilityServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Smorix session = new Smorix(app);

    /** Android answers a view-id search from the window's node tree; Robolectric has no window connection. */
    @Implements(AccessibilityNodeInfo.class)
    public static class NodeSearchShadow extends ShadowAccessibilityNodeInfo {
        @RealObject
        private AccessibilityNodeInfo node;

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String viewId) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            if (viewId.equals(node.getViewIdResourceName())) found.add(node);
            for (int i = 0; i < node.getChildCount(); i++) found.addAll(node.getChild(i).findAccessibilityNodeInfosByViewId(viewId));
            return found;
        }
    }

    @Test
    public void eachServiceIsDeclaredWithItsConfigAndSetsItsOptionOnConnect() {
        Map<String, Integer> configs = new HashMap<>();
        for (ResolveInfo service : app.getPackageManager().queryIntentServices(
                new Intent("android.accessibilityservice.AccessibilityService"), PackageManager.GET_META_DATA)) {
            assertEquals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE, service.serviceInfo.permission);
            configs.put(service.serviceInfo.name, service.serviceInfo.metaData.getInt("android.accessibilityservice"));
        }
        assertEquals(4, configs.size());
        assertEquals(R.xml.accessibility_service_config, (int) configs.get(BrandSMS_AccessibilityService.class.getName()));
        assertEquals(R.xml.whatsapp_accessibility_service_config, (int) configs.get(BrandSMS_WhatsappService.class.getName()));
        assertEquals(R.xml.whatsapp_sms_accessibility_service_config, (int) configs.get(BrandSMS_BothService.class.getName()));
        assertEquals(R.xml.whatsapp_accessibility_service_config, (int) configs.get(Brand_SchedulerAccessibilityService.class.getName()));

        Robolectric.setupService(BrandSMS_AccessibilityService.class).onServiceConnected();
        assertEquals("sms", session.get("SETTINGS@sending_options"));
        Robolectric.setupService(BrandSMS_WhatsappService.class).onServiceConnected();
        assertEquals("whatsapp", session.get("SETTINGS@sending_options"));
        Robolectric.setupService(BrandSMS_BothService.class).onServiceConnected();
        assertEquals("all", session.get("SETTINGS@sending_options"));
        Robolectric.setupService(Brand_SchedulerAccessibilityService.class).onServiceConnected();
        assertEquals("enabled", session.get("brand_scheduler"));
    }

    /** Shows a WhatsApp chat (entry with the text, send button) to the service; returns how often send was pressed. */
    private static int chat(AccessibilityService service, String app, String text) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo entry = AccessibilityNodeInfo.obtain();
        entry.setViewIdResourceName(app + ":id/entry");
        entry.setText(text);
        AccessibilityNodeInfo send = AccessibilityNodeInfo.obtain();
        send.setViewIdResourceName(app + ":id/send");
        send.setVisibleToUser(true);
        shadowOf(root).addChild(entry);
        shadowOf(root).addChild(send);
        shadowOf(service).setRootInActiveWindow(root);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED));
        return (int) shadowOf(send).getPerformedActions().stream().filter(a -> a == AccessibilityNodeInfo.ACTION_CLICK).count();
    }

    @Test
    public void servicesPressSendOnTheChatsTheyHandle() {
        session.save("SETTINGS@whatsapp_via", "whatsapp");
        BrandSMS_WhatsappService whatsapp = Robolectric.setupService(BrandSMS_WhatsappService.class);
        assertEquals("not opened by the app", 0, chat(whatsapp, "com.whatsapp", "Thanks for calling"));
        session.save("SESSION@launched_from", "com.telleno.smorix"); // as KntStorage marks the chats it opens
        assertEquals(0, chat(whatsapp, "com.whatsapp.w4b", "Thanks for calling"));
        assertEquals(1, chat(whatsapp, "com.whatsapp", "Thanks for calling"));
        assertEquals("", session.get("SESSION@launched_from"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, shadowOf(whatsapp).getGlobalActionsPerformed().size());

        session.save("SETTINGS@whatsapp_via", "whatsapp_business");
        BrandSMS_BothService both = Robolectric.setupService(BrandSMS_BothService.class);
        assertEquals("text ending in four spaces", 0, chat(both, "com.whatsapp.w4b", "Thanks    "));
        assertEquals(1, chat(both, "com.whatsapp.w4b", "Thanks for calling"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(both).getGlobalActionsPerformed().stream().allMatch(a -> a == AccessibilityService.GLOBAL_ACTION_BACK));
        assertEquals(2, shadowOf(both).getGlobalActionsPerformed().size());

        Brand_SchedulerAccessibilityService scheduler = Robolectric.setupService(Brand_SchedulerAccessibilityService.class);
        assertEquals("no WhatsApp installed", 0, chat(scheduler, "com.whatsapp", "Reminder"));
        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        shadowOf(app.getPackageManager()).installPackage(business);
        assertEquals(1, chat(scheduler, "com.whatsapp.w4b", "Reminder"));
    }
}
