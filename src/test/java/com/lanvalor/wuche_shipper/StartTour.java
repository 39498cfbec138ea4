/*
 * Walks a new user's first start end to end on the stub server. It finds the launcher activity in
 * the manifest, waits for the agreement popup, agrees, builds the main screen that was started,
 * waits out the update check and clicks the three tabs by their labels. Each step goes through
 * show, which prints the visible texts and writes a numbered PNG under target/start/; popups and
 * dialogs that appear are captured the same way. Native graphics mode lets the canvas draw real
 * pixels, and the fixed screen qualifiers keep every image the same size.
 */
package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the manifest's launcher activity as a new user would, with the backend
 * stand-in running (splash, agreement popup, agree, the main screen and its three tabs), prints what
 * each screen shows and saves a PNG of each under target/start/. Run: mvn test -Dtest=StartTour
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartTour extends AppTestCase {

    /**
     * Relative to the working directory; the test creates it before the first image.
     */
    private final File dir = new File("target/start");
    /**
     * Counts images so files and printed headers are numbered in order; the agreement is shot 2,
     * saved as "02-agreement.png".
     */
    private int shot;

    @Test
    public void newUserReachesTheMainScreenAndItsThreeTabs() throws Exception {
        dir.mkdirs();
        // The intent a launcher would send, aimed at the class the manifest declares.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), launcherActivity());
        // The class is loaded by name, so the test follows whatever the manifest declares.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        show("splash", splash.getWindow().getDecorView());

        // a new user: after the countdown the agreement popup asks first
        PopupWindow agreement = waitForPopup(null, 10000);
        // Null here means no popup appeared within ten seconds.
        assertNotNull("agreement popup", agreement);
        show("agreement", agreement.getContentView());
        click(agreement.getContentView().findViewById(R.id.btn_determine));

        // The agree click must have queued the next activity; its intent is reused to build that
        // activity.
        Intent next = nextStarted(splash);
        assertNotNull("splash opens the main screen", next);
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        waitForReplies();
        idleFor(2500); // the update check starts 2 s after the main screen
        waitForReplies();
        dialogs("main");

        String[] tabs = {main.getString(R.string.home), main.getString(R.string.source),
                main.getString(R.string.personal_center)};
        View bar = main.findViewById(R.id.ctl_layout);
        for (int i = 0; i < tabs.length; i++) {
            // Remembered so that a popup left over from an earlier step is not taken for one this
            // tab opened.
            PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The label is a TextView, so the click goes to its nearest clickable ancestor.
            View t = clickable(find(bar, tabs[i]));
            assertNotNull("tab " + tabs[i], t);
            click(t);
            String name = "tab" + (i + 1);
            show(name, main.getWindow().getDecorView());
            // A wait of zero still checks once, since the loop is a do-while.
            PopupWindow popup = waitForPopup(before, 0);
            if (popup != null) show(name + "-popup", popup.getContentView());
            dialogs(name);
        }
        // each tab added its page; the last one chosen is the one showing
        List<Fragment> pages = ((FragmentActivity) main).getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        // Index 2 is the page of the third tab, the one chosen last.
        assertTrue(pages.get(2).isVisible() && !pages.get(0).isVisible() && !pages.get(1).isVisible());
    }

    /** the activity of the manifest's MAIN/LAUNCHER intent filter */
    private static String launcherActivity() throws Exception {
        // The default DocumentBuilderFactory is not namespace-aware, so attributes are matched by
        // their literal name "android:name".
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        NodeList activities = manifest.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element a = (Element) activities.item(i);
            String filter = "";
            NodeList items = a.getElementsByTagName("*");
            // Joins the android:name of every element nested in the activity, so its intent-filter
            // actions and categories are searched as one string.
            for (int j = 0; j < items.getLength(); j++) filter += ((Element) items.item(j)).getAttribute("android:name") + " ";
            if (filter.contains("android.intent.action.MAIN") && filter.contains("android.intent.category.LAUNCHER")) {
                String name = a.getAttribute("android:name");
                // A name starting with "." is relative to the manifest package; for example
                // ".Splash" with package "a.b" becomes "a.b.Splash".
                return name.startsWith(".") ? manifest.getAttribute("package") + name : name;
            }
        }
        throw new AssertionError("no launcher activity in the manifest");
    }

    /** runs the main looper for ms of real time (timers of the app run on real threads) */
    private void idleFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Short sleeps let the app's real-thread timers fire between looper runs.
            Thread.sleep(20);
        }
    }

    /** a showing popup other than `old`, waiting at most ms */
    private PopupWindow waitForPopup(PopupWindow old, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (p != null && p != old && p.isShowing()) return p;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    private void dialogs(String name) {
        // The shadow keeps dismissed dialogs too, so only the ones still showing are captured.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) show(name + "-dialog", d.getWindow().getDecorView());
        }
    }

    /** prints the visible texts and saves a PNG */
    private void show(String name, View v) {
        shot++;
        System.out.println("== " + shot + " " + name + " ==");
        for (String s : texts(v)) System.out.println("   " + s);
        // Popup content may not be laid out yet; measuring it at most the screen size gives it a
        // size to draw.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            DisplayMetrics m = v.getResources().getDisplayMetrics();
            v.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        // At least 1x1, because a bitmap of zero size cannot be created.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        // A new bitmap is transparent, so a white base keeps the saved image readable.
        b.eraseColor(Color.WHITE);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", shot, name)))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // An image that cannot be written fails the test rather than being skipped.
            throw new IllegalStateException(e);
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so nothing below it is printed.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Newlines are flattened so each text prints on one line.
            out.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static View find(View v, String text) {
        // Depth-first search for the first TextView whose text equals the label; contentEquals
        // compares characters, so styled text also matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Climbs the parents until it reaches a clickable view; returns null when no ancestor is
     * clickable.
     */
    private static View clickable(View v) {
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }
}
