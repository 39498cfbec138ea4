/*
 * Holds the reply to a cancellation check: a status, the overall result in msg, and a list with
 * one name/result pair per condition.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import java.util.List;

/**
 * 注销条件：msg 为总结果（"NO" 不满足），data 为各项条件
 */
public class LogoutBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One condition; both name and result are plain strings, returned unchanged.
     */
    public static class DataBean {
        private String name;
        private String result;

        public String getName() {
            return name;
        }

        public String getResult() {
            return result;
        }
    }
}
