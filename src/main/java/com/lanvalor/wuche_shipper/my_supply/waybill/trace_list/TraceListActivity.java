/*
 * Lists a waybill's trace entries. They arrive as a serializable extra named traceList on the
 * starting intent and go unchanged to the row adapter.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.trace_list;

import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;

public class TraceListActivity extends WCBaseActivity {
    RecyclerView mRecyclerView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_trace_list;
    }

    @Override
    protected void initView() {
        appBar("运单轨迹");
        setRecycleViewLayoutManager(mRecyclerView);
        // The cast is unchecked, so the extra must really be an ArrayList of trace entries or a
        // ClassCastException follows.
        ArrayList<WaybillInfoBean.OrderTraceListBean> traceList =
                (ArrayList<WaybillInfoBean.OrderTraceListBean>) getIntent().getSerializableExtra("traceList");

        TraceListAdapter mTraceListAdapter = new TraceListAdapter(traceList);
        mRecyclerView.setAdapter(mTraceListAdapter);
    }
}
