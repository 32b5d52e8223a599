/*
 * Holds one coupon's data: amount, name and style, plus expiry, claim and usage limits and the
 * stores and projects it covers. InstitutionBean and ProjectListBean serve as the list element
 * types, and isExpansion is a display flag kept alongside the other fields.
 */
package com.module.mine.entity.newbean;

import java.util.List;

public class CouponListNewBean {
    // 优惠券金额
    public double amount;
    public String couponName;
    public String couponStyle; // 优惠券类型
    public boolean isExpansion; // 是否展开

    public String couponId;
    public String applyId;
    public String grantId;
    public Long grantDate;

    public int couponType; // 卡券种类：1 = 0元购 2= 疗程卡 3 = 赠品卡 4= 抵扣券
    public int couponApproval;
    public int couponIsNeedApproval;
    public int expireType; // 过期类型1=固定时间，2=发券后几天失效
    public String expireValue;
    public int numType; // 问卷：0=不限制/1=每个自然日/2=每周/3=每月/4=每季度/5=每半年/6=每年
    public String num; // 问卷：限领券数量
    /**
     * disLimit and useLimit are boxed Doubles preset to 0.0, so on an object built with the
     * constructor they unbox to 0.0 rather than throwing.
     */
    public Double disLimit = 0d; // 限制额度
    public int reduceNum; // 减免数量
    public String couponRate1;
    public int couponRate2;
    public String dayNum2;
    public String dayNum1;   // 优惠劵类型（券种）：1=0元券 2=疗程卡 3=赠品券 4=代金券 5=折扣券
    public int useAble;// 已核销多少张

    public int disLimitType;//  是否限额：0=不限制，1=限制
    public Double useLimit = 0d;// 1=限制使用金额（元）
    public int useLimitType;
    /**
     * useMode is a String even though its comment lists numeric codes, so it must be compared as
     * text such as "0", while couponType and most other codes are ints.
     */
    public String useMode;//  使用条件：0=无使用门槛 1=商品限制 2=品类限制使用
    public int enableInstitution;// 可用门店：0=全部 1=部分
    public int enableProject;// 可用项目：0=全部 1=部分
    public List<InstitutionBean> institutionList;// 门店列表
    public List<ProjectListBean> projectList;// 项目列表
    public int useCoupon;// 优惠券：数字，固定是1，不需要处理
    public int useSelect; // 使用资格：0=无资格限制 1=会员等级有要求
    public int regularUseCoupon;// 可用优惠券：0=全部 1=无可用优惠券
    /*------------------------------------------------------------------*/
    public int receiveLimitType; // 领取资格：0=不限制 1=会员
    public int receiveLimit;//可领张数
    public int upgradeType;//是否开启升级券内容：0=未开启 1=开启
    public Object upgradeProjectList;

    /**
     * The only constructor sets just amount, name and style; every other field keeps its Java
     * default (0, false or null) apart from disLimit and useLimit.
     */
    public CouponListNewBean(double amount, String couponName, String couponStyle) {
        this.amount = amount;
        this.couponName = couponName;
        this.couponStyle = couponStyle;
    }

    /**
     * Element type of projectList: one project the coupon may apply to, with price, tag, type and
     * display fields.
     */
    public static final class ProjectListBean {
        public int disposeNum;
        public String videoUrl;
        public String id;
        public String projectName;
        public String module;
        public String projectDetailUrl;
        public int level;
        public String projectPhotoFileUrl;
        public int priceType;
        public String subTagId;
        public String subTagName;
        public int displayFlag;
        public String projectTypeIdVersion;
        public String bigTagName;
        public int projectType;
        public String bigTagId;
        public int projectPrice;
        public int contentType;
        public int version;
        public String projectTypeName;
        public String mallDetailContent;
        public String mallCoverImg;
        public String projectTypeId;
        public int subsidyWay;
        public int isEnable;
        public String tagId;
        public String tagName;
        public String tagIdVersion;
        public int displayFlagC;
        public int sort;

    }

    /**
     * Element type of institutionList: one store with name, phone, address and coordinates, all
     * kept as strings.
     */
    public static final class InstitutionBean {
        public String address;
        public String longitude;
        public String pname;
        public String latitude;
        public String institutionId;
        public String tel;
        public String institutionName;

    }
}
