/*
 * Checks the supply tab of the main screen. supplyTab() opens MainActivity, taps bottom tab 1 and
 * finds the SupplyFragment. It keeps the activity and the fragment in fields so that tests can
 * read started intents and call onRefresh. Tests switch the status tabs and tap row buttons,
 * confirming the popups. They compare which buttons each status shows and check that paging loads
 * ten rows at a time, also after failed requests. Changes to the server store are read back
 * through record() and field().
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;

import org.junit.Test;

import stub.server.SupplyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The supply tab of the main screen: orders by status tab, their actions, paging.
 */
public class SupplyFragmentTest extends SupplyTestCase {
    /**
     * Set by supplyTab(); tests use it to read the intents the main screen started.
     */
    private MainActivity main;
    /**
     * The SupplyFragment found among the main screen's fragments; stays null if none is found, and
     * supplyTab() then throws on getView().
     */
    private SupplyFragment fragment;

    /** The main screen with its "货源" tab chosen on the bottom strip. */
    private View supplyTab() {
        // Null extras give a plain start with no notification to route.
        main = open(MainActivity.class, null);
        tab(main.findViewById(R.id.ctl_layout), 1);
        // Looks through every attached fragment, because the supply tab is only one of several.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupplyFragment) fragment = (SupplyFragment) f;
        }
        return fragment.getView();
    }

    /**
     * Looked up on each call, so it always returns the fragment's current list view.
     */
    private RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    @Test
    public void listsMyOrdersByStatusTab() {
        login();
        View root = supplyTab();
        // The first status tab lists all five orders in the store.
        assertEquals(5, rows(list(root)));
        assertEquals("货源单号：HY20240508001", text(row(list(root), 0), R.id.tv_orderNumber));
        tab(root.findViewById(R.id.tab_layout), 1);// 未接单
        assertEquals(1, rows(list(root)));
        tab(root.findViewById(R.id.tab_layout), 7);// 已撤销
        assertEquals("已撤销", text(row(list(root), 0), R.id.tv_status));
        tab(root.findViewById(R.id.tab_layout), 8);// 常发货源
        assertEquals("货源单号：HY20240501004", text(row(list(root), 0), R.id.tv_orderNumber));
        assertEquals(1, rows(list(root)));
    }

    @Test
    public void rowActionsChangeTheOrderAfterConfirming() {
        login();
        View root = supplyTab();
        // Pausing needs a confirmation; afterwards the row shows the paused status and hides its
        // pause button.
        click(row(list(root), 0).findViewById(R.id.ll_pause));
        confirm();
        assertEquals("货源已暂停", lastToast());
        assertEquals("已暂停", text(row(list(root), 0), R.id.tv_status));
        assertFalse(shown(row(list(root), 0), R.id.ll_pause));

        // Deleting row 4 shrinks the list from 5 to 4 and removes SO0005 from the store.
        click(row(list(root), 4).findViewById(R.id.ll_delete));
        confirm();
        assertEquals("删除成功", lastToast());
        assertEquals(4, rows(list(root)));
        assertNull(record("supply", "SO0005"));
    }

    @Test
    public void rowButtonsOpenTheirScreens() {
        login();
        View root = supplyTab();
        // The quote button carries the row's order code.
        click(row(list(root), 0).findViewById(R.id.ll_quoteLayout));
        Intent quote = nextStarted(main);
        assertEquals(QuoteActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("SO0001", quote.getStringExtra("code"));
        click(row(list(root), 0).findViewById(R.id.ll_details));
        assertEquals(DetailsActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Modify asks for confirmation first, then opens the release screen with type 1 and the
        // row's bean.
        click(row(list(root), 0).findViewById(R.id.ll_modify));
        confirm();
        Intent edit = nextStarted(main);
        assertEquals(ReleaseSourceActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("type", 0));
        assertEquals("SO0001", ((SupplyBean.RecordsBean) edit.getSerializableExtra("bean")).getCode());

        // Tapping the row body rather than a button opens the waybill list for that order; row 1
        // is SO0002.
        click(row(list(root), 1));
        Intent waybills = nextStarted(main);
        assertEquals(WaybillListActivity.class.getName(), waybills.getComponent().getClassName());
        assertEquals("SO0002", waybills.getStringExtra("mainOrderCode"));
        // The general waybill link passes an empty order code, meaning no single order.
        click(root.findViewById(R.id.tv_waybill));
        assertEquals("", nextStarted(main).getStringExtra("mainOrderCode"));
    }

    @Test
    public void withoutTokenTheWaybillLinkAsksToLogIn() {
        // No login here, so there is no token and the list shows a placeholder image.
        View root = supplyTab();
        assertTrue(shown(root, R.id.default_img));
        while (nextStarted(main) != null) ; // what the main screen asked for on its own (permissions)
        click(root.findViewById(R.id.tv_waybill));
        assertEquals("您还没有登录！", text(popup().getContentView(), R.id.tv_popupContent));
        // Only the popup answers; no screen is started.
        assertNull(nextStarted(main));
    }

    @Test
    public void theStatusDecidesTheRowButtons() {
        login();
        View root = supplyTab();
        // Nine row buttons; expected below gives one digit per button in this order.
        int[] ids = {R.id.ll_quoteLayout, R.id.ll_adjustThePrice, R.id.ll_pause, R.id.ll_refresh, R.id.ll_modify,
                R.id.ll_finish, R.id.ll_delete, R.id.ll_details, R.id.ll_oneMoreOrder};
        // per row (未接单 with bids, 已接单, 已卸货, 已完成, 已撤销): the buttons shown, in the order of ids
        String[] expected = {"111110111", "011101011", "000001011", "000000111", "000000111"};
        // Builds a 1/0 string per row; for example, row 2 "000001011" shows only finish, details
        // and one-more-order, and the message names the failing row.
        for (int r = 0; r < expected.length; r++) {
            StringBuilder got = new StringBuilder();
            for (int id : ids) got.append(shown(row(list(root), r), id) ? '1' : '0');
            assertEquals("row " + r, expected[r], got.toString());
        }
    }

    @Test
    public void pagingLoadsTenAtATime() {
        login();
        // Twelve copies plus the five orders already there give 17.
        for (int i = 0; i < 12; i++) {
            JsonObject copy = record("supply", "SO0001").deepCopy();
            copy.addProperty("code", "SX" + i);
            server.store().list("supply").add(copy);
        }
        View root = supplyTab();
        // The first page holds 10.
        assertEquals(10, rows(list(root)));
        row(list(root), 9);// showing the last row asks for the next page
        waitForReplies();
        // Showing row 9 loads the remaining 7: 10 + 7 = 17.
        assertEquals(17, rows(list(root)));
        // A refresh goes back to the first page only.
        fragment.onRefresh();
        waitForReplies();
        assertEquals(10, rows(list(root)));
    }

    @Test
    public void failedRequestsLeaveTheListUsable() {
        login();
        // Supply requests fail, so the tab's first load gets an error.
        failRoute("GET", "supply");
        View root = supplyTab();// the first page fails
        SupplyEndpoints.register(server);
        tab(root.findViewById(R.id.tab_layout), 1);// a refresh before any list was made
        // Switching the status tab reloads, and the second tab shows its one order.
        assertEquals(1, rows(list(root)));
        tab(root.findViewById(R.id.tab_layout), 0);
        // Twelve copies on top of five: 17 orders.
        for (int i = 0; i < 12; i++) {
            JsonObject copy = record("supply", "SO0001").deepCopy();
            copy.addProperty("code", "SX" + i);
            server.store().list("supply").add(copy);
        }
        fragment.onRefresh();
        waitForReplies();
        assertEquals(10, rows(list(root)));

        // The pull and the first next-page request run while supply requests fail.
        failRoute("GET", "supply");
        assertFalse(pull(root, fragment));
        nextPageFailsThenComes(list(root), () -> SupplyEndpoints.register(server));
        // The retry brings the remaining 7: 10 + 7 = 17.
        assertEquals(17, rows(list(root)));
    }
}
