/*
 * Collects the values sent to confirm a waybill's accounting. Every field is a String and only
 * setters exist, so the object is read through reflection, such as a JSON serializer, and amounts
 * keep whatever formatting the caller gave them.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

/**
 * 确认核算所提交的数据
 */
public class ModifyAccountingBean {
    /**
     * Every field starts null; a caller must set each value the request expects, as nothing here
     * checks completeness.
     */
    private String isFirst;
    private String code;
    private String gmtModified;
    private String loadQuantity;
    private String unloadQuantity;
    private String extraFee;
    /**
     * A single string, unlike the ArrayList<OtherBean> that AccountingBean reads under the name
     * orderExtraFeeList.
     */
    private String orderExtraFeeListStr;
    private String abnormalFee;
    private String deliveryFeePractical;
    private String platformPrepayment;
    private String driverActualCash;
    private String deliveryCashFee;
    private String shipperDeliveryFee;

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setLoadQuantity(String loadQuantity) {
        this.loadQuantity = loadQuantity;
    }

    public void setUnloadQuantity(String unloadQuantity) {
        this.unloadQuantity = unloadQuantity;
    }

    public void setExtraFee(String extraFee) {
        this.extraFee = extraFee;
    }

    public void setOrderExtraFeeListStr(String orderExtraFeeListStr) {
        this.orderExtraFeeListStr = orderExtraFeeListStr;
    }

    public void setAbnormalFee(String abnormalFee) {
        this.abnormalFee = abnormalFee;
    }

    public void setDeliveryFeePractical(String deliveryFeePractical) {
        this.deliveryFeePractical = deliveryFeePractical;
    }

    public void setPlatformPrepayment(String platformPrepayment) {
        this.platformPrepayment = platformPrepayment;
    }

    public void setDriverActualCash(String driverActualCash) {
        this.driverActualCash = driverActualCash;
    }

    public void setDeliveryCashFee(String deliveryCashFee) {
        this.deliveryCashFee = deliveryCashFee;
    }

    public void setShipperDeliveryFee(String shipperDeliveryFee) {
        this.shipperDeliveryFee = shipperDeliveryFee;
    }
}
