/*
 * One extra fee item: pay type, amount text, name and remark. It is Serializable so lists of it
 * travel through Intent extras, as OtherFeeActivity does with its "bean" extra.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import java.io.Serializable;

/**
 * 其他费用（一项）
 */
public class OtherBean implements Serializable {
    /**
     * A new item defaults to 0, so it counts as income until the type is set.
     */
    private int extraPayType;//0 收入，1 支出
    /**
     * Kept as text; OtherFeeActivity converts it to BigDecimal when totalling.
     */
    private String extraFeeAmount;
    private String extraFeeName;
    private String extraFeeRemark;

    public int getExtraPayType() {
        return extraPayType;
    }

    public void setExtraPayType(int extraPayType) {
        this.extraPayType = extraPayType;
    }

    public String getExtraFeeAmount() {
        return extraFeeAmount;
    }

    public void setExtraFeeAmount(String extraFeeAmount) {
        this.extraFeeAmount = extraFeeAmount;
    }

    public String getExtraFeeName() {
        return extraFeeName;
    }

    public void setExtraFeeName(String extraFeeName) {
        this.extraFeeName = extraFeeName;
    }

    public String getExtraFeeRemark() {
        return extraFeeRemark;
    }

    public void setExtraFeeRemark(String extraFeeRemark) {
        this.extraFeeRemark = extraFeeRemark;
    }
}
