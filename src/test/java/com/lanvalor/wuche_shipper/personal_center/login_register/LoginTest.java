/*
 * Tests the login screen opened with no extras: a good login, the SMS-code variant and the
 * refusals. A successful login is checked in three places: the static fields of UrlContent, the
 * values saved through SPUtils under wc_token and branch_code, and the intent back to MainActivity
 * as the screen finishes. Whether the SMS code row shows follows UrlContent.LOGIN_NEED_SMS, which
 * the tests set directly.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.PersonalCenterTestCase;
import com.xu.xbase.tools.SPUtils;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * LoginActivity, opened as MainActivity's login prompt opens it (no extras).
 */
public class LoginTest extends PersonalCenterTestCase {

    private LoginActivity open() {
        return open(LoginActivity.class, null);
    }

    private void fill(LoginActivity a, String phone, String password) {
        type((EditText) a.findViewById(R.id.et_phone), phone);
        type((EditText) a.findViewById(R.id.et_password), password);
    }

    /**
     * LOGIN_NEED_SMS is static and outlives a test, so it is reset to no to keep the SMS test from
     * leaving the code row visible in later tests.
     */
    @After
    public void noSms() {
        UrlContent.LOGIN_NEED_SMS = "no";
    }

    @Test
    public void logsInStoresTheUserAndReturnsToTheMainScreen() {
        LoginActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.ll_code).getVisibility());
        fill(a, PHONE, "abc12345");
        click(a.findViewById(R.id.btn_login));

        assertEquals("登录成功", lastToast());
        // The token is checked only to be non-empty and to match the copy saved under wc_token.
        assertTrue(UrlContent.TOKEN.length() > 0);
        assertEquals(UrlContent.TOKEN, SPUtils.get(a, "wc_token", ""));
        assertEquals("B001", SPUtils.get(a, "branch_code", ""));
        assertEquals("B001", UrlContent.BRANCH_CODE);
        assertEquals(PHONE, UrlContent.USER_PHONE);
        assertEquals("王建国", UrlContent.USER_NAME);
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void asksForTheSmsCodeWhenTheBranchSaysSo() throws Exception {
        // The branch record and the client flag are both set to yes before the screen opens. The
        // code row then shows at once, and a login without a code is refused.
        server.store().obj("branch").addProperty("isLoginNeedSMS", "yes");
        UrlContent.LOGIN_NEED_SMS = "yes";
        LoginActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_code).getVisibility());
        fill(a, PHONE, "abc12345");
        click(a.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", lastToast());

        TextView getCode = a.findViewById(R.id.tv_getVerificationCode);
        click(getCode);
        assertEquals("验证码已发送", lastToast());
        assertFalse(getCode.isEnabled());
        // Sending the code disables its button; the code typed is read back from the server's
        // smsCodes for this phone.
        type((EditText) a.findViewById(R.id.et_code), code("smsCodes", PHONE));
        click(a.findViewById(R.id.btn_login));
        assertEquals("登录成功", lastToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusesBadInputAndAWrongPassword() {
        LoginActivity a = open();
        // Checks run phone first, then password: a seven-digit phone is refused even with a
        // password present, then an empty password is refused.
        fill(a, "1380000", "abc12345");
        click(a.findViewById(R.id.btn_login));
        assertEquals("请输入正确的手机号", lastToast());
        fill(a, PHONE, "");
        click(a.findViewById(R.id.btn_login));
        assertEquals("请输入密码", lastToast());

        fill(a, PHONE, "wrong1234");
        click(a.findViewById(R.id.btn_login));
        assertEquals("密码错误", lastToast());
        // A wrong password leaves no token in memory or in saved settings, and the screen stays
        // open.
        assertEquals("", UrlContent.TOKEN);
        assertEquals("", SPUtils.get((Context) a, "wc_token", ""));
        assertFalse(a.isFinishing());

        click(a.findViewById(R.id.tv_register));
        assertEquals(RegisterActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
