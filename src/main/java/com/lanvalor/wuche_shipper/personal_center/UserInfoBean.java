/*
 * Holds the user-info reply: a status and message envelope around one DataBean record. Fields have
 * no initializers or setters, so anything the parser doesn't fill stays null, or 0 for status.
 * PersonalCenterFragment.success returns early when data is null and reads name, phone, headImg
 * and staffType from it.
 */
package com.lanvalor.wuche_shipper.personal_center;

import java.util.List;

/**
 * 用户信息
 */
public class UserInfoBean {
    private int status;
    private String msg;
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

    /**
     * Every value, including balance, ensureFee and ensureFeeAmount, is kept as the String
     * received; no numeric parsing happens here.
     */
    public static class DataBean {
        private String code;
        private String name;
        private String phone;
        private String headImg;
        private String authStatus;
        private String isIndependentCheckout;
        private String partyType;
        private String isTax;
        private String elecSignType;
        private String fillAndSignLimitOnOff;
        private String branchCode;
        private String branchPhone;
        private String idcardDueWarn;
        private String paymentType;
        private String balance;
        private String ensureFee;
        private String ensureFeeAmount;
        private String staffType;
        /**
         * Stays null when the parser doesn't fill it, so check for null before iterating.
         */
        private List<AppRoleConfig> appRoleConfig;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public String getIsIndependentCheckout() {
            return isIndependentCheckout;
        }

        public String getPartyType() {
            return partyType;
        }

        public String getIsTax() {
            return isTax;
        }

        public String getElecSignType() {
            return elecSignType;
        }

        public String getFillAndSignLimitOnOff() {
            return fillAndSignLimitOnOff;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchPhone() {
            return branchPhone;
        }

        public String getIdcardDueWarn() {
            return idcardDueWarn;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getBalance() {
            return balance;
        }

        public String getEnsureFee() {
            return ensureFee;
        }

        public String getEnsureFeeAmount() {
            return ensureFeeAmount;
        }

        /**
         * Raw value; PersonalCenterFragment passes it through WCBaseActivity.getStringText before
         * storing it in UrlContent.STAFF_TYPE.
         */
        public String getStaffType() {
            return staffType;
        }

        public List<AppRoleConfig> getAppRoleConfig() {
            return appRoleConfig;
        }
    }

    /**
     * 角色权限配置，如 accounting、apply_for_money、withdrawal_application
     */
    public static class AppRoleConfig {
        /**
         * Both are plain strings, so any check on configValue is a text comparison.
         */
        private String configKey;
        private String configValue;

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }
    }
}
