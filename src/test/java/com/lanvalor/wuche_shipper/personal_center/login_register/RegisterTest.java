/*
 * Tests registration: the branch choice, the two-step code request, the field checks in their
 * order, and the account the server stores. The get-code button opens a popup for a picture code,
 * and only a right picture code starts the SMS countdown. The countdown disables the button and
 * the branch row. Codes are read back from the server's imageCodes and smsCodes stores for the
 * phone.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.PersonalCenterTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * RegisterActivity, opened from LoginActivity (no extras).
 */
public class RegisterTest extends PersonalCenterTestCase {

    private static final String NEW_PHONE = "13900000001";

    /**
     * Set by each test right after opening the screen; text, requestCode and answer all read it,
     * so they must be called after that.
     */
    private RegisterActivity a;

    private void text(int id, String s) {
        type((EditText) a.findViewById(id), s);
    }

    /** asks for the SMS code: the duplicate check, then the picture code typed into the popup */
    private PopupWindow requestCode(String phone) {
        text(R.id.et_phone, phone);
        click(a.findViewById(R.id.btn_getVerificationCode));
        // The tap must open the picture code popup; it is asserted to be showing and handed back
        // for answer.
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        return popup;
    }

    private void answer(PopupWindow popup, String imageCode) {
        type((EditText) popup.getContentView().findViewById(R.id.et_code), imageCode);
        click(popup.getContentView().findViewById(R.id.btn_determine));
    }

    @Test
    public void registersWithThePictureAndSmsCodes() throws Exception {
        a = open(RegisterActivity.class, null);
        TextView branch = a.findViewById(R.id.tv_branch);
        assertEquals("物车总部", branch.getText().toString());
        // The branch starts on the first entry, and picking index 1 switches it; the stored
        // account later carries that branch's code, B002.
        click(a.findViewById(R.id.ll_branch));
        pick(1);
        assertEquals("华东分部", branch.getText().toString());

        answer(requestCode(NEW_PHONE), code("imageCodes", NEW_PHONE));
        Button getCode = a.findViewById(R.id.btn_getVerificationCode);
        // A right picture code starts the countdown: the get-code button and the branch row are
        // both disabled, so the branch can't change once a code is sent.
        assertFalse(getCode.isEnabled());
        assertFalse(a.findViewById(R.id.ll_branch).isEnabled());

        text(R.id.et_verificationCode, code("smsCodes", NEW_PHONE));
        text(R.id.et_password, "pass1234");
        text(R.id.et_againPassword, "pass1234");
        text(R.id.et_name, "刘新");
        // rb_2 is the choice behind the stored partyType SHIPMENT_COMPANY, and the password is
        // stored as typed.
        click(a.findViewById(R.id.rb_2));
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        click(a.findViewById(R.id.btn_register));

        assertEquals("注册成功", lastToast());
        assertTrue(a.isFinishing());
        JsonObject account = server.store().find("accounts", "phone", NEW_PHONE);
        assertNotNull(account);
        assertEquals("B002", account.get("branchCode").getAsString());
        assertEquals("SHIPMENT_COMPANY", account.get("partyType").getAsString());
        assertEquals("pass1234", account.get("password").getAsString());
    }

    @Test
    public void opensTheServiceAgreement() {
        a = open(RegisterActivity.class, null);
        click(a.findViewById(R.id.tv_protocol));
        Intent web = nextStarted(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("服务协议", web.getStringExtra("title"));
        // The agreement link is AGREEMENT_URL with 8 appended, shown under the title 服务协议.
        assertEquals(UrlContent.AGREEMENT_URL + "8", web.getStringExtra("url"));
    }

    @Test
    public void checksPhoneAndPasswordsBeforeSending() throws Exception {
        a = open(RegisterActivity.class, null);
        // A five-digit phone is refused at the moment the code is asked for.
        text(R.id.et_phone, "12345");
        click(a.findViewById(R.id.btn_getVerificationCode));
        assertEquals("请输入正确的手机号", lastToast());

        text(R.id.et_phone, NEW_PHONE);
        text(R.id.et_verificationCode, "123456");
        text(R.id.et_password, "pass1234");
        text(R.id.et_againPassword, "pass12345");
        // Checks run in a fixed order: first the two passwords must match, then the password needs
        // letters and digits and at least eight characters (12345678 has no letter), then a name
        // is required. No account is created for the phone.
        click(a.findViewById(R.id.btn_register));
        assertEquals("密码2次输入不一致", lastToast());
        text(R.id.et_password, "12345678");
        text(R.id.et_againPassword, "12345678");
        click(a.findViewById(R.id.btn_register));
        assertEquals("密码需包含字母数字且不能少于8位数", lastToast());
        text(R.id.et_password, "pass1234");
        text(R.id.et_againPassword, "pass1234");
        click(a.findViewById(R.id.btn_register));
        assertEquals("请输入姓名", lastToast());
        assertNull(server.store().find("accounts", "phone", NEW_PHONE));
    }

    @Test
    public void aRefusedPictureCodeStopsTheCountdown() throws Exception {
        a = open(RegisterActivity.class, null);
        PopupWindow popup = requestCode(NEW_PHONE);
        String right = code("imageCodes", NEW_PHONE);
        // The answer always differs from the right code: 0000, or 1111 when 0000 is the right one.
        answer(popup, right.equals("0000") ? "1111" : "0000");

        assertEquals("图形验证码错误", lastToast());
        Button getCode = a.findViewById(R.id.btn_getVerificationCode);
        // After a refused picture code, the button and the branch row stay enabled and the button
        // keeps its plain label 验证码, so no countdown runs.
        assertTrue(getCode.isEnabled());
        assertTrue(a.findViewById(R.id.ll_branch).isEnabled());
        assertEquals("验证码", getCode.getText().toString());
    }
}
