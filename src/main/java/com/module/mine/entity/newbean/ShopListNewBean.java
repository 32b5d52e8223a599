/*
 * Describes an order response: order-level amounts, debt and status fields, plus lists of goods,
 * coupons, activities, related cards and gifts, as public-field beans. The only logic is
 * getItemType, getAfterCouponAmount and some toString overrides. DataBean sits at the top;
 * goodTypeList groups GoodsListBean items by goods type. Each item repeats many of the order's
 * amount fields at item level and carries a DynamicDataBean with project, coupon, activity, cached
 * signing and push-count details. Every nested type declared here implements Serializable, so
 * DataBean and the nested beans it reaches can go through Java serialization.
 */
package com.module.mine.entity.newbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.module.library.http.rx.bean.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopListNewBean extends BaseResponse {

    public DataBean data;

    /**
     * Order-level payload. Most boxed Double amounts are preset to 0, so they read as zero until
     * something assigns them. eraseDiscountPrice and maxEraseDiscountPrice have no default and
     * stay null, so unboxing them in arithmetic before they are set throws NullPointerException.
     */
    public static class DataBean implements Serializable { //概况

        public Long createDate; //订单创建时间
        public Long placeDate;
        public String id;
        public String orderNo; //订单号
        public String creatorName;
        public String patientId; //会员id
        public String institutionId;
        public String institutionName;  //机构名称
        public String memberName; //微信昵称
        public int status;
        public int flowStatus;   //实物流程  1待发货，2待收货,3完成7待付款
        public String relateCardName;
        public String selectedRelateCardId;//已选卡IDs
        public int webStatus; //网站管理
        public int isMember; //是否是会员
        /**
         * These lists and giveMap have no initializer and are null until assigned; only
         * projectItems starts as an empty list.
         */
        public List<RelateCardListBean> relateCardList;
        public List<CouponListNewBean> couponList;
        public List<GoodTypeListBean> goodTypeList;
        public List<ActivityListBean> activityList;
        public List<GiveListBean> giveList;
        /**
         * Gift lists grouped under string keys, held apart from the flat giveList.
         */
        public Map<String, List<GiveListBean>> giveMap;
        /**
         * Starts as an empty ArrayList, so items can be added without a null check; it holds the
         * same GoodsListBean type that appears inside goodTypeList.
         */
        public List<GoodTypeListBean.GoodsListBean> projectItems = new ArrayList<>();  //项目列表

        public int cancelFlag; //能否取消订单标识 1 能取消 0 不能

        public RefundInfoBean refundDetail; //退款信息
        public Double totalDebtAmount = 0d;  //原始欠款总金额
        public Double nowNeedPayAmount = 0d; //现用户需要的支付金额
        public Double debtAmount = 0d;     //欠款金额
        /**
         * A String here, while GoodsListBean declares a Double field of the same name, so the two
         * must be parsed or converted before they can be summed or compared.
         */
        public String debtRepaidAmount;    //抵扣欠款金额
        public Double discountPrice = 0d;     //优惠后的价格
        public Double activityDisAmount = 0d; //活动禁用
        public Double instalAmount = 0d;      //分期金额
        public Double originPrice = 0d;    //总的产品金额
        public Double originTotalDebt = 0d;    //原始总的欠款金额，包括0元区的项目
        public Double payableAmount = 0d;      //应付金额-已支付
        public Double toPayAmount = 0d;        //如果选择的月卡，则代表支付月卡后的金额
        public Double zytoPayAmount = 0d;      //支付有赞后的金额
        public Double alreadyPayAmount = 0d;   //已付款金额
        public Double newActivityDisAmount = 0d; //新活动禁用
        public Double inputPayAmount = 0d; //输入的付款金额
        public int seletedGiveMapAll; //选择送出领的  当前选择值
        public Double couponDisAmount = 0d; //优惠券优惠金额
        public Double memberDisAmount = 0d; //会员优惠金额
        public Double maxMemberDisAmount = 0d; //会员最大优惠金额
        public Double eraseDiscountPrice; //月卡当前折扣金额
        public Double maxEraseDiscountPrice; //月卡当其他包含项目 最大折扣金额

        public int totalQuantity; //商品总数量
        public Double commissionAmount = 0d; //佣金金额

        public int confirmStatus;//1未操作确认 2已操作确认 3系统确认

        /**
         * One activity entry; arule carries its rule settings, including threshold, discount and
         * gift-give fields and a giveProjectList of projects with their giveNum counts.
         */
        public static final class ActivityListBean implements Serializable {
            public String activityId;
            public String activityName;
            public String useMode;
            public String contentId;
            public int activityType;
            public int useSelect;
            public int useActivity;
            public List<String> activityTags;
            public AruleInnerBean arule;

            public static class AruleInnerBean implements Serializable {
                public String id;
                public String preferenceType;
                public String activityId;
                public String counpGiftGiveType;
                public String projectGiftGiveType;
                public int activityRange;
                public int sameProjectSend;
                public int counpGiftGiveTypeNum;
                public int threshoudType;
                public int discountType;
                public int totalThresholdNum;
                public Double discountMoney;
                public int indexOf;
                public int projectGiftGiveTypeNum;
                public List<GiveProjectListDTO> giveProjectList;

                public static class GiveProjectListDTO implements Serializable {
                    public String projectId;
                    public String category;
                    public String categoryId;
                    public String imagePic;
                    public String projectName;
                    public int giveNum;
                }
            }
        }

        /**
         * Groups goods items under one goods type id and name; isSelect is a plain flag with no
         * behaviour attached here.
         */
        public static class GoodTypeListBean implements Serializable {
            public String goodsTypeName;
            public String goodsTypeId;
            public boolean isSelect;
            public List<GoodsListBean> goodsList;

            /**
             * One goods line item. It implements MultiItemEntity from
             * BaseRecyclerViewAdapterHelper, whose multi-type adapters call getItemType to choose
             * each row's layout. Its amount fields have the same names as the order-level ones in
             * DataCBean's siblings but hold values for this item only.
             */
            public static class GoodsListBean implements MultiItemEntity , Serializable {
                public String id;
                public Integer status;
                public Double payableAmount = 0d;
                public Double instalAmount = 0d;
                public String orderId;
                public String orderItemId;
                public String patientId;
                public String goodsId;
                public String goodsTypeId;
                public String goodsSkuId;
                public Double debtAmount = 0d;
                public Double debtRepaidAmount = 0d;
                public Double originPrice = 0d;
                public Double discountPrice = 0d; //优惠金额
                public Double toPayAmount = 0d;
                public Double zytoPayAmount = 0d;
                public Double alreadyPayAmount;
                /**
                 * Defaults to 1 rather than 0, so an item never given a quantity counts as one
                 * unit, which getAfterCouponAmount multiplies into the member discount.
                 */
                public Integer quantity = 1; //数量
                public String goodsSkuCode;
                public String goodsUrl;
                public String memberName;
                public String goodsName;
                public String goodsTypeName;
                public String doctorName;
                public String orderNo;
                public String doctorId;
                public Integer institutionId;
                public String createDate;
                public String updateDate;
                public int delFlag;
                public int webStatus;
                public boolean isSelect;
                public RefundInfoBean refundDetail;
                /**
                 * String flag preset to "N", separate from the boolean isSelect above.
                 */
                public String blnIsSelected = "N"; //选中标识( 订单h5 是否选中标识)
                public Double activityDisAmount = 0d; //活动优惠
                public Double memberDisAmount = 0d; //会员优惠
                public Double newActivityDisAmount = 0d; //新活动优惠
                /**
                 * Unlike the neighbouring discounts this has no default, so it is null until
                 * assigned, and getAfterCouponAmount unboxes it.
                 */
                public Double couponDisAmount; //优惠券禁用
                public int flowStatus; //退款流程1，等财务处理 2，等工作人员处理 3退款结束
                public int isMember; //是否会员
                public int signFlag; //标签 标识 判断是否需要特药标签
                public int signStatus; //标识预览

                public Double originUnitPrice = 0d;//原单位价格（一级）
                public Double nowUnitPrice = 0d;//当前单位价格（二级）
                public Double eraseDiscountPrice; //删除折扣
                public Double totalDebtAmount = 0d;  //原始欠款总金额
                public Double nowNeedPayAmount = 0d; //现用户需要的支付金额
                public String relateCardName;
                public String selectedRelateCardId;//已选卡IDs
                public Double memberUnitPrice;
                public int projectNum;
                public int oldProjectNum;
                public int customizeProjectType;//是否是定制化项目 1普通 2分期 3定制
                public String therapistName;
                public Integer therapistId;
                public String addListingFlag;
                public String blnIsSign;
                public String selectedSignId;
                public String skinCareTimeLengthStr;//美疗计划  几个月疗程
                public int skinCareLimit;//美疗计划
                public int timeLimit;//使用截止时间-时间
                public int timeLimitType;//使用截止时间-时间类型 1天 2月 3年
                public int version;
                public int sxType; //护理类型
                public String memberLevel; //预设参数
                public int allowUpdatePrice; //是否允许改价
                public Integer newProjectNum;//新的套餐对应的项目数量
                public Double originTotalDebt;    //原始总的欠款金额
                public String tradeTime;//交易时间

                public DynamicDataBean dynamicData;
                public Double singleDebtAmount; //单个欠款金额
                public Double activityProjectPrice = 0d; //新活动项目单位价格
                public Integer zyflowStatus; //存储状态
                private Double afterCouponAmount = 0d; //用券后渲染
                public int giveType = 0;

                /**
                 * Returns goodsType unchanged, so the adapter's view type is exactly that field,
                 * which is 0 unless assigned.
                 */
                @Override
                public int getItemType() {
                    return goodsType;
                }

                public int goodsType;  //商品类型  1:产品 2:项目 3:道具

                // 原价减去会员、优惠券和新活动优惠后的金额
                public double getAfterCouponAmount() {
                    // Only the member discount is per unit and multiplied by quantity; the coupon
                    // and new-activity discounts are subtracted once as totals. Example:
                    // originPrice 300, memberDisAmount 20, quantity 2, couponDisAmount 50,
                    // newActivityDisAmount 30 gives 300 - 40 - 50 - 30 = 180. Every operand is
                    // unboxed, so a null in any of them throws NullPointerException, and nothing
                    // clamps a negative result.
                    return originPrice - memberDisAmount * quantity - couponDisAmount - newActivityDisAmount;
                }

                /**
                 * Extra per-item details: the project definition, a coupon typed as
                 * GiveListBean.GiveDateInnerBean, activity strings, a cached signing snapshot and
                 * push counts.
                 */
                public static class DynamicDataBean implements Serializable {

                    public ProjectBean project;
                    public GiveListBean.GiveDateInnerBean coupon;
                    public List<String> activity;
                    public CacheListBean cacheList;
                    public ProductPushNumBean productPushNum;


                    public static class ProjectBean implements Serializable{
                        public String id;
                        public String projectTypeId;
                        public String subTagId;
                        public String subTagName;
                        public int disposeNum;
                        public int timeLimit;
                        public int skinCareLimit;
                        public String projectName;
                        /**
                         * Boxed Integer, unlike the int limit fields, so it can be null when
                         * absent.
                         */
                        public Integer projectType;//1项目 2 护肤品
                        public int timeLimitType;
                        public Integer version;
                        public Double projectPrice;

                        /**
                         * Prints only skinCareLimit, timeLimitType and timeLimit; ids, names and
                         * price are left out.
                         */
                        @Override
                        public String toString() {
                            return "ProjectBean{" +
                                    "skinCareLimit=" + skinCareLimit +
                                    ", timeLimitType=" + timeLimitType +
                                    ", timeLimit=" + timeLimit +
                                    '}';
                        }
                    }

                    /**
                     * All counts here are boxed Integers and read as null when unset, not 0.
                     */
                    public static class ProductPushNumBean implements Serializable{
                        public String pushInfo;
                        public Integer instalAmountPushNum;
                        public Integer sumNum;
                        public Integer toPayAmountPushNum;
                    }

                    /**
                     * Holds a total price, several counts and two lists, productList and
                     * signInfoList, whose entries each carry their own dispose counts and time and
                     * course limits.
                     */
                    public static class CacheListBean implements Serializable{
                        public String projectName;
                        public Double totalPrice;
                        public int bNumber;
                        public int aNumber;
                        public int disposeNum;
                        public int level;
                        public int projectType;
                        public String signingTime;
                        public boolean hasShareProject;
                        public List<ProductListBean> productList;
                        public List<SignInfoListBean> signInfoList;

                        public static class ProductListBean implements Serializable {
                            public String projectName;
                            public int num;
                            public int oldDisposeNum;
                            public int currDisposeNum;
                            public int disposeNum;
                            public String disConfirmReceiptId;
                            public String shareOnceUseLimit;//多人已使用项目限次（次）
                            public int timeLimit;//使用截止时间
                            public int skinCareLimit;//疗程限制
                            public int level;
                            public Double price;
                            public String id;
                            public int timeLimitType;
                            public Integer projectType; //1项目 2 护肤品
                            public String projectTypeName;

                            public int shareTotalNum;//限制数
                            /**
                             * Kept as a String, like shareOnceUseLimit, so it needs parsing before
                             * arithmetic.
                             */
                            public String shareTotalPrice; //限制多人项目总金额
                            public int shareItemLimit; //已使用数量
                            public int shareItemSurplusNum; //剩余数量

                            /**
                             * Like ProjectBean.toString, reports only the three limit fields.
                             */
                            @Override
                            public String toString() {
                                return "ProductListBean{" +
                                        "skinCareLimit=" + skinCareLimit +
                                        "timeLimitType=" + timeLimitType +
                                        "timeLimit=" + timeLimit +
                                        '}';
                            }
                        }

                        public static class SignInfoListBean implements  Serializable {
                            public String id;
                            public Integer projectType;    //产品1,项目2
                            public String projectTypeName;
                            public String projectName;
                            public Double price;
                            public int disposeNum;
                            public int oldDisposeNum;
                            public int level;
                            public int currDisposeNum;
                            public int skinCareLimit;//疗程限制(月)
                            public int timeLimit;//使用截止时间
                            public int timeLimitType;//使用截止时间
                            public boolean isSelect; //是否选中

                            /**
                             * Reports only the same three limit fields as the other toString
                             * overrides here.
                             */
                            @Override
                            public String toString() {
                                return "SignInfoListBean{" +
                                        "skinCareLimit=" + skinCareLimit +
                                        "timeLimitType=" + timeLimitType +
                                        "timeLimit=" + timeLimit +
                                        '}';
                            }
                        }
                    }
                }
            }


        }

        /**
         * One related-card option; discount is a String and must be parsed before it is used as a
         * number.
         */
        public static class RelateCardListBean implements Serializable {
            public boolean isSelect;
            public String cardId;
            public String discount;
            public String relateCardName;

        }

        /**
         * One gift entry; givePrice defaults to 0, and giveDate holds the details in a type that
         * DynamicDataBean also uses for its coupon.
         */
        public static final class GiveListBean implements Serializable {
            public String giveName;
            public String giveId;
            public String contentId;
            public int giveType;
            public boolean same;
            public int useSelect;
            public int useActivity;
            public int num;
            public Double givePrice = 0D;
            public GiveDateInnerBean giveDate;

            /**
             * Shared detail record for gifts and coupons. Several numeric-looking settings are
             * Strings (expireValue, couponRate1, couponRate2, disLimit, useLimit, couponStyle,
             * useMode) while the rest are ints, so callers must parse the strings. useMode
             * defaults to "0" and amount to 0.
             */
            public static class GiveDateInnerBean implements Serializable {
                public String projectName;
                public String projectId;
                public String counpId;
                public String counpName;
                public int num;
                public int giveNum;
                public int reduceNum;
                public int numType;
                public int sendStatus;
                public int dayNum;
                public int enableProject;
                public int enableInstitution;
                public int expireType;//到期类型 1 天 2 月 3 年
                public String expireValue;//到期数值
                public String activityId;

                public String imagePic;
                /**
                 * Boxed Long, so it is null until assigned.
                 */
                public Long grantDate;

                public String couponRate1;//单位（百分比 100） 优惠折扣
                public String couponRate2;//满多减少
                public int timeoutWarn;//超时预警 (1 开启 0 关闭)
                public String timeoutWarnMethod;//(1小程序 2短信 3企业微信)
                public int upgradeType; //(0非自动升2级 1自动升2级)
                public String disLimit;
                public String useLimit;
                public int disLimitType;
                public int useLimitType;
                public String category;
                public int receiveNum;
                public String categoryId;
                public String remark; //用券规则
                public int status; //上下架状态 1 上架 其他 下架

                public String couponStyle; //优惠券类型 1专属券 2全部券
                public int receiveLimitType;//限制领取期间类型 1天 2周 3月 4年
                public int receiveLimit;//限制期间 领取次数
                public int couponType; //优惠券 类型   1代金券 2折扣券 3满减券

                public String useMode = "0";
                public Double amount = 0D; //优惠券值
                public String contentId;
            }

        }
    }
}
