/*
 * Parses a distance reply into data.distance, a double that reads 0.0 if the field is absent; its
 * unit depends on which address answered.
 */
package com.lanvalor.wuche_shipper.home;

/**
 * Reply of GET_DISTANCE_URL (kilometres) and GET_DISTANCE_URL1 (metres).
 */
public class DistanceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double distance;

        public double getDistance() {
            return distance;
        }
    }
}
