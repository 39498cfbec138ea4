/*
 * Gson shape of the saved push list: one pushJson list of PushBean.
 */
package com.lanvalor.wuche_shipper.jpush;

import java.util.List;

/**
 * 本地保存的推送列表（SPUtils "message_key"）
 */
public class PushListBean {

    private List<PushBean> pushJson;

    public List<PushBean> getPushJson() {
        return pushJson;
    }
}
