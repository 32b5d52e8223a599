/*
 * Holds the full detail of one goods item: the goods fields as strings, an optional nested
 * PromotionInfoBean, and two values for the client (finallyPrice and the purchase count num). It
 * implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must walk the fields in the same order, and the nested bean follows the same
 * rule for its own fields. A maintainer who adds a field must add it at matching positions on both
 * sides.
 */
package com.module.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExchangeGoodsDetailBean implements Parcelable {
    /**
     * Prices, counts, stock and ids are all held as strings. Any arithmetic, such as computing
     * finallyPrice, has to parse them first and handle null or non-numeric text.
     */
    private String goods_id;
    private String goods_name;
    private String sale_price;
    private String line_price;
    private String repeat_price;
    private String small_img_url;
    private String video_url;
    private String img_desc_link;
    private String sale_num;
    private String give_coin;
    private String promotion_type;
    private String depot_id;
    private String supply_goods_id;
    private String specification;
    private String stock;
    private String collection_status;
    /**
     * Can be null. writeParcelable writes a null marker for it, and readParcelable gives null
     * back, so a bean without promotion data survives a round trip.
     */
    private PromotionInfoBean promotion_info;
    private String is_repeat_user;//1 表示此用户享有复购特权
    /**
     * Both lists can be null. writeStringList records null as a length of -1, and
     * createStringArrayList turns that back into null rather than an empty list.
     */
    private String score;// 融合分
    private List<String> img_url;
    private List<String> img_desc;

    // 当前商品最终价格
    private String finallyPrice;
    // 当前商品的购买数量
    private int num=1;

    /**
     * Reads values in exactly the order writeToParcel writes them. If one read is moved, skipped
     * or added on only one side, every later field gets a neighbour's value: for example, swapping
     * sale_price and line_price here would show each price in the other's place. The num value
     * read last replaces the default of 1.
     */
    protected ExchangeGoodsDetailBean(Parcel in) {
        goods_id = in.readString();
        goods_name = in.readString();
        sale_price = in.readString();
        line_price = in.readString();
        repeat_price = in.readString();
        small_img_url = in.readString();
        video_url = in.readString();
        img_desc_link = in.readString();
        sale_num = in.readString();
        give_coin = in.readString();
        promotion_type = in.readString();
        depot_id = in.readString();
        supply_goods_id = in.readString();
        specification = in.readString();
        stock = in.readString();
        collection_status = in.readString();
        // Passes the nested class's loader so readParcelable can resolve PromotionInfoBean and
        // find its CREATOR.
        promotion_info = in.readParcelable(PromotionInfoBean.class.getClassLoader());
        is_repeat_user = in.readString();
        score = in.readString();
        img_url = in.createStringArrayList();
        img_desc = in.createStringArrayList();
        finallyPrice = in.readString();
        num = in.readInt();
    }

    /**
     * The Parcelable framework looks up this public static final field named CREATOR to rebuild
     * instances and arrays. It delegates to the Parcel constructor.
     */
    public static final Creator<ExchangeGoodsDetailBean> CREATOR = new Creator<ExchangeGoodsDetailBean>() {
        @Override
        public ExchangeGoodsDetailBean createFromParcel(Parcel in) {
            return new ExchangeGoodsDetailBean(in);
        }

        @Override
        public ExchangeGoodsDetailBean[] newArray(int size) {
            return new ExchangeGoodsDetailBean[size];
        }
    };

    /**
     * Leaves every object field null and num at 1. A bean built this way has no finallyPrice until
     * setFinallyPrice is called.
     */
    public ExchangeGoodsDetailBean() {}

    /**
     * Starts at 1 on a new bean. It is carried through parcelling, so the chosen count is kept
     * when the bean is handed to another screen.
     */
    public int getNum() {
        return num;
    }

    /**
     * Stores the value as given, with no range check, so zero or negative counts are kept as they
     * are.
     */
    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Not part of the goods fields. It stays null until set, is written before num, and is
     * restored from the parcel like the rest.
     */
    public String getFinallyPrice() {
        return finallyPrice;
    }

    public void setFinallyPrice(String finallyPrice) {
        this.finallyPrice = finallyPrice;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getLine_price() {
        return line_price;
    }

    public void setLine_price(String line_price) {
        this.line_price = line_price;
    }

    public String getRepeat_price() {
        return repeat_price;
    }

    public void setRepeat_price(String repeat_price) {
        this.repeat_price = repeat_price;
    }

    public String getSmall_img_url() {
        return small_img_url;
    }

    public void setSmall_img_url(String small_img_url) {
        this.small_img_url = small_img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImg_desc_link() {
        return img_desc_link;
    }

    public void setImg_desc_link(String img_desc_link) {
        this.img_desc_link = img_desc_link;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getGive_coin() {
        return give_coin;
    }

    public void setGive_coin(String give_coin) {
        this.give_coin = give_coin;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getSupply_goods_id() {
        return supply_goods_id;
    }

    public void setSupply_goods_id(String supply_goods_id) {
        this.supply_goods_id = supply_goods_id;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getCollection_status() {
        return collection_status;
    }

    public void setCollection_status(String collection_status) {
        this.collection_status = collection_status;
    }

    public PromotionInfoBean getPromotion_info() {
        return promotion_info;
    }

    public void setPromotion_info(PromotionInfoBean promotion_info) {
        this.promotion_info = promotion_info;
    }

    /**
     * Returns the raw flag string; the code compares nothing here, so callers decide how to test
     * for "1".
     */
    public String getIs_repeat_user() {
        return is_repeat_user;
    }

    public void setIs_repeat_user(String is_repeat_user) {
        this.is_repeat_user = is_repeat_user;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(List<String> img_url) {
        this.img_url = img_url;
    }

    public List<String> getImg_desc() {
        return img_desc;
    }

    public void setImg_desc(List<String> img_desc) {
        this.img_desc = img_desc;
    }

    /**
     * Returns 0 because the bean holds only strings, lists of strings, an int and a nested bean,
     * with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of the Parcel constructor: 23 values in a fixed order, ending with finallyPrice and
     * then num.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(sale_price);
        dest.writeString(line_price);
        dest.writeString(repeat_price);
        dest.writeString(small_img_url);
        dest.writeString(video_url);
        dest.writeString(img_desc_link);
        dest.writeString(sale_num);
        dest.writeString(give_coin);
        dest.writeString(promotion_type);
        dest.writeString(depot_id);
        dest.writeString(supply_goods_id);
        dest.writeString(specification);
        dest.writeString(stock);
        dest.writeString(collection_status);
        // Forwards the caller's flags so the nested bean is written under the same parcelling
        // conditions.
        dest.writeParcelable(promotion_info, flags);
        dest.writeString(is_repeat_user);
        dest.writeString(score);
        dest.writeStringList(img_url);
        dest.writeStringList(img_desc);
        dest.writeString(finallyPrice);
        dest.writeInt(num);
    }

    /**
     * Promotion data nested in the goods detail, held as ten public string fields. Its
     * writeToParcel and Parcel constructor each handle all ten in the same order, from
     * promotion_id to sale_stock.
     */
    public static class PromotionInfoBean implements Parcelable{
        public String promotion_id;
        public String promotion_price;
        public String promotion_stock;
        public String surplus_stock;
        public String max_buy_num;
        public String limit_peoples;
        public String total_users;
        public String is_limit_buy;
        public String end_time;
        public String sale_stock;

        /**
         * Required by the framework so that readParcelable in the outer constructor can rebuild
         * this type.
         */
        public static final Creator<PromotionInfoBean> CREATOR = new Creator<PromotionInfoBean>() {
            @Override
            public PromotionInfoBean createFromParcel(Parcel in) {
                return new PromotionInfoBean(in);
            }

            @Override
            public PromotionInfoBean[] newArray(int size) {
                return new PromotionInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the protected constructor below field for field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(promotion_id);
            dest.writeString(promotion_price);
            dest.writeString(promotion_stock);
            dest.writeString(surplus_stock);
            dest.writeString(max_buy_num);
            dest.writeString(limit_peoples);
            dest.writeString(total_users);
            dest.writeString(is_limit_buy);
            dest.writeString(end_time);
            dest.writeString(sale_stock);
        }

        /**
         * Leaves all ten fields null.
         */
        public PromotionInfoBean() {}

        /**
         * Reached only through CREATOR. It reads the ten strings back in write order.
         */
        protected PromotionInfoBean(Parcel in) {
            promotion_id = in.readString();
            promotion_price = in.readString();
            promotion_stock = in.readString();
            surplus_stock = in.readString();
            max_buy_num = in.readString();
            limit_peoples = in.readString();
            total_users = in.readString();
            is_limit_buy = in.readString();
            end_time = in.readString();
            sale_stock = in.readString();
        }
    }
}
