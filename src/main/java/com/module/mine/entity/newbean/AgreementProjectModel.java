/*
 * Plain data holder for one project entry with disposal counts, price and a sign-info list, whose
 * element type is nested inside ShopListBean.
 */
package com.module.mine.entity.newbean;

import java.util.List;

public class AgreementProjectModel {

    public String id;
    public String projectTypeName;
    public String projectType;
    public String projectName;
    public String disposeNum;// 总处置
    public String currDisposeNum;// 当前处置
    public String oldDisposeNum;// 历史处置
    public String price;// 当前处置金额

    public int aNumber;
    public int bNumber;
    public String num;// 处置次数
    public int level;// 处置号

    public List<ShopListBean.DataBean.GoodTypeListBean.GoodsListBean.DynamicDataBean.CacheListBean.SignInfoListBean> signInfoList;

}
