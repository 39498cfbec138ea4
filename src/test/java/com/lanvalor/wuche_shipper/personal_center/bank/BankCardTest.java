/*
 * Walks the bank card list with its add, edit, delete and set-default actions, and the bank name
 * picker the add form opens. A tap records the intent it starts, and the test opens the target
 * itself with those extras. A picked result is handed back with receiveResult, so each hand-over
 * between screens is checked explicitly. Outcomes are checked on screen and in the server's
 * bankCards store, which holds two seeded cards.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.account.SignedInTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 银行卡 with 添加/编辑银行卡 and 选择开户银行 (the list is opened by the personal-center tab with no extras).
 */
public class BankCardTest extends SignedInTestCase {

    private BankCardActivity cards() {
        return open(BankCardActivity.class, null);
    }

    private void type(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void addACardWithABankPickedByName() {
        BankCardActivity list = cards();
        click(list.findViewById(R.id.btn_addBank));
        Intent addIntent = nextStarted(list);
        AddBankCardActivity add = open(AddBankCardActivity.class, addIntent.getExtras());
        // The card number, holder and phone are still empty too, yet the bank message is the one
        // shown, so the bank check comes first.
        click(add.findViewById(R.id.btn_save));
        assertEquals("请选择开户银行", lastToast());

        click(add.findViewById(R.id.tv_bank));
        Intent pick = nextStarted(add);
        BankNameActivity banks = open(BankNameActivity.class, null);
        // waitForReplies lets the search request answer before the list is laid out, leaving one
        // matching bank.
        type(banks, R.id.et_searchContent, "招商");
        waitForReplies();
        RecyclerView rv = list(banks.getWindow().getDecorView());
        assertEquals(1, rows(rv));
        click(row(rv, 0));
        assertTrue(banks.isFinishing());
        // The picker finishes with BANK_NAME_CODE, and handing that result to the form fills in
        // the picked bank name.
        assertEquals(BankNameActivity.BANK_NAME_CODE, shadowOf(banks).getResultCode());
        shadowOf(add).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(add.getWindow().getDecorView(), R.id.tv_bank));

        type(add, R.id.et_bankCardNumber, "6225880112345678");
        type(add, R.id.et_accountHolderName, "王建国");
        type(add, R.id.et_reservedPhoneNumber, PHONE);
        click(add.findViewById(R.id.btn_save));
        assertEquals("添加成功", lastToast());
        assertTrue(add.isFinishing());

        // The stored card carries the code of the picked bank. A freshly opened list shows it
        // after the two seeded cards, at position 2.
        JsonObject card = server.store().find("bankCards", "account", "6225880112345678");
        assertEquals("CMB", card.get("bankCode").getAsString());
        rv = list(cards().getWindow().getDecorView());
        assertEquals(3, rows(rv));
        assertEquals("王建国 - 6225880112345678", text(row(rv, 2), R.id.tv_cardNumber));
    }

    @Test
    public void editACardFromItsRow() {
        BankCardActivity list = cards();
        click(row(list(list.getWindow().getDecorView()), 1).findViewById(R.id.tv_edit));
        Intent edit = nextStarted(list);
        // Only the card code is passed to the edit form, and the form opens already filled with
        // that card's bank and number.
        assertEquals("BC9002", edit.getStringExtra("bankCardCode"));
        AddBankCardActivity add = open(AddBankCardActivity.class, edit.getExtras());
        assertEquals("中国建设银行", text(add.getWindow().getDecorView(), R.id.tv_bank));
        assertEquals("6217000010009988776", text(add.getWindow().getDecorView(), R.id.et_bankCardNumber));

        type(add, R.id.et_reservedPhoneNumber, "13911112222");
        click(add.findViewById(R.id.btn_save));
        assertEquals("修改成功", lastToast());
        assertEquals("13911112222", server.store().find("bankCards", "code", "BC9002").get("phone").getAsString());
    }

    @Test
    public void deleteACardAfterConfirming() {
        BankCardActivity list = cards();
        RecyclerView rv = list(list.getWindow().getDecorView());
        click(row(rv, 1).findViewById(R.id.tv_delete));
        confirmPopup();
        assertEquals("删除成功", lastToast());
        // The same list object drops from two rows to one without a new layout, and the store
        // keeps one card.
        assertEquals(1, rows(rv));
        assertEquals(1, server.store().list("bankCards").size());
    }

    @Test
    public void setTheDefaultCardAfterConfirming() {
        BankCardActivity list = cards();
        RecyclerView rv = list(list.getWindow().getDecorView());
        // The default card is marked in its number line and hides its own set-default button.
        // After the second card is made default, the mark moves to it and the first card's button
        // shows again.
        assertEquals("王建国 - 6222020200112233445 (默认)", text(row(rv, 0), R.id.tv_cardNumber));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_default).getVisibility());

        click(row(rv, 1).findViewById(R.id.tv_default));
        confirmPopup();
        assertEquals("设置成功", lastToast());
        rv = list(list.getWindow().getDecorView());
        assertEquals("王建国 - 6217000010009988776 (默认)", text(row(rv, 1), R.id.tv_cardNumber));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tv_default).getVisibility());
    }

    @Test
    public void aPullAfterAFailedLoadAndAFailedLoadMore() {
        failRoute("GET", "bank/card");
        BankCardActivity a = cards();
        // After a failed first load, the restored seed plus nine copies makes eleven cards; a pull
        // shows ten, so a second page remains. The expected 2, 2 means the failed second page is
        // asked for again.
        serverBack();
        copies("bankCards", 9);
        pull(a.getWindow().getDecorView(), a);
        assertEquals(10, rows(list(a.getWindow().getDecorView())));
        List<String> asked = failRoute("GET", "bank/card");
        reachEndTwice((RecyclerView) a.findViewById(R.id.recyclerView));
        assertEquals(Arrays.asList("2", "2"), asked);
    }

    @Test
    public void aFailedPageOfBankNamesIsAskedForAgain() {
        // Only the load-more fails here, after the first page of bank names has loaded; both
        // reaches of the end ask for page 2.
        BankNameActivity banks = open(BankNameActivity.class, null);
        List<String> asked = failRoute("GET", "dict/bank");
        reachEndTwice((RecyclerView) banks.findViewById(R.id.recyclerView));
        assertEquals(Arrays.asList("2", "2"), asked);
    }
}
