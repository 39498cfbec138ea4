/*
 * Holds the goods pick as names and codes, and is Serializable so it can travel as the "bean"
 * Intent extra. Fields are set only in the constructor; there are no setters.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import java.io.Serializable;
import java.util.List;

/**
 * The goods picked in GoodsNameActivity: one goods type and at least one of its small types.
 */
public class SelectGoodsBean implements Serializable {
    private String goodsTypeName;
    private String goodsTypeCode;
    /**
     * Stored as passed in, with no copy; GoodsNameActivity orders it by the sorted tag positions.
     */
    private List<SmallType> smallTypes;

    public SelectGoodsBean(String goodsTypeName, String goodsTypeCode, List<SmallType> smallTypes) {
        this.goodsTypeName = goodsTypeName;
        this.goodsTypeCode = goodsTypeCode;
        this.smallTypes = smallTypes;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public List<SmallType> getSmallTypes() {
        return smallTypes;
    }

    /**
     * Has to be Serializable too, because it is written out with the outer bean's list.
     */
    public static class SmallType implements Serializable {
        private String smallTypeName;
        private String smallTypeCode;

        public SmallType(String smallTypeName, String smallTypeCode) {
            this.smallTypeName = smallTypeName;
            this.smallTypeCode = smallTypeCode;
        }

        public String getSmallTypeName() {
            return smallTypeName;
        }

        public String getSmallTypeCode() {
            return smallTypeCode;
        }
    }
}
