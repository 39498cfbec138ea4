/*
 * Tests the invoice request screen: its billing method tabs, selecting waybill rows to total their
 * amounts, handing the selection to the invoicing list, and reloading when that list answers. The
 * server's invoiceRequests store holds three rows on the first tab. Marking rows invoiced there
 * and delivering INVOICING_LIST_CODE plays the part of the invoicing screen.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuche_shipper.personal_center.account.SignedInTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发票索取 (opened by the personal-center tab with no extras).
 */
public class InvoiceRequestTest extends SignedInTestCase {

    @Test
    public void selectRowsRequestTheInvoiceAndReloadOnItsResult() {
        InvoiceRequestActivity a = open(InvoiceRequestActivity.class, null);
        RecyclerView rv = list(a.getWindow().getDecorView());
        assertEquals(3, rows(rv));
        assertEquals("现付开票", text(row(rv, 0), R.id.tv_billingTypeName));
        // Selecting the first two rows makes both the freight and invoice totals 2000.50. Their
        // codes reach the invoicing list comma-joined, with type 0.
        click(row(rv, 0));
        click(row(list(a.getWindow().getDecorView()), 1));
        assertEquals("2000.50", text(a.getWindow().getDecorView(), R.id.tv_freightAmount));
        assertEquals("2000.50", text(a.getWindow().getDecorView(), R.id.tv_invoiceAmount));

        click(a.findViewById(R.id.btn_determine));
        Intent next = nextStarted(a);
        assertEquals(InvoicingListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WD9001,WD9002", next.getStringExtra("code"));
        assertEquals("0", next.getStringExtra("type"));

        // the invoicing screen invoiced them and answers INVOICING_LIST_CODE
        server.store().find("invoiceRequests", "code", "WD9001").addProperty("invoiced", true);
        server.store().find("invoiceRequests", "code", "WD9002").addProperty("invoiced", true);
        // Once both selected rows are marked invoiced, the result code makes the screen reload.
        // One row is left, and the total falls to 0.00 with the selection gone.
        shadowOf(a).receiveResult(next, InvoicingListActivity.INVOICING_LIST_CODE, null);
        waitForReplies();
        assertEquals(1, rows(list(a.getWindow().getDecorView())));
        assertEquals("0.00", text(a.getWindow().getDecorView(), R.id.tv_freightAmount));
    }

    @Test
    public void tabsShowEachBillingMethod() {
        InvoiceRequestActivity a = open(InvoiceRequestActivity.class, null);
        // The second tab, index 1, lists only the single row billed as 到付开票, already settled.
        tab(a.findViewById(R.id.tab_layout), 1);
        RecyclerView rv = list(a.getWindow().getDecorView());
        assertEquals(1, rows(rv));
        assertEquals("到付开票", text(row(rv, 0), R.id.tv_billingTypeName));
        assertEquals("已结算", text(row(rv, 0), R.id.tv_status));
    }

    @Test
    public void theSumFollowsTheSelectionAndNothingSelectedIsRefused() {
        InvoiceRequestActivity a = open(InvoiceRequestActivity.class, null);
        click(a.findViewById(R.id.btn_determine));
        assertEquals("请选取发票", lastToast());
        // With nothing selected the button is refused and starts no screen.
        assertNull(nextStarted(a));

        // Row 0 is tapped twice and so deselected, which leaves row 2's amount alone as the total,
        // 450.25.
        click(row(list(a.getWindow().getDecorView()), 0));
        click(row(list(a.getWindow().getDecorView()), 2));
        click(row(list(a.getWindow().getDecorView()), 0));
        assertEquals("450.25", text(a.getWindow().getDecorView(), R.id.tv_freightAmount));
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndTheListGoesOn() {
        failRoute("GET", "invoice/request");
        InvoiceRequestActivity a = open(InvoiceRequestActivity.class, null);
        // The restored seed plus eight copies makes eleven rows. The expected 1, 2, 2 means the
        // failed refresh asked for page 1, and the failed page 2 is asked for again on the next
        // end of list.
        serverBack();
        copies("invoiceRequests", 8);
        assertFalse(pull(a.getWindow().getDecorView(), a)); // the first page after all
        List<String> asked = failRoute("GET", "invoice/request");
        assertFalse(pull(a.getWindow().getDecorView(), a));
        reachEndTwice((RecyclerView) a.findViewById(R.id.recyclerView));
        assertEquals(Arrays.asList("1", "2", "2"), asked);
    }
}
