package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lzy.okgo.OkGo;
import com.xu.xbase.tools.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Dispatcher;
import stub.server.Reply;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs once per JVM on the port of UrlContent.BASE_URL
 * and is reset to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String PHONE = "13800000000";
    private static final String RUNNING = "wc.stub.server"; // the JVM's running stand-in, across sandboxes
    protected static StubServer server;

    private static final Map<String, Object> GLOBALS = new HashMap<>();

    @Before
    public void resetServer() throws Exception {
        Object running = System.getProperties().get(RUNNING);
        if (server == null || running != server) {
            // another Robolectric sandbox has its own copy of these classes: stop its stand-in
            if (running != null) running.getClass().getMethod("stop").invoke(running);
            server = StubServer.start(URI.create(UrlContent.BASE_URL).getPort());
            System.getProperties().put(RUNNING, server);
        }
        // Every test starts from the seed data, whatever earlier tests changed.
        server.reset();
        // UrlContent's globals are static: each test starts from their first values
        for (Field f : UrlContent.class.getFields()) {
            // The first value seen for each public field is kept and written back before every
            // later test.
            if (!GLOBALS.containsKey(f.getName())) GLOBALS.put(f.getName(), f.get(null));
            f.set(null, GLOBALS.get(f.getName()));
        }
        // No test starts logged in.
        UrlContent.TOKEN = "";
    }

    /** Logs in the seed account as LoginActivity does: token and user fields. */
    protected void login() {
        // Requires a seed account with PHONE; otherwise the get calls below throw
        // NullPointerException.
        JsonObject a = server.store().find("accounts", "phone", PHONE);
        Context c = RuntimeEnvironment.getApplication();
        UrlContent.TOKEN = server.issueToken(PHONE);
        UrlContent.BRANCH_CODE = a.get("branchCode").getAsString();
        UrlContent.USER_PHONE = PHONE;
        UrlContent.USER_NAME = a.get("name").getAsString();
        // Saved to preferences too, so a restart can find the login (see
        // aSavedLoginIsSentAtTheNextStart).
        SPUtils.put(c, "wc_token", UrlContent.TOKEN);
        SPUtils.put(c, "branch_code", UrlContent.BRANCH_CODE);
    }

    /**
     * From now on this route (as the stand-in registers it) answers HTTP 500, so the app's failed runs;
     * returns the pageNum of each request it gets.
     */
    protected List<String> failRoute(String method, String path) {
        // Copy-on-write because the route handler may run off the test thread while the test reads
        // the list.
        List<String> asked = new CopyOnWriteArrayList<>();
        server.publicRoute(method, path, r -> {
            asked.add(r.param("pageNum"));
            return Reply.error(500, "服务器错误");
        });
        return asked;
    }

    /** Pulls the list to refresh; whether its spinner still runs after the reply. */
    protected boolean pull(View root, SwipeRefreshLayout.OnRefreshListener screen) {
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_layout);
        // Set by hand as a real pull would; the screen must turn the spinner off when its reply
        // arrives.
        swipe.setRefreshing(true);
        screen.onRefresh();
        waitForReplies();
        return swipe.isRefreshing();
    }

    /** Scrolls to the last row twice (rows bound anew each time): each time it may ask for more. */
    protected void reachEndTwice(RecyclerView rv) {
        for (int i = 0; i < 2; i++) {
            // Rebinding binds the last row again, and that binding is what asks for more.
            rv.getAdapter().notifyDataSetChanged();
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            rv.measure(0, 0);
            // A fixed 480x800 size lets rows lay out without a window.
            rv.layout(0, 0, 480, 800);
            waitForReplies();
        }
    }

    /** Builds the activity with this intent, setup(), waits for its replies. */
    protected <A extends Activity> A open(Class<A> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        // setup() runs create, start, resume and visible, so requests sent in those steps are
        // already in flight.
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        waitForReplies();
        return a;
    }

    /** Until no HTTP call is in flight and the main looper is idle (at most ~10 s). */
    protected void waitForReplies() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Returns quietly after 10 s, so a stuck call fails the caller's assertions instead of
        // hanging the test.
        long end = System.currentTimeMillis() + 10000;
        do {
            main.idle();
            // a call posts its reply before it counts as finished, so both checks must hold together
            if (d.runningCallsCount() + d.queuedCallsCount() == 0 && main.isIdle()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    protected void click(View v) {
        v.performClick();
        waitForReplies();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity it started, or null. */
    protected Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
