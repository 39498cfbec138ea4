/*
 * Reuses the add-group screen for editing. start fetches the group by its code. loadMore ticks the
 * group's current members in the picked map before the driver list loads. save sends the
 * parameters with the group code added.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.tools.JsonUtils;

/**
 * Edits the carrier group given as "teamCode"/"teamName": request 202 reads its drivers
 * (VEHICLE_TEAM_URL {code}), then the driver list loads with them ticked; saving PUTs
 * {code, name, partyCodes, acceptType}.
 */
public class ModifyGroupActivity extends AddGroupActivity {
    private String mTeamCode;

    @Override
    protected void initView() {
        super.initView();
        appBar("修改分组");
        et_name.setText(getIntent().getStringExtra("teamName"));
    }

    @Override
    protected void start() {
        mTeamCode = getIntent().getStringExtra("teamCode");
        // Clearing first keeps leftover entries out of the lookup, so the query carries only the
        // code.
        mParams.clear();
        mParams.put("code", mTeamCode);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, 202);
    }

    @Override
    protected void save() {
        mParams.put("code", mTeamCode);
        mPresenter.putData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, 200);
    }

    @Override
    public void loadMore(String data) {
        CarrierGroupBean.RecordsBean team = JsonUtils.GsonToBean(data, CarrierGroupBean.class).getData().getRecords().get(0);
        String[] codes = getStringText(team.getPartyCodes()).split(",");
        String[] names = getStringText(team.getDriverNames()).split(",");
        // Stops at the shorter array, so a count mismatch cannot index past either one. An empty
        // member string splits to a single empty code, which the check below skips, leaving
        // nothing ticked.
        for (int i = 0; i < codes.length && i < names.length; i++) {
            if (!codes[i].isEmpty()) mPicked.put(codes[i], names[i]);
        }
        loadDrivers();
    }
}
