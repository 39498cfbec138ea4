/*
 * Holds the parsed waybill detail reply: data wraps the goods-source order (OrderBean), the
 * per-waybill detail (OrderDetailBean), the loading and unloading photo lists, the trace list and
 * the extra fees. None of the classes has setters or value-taking constructors, so the fields can
 * only be filled reflectively, for example by a JSON parser like the Gson helper used elsewhere in
 * this package. Any field missing from the reply stays null, lists included, so readers must check
 * before use.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 运单详情
 */
public class WaybillInfoBean {

    /**
     * Stays null if the reply has no data object, so getData() then returns null rather than an
     * empty DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * order and orderDetail split one waybill in two: the goods-source side (addresses,
         * contacts, coal, pricing terms) and the execution side (status, driver, quantities, fees,
         * timestamps).
         */
        private OrderBean order;
        private OrderDetailBean orderDetail;
        /**
         * Each photo is one string entry; when the reply omits the key the list is null, not
         * empty.
         */
        private ArrayList<String> fillImageInfoList;//装车单照片
        private ArrayList<String> signImageInfoList;//卸车单照片
        private ArrayList<OrderTraceListBean> orderTraceList;//运单轨迹
        private ArrayList<OtherBean> orderExtraFeeList;//其他费用

        public OrderBean getOrder() {
            return order;
        }

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public ArrayList<String> getFillImageInfoList() {
            return fillImageInfoList;
        }

        public ArrayList<String> getSignImageInfoList() {
            return signImageInfoList;
        }

        public ArrayList<OrderTraceListBean> getOrderTraceList() {
            return orderTraceList;
        }

        public ArrayList<OtherBean> getOrderExtraFeeList() {
            return orderExtraFeeList;
        }
    }

    /**
     * 货源信息
     */
    public static class OrderBean {
        /**
         * Every value here, including price, distance and wastage amount, is kept as text exactly
         * as received, so any arithmetic needs parsing first.
         */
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
        private String limitWastageTypeName;
        private String limitWastageAmount;
        private String distance;
        private String billingTypeName;
        private String coalName;
        private String transportTypeName;
        private String coalPrice;
        private String isTrunkName;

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

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getDistance() {
            return distance;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getTransportTypeName() {
            return transportTypeName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }
    }

    /**
     * 运单明细
     */
    public static class OrderDetailBean {
        /**
         * The same single-digit codes drive which action buttons WaybillListAdapter shows for list
         * records, so a new code needs handling there as well.
         */
        private String status;//1 已接单，2 已装货，3 已卸货，4 已结算，5 已打款
        /**
         * Flags are strings compared as text, so "0" and a missing value (null) are different
         * states for any check.
         */
        private String isLoadingConfirm;//0 无装车单
        private String isUnloadingConfirm;//0 无卸车单
        private String isInsure;
        private String orderCode;//运单号
        private String driverPhone;
        private String driverHeadImg;
        private String driverName;
        private String driverAverage;
        private String driverHistoryCount;
        private String vehicleLicense;
        /**
         * Quantities and settlement or payment amounts use BigDecimal so sums and comparisons keep
         * exact decimals; when absent they are null, not zero.
         */
        private BigDecimal loadQuantity;
        private BigDecimal unloadQuantity;
        private BigDecimal settlementWeight;
        private BigDecimal payTaxAmount;
        private BigDecimal shipmentDeliveryFeePractical;
        private BigDecimal shipmentActualFreight;
        private BigDecimal shipmentActualCash;
        /**
         * Times are kept as the reply's strings; nothing here parses them or applies a time zone.
         */
        private String gmtCreated;
        private String fillTime;
        private String signTime;
        private String settleTime;
        private String payTime;
        /**
         * Prices and the fee breakdown from here on stay as text, unlike the BigDecimal amounts
         * above, so they must be converted before being combined with those.
         */
        private String realPrice;
        private String taxPrice;
        private String taxFee;
        private String shipperDeliveryFee;
        private String abnormalFee;
        private String extraFee;
        private String insuranceFee;

        public String getStatus() {
            return status;
        }

        public String getIsLoadingConfirm() {
            return isLoadingConfirm;
        }

        public String getIsUnloadingConfirm() {
            return isUnloadingConfirm;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getDriverHeadImg() {
            return driverHeadImg;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverAverage() {
            return driverAverage;
        }

        public String getDriverHistoryCount() {
            return driverHistoryCount;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public BigDecimal getLoadQuantity() {
            return loadQuantity;
        }

        public BigDecimal getUnloadQuantity() {
            return unloadQuantity;
        }

        public BigDecimal getSettlementWeight() {
            return settlementWeight;
        }

        public BigDecimal getPayTaxAmount() {
            return payTaxAmount;
        }

        public BigDecimal getShipmentDeliveryFeePractical() {
            return shipmentDeliveryFeePractical;
        }

        public BigDecimal getShipmentActualFreight() {
            return shipmentActualFreight;
        }

        public BigDecimal getShipmentActualCash() {
            return shipmentActualCash;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getFillTime() {
            return fillTime;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public String getTaxFee() {
            return taxFee;
        }

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }

        public String getAbnormalFee() {
            return abnormalFee;
        }

        public String getExtraFee() {
            return extraFee;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }
    }

    /**
     * The only nested type that implements Serializable, so a trace entry, or an ArrayList of
     * them, can go into an Intent or Bundle as a Serializable extra; the other beans as declared
     * cannot.
     */
    public static class OrderTraceListBean implements Serializable {
        private String content;
        private String gmtCreated;

        public String getContent() {
            return content;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }
    }
}
