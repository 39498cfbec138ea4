/*
 * Holds an account-details reply: a data object with a list of records, each carrying time,
 * amount, withdrawable amount and order number as Strings.
 */
package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

import java.util.List;

/**
 * 账户明细
 */
public class AccountDetailsBean {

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

    /**
     * Declared beside DataBean rather than inside it; every value, amounts included, stays a
     * String, so no rounding happens on parse.
     */
    public static class RecordsBean {
        private String chargeTime;//交易时间
        private String totalAmount;//交易金额
        private String maxRefundAmount;//可提现金额
        private String orderNo;//订单号

        public String getChargeTime() {
            return chargeTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getMaxRefundAmount() {
            return maxRefundAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
