/*
 * Holds the branch-configuration reply: one data object carrying a salt, the service phone number
 * and the login-SMS flag, each kept as the raw string found in the JSON.
 */
package com.lanvalor.wuche_shipper;

/**
 * 网点配置（GET_BRANCH_CODE_URL）
 */
public class GetBranchCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String salt;//盐
        private String telephone;//客服电话
        private String isLoginNeedSMS;//登录是否需要验证码

        public String getSalt() {
            return salt;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getIsLoginNeedSMS() {
            return isLoginNeedSMS;
        }
    }
}
