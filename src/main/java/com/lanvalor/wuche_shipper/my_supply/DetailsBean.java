/*
 * Holds the detail record of one supply as a read-only object. The outer DetailsBean wraps a
 * single DataBean under data, and DataBean carries the addresses, contacts, cargo, price, tax,
 * insurance, push and QR values. No code in these classes assigns a field, so values exist only
 * once the object is filled from outside, and each getter returns null for a value that was
 * absent. Weights and the wastage amount are BigDecimal so they keep exact decimals, while prices,
 * fees, counts and flags stay strings exactly as received.
 */
package com.lanvalor.wuche_shipper.my_supply;

import java.math.BigDecimal;

/**
 * 货源详情（订单详情、调价）
 */
public class DetailsBean {

    /**
     * Null when the payload had no data object, so callers check it before reading any DataBean
     * value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String industryName;
        private String mainOrderNumber;
        private String shipperAddress;
        private String shipperDetailAddress;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        private String shipperName;
        private String shipperPhone;
        private String consigneeName;
        private String consigneePhone;
        private String coalTypeName;
        private String coalUnitName;
        private String coalName;
        private String coalPrice;
        private String price;
        private String isTrunkName;
        private String lastLoadingTime;
        private String lastUnloadingTime;
        private String limitWastageTypeName;
        /**
         * Kept as BigDecimal, unlike the string amounts, so it can be compared or scaled without
         * parsing; for display, stripTrailingZeros().toPlainString() turns 2.500 into "2.5", as
         * SupplyAdapter does for weight.
         */
        private BigDecimal limitWastageAmount;
        /**
         * Weight and the remaining lastWeight share a type, so compare them with compareTo: 30
         * against 12.5 gives 1, while equals would also treat 30 and 30.0 as different because it
         * checks scale.
         */
        private BigDecimal weight;
        private BigDecimal lastWeight;//剩余数量
        /**
         * Held as text, so the no-limit case is tested with "0".equals(...) rather than
         * numerically; "00" or " 0" would not match.
         */
        private String coalNumber;//需要车数，0 不限
        private String notReceivedCount;//未接车数
        private String distance;
        private String goodsTotal;//货物总价
        /**
         * Flags such as this one, isQuote and isOftenOrder are strings; SupplyAdapter tests its
         * matching flags with "1".equals(...), which reads null as not set.
         */
        private String isInsure;
        /**
         * Money values arrive as text; new BigDecimal(s) keeps cents exact, but it throws
         * NumberFormatException on an empty string and NullPointerException on null.
         */
        private String insuranceFee;
        private String taxPrice;
        private String isQuote;
        private String maxPrice;
        private String taxMaxPrice;
        private String allFee;
        private String taxFee;
        private String taxPayFee;
        private String pushTargetName;
        private String pushVehicleUse;
        private String billingTypeName;
        private String upstreamName;
        private String inFee;
        private String isOftenOrder;
        private String transportTypeName;
        private String qrCodeOnOff;//1 显示装卸货二维码
        private String loadingQr;
        private String unloadingQr;

        /**
         * Accessors only, with no setters: each returns the stored value unchanged, without
         * trimming, defaults or unit conversion.
         */
        public String getIndustryName() {
            return industryName;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public BigDecimal getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        public BigDecimal getLastWeight() {
            return lastWeight;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public String getNotReceivedCount() {
            return notReceivedCount;
        }

        public String getDistance() {
            return distance;
        }

        public String getGoodsTotal() {
            return goodsTotal;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getTaxMaxPrice() {
            return taxMaxPrice;
        }

        public String getAllFee() {
            return allFee;
        }

        public String getTaxFee() {
            return taxFee;
        }

        public String getTaxPayFee() {
            return taxPayFee;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getUpstreamName() {
            return upstreamName;
        }

        public String getInFee() {
            return inFee;
        }

        public String getIsOftenOrder() {
            return isOftenOrder;
        }

        public String getTransportTypeName() {
            return transportTypeName;
        }

        public String getQrCodeOnOff() {
            return qrCodeOnOff;
        }

        public String getLoadingQr() {
            return loadingQr;
        }

        public String getUnloadingQr() {
            return unloadingQr;
        }
    }
}
