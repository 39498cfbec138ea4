package com.lanvalor.wuche_shipper.personal_center.account;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTestCase;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the account, bank card, deposit and invoice request tests: a logged-in shipper with the
 * user state MainActivity keeps, list rows, the date picker and the confirm popup.
 */
public abstract class SignedInTestCase extends AppTestCase {

    /**
     * Each screen here is opened on its own rather than through MainActivity, so the static user
     * state MainActivity would fill is copied from the seed account after logging in. A seed
     * account lacking one of these four fields makes get() return null and fails every test in the
     * subclass.
     */
    @Before
    public void signedIn() {
        login();
        JsonObject a = server.store().find("accounts", "phone", PHONE);
        UrlContent.PARTY_TYPE = a.get("partyType").getAsString();
        UrlContent.IS_TAX = a.get("isTax").getAsString();
        UrlContent.STAFF_TYPE = a.get("staffType").getAsString();
        UrlContent.ID_EXPIRE = a.get("idcardDueWarn").getAsString();
    }

    /** The list laid out tall enough to show every row of a page; returns it. */
    protected RecyclerView list(View screen) {
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 720x2400 before any row is read. Rows that do not fit that height have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2400);
        return rv;
    }

    protected View row(RecyclerView rv, int position) {
        // The holder is null for a row that is not laid out, so call list() again after anything
        // that reloads or rebinds the rows.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected int rows(RecyclerView rv) {
        // Before the first reply the adapter may not be set yet, which counts as zero rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Opens the picker with a tap, sets the date (month from 1) and confirms. */
    protected void pickDate(View opener, int year, int month, int day) {
        click(opener);
        // The latest dialog has to be the date picker the tap opened; any other dialog fails the
        // cast.
        Dialog d = ShadowDialog.getLatestDialog();
        ((DatePickerDialog) d).updateDate(year, month - 1, day);
        ((DatePickerDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming a date reloads the list, so the reply must arrive before rows are counted.
        waitForReplies();
    }

    /** Taps 确定 in the latest confirm popup. */
    protected void confirmPopup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(p.getContentView().findViewById(R.id.tv_popupRight));
    }

    /** Taps the tab at that index of a SlidingTabLayout. */
    protected void tab(View tabLayout, int index) {
        // The tab views are taken to be the children of the layout's first child. The index counts
        // from 0.
        click(((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(index));
    }

    /** The stand-in answers again: its own routes and seed, a new login. */
    protected void serverBack() {
        // Order matters: log in only after the reset, so the session belongs to the reset server.
        server.reset();
        login();
    }

    /** Adds n copies of the first row of that stand-in list. */
    protected void copies(String kind, int n) {
        JsonArray all = server.store().list(kind);
        // Each added row is a deep copy so that rows never share one object. An empty list fails
        // on get(0).
        for (int i = 0; i < n; i++) all.add(all.get(0).deepCopy());
    }
}
