/*
 * Lets the user edit a waybill's list of extra fees and returns it with its total. initView takes
 * the list from the "bean" extra or starts empty, hands it to the adapter, and wires a tap on an
 * item to a confirm popup. btn_add validates and appends a new item, and every change recomputes
 * the total in tv_total. btn_submit returns a copy of the adapter's list and the total, then
 * finishes.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BasePopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;

import butterknife.BindView;

/**
 * 编辑核算的其他费用：添加、删除费用项；确定后以 116 返回费用列表 "bean" 和合计 "extraFee"
 */
public class OtherFeeActivity extends WCBaseActivity {
    public static final int OTHER_FEE_CODE = 116;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rb_expense)
    RadioButton rb_expense;
    @BindView(R.id.et_feeName)
    EditText et_feeName;
    @BindView(R.id.et_feeAmount)
    EditText et_feeAmount;
    @BindView(R.id.et_feeRemark)
    EditText et_feeRemark;
    @BindView(R.id.tv_total)
    TextView tv_total;

    private ShowOtherFeeAdapter mAdapter;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Position of the item tapped last; the item click sets it before showing the popup, and the
     * popup callback removes that index.
     */
    private int mPosition;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_other_fee;
    }

    @Override
    protected void initView() {
        appBar("其他费用");
        setEditText(et_feeAmount, 2);
        ArrayList<OtherBean> list = (ArrayList<OtherBean>) getIntent().getSerializableExtra("bean");
        setRecycleViewLayoutManager(mRecyclerView);
        // An absent extra gives a new empty list, so the adapter never gets null.
        mAdapter = new ShowOtherFeeAdapter(list == null ? new ArrayList<OtherBean>() : list);
        mRecyclerView.setAdapter(mAdapter);
        // 点击一项费用后确认删除
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                mWCPopupWindow.setShow("提示", "确定删除该费用吗？", "", "");
                mWCPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
            }
        });
        // Created after the item listener is registered, which works because that listener reads
        // mWCPopupWindow only when an item is tapped, after initView has returned.
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object result) {
                // Only the result "1" deletes; any other result leaves the list unchanged.
                if (result.equals("1")) {
                    mAdapter.remove(mPosition);
                    tv_total.setText(getExtraFee() + "");
                }
            }
        });
        tv_total.setText(getExtraFee() + "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_add:
                String name = getETString(et_feeName);
                String amount = getETString(et_feeAmount);
                if (TextUtils.isEmpty(name)) {
                    toastShow("请输入费用名称");
                    return;
                }
                if (TextUtils.isEmpty(amount)) {
                    toastShow("请输入费用金额");
                    return;
                }
                OtherBean bean = new OtherBean();
                // Only a checked expense button gives 1, so with neither button chosen the item
                // counts as income.
                bean.setExtraPayType(rb_expense.isChecked() ? 1 : 0);
                bean.setExtraFeeName(name);
                bean.setExtraFeeAmount(amount);
                bean.setExtraFeeRemark(getETString(et_feeRemark));
                mAdapter.addData(bean);
                et_feeName.setText("");
                et_feeAmount.setText("");
                et_feeRemark.setText("");
                tv_total.setText(getExtraFee() + "");
                break;
            case R.id.btn_submit:
                Intent intent = new Intent();
                // Copied into a new ArrayList so the extra is Serializable whatever list type the
                // adapter keeps.
                intent.putExtra("bean", new ArrayList<>(mAdapter.getData()));
                intent.putExtra("extraFee", getExtraFee());
                setResult(OTHER_FEE_CODE, intent);
                finish();
                break;
        }
    }

    /**
     * 合计：收入加、支出减
     */
    private double getExtraFee() {
        // Summing in BigDecimal avoids double drift: incomes 0.1 and 0.2 total 0.3 before the
        // final conversion. With income 100.50 and expense 20 the result is 80.5.
        BigDecimal sum = BigDecimal.ZERO;
        for (OtherBean bean : mAdapter.getData()) {
            BigDecimal amount = new BigDecimal(getNumber(bean.getExtraFeeAmount()));
            sum = bean.getExtraPayType() == 0 ? sum.add(amount) : sum.subtract(amount);
        }
        // doubleValue drops the scale, so a 10.00 total shows as 10.0 in tv_total and goes out as
        // the double 10.0.
        return sum.doubleValue();
    }
}
