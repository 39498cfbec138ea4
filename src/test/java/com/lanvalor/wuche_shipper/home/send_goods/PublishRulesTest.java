/*
 * Drives the publish-cargo form (ReleaseSourceActivity) and the default-settings screen under
 * Robolectric, using helpers inherited from SendGoodsTestCase. Child screens are either followed
 * and sent back with follow/back, or answered directly with answer. Each test logs in, opens a
 * screen without an intent, then acts in a fixed order. Assertions read the shown texts and
 * toasts, and the lists the stub server keeps ("supply", "routes", "orderSettings"). The static
 * UrlContent.CHOOSE_MAP is state shared across tests and is reset after each one.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.common_sit.MapInfoBean;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.CarrierGroupFragment;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stub.server.PublishEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the publishing jobs rest on: the dictionary chain, the field checks, the figures, the
 * results the form takes from its child screens, and the OCR fill.
 */
public class PublishRulesTest extends SendGoodsTestCase {

    /**
     * Runs after every test, passed or failed, so the map mode set to "1" in the distance test
     * cannot leak into later tests that type addresses by hand.
     */
    @After
    public void addressMode() {
        UrlContent.CHOOSE_MAP = "0";
    }

    /**
     * Opens the goods row and returns one big type carrying one small type; it works for both the
     * release form and DefaultSettingActivity, since both handle GOODS_NAME_CODE from ll_layout1.
     */
    private void goods(Activity rs) {
        click(rs, R.id.ll_layout1);
        answer(rs, GoodsNameActivity.GOODS_NAME_CODE, new Intent().putExtra("bean", new SelectGoodsBean("煤炭", "1",
                Collections.singletonList(new SelectGoodsBean.SmallType("动力煤", "101")))));
    }

    /**
     * A refusal is proved twice: the toast names the field that failed, and the supply list still
     * has `count` entries, so no order reached the server.
     */
    private void submitRefused(Activity rs, String toast, int count) {
        click(rs, R.id.btn_placeOrder);
        assertEquals(toast, lastToast());
        assertEquals(count, server.store().list("supply").size());
    }

    @Test
    public void theCargoUnitLeadsTheFreightAndWastageDictionaries() {
        login();
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, null);
        // These are the values the form shows before any dictionary is picked; the wastage field
        // starts disabled while its unit is 不计.
        assertEquals("元/吨", text(rs, R.id.tv_freightUnit));
        assertEquals("不计", text(rs, R.id.tv_reasonableLossUnit));
        assertFalse(rs.findViewById(R.id.et_reasonableLoss).isEnabled());
        assertEquals("现付开票", text(rs, R.id.tv_billingMethod));
        assertEquals("公路运输", text(rs, R.id.tv_transportType));

        click(rs, R.id.tv_cargoUnit);
        // pick uses a 0-based index into the latest list dialog, so 2 is the third cargo unit; the
        // goods-price and freight units follow it, and the count field switches to whole numbers.
        pick(2);
        assertEquals("元/件", text(rs, R.id.tv_unitPrice));
        assertEquals("元/件", text(rs, R.id.tv_freightUnit));
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((android.widget.EditText) rs.findViewById(R.id.et_cargoNumber)).getInputType());
        click(rs, R.id.tv_reasonableLossUnit);
        pick(1);
        assertEquals("件", text(rs, R.id.tv_reasonableLossUnit));
        assertTrue(rs.findViewById(R.id.et_reasonableLoss).isEnabled());
        // Picking a freight unit resets the wastage unit chosen just before to 不计 and disables the
        // field again, so freight must be set before wastage.
        click(rs, R.id.tv_freightUnit);
        pick(1);
        assertEquals("不计", text(rs, R.id.tv_reasonableLossUnit));
        assertFalse(rs.findViewById(R.id.et_reasonableLoss).isEnabled());
    }

    @Test
    public void fieldsAreCheckedInOrderAndNothingIsSentUntilAllPass() {
        login();
        // The baseline is taken before the form opens because the store may already hold orders;
        // every refusal compares against it, not against zero.
        int count = server.store().list("supply").size();
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, null);
        // Each refusal fills exactly the field named by the toast before it, so the test fails if
        // the form changes the order of its checks.
        submitRefused(rs, "请选择配送路线", count);
        route(rs);
        submitRefused(rs, "请选择货物名称", count);
        goods(rs);
        submitRefused(rs, "请选择货物所属行业", count);
        click(rs, R.id.ll_layout);
        answer(rs, IndustryActivity.INDUSTRY_CODE, new Intent().putExtra("industryCode", "B06").putExtra("industryList", "B,B06").putExtra("industryName", "采矿业/煤炭开采和洗选业"));
        submitRefused(rs, "请输入货物数量", count);
        type(rs, R.id.et_cargoNumber, "10");
        submitRefused(rs, "请输入货物单价", count);
        type(rs, R.id.et_unitPriceOfGoods, "500");
        submitRefused(rs, "请输入运费单价", count);
        type(rs, R.id.et_freightUnitPrice, "3000");
        click(rs, R.id.tv_freightUnit);
        pick(1);
        // The car count is only asked for after freight unit index 1 is picked; the stored order
        // later shows that choice as 元/车.
        submitRefused(rs, "请填写车数", count);
        type(rs, R.id.et_carNumber, "3");
        submitRefused(rs, "请选择装车时间", count);
        click(rs, R.id.ll_timeLayout1);
        confirmDateAndTime();
        submitRefused(rs, "请选择卸车时间", count);
        click(rs, R.id.ll_timeLayout2);
        confirmDateAndTime();
        // sc_switch1 makes the insured amount required, and sc_switch3 makes a highest price
        // required; each switch adds one more refusal.
        click(rs, R.id.sc_switch1);
        submitRefused(rs, "请选择投保金额", count);
        click(rs, R.id.tv_insuredAmount);
        pick(1);
        click(rs, R.id.sc_switch3);
        submitRefused(rs, "请输入最高价", count);
        type(rs, R.id.et_highestOffer, "3200");
        submitRefused(rs, "请阅读并同意《物流协议》", count);
        click(rs, R.id.ll_designatedDriver);
        // The team result is what yields isTeam "1" and pushTarget "TM001" in the stored order.
        answer(rs, CarrierGroupFragment.CARRIER_GROUP_CODE, new Intent().putExtra("teamCode", "TM001").putExtra("teamName", "太原车队"));
        click(rs, R.id.checkbox);
        click(rs, R.id.btn_placeOrder);

        assertEquals("发布成功", lastToast());
        // Index 0 is read on the expectation that the newly published order sits first in the
        // supply list.
        JsonObject order = server.store().list("supply").get(0).getAsJsonObject();
        assertEquals("元/车", order.get("isTrunkName").getAsString());
        assertEquals("3", order.get("coalNumber").getAsString());
        // This is the stored value of the insured amount picked at index 1.
        assertEquals("5", order.get("insuranceFee").getAsString());
        assertEquals("3200", order.get("maxPrice").getAsString());
        assertEquals("1", order.get("isTeam").getAsString());
        assertEquals("TM001", order.get("pushTarget").getAsString());
    }

    @Test
    public void quantitiesTakeThreeDecimalsAndPricesTwo() {
        login();
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, null);
        // Extra digits are cut off, not rounded: "12.34567" stays 12.345 rather than 12.346, and
        // "9.999" becomes 9.99 rather than 10.00.
        type(rs, R.id.et_cargoNumber, "12.34567");
        type(rs, R.id.et_unitPriceOfGoods, "9.999");
        type(rs, R.id.et_freightUnitPrice, ".5");
        assertEquals("12.345", text(rs, R.id.et_cargoNumber));
        assertEquals("9.99", text(rs, R.id.et_unitPriceOfGoods));
        // A bare ".5" gains a leading zero.
        assertEquals("0.5", text(rs, R.id.et_freightUnitPrice));
    }

    /**
     * Builds the point ChooseAddressActivity returns; the site is the city text plus a suffix, and
     * the coordinates drive the distance.
     */
    private static MapInfoBean place(String city, String code, double lng, double lat) {
        MapInfoBean p = new MapInfoBean();
        p.setCityName(city);
        p.setCityCode(code);
        p.setSite(city + "路口");
        p.setLongitude(lng);
        p.setLatitude(lat);
        return p;
    }

    @Test
    public void distanceIsShownInKilometresFromAddressesOrFromMapPoints() {
        login();
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, null);
        route(rs);
        // The expected text is built with the same stub helper and NumberUtils.getDecimal, so the
        // test checks how the distance is wired through, not the distance formula. The two
        // addresses join the region and the detail typed in route().
        double km = PublishEndpoints.addressKm("山西省太原市小店区坞城路 6 号", "陕西省榆林市榆阳区榆溪大道 9 号");
        assertEquals(NumberUtils.getDecimal(km) + "公里", text(rs, R.id.tv_distance));

        // In map mode the typed address field is disabled, and both ends come from
        // ChooseAddressActivity.
        UrlContent.CHOOSE_MAP = "1";
        click(rs, R.id.ll_addressLayout);
        Activity route = follow(rs);
        assertFalse(route.findViewById(R.id.et_address1).isEnabled());
        click(route, R.id.iv_location1);
        answer(route, ChooseAddressActivity.RETURN_CODE, new Intent().putExtra("bean", place("大同市平城区", "140213", 113.30, 40.08)));
        click(route, R.id.iv_location2);
        answer(route, ChooseAddressActivity.RETURN_CODE, new Intent().putExtra("bean", place("西安市雁塔区", "610113", 108.95, 34.22)));
        click(route, R.id.btn_save);
        back(rs, route);
        // Points are passed as "lng,lat" strings; 113.30 appears as 113.3 because a double prints
        // that way. Metres are divided by 1000 to give kilometres.
        double metres = PublishEndpoints.pointMetres("113.3,40.08", "108.95,34.22");
        assertEquals(NumberUtils.getDecimal(metres / 1000) + "公里", text(rs, R.id.tv_distance));

        // Saving the route screen stored this route; it goes back through Gson as a
        // CommonRouteBean, as if picked on CommonSitActivity. The literal points below must match
        // the coordinates it carries.
        JsonObject common = server.store().list("routes").get(0).getAsJsonObject();
        click(rs, R.id.tv_commentSit);
        answer(rs, CommonSitActivity.RETURN_CODE, new Intent().putExtra("bean", JsonUtils.GsonToBean(common.toString(), CommonRouteBean.class)));
        metres = PublishEndpoints.pointMetres("112.56,37.82", "109.73,38.28");
        assertEquals(NumberUtils.getDecimal(metres / 1000) + "公里", text(rs, R.id.tv_distance));
    }

    @Test
    public void incomeFeeFollowsTheUpstreamCustomersCharging() {
        login();
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, null);
        click(rs, R.id.ll_upstreamCustomerLayout);
        // Without a route there is no distance to charge by, so the customer screen is refused
        // with a toast.
        assertEquals("请先选择配送路线", lastToast());
        route(rs);
        goods(rs);
        type(rs, R.id.et_cargoNumber, "10");
        double km = PublishEndpoints.addressKm("山西省太原市小店区坞城路 6 号", "陕西省榆林市榆阳区榆溪大道 9 号");
        // Row i has fee i. Row 0 is a fixed 50.0. Row 1 is 0.3 times the quantity 10 times the
        // route kilometres, so 700 km would give 2100.0. Row 2 is a flat 2000.
        String[] fees = {"50.0", String.valueOf(0.3 * 10 * km), "2000"};
        for (int i = 0; i < 3; i++) {
            click(rs, R.id.ll_upstreamCustomerLayout);
            Activity customers = follow(rs);
            assertEquals(3, rows(customers.getWindow().getDecorView()));
            // childId 0 taps the whole row, not a view inside it.
            row(customers.getWindow().getDecorView(), i, 0);
            back(rs, customers);
            assertEquals(fees[i], text(rs, R.id.et_inFee));
        }
        type(rs, R.id.et_cargoNumber, "20");
        // The last pick was the flat fee, so changing the quantity to 20 leaves it at 2000.
        assertEquals("2000", text(rs, R.id.et_inFee));
    }

    @Test
    public void savedDefaultsFillTheFormAndReloadAfterTheDefaultScreen() {
        login();
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, null);
        assertEquals("", text(rs, R.id.tv_goodsName));
        // order() also puts the order at the front of the supply list; the copy added to
        // orderSettings, with a shipment party code, is what the form loads.
        JsonObject saved = order("DS1", "0");
        saved.addProperty("shipmentPartyCode", "SH0001");
        server.store().list("orderSettings").add(saved);
        click(rs, R.id.tv_right_text);
        // A result with null data stands for returning from the default screen, and it makes the
        // form fetch the saved settings again.
        answer(rs, DefaultSettingActivity.DEFAULT_SETTING_CODE, null);
        assertEquals("动力煤", text(rs, R.id.tv_goodsName));
        assertEquals("33.5", text(rs, R.id.et_cargoNumber));
        assertEquals("元/吨", text(rs, R.id.tv_freightUnit));
    }

    @Test
    public void aWaybillPhotoIsUploadedReadAndFillsTheForm() throws Exception {
        login();
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, null);
        click(rs, R.id.tv_ocr);
        tapPopup(R.id.tv_template);
        // The template option only starts the image viewer; no result is handed back for it.
        assertEquals(ViewPagerActivity.class.getName(), nextStarted(rs).getComponent().getClassName());

        click(rs, R.id.tv_ocr);
        tapPopup(R.id.tv_photo);
        // A small file in the cache dir gives the picker a real file URI to return and upload.
        File photo = new File(rs.getCacheDir(), "waybill.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        answer(rs, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Confirming the popup fills the form from the read-out, whose values match the order()
        // fields.
        tapPopup(R.id.btn_determine);
        assertEquals("赵发货", text(rs, R.id.tv_shipperName));
        assertEquals("动力煤", text(rs, R.id.tv_goodsName));
        assertEquals("33.5", text(rs, R.id.et_cargoNumber));
        assertEquals("元/吨", text(rs, R.id.tv_freightUnit));
    }

    @Test
    public void aResetDefaultStillAsksForTheInsuredAmount() {
        login();
        DefaultSettingActivity ds = open(DefaultSettingActivity.class, null);
        click(ds, R.id.btn_reset);
        // The right-hand popup button confirms the reset, which clears any insured amount set
        // before.
        tapPopup(R.id.tv_popupRight);
        goods(ds);
        type(ds, R.id.et_cargoNumber, "20");
        type(ds, R.id.et_unitPriceOfGoods, "700");
        type(ds, R.id.et_freightUnitPrice, "90");
        click(ds, R.id.sc_switch1);
        click(ds, R.id.btn_commit);
        assertEquals("请选择投保金额", lastToast());
        // Because the commit is refused, no default setting is stored.
        assertEquals(0, server.store().list("orderSettings").size());
    }
}
