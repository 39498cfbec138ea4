package com.lanvalor.wuche_shipper.personal_center;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.lanvalor.wuche_shipper.AppTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Small helpers of the personal-center tests: typing, the picker's list dialog, the latest popup and
 * the codes the stand-in "sent".
 */
public abstract class PersonalCenterTestCase extends AppTestCase {

    protected void type(EditText et, String text) {
        // Sets the text and nothing more; no key events are sent.
        et.setText(text);
    }

    /** taps item i of the picker's list dialog that is showing */
    protected void pick(int i) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        waitForReplies();
    }

    protected PopupWindow latestPopup() {
        // The newest popup shown anywhere in the app, not just on one screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** the code the stand-in keeps in that object for the phone, waiting a little for a picture load */
    protected String code(String kind, String phone) throws InterruptedException {
        // Polls up to 400 times at 10 ms, about 4 s, running replies each turn; returns null if
        // the code never appears.
        for (int i = 0; i < 400; i++) {
            JsonElement e = server.store().obj(kind).get(phone);
            if (e != null) return e.getAsString();
            Thread.sleep(10);
            waitForReplies();
        }
        return null;
    }
}
