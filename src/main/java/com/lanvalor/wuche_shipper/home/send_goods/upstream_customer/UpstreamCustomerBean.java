/*
 * Gson shape of the upstream customer reply: data wraps a records list, and each record is one
 * customer with contact details, coal type and classification names, and pricing. Only RecordsBean
 * is Serializable, so a single record can go in an Intent extra or Bundle while DataBean and the
 * outer bean cannot.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import java.io.Serializable;
import java.util.List;

/**
 * A page of UPSTREAM_CUSTOMER_URL. chargingType: 0 per unit weight, 1 per km and unit weight,
 * 2 fixed amount; allFee is the server's fee for the route asked about.
 */
public class UpstreamCustomerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no records field, because Gson leaves absent fields null.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean implements Serializable {
        private String userCode;
        private String upstreamCustomerName;
        private String upstreamCustomerPhone;
        private String coalTypeName;
        private String classificationName;
        private double price;
        /**
         * An absent field stays at the int default 0, which reads as per unit weight.
         */
        private int chargingType;
        private String chargingTypeName;
        /**
         * A String, unlike price, so it must be parsed before any arithmetic; it is null when
         * absent.
         */
        private String allFee;

        public String getUserCode() {
            return userCode;
        }

        public String getUpstreamCustomerName() {
            return upstreamCustomerName;
        }

        public String getUpstreamCustomerPhone() {
            return upstreamCustomerPhone;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public double getPrice() {
            return price;
        }

        public int getChargingType() {
            return chargingType;
        }

        public String getChargingTypeName() {
            return chargingTypeName;
        }

        public String getAllFee() {
            return allFee;
        }
    }
}
