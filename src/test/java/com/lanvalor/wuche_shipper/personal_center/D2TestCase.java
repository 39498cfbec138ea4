package com.lanvalor.wuche_shipper.personal_center;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.lanvalor.wuche_shipper.AppTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.Reply;

import static org.robolectric.Shadows.shadowOf;

/**
 * Small helpers of the personal-center tests: typing, the picker's list dialog, the latest popup and
 * the codes the stand-in "sent".
 */
public abstract class D2TestCase extends AppTestCase {

    protected void type(EditText et, String text) {
        et.setText(text);
    }

    /** taps item i of the picker's list dialog that is showing */
    protected void pick(int i) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        waitForReplies();
    }

    protected PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** the code the stand-in keeps in that object for the phone, waiting a little for a picture load */
    protected String code(String kind, String phone) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            JsonElement e = server.store().obj(kind).get(phone);
            if (e != null) return e.getAsString();
            Thread.sleep(10);
            waitForReplies();
        }
        return null;
    }

    /** From now on that route answers HTTP 500; returns the pageNum of each request it gets. */
    protected List<String> failPages(String method, String path) {
        List<String> asked = new CopyOnWriteArrayList<>();
        server.route(method, path, r -> {
            asked.add(r.param("pageNum"));
            return Reply.error(500, "服务器错误");
        });
        return asked;
    }

    /** Scrolls to the last row twice (rows bound anew each time): each time it may ask for more. */
    protected void reachEndTwice(RecyclerView rv) {
        for (int i = 0; i < 2; i++) {
            rv.getAdapter().notifyDataSetChanged();
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            waitForReplies();
        }
    }
}
