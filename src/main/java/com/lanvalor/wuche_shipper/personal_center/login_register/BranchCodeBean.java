/*
 * Gson target for the list of branches, each a group name with its code. Unlike the paged beans,
 * data is the list itself, with no records wrapper.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import java.util.List;

/**
 * 机构列表
 */
public class BranchCodeBean {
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

    public static class DataBean {
        private String groupName;
        private String code;

        public String getGroupName() {
            return groupName;
        }

        public String getCode() {
            return code;
        }
    }
}
