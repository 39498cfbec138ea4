package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import java.util.List;

/**
 * A page of VEHICLE_TEAM_URL (one record when asked by code).
 */
public class CarrierGroupBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * ModifyGroupActivity reads only the first record, so an empty list there throws.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * partyCodes and driverNames are the members, comma-joined in the same order.
     */
    public static class RecordsBean {
        private String code;
        private String name;
        /**
         * Entry i pairs with entry i of driverNames; a comma inside a name would shift every later
         * pair.
         */
        private String partyCodes;
        private String driverNames;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPartyCodes() {
            return partyCodes;
        }

        public String getDriverNames() {
            return driverNames;
        }
    }
}
