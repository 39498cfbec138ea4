/*
 * Gson target for a reply listing receiving users under data.records, each given as a user name
 * with its code, alongside status and msg.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import java.util.List;

/**
 * 实际收票人
 */
public class PayeeBean {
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String userName;
        private String code;

        public String getUserName() {
            return userName;
        }

        public String getCode() {
            return code;
        }
    }
}
