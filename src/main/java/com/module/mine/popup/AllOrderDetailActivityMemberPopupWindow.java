/*
 * Shows a bottom sheet breaking down one order's amounts: member or linked-card discount, coupon,
 * promotion, total paid, rounding waiver and instalment commission. The static create method
 * builds the popup and shows it. The popup framework then calls getImplLayoutId to inflate the
 * layout and onCreate to fill it from the order bean given to the constructor. Most rows show a
 * positive amount as a minus sign plus the goods_price string; otherwise they fall back to a zero
 * text.
 */
package com.module.mine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.ShopListNewBean;

/**
 * 类描述：全部订单 项目金额详情
 */
public class AllOrderDetailActivityMemberPopupWindow extends BottomPopupView {
    /**
     * Each view is looked up once in onCreate; any row whose source value is missing or not
     * positive gets a zero text instead of staying blank.
     */
    private TextView tv_member_name, tv_member_price, tv_activity, tv_coupon_price, tv_zongji_price, et_Mlyh,tv_fenqiprice;
    /**
     * This is the caller's own bean, not a copy, so the 0.0 defaults that onCreate writes into it
     * are visible to whoever holds the bean.
     */
    private ShopListNewBean.DataBean dataBean = null;
    
    /**
     * The builder turns off back-press dismissal, outside-touch dismissal and dragging, so the
     * close icon is the only way the user can dismiss the popup.
     */
    public static AllOrderDetailActivityMemberPopupWindow create(Context context, ShopListNewBean.DataBean dataBean){
        return (AllOrderDetailActivityMemberPopupWindow) new XPopup.Builder(context)
                .autoFocusEditText(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(new AllOrderDetailActivityMemberPopupWindow(context,dataBean))
                .show();
    }
    
    public AllOrderDetailActivityMemberPopupWindow(Context context, ShopListNewBean.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
    }
    
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_member_name = findViewById(R.id.tv_member_name);
        tv_member_price = findViewById(R.id.tv_member_price);
        tv_activity = findViewById(R.id.tv_activity);
        tv_coupon_price = findViewById(R.id.tv_coupon_price);
        tv_zongji_price = findViewById(R.id.tv_zongji_price);
        et_Mlyh= findViewById(R.id.et_mlyh);
        tv_fenqiprice= findViewById(R.id.tv_fenqiprice);
        
        // Without an order there is nothing to show, so the popup closes itself before any field
        // of the bean is read.
        if (ObjectUtils.isEmpty(dataBean)) {
            dismiss();
            return;
        }
        
        if (ObjectUtils.isNotEmpty(dataBean.originPrice)) {
        }
        
        // The missing discount is stored back as 0.0 so the formatting calls below always receive
        // a number.
        if (ObjectUtils.isEmpty(dataBean.memberDisAmount)) {
            dataBean.memberDisAmount = 0.0;
        }
        // The first pass sets the member row from the membership flag: 1 shows the member name and
        // discount, and any other value shows the default label with zero.
        if (dataBean.isMember == 1) {//是否会员0否,1是
            tv_member_name.setText(ObjectUtils.isEmpty(dataBean.memberName) ? "会员" : dataBean.memberName);
            tv_member_price.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.memberDisAmount), 2, false))));
        } else {
            tv_member_name.setText("会员");
            tv_member_price.setText("-".concat(getContext().getString(R.string.goods_price, "0")));
        }
        
        // The second pass overrides the first. A selected linked card shows the card name with
        // memberDisAmount, and a flag of 0 resets the row to zero. When there is no card and the
        // flag is neither 0 nor 1, the first pass's result stays.
        if (ObjectUtils.isNotEmpty(dataBean.selectedRelateCardId)) {
            tv_member_name.setText(ObjectUtils.isEmpty(dataBean.relateCardName) ? "会员" : dataBean.relateCardName);
            tv_member_price.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.memberDisAmount), 2, false))));
        }else if(dataBean.isMember==0){
            tv_member_name.setText("会员");
            tv_member_price.setText("-".concat(getContext().getString(R.string.goods_price, "0")));
        }
        
        // A positive coupon amount is drawn in the price colour; otherwise the text is grey and
        // the bean's coupon amount is normalised to 0.0.
        if (dataBean.couponDisAmount>0) {//优惠券
            tv_coupon_price.setTextColor(getContext().getColor(R.color.s_price_f));
            tv_coupon_price.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.couponDisAmount), 2, false))));
        } else {
            tv_coupon_price.setTextColor(getContext().getColor(R.color.s_black_3));
            dataBean.couponDisAmount = 0.0;
            tv_coupon_price.setText("-¥0");
        }
        if (dataBean.newActivityDisAmount>0) {//优惠活动
            tv_activity.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.newActivityDisAmount), 2, false))));
        } else {
            tv_activity.setText("-¥0");
        }
        // The total has no leading minus when present, unlike the discount rows.
        if (ObjectUtils.isNotEmpty(dataBean.discountPrice)) {//合计支付
            tv_zongji_price.setText(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.discountPrice), 2, false)));
        } else {
            tv_zongji_price.setText("-¥0");
        }
        // The emptiness check comes first so that the comparison with zero only runs on a present
        // value.
        if (ObjectUtils.isNotEmpty(dataBean.eraseDiscountPrice)&&dataBean.eraseDiscountPrice>0) {//免零用户
            et_Mlyh.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.eraseDiscountPrice), 2, false))));
        } else {
            et_Mlyh.setText("-¥0");
        }
    
        if (ObjectUtils.isNotEmpty(dataBean.commissionAmount)&&dataBean.commissionAmount>0) {//分期
            tv_fenqiprice.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.commissionAmount), 2, false))));
        } else {
            tv_fenqiprice.setText("-¥0");
        }
        
        // The close icon is the user's exit, because create disabled every other dismiss gesture.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_alloder_activity_member;
    }
}
