/*
 * Tests the freight index list against the stub server's freight/index route, without logging in.
 * It covers paging, a pull, and recovery after failures. Calling failRoute and then putting back
 * Store.page over the store's freightIndex list switches the server between failing and paged
 * replies.
 */
package com.lanvalor.wuche_shipper.home.freight_index;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.ScreenTestCase;

import stub.server.Store;
import static org.junit.Assert.assertFalse;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FreightIndexTest extends ScreenTestCase {

    @Test
    public void listLoadsMoreAndRefreshes() {
        FreightIndexActivity a = open(FreightIndexActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Ten rows are shown before any paging.
        assertEquals(10, rows(rv));
        list(rv); // the last row shown asks for page 2 (2 more, the end)
        assertEquals(12, rows(rv));
        TextView price = row(rv, 0).findViewById(R.id.tv_price);
        // The first row's price is shown with its unit, as "80 元/吨".
        assertEquals("80 元/吨", price.getText().toString());
        a.onRefresh(); // a pull
        waitForReplies();
        // A pull reloads from page 1, so the 12 rows drop back to 10.
        assertEquals(10, rows(rv));
    }

    @Test
    public void aPullBuildsAMissingListAndFailuresAreAskedForAgain() {
        failRoute("GET", "freight/index"); // the first page fails: no list yet
        FreightIndexActivity a = open(FreightIndexActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        server.publicRoute("GET", "freight/index", r -> Store.page(server.store().list("freightIndex"), r));
        a.onRefresh();
        waitForReplies();
        // Although the first load failed, the pull alone fills the list with 10 rows.
        assertEquals(10, rows(rv));

        failRoute("GET", "freight/index");
        assertFalse(pull(a.getWindow().getDecorView(), a)); // the pull fails
        list(rv); // page 2 fails
        server.publicRoute("GET", "freight/index", r -> Store.page(server.store().list("freightIndex"), r));
        // Rebinding row 9, the last row of page 1, lets the next list(rv) ask again for the page
        // that failed.
        rv.getAdapter().notifyItemChanged(9);
        list(rv); // page 2 is asked for again
        assertEquals(12, rows(rv));
    }
}
