package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import java.util.List;

/**
 * A page of DRIVER_LIST_ULR. select ("1" picked, "0" not) is set on the client by AddDriverAdapter.
 */
public class DriverBean {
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
        private String partyCode;
        private String name;
        private String phone;
        private String driverImg;
        private float avgBasicGrade;
        private String vehicleCode;
        private String vehicleClassificationName;
        private String vehicleLicenseNumber;
        private String vehicleLoadStatusName;
        private String vehicleLoadWeightName;
        private String select;

        public String getPartyCode() {
            return partyCode;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDriverImg() {
            return driverImg;
        }

        public float getAvgBasicGrade() {
            return avgBasicGrade;
        }

        public String getVehicleCode() {
            return vehicleCode;
        }

        public String getVehicleClassificationName() {
            return vehicleClassificationName;
        }

        public String getVehicleLicenseNumber() {
            return vehicleLicenseNumber;
        }

        public String getVehicleLoadStatusName() {
            return vehicleLoadStatusName;
        }

        public String getVehicleLoadWeightName() {
            return vehicleLoadWeightName;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }
}
