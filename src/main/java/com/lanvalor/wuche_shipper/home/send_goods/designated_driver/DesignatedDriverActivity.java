/*
 * Shows two tabs, carrier groups and drivers, in one frame and switches between them. Each
 * fragment is created the first time its tab is chosen and afterwards only hidden and shown, so
 * its list and page stay as they were across switches.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class DesignatedDriverActivity extends WCBaseActivity implements OnTabSelectListener {
    SegmentTabLayout mSegmentTabLayout;
    /**
     * Title order sets the tab positions: 0 is the carrier group list and 1 the driver list,
     * matching the cases in onTabSelect.
     */
    private String[] mTitles = {"承运分组"," 司  机 "};
    private CarrierGroupFragment mCarrierGroupFragment;
    private DriverFragment mDriverFragment;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_designated_driver;
    }

    @Override
    protected void initView() {
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mSegmentTabLayout.setCurrentTab(0);
        // Called directly so the first fragment is added when the screen opens, without waiting
        // for a tab event.
        onTabSelect(0);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onTabSelect(int position) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Hides every fragment that exists before adding or showing the chosen one, so only one is
        // visible; a position other than 0 or 1 would leave both hidden.
        hideFragment(beginTransaction);
        switch (position){
            case 0:
                if (mCarrierGroupFragment == null){
                    mCarrierGroupFragment = CarrierGroupFragment.getInstance();
                    beginTransaction.add(R.id.fl_layout,mCarrierGroupFragment);
                }else{
                    beginTransaction.show(mCarrierGroupFragment);
                }
                break;

            case 1:
                if (mDriverFragment == null){
                    mDriverFragment = DriverFragment.getInstance();
                    beginTransaction.add(R.id.fl_layout,mDriverFragment);
                }else{
                    beginTransaction.show(mDriverFragment);
                }
                break;
        }
        beginTransaction.commit();
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }

    private void hideFragment(FragmentTransaction beginTransaction) {
        if (mCarrierGroupFragment != null){
            beginTransaction.hide(mCarrierGroupFragment);
        }
        if (mDriverFragment != null){
            beginTransaction.hide(mDriverFragment);
        }
    }
}
