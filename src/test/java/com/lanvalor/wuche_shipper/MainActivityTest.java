/*
 * Drives MainActivity against the stub server: user info filling UrlContent, tab switching and the
 * unread badge, refusal and restore of the token, the update prompt and download, and a push that
 * refreshes the unread count. The tests steer the app by changing the server's store directly,
 * since the JsonObjects it hands out are its live data until the next reset.
 */
package com.lanvalor.wuche_shipper;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.jpush.MyReceiver;
import com.xu.xbase.tools.SPUtils;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen: user info, the three tabs, the update check, the unread count on a push. */
public class MainActivityTest extends ScreenTestCase {

    /**
     * The text of the unread badge on the home screen.
     */
    private String unread(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_unread)).getText().toString();
    }

    /**
     * Marks a seeded message as read in the server's store, so the next unread count drops by one.
     */
    private void read(String code) {
        server.store().find("messages", "code", code).addProperty("havaRead", "1");
    }

    @Test
    public void userInfoFillsUrlContentAndTabsAreMadeOnceAndRefreshed() {
        login();
        // A value the user info has to overwrite, showing that the reply is applied.
        UrlContent.CHOOSE_MAP = "9";
        MainActivity main = open(MainActivity.class, null);
        assertEquals("3", UrlContent.AUTH_STATUS);
        assertEquals("SHIPMENT", UrlContent.PARTY_TYPE);
        assertEquals("0", UrlContent.CHOOSE_MAP);
        assertEquals("400-800-1234", UrlContent.TEL_PHONE);
        assertEquals("1", UrlContent.PAYMENT_TYPE);
        ViewGroup bar = main.findViewById(R.id.ctl_layout);
        assertEquals("3", unread(main));
        // Children 1 and 2 of the tab bar open the second and third tabs; child 0 goes back home.
        click(bar.getChildAt(1));
        click(bar.getChildAt(2));
        read("MSG001");
        click(bar.getChildAt(0)); // back on home: the count is loaded again
        int tabs = 0;
        // Tab pages share the container id, so counting three shows each tab page was made once
        // and reused on return.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_layout) tabs++;
        }
        assertEquals(3, tabs);
        assertEquals("2", unread(main));
    }

    @Test
    public void aRefusedTokenLogsOut() {
        // A token the server never issued, so it refuses the app's requests.
        UrlContent.TOKEN = "expired";
        SPUtils.put(RuntimeEnvironment.getApplication(), "wc_token", "expired");
        open(MainActivity.class, null);
        assertEquals("", UrlContent.TOKEN);
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "wc_token", ""));
    }

    @Test
    public void aSavedLoginIsSentAtTheNextStart() {
        login();
        // Clearing the static token and running the application's onCreate again models a fresh
        // start; the user info can then only load if the saved token was read back.
        UrlContent.TOKEN = ""; // a new start: only the saved login is left
        RuntimeEnvironment.getApplication().onCreate();
        open(MainActivity.class, null);
        assertEquals("SHIPMENT", UrlContent.PARTY_TYPE);
        assertFalse(SPUtils.get(RuntimeEnvironment.getApplication(), "wc_token", "").equals(""));
    }

    private AlertDialog updatePrompt() throws InterruptedException {
        // Null when no AlertDialog shows within four seconds.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 4000);
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void anotherVersionIsOfferedDownloadedAndAForeignPackageRefused() throws Exception {
        open(MainActivity.class, null); // the same version: no prompt
        assertEquals(null, updatePrompt());

        // Raising the server's version above the app's makes the next start offer an update.
        JsonObject v = server.store().obj("appVersion");
        v.addProperty("version", "1.0.1");
        MainActivity main = open(MainActivity.class, null);
        AlertDialog prompt = updatePrompt();
        assertEquals("发现新版本，修复了若干问题", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        // The download must succeed and then fail the package check, while the screen stays open.
        assertTrue(idleUntil(() -> toasted("安装包校验失败"), 5000));
        assertTrue(toasted("下载成功"));
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
        assertFalse(main.isFinishing());

        // v is the store's live object, so this flag applies to the next start.
        v.addProperty("forceUpdate", "1"); // a forced update: cancel closes the app
        main = open(MainActivity.class, null);
        click(updatePrompt().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPushRefreshesTheUnreadCount() {
        login();
        MainActivity main = open(MainActivity.class, null);
        assertEquals("3", unread(main));
        read("MSG002");
        NotificationMessage m = new NotificationMessage();
        // Extras in the shape the receiver parses; the test only needs the receiver to trigger a
        // new unread count.
        m.notificationExtras = "{\"isSystem\":\"0\",\"params\":\"code=SO0001\",\"type\":\"2003\"}";
        new MyReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), m);
        waitForReplies();
        assertEquals("2", unread(main));
    }

    @Test
    public void aFailedDownloadClosesItsProgress() throws Exception {
        server.store().obj("appVersion").addProperty("version", "1.0.1");
        failRoute("GET", "app/wuche_shipper.apk");
        open(MainActivity.class, null);
        click(updatePrompt().getButton(DialogInterface.BUTTON_POSITIVE));
        // Shown dialogs stay in the shadow's list after dismissal, so a ProgressDialog there that
        // is no longer showing proves it was closed.
        assertTrue(idleUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof ProgressDialog && !d.isShowing()), 4000));
    }
}
