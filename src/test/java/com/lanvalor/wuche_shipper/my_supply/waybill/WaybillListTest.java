/*
 * Covers WaybillListActivity. It checks how each row's status decides which action buttons show
 * and which screens those buttons start, with their extras. It also covers the prepay, payment and
 * cancel-request popups, each checked against the server record afterwards. openList sets the
 * screen and list fields used by every test, and popupView reads from whichever popup is showing
 * at the time. The last test grows the store past one page to check that a failed next page is
 * asked for again.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestCase;
import com.lanvalor.wuche_shipper.my_supply.waybill.accounting.AccountingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.loading.LoadingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.transfer_order.TransferOrderActivity;

import org.junit.Test;

import stub.server.SupplyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The waybills of an order, the screens they lead to and the prepay, payment and cancel popups.
 */
public class WaybillListTest extends SupplyTestCase {
    private WaybillListActivity screen;
    private RecyclerView list;

    /**
     * Both fields are replaced on each call, so a second openList points list at the new screen.
     */
    private void openList(String mainOrderCode) {
        Bundle b = new Bundle();
        b.putString("mainOrderCode", mainOrderCode);
        screen = open(WaybillListActivity.class, b);
        list = screen.findViewById(R.id.recyclerView);
    }

    /**
     * Reads from the popup showing now, so it must follow the tap that opens that popup.
     */
    private View popupView(int id) {
        return popup().getContentView().findViewById(id);
    }

    @Test
    public void theRowsOfAnOrderLeadToTheWaybillScreens() {
        login();
        openList("SO0002");
        assertEquals(2, rows(list));
        View first = row(list, 0);
        assertEquals("运单号：YD20240506001", text(first, R.id.tv_orderCode));
        assertEquals("装货", text(first, R.id.tv_load));

        click(first.findViewById(R.id.tv_load));
        Intent load = nextStarted(screen);
        assertEquals(LoadingActivity.class.getName(), load.getComponent().getClassName());
        // Loading an accepted waybill passes type 0 and again 0, while the already-loaded second
        // row passes again 1.
        assertEquals(0, load.getIntExtra("type", -1));
        assertEquals("0", load.getStringExtra("again"));
        assertEquals("WB0001", load.getStringExtra("code"));
        click(row(list, 1).findViewById(R.id.tv_load));// 已装货: 重新装货
        assertEquals("1", nextStarted(screen).getStringExtra("again"));

        click(first.findViewById(R.id.tv_transfer));
        // The transfer screen is started for a result, so its intent comes from the for-result
        // queue rather than nextStarted.
        Intent transfer = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TransferOrderActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("DR001", transfer.getStringExtra("partyCode"));
        click(first);
        assertEquals(WaybillInfoActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void theStatusDecidesTheRowButtons() {
        login();
        openList("");
        // The order of these ids fixes the order of digits in each expected string.
        int[] ids = {R.id.tv_load, R.id.tv_unload, R.id.tv_transfer, R.id.tv_prepay, R.id.tv_cancel,
                R.id.tv_accounting, R.id.tv_payment, R.id.tv_invoice, R.id.tv_evaluation};
        // 已接单, 已装货 with a cancel request, 已卸货, 已结算, 已打款
        String[] expected = {"101100000", "110110000", "010001000", "000000100", "000000011"};
        // Each digit is 1 where that button shows. For example 101100000 in row 0 means load,
        // transfer and prepay only.
        for (int r = 0; r < expected.length; r++) {
            StringBuilder got = new StringBuilder();
            for (int id : ids) got.append(shown(row(list, r), id) ? '1' : '0');
            assertEquals("row " + r, expected[r], got.toString());
        }
        click(row(list, 2).findViewById(R.id.tv_accounting));
        assertEquals(AccountingActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void prepayALargeAmountWithTheSmsCode() {
        login();
        openList("SO0002");
        click(row(list, 0).findViewById(R.id.tv_prepay));
        // The popup first shows the whole freight, before any prepay is entered.
        assertEquals("3960 元", text(popup().getContentView(), R.id.tv_freight));
        click(popupView(R.id.btn_determine));
        assertEquals("请输入预付金额", lastToast());

        ((EditText) popupView(R.id.et_payInAdvance)).setText("1500");
        // With an amount filled in, confirming moves the popup to its payment step. Its confirm
        // stays disabled until a verification code is requested.
        click(popupView(R.id.btn_determine));
        assertEquals("打款方式：余额支付", text(popup().getContentView(), R.id.tv_paymentTypes));
        assertFalse(popupView(R.id.btn_determine).isEnabled());
        click(popupView(R.id.tv_getVerificationCode));
        assertEquals("验证码已发送", lastToast());
        assertTrue(popupView(R.id.btn_determine).isEnabled());
        ((EditText) popupView(R.id.et_verificationCode)).setText("123456");
        click(popupView(R.id.btn_determine));
        assertEquals("预付成功", lastToast());
        // The stored prepay is kept with two decimals, and the row's fee text updates without
        // reopening the list.
        assertEquals("1500.00", field("waybills", "WB0001", "allotTaxAmount"));
        assertEquals("运费：3960元  已预付：1500.00元", text(row(list, 0), R.id.tv_fee));
    }

    @Test
    public void payASettledWaybill() {
        login();
        openList("SO0003");
        click(row(list, 1).findViewById(R.id.tv_payment));
        assertEquals("3926.00 元", text(popup().getContentView(), R.id.tv_paid));
        // Payment, like prepay, cannot be confirmed before a verification code is requested.
        assertFalse(popupView(R.id.btn_determine).isEnabled());
        click(popupView(R.id.tv_getVerificationCode));
        ((EditText) popupView(R.id.et_verificationCode)).setText("123456");
        click(popupView(R.id.btn_determine));
        assertEquals("打款成功", lastToast());
        assertEquals("已打款", text(row(list, 1), R.id.tv_status));
    }

    @Test
    public void answerTheDriversCancelRequest() {
        login();
        openList("SO0002");
        click(row(list, 1).findViewById(R.id.tv_cancel));
        assertEquals("车辆故障，无法继续运输", text(popup().getContentView(), R.id.tv_reasonForApplication));
        click(popupView(R.id.btn_agree));
        // Agreeing is refused until a handling description is typed.
        assertEquals("请输入处理描述", lastToast());
        ((EditText) popupView(R.id.et_processDescription)).setText("同意");
        click(popupView(R.id.btn_agree));
        assertEquals("已同意取消", lastToast());
        // After agreeing, the row shows as cancelled and its cancel button is hidden.
        assertEquals("已取消", text(row(list, 1), R.id.tv_status));
        assertFalse(shown(row(list, 1), R.id.tv_cancel));
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        login();
        // Eight copies under new codes join the five listed waybills, making 13: a first page of
        // 10 and a second of 3.
        for (int i = 0; i < 8; i++) {
            JsonObject copy = record("waybills", "WB0001").deepCopy();
            copy.addProperty("code", "WX" + i);
            server.store().list("waybills").add(copy);
        }
        openList("");
        assertEquals(10, rows(list));
        failRoute("GET", "waybill");
        // The second page fails once, then loads after the routes are registered again, bringing
        // the list to 13.
        nextPageFailsThenComes(list, () -> SupplyEndpoints.register(server));
        assertEquals(13, rows(list));
    }
}
