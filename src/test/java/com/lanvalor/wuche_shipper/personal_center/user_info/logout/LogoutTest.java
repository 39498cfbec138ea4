/*
 * Checks account cancellation with the seed account logged in. LogoutActivity lists the conditions
 * and lets the user apply only after the agreement box is ticked and every condition is met.
 * ApplyLogoutActivity then cancels the account with an SMS code or, after switching modes, with
 * the password. A successful cancellation removes the account from the store, clears the token and
 * returns to MainActivity. One test swaps the computation scheduler for a TestScheduler so the
 * sixty-second code countdown can be stepped through.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.PersonalCenterTestCase;
import com.xu.xbase.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Account cancellation: LogoutActivity (opened from UserInfoActivity) and ApplyLogoutActivity.
 */
public class LogoutTest extends PersonalCenterTestCase {

    @Before
    public void logIn() {
        login();
    }

    @Test
    public void showsTheConditionsThenApplies() {
        LogoutActivity a = open(LogoutActivity.class, null);
        assertEquals("注销" + PHONE + "所绑定的账号", ((TextView) a.findViewById(R.id.tv_logoutPhone)).getText().toString());
        // Three condition rows are listed.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        click(a.findViewById(R.id.btn_apply));
        // Applying before the box is ticked only shows a toast.
        assertEquals("请阅读并同意《注销须知》", lastToast());
        click(a.findViewById(R.id.tv_protocol));
        Intent web = nextStarted(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The agreement link opens WebActivity with AGREEMENT_URL plus "9".
        assertEquals(UrlContent.AGREEMENT_URL + "9", web.getStringExtra("url"));

        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        click(a.findViewById(R.id.btn_apply));
        assertEquals(ApplyLogoutActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void anUnmetConditionBlocksTheApplication() {
        // Marking the second condition "NO" before the screen opens makes the ticked application
        // fail.
        server.store().list("logoutConditions").get(1).getAsJsonObject().addProperty("result", "NO");
        LogoutActivity a = open(LogoutActivity.class, null);
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        click(a.findViewById(R.id.btn_apply));
        assertEquals("您不满足注销条件", lastToast());
        // A null intent means no screen was started.
        assertNull(nextStarted(a));
    }

    @Test
    public void cancelsWithTheSmsCodeAndReturnsLoggedOut() throws Exception {
        ApplyLogoutActivity a = open(ApplyLogoutActivity.class, null);
        assertEquals(PHONE, ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        click(a.findViewById(R.id.btn_submit));
        assertEquals("验证码不能为空", lastToast());

        TextView getCode = a.findViewById(R.id.tv_getVerificationCode);
        click(getCode);
        // Asking for a code disables the link until the countdown ends.
        assertFalse(getCode.isEnabled());
        // The code is looked up for PHONE from the server's smsCodes rather than written out.
        type((EditText) a.findViewById(R.id.et_code), code("smsCodes", PHONE));
        click(a.findViewById(R.id.btn_submit));

        assertEquals("注销成功", lastToast());
        // The cancelled account is gone from the store.
        assertNull(server.store().find("accounts", "phone", PHONE));
        assertEquals("", UrlContent.TOKEN);
        assertEquals("", SPUtils.get(a, "wc_token", ""));
        assertTrue(a.isFinishing());
        // Cancelling finishes this screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void theCodeLinkCountsDownSixtySecondsThenComesBack() {
        TestScheduler clock = new TestScheduler();
        // With the computation scheduler replaced, the countdown moves only when the test advances
        // the clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            ApplyLogoutActivity a = open(ApplyLogoutActivity.class, null);
            TextView getCode = a.findViewById(R.id.tv_getVerificationCode);
            click(getCode);
            // triggerActions runs what is due at time zero, which shows "60s" before any second
            // has passed.
            clock.triggerActions();
            waitForReplies();
            assertEquals("60s", getCode.getText().toString());
            // Fifty-nine one-second steps take the label from 59s down to 1s.
            for (int left = 59; left > 0; left--) { // a tick a second, as the screen sees them
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                waitForReplies();
                assertEquals(left + "s", getCode.getText().toString());
            }
            assertFalse(getCode.isEnabled());
            // The sixtieth second puts the label back and enables the link.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            waitForReplies();
            assertEquals("获取验证码", getCode.getText().toString());
            assertTrue(getCode.isEnabled());
        } finally {
            // Resetting in finally keeps the swapped scheduler from leaking into other tests.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void cancelsWithThePasswordInstead() {
        ApplyLogoutActivity a = open(ApplyLogoutActivity.class, null);
        click(a.findViewById(R.id.tv_change));
        // tv_change shows ll_layout1 and hides ll_layout2.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_layout1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_layout2).getVisibility());
        click(a.findViewById(R.id.btn_submit));
        assertEquals("密码不能为空", lastToast());

        type((EditText) a.findViewById(R.id.et_password), "abc12345");
        click(a.findViewById(R.id.btn_submit));
        assertEquals("注销成功", lastToast());
        assertNull(server.store().find("accounts", "phone", PHONE));
    }
}
