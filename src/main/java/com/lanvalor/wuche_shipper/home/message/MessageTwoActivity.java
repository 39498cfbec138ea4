/*
 * Shows push messages saved on the device under the "message_key" setting, without fetching
 * anything from a server. initView reads that JSON, builds the list and wires taps on a row's
 * rl_layout area to open a waybill or quote screen. A pull reads the saved JSON again and replaces
 * the list. No paging and no read state are kept here.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.lanvalor.wuche_shipper.jpush.PushListBean;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.util.List;

import butterknife.BindView;

public class MessageTwoActivity extends WCBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MessageTwoAdapter mMessageTwoAdapter;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        appBar("通知消息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        // The default passed here makes a missing key read as empty, and the check below stops on
        // that.
        String jsonPush = (String) SPUtils.get(this, "message_key", "");
        // With nothing stored no adapter is created; onRefresh builds it here once data is saved.
        if (TextUtils.isEmpty(jsonPush)) {
            return;
        }
        PushListBean pushListBean = JsonUtils.GsonToBean(jsonPush, PushListBean.class);
        List<PushBean> list = pushListBean.getPushJson();
        mMessageTwoAdapter = new MessageTwoAdapter(list);
        mRecyclerView.setAdapter(mMessageTwoAdapter);
        // The empty placeholder is set here and again on each refresh.
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Only child views registered through MessageTwoAdapter's addOnClickListener report here.
        // The id check keeps just rl_layout, which the adapter shows only for isSystem "0", so
        // only business messages can open a screen.
        mMessageTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PushBean pushBean = (PushBean) adapter.getData().get(position);
                if (view.getId() != R.id.rl_layout) {
                    return;
                }
                // params[1] is the text after the first "=", so "code=A1" gives "A1". Text with no
                // "=" opens nothing.
                String params[] = pushBean.getParams().split("=");
                if (params.length < 2) {
                    return;
                }
                // Types 2001 and 2003 pass the value as "code" to waybill details and to the quote
                // screen. Type 2002 passes it as "mainOrderCode" to the waybill list. Other types
                // are ignored. FLAG_ACTIVITY_NEW_TASK is needed because the screen is started
                // through the application context.
                switch (pushBean.getType()) {
                    case "2001":
                        Intent intent = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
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
        });
    }

    @Override
    public void onRefresh() {
        String jsonPush = (String) SPUtils.get(this, "message_key", "");
        // With nothing saved, the spinner is stopped and the list is left as it is.
        if (TextUtils.isEmpty(jsonPush)) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Saved data now exists but there is no adapter yet, because the first visit found
        // nothing. initView builds the list and its click listener from that data.
        if (mMessageTwoAdapter == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            initView();
            return;
        }
        PushListBean pushListBean = JsonUtils.GsonToBean(jsonPush, PushListBean.class);
        List<PushBean> list = pushListBean.getPushJson();
        // The whole saved list replaces the current rows, and the spinner is stopped only after
        // the rows and the placeholder have been updated.
        mMessageTwoAdapter.setNewData(list);
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
