/*
 * Gson target for the region reply: a data list of code and name pairs that make up one level of
 * the tree.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import java.util.List;

/**
 * 地区列表（REGION_URL，按上级编码）
 */
public class RegionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Sent back as parentCode to fetch this region's children.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
