/*
 * Tests the general information menu, the invoice information list and form, and the common
 * address form, with the seed account logged in before each test. Navigation is checked through
 * the class name of the intent each tap starts. Saves are checked in the server's invoiceInfo and
 * addresses stores. The invoice form is driven both ways: opened with no extras it adds a record,
 * and opened with type 1 and a bean it edits one.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.personal_center.PersonalCenterTestCase;
import com.lanvalor.wuche_shipper.personal_center.general_information.delivery_address.DeliveryAddressActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.AddInvoiceActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationBean;
import com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address.CommonAddressActivity;
import com.xu.xbase.tools.JsonUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * GeneralInformationActivity (opened from the personal-center tab), the invoice information it
 * leads to and the common address form; the seed account is logged in.
 */
public class GeneralInformationTest extends PersonalCenterTestCase {

    @Before
    public void logIn() {
        login();
    }

    /**
     * Class name of the activity the last tap started, for checks where only the target screen
     * matters, not its extras.
     */
    private String started(Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    private void text(Activity a, int id, String s) {
        type((EditText) a.findViewById(id), s);
    }

    @Test
    public void itsRowsOpenTheirScreens() {
        GeneralInformationActivity a = open(GeneralInformationActivity.class, null);
        // The three rows open delivery addresses, the common site list and invoice information, in
        // that order.
        click(a.findViewById(R.id.rl_layout1));
        assertEquals(DeliveryAddressActivity.class.getName(), started(a));
        click(a.findViewById(R.id.rl_layout2));
        assertEquals(CommonSitActivity.class.getName(), started(a));
        click(a.findViewById(R.id.rl_layout3));
        assertEquals(InvoiceInformationActivity.class.getName(), started(a));
    }

    @Test
    public void invoiceListOpensTheFormToAddOrEdit() {
        InvoiceInformationActivity a = open(InvoiceInformationActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out the list creates its view holders, without which
        // findViewHolderForAdapterPosition has none to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent edit = nextStarted(a);
        // Tapping the second of the two seeded records passes its bean, IV0002, to the form. The
        // add button starts the same form with no extras at all.
        assertEquals("IV0002", ((InvoiceInformationBean.RecordsBean) edit.getSerializableExtra("bean")).getCode());
        click(a.findViewById(R.id.btn_add));
        Intent add = nextStarted(a);
        assertEquals(AddInvoiceActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getExtras());
    }

    @Test
    public void addsInvoiceInformationWithAPayee() {
        AddInvoiceActivity a = open(AddInvoiceActivity.class, null);
        text(a, R.id.et_invoiceTitle, "新开票公司");
        text(a, R.id.et_taxRegistrationNumber, "91140100MA0K000009");
        text(a, R.id.et_accountNumber, "6222000000000009");
        text(a, R.id.et_registeredAddress, "太原市示范路9号");
        text(a, R.id.et_registeredFixedPhone, "0351-7000009");
        click(a.findViewById(R.id.tv_bankName));
        // The bank and billing type come from pickers. The second billing type shows the receiver
        // section, and saving without a receiver is then refused with its own message.
        pick(0);
        click(a.findViewById(R.id.tv_typeName));
        pick(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_layout).getVisibility());
        click(a.findViewById(R.id.btn_save));
        assertEquals("此开票方式需要实际收票人", lastToast());
        click(a.findViewById(R.id.tv_receiverUserName));
        // With the second receiver picked and the default box ticked, the save goes through. The
        // new record lands third in the store, after the two seeded ones, with the receiver's name
        // and user code and the default flag 1. IV0001, which held the flag, drops to 0.
        pick(1);
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        click(a.findViewById(R.id.btn_save));

        assertEquals("保存成功", lastToast());
        assertTrue(a.isFinishing());
        JsonObject added = server.store().list("invoiceInfo").get(2).getAsJsonObject();
        assertEquals("新开票公司", added.get("invoiceTitle").getAsString());
        assertEquals("赵财务", added.get("receiver").getAsString());
        assertEquals("U1003", added.get("receiverUserCode").getAsString());
        assertEquals(1, added.get("isInvoiceDefault").getAsInt());
        assertEquals(0, server.store().find("invoiceInfo", "code", "IV0001").get("isInvoiceDefault").getAsInt());
    }

    @Test
    public void editingKeepsTheReceiver() {
        // The bean is built from the stored IV0002 record through JsonUtils. Type 1 opens the form
        // in editing mode: the button reads 修改 and rl_layout is hidden.
        JsonElement record = server.store().find("invoiceInfo", "code", "IV0002");
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putSerializable("bean", JsonUtils.GsonToBean(record.toString(), InvoiceInformationBean.RecordsBean.class));
        AddInvoiceActivity a = open(AddInvoiceActivity.class, extras);
        assertEquals("修改", ((Button) a.findViewById(R.id.btn_save)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.rl_layout).getVisibility());
        text(a, R.id.et_invoiceTitle, "改名物流有限公司");
        click(a.findViewById(R.id.btn_save));

        assertEquals("修改成功", lastToast());
        // Only the title was changed, so the receiver name and user code stored before must
        // survive the save.
        JsonObject saved = server.store().find("invoiceInfo", "code", "IV0002");
        assertEquals("改名物流有限公司", saved.get("invoiceTitle").getAsString());
        assertEquals("李会计", saved.get("receiver").getAsString());
        assertEquals("U1001", saved.get("receiverUserCode").getAsString());
    }

    @Test
    public void savesACommonAddressFromTheAddressList() {
        DeliveryAddressActivity list = open(DeliveryAddressActivity.class, null);
        click(list.findViewById(R.id.btn_addAddress));
        assertEquals(CommonAddressActivity.class.getName(), started(list));

        CommonAddressActivity a = open(CommonAddressActivity.class, null);
        text(a, R.id.et_name, "周经理");
        // The three-digit phone is refused while the address is still empty, so the phone check
        // runs before any address check.
        text(a, R.id.et_phone, "138");
        click(a.findViewById(R.id.btn_save));
        assertEquals("请输入正确的手机号", lastToast());
        text(a, R.id.et_phone, "13700000007");
        text(a, R.id.et_address, "太原市示范路7号");
        click(a.findViewById(R.id.btn_save));

        assertEquals("保存成功", lastToast());
        assertTrue(a.isFinishing());
        JsonObject saved = server.store().find("addresses", "phone", "13700000007");
        assertNotNull(saved);
        assertEquals("周经理", saved.get("name").getAsString());
    }

    @Test
    public void aFailedPageOfInvoiceInformationIsAskedForAgain() {
        // Nine copies of the first record plus the two seeded makes eleven, enough for a second
        // page. With only the load-more failing, both ends of the list ask for page 2, so the
        // failed page is retried, not skipped.
        JsonElement first = server.store().list("invoiceInfo").get(0);
        for (int i = 0; i < 9; i++) server.store().list("invoiceInfo").add(first.deepCopy());
        InvoiceInformationActivity a = open(InvoiceInformationActivity.class, null);
        List<String> asked = failRoute("GET", "invoice/information");
        reachEndTwice((RecyclerView) a.findViewById(R.id.recyclerView));
        assertEquals(Arrays.asList("2", "2"), asked);
    }
}
