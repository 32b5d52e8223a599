/*
 * One returnable goods item; promotionType is an int here, and yunFreight is a primitive double
 * that reads 0.0 when unset.
 */
package com.module.shop.entity;

public class ReturnGoodsItemBean {
	public String goodsName;

	public String goodsId;

	public String specs;
	public String sellingPrice;
	public int goodsCount;

	public String promotionPrice;

	public String promotionId;

	public int promotionType;

	public int retStatus;
	public int refStatus;

	public double yunFreight;

	public String goodsCoverImg;
}
