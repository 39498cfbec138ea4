/*
 * Gson target for a page of waybills. Each record holds the order, the shipper and consignee
 * contacts, the coal type, the price and the fee, with billing type and status as number codes.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import java.util.List;

/**
 * 可索取发票的运单
 */
public class InvoiceRequestBean {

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
        private String check;//本地选中状态：1 选中
        private String code;
        private String orderCode;
        private int billingType;//0 现付，1 到付，其他 代付
        private String shipperName;
        private String shipperPhone;
        private String consigneeName;
        private String consigneePhone;
        private String coalTypeName;
        /**
         * price and shipperDeliveryFee stay strings as sent, so any arithmetic on them needs
         * parsing first.
         */
        private String price;
        /**
         * A missing status parses as 0, which is none of 1 to 4 and so falls under the last case
         * in the note.
         */
        private int status;//1 已接单，2 已装货，3 已卸货，4 已结算，其他 已打款
        private String shipperDeliveryFee;

        public String getCheck() {
            return check;
        }

        /**
         * The only setter in the record, so selection can be toggled in place while every other
         * field stays as parsed.
         */
        public void setCheck(String check) {
            this.check = check;
        }

        public String getCode() {
            return code;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public int getBillingType() {
            return billingType;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }
    }
}
