/*
 * Holds the login reply: status and msg, plus a nested data object with the token, branch code,
 * phone and name. Every field is read through a getter; nothing here sets or checks the values.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

/**
 * 登录：令牌与用户的机构、手机号、姓名
 */
public class LoginBean {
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
     * Holds the user fields of a successful login; getData returns null when nothing filled this
     * object.
     */
    public static class DataBean {
        private String token;
        private String branchCode;
        private String phone;
        private String name;

        public String getToken() {
            return token;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }
    }
}
