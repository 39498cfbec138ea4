/*
 * Exercises TransferOrderActivity. It covers a keyword search that narrows the driver list and
 * survives a pull-to-refresh, and the confirm popup that moves the waybill to the picked driver.
 * It also covers recovery when driver requests fail. Failures are set per route with failRoute and
 * undone by registering PublishEndpoints on the server again.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestCase;
import com.lanvalor.wuche_shipper.my_supply.waybill.transfer_order.TransferOrderActivity;

import org.junit.Test;

import stub.server.PublishEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Moving a waybill to another driver found by a search.
 */
public class TransferOrderTest extends SupplyTestCase {

    @Test
    public void searchADriverAndMoveTheWaybill() {
        login();
        Bundle b = new Bundle();
        b.putString("code", "WB0001");
        b.putString("partyCode", "DR001");
        b.putString("driverName", "刘师傅");
        TransferOrderActivity transfer = open(TransferOrderActivity.class, b);
        RecyclerView list = transfer.findViewById(R.id.recyclerView);
        // The unfiltered count is kept so the search can be shown to narrow the list.
        int all = rows(list);
        // Searching with an empty box is refused with a toast.
        click(transfer.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", lastToast());

        ((EditText) transfer.findViewById(R.id.et_searchContent)).setText("张");
        click(transfer.findViewById(R.id.tv_search));
        assertEquals("张师傅", text(row(list, 0), R.id.tv_driverName));
        assertTrue(rows(list) < all);
        transfer.onRefresh();// pull to refresh keeps the search
        waitForReplies();
        assertEquals("张师傅", text(row(list, 0), R.id.tv_driverName));

        click(row(list, 0));
        assertEquals("确定调单给张师傅吗？", text(popup().getContentView(), R.id.tv_popupContent));
        // Confirming sends the transfer, after which the stored waybill carries the chosen
        // driver's name.
        confirm();
        assertEquals("调单成功", lastToast());
        assertTrue(transfer.isFinishing());
        assertEquals("张师傅", field("waybills", "WB0001", "driverName"));
    }

    @Test
    public void theDriversSurviveFailedRequests() {
        login();
        failRoute("GET", "driver");
        // The first page fails, so no list exists yet when onRefresh runs after the routes are
        // restored. That refresh must still build the list, giving 10 rows.
        TransferOrderActivity transfer = open(TransferOrderActivity.class, code("WB0001"));// the first page fails
        PublishEndpoints.register(server);
        transfer.onRefresh();// a refresh before any list was made
        waitForReplies();
        RecyclerView list = transfer.findViewById(R.id.recyclerView);
        assertEquals(10, rows(list));

        failRoute("GET", "driver");
        assertFalse(pull(transfer.getWindow().getDecorView(), transfer));
        // The next page fails once and is asked again once the routes are back, growing the list
        // from 10 to 12.
        nextPageFailsThenComes(list, () -> PublishEndpoints.register(server));
        assertEquals(12, rows(list));
    }
}
