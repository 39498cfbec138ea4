/*
 * Carries the licence recognition reply: status plus a nested record with company name and credit
 * number; msg is stored but has no getter.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * 营业执照识别结果
 */
public class BusinessLicenseBean {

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
        private String companyName;
        private String creditNum;

        public String getCompanyName() {
            return companyName;
        }

        public String getCreditNum() {
            return creditNum;
        }
    }
}
