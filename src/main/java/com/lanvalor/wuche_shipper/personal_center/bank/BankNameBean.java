/*
 * Holds the bank list reply: a data object of records, each a bank code and name.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import java.io.Serializable;
import java.util.List;

/**
 * 开户银行
 */
public class BankNameBean {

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
     * Serializable so a picked record can travel in an Intent extra, as AddBankCardActivity reads
     * it back from "bankData".
     */
    public static class RecordsBean implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
