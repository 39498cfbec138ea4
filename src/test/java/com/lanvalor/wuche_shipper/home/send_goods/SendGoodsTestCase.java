package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvalor.wuche_shipper.AppTestCase;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.xu.xbase.tools.JsonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stub.server.Reply;
import stub.server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the publish-cargo tests: follow a screen to the one it started, hand its result back,
 * type, read texts, tap rows, and answer pickers and popups.
 */
public abstract class SendGoodsTestCase extends AppTestCase {
    /**
     * Maps each child to the intent that started it, so back() returns the result against the
     * request that intent carried.
     */
    private final Map<Activity, Intent> opened = new HashMap<>();

    /** A published order kept by the stand-in (as ReleaseSourceActivity sent it, plus code and status). */
    protected JsonObject order(String code, String oftenOrder) {
        // Keys are unquoted and strings single-quoted, which Gson's lenient parser accepts; every
        // 'C' becomes the code, so code and mainOrderNumber match.
        JsonObject o = new JsonParser().parse(("{code:'C',mainOrderNumber:'C',status:'0',isCancel:'0',isOftenOrder:'O',"
                + "shipperName:'赵发货',shipperPhone:'13911110001',shipperSubdivisionCode:'140105',shipperAddress:'山西省太原市小店区',"
                + "shipperDetailAddress:'坞城路 6 号',consigneeName:'钱收货',consigneePhone:'13911110002',consigneeSubdivisionCode:'610802',"
                + "consigneeAddress:'陕西省榆林市榆阳区',consigneeDetailAddress:'榆溪大道 9 号',coalBigType:'1',coalBigTypeName:'煤炭',"
                + "coalType:'101',coalTypeName:'动力煤',coalUnit:'0',coalUnitName:'吨',weight:'33.5',coalPrice:'650',"
                + "limitWastageType:'0',limitWastageTypeName:'不计',limitWastageAmount:'0',price:'120',isTrunk:'1',isTrunkName:'元/吨',"
                + "coalNumber:'2',lastLoadingTime:'2099-01-01 08:00:00',lastUnloadingTime:'2099-01-02 08:00:00',isInsure:'0',"
                + "billingType:'0',billingTypeName:'现付开票',isQuote:'0',maxPrice:'0',industryCode:'B06',industryList:'B,B06',"
                + "industryName:'采矿业/煤炭开采和洗选业',transportType:'1',transportTypeName:'公路运输'}")
                .replace("'C'", "'" + code + "'").replace("'O'", "'" + oftenOrder + "'")).getAsJsonObject();
        // Adds the order and shifts the rest down one, so it ends up first: [a,b] becomes [a,b,o],
        // then [a,a,b], then [o,a,b].
        JsonArray supply = server.store().list("supply");
        supply.add(o);
        for (int i = supply.size() - 1; i > 0; i--) supply.set(i, supply.get(i - 1));
        supply.set(0, o);
        return o;
    }

    protected SupplyBean.RecordsBean bean(JsonObject order) {
        return JsonUtils.GsonToBean(order.toString(), SupplyBean.RecordsBean.class);
    }

    /** Fills the route through AddRouteActivity, its regions as SelectAddressActivity returns them. */
    protected void route(Activity rs) {
        click(rs, R.id.rl_addRoute);
        Activity route = follow(rs);
        type(route, R.id.et_name1, "赵发货");
        type(route, R.id.et_phone1, "13911110001");
        click(route, R.id.tv_sit1);
        answer(route, SelectAddressActivity.RETURN_CODE, new Intent().putExtra("city", "山西省太原市小店区").putExtra("code", "140105"));
        type(route, R.id.et_address1, "坞城路 6 号");
        type(route, R.id.et_name2, "钱收货");
        type(route, R.id.et_phone2, "13911110002");
        click(route, R.id.tv_sit2);
        answer(route, SelectAddressActivity.RETURN_CODE, new Intent().putExtra("city", "陕西省榆林市榆阳区").putExtra("code", "610802"));
        type(route, R.id.et_address2, "榆溪大道 9 号");
        click(route, R.id.btn_save);
        back(rs, route);
    }

    /** The screen `from` started last, built from that very intent. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A follow(Activity from) {
        Intent intent = nextStarted(from);
        // setup() runs the child through create, start and resume, and the wait lets the requests
        // it sends on opening be answered.
        A child = Robolectric.buildActivity((Class<A>) classOf(intent), intent).setup().get();
        opened.put(child, intent);
        waitForReplies();
        return child;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the finished child's result to the screen that started it. */
    protected void back(Activity from, Activity child) {
        // child must have come from follow(), or there is no starting intent to answer.
        shadowOf(from).receiveResult(opened.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitForReplies();
    }

    /** Hands a result to `from` as if the screen it started last had returned it. */
    protected void answer(Activity from, int resultCode, Intent data) {
        // The result is matched to the request by the intent the screen started last.
        shadowOf(from).receiveResult(nextStarted(from), resultCode, data);
        waitForReplies();
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps row `position` of the list (or its child view `childId`, 0 for the row). */
    protected void row(View root, int position, int childId) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // Without a measure and layout the list creates no view holders and
        // findViewHolderForAdapterPosition returns null; only rows within 5000 px are bound.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        click(childId == 0 ? item : item.findViewById(childId));
    }

    protected int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Taps tag i of the TagFlowLayout. */
    protected void tag(Activity a, int layoutId, int i) {
        click(((ViewGroup) a.findViewById(layoutId)).getChildAt(i));
    }

    /** Taps item i of the picker's list dialog that is showing. */
    protected void pick(int i) {
        // i counts from 0 in the list shown by the most recent alert dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        waitForReplies();
    }

    /** Confirms the date and then the time dialog of the time picker as they open. */
    protected void confirmDateAndTime() {
        // Confirming the date opens the time dialog, so the second call finds that new dialog as
        // the latest.
        confirm(ShadowDialog.getLatestDialog());
        confirm(ShadowDialog.getLatestDialog());
    }

    protected void confirm(Dialog d) {
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForReplies();
    }

    protected PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the view of the popup that is showing. */
    protected void tapPopup(int id) {
        click(popup().getContentView().findViewById(id));
    }

    /** From now on GET `path` answers HTTP 500 while down[0] holds, else pages of `all`. */
    protected boolean[] flaky(String path, JsonArray all) {
        // An array so the test can clear down[0] later and the route sees the change on the next
        // request.
        boolean[] down = {true};
        server.route("GET", path, r -> down[0] ? Reply.error(500, "服务器错误") : Store.page(all, r));
        return down;
    }

    /** Binds every row of the list again, so its last row asks for the next page. */
    protected void list(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        rv.getAdapter().notifyDataSetChanged();
        // A fixed 20000 px height binds every row, so the last one is bound and asks for the next
        // page.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        waitForReplies();
    }
}
