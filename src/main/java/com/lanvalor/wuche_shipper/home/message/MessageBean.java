package com.lanvalor.wuche_shipper.home.message;

import java.util.List;

/**
 * 通知消息分页（MESSAGE_URL）
 */
public class MessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        private int total;//总条数（首页未读数）

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class RecordsBean {
        private String code;
        private String alert;//消息内容
        private String extras;//推送附加信息 JSON（PushBean）
        private String havaRead;//0:未读 1:已读

        public String getCode() {
            return code;
        }

        public String getAlert() {
            return alert;
        }

        public String getExtras() {
            return extras;
        }

        public String getHavaRead() {
            return havaRead;
        }

        public void setHavaRead(String havaRead) {
            this.havaRead = havaRead;
        }
    }
}
