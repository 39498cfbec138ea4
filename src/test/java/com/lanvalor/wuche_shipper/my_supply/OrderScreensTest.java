/*
 * Checks three screens for one supply order against records on the test server: the details with
 * their collapsible QR panels, the price change, and the bid list with carrier choice. Each test
 * logs in and opens its screen with the order code as extras. After a submit, assertions check
 * both the views and the changed record in the server store, read through field(). The last test
 * makes the bid route fail and then restores it with SupplyEndpoints.register. This checks that
 * the list still builds and pages ten at a time after errors.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;

import stub.server.SupplyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One order: its details with the QR panels, the price change and the bids.
 */
public class OrderScreensTest extends SupplyTestCase {

    @Test
    public void detailsShowTheOrderAndItsQrCodes() throws Exception {
        login();
        DetailsActivity details = open(DetailsActivity.class, code("SO0001"));
        assertEquals("HY20240508001", text(details.getWindow().getDecorView(), R.id.tv_carNumber));
        assertEquals("100吨", details.tv_weight.getText().toString());
        assertEquals("65000.00元", details.tv_totalPriceOfGoods.getText().toString());
        // The QR row is visible for this order.
        assertTrue(shown(details.getWindow().getDecorView(), R.id.ll_QR));

        // The load QR panel starts collapsed; tapping its header expands it and flips the arrow
        // icon.
        assertFalse(details.el_loadQR.isExpanded());
        click(details.findViewById(R.id.cl_loadQR));
        assertTrue(((ExpandableLayout) details.findViewById(R.id.el_loadQR)).isExpanded());
        // getCreatedFromResId reports which drawable resource the arrow was given.
        assertEquals(R.mipmap.arrow_up, shadowOf(((ImageView) details.findViewById(R.id.iv_arrow1)).getDrawable()).getCreatedFromResId());
        click(details.findViewById(R.id.iv_loadQR));
        // follow() builds QRActivity from the intent the details screen actually started, so the
        // real extras reach it.
        QRActivity qr = follow(details);
        // The QR image URL is built from the order code plus a load suffix.
        assertTrue(qr.getIntent().getStringExtra("url").endsWith("files/qr_SO0001_load.png"));
    }

    @Test
    public void adjustThePriceRefusesAnEmptyOne() {
        login();
        AdjustPriceActivity adjust = open(AdjustPriceActivity.class, code("SO0002"));
        // The remaining amount and car count come from record SO0002.
        assertEquals("66", adjust.tv_remainingAmount.getText().toString());
        assertEquals("1", adjust.tv_remainingCar.getText().toString());
        // An empty unit price is refused with a toast before anything is sent.
        click(adjust.findViewById(R.id.btn_submit));
        assertEquals("请输入调整单价", lastToast());

        ((EditText) adjust.findViewById(R.id.et_adjustUnitPrice)).setText("125.5");
        click(adjust.findViewById(R.id.btn_submit));
        assertEquals("调价成功", lastToast());
        assertTrue(adjust.isFinishing());
        // The new price is stored on the server record as typed.
        assertEquals("125.5", field("supply", "SO0002", "price"));
    }

    @Test
    public void chooseACarrierFromTheBids() {
        login();
        QuoteActivity quote = open(QuoteActivity.class, code("SO0001"));
        RecyclerView list = quote.findViewById(R.id.recyclerView);
        // SO0001 has two bids.
        assertEquals(2, rows(list));
        View fleet = row(list, 1);
        assertEquals("车队", text(fleet, R.id.tv_driverType));
        // rl_layout appears only on the fleet bid (row 1), not on the driver's bid in row 0.
        assertTrue(shown(fleet, R.id.rl_layout));
        assertFalse(shown(row(list, 0), R.id.rl_layout));

        // Choosing a bid first asks for confirmation in a popup that names the driver.
        click(row(list, 0).findViewById(R.id.tv_select));
        assertEquals("确定要选择司机刘师傅承运货物吗", text(popup().getContentView(), R.id.tv_popupContent));
        confirm();
        assertEquals("已选择刘师傅承运", lastToast());
        // After the choice, the row swaps its select button for a text label.
        assertFalse(shown(row(list, 0), R.id.tv_select));
        assertTrue(shown(row(list, 0), R.id.tv_text));
        // The choice also changes the order record on the server, not just the row.
        assertEquals("1", field("supply", "SO0001", "status"));
        assertEquals("2", field("supply", "SO0001", "notReceivedCount"));
    }

    @Test
    public void theBidsSurviveFailedRequests() {
        login();
        // Bid requests fail from here, so the screen's first load gets an error.
        failRoute("GET", "bid");
        QuoteActivity quote = open(QuoteActivity.class, code("SO0001"));// the first page fails
        // Restores the working routes before the refresh.
        SupplyEndpoints.register(server);
        quote.onRefresh();// a refresh before any list was made
        waitForReplies();
        RecyclerView list = quote.findViewById(R.id.recyclerView);
        // The refresh fills the list even though the failed first load never built one.
        assertEquals(2, rows(list));
        // Ten copies of the first bid with new codes: 2 + 10 = 12 bids in the store.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = server.store().list("bids").get(0).getAsJsonObject().deepCopy();
            copy.addProperty("code", "BX" + i);
            server.store().list("bids").add(copy);
        }
        quote.onRefresh();
        waitForReplies();
        // A refresh shows only the first page, 10 of the 12.
        assertEquals(10, rows(list));

        // The pull that follows runs while bid requests fail again.
        failRoute("GET", "bid");
        assertFalse(pull(quote.getWindow().getDecorView(), quote));
        // Row 9 asks for page two, which fails; once the routes are restored, binding row 9 again
        // asks once more.
        nextPageFailsThenComes(list, () -> SupplyEndpoints.register(server));
        // The second page adds the remaining 2: 10 + 2 = 12.
        assertEquals(12, rows(list));
    }
}
