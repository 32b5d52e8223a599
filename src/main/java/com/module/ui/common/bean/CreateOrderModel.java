/*
 * Parcelable order request for one goods line: goods id, quantity, price, sale state, pay method,
 * promotion type and group, delivery method and cart id. Instances come from the nine-argument
 * constructor, through the nested Builder or directly, or from a Parcel through CREATOR; getters
 * and setters then expose each field. The Parcel format writes fields in constructor order, with
 * express_method before goods_stale, unlike the declaration order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.module.ui.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateOrderModel implements Parcelable {

    private String goods_id;
    private int num; //商品数量
    private String goods_price; //商品价格
    private int goods_stale; //商品状态
    private String pay_method; // 支付方式
    private String promotion_type; //促销类型
    private String promotion_group_id; //促销拼团编号
    private int express_method; //配送方式
    private String cart_id; // 购物车id

    /**
     * Reads must mirror writeToParcel exactly; swapping express_method and goods_stale here would
     * put the delivery method into the sale state and the reverse.
     */
    protected CreateOrderModel(Parcel in) {
        goods_id = in.readString();
        num = in.readInt();
        goods_price = in.readString();
        pay_method = in.readString();
        promotion_type = in.readString();
        promotion_group_id = in.readString();
        express_method = in.readInt();
        goods_stale = in.readInt();
        cart_id = in.readString();
    }

    /**
     * The parameter order puts express_method before goods_stale, so these two adjacent ints can
     * be swapped at a call site without any compile error.
     */
    public CreateOrderModel(String goods_id, int num, String goods_price,
                            String pay_method, String promotion_type,
                            String promotion_group_id, int express_method,
                            int goods_stale, String cart_id) {
        this.goods_id = goods_id;
        this.num = num;
        this.goods_price = goods_price;
        this.pay_method = pay_method;
        this.promotion_type = promotion_type;
        this.promotion_group_id = promotion_group_id;
        this.express_method = express_method;
        this.goods_stale = goods_stale;
        this.cart_id = cart_id;
    }

    public static final Creator<CreateOrderModel> CREATOR = new Creator<CreateOrderModel>() {
        @Override
        public CreateOrderModel createFromParcel(Parcel in) {
            return new CreateOrderModel(in);
        }

        @Override
        public CreateOrderModel[] newArray(int size) {
            return new CreateOrderModel[size];
        }
    };

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * getNun and setNun read and write the quantity field num.
     */
    public int getNun() {
        return num;
    }

    public void setNun(int nun) {
        this.num = nun;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_stale() {
        return goods_stale;
    }

    public void setGoods_stale(int goods_stale) {
        this.goods_stale = goods_stale;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public String getPromotion_group_id() {
        return promotion_group_id;
    }

    public void setPromotion_group_id(String promotion_group_id) {
        this.promotion_group_id = promotion_group_id;
    }

    public int getExpress_method() {
        return express_method;
    }

    public void setExpress_method(int express_method) {
        this.express_method = express_method;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the Parcel format and matches the constructor's parameter order rather
     * than the field declarations.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeInt(num);
        dest.writeString(goods_price);
        dest.writeString(pay_method);
        dest.writeString(promotion_type);
        dest.writeString(promotion_group_id);
        dest.writeInt(express_method);
        dest.writeInt(goods_stale);
        dest.writeString(cart_id);
    }

    /**
     * Collects order values fluently; anything not set keeps its default: 0 for num and
     * saleStatus, and null for the strings.
     */
    public static class Builder {
        private String goods_id;
        private int num;
        private String goods_price;
        private int saleStatus = 0; //商品状态
        private String pay_method; // 支付方式
        private String promotion_type; //促销类型
        private String promotion_group_id = null; //促销拼团编号
        private String cart_id = null;


        public Builder withGoodsId(String goodsId) {
            this.goods_id = goodsId;
            return this;
        }

        public Builder withGoodsNum(int goodsNum) {
            this.num = goodsNum;
            return this;
        }

        public Builder withGoodsPrice(String goodsPrice) {
            this.goods_price = goodsPrice;
            return this;
        }


        /**
         * This value becomes goods_stale in the built model.
         */
        public Builder withSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
            return this;
        }

        public Builder withPromotionType(String promotionType) {
            this.promotion_type = promotionType;
            return this;
        }

        public Builder withPromotionGroupId(String promotionGroupId) {
            this.promotion_group_id = promotionGroupId;
            return this;
        }

        public Builder withCartId(String cartId) {
            this.cart_id = cartId;
            return this;
        }


        /**
         * Fixes the delivery method at 1 and maps saleStatus to goods_stale; the Builder has no
         * setter for pay_method, so it is always passed as null. For example, new
         * Builder().withGoodsId("g1").withGoodsNum(2).build() yields num 2, goods_stale 0 and
         * express_method 1, with null price, pay method, promotion fields and cart id.
         */
        public CreateOrderModel build() {
            return new CreateOrderModel(goods_id, num, goods_price, pay_method, promotion_type,
                    promotion_group_id, 1, saleStatus,cart_id);
        }

    }
}
