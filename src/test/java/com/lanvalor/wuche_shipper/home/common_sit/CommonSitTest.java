/*
 * Tests the common-route screens against the stub server's routes list. CommonSitActivity lists
 * routes and opens AddAddressActivity to add or edit one. The form takes its region from
 * SelectAddressActivity when UrlContent.CHOOSE_MAP is "0", and from the ChooseAddressActivity map
 * screen when it is "1". Screens are chained by hand: the test opens each started screen itself
 * with the request's extras, then passes the child's result code and intent to the parent with
 * receiveResult. A small ContentProvider registered under com.android.contacts answers contact
 * queries, and Robolectric's location shadow sends GPS fixes to the map screen. CHOOSE_MAP is a
 * static field, so each test that relies on it sets it first.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.ScreenTestCase;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertNull;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Common routes: list, add and edit a route (region by SelectAddressActivity or the map), pick one. */
public class CommonSitTest extends ScreenTestCase {

    /**
     * Reads a view's text from an activity. The id must name a TextView or one of its subclasses,
     * such as EditText.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fills a field by setting its text directly, with no typing events.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Opens the add/edit form. Null extras give a blank form, as saveChecksEachFieldInOrder uses.
     */
    private AddAddressActivity form(Bundle extras) {
        return open(AddAddressActivity.class, extras);
    }

    /** taps the region row, picks the first province, city and county, hands the result back */
    private void pickRegion(AddAddressActivity form, int id) {
        click(form.findViewById(id));
        // The started intent is kept so the picker's result can be delivered later against that
        // same request.
        Intent request = nextStarted(form);
        // The picker is opened without extras, since the region tap only started an intent.
        SelectAddressActivity picker = open(SelectAddressActivity.class, null);
        for (int level = 0; level < 3; level++) {
            // Each level is listed again before its row 0 is tapped. After the third tap the
            // picker has set its result.
            click(row(list(picker.findViewById(R.id.recyclerView)), 0));
        }
        assertEquals(SelectAddressActivity.RETURN_CODE, shadowOf(picker).getResultCode());
        // Hands the picker's result code and intent back to the form as the answer to the saved
        // request.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void addsARouteWithTheRegionPicker() {
        login();
        // "0" makes the region rows open the province/city/county picker rather than the map.
        UrlContent.CHOOSE_MAP = "0";
        CommonSitActivity routes = open(CommonSitActivity.class, null);
        // One seeded route is listed at the start.
        assertEquals(1, rows(list(routes.findViewById(R.id.recyclerView))));
        click(routes.findViewById(R.id.tv_right_text));
        // The form is opened with the extras that the add button's intent carried.
        AddAddressActivity form = form(nextStarted(routes).getExtras());
        assertEquals("新增常用路线", text(form, R.id.tv_title));
        type(form, R.id.et_name1, "张三");
        type(form, R.id.et_phone1, "13900001111");
        type(form, R.id.et_address1, "长风街 2 号");
        pickRegion(form, R.id.tv_sit1);
        type(form, R.id.et_name2, "李四");
        type(form, R.id.et_phone2, "13900002222");
        type(form, R.id.et_address2, "煤场路 9 号");
        pickRegion(form, R.id.tv_sit2);
        // Both picks take the first rows, so both regions read the same, and the saved
        // consigneeAddress below matches this text.
        assertEquals("山西省太原市小店区", text(form, R.id.tv_sit1));
        click(form.findViewById(R.id.btn_save));
        assertTrue(toasted("保存成功"));
        assertTrue(form.isFinishing());
        JsonObject saved = server.store().find("routes", "consignorName", "张三");
        // The county code of the first pick is saved with the consignor.
        assertEquals("140105", saved.get("consignorCountyCode").getAsString());
        // The new route gets a code of its own rather than the seed route's code.
        assertNotEquals("RT1001", saved.get("code").getAsString()); // the seed route's code stays its own
        assertEquals("山西省太原市小店区", saved.get("consigneeAddress").getAsString());
    }

    @Test
    public void editsARouteAndPicksOneForTheOrder() {
        login();
        CommonSitActivity routes = open(CommonSitActivity.class, null);
        RecyclerView rv = list(routes.findViewById(R.id.recyclerView));
        click(row(rv, 0).findViewById(R.id.tv_edit));
        Intent edit = nextStarted(routes);
        // type 1 marks the form as an edit. getIntExtra gives the default 0 when the extra is
        // missing.
        assertEquals(1, edit.getIntExtra("type", 0));
        AddAddressActivity form = form(edit.getExtras());
        assertEquals("修改常用路线", text(form, R.id.tv_title));
        assertEquals("王发货", text(form, R.id.et_name1));
        type(form, R.id.et_name1, "王二");
        click(form.findViewById(R.id.btn_save));
        assertTrue(toasted("修改成功"));
        // The edit changes the seed route in place under its code RT1001 rather than adding a
        // route.
        assertEquals("王二", server.store().find("routes", "code", "RT1001").get("consignorName").getAsString());

        // opened for a result (ReleaseSourceActivity): a tap returns the route
        shadowOf(routes).setCallingActivity(new ComponentName(routes, "Caller"));
        click(row(rv, 0));
        assertEquals(CommonSitActivity.RETURN_CODE, shadowOf(routes).getResultCode());
        // The picked route is returned as a Serializable CommonRouteBean under "bean".
        assertEquals("RT1001", ((CommonRouteBean) shadowOf(routes).getResultIntent().getSerializableExtra("bean")).getCode());
    }

    @Test
    public void saveChecksEachFieldInOrder() {
        login();
        UrlContent.CHOOSE_MAP = "0";
        AddAddressActivity form = form(null);
        // The fields are listed in the order save checks them, with the toast each one produces in
        // the same position below.
        int[] ids = {R.id.et_name1, R.id.et_phone1, R.id.tv_sit1, R.id.et_address1,
                R.id.et_name2, R.id.et_phone2, R.id.tv_sit2, R.id.et_address2};
        String[] toasts = {"请输入发货人姓名", "发货人电话不能为空", "请选择发货地址", "请输入发货详细地址",
                "请输入收货人姓名", "收货人电话不能为空", "请选择收货地址", "请输入收货详细地址"};
        // In round i, save is refused with toasts[i], and then field i gets "x" so the next round
        // passes that check. Save is not clicked after the eighth field is filled.
        for (int i = 0; i < ids.length; i++) {
            click(form.findViewById(R.id.btn_save));
            assertEquals(toasts[i], lastToast());
            type(form, ids[i], "x");
        }
        // Only the seed route is left, so no refused save reached the server.
        assertEquals(1, server.store().list("routes").size());
    }

    /** contacts for the picker: one person */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            c.addRow(new Object[]{1, "赵六", "138 1234-5678"});
            return c;
        }

        /**
         * The other operations do nothing, because the tests only query.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void mapPickerSearchesGeocodesTakesAContactAndConfirms() {
        login();
        // "1" shows the location icon that opens the map screen.
        UrlContent.CHOOSE_MAP = "1";
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // READ_CONTACTS is granted so the map screen may read the provider registered just above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddAddressActivity form = form(null);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_location1).getVisibility());
        click(form.findViewById(R.id.iv_location1));
        Intent request = nextStarted(form);
        ChooseAddressActivity map = open(ChooseAddressActivity.class, request.getExtras());
        // The map screen starts with a name taken from the extras of the request the form sent.
        assertEquals("王建国", text(map, R.id.et_name));

        type(map, R.id.et_search, "太原站");
        waitForReplies();
        // The typed search brings back tips, and after the replies the tip list is visible.
        RecyclerView tips = list(map.findViewById(R.id.rv));
        assertEquals(View.VISIBLE, tips.getVisibility());
        click(row(tips, 1)); // an area tip has no point
        assertEquals("区域过大，无法精确定位，请输入或选择详细地址", lastToast());
        click(row(tips, 0)); // the map moves there and the centre is geocoded
        assertEquals("太原站", text(map, R.id.tv_name));

        click(map.findViewById(R.id.rl_get_info));
        // The contact picker's answer is delivered by hand and points at data row 1 of the
        // contacts provider.
        shadowOf(map).receiveResult(nextStarted(map), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        assertEquals("赵六", text(map, R.id.et_name));
        // The number loses its space and dash: "138 1234-5678" becomes "13812345678".
        assertEquals("13812345678", text(map, R.id.et_phone));

        click(map.findViewById(R.id.tv_confirm));
        assertEquals(ChooseAddressActivity.RETURN_CODE, shadowOf(map).getResultCode());
        MapInfoBean bean = (MapInfoBean) shadowOf(map).getResultIntent().getSerializableExtra("bean");
        assertEquals("太原站", bean.getSite());
        // A nonzero latitude shows that the geocoded point was put into the returned bean.
        assertTrue(bean.getLatitude() != 0);
        // The form gets the map's result under ChooseAddressActivity.RETURN_CODE. It fills the
        // detailed address with the site and the region row with the bean's city name.
        shadowOf(form).receiveResult(request, ChooseAddressActivity.RETURN_CODE, shadowOf(map).getResultIntent());
        assertEquals("太原站", text(form, R.id.et_address1));
        assertEquals(bean.getCityName(), text(form, R.id.tv_sit1));
    }

    @Test
    public void withoutContactsAccessTheHintShowsAndAccessIsAsked() {
        login();
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // Denying READ_CONTACTS makes the contacts row fall back to a hint toast and a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        ChooseAddressActivity map = open(ChooseAddressActivity.class, null);
        click(map.findViewById(R.id.rl_get_info));
        assertEquals("此功能需要开启取读联系人信息权限，请到设置页面设置！", lastToast());
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(map).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started intent with this action, and no
        // contact picker intent follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(map).getAction()); // no picker
        assertNull(nextStarted(map));
    }

    /**
     * Sends one GPS fix at 39.9, 116.4 whose time and elapsed time move on 5 s per step of n. n 1
     * gives 5 s and n 2 gives 10 s, so each fix is newer than the one before.
     */
    private void fix(LocationManager lm, long n) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(39.9);
        l.setLongitude(116.4);
        l.setTime(System.currentTimeMillis() + n * 5000);
        l.setElapsedRealtimeNanos(n * 5000_000_000L);
        shadowOf(lm).simulateLocation(l);
        // Lets the activity handle the fix before the test goes on.
        waitForReplies();
    }

    @Test
    public void aSavedPointIsShownOnceThenTheMapStaysWhereMoved() throws Exception {
        login();
        // Fine-location access and an enabled GPS provider let the map screen receive the
        // simulated fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapInfoBean saved = new MapInfoBean();
        saved.setLatitude(37.87);
        saved.setLongitude(112.55);
        Bundle b = new Bundle();
        b.putSerializable("bean", saved);
        // Opening with a saved bean gives the map screen a point to show instead of the device
        // fix.
        ChooseAddressActivity map = open(ChooseAddressActivity.class, b);
        fix(lm, 1);
        // After the first fix the label shows the saved point with five decimals, so 37.87 becomes
        // 37.87000. idleUntil waits up to 3000 ms for this.
        assertTrue(idleUntil(() -> map.tv_name.getText().toString().equals("地图选点(37.87000, 112.55000)"), 3000));
        type(map, R.id.et_search, "太原站");
        waitForReplies();
        // Taking the first tip moves the map to it, and the label then reads the tip's name.
        click(row(list(map.findViewById(R.id.rv)), 0));
        assertEquals("太原站", map.tv_name.getText().toString());
        fix(lm, 2); // a later fix leaves the map where the user moved it
        // The 1.5 s sleep gives any delayed handling of the second fix time to run before the
        // label is checked.
        Thread.sleep(1500);
        waitForReplies();
        assertEquals("太原站", map.tv_name.getText().toString());
    }
}
