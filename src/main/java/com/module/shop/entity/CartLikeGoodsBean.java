/*
 * Flat recommended-goods item with public fields; goodsType, tag and stockNum are ints and read 0
 * when unset.
 */
package com.module.shop.entity;

public class CartLikeGoodsBean {

	public String goodsId;
	public String goodsName;
	public String goodsCoverImg;
	public String goodsIntro;
	public String sellingPrice;
	public String promotionPrice;
	public String promotionId;

	public int goodsType;
	public int tag;
	public String promotionType;
	public int stockNum;

}
