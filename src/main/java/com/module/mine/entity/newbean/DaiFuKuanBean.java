/*
 * Models a response of orders carrying payment and debt amounts, nested as data, then list
 * entries, then goods groups, then goods lines. Each ListBean is one order with its amounts,
 * statuses and staff. Its goodsInfoList groups GoodsListBean lines, and projectItems uses the same
 * line type directly. Lines implement MultiItemEntity so a multi-type list adapter can pick a
 * layout from goodsType, and their dynamicData carries project, gift-coupon and cache details.
 * ListBean and every type nested under it implement Serializable, so a whole order entry can go
 * through Java serialization.
 */
package com.module.mine.entity.newbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.module.library.http.rx.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DaiFuKuanBean extends BaseResponse {

    public DataBean data;

    /**
     * DataBean does not implement Serializable, unlike the types below it, so serializing the
     * whole payload would throw NotSerializableException while single ListBean entries can be
     * serialized.
     */
    public static class DataBean {

        public int total;
        public List<ListBean> list;

        /**
         * One order. Most money values are Strings and need parsing before arithmetic.
         */
        public static class ListBean implements Serializable {
            public int flowStatus;
            public String memberName;
            /**
             * Fields typed Object keep whatever value shape the parser produced, so callers must
             * check the runtime type before use.
             */
            public Object goodsList;
            public String patientId;
            public Long updateDate;
            public String originTotalDebt;
            public DynamicDataBean dynamicData;
            public int status;
            public String orderNo;
            public String paidAmount;
            public String creatorName;
            public int isMember;
            public String nowNeedPayAmount;
            public String debtAmount;
            public String id;
            public Object usableTime;
            public Object returnStatus;
            public String alreadyPayAmount;
            public Long createDate;
            public String discountPrice;
            public int webStatus;
            public String originPrice;
            public String totalDebtAmount;
            /**
             * These three discounts default to 0.0 rather than null, so unboxing them on an order
             * whose value was never set gives 0.0 instead of an exception.
             */
            public Double memberDisAmount = 0.0;
            public Double couponDisAmount = 0.0;
            public Double newActivityDisAmount = 0.0;
            // 多项组件
            public List<GoodsInfoListBean> goodsInfoList;
            // 到院信息
            public List<GoodsInfoListBean.GoodsListBean> projectItems;

            // 未选择时，需要传 NULL
            public Long placeDate;

            public Object operateStatus;

            public String orderId;

            public int dataType; // 单品/多品

            public int delFlag;

            public String hasOrder; // 选了多少个

            // 还需缴费多少
            public String toPayAmount;

            public String debtRepaidAmount;

            public String doctorId;

            public String doctorName;

            public String institutionId;

            public String payableAmount;

            public String realInstalAmount;

            public String activityDisAmount;

            public String instalAmount;

            public Object refundDetail;

            public String therapistId;

            public String therapistName;

            public String remark;


            /**
             * Declares no fields, so it holds no data of its own; the line-level DynamicDataBean
             * further down is a separate type with project, coupon and cache details.
             */
            public static class DynamicDataBean implements Serializable{
            }

            /**
             * A group of goods lines with its own name, statuses and totals; allToPayAmount and
             * allDebtPayAmount start as the string "0" so they are non-null until set.
             */
            public static class GoodsInfoListBean implements Serializable {
                public String name;
                public String listNum;
                public Integer status;
                public int webStatus;
                public Integer flowStatus;
                public List<GoodsListBean> goodsList;
                public String allToPayAmount = "0";
                public String allDebtPayAmount = "0";

                /**
                 * One goods line; the same type serves both the grouped lines in goodsInfoList and
                 * projectItems on the order.
                 */
                public static class GoodsListBean implements MultiItemEntity,Serializable {

                    public String activityDisAmount;
                    public Object addListingFlag;
                    public Object therapistName;
                    public String memberUnitPrice;
                    public String originUnitPrice;
                    public Double couponDisAmount = 0d;
                    public String discountPrice;
                    public String originTotalDebt;
                    public int quantity;
                    public int projectNum;
                    public String payableAmount;
                    public String alreadyPayAmount;
                    public String instalAmount;
                    /**
                     * blnIsSelected is an Object and blnIsSign a String, so their true or false
                     * meaning must be read from the runtime value rather than as a boolean field.
                     */
                    public Object blnIsSelected; // true选中
                    public String blnIsSign; // 未签署
                    public Long createDate;
                    public String debtAmount;
                    public String debtRepaidAmount;
                    public int delFlag;
                    public String doctorId;
                    public Object doctorName;
                    public String goodsId;
                    public String goodsName;
                    public int goodsType;
                    public String patientId;
                    public int isMember;
                    public String institutionId;
                    public int status;
                    public String toPayAmount;
                    public Object goodsSkuCode;
                    public Object selectedSignId;
                    public Long updateDate;
                    public Object tradeTime;
                    public Object memberLevel;
                    public Object therapistId;
                    public int version;
                    public String goodsUrl;
                    public String memberName;
                    public String orderId;
                    public String orderNo;
                    public String singleDebtAmount;
                    public Object orderItemId;
                    public String goodsTypeName;
                    public String originPrice;
                    public Object goodsSkuId;
                    public String nowUnitPrice;
                    public Double memberDisAmount = 0d;
                    public Double newActivityDisAmount = 0d;
                    public String id;
                    public String goodsTypeId;
                    public int signFlag;

                    public int giveType = 0;
                    public DynamicDataBean dynamicData;

                    /**
                     * Returns goodsType as the view type, so lines with the same goodsType share a
                     * layout, and an adapter keyed on getItemType needs a layout for each
                     * goodsType value that can occur.
                     */
                    @Override
                    public int getItemType() {
                        return goodsType;
                    }

                    /**
                     * Per-line details: cacheList with counts, total price and product and sign
                     * lists, project for the project bought, coupon for a gift card, plus activity
                     * strings and push counts.
                     */
                    public static class DynamicDataBean implements Serializable {

                        public CacheListBean cacheList;
                        // 项目信息
                        public ProjectBean project ;
                        // 赠品券
                        public GiveDataBean coupon;

                        /**
                         * Project summary; projectPrice is a String here while ProductListBean
                         * below holds price as a Double.
                         */
                        public static class ProjectBean implements Serializable{
                            public String id;

                            public String projectName;

                            public int priceType;

                            public int disposeNum;

                            public String projectTypeId;

                            public String projectPrice;

                            public String subTagName;

                            public int version;

                            public String subTagId;

                            public String projectPhotoFileUrl;

                            public int projectType;
                        }

                        // 领取相关
                        public List<String> activity;

                        public ProductPushNumBean productPushNum;

                        /**
                         * Three independent counts; nothing here computes sumNum from the other
                         * two.
                         */
                        public static class ProductPushNumBean implements Serializable{

                            public int toPayAmountPushNum;
                            public int instalAmountPushNum;
                            public int sumNum;
                        }

                        // 赠品卡
                        public static class GiveDataBean implements Serializable {

                            /**
                             * Gift-card coupon fields; amount and useMode are the only ones given
                             * non-default initial values, 0.0 and "0".
                             */
                            public String counpId;
                            public String counpName;
                            public String activityId;
                            public int dayNum;
                            public String expireValue;
                            public int numType;
                            public int disLimitType;
                            public int num;
                            public int reduceNum;
                            public int couponType; // 卡券种类： 0元购=1，疗程卡=2，赠品卡=3，抵扣券=4
                            public String imagePic; //  首页图片
                            public String useMode = "0"; // 使用条件
                            public String category;
                            public String projectId;
                            public String projectName;
                            public Double amount = 0d;// 输入金额

                            public String categoryId;
                            public int enableInstitution;
                            public int enableProject;
                            /**
                             * disLimit is a String here but a Double in CouponListNewBean, and
                             * couponRate2 is a String here but an int there, so values moved
                             * between the two types need conversion.
                             */
                            public String disLimit ;
                            public int status;
                            public int expireType;
                            public int receiveLimitType ;
                            public int receiveLimit;
                            public int giveNum;
                            public int useLimit;
                            public int sendStatus;
                            public String contentId;
                            public String couponRate1;
                            public String couponRate2;
                            public int useLimitType;
                            public int receiveNum;
                            public String couponStyle;
                            public Long grantDate;
                            public int timeoutWarn;
                            public String remark;
                            public String timeoutWarnMethod;
                            public int upgradeType;

                        }

                        /**
                         * Cache for a line: aNumber and bNumber counts, a Double total, project
                         * type and name, signing time and the product and sign lists.
                         */
                        public static class CacheListBean implements Serializable{
                            public int bNumber;
                            public Double totalPrice;
                            public int aNumber;

                            public int projectType;
                            public String projectName;

                            public String signingTime;
                            /**
                             * Both lists use ShopListBean's nested types, not the ProductListBean
                             * declared just below, so parsed product entries are ShopListBean
                             * objects.
                             */
                            public List<ShopListBean.DataBean.GoodTypeListBean.GoodsListBean.DynamicDataBean.CacheListBean.ProductListBean> productList;
                            public List<ShopListBean.DataBean.GoodTypeListBean.GoodsListBean.DynamicDataBean.CacheListBean.SignInfoListBean> signInfoList;


                            /**
                             * Product entry with level, disposal count, quantity and a Double
                             * price; productList above is typed with ShopListBean's own
                             * ProductListBean instead.
                             */
                            public static class ProductListBean implements Serializable{

                                public String projectName;
                                public int disposeNum;
                                public int level;
                                public int num;

                                public String id;
                                public String projectTypeName;

                                public Double price;
                                public int projectType;

                            }
                        }
                    }
                }
            }
        }
    }
}
