/*
 * Checks MainActivity's home tab with and without a login. When logged in, its list holds 10 rows,
 * the unread badge reads 3, and four controls each start a given screen. Without a token the badge
 * is gone, and the release button raises a popup whose right button starts LoginActivity.
 */
package com.lanvalor.wuche_shipper.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.ScreenTestCase;
import com.lanvalor.wuche_shipper.car_source.CarSourceActivity;
import com.lanvalor.wuche_shipper.home.freight_index.FreightIndexActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab: latest freight prices, the unread count, the screens it opens, the login prompt. */
public class HomeFragmentTest extends ScreenTestCase {

    /**
     * Clicks the view, then returns the full class name of the activity the main screen started
     * next, for comparison with Class.getName().
     */
    private String opened(MainActivity main, int id) {
        click(main.findViewById(id));
        return nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void showsItsDataAndOpensItsScreens() {
        login();
        MainActivity main = open(MainActivity.class, null);
        RecyclerView rv = main.findViewById(R.id.recyclerView);
        // Ten rows are shown before any paging.
        assertEquals(10, rows(rv));
        TextView unread = main.findViewById(R.id.tv_unread);
        // The badge is visible only because login() gave a token. The second test, which skips it,
        // finds it GONE.
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("3", unread.getText().toString());
        assertEquals(CarSourceActivity.class.getName(), opened(main, R.id.tv_carSource));
        assertEquals(FreightIndexActivity.class.getName(), opened(main, R.id.tv_freightIndex));
        assertEquals(MessageActivity.class.getName(), opened(main, R.id.rl_message));
        assertEquals(ReleaseSourceActivity.class.getName(), opened(main, R.id.tv_release));
    }

    @Test
    public void withoutATokenItAsksToLogIn() {
        // No login() call here, so the screen opens with no token held.
        MainActivity main = open(MainActivity.class, null);
        assertEquals(View.GONE, main.findViewById(R.id.tv_unread).getVisibility());
        click(main.findViewById(R.id.tv_release));
        // The popup is the one raised by the release click just above.
        PopupWindow prompt = popup();
        assertTrue(prompt.isShowing());
        assertEquals("您还没有登录！", ((TextView) prompt.getContentView().findViewById(R.id.tv_popupContent)).getText().toString());
        // The popup's right button is the one that leads on to the login screen.
        click(prompt.getContentView().findViewById(R.id.tv_popupRight));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
