/*
 * Checks the user info screen and the password and phone screens it leads to, against the test
 * server with the seed account logged in. Each test opens an activity, types into its fields
 * through the text(activity, id, value) overload, clicks, and then reads toasts, view text and the
 * stored account. Screens that a click only starts are checked by the started intent and then
 * opened directly. The avatar tests answer the picker intent by hand, once with a file and once
 * with no data.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.PersonalCenterTestCase;
import com.xu.xbase.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * UserInfoActivity (opened from the personal-center tab) and the password and phone screens it
 * opens; the seed account is logged in.
 */
public class UserInfoTest extends PersonalCenterTestCase {

    /**
     * The seed account's record in the server store; the tests read headImg and password from it
     * after acting.
     */
    private JsonObject account;

    @Before
    public void logIn() {
        login();
        account = server.store().find("accounts", "phone", PHONE);
    }

    /**
     * The two text overloads differ by arity: this one reads a TextView's text, and the
     * three-argument one types into an EditText.
     */
    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void text(Activity a, int id, String s) {
        type((EditText) a.findViewById(id), s);
    }

    @Test
    public void showsTheUser() {
        UserInfoActivity a = open(UserInfoActivity.class, null);
        assertEquals("王建国", text(a, R.id.tv_name));
        assertEquals(PHONE, text(a, R.id.tv_phone));
    }

    @Test
    public void changesTheAvatar() throws Exception {
        UserInfoActivity a = open(UserInfoActivity.class, null);
        click(a.findViewById(R.id.iv_header));
        // Clicking the avatar starts a picker for a result; keeping its intent lets the test
        // answer it below.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // An eight-byte file named head.png is enough for the upload to succeed here.
        File png = new File(a.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitForReplies();
        assertEquals("修改成功", lastToast());
        // The new avatar is a URL under the server's files/up path.
        assertTrue(account.get("headImg").getAsString().startsWith(server.baseUrl() + "files/up"));
    }

    @Test
    public void signingOutClearsTheSession() {
        UserInfoActivity a = open(UserInfoActivity.class, null);
        click(a.findViewById(R.id.tv_log_out));
        PopupWindow confirm = latestPopup();
        assertTrue(confirm.isShowing());
        click(confirm.getContentView().findViewById(R.id.tv_popupRight));

        // Signing out clears the token in memory and in SPUtils, and puts the branch code back to
        // its default.
        assertEquals("", UrlContent.TOKEN);
        assertEquals(UrlContent.DEFAULT_BRANCH_CODE, UrlContent.BRANCH_CODE);
        assertEquals("", SPUtils.get(a, "wc_token", ""));
        assertEquals("", SPUtils.get(a, "branch_code", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void changesThePassword() {
        UserInfoActivity info = open(UserInfoActivity.class, null);
        click(info.findViewById(R.id.ll_modify_password));
        // The click only records the started intent, so the next step opens ModifyPasswordActivity
        // itself.
        assertEquals(ModifyPasswordActivity.class.getName(), nextStarted(info).getComponent().getClassName());

        ModifyPasswordActivity a = open(ModifyPasswordActivity.class, null);
        text(a, R.id.et_oldPassword, "abc12345");
        text(a, R.id.et_newPassword, "new12345");
        // A confirmation that differs from the new password is refused with a toast, so a second
        // try is needed.
        text(a, R.id.et_againPassword, "new54321");
        click(a.findViewById(R.id.btn_modify));
        assertEquals("二次密码输入不一致", lastToast());
        text(a, R.id.et_againPassword, "new12345");
        click(a.findViewById(R.id.btn_modify));

        assertEquals("修改成功", lastToast());
        // Only the matching second try changes the stored password.
        assertEquals("new12345", account.get("password").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void changesThePhoneAndShowsTheNewOne() {
        ModifyPhoneActivity a = open(ModifyPhoneActivity.class, null);
        assertEquals(PHONE, text(a, R.id.tv_oldPhone));
        text(a, R.id.et_newPhone, "13900000002");
        text(a, R.id.et_againPhone, "13900000003");
        text(a, R.id.et_password, "abc12345");
        click(a.findViewById(R.id.btn_submit));
        assertEquals("手机号2次输入不一致", lastToast());
        text(a, R.id.et_againPhone, "13900000002");
        click(a.findViewById(R.id.btn_submit));

        assertEquals("修改成功", lastToast());
        // The new phone is kept in UrlContent.USER_PHONE, so a freshly opened UserInfoActivity
        // shows it.
        assertEquals("13900000002", UrlContent.USER_PHONE);
        assertTrue(a.isFinishing());
        assertEquals("13900000002", text(open(UserInfoActivity.class, null), R.id.tv_phone));
    }

    @Test
    public void aPickWithoutAPictureHidesTheLoadingDialog() {
        UserInfoActivity a = open(UserInfoActivity.class, null);
        click(a.findViewById(R.id.iv_header));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A RESULT_OK reply whose intent carries no data must still end with an error toast and
        // the loading dialog closed.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent());
        waitForReplies();
        assertEquals("上传图片失败，不支持的图片格式", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
