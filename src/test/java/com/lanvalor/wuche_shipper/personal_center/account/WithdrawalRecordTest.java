/*
 * Drives the withdrawal record screen against the server's seeded withdrawals: the status tabs,
 * the start-date filter and its clear button, and recovery from failed loads. Each test opens the
 * screen with no extras after SignedInTestCase has logged in and set the user state. It reads rows
 * through the laid-out list and checks both what is shown and which page values reach the server.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord.WithdrawalRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * 提现记录 (opened by the personal-center tab with no extras).
 */
public class WithdrawalRecordTest extends SignedInTestCase {

    @Test
    public void statusTabsFilterAndRejectedRowsShowTheReason() {
        WithdrawalRecordActivity a = open(WithdrawalRecordActivity.class, null);
        RecyclerView rv = list(a.getWindow().getDecorView());
        assertEquals(6, rows(rv));
        assertEquals("600.50", text(row(rv, 0), R.id.tv_amount));
        assertEquals("失败", text(row(rv, 0), R.id.tv_status));

        // The fourth tab, index 3, narrows the six seeded rows to the single rejected one, whose
        // reason label and reason are both visible.
        tab(a.findViewById(R.id.tab_layout), 3);
        rv = list(a.getWindow().getDecorView());
        assertEquals(1, rows(rv));
        View r = row(rv, 0);
        assertEquals("驳回", text(r, R.id.tv_status));
        assertEquals("驳回原因：", text(r, R.id.tv_reason));
        assertEquals("银行卡信息有误", text(r, R.id.tv_reasonsForFailure));
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_reasonsForFailure).getVisibility());
    }

    @Test
    public void datesFilterAndClearShowsAllAgain() {
        WithdrawalRecordActivity a = open(WithdrawalRecordActivity.class, null);
        // A start date of 20 April 2024 (month given from 1) is shown as 2024-04-20 and leaves
        // three of the six rows. Clearing empties the field and brings all six back.
        pickDate(a.findViewById(R.id.ll_startLayout), 2024, 4, 20);
        assertEquals("2024-04-20", text(a.getWindow().getDecorView(), R.id.tv_startTime));
        assertEquals(3, rows(list(a.getWindow().getDecorView())));

        click(a.findViewById(R.id.tv_clear));
        assertEquals("", text(a.getWindow().getDecorView(), R.id.tv_startTime));
        assertEquals(6, rows(list(a.getWindow().getDecorView())));
    }

    @Test
    public void aFailedLoadIsToldAndTheListGoesOn() {
        // The route fails before the screen opens, so the first load fails: the error is toasted
        // and the loading dialog is no longer showing.
        failRoute("GET", "account/withdrawal");
        WithdrawalRecordActivity a = open(WithdrawalRecordActivity.class, null);
        assertEquals("服务器错误", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The restored seed plus five copies makes eleven withdrawals, so a second page exists.
        // The expected 1, 2, 2 means the failed refresh asked for page 1, and the failed page 2 is
        // asked for again on the next end of list rather than skipped.
        serverBack();
        copies("withdrawals", 5);
        assertFalse(pull(a.getWindow().getDecorView(), a)); // the first page after all
        List<String> asked = failRoute("GET", "account/withdrawal");
        assertFalse(pull(a.getWindow().getDecorView(), a));
        reachEndTwice((RecyclerView) a.findViewById(R.id.recyclerView));
        assertEquals(Arrays.asList("1", "2", "2"), asked);
    }
}
