/*
 * Parses a page of saved routes: data.records is the list CommonSitActivity shows, and it is null
 * if the reply omits it.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import java.util.List;

/**
 * 常用路线列表（COMMON_ROUTE_URL）
 */
public class CommonRouteListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommonRouteBean> records;

        public List<CommonRouteBean> getRecords() {
            return records;
        }
    }
}
