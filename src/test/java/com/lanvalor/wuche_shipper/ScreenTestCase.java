package com.lanvalor.wuche_shipper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of screen tests: waiting for timers, the latest popup, list rows, toasts. */
public abstract class ScreenTestCase extends AppTestCase {

    /** runs the main looper until cond holds (the app's timers run on real threads) */
    protected boolean idleUntil(BooleanSupplier cond, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            waitForReplies();
            // Each pass drains HTTP and the looper first, so cond sees every reply that has
            // arrived.
            if (cond.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        // One last check at the deadline.
        return cond.getAsBoolean();
    }

    protected PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** lays the list out tall enough for every row (the last bound row asks for more) */
    protected RecyclerView list(View rv) {
        // An exact 720x20000 size gives every row a holder; row() would return null for a position
        // never bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        waitForReplies();
        return (RecyclerView) rv;
    }

    protected View row(RecyclerView rv, int position) {
        // Throws NullPointerException for a row that is not laid out; call list() first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    protected boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }
}
