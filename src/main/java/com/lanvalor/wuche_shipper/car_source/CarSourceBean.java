/*
 * Models one page of the car-source reply: the outer data object holds a records list, and each
 * record describes a driver, the vehicle, the route and the last known position. Only the record
 * type is Serializable, so a single entry can travel in an Intent or Bundle to another screen
 * while the page wrappers cannot.
 */
package com.lanvalor.wuche_shipper.car_source;

import java.io.Serializable;
import java.util.List;

/**
 * 车源分页（CAR_SOURCE_URL）
 */
public class CarSourceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        /**
         * Null when the reply has no records key, since nothing in this class assigns it.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean implements Serializable {
        private String driverName;
        private String driverPhone;
        private String headImg;
        /**
         * A primitive float, so a reply without a grade reads as 0.0 rather than null.
         */
        private float grade;//评分
        private String licenseNumber;//车牌号
        private String vehicleTypeName;//车型
        private String loadStatusName;//载货状态
        private String departure;//出发地
        /**
         * The place fields, through included, are plain text from the reply; nothing here splits
         * or checks them.
         */
        private String through;//途经地
        private String destination;//目的地
        private String lastLocation;//实时位置
        private String content;//备注
        /**
         * Creation time kept as the server's text; nothing here parses it into a date.
         */
        private String gmtCreated;

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public float getGrade() {
            return grade;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public String getLoadStatusName() {
            return loadStatusName;
        }

        public String getDeparture() {
            return departure;
        }

        public String getThrough() {
            return through;
        }

        public String getDestination() {
            return destination;
        }

        public String getLastLocation() {
            return lastLocation;
        }

        public String getContent() {
            return content;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }
    }
}
