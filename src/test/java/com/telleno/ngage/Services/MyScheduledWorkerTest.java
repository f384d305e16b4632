/*
 * Runs the scheduled worker twice through a WorkManager that uses a synchronous executor: once
 * with type sms and once with type whatsapp. The SMS run is checked against the shadow
 * SmsManager's last multipart send. The WhatsApp run is checked by polling the numbers the gateway
 * host received, then the app's history. A registered paid client and the gateway2_instance_id in
 * Smorix must exist before the WhatsApp run, so the setup steps must stay in this order.
 */
package com.telleno.ngage.Services;

import static com.telleno.ngage.Bulk_WhatsApp.BulkWhatsAppActivityTest.history;
import static com.telleno.ngage.Bulk_WhatsApp.BulkWhatsAppActivityTest.sentThrough;
import static com.telleno.ngage.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.SmsManager;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyScheduledWorkerTest {

    /**
     * Builds a one-time request that carries mobile, message and type, and waits for the enqueue
     * to complete. It then reads back the request's state; with the synchronous executor the work
     * has already run by then.
     */
    private static WorkInfo.State run(WorkManager workManager, String mobile, String message, String type) throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyScheduledWorker.class).setInputData(new Data.Builder()
                .putString("mobile", mobile).putString("message", message).putString("type", type).build()).build();
        workManager.enqueue(request).getResult().get();
        return workManager.getWorkInfoById(request.getId()).get().getState();
    }

    @Test
    public void sendsTheSmsOrTheGatewayWhatsAppAndRecordsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Sending an SMS needs the isms binder service registered first, or dividing the message
        // fails.
        TestSupport.smsService();
        // Must come before WorkManager.getInstance so that the instance returned is this test one.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        WorkManager workManager = WorkManager.getInstance(context);
        TestSupport.registerClient("9811100030", true);
        Smorix session = new Smorix(context);
        // The wait below expects this call to end with gateway2_instance_id saved in the session.
        new KntStorage(context).getGateway_BulkKey(); // as home does on start
        idleUntil(() -> session.get("gateway2_instance_id") != null);

        assertEquals(WorkInfo.State.SUCCEEDED, run(workManager, "9811155500", "See you at 5", "sms"));
        assertEquals("9811155500", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals(List.of("See you at 5"), shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts());

        // The mobile goes in with a 0091 prefix and spaces. The gateway is expected to get
        // +919811155566, while history keeps the raw form followed by the type and the message.
        assertEquals(WorkInfo.State.SUCCEEDED, run(workManager, "0091 98111 55566", "Your order is ready", "whatsapp"));
        idleUntil(() -> sentThrough("sender.hubwale.in").contains("+919811155566"));
        assertEquals(List.of("0091 98111 55566 whatsapp Your order is ready"), history(context));
    }
}
