/*
 * Lets the shipper create or edit a saved route made of a sender side and a receiver side, each
 * with a name, a phone, a region and a detail address, and then sends it to the route endpoint.
 * initView fills the form from a route passed in the intent. It also picks one of two input modes
 * from UrlContent.CHOOSE_MAP: when that is "0", the region comes from SelectAddressActivity and
 * the detail address is typed; otherwise both come from ChooseAddressActivity, together with
 * coordinates. Picker results arrive in onActivityResult and are kept in per-side code, city,
 * coordinate and MapInfoBean fields, which onClick reads when save is pressed. The presenter then
 * reports back through success or failed.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements BaseView<String> so the presenter hands back raw response strings, which success
 * parses itself.
 */
public class AddAddressActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_name2)
    EditText et_name2;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.et_address1)
    EditText et_address1;
    @BindView(R.id.et_address2)
    EditText et_address2;
    @BindView(R.id.tv_sit1)
    TextView tv_sit1;
    @BindView(R.id.tv_sit2)
    TextView tv_sit2;
    @BindView(R.id.iv_location1)
    ImageView iv_location1;
    @BindView(R.id.iv_location2)
    ImageView iv_location2;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;
    /**
     * Built once in initView; every save goes through it with request tag 200.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Read from the "type" extra: 0 means create (POST and the 新增 title), and any other value
     * means edit (PUT and the 修改 title).
     */
    private int mType;
    private CommonRouteBean mCommonRoute;
    /**
     * mCode starts as "", so a new route sends an empty "code"; in edit mode it takes the loaded
     * route's code, so the PUT carries it back.
     */
    private String mCity1, mCity2, mCode = "";
    //后台接口需要的参数
    private String mCode1, mCode2;
    /**
     * These stay 0 until a loaded route or the map picker supplies them, and they are sent only in
     * map mode.
     */
    private double mLatitude1 = 0, mLatitude2 = 0, mLongitude1 = 0, mLongitude2 = 0;
    /**
     * Passed to the map picker as its input and replaced by the bean it returns, so a second pick
     * starts from the last result.
     */
    private MapInfoBean mBean1, mBean2;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // Manual mode ("0") shows the arrows and lets the detail address be typed. Map mode shows
        // the location icons and disables the detail field, so only the picker fills it.
        iv_arrow1.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.VISIBLE : View.GONE);
        iv_arrow2.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.VISIBLE : View.GONE);
        iv_location1.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.GONE : View.VISIBLE);
        iv_location2.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.GONE : View.VISIBLE);
        et_address1.setEnabled("0".equals(UrlContent.CHOOSE_MAP));
        et_address2.setEnabled("0".equals(UrlContent.CHOOSE_MAP));
        et_address1.setHint("0".equals(UrlContent.CHOOSE_MAP) ? "请填写详细发货地址" : "请选择详细发货地址");
        et_address2.setHint("0".equals(UrlContent.CHOOSE_MAP) ? "请填写详细收货地址" : "请选择详细收货地址");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mType = getIntent().getIntExtra("type", 0);
        appBar(mType == 0 ? "新增常用路线" : "修改常用路线");
        // When no route is passed, an empty CommonRouteBean is created so the save branch can
        // write into it without a null check.
        mCommonRoute = (CommonRouteBean) getIntent().getSerializableExtra("bean");
        mBean1 = new MapInfoBean();
        mBean2 = new MapInfoBean();
        if (mCommonRoute != null) {
            et_name1.setText(mCommonRoute.getConsignorName());
            et_phone1.setText(mCommonRoute.getConsignorPhone());
            tv_sit1.setText(mCommonRoute.getConsignorAddress());
            et_address1.setText(mCommonRoute.getConsignorDetailAddress());
            mCity1 = mCommonRoute.getConsignorAddress();
            mCode1 = mCommonRoute.getConsignorCountyCode();
            et_name2.setText(mCommonRoute.getConsigneeName());
            et_phone2.setText(mCommonRoute.getConsigneePhone());
            tv_sit2.setText(mCommonRoute.getConsigneeAddress());
            et_address2.setText(mCommonRoute.getConsigneeDetailAddress());
            mCity2 = mCommonRoute.getConsigneeAddress();
            mCode2 = mCommonRoute.getConsigneeCountyCode();
            mCode = mCommonRoute.getCode();
            // Stored coordinates go into the beans so the map picker receives the saved points,
            // and into the latitude and longitude fields so an unchanged route sends them again on
            // save.
            mBean1.setLatitude(getDouble(mCommonRoute.getShipperLatitude()));
            mBean1.setLongitude(getDouble(mCommonRoute.getShipperLongitude()));
            mBean2.setLatitude(getDouble(mCommonRoute.getConsigneeLatitude()));
            mBean2.setLongitude(getDouble(mCommonRoute.getConsigneeLongitude()));
            mLatitude1 = mBean1.getLatitude();
            mLongitude1 = mBean1.getLongitude();
            mLatitude2 = mBean2.getLatitude();
            mLongitude2 = mBean2.getLongitude();
        } else {
            mCommonRoute = new CommonRouteBean();
        }
    }

    @Override
    @OnClick({R.id.tv_sit1, R.id.tv_sit2, R.id.iv_location1, R.id.iv_location2, R.id.btn_save})
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            // Request codes: 12 and 13 open the map picker for sender and receiver, while 10 and
            // 11 open the region picker; onActivityResult tells the sides apart by these numbers.
            case R.id.iv_location1:
                intent = new Intent(this, ChooseAddressActivity.class);
                intent.putExtra("bean", mBean1);
                startActivityForResult(intent, 12);
                break;
            case R.id.iv_location2:
                intent = new Intent(this, ChooseAddressActivity.class);
                intent.putExtra("bean", mBean2);
                startActivityForResult(intent, 13);
                break;
            case R.id.tv_sit1:
                // In map mode the region text is filled only by the map picker, so tapping it does
                // nothing.
                if (!"0".equals(UrlContent.CHOOSE_MAP))
                    return;
                //省市区联动
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 10);
                break;
            case R.id.tv_sit2:
                if (!"0".equals(UrlContent.CHOOSE_MAP))
                    return;
                //省市区联动
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 11);
                break;
            case R.id.btn_save:
                // Fields are checked in order and the first empty one toasts and aborts, so at
                // most one message shows. In map mode tv_sit1 can be non-empty only after the
                // picker returned or a route was loaded, because tapping it does nothing there.
                String name1 = getETString(et_name1);
                String phone1 = getETString(et_phone1);
                String address1 = tv_sit1.getText().toString();
                String detailAddress1 = getETString(et_address1);
                if (TextUtils.isEmpty(name1)) {
                    toastShow("请输入发货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone1)) {
                    toastShow("发货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address1)) {
                    toastShow("请选择发货地址");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress1)) {
                    toastShow("请输入发货详细地址");
                    return;
                }
                String name2 = getETString(et_name2);
                String phone2 = getETString(et_phone2);
                String address2 = tv_sit2.getText().toString();
                String detailAddress2 = getETString(et_address2);
                if (TextUtils.isEmpty(name2)) {
                    toastShow("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone2)) {
                    toastShow("收货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address2)) {
                    toastShow("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress2)) {
                    toastShow("请输入收货详细地址");
                    return;
                }
                //更改model数据
                mCommonRoute.setConsignorName(name1);
                mCommonRoute.setConsignorPhone(phone1);
                mCommonRoute.setConsignorAddress(address1);
                mCommonRoute.setConsignorDetailAddress(detailAddress1);
                mCommonRoute.setConsignorCountyCode(mCode1);
                mCommonRoute.setConsigneeName(name2);
                mCommonRoute.setConsigneePhone(phone2);
                mCommonRoute.setConsigneeAddress(address2);
                mCommonRoute.setConsigneeDetailAddress(detailAddress2);
                mCommonRoute.setConsigneeCountyCode(mCode2);
                //保存数据到后台
                mParams.clear();
                mParams.put("consignorName", name1);
                mParams.put("consignorPhone", phone1);
                mParams.put("consignorCountyCode", mCode1);
                mParams.put("consignorAddress", address1);
                mParams.put("consignorDetailAddress", detailAddress1);
                mParams.put("consigneeName", name2);
                mParams.put("consigneePhone", phone2);
                mParams.put("consigneeCountyCode", mCode2);
                mParams.put("consigneeAddress", address2);
                mParams.put("consigneeDetailAddress", detailAddress2);
                // Manual mode sends no coordinates, even for a route that was loaded with them.
                if (!"0".equals(UrlContent.CHOOSE_MAP)) {
                    mParams.put("shipperLongitude", mLongitude1);
                    mParams.put("shipperLatitude", mLatitude1);
                    mParams.put("consigneeLongitude", mLongitude2);
                    mParams.put("consigneeLatitude", mLatitude2);
                }
                mParams.put("code", mCode);
                // The dialog opened here is closed by both success and failed.
                showDialog();
                if (mType == 0) {
                    mPresenter.postData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                } else {
                    mPresenter.putData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code tells which picker answered; a result carrying neither code leaves every
        // field unchanged.
        if (resultCode == SelectAddressActivity.RETURN_CODE) {
            //省市区三级联动
            switch (requestCode) {
                // The region picker returns a display name and a code. For example, picking a
                // district sets tv_sit1 to its name, and its code is later sent as
                // consignorCountyCode.
                case 10:
                    mCity1 = data.getStringExtra("city");
                    mCode1 = data.getStringExtra("code");
                    tv_sit1.setText(mCity1);
                    break;
                case 11:
                    mCity2 = data.getStringExtra("city");
                    mCode2 = data.getStringExtra("code");
                    tv_sit2.setText(mCity2);
                    break;
            }
        } else if (resultCode == ChooseAddressActivity.RETURN_CODE) {
            //地址选择器
            switch (requestCode) {
                case 12:
                    mBean1 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity1 = mBean1.getCityName();
                    // In map mode the picker's city code is the value sent as the county code, and
                    // the picked site overwrites whatever detail address was shown.
                    mCode1 = mBean1.getCityCode();
                    mLatitude1 = mBean1.getLatitude();
                    mLongitude1 = mBean1.getLongitude();
                    tv_sit1.setText(mCity1);
                    et_address1.setText(mBean1.getSite());
                    break;
                case 13:
                    mBean2 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity2 = mBean2.getCityName();
                    mCode2 = mBean2.getCityCode();
                    tv_sit2.setText(mCity2);
                    et_address2.setText(mBean2.getSite());
                    mLatitude2 = mBean2.getLatitude();
                    mLongitude2 = mBean2.getLongitude();
                    break;
            }
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
        finish();
    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
    }

    @Override
    public void others(String data, int type) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void refresh(String data) {

    }
}
