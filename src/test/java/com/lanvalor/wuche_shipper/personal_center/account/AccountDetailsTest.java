/*
 * Covers the account-detail list and the withdrawal screen it leads to, signed in through
 * SignedInTestCase. The list filters by a start and an end date: an end date is required and a
 * span over 90 days is refused. It loads the next page when its last row shows, and starts again
 * from the first page when the screen resumes. A withdrawal is checked against the refundable
 * amount passed in its extras. An accepted withdrawal lowers that row's refundable amount and
 * stores a withdrawal waiting for audit.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.AccountDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 账户明细 and 提现 (opened by the personal-center tab with no extras).
 */
public class AccountDetailsTest extends SignedInTestCase {

    @Test
    public void listThenWithdrawFromARow() {
        AccountDetailsActivity a = open(AccountDetailsActivity.class, null);
        RecyclerView rv = list(a.getWindow().getDecorView());
        View first = row(rv, 0);
        assertEquals("2024-05-20 10:00:00", text(first, R.id.tv_transactionTime));
        assertEquals("200.00", text(first, R.id.tv_withdrawalAmount));

        click(first.findViewById(R.id.tv_withdrawal));
        Intent next = nextStarted(a);
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // The started intent's extras are passed on as they are, so the withdrawal screen gets the
        // row's amount and order number.
        WithdrawalActivity w = open(WithdrawalActivity.class, next.getExtras());
        assertEquals("200.00", text(w.getWindow().getDecorView(), R.id.tv_refundAmount));
        ((EditText) w.findViewById(R.id.et_withdrawalAmount)).setText("50");
        click(w.findViewById(R.id.btn_confirm));

        assertEquals("提现申请已提交", lastToast());
        assertTrue(w.isFinishing());
        JsonObject row = server.store().find("accountDetails", "orderNo", "SO2024052001");
        // Withdrawing 50 of 200.00 leaves 150.00 refundable on the stored row.
        assertEquals("150.00", row.get("maxRefundAmount").getAsString());
        JsonObject record = server.store().find("withdrawals", "relateOrderNo", "SO2024052001");
        assertEquals("WAIT_AUDIT", record.get("status").getAsString());
    }

    @Test
    public void datesWithin90DaysFilterAndResetClearsThem() {
        AccountDetailsActivity a = open(AccountDetailsActivity.class, null);
        // A start date alone only prompts for the end date.
        pickDate(a.findViewById(R.id.ll_startLayout), 2024, 4, 1);
        assertEquals("请选择结束时间", lastToast());
        pickDate(a.findViewById(R.id.ll_endLayout), 2024, 4, 30);
        assertEquals("2024-04-01", text(a.getWindow().getDecorView(), R.id.tv_startTime));
        // Four records fall within the chosen month, against 10 rows on the unfiltered first page.
        assertEquals(4, rows(list(a.getWindow().getDecorView())));

        // The right title text resets the filter: the dates clear and the unfiltered first page of
        // 10 comes back.
        click(a.findViewById(R.id.tv_right_text));
        assertEquals("", text(a.getWindow().getDecorView(), R.id.tv_endTime));
        assertEquals(10, rows(list(a.getWindow().getDecorView())));
    }

    @Test
    public void aSpanOver90DaysIsRefused() {
        AccountDetailsActivity a = open(AccountDetailsActivity.class, null);
        pickDate(a.findViewById(R.id.ll_startLayout), 2024, 1, 1);
        // Month indexes 1 to 5 span far more than 90 days, so the end date is dropped and the list
        // stays unfiltered.
        pickDate(a.findViewById(R.id.ll_endLayout), 2024, 5, 20);
        assertEquals("查询时间间隔不能超过90天", lastToast());
        assertEquals("", text(a.getWindow().getDecorView(), R.id.tv_endTime));
        assertEquals(10, rows(list(a.getWindow().getDecorView())));
    }

    @Test
    public void comingBackShowsTheFirstPageAgain() {
        // A controller is used so the same activity can be paused and resumed later.
        ActivityController<AccountDetailsActivity> c = Robolectric.buildActivity(AccountDetailsActivity.class).setup();
        waitForReplies();
        list(c.get().getWindow().getDecorView()); // the last row shows: the next page loads
        waitForReplies();
        // A first page of 10 plus a second page of 2 gives 12 rows.
        assertEquals(12, rows(list(c.get().getWindow().getDecorView())));

        // Resuming reloads from the first page, so row 0 is the newest record again instead of a
        // later page.
        c.pause().resume();
        waitForReplies();
        RecyclerView rv = list(c.get().getWindow().getDecorView());
        assertEquals("2024-05-20 10:00:00", text(row(rv, 0), R.id.tv_transactionTime));
    }

    @Test
    public void aWithdrawalAboveTheRefundableAmountIsRefused() {
        android.os.Bundle b = new android.os.Bundle();
        b.putString("refundAmount", "200.00");
        b.putString("relateOrderNo", "SO2024052001");
        WithdrawalActivity w = open(WithdrawalActivity.class, b);
        click(w.findViewById(R.id.btn_confirm));
        // An empty amount is refused before the amount is compared.
        assertEquals("请输入提现金额", lastToast());
        ((EditText) w.findViewById(R.id.et_withdrawalAmount)).setText("200.01");
        click(w.findViewById(R.id.btn_confirm));
        assertEquals("提现金额不能大于可提现金额", lastToast());
        assertFalse(w.isFinishing());
        // One cent over the refundable amount is refused, the screen stays open, and the store
        // still holds six withdrawals.
        assertEquals(6, server.store().list("withdrawals").size());
    }

    @Test
    public void aFailedRefreshOrLoadMoreStopsAndAsksForThatPageAgain() {
        AccountDetailsActivity a = open(AccountDetailsActivity.class, null);
        // failRoute returns the page numbers that were asked for on that route.
        List<String> asked = failRoute("GET", "account/details");
        assertFalse(pull(a.getWindow().getDecorView(), a));
        reachEndTwice((RecyclerView) a.findViewById(R.id.recyclerView));
        // The failed refresh asks for page 1. Each later end-of-list reach asks for page 2 again,
        // since a failed page does not count as loaded.
        assertEquals(Arrays.asList("1", "2", "2"), asked);
    }
}
