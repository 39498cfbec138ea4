/*
 * Carries the reply to a payment request: status and msg at the top level, and in data whether an
 * SMS code is required next and the amount to pay.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

/**
 * 申请打款
 */
public class ApplyPaymentBean {

    /**
     * An int, so a missing status reads as 0.
     */
    private int status;
    private String msg;//打款方式提示
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String needSmsCode;//yes 需要短信验证，no 不需要
        private String totalAmount;//打款金额

        public String getNeedSmsCode() {
            return needSmsCode;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
