/*
 * Holds a waybill's loading and unloading record from a response: photo URL lists plus quantity
 * and weight for each side.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.loading;

import java.math.BigDecimal;
import java.util.List;

/**
 * 装卸货信息
 */
public class LoadUnloadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list stays null when the response omits it.
         */
        private List<String> loadImgUrlList;//装货照片
        /**
         * Load values are BigDecimal but unload values below are String, so unload figures must be
         * parsed before they can be compared with these.
         */
        private BigDecimal loadQuantity;
        private BigDecimal loadWeight;
        private List<String> ticketImageUrlList;//卸货照片
        private String unloadQuantity;
        private String unloadWeight;

        public List<String> getLoadImgUrlList() {
            return loadImgUrlList;
        }

        public BigDecimal getLoadQuantity() {
            return loadQuantity;
        }

        public BigDecimal getLoadWeight() {
            return loadWeight;
        }

        public List<String> getTicketImageUrlList() {
            return ticketImageUrlList;
        }

        public String getUnloadQuantity() {
            return unloadQuantity;
        }

        public String getUnloadWeight() {
            return unloadWeight;
        }
    }
}
