package com.lanvalor.wuche_shipper.my_supply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTestCase;
import com.lanvalor.wuche_shipper.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the supply and waybill tests: rows of a list, the popup showing, the screen started
 * next, texts, and the stand-in's records.
 */
public abstract class SupplyTestCase extends AppTestCase {

    /** Row `position` of the list, after a layout that binds every row. */
    protected View row(RecyclerView rv, int position) {
        // An exact width of 720 with an unspecified height lays out and binds every row. With a
        // bounded height, rows past it would have no holder and the lookup below would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Row 9 asks for the next page, which fails; once back() restores the route it is asked for again. */
    protected void nextPageFailsThenComes(RecyclerView rv, Runnable back) {
        // Binding row 9 is what requests the next page.
        row(rv, 9);
        waitForReplies();
        back.run();
        // Without marking the row changed it stays bound and no second request is made. Re-binding
        // it asks again.
        rv.getAdapter().notifyItemChanged(9);
        row(rv, 9);
        waitForReplies();
    }

    /** The extras of a screen opened for one record. */
    protected Bundle code(String code) {
        Bundle b = new Bundle();
        b.putString("code", code);
        return b;
    }

    protected int rows(RecyclerView rv) {
        // 0 while no adapter is set, e.g. before the first reply.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    protected PopupWindow popup() {
        // This is the latest popup even if it is no longer showing; callers check isShowing
        // themselves.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps 确定 on the confirm popup showing. */
    protected void confirm() {
        click(popup().getContentView().findViewById(R.id.tv_popupRight));
    }

    /** The screen `from` started last, built from that intent. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A follow(Activity from) throws Exception {
        Intent intent = nextStarted(from);
        // The class comes from the intent's component, so the intent must be explicit.
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        waitForReplies();
        return a;
    }

    /** Taps tab i of a tab strip (SlidingTabLayout keeps its tabs in a child strip). */
    protected void tab(View tabLayout, int i) {
        // SlidingTabLayout is a HorizontalScrollView whose tabs sit in child 0. Other tab layouts
        // hold their tabs directly.
        ViewGroup strip = (ViewGroup) (tabLayout instanceof HorizontalScrollView ? ((ViewGroup) tabLayout).getChildAt(0) : tabLayout);
        click(strip.getChildAt(i));
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected boolean shown(View root, int id) {
        // Both INVISIBLE and GONE count as not shown.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected JsonObject record(String list, String code) {
        // Null when no record has that code, which the delete test relies on.
        return server.store().find(list, "code", code);
    }

    protected String field(String list, String code, String field) {
        return record(list, code).get(field).getAsString();
    }
}
