/*
 * Checks the freight accounting screen for a waybill. An edit to the unload quantity triggers a
 * recalculation that is shown in a popup and stored once confirmed. The other-fee screen sums
 * income less expenses and returns its list. Empty fields and missing photos are refused.
 * open(code) and popupText() shorten the calls; the server store's waybill record is checked after
 * each confirm.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestCase;
import com.lanvalor.wuche_shipper.my_supply.waybill.accounting.AccountingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounting a waybill's freight: recalculating as the fields change, the other fees, confirming.
 */
public class AccountingTest extends SupplyTestCase {

    /**
     * Opens the accounting screen for one waybill code.
     */
    private AccountingActivity open(String code) {
        return open(AccountingActivity.class, code(code));
    }

    private String popupText(int id) {
        return text(popup().getContentView(), id);
    }

    @Test
    public void aChangedQuantityRecalculatesAndTheResultIsConfirmed() {
        login();
        AccountingActivity accounting = open("WB0003");
        assertEquals("YD20240503001", text(accounting.getWindow().getDecorView(), R.id.tv_waybillNumber));
        // The settlement weight comes from record WB0003.
        assertEquals("32.8", text(accounting.getWindow().getDecorView(), R.id.settlementWeight));

        ((EditText) accounting.findViewById(R.id.et_unloadQuantity)).setText("33");
        // The edit sends a recalculation request; the popup appears only after its reply.
        waitForReplies();
        assertTrue(popup().isShowing());
        // 33 x 110 + 30 other fees; the driver's cash is that less the 200 the platform prepaid
        assertEquals("3660.00元", popupText(R.id.tv_driverActualFreight));
        // The driver's cash is 3660 less the 200 prepaid: 3460.
        assertEquals("3460.00", popupText(R.id.et_driverActualCash));
        click(popup().getContentView().findViewById(R.id.btn_determine));
        assertEquals("核算成功", lastToast());
        assertTrue(accounting.isFinishing());
        // Confirming updates the record: status 4 and the new quantity.
        assertEquals("4", field("waybills", "WB0003", "status"));
        assertEquals("33", field("waybills", "WB0003", "unloadQuantity"));
        // 司机实际到手 = 司机实收现金 + 代付配送费
        assertEquals("3660.00", field("waybills", "WB0003", "deliveryCashFee"));
    }

    @Test
    public void otherFeesAddUpIncomeLessExpenses() throws Exception {
        login();
        AccountingActivity accounting = open("WB0003");
        click(accounting.findViewById(R.id.tv_otherFee));
        // Builds the fee screen from the intent the accounting screen started.
        OtherFeeActivity fees = follow(accounting);
        assertEquals("30.0", text(fees.getWindow().getDecorView(), R.id.tv_total));// 50 - 20

        // The expense option makes the next fee count against the total.
        click(fees.findViewById(R.id.rb_expense));
        ((EditText) fees.findViewById(R.id.et_feeName)).setText("停车费");
        // A name without an amount is refused.
        click(fees.findViewById(R.id.btn_add));
        assertEquals("请输入费用金额", lastToast());
        ((EditText) fees.findViewById(R.id.et_feeAmount)).setText("45.5");
        click(fees.findViewById(R.id.btn_add));
        // 30 - 45.5 = -15.5.
        assertEquals("-15.5", text(fees.getWindow().getDecorView(), R.id.tv_total));
        RecyclerView list = fees.findViewById(R.id.recyclerView);
        click(row(list, 0));// 装车补贴 +50, deleted
        confirm();
        // -15.5 - 50 = -65.5.
        assertEquals("-65.5", text(fees.getWindow().getDecorView(), R.id.tv_total));

        // Submitting returns the two remaining fees with OTHER_FEE_CODE.
        click(fees.findViewById(R.id.btn_submit));
        assertEquals(OtherFeeActivity.OTHER_FEE_CODE, shadowOf(fees).getResultCode());
        Intent result = shadowOf(fees).getResultIntent();
        assertEquals(2, ((ArrayList<OtherBean>) result.getSerializableExtra("bean")).size());
        // Hands the result back to the accounting screen, using the fee screen's own intent as the
        // request; its fee field then shows the new total.
        shadowOf(accounting).receiveResult(fees.getIntent(), OtherFeeActivity.OTHER_FEE_CODE, result);
        assertEquals("-65.5", text(accounting.getWindow().getDecorView(), R.id.tv_otherFee));
    }

    @Test
    public void emptyFieldsAndMissingPhotosAreRefused() {
        login();
        AccountingActivity accounting = open("WB0003");
        // This button opens the pager with the waybill's three photos.
        click(accounting.findViewById(R.id.btn_2));
        Intent photos = nextStarted(accounting);
        assertEquals(ViewPagerActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(3, ((ArrayList<?>) photos.getSerializableExtra("imageList")).size());
        ((EditText) accounting.findViewById(R.id.et_abnormalFee)).setText("");
        // An emptied abnormal fee is refused on submit.
        click(accounting.findViewById(R.id.btn_1));
        assertEquals("异常费用不能为空", lastToast());

        AccountingActivity loaded = open("WB0002");// loaded, not unloaded: no unload photos yet
        // The unload photos button reports there are none for a waybill that is only loaded.
        click(loaded.findViewById(R.id.btn_3));
        assertEquals("没有卸货图片", lastToast());
    }
}
