/*
 * Connects the route form to the caller that opens it: it reads a route bean from the "bean"
 * extra, fills in the shipper and consignee fields, and returns the edited bean under the same
 * key. Addresses are filled in one of two ways, depending on UrlContent.CHOOSE_MAP. The flag picks
 * either a region list plus a typed detail address, or a map picker that supplies region, code,
 * coordinates and detail address together. Each picker is started with its own request code, and
 * onActivityResult uses those codes to update the matching end. Save checks the eight visible
 * values, writes them into the bean and finishes with ADD_ROUTE_CODE.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.common_sit.MapInfoBean;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

public class AddRouteActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_name2)
    EditText et_name2;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.tv_sit1)
    TextView tv_sit1;
    @BindView(R.id.tv_sit2)
    TextView tv_sit2;
    @BindView(R.id.et_address1)
    EditText et_address1;
    @BindView(R.id.et_address2)
    EditText et_address2;

    @BindView(R.id.iv_location1)
    ImageView iv_location1;
    @BindView(R.id.iv_location2)
    ImageView iv_location2;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;

    /**
     * City label and region code for the shipper (1) and consignee (2) ends. They are set from the
     * incoming bean or from a picker result, and only the codes are written back on save.
     */
    private String mCity1, mCode1, mCity2, mCode2;

    /**
     * Route being edited, received as the "bean" extra. The same object is filled in and returned
     * on save.
     */
    private ReleaseSourceBean mReleaseSourceBean;


    /**
     * Result code passed to setResult in place of RESULT_OK, so the caller must compare resultCode
     * against this value.
     */
    public final static int ADD_ROUTE_CODE = 104;

    /**
     * Map positions passed to ChooseAddressActivity as its starting point and replaced by the bean
     * it returns.
     */
    private MapInfoBean mBean1, mBean2;
    /**
     * Coordinates of both ends, where 0 means not set. This is why initView copies them into the
     * map beans only when all four are nonzero.
     */
    private double mLatitude1 = 0, mLatitude2 = 0, mLongitude1 = 0, mLongitude2 = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // When CHOOSE_MAP is "0", the region comes from a list (arrows shown) and the detail
        // address is typed. Any other value hides the arrows, shows the location icons and
        // disables the address fields, so they can only be filled by the map picker.
        iv_arrow1.setVisibility(UrlContent.CHOOSE_MAP.equals("0")?View.VISIBLE:View.GONE);
        iv_arrow2.setVisibility(UrlContent.CHOOSE_MAP.equals("0")?View.VISIBLE:View.GONE);
        iv_location1.setVisibility(UrlContent.CHOOSE_MAP.equals("0")?View.GONE:View.VISIBLE);
        iv_location2.setVisibility(UrlContent.CHOOSE_MAP.equals("0")?View.GONE:View.VISIBLE);
        et_address1.setEnabled(UrlContent.CHOOSE_MAP.equals("0"));
        et_address2.setEnabled(UrlContent.CHOOSE_MAP.equals("0"));
        et_address1.setHint(UrlContent.CHOOSE_MAP.equals("0")?"请填写详细发货地址":"请选择详细发货地址");
        et_address2.setHint(UrlContent.CHOOSE_MAP.equals("0")?"请填写详细收货地址":"请选择详细收货地址");

        mReleaseSourceBean = (ReleaseSourceBean) getIntent().getSerializableExtra("bean");

        mBean1 = new MapInfoBean();
        mBean2 = new MapInfoBean();


        // Without a bean, the form stays empty and the title uses the add wording. With one, the
        // title switches to the edit wording only if a shipper name is already present.
        if (mReleaseSourceBean == null) {
            appBar("新增路线");
        } else {
            appBar(TextUtils.isEmpty(mReleaseSourceBean.getShipperName()) ? "新增路线" : "修改路线");
            et_name1.setText(mReleaseSourceBean.getShipperName());
            et_phone1.setText(mReleaseSourceBean.getShipperPhone());
            tv_sit1.setText(mReleaseSourceBean.getShipperAddress());
            et_address1.setText(mReleaseSourceBean.getShipperDetailAddress());
            // The region text shown also becomes the stored city, so an untouched form saves back
            // the same region it loaded.
            mCity1 = mReleaseSourceBean.getShipperAddress();
            mCode1 = mReleaseSourceBean.getShipperSubdivisionCode();

            et_name2.setText(mReleaseSourceBean.getConsigneeName());
            et_phone2.setText(mReleaseSourceBean.getConsigneePhone());
            tv_sit2.setText(mReleaseSourceBean.getConsigneeAddress());
            et_address2.setText(mReleaseSourceBean.getConsigneeDetailAddress());
            mCity2 = mReleaseSourceBean.getConsigneeAddress();
            mCode2 = mReleaseSourceBean.getConsigneeSubdivisionCode();

            mLatitude1 = getDouble(mReleaseSourceBean.getShipperLatitude());
            mLongitude1 = getDouble(mReleaseSourceBean.getShipperLongitude());
            mLatitude2 = getDouble(mReleaseSourceBean.getConsigneeLatitude());
            mLongitude2 = getDouble(mReleaseSourceBean.getConsigneeLongitude());

            // Example: a shipper at 30.5,114.3 with a consignee latitude of 0 leaves both map
            // beans unpositioned, because the check needs all four values.
            if (mLatitude1 != 0 && mLongitude1 != 0 && mLatitude2 != 0 && mLongitude2 != 0) {
                mBean1.setLatitude(mLatitude1);
                mBean1.setLongitude(mLongitude1);
                mBean2.setLatitude(mLatitude2);
                mBean2.setLongitude(mLongitude2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Request codes 10 to 13 tell onActivityResult which end and which picker a result
            // belongs to.
            case R.id.tv_sit1:
                // In map mode the region is filled by the map picker, so the list picker is not
                // opened.
                if (!UrlContent.CHOOSE_MAP.equals("0")){
                    return;
                }
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 10);
                break;
            case R.id.tv_sit2:
                if (!UrlContent.CHOOSE_MAP.equals("0")){
                    return;
                }
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 11);
                break;
            case R.id.iv_location1:
                // The current map bean is passed so the picker can start from the previously
                // chosen position.
                Intent it1 = new Intent(this,ChooseAddressActivity.class);
                it1.putExtra("bean",mBean1);
                startActivityForResult(it1,12);
                break;
            case R.id.iv_location2:
                Intent it2 = new Intent(this,ChooseAddressActivity.class);
                it2.putExtra("bean",mBean2);
                startActivityForResult(it2,13);
                break;
            case R.id.btn_save:
                // Fields are checked in screen order, shipper first and then consignee. The first
                // empty one stops the save with a toast naming it.
                String name1 = getETString(et_name1);
                String phone1 = getETString(et_phone1);
                String site1 = tv_sit1.getText().toString();
                String address1 = getETString(et_address1);
                if (TextUtils.isEmpty(name1)) {
                    toastShow("请输入发货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone1)) {
                    toastShow("发货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(site1)) {
                    toastShow("请选择发货地址");
                    return;
                }
                if (TextUtils.isEmpty(address1)) {
                    toastShow("请输入发货详细地址");
                    return;
                }
                String name2 = getETString(et_name2);
                String phone2 = getETString(et_phone2);
                String site2 = tv_sit2.getText().toString();
                String address2 = getETString(et_address2);
                if (TextUtils.isEmpty(name2)) {
                    toastShow("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone2)) {
                    toastShow("收货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(site2)) {
                    toastShow("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(address2)) {
                    toastShow("请输入收货详细地址");
                    return;
                }

                mReleaseSourceBean.setShipperName(name1);
                mReleaseSourceBean.setShipperPhone(phone1);
                mReleaseSourceBean.setShipperAddress(site1);
                mReleaseSourceBean.setShipperDetailAddress(address1);
                // Codes come from the loaded bean or a picker result, not from the form. They are
                // copied as held, without the emptiness check the text fields get.
                mReleaseSourceBean.setShipperSubdivisionCode(mCode1);

                mReleaseSourceBean.setConsigneeName(name2);
                mReleaseSourceBean.setConsigneePhone(phone2);
                mReleaseSourceBean.setConsigneeAddress(site2);
                mReleaseSourceBean.setConsigneeDetailAddress(address2);

                mReleaseSourceBean.setConsigneeSubdivisionCode(mCode2);

                // Coordinates are written back only in map mode; in list mode the bean keeps what
                // it already had. They are stored as strings, so 30.5 becomes "30.5" and an unset
                // end becomes "0.0".
                if (!UrlContent.CHOOSE_MAP.equals("0")){
                    mReleaseSourceBean.setShipperLatitude(""+mLatitude1);
                    mReleaseSourceBean.setShipperLongitude(""+mLongitude1);
                    mReleaseSourceBean.setConsigneeLatitude(""+mLatitude2);
                    mReleaseSourceBean.setConsigneeLongitude(""+mLongitude2);
                }

                // The edited bean goes back under the same "bean" key it arrived on.
                Intent data = new Intent();
                data.putExtra("bean", mReleaseSourceBean);
                setResult(ADD_ROUTE_CODE, data);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103: result of SelectAddressActivity
        if (resultCode == SelectAddressActivity.RETURN_CODE) {
            // Results for codes 10 and 11 update only the region and code. The detail address and
            // coordinates stay as they were.
            switch (requestCode) {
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
        }

        // 130: result of ChooseAddressActivity
        if (resultCode == ChooseAddressActivity.RETURN_CODE){
            // A map pick replaces the region, code, coordinates and detail address text of that
            // end at once, which keeps all four consistent.
            switch (requestCode){
                case 12:
                    mBean1 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity1 = mBean1.getCityName();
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

    /**
     * This screen makes no request, so these BaseView callbacks do nothing.
     */
    @Override
    public void refresh(String msg) {

    }

    @Override
    public void success(String msg) {

    }

    @Override
    public void failed(String msg) {

    }

    @Override
    public void others(String msg, int code) {

    }

    @Override
    public void loadMore(String msg) {

    }
}
