/*
 * Drives SplashActivity with the stub server. On a first start the agreement popup appears after
 * the countdown: its links open web pages, agreeing saves the choice and loads branch settings
 * before opening the main screen, and cancelling closes the app. A saved agreement skips the
 * popup.
 */
package com.lanvalor.wuche_shipper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.common.UrlContent;

import stub.server.Reply;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash: countdown, agreement popup (links, agree, disagree), branch settings, then the main screen. */
public class SplashTest extends ScreenTestCase {

    /**
     * A null extras string is passed on as a null extra.
     */
    private SplashActivity start(String extras) {
        Bundle b = new Bundle();
        b.putString("notificationExtras", extras);
        return open(SplashActivity.class, b);
    }

    @Test
    public void firstStartAsksAgreementThenLoadsBranchAndOpensMain() throws Exception {
        SplashActivity splash = start("{\"isSystem\":\"1\"}");
        // Six seconds leaves room for the countdown, which runs in real time.
        assertTrue(idleUntil(() -> popup() != null && popup().isShowing(), 6000));
        PopupWindow agreement = popup();

        click(agreement.getContentView().findViewById(R.id.tv_text1));
        // nextStarted takes intents off the queue of started activities, so each call returns the
        // next one in order.
        Intent web = nextStarted(splash);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = open(WebActivity.class, web.getExtras());
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(UrlContent.AGREEMENT_URL + "8",
                shadowOf((WebView) page.findViewById(R.id.bridge_web)).getLastLoadedUrl());
        click(agreement.getContentView().findViewById(R.id.tv_text2));
        assertEquals(UrlContent.AGREEMENT_URL + "7", nextStarted(splash).getStringExtra("url"));

        click(agreement.getContentView().findViewById(R.id.btn_determine));
        // Agreeing is remembered as "00" under agree_key in the "wuche_shipper" preferences, the
        // same value the second-start test presets.
        assertEquals("00", splash.getSharedPreferences("wuche_shipper", 0).getString("agree_key", ""));
        // These values come from the seeded reply with the branch settings.
        assertEquals("wc2019", UrlContent.SALT);
        assertEquals("400-800-1234", UrlContent.TEL_PHONE);
        assertEquals("no", UrlContent.LOGIN_NEED_SMS);
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The push extras given to the splash reach the main screen unchanged.
        assertEquals("{\"isSystem\":\"1\"}", main.getStringExtra("notificationExtras"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() throws Exception {
        SplashActivity splash = start(null);
        assertTrue(idleUntil(() -> popup() != null && popup().isShowing(), 6000));
        click(popup().getContentView().findViewById(R.id.btn_cancel));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
    }

    @Test
    public void secondStartSkipsThePopup() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wuche_shipper", 0);
        // commit writes synchronously, so the value is in place before the splash reads it.
        prefs.edit().putString("agree_key", "00").commit();
        SplashActivity splash = start(null);
        assertTrue(idleUntil(splash::isFinishing, 6000));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // No popup was ever created in this test.
        assertNull(popup());
    }

    @Test
    public void branchSettingsWithoutDataStillOpenMain() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("wuche_shipper", 0).edit().putString("agree_key", "00").commit();
        // A successful reply with null data, after which the splash must still move on.
        server.publicRoute("GET", "branch/config", r -> Reply.ok(null, "ok"));
        SplashActivity splash = start(null);
        assertTrue(idleUntil(splash::isFinishing, 6000));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
