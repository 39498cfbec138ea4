/*
 * Models a page of bids on a supply: QuoteBean wraps DataBean, whose records list holds one
 * RecordsBean per bid with driver, vehicle, price, weight, count, arrival time and deal flag.
 * Nothing here assigns a field, so absent values stay null for objects and zero for primitives.
 */
package com.lanvalor.wuche_shipper.my_supply.quote;

import java.math.BigDecimal;
import java.util.List;

/**
 * 竞价列表
 */
public class QuoteBean {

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
        private String code;//竞价编码
        private String driverName;
        private String driverPhone;
        private String headImg;
        /**
         * A float that stays 0 when the score is missing, so an unrated driver cannot be told from
         * a real 0 score.
         */
        private float driverAverage;//司机评分
        private String historyCount;//历史订单数
        private String vehicleLicenseNumber;
        private String bidPrice;
        /**
         * The only BigDecimal in a bid and null when absent; bidCount and historyCount are strings
         * and need parsing for arithmetic.
         */
        private BigDecimal bidWeight;
        private String bidCount;
        /**
         * An int, so an absent value reads as 0 and only 1 marks the documented case.
         */
        private int driverType;//1 车队
        private String arrivalTime;
        /**
         * An absent value also reads as 0, the same as the documented 0.
         */
        private int isDeal;//0 未成交

        public String getCode() {
            return code;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public float getDriverAverage() {
            return driverAverage;
        }

        public String getHistoryCount() {
            return historyCount;
        }

        public String getVehicleLicenseNumber() {
            return vehicleLicenseNumber;
        }

        public String getBidPrice() {
            return bidPrice;
        }

        public BigDecimal getBidWeight() {
            return bidWeight;
        }

        public String getBidCount() {
            return bidCount;
        }

        public int getDriverType() {
            return driverType;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public int getIsDeal() {
            return isDeal;
        }
    }
}
