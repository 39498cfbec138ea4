/*
 * Checks how a push notification picks a screen from the JSON in its extras. push() builds that
 * JSON. tapped() passes it to MyReceiver.onNotifyMessageOpened and returns the intent the
 * application started, or null if none was started. The static flag MainActivity.isExist decides
 * whether the receiver opens the target screen directly or goes through the splash. Because that
 * flag is shared static state, it is reset after every test. The second test covers a cold start,
 * where MainActivity receives the same extras and routes them itself.
 */
package com.lanvalor.wuche_shipper.jpush;

import android.content.Intent;
import android.os.Bundle;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.ScreenTestCase;
import com.lanvalor.wuche_shipper.SplashActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;

import cn.jpush.android.api.NotificationMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push routing by type: a tapped notification (MyReceiver) and a cold start (MainActivity). */
public class PushRoutingTest extends ScreenTestCase {

    /**
     * Values are pasted in without escaping, so they must not contain quotes; push("0", "2001",
     * "code=WB0001") yields {"isSystem":"0","type":"2001","params":"code=WB0001"}.
     */
    private static String push(String isSystem, String type, String params) {
        return "{\"isSystem\":\"" + isSystem + "\",\"type\":\"" + type + "\",\"params\":\"" + params + "\"}";
    }

    /**
     * The receiver is called directly with the application context, so the started intent is read
     * from the application's shadow, not from an activity.
     */
    private Intent tapped(String extras) {
        NotificationMessage m = new NotificationMessage();
        m.notificationExtras = extras;
        new MyReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), m);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void mainGone() {
        // The static flag outlives a test; clearing it keeps later tests from seeing a main screen
        // that is not there.
        MainActivity.isExist = false;
    }

    @Test
    public void aTappedNotificationOpensTheScreenOfItsType() {
        // With the main screen marked as running, a tap goes straight to the screen of its type.
        MainActivity.isExist = true;
        // Each row holds the extras, the expected screen, the extra key to read and its expected
        // value; a system message (isSystem "1") opens the message list and carries no code, hence
        // null.
        Object[][] cases = {
                {push("0", "2001", "code=WB0001"), WaybillInfoActivity.class, "code", "WB0001"},
                {push("0", "2002", "mainOrderCode=SO0001"), WaybillListActivity.class, "mainOrderCode", "SO0001"},
                {push("0", "2003", "code=SO0001"), QuoteActivity.class, "code", "SO0001"},
                {push("1", "2001", "code=WB0001"), MessageActivity.class, "code", null}};
        for (Object[] c : cases) {
            Intent i = tapped((String) c[0]);
            assertEquals(((Class<?>) c[1]).getName(), i.getComponent().getClassName());
            assertEquals(c[3], i.getStringExtra((String) c[2]));
            // A start from the application context needs FLAG_ACTIVITY_NEW_TASK, so every routed
            // intent must carry it.
            assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        // An unknown type starts nothing.
        assertNull(tapped(push("0", "2009", "code=X"))); // another type
        assertNull(tapped(push("0", "2001", "WB0001"))); // params without "="

        MainActivity.isExist = false; // running without the main screen: through the splash
        String extras = push("0", "2001", "code=WB0001");
        Intent splash = tapped(extras);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash gets the raw extras unchanged, so the routing can happen once the app is up.
        assertEquals(extras, splash.getStringExtra("notificationExtras"));
    }

    @Test
    public void aColdStartRoutesOnceTheMainScreenIsUp() throws Exception {
        Bundle b = new Bundle();
        b.putString("notificationExtras", push("0", "2002", "mainOrderCode=SO0001"));
        // Starts MainActivity with the extras the splash passes on, as in a cold start.
        MainActivity main = open(MainActivity.class, b);
        Intent[] next = new Intent[1]; // (the permission request comes first)
        // Polls for up to 5000 ms and skips started intents that name no component, such as the
        // permission request, until one names a screen; the one-element array lets the lambda keep
        // that intent.
        assertTrue(idleUntil(() -> (next[0] = nextStarted(main)) != null && next[0].getComponent() != null, 5000));
        assertEquals(WaybillListActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("SO0001", next[0].getStringExtra("mainOrderCode"));
    }
}
