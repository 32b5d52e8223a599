/*
 * Holds one product's detail, its promotion, images and group-buy groups, and flattens all of it
 * into an Android Parcel so it can be passed wherever a Parcelable is accepted. writeToParcel
 * writes every field in a fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR is the entry point Android uses to rebuild an instance. The nested PromotionInfoBean
 * is parcelled the same way and embedded with writeParcelable, while the group list relies on
 * DetailCollegePeopleBean being Serializable. Besides the server fields, num and finallyPrice
 * carry a quantity and a price string, and both travel in the parcel too.
 */
package com.module.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailOldBean implements Parcelable{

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

        private PromotionInfoBean promotion_info;

        private String is_repeat_user;

        private String score;

        /**
         * Image address lists; writeStringList and createStringArrayList keep a null list as null
         * and an empty list as empty across the round trip.
         */
        private List<String> img_url;

        private List<String> img_desc;

        /**
         * Group-buy groups. On an instance rebuilt from a parcel this is never null: the Parcel
         * constructor creates a fresh list and readList fills it, so a null written out comes back
         * as an empty list.
         */
        private List<DetailCollegePeopleBean> promotion_group;

        /**
         * Has no default, so it is null until set; it is parcelled as a plain string, null
         * included.
         */
        private String finallyPrice;

        /**
         * Quantity, starting at 1 for a new instance; the Parcel constructor overwrites it with
         * the parcelled value, so a rebuilt bean keeps whatever count was set.
         */
        private int num = 1;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getFinallyPrice() {
        return finallyPrice;
    }

    public void setFinallyPrice(String finallyPrice) {
        this.finallyPrice = finallyPrice;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel stores no field names, so one read too many or too few, or two swapped reads, shifts
     * every later field; for example, dropping the read of video_url would put img_desc_link's
     * value into video_url. Any new field must be added at the same position in both methods.
     */
    protected GoodsDetailOldBean(Parcel in) {
            this.goods_id = in.readString();
            this.goods_name = in.readString();
            this.sale_price = in.readString();
            this.line_price = in.readString();
            this.repeat_price = in.readString();
            this.small_img_url = in.readString();
            this.video_url = in.readString();
            this.img_desc_link = in.readString();
            this.sale_num = in.readString();
            this.give_coin = in.readString();
            this.promotion_type = in.readString();
            this.depot_id = in.readString();
            this.supply_goods_id = in.readString();
            this.specification = in.readString();
            this.stock = in.readString();
            this.collection_status = in.readString();
            // readParcelable reads the class name that writeParcelable wrote and resolves
            // PromotionInfoBean.CREATOR through this class loader; it returns null when null was
            // written.
            this.promotion_info = in.readParcelable(PromotionInfoBean.class.getClassLoader());
            this.is_repeat_user = in.readString();
            this.score = in.readString();
            this.img_url = in.createStringArrayList();
            this.img_desc = in.createStringArrayList();
            // readList appends into an existing list instead of returning one, so the list is
            // created first; each element comes back through Java deserialization with the given
            // loader.
            this.promotion_group = new ArrayList<DetailCollegePeopleBean>();
            in.readList(this.promotion_group, DetailCollegePeopleBean.class.getClassLoader());
            this.finallyPrice = in.readString();
            // Read last because writeToParcel writes it last.
            this.num= in.readInt();
        }

        /**
         * No-argument constructor for building an instance in code or by a deserializer; every
         * field starts null except num, which is 1.
         */
        public GoodsDetailOldBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goods_id);
            dest.writeString(this.goods_name);
            dest.writeString(this.sale_price);
            dest.writeString(this.line_price);
            dest.writeString(this.repeat_price);
            dest.writeString(this.small_img_url);
            dest.writeString(this.video_url);
            dest.writeString(this.img_desc_link);
            dest.writeString(this.sale_num);
            dest.writeString(this.give_coin);
            dest.writeString(this.promotion_type);
            dest.writeString(this.depot_id);
            dest.writeString(this.supply_goods_id);
            dest.writeString(this.specification);
            dest.writeString(this.stock);
            dest.writeString(this.collection_status);
            // Writes the nested bean's class name followed by its own writeToParcel output, or a
            // null marker when promotion_info is null.
            dest.writeParcelable(this.promotion_info, flags);
            dest.writeString(this.is_repeat_user);
            dest.writeString(this.score);
            dest.writeStringList(this.img_url);
            dest.writeStringList(this.img_desc);
            // writeList writes each element according to its type; DetailCollegePeopleBean is
            // Serializable, so each group and its user list go through Java serialization, and an
            // element that cannot be serialized makes the write fail at runtime.
            dest.writeList(this.promotion_group);
            dest.writeString(this.finallyPrice);
            dest.writeInt(this.num);
        }

        /**
         * Android finds this static field by its name to rebuild instances; newArray supplies
         * typed arrays for parcelled arrays.
         */
        public static final Creator<GoodsDetailOldBean> CREATOR = new Creator<GoodsDetailOldBean>() {
            @Override
            public GoodsDetailOldBean createFromParcel(Parcel in) {
                return new GoodsDetailOldBean(in);
            }

            @Override
            public GoodsDetailOldBean[] newArray(int size) {
                return new GoodsDetailOldBean[size];
            }
        };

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

        public List<DetailCollegePeopleBean> getPromotion_group() {
            return promotion_group;
        }

        public void setPromotion_group(List<DetailCollegePeopleBean> promotion_group) {
            this.promotion_group = promotion_group;
        }

        /**
         * Promotion details for a product, parcelled inline into the outer bean. It has the same
         * ten fields as the cart's PromotionInfoBean but is a separate type, so values move
         * between the two only by copying.
         */
        public static class PromotionInfoBean implements Parcelable {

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.promotion_id);
                dest.writeString(this.promotion_price);
                dest.writeString(this.promotion_stock);
                dest.writeString(this.surplus_stock);
                dest.writeString(this.max_buy_num);
                dest.writeString(this.limit_peoples);
                dest.writeString(this.total_users);
                dest.writeString(this.is_limit_buy);
                dest.writeString(this.end_time);
                dest.writeString(this.sale_stock);
            }

            /**
             * Default constructor for creating an instance directly; all ten fields start null.
             */
            public PromotionInfoBean() {
            }

            protected PromotionInfoBean(Parcel in) {
                this.promotion_id = in.readString();
                this.promotion_price = in.readString();
                this.promotion_stock = in.readString();
                this.surplus_stock = in.readString();
                this.max_buy_num = in.readString();
                this.limit_peoples = in.readString();
                this.total_users = in.readString();
                this.is_limit_buy = in.readString();
                this.end_time = in.readString();
                this.sale_stock = in.readString();
            }

            /**
             * Looked up by readParcelable in the outer bean's constructor to rebuild this object.
             */
            public static final Parcelable.Creator<PromotionInfoBean> CREATOR = new Parcelable.Creator<PromotionInfoBean>() {
                @Override
                public PromotionInfoBean createFromParcel(Parcel source) {
                    return new PromotionInfoBean(source);
                }

                @Override
                public PromotionInfoBean[] newArray(int size) {
                    return new PromotionInfoBean[size];
                }
            };
        }
    }
