/*
 * Models a page of supply records: SupplyBean wraps DataBean, whose records list holds one
 * RecordsBean per supply. Only RecordsBean implements Serializable, so a single record can travel
 * as an Intent or Bundle extra while the wrappers cannot. SupplyAdapter reads status, isCancel,
 * isPause and isQuote from each record to pick its label and buttons, and reads addresses, cargo
 * and price for display. No class here assigns a field, so each getter returns what was filled in
 * from outside, null when absent.
 */
package com.lanvalor.wuche_shipper.my_supply;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 我的货源（货源列表、常发货源）
 */
public class SupplyBean {

    /**
     * Null when the payload had no data object; with only getters, nothing in this class replaces
     * it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the payload had no records entry, which differs from an empty page, so callers
         * iterating it handle both.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * 一条货源，字段名同发布货源时提交的名称
     */
    public static class RecordsBean implements Serializable {
        /**
         * Every field is a String or a BigDecimal, both serializable, so no field blocks passing a
         * record through a Bundle.
         */
        private String code;
        private String mainOrderNumber;//货源单号
        /**
         * SupplyAdapter reads null as "0" and labels only the single digits 0 to 5; any other
         * value leaves the status text blank, though the button rules still compare against "0"
         * and "5".
         */
        private String status;//0 未接单，1 已接单，2 已装货，3 已卸货，4 已结算，5 已完成
        /**
         * Only the exact string "1" counts, so null, "0" or "true" read as not cancelled; a
         * cancelled record shows 已撤销 whatever its status.
         */
        private String isCancel;//1 已撤销
        /**
         * Tested the same way as isCancel; in the list a pause changes the label and hides the
         * pause button only for an uncancelled record at status 0 or 1.
         */
        private String isPause;//1 已暂停
        private String shipperName;
        private String shipperPhone;
        private String shipperSubdivisionCode;
        private String shipperAddress;
        private String shipperDetailAddress;
        /**
         * Coordinates arrive as text; convert them, for example with Double.parseDouble, before
         * using them as a map position, and allow for null.
         */
        private String shipperLongitude;
        private String shipperLatitude;
        private String consigneeName;
        private String consigneePhone;
        private String consigneeSubdivisionCode;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        private String consigneeLongitude;
        private String consigneeLatitude;
        /**
         * Many values come as a code and a display name (coalType, coalUnit, isTrunk, pushTarget,
         * billingType, upstreamCode, transportType with their names); the list row shows only
         * coalTypeName, coalUnitName and isTrunkName.
         */
        private String coalBigType;
        private String coalBigTypeName;
        private String coalType;
        private String coalTypeName;
        private String coalName;
        private String coalUnit;
        private String coalUnitName;
        /**
         * The only numeric field in the record; the list row calls stripTrailingZeros on it
         * directly, so records shown there need a weight.
         */
        private BigDecimal weight;
        private String coalPrice;
        /**
         * Text here, while DetailsBean holds a field of the same name as BigDecimal, so moving a
         * value between them needs a conversion such as new BigDecimal(s).
         */
        private String limitWastageAmount;
        private String limitWastageType;
        private String limitWastageTypeName;
        /**
         * The list row prints price immediately followed by isTrunkName with no separator, so any
         * spacing or unit must be part of the values.
         */
        private String price;
        private String isTrunk;
        private String isTrunkName;
        private String coalNumber;
        private String notReceivedCount;//未接车数
        private String lastLoadingTime;
        private String lastUnloadingTime;
        private String distance;
        private String isInsure;
        private String insuranceFee;
        private String insuranceFeeName;
        private String insuranceAmount;
        private String insuranceCode;
        private String isTeam;
        private String pushTarget;
        private String pushTargetName;
        private String pushVehicleUse;
        private String billingType;
        private String billingTypeName;
        private String upstreamCode;
        private String upstreamName;
        private String inFee;
        /**
         * In the list the quote area shows only when this is "1" and the record is uncancelled at
         * status 0 or 1.
         */
        private String isQuote;//1 询价
        private String maxPrice;
        private String industryCode;
        private String industryList;
        private String industryName;
        private String transportType;
        private String transportTypeName;

        /**
         * Accessors only, with no setters: each returns the stored value unchanged, without
         * trimming, defaults or format conversion.
         */
        public String getCode() {
            return code;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getIsCancel() {
            return isCancel;
        }

        public String getIsPause() {
            return isPause;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getShipperSubdivisionCode() {
            return shipperSubdivisionCode;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public String getShipperLongitude() {
            return shipperLongitude;
        }

        public String getShipperLatitude() {
            return shipperLatitude;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getConsigneeSubdivisionCode() {
            return consigneeSubdivisionCode;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        public String getConsigneeLongitude() {
            return consigneeLongitude;
        }

        public String getConsigneeLatitude() {
            return consigneeLatitude;
        }

        public String getCoalBigType() {
            return coalBigType;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }

        public String getCoalType() {
            return coalType;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getLimitWastageType() {
            return limitWastageType;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getPrice() {
            return price;
        }

        public String getIsTrunk() {
            return isTrunk;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public String getNotReceivedCount() {
            return notReceivedCount;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getInsuranceFeeName() {
            return insuranceFeeName;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public String getPushTarget() {
            return pushTarget;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getBillingType() {
            return billingType;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getUpstreamCode() {
            return upstreamCode;
        }

        public String getUpstreamName() {
            return upstreamName;
        }

        public String getInFee() {
            return inFee;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public String getIndustryList() {
            return industryList;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getTransportType() {
            return transportType;
        }

        public String getTransportTypeName() {
            return transportTypeName;
        }
    }
}
