/*
 * Shows a paged list of waybills, fetched ten at a time and filtered by an optional main order
 * code from the Intent, and runs the shipper's actions on each one. Every request goes through one
 * BasePresenterImpl with an integer request code. The list comes back through success, refresh or
 * loadMore, and all other replies come to others, which switches on that code. A child-button tap
 * first stores the tapped record in mRecordsBean, and the prepay, payment and cancel popups then
 * act on it. The base class's shared mParams and mBundle are cleared before each use, so no key
 * leaks from one request into the next.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.waybill.accounting.AccountingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.evaluation.ViewEvaluationActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.loading.LoadingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.transfer_order.TransferOrderActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

import butterknife.BindView;

/**
 * 运单列表：一个货源的运单（"mainOrderCode" 为空时为全部运单）。从这里进入各运单页面，
 * 并在弹窗中预付、打款、处理司机的取消申请。
 */
public class WaybillListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private WaybillListAdapter mAdapter;
    /**
     * A 1-based page number sent as pageNum. onRefresh resets it, onLoadMoreRequested advances it,
     * and failed steps it back so the failed page is asked for again.
     */
    private int page = 1;
    private String mMainOrderCode;
    /**
     * 正在操作的运单，弹窗的结果都作用于它
     */
    private WaybillListBean.RecordsBean mRecordsBean;
    private PopupWindowPayAdvance mPayAdvance;
    private PopupWindowPayment mPayment;
    private PopupWindowCancelConfirm mCancelConfirm;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_list;
    }

    @Override
    protected void initView() {
        appBar("运单列表");
        // Read once here and reused by every later getList, refreshes included.
        mMainOrderCode = getStringText(getIntent().getStringExtra("mainOrderCode"));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        initPopup();
        // The progress dialog shown here is hidden by success or failed.
        showDialog();
        // 200 is the first-load code: its reply goes to success, which creates the adapter that
        // refresh and loadMore later use.
        getList(200);
    }

    private void initPopup() {
        // The callback overloads its two strings. A first value of "A-A" applies for prepay with
        // the second as the amount; "B-B" sends an SMS code; any other first value is the amount
        // to confirm, with the second as the code. The usual flow is 10 to apply, then 11 for a
        // code after a 6003 reply, then 12 to confirm.
        mPayAdvance = new PopupWindowPayAdvance(this);
        mPayAdvance.setPopupClickListener(new PopupWindowPayAdvance.PopupClickListener() {
            @Override
            public void onClickListener(String payInAdvance, String verificationCode) {
                showDialog();
                mParams.clear();
                // Uses the record stored by the last child click; the popup is opened only from
                // onItemAction, which sets it first.
                mParams.put("code", mRecordsBean.getCode());
                switch (payInAdvance) {
                    case "A-A"://申请预付，第二个参数为金额
                        mParams.put("amount", verificationCode);
                        mPresenter.postData(UrlContent.PREPAY_URL, mParams, mHeaders, 10);
                        break;
                    case "B-B"://获取验证码
                        mPresenter.postData(UrlContent.WAYBILL_SMS_URL, mParams, mHeaders, 11);
                        break;
                    default://确认预付
                        mParams.put("amount", payInAdvance);
                        mParams.put("verifyCode", verificationCode);
                        // Confirmation is a PUT to the same PREPAY_URL the application POSTs to;
                        // only the HTTP method tells them apart.
                        mPresenter.putData(UrlContent.PREPAY_URL, mParams, mHeaders, 12);
                        break;
                }
            }
        });
        mPayment = new PopupWindowPayment(this);
        // "A-A" asks for an SMS code (14); any other value is that code and confirms the payment
        // with a PUT (15). The popup opens only after request 13 succeeds.
        mPayment.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                showDialog();
                mParams.clear();
                mParams.put("code", mRecordsBean.getCode());
                if (object.equals("A-A")) {//获取验证码
                    mPresenter.postData(UrlContent.WAYBILL_SMS_URL, mParams, mHeaders, 14);
                } else {//确认打款
                    mParams.put("verifyCode", (String) object);
                    mPresenter.putData(UrlContent.APPLY_PAYMENT_URL, mParams, mHeaders, 15);
                }
            }
        });
        mCancelConfirm = new PopupWindowCancelConfirm(this);
        mCancelConfirm.setCancelConfirmListener(new PopupWindowCancelConfirm.CancelConfirmListener() {
            @Override
            public void agreeListener(String remark) {
                cancelConfirm(1, remark);
            }

            @Override
            public void refuseListener(String remark) {
                cancelConfirm(0, remark);
            }
        });
    }

    /**
     * 同意（1）或拒绝（0）司机的取消申请
     */
    private void cancelConfirm(int isAgree, String remark) {
        showDialog();
        mParams.clear();
        mParams.put("code", mRecordsBean.getCode());
        // isAgree goes as 1 or 0, together with the remark typed in the popup.
        mParams.put("isAgree", isAgree);
        mParams.put("remark", remark);
        mPresenter.putData(UrlContent.CANCEL_WAYBILL_URL, mParams, mHeaders, 16);
    }

    private void getList(int code) {
        mParams.clear();
        mParams.put("mainOrderCode", mMainOrderCode);
        // The same 10 is what success, refresh and loadMore compare against to detect the last
        // page.
        mParams.put("pageNum", page);
        mParams.put("pageSize", 10);
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, code);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从运单页面返回后刷新，显示新的状态
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 first means later loadMore pages count on from the fresh list.
        page = 1;
        // 201 updates the existing adapter through refresh. 200 is used while no adapter exists
        // yet, so the reply still goes through success and creates one.
        getList(mAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before asking so the request carries the next page; failed undoes it if the
        // request fails.
        page++;
        getList(202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<WaybillListBean.RecordsBean> list = JsonUtils.GsonToBean(data, WaybillListBean.class).getData().getRecords();
        // Each success installs a new adapter with new listeners, replacing any previous list.
        mAdapter = new WaybillListAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBundle.clear();
                // The record is read from the adapter's data at click time, so positions stay
                // right after a refresh or a load-more.
                mBundle.putString("code", ((WaybillListBean.RecordsBean) adapter.getData().get(position)).getCode());
                openActivity(WaybillInfoActivity.class, mBundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before dispatch because popup callbacks and request replies arrive later
                // and need to know which waybill they belong to.
                mRecordsBean = (WaybillListBean.RecordsBean) adapter.getData().get(position);
                onItemAction(view.getId());
            }
        });
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page shorter than pageSize is the last one. For example, 7 records end loading, while
        // exactly 10 leave it open and the next scroll asks for page 2.
        if (10 > list.size()) {
            mAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onItemAction(int id) {
        String code = mRecordsBean.getCode();
        Intent intent;
        switch (id) {
            case R.id.tv_load:
            case R.id.tv_unload:
                // again is "0" for a first load or unload and "1" for a redo. Tapping load at
                // status 1 gives "0" and at status 2 gives "1"; tapping unload at status 2 gives
                // "0" and at status 3 gives "1".
                boolean load = id == R.id.tv_load;
                mBundle.clear();
                mBundle.putInt("type", load ? 0 : 1);
                // 已装货后再装货、已卸货后再卸货为重新装卸货
                mBundle.putString("again", getInt(mRecordsBean.getStatus()) == (load ? 1 : 2) ? "0" : "1");
                mBundle.putString("coalUnitName", mRecordsBean.getCoalUnitName());
                mBundle.putString("coalUnit", mRecordsBean.getCoalUnit());
                mBundle.putString("code", code);
                openActivity(LoadingActivity.class, mBundle);
                break;
            case R.id.tv_transfer:
                intent = new Intent(this, TransferOrderActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("partyCode", mRecordsBean.getPartyCode());
                intent.putExtra("driverName", mRecordsBean.getDriverName());
                startActivityForResult(intent, TransferOrderActivity.DRIVER_CODE);
                break;
            case R.id.tv_accounting:
                intent = new Intent(this, AccountingActivity.class);
                intent.putExtra("code", code);
                startActivityForResult(intent, AccountingActivity.ACCOUNTING_CODE);
                break;
            case R.id.tv_prepay:
                mPayAdvance.setData(mRecordsBean);
                mPayAdvance.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_payment:
                // Payment takes two steps: this POST (13) fetches the payment details, and others
                // shows the popup only when that reply's status is 0.
                showDialog();
                mParams.clear();
                mParams.put("code", code);
                mPresenter.postData(UrlContent.APPLY_PAYMENT_URL, mParams, mHeaders, 13);
                break;
            case R.id.tv_cancel:
                mCancelConfirm.setShow(mRecordsBean.getCancelReason());
                mCancelConfirm.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_invoice:
                mBundle.clear();
                mBundle.putString("code", code);
                openActivity(InvoicingActivity.class, mBundle);
                break;
            case R.id.tv_evaluation:
                mBundle.clear();
                mBundle.putString("code", code);
                openActivity(ViewEvaluationActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<WaybillListBean.RecordsBean> list = JsonUtils.GsonToBean(data, WaybillListBean.class).getData().getRecords();
        mAdapter.setNewData(list);
        if (10 > list.size()) {
            mAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        List<WaybillListBean.RecordsBean> list = JsonUtils.GsonToBean(data, WaybillListBean.class).getData().getRecords();
        mAdapter.addData(list);
        if (10 > list.size()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String data, int requestCode) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
        switch (requestCode) {
            case 10://申请预付：6001 直接确认，6003 需要验证码；msg 为打款方式
                if (bean.status == 6001) {
                    mPayAdvance.setData6001(bean.msg);
                } else if (bean.status == 6003) {
                    mPayAdvance.setData6003(bean.msg);
                } else {
                    toastShow(bean.msg);
                }
                break;
            case 11:
            case 14://验证码已发送后才能确认
                toastShow(bean.msg);
                // Only a status 0 reply unlocks the confirm button of the popup that asked for the
                // code: 11 belongs to prepay, 14 to payment.
                if (bean.status == 0) {
                    if (requestCode == 11) mPayAdvance.setDetermine();
                    else mPayment.setDetermine();
                }
                break;
            case 13://申请打款
                // Parsed a second time as ApplyPaymentBean because this reply carries payment
                // details beyond status and msg.
                ApplyPaymentBean paymentBean = JsonUtils.GsonToBean(data, ApplyPaymentBean.class);
                if (paymentBean.getStatus() != 0) {
                    toastShow(paymentBean.getMsg());
                    break;
                }
                mPayment.setData(paymentBean);
                mPayment.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
                break;
            default://12 确认预付，15 确认打款，16 处理取消申请
                toastShow(bean.msg);
                // A successful change reloads page 1 so each row's buttons match the new status.
                if (bean.status == 0) {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(msg);
        // Only a failed load-more rolls back page and marks the footer as failed; a failed first
        // load or refresh just shows the message.
        if (mAdapter != null && mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
