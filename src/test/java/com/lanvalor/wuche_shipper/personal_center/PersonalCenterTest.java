/*
 * Opens MainActivity, switches to tab 2 and checks the personal-center view both signed in and
 * signed out. Signed in, it shows the user's name and phone, writes the phone and staff type into
 * UrlContent statics, and starts the user-info and comment screens. Signed out, the comment tap
 * shows a popup whose right button starts LoginActivity.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.personal_center.my_comment.CommentListActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.UserInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The personal-center tab as MainActivity joins it (tab 2).
 */
public class PersonalCenterTest extends PersonalCenterTestCase {

    private MainActivity main;

    private void personalTab() {
        main = open(MainActivity.class, null);
        // The tab is selected directly, and the wait lets the user request answer before any field
        // is read.
        main.onTabSelect(2);
        waitForReplies();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String started() {
        return nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndOpensTheirScreens() {
        login();
        // The static is cleared first, so the check below proves the tab writes the phone from the
        // reply.
        UrlContent.USER_PHONE = "";
        personalTab();
        assertEquals("王建国", text(R.id.tv_name));
        assertEquals(PHONE, text(R.id.tv_phone));
        assertEquals(PHONE, UrlContent.USER_PHONE);
        assertEquals("0", UrlContent.STAFF_TYPE); // CertificationActivity may be edited

        click(main.findViewById(R.id.ll_user));
        assertEquals(UserInfoActivity.class.getName(), started());
        click(main.findViewById(R.id.tv_comment));
        assertEquals(CommentListActivity.class.getName(), started());
    }

    @Test
    public void loggedOutItAsksToLogIn() {
        personalTab();
        assertEquals("点击登录", text(R.id.tv_name));
        click(main.findViewById(R.id.tv_comment));
        // Without a session the comment tap shows this prompt instead of starting the comment
        // screen.
        PopupWindow prompt = latestPopup();
        assertTrue(prompt.isShowing());
        click(prompt.getContentView().findViewById(R.id.tv_popupRight));
        assertEquals(LoginActivity.class.getName(), started());
    }
}
