/*
 * Holds the reply for reading the back side of an ID card; only status and the nested expiry date
 * can be read, since msg has no getter.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * 身份证国徽面识别结果
 */
public class BackIdBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * yyyy-MM-dd，含 "9999" 为长期
         */
        private String expiryDate;

        public String getExpiryDate() {
            return expiryDate;
        }
    }
}
