/*
 * Checks moving money between the account balance and the deposit, starting from a seeded balance
 * of 5000.00 and a deposit of 2000.00. The deposit screen is kept in an ActivityController so it
 * can be paused and resumed after each transfer screen closes. After that it is expected to show
 * the new deposit. The balance is read back from the server's account record.
 */
package com.lanvalor.wuche_shipper.personal_center.guaranteed_amount;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.account.SignedInTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 保证金 with 转入 and 转出 (opened by the personal-center tab with no extras).
 */
public class GuaranteedAmountTest extends SignedInTestCase {

    private JsonObject account() {
        return server.store().find("accounts", "phone", PHONE);
    }

    /** From the deposit screen: taps the row, enters the amount in the screen it opens and confirms. */
    private void transfer(ActivityController<GuaranteedAmountActivity> c, int rowId, Class<? extends android.app.Activity> screen,
                          int inputId, String shown, String amount) {
        // The transfer screen is opened from the recorded intent's extras and must show the amount
        // available for that direction before the entered amount is confirmed.
        click(c.get().findViewById(rowId));
        Intent next = nextStarted(c.get());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        android.app.Activity t = open(screen, next.getExtras());
        assertEquals(shown, text(t.getWindow().getDecorView(), R.id.tv_money));
        ((EditText) t.findViewById(inputId)).setText(amount);
        click(t.findViewById(R.id.btn_confirm));
        assertTrue(t.isFinishing());
        // A pause and resume cycle replays returning to the deposit screen; waitForReplies lets
        // its requests answer before the amounts are read.
        c.pause().resume();
        waitForReplies();
    }

    private ActivityController<GuaranteedAmountActivity> deposit() {
        ActivityController<GuaranteedAmountActivity> c = Robolectric.buildActivity(GuaranteedAmountActivity.class).setup();
        waitForReplies();
        // tv_money2 holds the deposit that the transfers change, as the later assertions on it
        // show.
        assertEquals("1000.00", text(c.get().getWindow().getDecorView(), R.id.tv_money1));
        assertEquals("2000.00", text(c.get().getWindow().getDecorView(), R.id.tv_money2));
        return c;
    }

    @Test
    public void transferIntoTheDepositFromTheBalance() {
        ActivityController<GuaranteedAmountActivity> c = deposit();
        // Moving 500 in gives a deposit of 2000.00 + 500 = 2500.00 and a balance of 5000.00 − 500
        // = 4500.00.
        transfer(c, R.id.ll_transferInto, TransferIntoActivity.class, R.id.et_intoMoney, "5000.00", "500");
        assertEquals("转入成功", lastToast());
        assertEquals("2500.00", text(c.get().getWindow().getDecorView(), R.id.tv_money2));
        assertEquals("4500.00", account().get("balance").getAsString());
    }

    @Test
    public void transferOutOfTheDepositToTheBalance() {
        ActivityController<GuaranteedAmountActivity> c = deposit();
        // Moving 300.5 out gives a deposit of 2000.00 − 300.50 = 1699.50 and a balance of 5000.00
        // + 300.50 = 5300.50.
        transfer(c, R.id.ll_transferOut, TransferOutActivity.class, R.id.et_outMoney, "2000.00", "300.5");
        assertEquals("转出成功", lastToast());
        assertEquals("1699.50", text(c.get().getWindow().getDecorView(), R.id.tv_money2));
        assertEquals("5300.50", account().get("balance").getAsString());
    }

    @Test
    public void amountsAboveWhatIsThereAreRefused() {
        ActivityController<GuaranteedAmountActivity> c = deposit();
        // One cent over the deposit, then one cent over the balance, is each refused with its own
        // message, and neither amount changes. A confirm with nothing entered is refused
        // separately.
        transfer(c, R.id.ll_transferOut, TransferOutActivity.class, R.id.et_outMoney, "2000.00", "2000.01");
        assertEquals("转出金额不能大于可转出保证金", lastToast());
        transfer(c, R.id.ll_transferInto, TransferIntoActivity.class, R.id.et_intoMoney, "5000.00", "5000.01");
        assertEquals("转入金额不能大于账户余额", lastToast());
        assertEquals("2000.00", text(c.get().getWindow().getDecorView(), R.id.tv_money2));
        assertEquals("5000.00", account().get("balance").getAsString());

        TransferOutActivity out = open(TransferOutActivity.class, null);
        click(out.findViewById(R.id.btn_confirm));
        assertEquals("请输入转出金额", lastToast());
    }
}
