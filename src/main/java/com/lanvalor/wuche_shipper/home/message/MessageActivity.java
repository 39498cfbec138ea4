/*
 * Lists notification messages ("通知消息") from MESSAGE_URL ten per page, with the same first-load,
 * pull and load-more flow as the freight index list, and handles taps on a message. Tapping an
 * unread message first sends a PUT that marks it read, and its linked screen opens when that reply
 * arrives in others. A message already read opens its screen at once. The tapped record and its
 * position are kept in fields between the tap and the reply. jpushOpen reads the message's extras
 * JSON and, only for business messages, starts a waybill or quote screen with an id taken from its
 * params.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

import butterknife.BindView;

public class MessageActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BasePresenterImpl mPresenter;
    private MessageAdapter mMessageAdapter;

    private int page = 1;
    /**
     * The record and adapter position of the last tapped row. others needs them, because it runs
     * only after the mark-read request returns.
     */
    private MessageBean.RecordsBean mRecordsBean;
    private int mPosition;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        appBar("通知消息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getData(page, 200);
    }

    /**
     * Clearing first removes the "code" key that a mark-read request may have left in the shared
     * mParams, so that key does not go out with a page request.
     */
    private void getData(int page, int code) {
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.MESSAGE_URL, mParams, mHeaders, code);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // With no adapter yet, because the first load is still pending or has failed, the pull
        // goes out as a first load so that success builds the list. Otherwise refresh replaces the
        // rows.
        getData(page, mMessageAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData(page, 202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        // A pull before the first page arrived comes here too.
        mSwipeRefreshLayout.setRefreshing(false);
        MessageBean messageBean = JsonUtils.GsonToBean(result, MessageBean.class);
        List<MessageBean.RecordsBean> data = messageBean.getData().getRecords();
        // A new adapter is built on every call, and the load-more and click listeners are
        // registered on it again.
        mMessageAdapter = new MessageAdapter(data);
        mRecyclerView.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's own list is read, so the position still matches after load-more
                // has added rows. The record is the same object the adapter holds, so marking it
                // read later also changes that row's data.
                List<MessageBean.RecordsBean> data = adapter.getData();
                mPosition = position;
                mRecordsBean = data.get(mPosition);
                // "0" means unread, shown as "未读". Such a message is first marked read on the
                // server with request code 10, and the reply to that request arrives in others.
                if (mRecordsBean.getHavaRead().equals("0")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("code", mRecordsBean.getCode());
                    mPresenter.putData(UrlContent.MESSAGE_URL, mParams, mHeaders, 10);
                } else {
                    jpushOpen();
                }
            }
        });
        if (10 > data.size()) {
            mMessageAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void jpushOpen() {
        //所有推送消息
        PushBean pushBean = JsonUtils.GsonToBean(mRecordsBean.getExtras(), PushBean.class);
        // Nothing opens for a message whose extras do not parse, whose isSystem is empty, or whose
        // isSystem is anything other than "0".
        if (pushBean == null || TextUtils.isEmpty(pushBean.getIsSystem())) {
            return;
        }
        if (!pushBean.getIsSystem().equals("0")) {
            return;
        }
        // params must have the form key=value, and the part after the first "=" is used. "code=A1"
        // gives "A1", "a=b=c" gives "b", and text with no "=" splits into one part and opens
        // nothing.
        String params[] = pushBean.getParams().split("=");
        if (params.length < 2) {
            return;
        }
        // Type 2001 opens waybill details with the value as "code". Type 2002 opens the waybill
        // list with the value as "mainOrderCode". Type 2003 opens the quote screen with the value
        // as "code". Any other type opens nothing.
        switch (pushBean.getType()) {
            case "2001":
                Intent intent = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                // The screen is started from the application context, which Android allows only
                // when FLAG_ACTIVITY_NEW_TASK is set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("code", params[1]);
                WCApplication.getContext().startActivity(intent);
                break;
            case "2002":
                Intent intent2 = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("mainOrderCode", params[1]);
                WCApplication.getContext().startActivity(intent2);
                break;
            case "2003":
                Intent intent3 = new Intent(WCApplication.getContext(), QuoteActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.putExtra("code", params[1]);
                WCApplication.getContext().startActivity(intent3);
                break;
        }

    }

    @Override
    public void refresh(String result) {
        mSwipeRefreshLayout.setRefreshing(false);
        MessageBean messageBean = JsonUtils.GsonToBean(result, MessageBean.class);
        List<MessageBean.RecordsBean> data = messageBean.getData().getRecords();
        mMessageAdapter.setNewData(data);
        // As in the first load, fewer than ten records marks the end of the list.
        if (10 > data.size()) {
            mMessageAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        MessageBean messageBean = JsonUtils.GsonToBean(result, MessageBean.class);
        List<MessageBean.RecordsBean> data = messageBean.getData().getRecords();
        mMessageAdapter.addData(data);
        if (10 > data.size()) {
            mMessageAdapter.loadMoreEnd();
        } else {
            mMessageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String info) {
        hideDialog();
        toastShow(info);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more undoes the page++ made in onLoadMoreRequested, so the same page
        // is asked for again on retry.
        if (mMessageAdapter != null && mMessageAdapter.isLoading()) {
            page--;
            mMessageAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int requestCode) {
        hideDialog();
        // jpushOpen runs before the status is checked, so the linked screen opens whether or not
        // the server accepted the read mark.
        jpushOpen();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        // Status 0 counts as success. The held record is set to "1" and only its row is bound
        // again, so its label changes from unread to read.
        if (baseBean.status == 0) {
            mRecordsBean.setHavaRead("1");
            mMessageAdapter.notifyItemChanged(mPosition, mRecordsBean);
        } else {
            toastShow(baseBean.msg);
        }
    }

}
