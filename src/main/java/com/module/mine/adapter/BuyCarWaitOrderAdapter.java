/*
 * Binds one order line item, either plain goods or a signed-contract package, into a RecyclerView
 * row using one of two layouts registered for item types 0 to 4. convert fills the name, quantity,
 * prices and the debt and discount labels first. It then branches on goodsType: types 1 and 3 show
 * the amount due, and types 2 and 4 also build a multi-line contract summary from
 * dynamicData.cacheList. After that, the bottom price text may be replaced by a repayment or
 * refund amount, and the single-item repayment button is toggled. Taps on the agreement link, the
 * image and the repayment button go to the adapter's child-click listener.
 */
package com.module.mine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.ShopListNewBean;
import com.ruffian.library.widget.RImageView;

import java.util.List;

import module.mivatra.common.utils.CaptureImageLoader;

public class BuyCarWaitOrderAdapter extends BaseMultiItemQuickAdapter<ShopListNewBean.DataBean.GoodTypeListBean.GoodsListBean, BaseViewHolder> {

    public BuyCarWaitOrderAdapter(List<ShopListNewBean.DataBean.GoodTypeListBean.GoodsListBean> list) {
        super(list);
        // Agreement link, product image and single-item repayment button are reported through the
        // child-click listener rather than the row click.
        addChildClickViewIds(R.id.tv_xie_yi_new,R.id.iv_image,R.id.tv_danxiang_huankuan);
        // Types 0, 1 and 3 share the plain goods layout; types 2 and 4 use the contract layout,
        // which has the agreement link and the summary text.
        addItemType(1,R.layout.item_buy_car_order_shangpin);
        addItemType(2,R.layout.item_buy_car_order_qianyue);
        addItemType(3,R.layout.item_buy_car_order_shangpin);
        addItemType(4,R.layout.item_buy_car_order_qianyue);
        addItemType(0,R.layout.item_buy_car_order_shangpin);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopListNewBean.DataBean.GoodTypeListBean.GoodsListBean item) {
        RImageView iv_image = baseViewHolder.getView(R.id.iv_image);
        TextView tv_danxiang_huankuan = baseViewHolder.getView(R.id.tv_danxiang_huankuan);
        baseViewHolder.setText(R.id.tv_name,item.goodsName);
        baseViewHolder.setText(R.id.tv_goods_item_num,"x "+item.quantity);
        // Formats to two decimals, strips trailing zeros and then a bare dot, so 12.50 shows 12.5
        // and 100.00 shows 100. Every amount below uses the same trimming. This origin price can
        // later be replaced by repayment or refund text.
        String originPriceStr = String.format("%.2f", item.originPrice).replaceAll("0*$", "").replaceAll("\\.$","");
        baseViewHolder.setText(R.id.tv_xie_yi,"￥"+originPriceStr);
        //欠款
        if (item.debtAmount > 0){
            baseViewHolder.setGone(R.id.tv_debt_price, false);
            String debtAmount = String.format("%.2f", item.debtAmount).replaceAll("0*$", "").replaceAll("\\.$","");
            baseViewHolder.setText(R.id.tv_debt_price,"欠款 ￥" + debtAmount);
        }else {
            baseViewHolder.setGone(R.id.tv_debt_price, true);
        }
        //优惠后价格
        // 应付大于0  折扣大于0
        if (item.payableAmount > 0 && item.discountPrice > 0){
            baseViewHolder.setGone(R.id.tv_you_hui_price, false);
            String payableAmount = String.format("%.2f", item.payableAmount).replaceAll("0*$", "").replaceAll("\\.$","");
            baseViewHolder.setText(R.id.tv_you_hui_price,"优惠后 ￥" + payableAmount);
        }else {
            baseViewHolder.setGone(R.id.tv_you_hui_price, true);
        }

        // For projects with skinCareLimit 2 the label shows the server's pushInfo text as is. All
        // other cases fall through to the count labels in the else branch.
        if (ObjectUtils.isNotEmpty(item.dynamicData) && ObjectUtils.isNotEmpty(item.dynamicData.project) &&
                item.dynamicData.project.skinCareLimit == 2){
            if (ObjectUtils.isNotEmpty(item.dynamicData.productPushNum) && ObjectUtils.isNotEmpty(item.dynamicData.productPushNum.pushInfo)){
                baseViewHolder.setGone(R.id.tv_goods_new_time, false);
                baseViewHolder.setText(R.id.tv_goods_new_time, item.dynamicData.productPushNum.pushInfo);
            }else {
                baseViewHolder.setGone(R.id.tv_goods_new_time, true);
            }
        }else {
            //可护肤次数
            if (ObjectUtils.isNotEmpty(item.dynamicData) && ObjectUtils.isNotEmpty(item.dynamicData.project) &&
                    ObjectUtils.isNotEmpty(item.dynamicData.project.disposeNum)) {
                baseViewHolder.setGone(R.id.tv_goods_new_time, false);
                baseViewHolder.setText(R.id.tv_goods_new_time, "可护肤" + item.dynamicData.project.disposeNum + "次");
            } else {
                baseViewHolder.setGone(R.id.tv_goods_new_time, true);
            }
            // This check runs after the disposeNum one, so it decides the label's final state. For
            // goodsType 1 or 3 with a positive toPayAmountPushNum it shows that count; otherwise
            // it hides the label.
            if (ObjectUtils.isNotEmpty(item.dynamicData) && ObjectUtils.isNotEmpty(item.dynamicData.productPushNum) &&
                    ObjectUtils.isNotEmpty(item.dynamicData.productPushNum.toPayAmountPushNum) && item.dynamicData.productPushNum.toPayAmountPushNum > 0
                    && (item.goodsType == 1 || item.goodsType == 3)) {
                baseViewHolder.setGone(R.id.tv_goods_new_time, false);
                baseViewHolder.setText(R.id.tv_goods_new_time, "可护肤" + item.dynamicData.productPushNum.toPayAmountPushNum + "次");
            } else {
                baseViewHolder.setGone(R.id.tv_goods_new_time, true);
            }
        }

        CaptureImageLoader.displayShopCapture(item.goodsUrl,iv_image);
        // Goods types 1 and 3 show only the amount due. When toPayAmount is empty, the amount text
        // is not set for this row.
        if (item.goodsType == 1 || item.goodsType == 3) {
            if (ObjectUtils.isNotEmpty(item.toPayAmount)){
                String topayamount = String.format("%.2f", item.toPayAmount).replaceAll("0*$", "").replaceAll("\\.$","");
                SpannableString payspan = new SpannableString("￥"+topayamount);
                // The currency sign gets a 13dp span. If the amount has a decimal part, its last
                // two characters get one too: ￥12.35 sizes "35" and ￥12.5 sizes ".5".
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(13,true);
                payspan.setSpan(span1,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (topayamount.contains(".")){
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(13,true);
                    payspan.setSpan(span2,payspan.length()-2,payspan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                baseViewHolder.setText(R.id.tv_dai_fu,payspan);
            }
        }else if (item.goodsType == 2 || item.goodsType == 4) {
            // Contract types 2 and 4 also label the agreement link and build the summary text
            // shown under the name.
            TextView tv_xie_yi = baseViewHolder.getView(R.id.tv_xie_yi_new);
            tv_xie_yi.setText("查看协议");
            if (ObjectUtils.isNotEmpty(item.toPayAmount)){
                String topayamount = String.format("%.2f", item.toPayAmount).replaceAll("0*$", "").replaceAll("\\.$","");
                SpannableString payspan = new SpannableString("￥"+topayamount);
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(13,true);
                payspan.setSpan(span1,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (topayamount.contains(".")){
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(13,true);
                    payspan.setSpan(span2,payspan.length()-2,payspan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                baseViewHolder.setText(R.id.tv_dai_fu,payspan);
            }
            // Signed contracts (signFlag 1) need cacheList; without it, both the agreement link
            // and the summary are hidden. With it, the summary is built only when the first
            // signInfoList entry has a price.
            if (item.signFlag == 1){
                if (ObjectUtils.isNotEmpty(item.dynamicData) && ObjectUtils.isNotEmpty(item.dynamicData.cacheList)) {
                    tv_xie_yi.setVisibility(View.VISIBLE);
                    if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.signInfoList)) {
                        if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.signInfoList.get(0).price)) {
                            //等级
                            String levelstr = "";
                            // Level 0 adds nothing. Level 3 turns the name "Name" into "Name【3级】",
                            // replacing the plain goodsName set at the top.
                            if (item.dynamicData.cacheList.signInfoList.get(0).level == 0) {
                                levelstr = "";
                            } else {
                                levelstr = "【" + item.dynamicData.cacheList.signInfoList.get(0).level + "级】";
                            }
                            baseViewHolder.setText(R.id.tv_name, item.goodsName + levelstr);
                            //集中祛痘 痘肌维养
                            String a = "";
                            String b = "";
                            //次数
                            String disposeNumStr = "";
                            //可护肤次数
                            String currDisposeNum = "";
                            // Count suffixes appear only when skinCareLimit is 1: disposeNum when
                            // positive, e.g. "6次", and currDisposeNum as " (可护肤4次)".
                            if (1 == item.dynamicData.cacheList.signInfoList.get(0).skinCareLimit) {
                                if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.signInfoList.get(0).disposeNum) && item.dynamicData.cacheList.signInfoList.get(0).disposeNum > 0) {
                                    disposeNumStr = item.dynamicData.cacheList.signInfoList.get(0).disposeNum + "次";
                                }
                                if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.signInfoList.get(0).currDisposeNum)) {
                                    currDisposeNum = " (可护肤" + item.dynamicData.cacheList.signInfoList.get(0).currDisposeNum + "次)";
                                }
                            }
                            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
                            // The header line with both period lengths is added only when aNumber
                            // and bNumber are both present.
                            if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.aNumber) && ObjectUtils.isNotEmpty(item.dynamicData.cacheList.bNumber)) {
                                a="集中祛痘" + item.dynamicData.cacheList.aNumber  +"个月";
                                b="痘肌维养"+ item.dynamicData.cacheList.bNumber  +"个月";
                                builder.append(a+" | "+b+"\n");
                            }
                            // Main project line: name, count, and the price formatted to two
                            // decimals through the goods_price string, followed by the
                            // remaining-count suffix and a line break.
                            builder.append(item.dynamicData.cacheList.signInfoList.get(0).projectName + " " + disposeNumStr + " " +getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(item.dynamicData.cacheList.signInfoList.get(0).price), 2)));
                            builder.append(currDisposeNum+"\n");
                            if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.productList)) {
                                for (int i = 0; i < item.dynamicData.cacheList.productList.size(); i++) {
                                    //次数
                                    String stagesStr = "";
                                    //可护肤次数
                                    String productstr = "";
                                    // Per-product count suffixes follow the same skinCareLimit 1
                                    // rule as the main project.
                                    if (1 == item.dynamicData.cacheList.productList.get(i).skinCareLimit) {
                                        if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.productList.get(i).disposeNum) && item.dynamicData.cacheList.productList.get(i).disposeNum > 0) {
                                            stagesStr = item.dynamicData.cacheList.productList.get(i).disposeNum + "次";
                                        }

                                        if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.productList.get(i).currDisposeNum)) {
                                            productstr = " (可护肤" + item.dynamicData.cacheList.productList.get(i).currDisposeNum + "次)";
                                        }
                                    }
                                    //共享 可护肤次数 projectType 5
                                    if (item.dynamicData.cacheList.hasShareProject){//产品数据
                                        if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.productList.get(i).currDisposeNum)) {
                                            if (item.dynamicData.cacheList.productList.get(i).projectType== 5){
                                                productstr = " (共享" + item.dynamicData.cacheList.productList.get(i).currDisposeNum + "次)";
                                            }else {
                                                productstr = " (可护肤" + item.dynamicData.cacheList.productList.get(i).currDisposeNum + "次)";
                                            }
                                        }
                                        builder.append(item.dynamicData.cacheList.productList.get(i).projectName + "*" + item.dynamicData.cacheList.productList.get(i).num);
                                        // No newline follows the last product, so the text does
                                        // not end with an empty line.
                                        if (i + 1 == item.dynamicData.cacheList.productList.size()) {
                                            builder.append(productstr);
                                        } else {
                                            builder.append(productstr+"\n");
                                        }
                                    }else {
                                        // Without sharing, each product line carries name*num, its
                                        // count and its formatted price.
                                        builder.append(item.dynamicData.cacheList.productList.get(i).projectName + "*" +
                                                item.dynamicData.cacheList.productList.get(i).num + " " +
                                                stagesStr + " " + getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(item.dynamicData.cacheList.productList.get(i).price), 2)));
                                        if (i + 1 == item.dynamicData.cacheList.productList.size()) {
                                            builder.append(productstr);
                                        } else {
                                            builder.append(productstr+"\n");
                                        }
                                    }

                                }
                            }
                            baseViewHolder.setText(R.id.tv_goods_qianyue_item, builder.create());
                            baseViewHolder.setGone(R.id.tv_goods_qianyue_item, false);
                        } else {
                            baseViewHolder.setGone(R.id.tv_goods_qianyue_item, true);
                        }
                    } else {
                        baseViewHolder.setGone(R.id.tv_goods_qianyue_item, true);
                    }
                }else {
                    tv_xie_yi.setVisibility(View.GONE);
                    baseViewHolder.setGone(R.id.tv_goods_qianyue_item, true);
                }
            }else {
                // Unsigned contracts list only the products, using the same shared and unshared
                // wording as above. The summary is shown even when no product was appended and the
                // text is empty.
                SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
                if (ObjectUtils.isNotEmpty(item.dynamicData) && ObjectUtils.isNotEmpty(item.dynamicData.cacheList) && ObjectUtils.isNotEmpty(item.dynamicData.cacheList.productList)) {
                    for (int i = 0; i < item.dynamicData.cacheList.productList.size(); i++) {
                        //次数
                        String stagesStr = "";
                        //可护肤次数
                        String productstr = "";
                        if (1 == item.dynamicData.cacheList.productList.get(i).skinCareLimit) {
                            if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.productList.get(i).disposeNum) && item.dynamicData.cacheList.productList.get(i).disposeNum > 0) {
                                stagesStr = item.dynamicData.cacheList.productList.get(i).disposeNum + "次";
                            }

                            if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.productList.get(i).currDisposeNum)) {
                                productstr = " (可护肤" + item.dynamicData.cacheList.productList.get(i).currDisposeNum + "次)";
                            }
                        }
                        if (item.dynamicData.cacheList.hasShareProject){
                            if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.productList.get(i).currDisposeNum)) {
                                if (item.dynamicData.cacheList.productList.get(i).projectType== 5){
                                    productstr = " (共享" + item.dynamicData.cacheList.productList.get(i).currDisposeNum + "次)";
                                }else {
                                    productstr = " (可护肤" + item.dynamicData.cacheList.productList.get(i).currDisposeNum + "次)";
                                }
                            }
                            builder.append(item.dynamicData.cacheList.productList.get(i).projectName + "*" + item.dynamicData.cacheList.productList.get(i).num);
                            if (i + 1 == item.dynamicData.cacheList.productList.size()) {
                                builder.append(productstr);
                            } else {
                                builder.append(productstr+"\n");
                            }
                        }else {
                            builder.append(item.dynamicData.cacheList.productList.get(i).projectName + "*" +
                                    item.dynamicData.cacheList.productList.get(i).num + " " +
                                    stagesStr + " " + getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(item.dynamicData.cacheList.productList.get(i).price), 2)));
                            if (i + 1 == item.dynamicData.cacheList.productList.size()) {
                                builder.append(productstr);
                            } else {
                                builder.append(productstr+"\n");
                            }
                        }

                    }
                }
                baseViewHolder.setText(R.id.tv_goods_qianyue_item, builder.create());
                baseViewHolder.setGone(R.id.tv_goods_qianyue_item, false);
            }
        }

        // 底部显示 还款 / 退款 金额
        if (ObjectUtils.isNotEmpty(item.webStatus) && (item.webStatus == 2 || item.webStatus == 4)){
            String refundAmount = "";
            refundAmount = String.format("%.2f", item.singleDebtAmount).replaceAll("0*$", "").replaceAll("\\.$","");
            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
            builder.append("还款").setForegroundColor(Color.parseColor("#919398"));
            builder.append(" ￥"+refundAmount).setForegroundColor(Color.parseColor("#303132"));
            baseViewHolder.setText(R.id.tv_xie_yi,builder.create());
            baseViewHolder.setGone(R.id.tv_debt_price,true);
            baseViewHolder.setGone(R.id.tv_you_hui_price, true);
        }else if (ObjectUtils.isNotEmpty(item.refundDetail) && 4 == item.refundDetail.status){
            String refundAmount = "";
            if (ObjectUtils.isNotEmpty(item.refundDetail.refundAmount)){
                refundAmount = String.format("%.2f", item.refundDetail.refundAmount).replaceAll("0*$", "").replaceAll("\\.$","");
            }else {
                refundAmount = "0";
            }
            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
            builder.append("退款").setForegroundColor(Color.parseColor("#919398"));
            builder.append(" ￥"+refundAmount).setForegroundColor(Color.parseColor("#303132"));
            baseViewHolder.setText(R.id.tv_xie_yi,builder.create());
        }else if (ObjectUtils.isNotEmpty(item.refundDetail)){
            String refundAmount = "";
            if (ObjectUtils.isNotEmpty(item.refundDetail.refundAmount)){
                refundAmount = String.format("%.2f", item.refundDetail.refundAmount).replaceAll("0*$", "").replaceAll("\\.$","");
            }else {
                refundAmount = "0";
            }
            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
            builder.append("退款").setForegroundColor(Color.parseColor("#919398"));
            builder.append(" ￥"+refundAmount).setForegroundColor(Color.parseColor("#303132"));
            baseViewHolder.setText(R.id.tv_xie_yi,builder.create());
        }

        //我的订单还款按钮
        if (1 == item.webStatus && item.status == 10 && item.flowStatus ==3) {
            if (item.debtAmount > 0){
                tv_danxiang_huankuan.setVisibility(View.VISIBLE);
            }else {
                tv_danxiang_huankuan.setVisibility(View.GONE);
            }
        }else {
            tv_danxiang_huankuan.setVisibility(View.GONE);
        }

    }
}
