/*
 * Holds a comment list reply: a status and a data object whose records each describe one comment.
 * A record holds the driver's avatar and name, a comment type, two average grades, an order detail
 * number, a creation time, text and image URLs. The values are stored and returned as they arrive,
 * with no conversion or checks.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import java.util.List;

/**
 * 评价列表
 */
public class CommentListBean {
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
        /**
         * Has no initial value, so getRecords returns null when nothing filled it.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String driverHeadImg;
        private String driverName;
        private int commentType;
        /**
         * This grade is a float, while avgShipBasicGrade below is a String; callers must parse the
         * second one before doing arithmetic.
         */
        private float avgBasicGrade;
        private String avgShipBasicGrade;
        private String orderDetailNumber;
        /**
         * Kept as the raw string; no date parsing happens here.
         */
        private String gmtCreated;
        private String commentContent;
        /**
         * Null when nothing filled it, the same as records.
         */
        private List<String> imageUrlList;

        public String getDriverHeadImg() {
            return driverHeadImg;
        }

        public String getDriverName() {
            return driverName;
        }

        public int getCommentType() {
            return commentType;
        }

        public float getAvgBasicGrade() {
            return avgBasicGrade;
        }

        public String getAvgShipBasicGrade() {
            return avgShipBasicGrade;
        }

        public String getOrderDetailNumber() {
            return orderDetailNumber;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }
    }
}
