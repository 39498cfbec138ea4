/*
 * Runs the cargo publishing flows against the stub server. They cover publishing a new order,
 * editing a seed order and ordering it again, default settings with a frequent shipment, carrier
 * groups, driver search and picks, and refusal of an empty form or a past loading time. Child
 * screens are reached by clicking in the opener and taking the started screen with follow, and
 * back hands the child's result to the opener. Each test checks both the screen text and what the
 * store then holds. The last four tests pad a list beyond one page and run recovers, which
 * switches the route between failing and replying through the flag array that flaky returns.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.CarrierGroupFragment;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverFragment;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;

import stub.server.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The publishing jobs, each from its real opener through the app's own screens.
 */
public class PublishJobsTest extends SendGoodsTestCase {

    @Test
    public void publishCargoReachesTheSupplyList() {
        login();
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, null);
        // Once a route is chosen, the shipper name and a distance in kilometres are filled in.
        route(rs);
        assertEquals("赵发货", text(rs, R.id.tv_shipperName));
        assertTrue(text(rs, R.id.tv_distance).endsWith("公里"));

        click(rs, R.id.ll_layout1);
        Activity goods = follow(rs);
        // Row 0 of the goods screen and then two tags from its flow layout. The two chosen goods
        // are joined with a comma below.
        row(goods.getWindow().getDecorView(), 0, 0);
        tag(goods, R.id.id_flowlayout, 0);
        tag(goods, R.id.id_flowlayout, 1);
        click(goods, R.id.btn_determine);
        back(rs, goods);
        assertEquals("动力煤,焦煤", text(rs, R.id.tv_goodsName));

        click(rs, R.id.ll_layout);
        Activity industry = follow(rs);
        // Industry is picked in two levels, and the path is shown joined by a slash.
        row(industry.getWindow().getDecorView(), 1, 0);
        row(industry.getWindow().getDecorView(), 0, 0);
        back(rs, industry);
        assertEquals("采矿业/煤炭开采和洗选业", text(rs, R.id.tv_industry));

        type(rs, R.id.et_cargoNumber, "30.5");
        type(rs, R.id.et_unitPriceOfGoods, "650");
        type(rs, R.id.et_freightUnitPrice, "120");
        click(rs, R.id.tv_carType);
        Activity carType = follow(rs);
        // One tag from each of the two flow layouts, joined with a comma in the form and stored
        // the same way as pushVehicleUse.
        tag(carType, R.id.id_flowlayout, 4);
        tag(carType, R.id.id_flowlayout1, 3);
        click(carType, R.id.btn_determine);
        back(rs, carType);
        assertEquals("17.5米,自卸", text(rs, R.id.tv_carType));

        click(rs, R.id.ll_timeLayout1);
        // Start and end times are each set through a date dialog and then a time dialog, and the
        // end time ends in ":00".
        confirmDateAndTime();
        click(rs, R.id.ll_timeLayout2);
        confirmDateAndTime();
        assertTrue(text(rs, R.id.tv_endTime).endsWith(":00"));

        click(rs, R.id.checkbox);
        click(rs, R.id.btn_placeOrder);
        assertEquals("发布成功", lastToast());
        assertTrue(rs.isFinishing());
        // The new order is stored first in the supply list. Shipper, weight, industry code and car
        // use come from the form, and coalUnit and status are "0".
        JsonObject order = server.store().list("supply").get(0).getAsJsonObject();
        assertEquals("赵发货", order.get("shipperName").getAsString());
        assertEquals("30.5", order.get("weight").getAsString());
        assertEquals("B06", order.get("industryCode").getAsString());
        assertEquals("0", order.get("coalUnit").getAsString());
        assertEquals("17.5米,自卸", order.get("pushVehicleUse").getAsString());
        assertEquals("0", order.get("status").getAsString());
    }

    @Test
    public void editASeedOrderAndOrderItAgainFromTheSupplyList() {
        login();
        // stored is the store's own object, so the checks after the edit read the server's changes
        // in it directly.
        JsonObject stored = server.store().find("supply", "code", "SO0001");
        int count = server.store().list("supply").size();
        Bundle b = new Bundle();
        // The stored JSON becomes the form's bean, and type 1 opens the form as an edit titled
        // 修改订单.
        b.putSerializable("bean", bean(stored));
        b.putInt("type", 1);
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, b);
        assertEquals("修改订单", text(rs, R.id.tv_title));
        assertEquals("100", text(rs, R.id.et_cargoNumber));
        type(rs, R.id.et_cargoNumber, "52");
        type(rs, R.id.et_carNumber, "4");
        type(rs, R.id.et_freightUnitPrice, "135");
        click(rs, R.id.tv_freightUnit);
        // Option 1 of the unit picker reads 元/车. With it chosen, the edited order stores isTrunk
        // "3".
        pick(1);
        assertEquals("元/车", text(rs, R.id.tv_freightUnit));
        click(rs, R.id.checkbox);
        click(rs, R.id.btn_placeOrder);
        assertEquals("修改成功", lastToast());
        assertEquals("135", stored.get("price").getAsString());
        assertEquals("3", stored.get("isTrunk").getAsString());
        // nobody has taken it yet: what is left is all of the edited order
        assertEquals("52", stored.get("lastWeight").getAsString());
        assertEquals("4", stored.get("notReceivedCount").getAsString());
        // No new order is added, so the supply list keeps its size.
        assertEquals(count, server.store().list("supply").size());

        b.putSerializable("bean", bean(stored));
        // type 2 reopens the same bean to order it again. The result is a new order under a new
        // code.
        b.putInt("type", 2);
        rs = open(ReleaseSourceActivity.class, b);
        assertEquals("再次下单", text(rs, R.id.btn_placeOrder));
        click(rs, R.id.checkbox);
        click(rs, R.id.btn_placeOrder);
        assertEquals("发布成功", lastToast());
        // The repeated order is first in the list and carries the edited price of 135.
        JsonObject again = server.store().list("supply").get(0).getAsJsonObject();
        assertFalse("SO0001".equals(again.get("code").getAsString()));
        assertEquals("135", again.get("price").getAsString());
    }

    @Test
    public void defaultSettingsLoadChangeSaveResetAndTakeAFrequentShipment() {
        login();
        DefaultSettingActivity ds = open(DefaultSettingActivity.class, null);
        click(ds, R.id.ll_layout1);
        // Gives the settings screen a goods result under GOODS_NAME_CODE: a 煤炭 bean with one
        // sub-type, 焦煤, coded 102, which is saved as coalType.
        answer(ds, GoodsNameActivity.GOODS_NAME_CODE, new Intent().putExtra("bean", new SelectGoodsBean("煤炭", "1",
                Collections.singletonList(new SelectGoodsBean.SmallType("焦煤", "102")))));
        type(ds, R.id.et_cargoNumber, "20");
        type(ds, R.id.et_unitPriceOfGoods, "700");
        type(ds, R.id.et_freightUnitPrice, "90");
        // With this switch turned on, the saved settings hold isOftenOrder "1".
        click(ds, R.id.sc_switch2);
        click(ds, R.id.btn_commit);
        assertEquals("保存成功", lastToast());
        assertEquals(DefaultSettingActivity.DEFAULT_SETTING_CODE, shadowOf(ds).getResultCode());
        // saved is the store's object, so the later save of 95 shows up in it.
        JsonObject saved = server.store().list("orderSettings").get(0).getAsJsonObject();
        assertEquals("102", saved.get("coalType").getAsString());
        assertEquals("1", saved.get("isOftenOrder").getAsString());

        // Reopened, the screen loads the saved settings back into its fields.
        ds = open(DefaultSettingActivity.class, null);
        assertEquals("焦煤", text(ds, R.id.tv_goodsName));
        assertEquals("20", text(ds, R.id.et_cargoNumber));
        type(ds, R.id.et_freightUnitPrice, "95");
        click(ds, R.id.btn_commit);
        assertEquals("95", saved.get("price").getAsString());

        // Stores an order marked as frequent so that the frequent shipments screen has one to
        // list.
        order("SR9002", "1");
        ds = open(DefaultSettingActivity.class, null);
        click(ds, R.id.tv_frequentShipments);
        Activity fs = follow(ds);
        row(fs.getWindow().getDecorView(), 0, R.id.cl_layout);
        back(ds, fs);
        assertEquals("动力煤", text(ds, R.id.tv_goodsName));
        // Taking the frequent shipment fills goods and weight from it.
        assertEquals("33.5", text(ds, R.id.et_cargoNumber));

        click(ds, R.id.btn_reset);
        // Reset asks first. The popup's right button confirms, after which the stored settings are
        // gone and the goods field is empty.
        tapPopup(R.id.tv_popupRight);
        assertEquals("重置成功", lastToast());
        assertEquals(0, server.store().list("orderSettings").size());
        assertEquals("", text(ds, R.id.tv_goodsName));
    }

    @Test
    public void carrierGroupsListAddModifyDeleteAndPick() {
        login();
        // Built with a controller instead of open so the screen can be paused and resumed later.
        ActivityController<DesignatedDriverActivity> c = Robolectric.buildActivity(DesignatedDriverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DesignatedDriverActivity.class)).setup();
        waitForReplies();
        DesignatedDriverActivity dd = c.get();
        View groups = dd.findViewById(R.id.fl_layout);
        // Two seeded carrier groups.
        assertEquals(2, rows(groups));

        click(dd, R.id.btn_add);
        Activity add = follow(dd);
        type(add, R.id.et_name, "大同车队");
        // Rows 3 and 4 are selected as members of the new group.
        row(add.getWindow().getDecorView(), 3, R.id.iv_select);
        row(add.getWindow().getDecorView(), 4, R.id.iv_select);
        click(add, R.id.btn_commit);
        assertEquals("新增成功", lastToast());
        // Pausing and resuming reloads the groups, which now number 3.
        c.pause().resume();
        waitForReplies();
        assertEquals(3, rows(groups));

        row(groups, 2, R.id.tv_modify);
        Activity modify = follow(dd);
        assertEquals("大同车队", text(modify, R.id.et_name));
        // A second tap on row 3 takes it out, so only DR005 is left in the group's partyCodes.
        row(modify.getWindow().getDecorView(), 3, R.id.iv_select);
        type(modify, R.id.et_name, "平城车队");
        click(modify, R.id.btn_commit);
        assertEquals("DR005", server.store().find("teams", "name", "平城车队").get("partyCodes").getAsString());

        row(groups, 0, R.id.tv_delete);
        tapPopup(R.id.tv_popupRight);
        assertEquals("删除成功", lastToast());
        assertEquals(2, rows(groups));
        // After the delete is confirmed, TM001 is gone from the store.
        assertEquals(null, server.store().find("teams", "code", "TM001"));

        // A plain tap on a group row returns its name to the caller under CARRIER_GROUP_CODE.
        row(groups, 0, 0);
        assertEquals(CarrierGroupFragment.CARRIER_GROUP_CODE, shadowOf(dd).getResultCode());
        assertEquals("榆林车队", shadowOf(dd).getResultIntent().getStringExtra("teamName"));
    }

    @Test
    public void driversListSearchAndPick() {
        login();
        DesignatedDriverActivity dd = open(DesignatedDriverActivity.class, null);
        // Child 1 of the tab layout switches to the drivers tab, whose fragment is at index 1 in
        // the manager's list.
        click(((ViewGroup) dd.findViewById(R.id.tl_1)).getChildAt(1));
        View drivers = dd.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(10, rows(drivers));
        ((TextView) drivers.findViewById(R.id.et_searchContent)).setText("刘");
        click(drivers.findViewById(R.id.tv_search));
        // Searching for 刘 leaves one driver.
        assertEquals(1, rows(drivers));
        row(drivers, 0, R.id.iv_select);
        click(drivers.findViewById(R.id.btn_determine));
        assertEquals(DriverFragment.DRIVER_CODE, shadowOf(dd).getResultCode());
        assertEquals("DR001", shadowOf(dd).getResultIntent().getStringExtra("partyCode"));
        assertEquals("刘师傅", shadowOf(dd).getResultIntent().getStringExtra("driverName"));
    }

    @Test
    public void frequentShipmentPickedIntoTheFormAndCancelled() {
        login();
        JsonObject often = order("SR9003", "1");
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, null);
        click(rs, R.id.tv_frequentShipments);
        Activity fs = follow(rs);
        row(fs.getWindow().getDecorView(), 0, R.id.cl_layout);
        back(rs, fs);
        assertEquals("赵发货", text(rs, R.id.tv_shipperName));
        assertEquals("动力煤", text(rs, R.id.tv_goodsName));
        assertEquals("33.5", text(rs, R.id.et_cargoNumber));

        fs = open(FrequentShipmentsActivity.class, null);
        int before = rows(fs.getWindow().getDecorView());
        row(fs.getWindow().getDecorView(), 0, R.id.ll_right);
        tapPopup(R.id.tv_popupRight);
        assertEquals("已取消常发货源", lastToast());
        assertEquals("0", often.get("isOftenOrder").getAsString());
        assertEquals(before - 1, rows(fs.getWindow().getDecorView()));
    }

    @Test
    public void anEmptyFormOrAPastLoadingTimeIsRefused() throws Exception {
        login();
        int count = server.store().list("supply").size();
        ReleaseSourceActivity rs = open(ReleaseSourceActivity.class, null);
        click(rs, R.id.btn_placeOrder);
        // An empty form is first refused for its missing route, and nothing is stored.
        assertEquals("请选择配送路线", lastToast());
        assertEquals(count, server.store().list("supply").size());

        // a loading-time picker opened two hours ago, confirmed with its earliest time
        Calendar past = Calendar.getInstance();
        past.add(Calendar.HOUR_OF_DAY, -2);
        // The builder field is private, so reflection reaches it to set a range that starts two
        // hours back.
        Field builder = ReleaseSourceActivity.class.getDeclaredField("mTimePickerBuilder");
        builder.setAccessible(true);
        ((TimePickerBuilder) builder.get(rs)).setRangDate(past, null).build().show();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(past.get(Calendar.YEAR), past.get(Calendar.MONTH), past.get(Calendar.DAY_OF_MONTH));
        confirm(ShadowDialog.getLatestDialog());
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
        confirm(ShadowDialog.getLatestDialog());
        assertEquals("装车时间不能小于当前时间", lastToast());
        // The past time is refused, and the start time stays empty.
        assertEquals("", text(rs, R.id.tv_startTime));
    }

    /** A pull before any first reply builds the list; a failed pull stops the spinner; a failed next page is asked for again. */
    private void recovers(View v, SwipeRefreshLayout.OnRefreshListener screen, boolean[] down, int all) {
        // With down[0] false the route replies, so the pull builds the first page of 10 rows.
        down[0] = false;
        assertFalse(pull(v, screen));
        assertEquals(10, rows(v));
        // With down[0] true the route fails, both for the pull and for the next-page request from
        // list(v).
        down[0] = true;
        assertFalse(pull(v, screen));
        list(v);
        // With the route back, a second list(v) asks again for the failed page, and all rows are
        // shown.
        down[0] = false;
        list(v);
        assertEquals(all, rows(v));
    }

    @Test
    public void driversKeepTheSearchOnTheNextPageDeselectOneAndRecoverFromFailures() {
        login();
        JsonArray drivers = server.store().list("drivers");
        for (int i = 0; i < 5; i++) { // five more 刘师傅 of 晋A: 11 drivers of 晋
            JsonObject d = drivers.get(0).getAsJsonObject().deepCopy();
            d.addProperty("partyCode", "DR001" + i);
            drivers.add(d);
        }
        DesignatedDriverActivity dd = open(DesignatedDriverActivity.class, null);
        click(((ViewGroup) dd.findViewById(R.id.tl_1)).getChildAt(1));
        View v = dd.getSupportFragmentManager().getFragments().get(1).getView();
        ((TextView) v.findViewById(R.id.et_searchContent)).setText("晋");
        click(v.findViewById(R.id.tv_search));
        // The search term is kept for page 2, so all 11 rows are 晋 drivers.
        list(v);
        assertEquals(11, rows(v));
        row(v, 0, R.id.iv_select); // DR001
        row(v, 6, R.id.iv_select); // DR0010
        // A second tap on row 0 unticks DR001, so the determine button returns only DR0010.
        row(v, 0, R.id.iv_select);
        click(v.findViewById(R.id.btn_determine));
        assertEquals("DR0010", shadowOf(dd).getResultIntent().getStringExtra("partyCode"));
        assertEquals("刘师傅", shadowOf(dd).getResultIntent().getStringExtra("driverName"));

        // flaky serves the driver route from this padded list and returns the flag that recovers
        // turns on and off.
        boolean[] down = flaky("driver", drivers);
        dd = open(DesignatedDriverActivity.class, null);
        click(((ViewGroup) dd.findViewById(R.id.tl_1)).getChildAt(1));
        DriverFragment f = (DriverFragment) dd.getSupportFragmentManager().getFragments().get(1);
        // The new screen has no search set, so all 17 rows come in once page 2 loads.
        recovers(f.getView(), f, down, 17);
    }

    @Test
    public void carrierGroupsRecoverFromFailures() {
        login();
        JsonArray teams = server.store().list("teams");
        // Nine copies with new codes added to the two seeded teams give 11, more than one page.
        for (int i = 0; i < 9; i++) {
            JsonObject t = teams.get(0).getAsJsonObject().deepCopy();
            t.addProperty("code", "TM1" + i);
            teams.add(t);
        }
        boolean[] down = flaky("team", teams);
        DesignatedDriverActivity dd = open(DesignatedDriverActivity.class, null);
        CarrierGroupFragment f = (CarrierGroupFragment) dd.getSupportFragmentManager().getFragments().get(0);
        recovers(f.getView(), f, down, 11);
    }

    @Test
    public void upstreamCustomersRecoverFromFailures() {
        login();
        JsonArray customers = server.store().list("upstream");
        // Eight copies pad the list to the 11 rows that recovers expects over two pages.
        for (int i = 0; i < 8; i++) customers.add(customers.get(0).deepCopy());
        boolean[] down = flaky("customer/upstream", customers);
        UpstreamCustomerActivity uc = open(UpstreamCustomerActivity.class, null);
        recovers(uc.getWindow().getDecorView(), uc, down, 11);
    }

    @Test
    public void frequentShipmentsRecoverFromFailuresAndARefusedCancelEndsTheDialog() {
        login();
        JsonArray often = new JsonArray();
        // Eleven frequent orders, one more than a page, served through flaky on the supply route.
        for (int i = 0; i < 11; i++) often.add(order("SF" + i, "1"));
        boolean[] down = flaky("supply", often);
        FrequentShipmentsActivity fs = open(FrequentShipmentsActivity.class, null);
        View v = fs.getWindow().getDecorView();
        recovers(v, fs, down, 11);

        // The cancel route now fails with 取消失败. The toast repeats that message, and the loading
        // dialog must close.
        server.route("PUT", "order/often/cancel", r -> Reply.fail("取消失败"));
        row(v, 0, R.id.ll_right);
        tapPopup(R.id.tv_popupRight);
        assertEquals("取消失败", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
