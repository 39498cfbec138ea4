package com.lanvalor.wuche_shipper.home.freight_index;

import java.util.List;

/**
 * 运价指数分页（FREIGHT_INDEX_URL）
 */
public class FreightIndexBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String shipperAddress;//发货地
        private String consigneeAddress;//收货地
        private String price;//元/吨
        private String coalBigTypeName;//煤种

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getPrice() {
            return price;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }
    }
}
