/*
 * Holds one cart or order line as public fields: goods data, prices kept as strings, counts,
 * promotion data, and refund, return and after-sale states.
 */
package com.module.shop.entity.newBean;

public class CartBean {

    public String cartItemId;
    public String goodsId;
    public String goodsCoverImg;
    public String goodsName;
    public String specs;
    public int stockNum;
    public int goodsSellStatus;
    public String sellingPrice;
    public String markingPrice;
    public int promotionType;
    public String promotionPrice;
    public int goodsCount;
    public int goodsType;
    public String promotionId;
    public int refStatus;
    public int retStatus;
    public int afterSaleStatus;
    public String rushPrice;
    public Integer limitedNum;
    public String collagePrice;
    /**
     * Selection flag reached only through isChecked and setChecked; it starts false on each new
     * instance.
     */
    private boolean isCheck;

    public boolean isChecked() {
        return isCheck;
    }

    public void setChecked(boolean check) {
        isCheck = check;
    }


}
