/*
 * Opens WaybillInfoActivity for waybills in different states. It checks the fields it fills and
 * which rows each status shows. It also checks the screens it starts: a dial intent, the photo
 * viewer, the trace list and the fee list. follow opens the next started screen so that screen's
 * own list can be checked in the same test. A failed detail request must close the loading dialog
 * and show the server error toast.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.image.PictureViewActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestCase;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.ShowOtherFeeActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.trace_list.TraceListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * One waybill: its details and the call, photos, trace and other fees they lead to.
 */
public class WaybillInfoTest extends SupplyTestCase {

    /**
     * Opens the details screen with the code extra that code builds.
     */
    private WaybillInfoActivity open(String code) {
        return open(WaybillInfoActivity.class, code(code));
    }

    @Test
    public void detailsLeadToTheCallPhotosTraceAndFees() throws Exception {
        login();
        WaybillInfoActivity info = open("WB0003");
        assertEquals("已卸货", info.tv_text.getText().toString());
        assertEquals("YD20240503001", info.tv_orderNumber.getText().toString());
        assertEquals("32.8吨", info.tv_unloadQuantity.getText().toString());
        assertEquals(3, rows((RecyclerView) info.findViewById(R.id.mRecyclerView)));

        click(info.findViewById(R.id.iv_phone));
        Intent dial = nextStarted(info);
        // ACTION_DIAL only fills in the dialer with the number, so no call is placed from the
        // screen.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        click(info.findViewById(R.id.rl_load));
        Intent photos = nextStarted(info);
        assertEquals(PictureViewActivity.class.getName(), photos.getComponent().getClassName());
        // The photo URLs travel as a serializable ArrayList under imageUrls.
        assertEquals(3, ((ArrayList<?>) photos.getSerializableExtra("imageUrls")).size());

        click(info.findViewById(R.id.rl_transportationTrack));
        TraceListActivity trace = follow(info);
        RecyclerView traces = trace.findViewById(R.id.recyclerView);
        assertEquals("已卸货", text(row(traces, 0), R.id.tv_content));
        // The newest trace at row 0 is drawn in blue, and older ones such as row 2 in black.
        assertEquals(info.getResources().getColor(R.color.x_blue), ((TextView) row(traces, 0).findViewById(R.id.tv_content)).getCurrentTextColor());
        assertEquals(info.getResources().getColor(R.color.x_black), ((TextView) row(traces, 2).findViewById(R.id.tv_content)).getCurrentTextColor());

        click(info.findViewById(R.id.tv_extraFee));
        ShowOtherFeeActivity fees = follow(info);
        RecyclerView feeList = fees.findViewById(R.id.recyclerView);
        assertEquals("收入", text(row(feeList, 0), R.id.tv_text));
        assertEquals("50", text(row(feeList, 0), R.id.tv_income));
        // A negative fee keeps its minus sign in the income column.
        assertEquals("-20", text(row(feeList, 1), R.id.tv_income));
    }

    @Test
    public void rowsFollowTheStatus() {
        login();
        WaybillInfoActivity unloaded = open("WB0003");
        // An unloaded waybill shows its settlement weight, but not the actual freight or pay time,
        // which a paid waybill shows.
        assertTrue(shown(unloaded.getWindow().getDecorView(), R.id.settlementWeightLayout));
        assertFalse(shown(unloaded.getWindow().getDecorView(), R.id.shipmentActualFreightLayout));
        assertFalse(shown(unloaded.getWindow().getDecorView(), R.id.rl_payTime));
        WaybillInfoActivity paid = open("WB0005");
        assertEquals("已打款", paid.tv_text.getText().toString());
        assertTrue(shown(paid.getWindow().getDecorView(), R.id.shipmentActualFreightLayout));
        assertTrue(shown(paid.getWindow().getDecorView(), R.id.rl_payTime));
        WaybillInfoActivity accepted = open("WB0001");
        // An accepted waybill has not loaded yet, so neither the load photos row nor the
        // settlement weight is shown.
        assertFalse(shown(accepted.getWindow().getDecorView(), R.id.rl_load));
        assertFalse(shown(accepted.getWindow().getDecorView(), R.id.settlementWeightLayout));
    }

    @Test
    public void aFailedLoadIsShown() {
        login();
        failRoute("GET", "waybill/*");
        open("WB0003");
        // The loading dialog must be closed even though the request failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务器错误", lastToast());
    }
}
