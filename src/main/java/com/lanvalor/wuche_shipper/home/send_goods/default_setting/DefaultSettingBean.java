/*
 * Holds a reply made of a status number, a message and a nested DataBean of order settings. Each
 * class is only fields with getters and setters that store and return values as given, with no
 * checks, conversion or defaults. Both classes implement Serializable, so a whole instance can go
 * through Java serialization as long as the List placed in coalTypeList is serializable at run
 * time. Nearly every DataBean value, prices and flags included, is kept as text; only weight is
 * numeric, and coalTypeList is a nested list.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DefaultSettingBean implements Serializable{

    /**
     * Null until setData is called, so readers must check it before reaching into DataBean.
     */
    private DataBean data;
    /**
     * May be null or empty; nothing here supplies fallback text.
     */
    private String msg;
    /**
     * A primitive, so it reads 0 when never set and cannot show that a status was missing; the
     * code gives no value any meaning.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static, so it holds no reference to an outer DefaultSettingBean and can be built and
     * serialized on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * A value and its matching ...Name field are separate strings; setting one never updates
         * the other, so a caller that changes one must set both to keep them agreeing.
         */
        private String billingType;
        private String billingTypeName;
        private String branchCode;
        private String coalBigType;
        private String coalBigTypeName;
        private String coalName;
        /**
         * Prices and amounts such as coalPrice, insuranceAmount, insuranceFee, maxPrice and price
         * are Strings, so any arithmetic needs the caller to parse them first, and an empty or
         * non-numeric value is stored without complaint.
         */
        private String coalPrice;
        private String coalType;
        private String coalTypeName;
        private String coalUnit;
        private String coalUnitName;
        private String code;
        private String createdByName;
        private String createdByPhone;
        private String insuranceAmount;
        private String insuranceFee;
        private String insuranceNumber;
        /**
         * Flags such as isInsure, isQuote, isTeam and isTrunk are Strings rather than booleans, so
         * tests on them compare text with equals, and null is a possible value distinct from any
         * flag text.
         */
        private String isInsure;
        private String isQuote;
        private String isTeam;
        private String isTrunk;
        private String isTrunkName;
        private String limitWastageAmount;
        private String limitWastageType;
        private String limitWastageTypeName;
        private String maxPrice;
        private String price;
        private String pushTarget;
        private String pushTargetName;
        private String pushVehicleUse;
        private String shipmentName;
        private String shipmentPartyCode;
        private String shipmentPhone;
        /**
         * The only numeric field: BigDecimal keeps exact decimal digits, and the field stays null
         * unless set.
         */
        private BigDecimal weight;
        private String insuranceCode;
        private String insuranceFeeName;
        /**
         * An outer list of inner string lists; the code fixes no length for either level.
         */
        private List<List<String>> coalTypeList;

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public void setInsuranceCode(String insuranceCode) {
            this.insuranceCode = insuranceCode;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(String isTeam) {
            this.isTeam = isTeam;
        }

        public String getPushTarget() {
            return pushTarget;
        }

        public void setPushTarget(String pushTarget) {
            this.pushTarget = pushTarget;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public void setPushTargetName(String pushTargetName) {
            this.pushTargetName = pushTargetName;
        }

        public String getInsuranceFeeName() {
            return insuranceFeeName;
        }

        public void setInsuranceFeeName(String insuranceFeeName) {
            this.insuranceFeeName = insuranceFeeName;
        }

        public String getBillingType() {
            return billingType;
        }

        public void setBillingType(String billingType) {
            this.billingType = billingType;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public void setBillingTypeName(String billingTypeName) {
            this.billingTypeName = billingTypeName;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public String getCoalBigType() {
            return coalBigType;
        }

        public void setCoalBigType(String coalBigType) {
            this.coalBigType = coalBigType;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }

        public void setCoalBigTypeName(String coalBigTypeName) {
            this.coalBigTypeName = coalBigTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public void setCoalName(String coalName) {
            this.coalName = coalName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public void setCoalPrice(String coalPrice) {
            this.coalPrice = coalPrice;
        }

        public String getCoalType() {
            return coalType;
        }

        public void setCoalType(String coalType) {
            this.coalType = coalType;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public void setCoalTypeName(String coalTypeName) {
            this.coalTypeName = coalTypeName;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public void setCoalUnit(String coalUnit) {
            this.coalUnit = coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public void setCoalUnitName(String coalUnitName) {
            this.coalUnitName = coalUnitName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getCreatedByPhone() {
            return createdByPhone;
        }

        public void setCreatedByPhone(String createdByPhone) {
            this.createdByPhone = createdByPhone;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public void setInsuranceAmount(String insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(String insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public String getInsuranceNumber() {
            return insuranceNumber;
        }

        public void setInsuranceNumber(String insuranceNumber) {
            this.insuranceNumber = insuranceNumber;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public void setIsInsure(String isInsure) {
            this.isInsure = isInsure;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public void setIsQuote(String isQuote) {
            this.isQuote = isQuote;
        }

        public String getIsTrunk() {
            return isTrunk;
        }

        public void setIsTrunk(String isTrunk) {
            this.isTrunk = isTrunk;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public void setIsTrunkName(String isTrunkName) {
            this.isTrunkName = isTrunkName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public void setLimitWastageAmount(String limitWastageAmount) {
            this.limitWastageAmount = limitWastageAmount;
        }

        public String getLimitWastageType() {
            return limitWastageType;
        }

        public void setLimitWastageType(String limitWastageType) {
            this.limitWastageType = limitWastageType;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public void setLimitWastageTypeName(String limitWastageTypeName) {
            this.limitWastageTypeName = limitWastageTypeName;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public void setPushVehicleUse(String pushVehicleUse) {
            this.pushVehicleUse = pushVehicleUse;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        public void setShipmentName(String shipmentName) {
            this.shipmentName = shipmentName;
        }

        public String getShipmentPartyCode() {
            return shipmentPartyCode;
        }

        public void setShipmentPartyCode(String shipmentPartyCode) {
            this.shipmentPartyCode = shipmentPartyCode;
        }

        public String getShipmentPhone() {
            return shipmentPhone;
        }

        public void setShipmentPhone(String shipmentPhone) {
            this.shipmentPhone = shipmentPhone;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        /**
         * Stores the given reference; BigDecimal is immutable, so sharing it with the caller
         * cannot change this bean's weight later.
         */
        public void setWeight(BigDecimal weight) {
            this.weight = weight;
        }

        /**
         * Returns the same list object that was set, so changes made through it show up in this
         * bean and in the caller's list alike.
         */
        public List<List<String>> getCoalTypeList() {
            return coalTypeList;
        }

        public void setCoalTypeList(List<List<String>> coalTypeList) {
            this.coalTypeList = coalTypeList;
        }
    }
}
