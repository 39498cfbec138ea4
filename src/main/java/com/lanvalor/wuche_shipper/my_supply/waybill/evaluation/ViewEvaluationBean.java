/*
 * Holds one waybill's evaluation as read from a response: ten grade strings, a comment text and a
 * list of image URLs, wrapped in a DataBean. Fields have no setters and are filled only by
 * reflective parsing; a key missing from the response leaves its field null.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.evaluation;

import java.util.ArrayList;

/**
 * 运单评价
 */
public class ViewEvaluationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Grades are strings, so code that needs a number, such as a star count, parses them and
         * must handle null or non-numeric text.
         */
        private String speedGrade;//配送速度
        private String serviceGrade;//服务态度
        private String safetyGrade;//运输安全
        private String lossGrade;//货物损耗度
        private String satisfactionGrade;//综合满意度
        private String truthGrade;//货物相符性
        private String timeGrade;//付款时效性
        private String addressGrade;//地址准确性
        private String loadGrade;//装卸时效性
        private String multipleGrade;//综合满意度
        private String commentContent;
        /**
         * Null when the response omits the key, so callers check before iterating.
         */
        private ArrayList<String> imageUrlList;

        public String getSpeedGrade() {
            return speedGrade;
        }

        public String getServiceGrade() {
            return serviceGrade;
        }

        public String getSafetyGrade() {
            return safetyGrade;
        }

        public String getLossGrade() {
            return lossGrade;
        }

        public String getSatisfactionGrade() {
            return satisfactionGrade;
        }

        public String getTruthGrade() {
            return truthGrade;
        }

        public String getTimeGrade() {
            return timeGrade;
        }

        public String getAddressGrade() {
            return addressGrade;
        }

        public String getLoadGrade() {
            return loadGrade;
        }

        public String getMultipleGrade() {
            return multipleGrade;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public ArrayList<String> getImageUrlList() {
            return imageUrlList;
        }
    }
}
