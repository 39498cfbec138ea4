/*
 * Lets the user pick any number of vehicle lengths and vehicle classifications and returns them as
 * one comma-separated string. initView requests both dictionaries in one call. success then fills
 * two tag layouts, one per dictionary group, and reselects the tags confirmed last time. On
 * confirm, the picked positions are saved to static sets and the names are joined, with the first
 * layout's names before the second's.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarTypeActivity extends WCBaseActivity implements BaseView<String> {
    public final static int CAR_TYPE_CODE = 102;
    private BasePresenterImpl mPresenter;
    private LayoutInflater mInflater;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mTagFlowLayout1;
    @BindView(R.id.id_flowlayout1)
    TagFlowLayout mTagFlowLayout2;

    /**
     * Positions in the selected sets index into these lists.
     */
    private List<DictBean.DictListBean> mDictList1;
    private TagAdapter mStringTagAdapter1;

    private List<DictBean.DictListBean> mDictList2;
    private TagAdapter mStringTagAdapter2;


    /**
     * Static, so the chosen tag positions survive leaving and reopening this screen within the
     * same process. They are reapplied in success.
     */
    public static Set<Integer> set1 = new HashSet<>();
    public static Set<Integer> set2 = new HashSet<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void initView() {
        appBar("用车类型");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared from the base activity, so it is cleared before this request's only
        // parameter is added.
        mParams.clear();
        // Both dictionaries come back in one response. success reads the first group for the upper
        // layout and the second for the lower one.
        mParams.put("types", "vehicleLength,vehicleClassification");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);

        mInflater = LayoutInflater.from(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                Set<Integer> select1 = mTagFlowLayout1.getSelectedList();
                Set<Integer> select2 = mTagFlowLayout2.getSelectedList();
                // The static sets are replaced rather than merged, so tags that were deselected
                // are forgotten.
                set1.clear();
                set2.clear();
                set1.addAll(select1);
                set2.addAll(select2);
                String carType = "";
                // Each name is prefixed with a comma and the leading comma is cut off. For
                // example, picks A and C give ",A,C" and then "A,C".
                if (!select1.isEmpty()) {
                    for (Integer integer : select1) {
                        carType += "," + mDictList1.get(integer).getName();
                    }
                    carType = carType.substring(1, carType.length());
                }
                // If nothing was picked in the first layout, the second list is trimmed the same
                // way. Otherwise its names are appended after a comma, so "A,C" plus X gives
                // "A,C,X". With no picks at all the result is an empty string.
                if (!select2.isEmpty()) {
                    if (TextUtils.isEmpty(carType)){
                        for (Integer integer : select2) {
                            carType += "," + mDictList2.get(integer).getName();
                        }
                        carType = carType.substring(1, carType.length());
                    } else {
                        for (Integer integer : select2) {
                            carType += "," + mDictList2.get(integer).getName();
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("carType", carType);
                // The caller matches on CAR_TYPE_CODE as the result code.
                setResult(CAR_TYPE_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    public void refresh(String msg) {

    }

    @Override
    public void loadMore(String msg) {

    }

    @Override
    public void success(String msg) {
        // The response is parsed as a DictBean, and only its first two groups are read.
        DictBean dictBean = JsonUtils.GsonToBean(msg, DictBean.class);
        mDictList1 = dictBean.getData().get(0).getDictList();
        mStringTagAdapter1 = new TagAdapter<DictBean.DictListBean>(mDictList1) {

            @Override
            public View getView(FlowLayout parent, int position, DictBean.DictListBean bean) {

                // Each tag is a TextView inflated from R.layout.tv without attaching it, because
                // the flow layout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mTagFlowLayout1, false);
                tv.setText(bean.getName());
                return tv;
            }
        };
        mTagFlowLayout1.setAdapter(mStringTagAdapter1);
        // Applying set1 after the adapter is set preselects the tags chosen at the previous
        // confirm.
        mStringTagAdapter1.setSelectedList(set1);

        mDictList2 = dictBean.getData().get(1).getDictList();
        mStringTagAdapter2 = new TagAdapter<DictBean.DictListBean>(mDictList2) {

            @Override
            public View getView(FlowLayout parent, int position, DictBean.DictListBean bean) {

                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mTagFlowLayout2, false);
                tv.setText(bean.getName());
                return tv;
            }
        };
        mTagFlowLayout2.setAdapter(mStringTagAdapter2);
        mStringTagAdapter2.setSelectedList(set2);
    }

    @Override
    public void failed(String msg) {

    }

    @Override
    public void others(String msg, int code) {

    }
}
