/*
 * Holds a withdrawal-record reply: a data object whose records list gives each request's amount,
 * memo, creation time, error description and status, all as Strings with getters only.
 */
package com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalRecordBean {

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

    public static class RecordsBean {
        private String totalAmount;//金额
        private String memo;//备注
        private String gmtCreated;//申请时间
        private String errorDesc;//驳回、失败原因
        /**
         * Status is matched as text against the codes listed beside it; a missing key reads null,
         * so compare with the constant on the left.
         */
        private String status;//SUCCESS成功，DEALING处理中，REJECT驳回，AUDITED已审核，WAIT_AUDIT待审核，FAIL失败

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getMemo() {
            return memo;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getErrorDesc() {
            return errorDesc;
        }

        public String getStatus() {
            return status;
        }
    }
}
