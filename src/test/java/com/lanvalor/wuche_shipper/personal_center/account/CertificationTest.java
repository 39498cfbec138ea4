/*
 * Drives CertificationActivity. Each image slot starts UploadImageActivity, and its result brings
 * back a url extra. After the upload the screen fills form fields that the test never types, then
 * saves to the certification info object on the server. Tests check the saved values, a rejected
 * identity number, read-only mode for staff type 2, and a save that sends nothing when the field
 * settings failed to load. info reads the server object on each call, so it shows what a save
 * wrote.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 认证信息 (opened by the personal-center tab with no extras).
 */
public class CertificationTest extends SignedInTestCase {

    /**
     * Each call reads the object again from the store rather than keeping a copy.
     */
    private JsonObject info() {
        return server.store().obj("certification").getAsJsonObject("info");
    }

    /** Taps an image slot and hands it the file as UploadImageActivity gives it back. */
    private void upload(CertificationActivity a, int slot, String file) {
        click(a.findViewById(slot));
        Intent up = nextStarted(a);
        assertEquals(UploadImageActivity.class.getName(), up.getComponent().getClassName());
        // The result code is UploadImageActivity.UPLOAD_IMAGE_CODE rather than RESULT_OK, and the
        // url is built from the server's base address.
        shadowOf(a).receiveResult(up, UploadImageActivity.UPLOAD_IMAGE_CODE, new Intent().putExtra("url", server.baseUrl() + "files/" + file));
        waitForReplies();
    }

    @Test
    public void uploadsAreReadIntoTheFormAndSaved() {
        CertificationActivity a = open(CertificationActivity.class, null);
        View s = a.getWindow().getDecorView();
        assertEquals("您还没有通过实名认证", text(s, R.id.tv_authStatus));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_star0).getVisibility());
        // star9 keeps its space but is hidden, while star0 is visible.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_star9).getVisibility());
        assertEquals(PHONE, text(s, R.id.linkPhone));

        upload(a, R.id.ll_image1, "front.png");
        // After the front image is uploaded, its slot reports success and the name, identity
        // number and city fields are filled without typing.
        assertEquals("身份证人像面照片已上传", text(s, R.id.tv_text1));
        assertEquals("王建国", text(s, R.id.et_linkName));
        assertEquals("11010519491231002X", text(s, R.id.et_identityNumber));
        assertEquals("山西省太原市小店区", text(s, R.id.tv_accountCity));
        upload(a, R.id.ll_image2, "back.png");
        assertEquals("2036-08-15", text(s, R.id.tv_idTime1));
        upload(a, R.id.ll_image3, "hand.png");
        ((CheckBox) a.findViewById(R.id.cbLongTerm)).setChecked(true);
        // Ticking long term fills the second date with a fixed far-future value, which the save
        // later stores as the due date.
        assertEquals("9999-12-31", text(s, R.id.tv_idTime2));

        click(a.findViewById(R.id.tv_accountCity));
        Intent pick = nextStarted(a);
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(a).receiveResult(pick, SelectAddressActivity.RETURN_CODE, new Intent().putExtra("city", "山西省太原市迎泽区")
                .putExtra("code", "140106").putExtra("provinceCode", "140000").putExtra("cityCode", "140100"));
        // The saved county code comes from the picked address, not from the city read after the
        // upload.
        click(a.findViewById(R.id.btn_save));

        assertEquals("提交成功，请等待审核", lastToast());
        assertTrue(a.isFinishing());
        assertEquals("王建国", info().get("userName").getAsString());
        assertEquals("140106", info().get("countyCode").getAsString());
        assertEquals("9999-12-31", info().get("idCardDueDate").getAsString());
        assertEquals(server.baseUrl() + "files/hand.png", info().get("identificationInhandImg").getAsString());
        // A successful save sets authStatus to 1; the refusing tests expect it to stay 0.
        assertEquals(1, info().get("authStatus").getAsInt());
        // Reopening shows the picked city, so the form loads from the saved record.
        CertificationActivity again = open(CertificationActivity.class, null);
        assertEquals("山西省太原市迎泽区", text(again.getWindow().getDecorView(), R.id.tv_accountCity));
    }

    @Test
    public void aWrongIdentityNumberIsRefused() {
        // All three images and a name are preset, so the identity number is the only field this
        // save can refuse.
        for (String k : new String[]{"identificationImg", "identificationBackImg", "identificationInhandImg"}) {
            info().addProperty(k, server.baseUrl() + "files/" + k + ".png");
        }
        info().addProperty("userName", "王建国");
        CertificationActivity a = open(CertificationActivity.class, null);
        ((EditText) a.findViewById(R.id.et_identityNumber)).setText("110105194912310021");
        click(a.findViewById(R.id.btn_save));
        // The number differs from the accepted one only in its final check character, so the
        // standard checksum rejects it.
        assertEquals("请输入正确身份证号", lastToast());
        assertFalse(a.isFinishing());
        assertEquals(0, info().get("authStatus").getAsInt());
    }

    @Test
    public void aReadOnlyUserOnlyViewsThePictures() {
        // Staff type 2 makes the form read-only: the layout holding the save is gone and the
        // fields are disabled.
        UrlContent.STAFF_TYPE = "2";
        info().addProperty("identificationImg", server.baseUrl() + "files/front.png");
        CertificationActivity a = open(CertificationActivity.class, null);
        assertEquals(View.GONE, a.findViewById(R.id.rl_layout).getVisibility());
        assertFalse(a.findViewById(R.id.et_linkName).isEnabled());

        // In read-only mode an image slot opens the viewer with its picture instead of the upload
        // screen.
        click(a.findViewById(R.id.ll_image1));
        Intent view = nextStarted(a);
        assertEquals(ViewPagerActivity.class.getName(), view.getComponent().getClassName());
        ArrayList<?> images = (ArrayList<?>) view.getSerializableExtra("imageList");
        assertEquals(server.baseUrl() + "files/front.png", images.get(0));
    }

    @Test
    public void savingWithoutTheFieldSettingsSendsNothing() {
        // With the field settings failing, save sends nothing: the screen stays open and
        // authStatus is still 0.
        failRoute("GET", "certification/fields");
        CertificationActivity a = open(CertificationActivity.class, null);
        assertEquals("服务器错误", lastToast());
        click(a.findViewById(R.id.btn_save));
        assertFalse(a.isFinishing());
        assertEquals(0, info().get("authStatus").getAsInt());
    }
}
