/*
 * Holds one page of waybills as read from a list response: the outer object wraps a DataBean,
 * whose records list holds one RecordsBean per waybill. No field has a setter, so only reflective
 * parsing or this class can fill them, and keys absent from the response leave their fields null.
 * Every record field is a String, numbers and money included, so callers parse before any
 * arithmetic and compare codes by string value.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import java.util.List;

/**
 * 运单列表
 */
public class WaybillListBean {

    /**
     * Null when the response carries no data object, so getData callers check before reading
     * records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null, not empty, when the response has no records key; a caller looping over it
         * must check first.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String code;
        private String orderCode;//运单号
        private String mainOrderCode;
        /**
         * Codes are strings, so a check such as "3".equals(status) is needed; a missing value is
         * null, which matches none of the codes.
         */
        private String status;//1 已接单，2 已装货，3 已卸货，4 已结算，5 已打款
        private String isCancel;//1 已取消
        private String isApplyCancel;//1 司机申请取消
        private String cancelReason;
        private String isInvoice;//1 已开票
        private String partyCode;//司机编码
        private String driverName;
        private String driverPhone;
        private String vehicleLicense;
        private String coalTypeName;
        private String coalUnit;
        private String coalUnitName;
        private String shipperAddress;
        private String consigneeAddress;
        /**
         * Quantities arrive as text, so a value such as "12.50" keeps its trailing zeros until a
         * caller parses it.
         */
        private String loadQuantity;
        private String unloadQuantity;
        private String taxFee;//运费
        private String allotTaxAmount;//已预付

        public String getCode() {
            return code;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getMainOrderCode() {
            return mainOrderCode;
        }

        public String getStatus() {
            return status;
        }

        public String getIsCancel() {
            return isCancel;
        }

        public String getIsApplyCancel() {
            return isApplyCancel;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public String getIsInvoice() {
            return isInvoice;
        }

        public String getPartyCode() {
            return partyCode;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getLoadQuantity() {
            return loadQuantity;
        }

        public String getUnloadQuantity() {
            return unloadQuantity;
        }

        public String getTaxFee() {
            return taxFee;
        }

        public String getAllotTaxAmount() {
            return allotTaxAmount;
        }
    }
}
