/*
 * Checks invoicing of a paid waybill and the screen that shows its evaluations. Invoicing uses the
 * default invoice information, and the screen prompts the user to add one when none is marked
 * default. Several waybills can also be invoiced together from the invoice request list. Test data
 * is set up by editing records in the server store, and results are read back from the same
 * records. An ActivityController lets one test pause and resume the same screen, which makes the
 * screen reload.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.JsonElement;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestCase;
import com.lanvalor.wuche_shipper.my_supply.waybill.evaluation.ViewEvaluationActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;
import com.lanvalor.wuche_shipper.personal_center.invoice_request.InvoiceRequestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invoice of a paid waybill (one, or several from the invoice request list) and its comments.
 */
public class InvoiceAndEvaluationTest extends SupplyTestCase {

    @Test
    public void requestTheInvoiceWithTheDefaultInformation() {
        login();
        InvoicingActivity invoicing = open(InvoicingActivity.class, code("WB0005"));
        // The title comes from the invoice information record marked default.
        assertEquals("物车示范煤业有限公司", text(invoicing.getWindow().getDecorView(), R.id.tv_invoiceTitle));
        click(invoicing.findViewById(R.id.btn_requestInvoice));
        assertEquals("开票申请已提交", lastToast());
        assertTrue(invoicing.isFinishing());
        // Submitting sets the invoice flag on the waybill record.
        assertEquals("1", field("waybills", "WB0005", "isInvoice"));
    }

    @Test
    public void withoutADefaultItLeadsToAddOneAndReloadsOnReturn() {
        login();
        // Clears the default flag on every invoice information record, so none is default.
        for (JsonElement e : server.store().list("invoiceInfo")) e.getAsJsonObject().addProperty("isInvoiceDefault", 0);
        // Keeps the controller so the same screen can be paused and resumed later.
        ActivityController<InvoicingActivity> controller = Robolectric.buildActivity(InvoicingActivity.class,
                new Intent().putExtras(code("WB0005"))).setup();
        waitForReplies();
        InvoicingActivity invoicing = controller.get();
        // With no default on load, the screen asks whether to add one.
        assertEquals("您还没有默认发票信息，是否去添加？", text(popup().getContentView(), R.id.tv_popupContent));
        confirm();
        assertEquals(InvoiceInformationActivity.class.getName(), nextStarted(invoicing).getComponent().getClassName());

        // Marks IV0002 as default, as if one had been added on the other screen.
        record("invoiceInfo", "IV0002").addProperty("isInvoiceDefault", 1);
        // Pausing and resuming makes the screen load invoice information again, so the title now
        // comes from IV0002.
        controller.pause().resume();
        waitForReplies();
        assertEquals("物车示范物流有限公司", text(invoicing.getWindow().getDecorView(), R.id.tv_invoiceTitle));
    }

    @Test
    public void invoiceTheWaybillsChosenInTheRequestList() throws Exception {
        login();
        InvoiceRequestActivity request = open(InvoiceRequestActivity.class, null);
        RecyclerView list = request.findViewById(R.id.recyclerView);
        click(row(list, 0));
        click(request.findViewById(R.id.btn_determine));
        // The request list starts invoicing for a result, so the intent is read from the
        // started-for-result record.
        Intent started = shadowOf(request).getNextStartedActivityForResult().intent;
        InvoicingListActivity invoicing = Robolectric.buildActivity(InvoicingListActivity.class, started).setup().get();
        waitForReplies();
        click(invoicing.findViewById(R.id.btn_requestInvoice));
        assertEquals("开票申请已提交", lastToast());
        // The result code tells the request list that invoicing was done.
        assertEquals(InvoicingListActivity.INVOICING_LIST_CODE, shadowOf(invoicing).getResultCode());
        // The request record found by the code the list passed is marked invoiced.
        assertTrue(record("invoiceRequests", started.getStringExtra("code")).get("invoiced").getAsBoolean());
    }

    @Test
    public void commentsOnBothSides() {
        login();
        ViewEvaluationActivity evaluation = open(ViewEvaluationActivity.class, code("WB0005"));
        View root = evaluation.getWindow().getDecorView();
        assertEquals("配送速度", text(root, R.id.tv_text1));
        assertEquals(5f, ((RatingBar) root.findViewById(R.id.rating_bar1)).getRating(), 0.01);
        assertEquals("准时送达，服务很好", text(root, R.id.tv_content));
        // On the first tab tv1 is INVISIBLE; on the second it is GONE.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv1).getVisibility());
        RecyclerView photos = evaluation.findViewById(R.id.recyclerView);
        // Tapping the second photo opens the pager at page 1.
        click(row(photos, 1));
        Intent viewer = nextStarted(evaluation);
        assertEquals(ViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("page", -1));

        // The second tab shows the other side's evaluation, which has no photos, so the list
        // empties.
        tab(root.findViewById(R.id.tl_1), 1);
        assertEquals("货物相符性", text(root, R.id.tv_text1));
        assertEquals("货主付款及时", text(root, R.id.tv_content));
        assertEquals(View.GONE, root.findViewById(R.id.tv1).getVisibility());
        assertEquals(0, rows(photos));
    }
}
