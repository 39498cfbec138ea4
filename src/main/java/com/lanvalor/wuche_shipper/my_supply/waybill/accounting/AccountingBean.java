/*
 * Holds the freight accounting of one waybill as read from a response: identity and driver text,
 * times, the unit, the extra fee items, two photo URL lists and every quantity and amount as
 * BigDecimal. No field has a setter, so values come only from reflective parsing, and any key
 * absent from the response stays null. AccountingPopupWindow.setData reads five of the amounts and
 * calls toPlainString on them, so those must be present whenever the popup is filled.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 核算运费
 */
public class AccountingBean {

    /**
     * Null if the response has no data object; every reader of the amounts goes through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String orderCode;//运单号
        private String vehicleLicense;
        private String driverName;
        private String teamName;
        /**
         * Times stay in whatever text form the response sends; nothing here parses them.
         */
        private String fillTime;
        private String signTime;
        private String distance;
        private String isTrunkName;
        private String coalUnit;//0 吨，1 方，2 件
        private String coalUnitName;
        /**
         * ModifyAccountingBean has a gmtModified string of the same name, which lets a submission
         * send this value back unchanged.
         */
        private String gmtModified;
        /**
         * Being an ArrayList of Serializable OtherBean items, it can be put directly into an
         * Intent, matching the ArrayList cast OtherFeeActivity applies to its "bean" extra.
         */
        private ArrayList<OtherBean> orderExtraFeeList;
        private ArrayList<String> loadImgUrls;
        private ArrayList<String> ticketImageUrls;
        /**
         * Test this against zero with signum or compareTo, not equals: new
         * BigDecimal("0").equals(new BigDecimal("0.00")) is false because equals also compares
         * scale.
         */
        private BigDecimal isCuikuan;//0 未催款
        /**
         * Amounts are BigDecimal so sums keep exact cents; 0.1 plus 0.2 gives 0.3 here, where
         * double arithmetic gives 0.30000000000000004.
         */
        private BigDecimal taxPrice;
        private BigDecimal realPrice;
        private BigDecimal coalPrice;
        private BigDecimal loadQuantity;
        private BigDecimal unloadQuantity;
        private BigDecimal settlementWeight;
        private BigDecimal canWastage;
        /**
         * One summed total, kept apart from the itemised orderExtraFeeList; OtherFeeActivity
         * likewise returns both a list and a summed extraFee.
         */
        private BigDecimal extraFee;
        private BigDecimal abnormalFee;
        private BigDecimal taxFee;
        private BigDecimal payTaxAmount;
        private BigDecimal insuranceFee;
        private BigDecimal shipmentDeliveryFeePractical;
        private BigDecimal shipmentActualFreight;
        private BigDecimal shipperDeliveryFee;
        private BigDecimal shipmentActualCash;
        private BigDecimal deliveryFeeDeserved;
        private BigDecimal platformPrepayment;
        private BigDecimal deliveryFeePractical;
        private BigDecimal driverActualFreight;
        private BigDecimal deliveryCashFee;
        /**
         * Printing these with toPlainString avoids exponent form: new BigDecimal("1E+3") shows as
         * 1E+3 with toString but 1000 with toPlainString.
         */
        private BigDecimal driverActualCash;

        public String getCode() {
            return code;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getFillTime() {
            return fillTime;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public ArrayList<OtherBean> getOrderExtraFeeList() {
            return orderExtraFeeList;
        }

        public ArrayList<String> getLoadImgUrls() {
            return loadImgUrls;
        }

        public ArrayList<String> getTicketImageUrls() {
            return ticketImageUrls;
        }

        public BigDecimal getIsCuikuan() {
            return isCuikuan;
        }

        public BigDecimal getTaxPrice() {
            return taxPrice;
        }

        public BigDecimal getRealPrice() {
            return realPrice;
        }

        public BigDecimal getCoalPrice() {
            return coalPrice;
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

        public BigDecimal getCanWastage() {
            return canWastage;
        }

        public BigDecimal getExtraFee() {
            return extraFee;
        }

        public BigDecimal getAbnormalFee() {
            return abnormalFee;
        }

        public BigDecimal getTaxFee() {
            return taxFee;
        }

        public BigDecimal getPayTaxAmount() {
            return payTaxAmount;
        }

        public BigDecimal getInsuranceFee() {
            return insuranceFee;
        }

        public BigDecimal getShipmentDeliveryFeePractical() {
            return shipmentDeliveryFeePractical;
        }

        public BigDecimal getShipmentActualFreight() {
            return shipmentActualFreight;
        }

        public BigDecimal getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }

        public BigDecimal getShipmentActualCash() {
            return shipmentActualCash;
        }

        public BigDecimal getDeliveryFeeDeserved() {
            return deliveryFeeDeserved;
        }

        public BigDecimal getPlatformPrepayment() {
            return platformPrepayment;
        }

        public BigDecimal getDeliveryFeePractical() {
            return deliveryFeePractical;
        }

        public BigDecimal getDriverActualFreight() {
            return driverActualFreight;
        }

        public BigDecimal getDeliveryCashFee() {
            return deliveryCashFee;
        }

        public BigDecimal getDriverActualCash() {
            return driverActualCash;
        }
    }
}
