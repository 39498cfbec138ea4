/*
 * Drives the car-source screens against the stub server. The first test adds a copy of a seeded
 * car under another branch, then checks three things: the list pages in without that copy, a row's
 * phone icon starts a dial intent, and a row tap opens the details screen. The second test sets
 * the car/source GET to fail and then puts back Store.page over the store's carSources list, so
 * the first load, a pull and the second page each fail and then recover. The third test fails the
 * same route when the main screen's tab loads it.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.ScreenTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Car sources: the list, calling the driver, the details. */
public class CarSourceTest extends ScreenTestCase {

    /**
     * Reads a TextView's current text as a String. The cast throws if the id names another kind of
     * view.
     */
    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheBranchsCarsCallsTheDriverAndShowsDetails() {
        login();
        // deepCopy leaves the seeded first car as it was, so only the copy carries the B999 branch
        // code.
        JsonObject other = server.store().list("carSources").get(0).getAsJsonObject().deepCopy();
        other.addProperty("branchCode", "B999"); // another branch's car is not listed
        server.store().list("carSources").add(other);
        CarSourceActivity a = open(CarSourceActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The first page shows 10 rows. list(rv) brings in the next page, which makes 11.
        assertEquals(10, rows(rv));
        list(rv);
        assertEquals(11, rows(rv));
        // The list shows the number masked, while the dial intent below carries the full
        // 13900000001.
        assertEquals("139****0001", text(row(rv, 0), R.id.tv_phone));

        click(row(rv, 0).findViewById(R.id.iv_phone));
        Intent dial = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        click(row(rv, 0));
        // The details screen is opened by hand with the extras of the intent that the row tap
        // started.
        CarSourceInfoActivity info = open(CarSourceInfoActivity.class, nextStarted(a).getExtras());
        assertEquals("张师傅", text(info.getWindow().getDecorView(), R.id.tv_vehicleOwner));
        assertEquals("晋A10001 重型半挂牵引车 空车", text(info.getWindow().getDecorView(), R.id.tv_carInfo));
        assertEquals("3.5", text(info.getWindow().getDecorView(), R.id.tv_score));
    }

    @Test
    public void failuresAreShownStopTheSpinnerAndAreAskedForAgain() {
        login();
        failRoute("GET", "car/source");
        CarSourceActivity a = open(CarSourceActivity.class, null); // the first load fails
        // The loading dialog must be closed again after the failed first load.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务器错误", lastToast());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Serves paged replies from the store's carSources list again, so the next request
        // succeeds.
        server.publicRoute("GET", "car/source", r -> Store.page(server.store().list("carSources"), r));
        a.onRefresh(); // a pull builds the list
        waitForReplies();
        assertEquals(10, rows(rv));

        failRoute("GET", "car/source");
        assertFalse(pull(a.getWindow().getDecorView(), a)); // the pull fails
        list(rv); // page 2 fails
        server.publicRoute("GET", "car/source", r -> Store.page(server.store().list("carSources"), r));
        // Rebinding row 9, the last row of page 1, lets the next list(rv) ask again for the page
        // that failed.
        rv.getAdapter().notifyItemChanged(9);
        list(rv); // page 2 is asked for again
        assertEquals(11, rows(rv));
    }

    @Test
    public void theTabsFailedLoadHidesTheDialogAndSaysWhy() {
        login();
        MainActivity main = open(MainActivity.class, null);
        failRoute("GET", "car/source");
        // Selecting tab 3 sends the car/source request that was just set to fail, and the toast
        // shows the server's error text.
        main.onTabSelect(3);
        waitForReplies();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务器错误", lastToast());
    }
}
