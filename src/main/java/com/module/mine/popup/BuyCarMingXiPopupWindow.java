/*
 * Shows a bottom sheet with the price breakdown of one cart line: original price, member or
 * linked-card discount, coupon, promotion, payable, rounding waiver, debt, amount to pay, amount
 * paid and remaining skin-care count. create builds and shows the popup for a bean and an index
 * into its projectItems. onCreate reads only the item at that index and writes every row in turn.
 * Each amount is passed through BigDecimalUtils.showText with two decimals, then trailing zeros
 * and a trailing dot are stripped, and the result is put into the goods_price string.
 */
package com.module.mine.popup;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.ShopListNewBean;

/**
 * 类描述：购物车订单 项目金额明细
 */
public class BuyCarMingXiPopupWindow extends BottomPopupView {
    private TextView tv_price, tv_member_name, tv_member_price, tv_activity, tv_coupon_price, tv_zongji_price, tv_moling_price, tv_debt_price,tv_skin_num, tv_wait_price, tv_pay_price;
    private ShopListNewBean.DataBean dataBean = null;
    /**
     * Index of the project item being shown. It must be a valid position in dataBean.projectItems,
     * because every get(postion) below depends on it and an out-of-range index throws.
     */
    private int postion;
    
    /**
     * Back press, outside touch and drag are all turned off, so the popup closes only through the
     * close icon or the empty-bean check in onCreate.
     */
    public static BuyCarMingXiPopupWindow create(Context context, ShopListNewBean.DataBean dataBean, int postion){
        return (BuyCarMingXiPopupWindow) new XPopup.Builder(context)
                .autoFocusEditText(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(new BuyCarMingXiPopupWindow(context,dataBean, postion))
                .show();
    }
    
    public BuyCarMingXiPopupWindow(Context context, ShopListNewBean.DataBean dataBean, int postion) {
        super(context);
        this.dataBean = dataBean;
        this.postion = postion;
    }
    
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_price = findViewById(R.id.tv_price);
        tv_member_name = findViewById(R.id.tv_member_name);
        tv_member_price = findViewById(R.id.tv_member_price);
        tv_activity = findViewById(R.id.tv_activity);
        tv_coupon_price = findViewById(R.id.tv_coupon_price);
        tv_zongji_price = findViewById(R.id.tv_zongji_price);
        tv_moling_price = findViewById(R.id.tv_moling_price);
        tv_debt_price = findViewById(R.id.tv_debt_price);
        tv_wait_price = findViewById(R.id.tv_wait_price);
        tv_pay_price = findViewById(R.id.tv_pay_price);
        tv_skin_num = findViewById(R.id.tv_skin_num);
        
        // Checked before any projectItems access. The projectItems list itself is not checked
        // here, so it must be present.
        if (ObjectUtils.isEmpty(dataBean)) {
            dismiss();
            return;
        }
        
        // The two replaceAll calls trim the formatted text: "12.50" loses its trailing zero to
        // become "12.5", and "12.00" becomes "12." and then "12". The price row keeps its layout
        // text when originPrice is missing.
        if (ObjectUtils.isNotEmpty(dataBean.projectItems.get(postion).originPrice)) {
            tv_price.setText(  getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.projectItems.get(postion).originPrice), 2, false).replaceAll("0*$","").replaceAll("\\.$","")));
        }
        
        // Writes 0.0 into the caller's item so the member-discount formatting below always
        // receives a number.
        if (ObjectUtils.isEmpty(dataBean.projectItems.get(postion).memberDisAmount)) {
            dataBean.projectItems.get(postion).memberDisAmount = 0.0;
        }
        if (dataBean.projectItems.get(postion).isMember == 1) {//是否会员0否,1是
            tv_member_name.setText(ObjectUtils.isEmpty(dataBean.projectItems.get(postion).memberName) ? "会员" : dataBean.projectItems.get(postion).memberName);
            tv_member_price.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.projectItems.get(postion).memberDisAmount), 2, false).replaceAll("0*$","").replaceAll("\\.$",""))));
        } else {
            tv_member_name.setText("会员");
            tv_member_price.setText("-".concat(getContext().getString(R.string.goods_price, "0")));
        }
        
        // Overrides the row set just above. A selected linked card shows its name with the member
        // discount, and a flag of 0 forces zero. When there is no card and the flag is neither 0
        // nor 1, the earlier text remains.
        if (ObjectUtils.isNotEmpty(dataBean.projectItems.get(postion).selectedRelateCardId)) {
            tv_member_name.setText(ObjectUtils.isEmpty(dataBean.projectItems.get(postion).relateCardName) ? "会员" : dataBean.projectItems.get(postion).relateCardName);
            tv_member_price.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.projectItems.get(postion).memberDisAmount), 2, false).replaceAll("0*$","").replaceAll("\\.$",""))));
        }else if(dataBean.projectItems.get(postion).isMember==0){
            tv_member_name.setText("会员");
            tv_member_price.setText("-".concat(getContext().getString(R.string.goods_price, "0")));
        }
    
        if (dataBean.projectItems.get(postion).couponDisAmount>0) {//优惠券
            // Context.getColor(int) exists only from API 23, so older devices keep the view's
            // existing colour and only the text changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv_coupon_price.setTextColor(getContext().getColor(R.color.s_price_f));
            }
            tv_coupon_price.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.projectItems.get(postion).couponDisAmount), 2, false).replaceAll("0*$","").replaceAll("\\.$",""))));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv_coupon_price.setTextColor(getContext().getColor(R.color.s_black_3));
            }
            // A non-positive coupon amount is overwritten with 0.0 in the shared item, so later
            // readers of this bean see zero rather than a negative value.
            dataBean.projectItems.get(postion).couponDisAmount = 0.0;
            tv_coupon_price.setText("-¥0");
        }
        if (dataBean.projectItems.get(postion).newActivityDisAmount>0) {//优惠活动
            tv_activity.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.projectItems.get(postion).newActivityDisAmount), 2, false).replaceAll("0*$","").replaceAll("\\.$",""))));
        } else {
            tv_activity.setText("-¥0");
        }
        // The payable total is shown with a leading minus, and with zero when the value is
        // missing.
        if (ObjectUtils.isNotEmpty(dataBean.projectItems.get(postion).payableAmount)) {//合计支付
            tv_zongji_price.setText("-"+getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.projectItems.get(postion).payableAmount), 2, false).replaceAll("0*$","").replaceAll("\\.$","")));
        } else {
            tv_zongji_price.setText("-"+getContext().getString(R.string.goods_price, "0"));
        }
        if (dataBean.projectItems.get(postion).eraseDiscountPrice>0) {//免零用户
            tv_moling_price.setText("-"+getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.projectItems.get(postion).eraseDiscountPrice), 2, false).replaceAll("0*$","").replaceAll("\\.$","")));
        } else {
            tv_moling_price.setText("-"+getContext().getString(R.string.goods_price,"0"));
        }
    
        if (dataBean.projectItems.get(postion).debtAmount>0) {//欠款金额
            tv_debt_price.setText("-"+getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.projectItems.get(postion).debtAmount), 2, false).replaceAll("0*$","").replaceAll("\\.$","")));
        } else {
            tv_debt_price.setText("-"+getContext().getString(R.string.goods_price,"0"));
        }
        
        
        // The amount to pay and the amount paid have no minus sign, unlike the deduction rows
        // above.
        if (dataBean.projectItems.get(postion).toPayAmount>0) {//待付金额
            tv_wait_price.setText(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.projectItems.get(postion).toPayAmount), 2, false).replaceAll("0*$","").replaceAll("\\.$","")));
        } else {
            tv_wait_price.setText(getContext().getString(R.string.goods_price,"0"));
        }
        if (ObjectUtils.isNotEmpty(dataBean.projectItems.get(postion).alreadyPayAmount)) {//已支付金额
            tv_pay_price.setText(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.projectItems.get(postion).alreadyPayAmount), 2, false).replaceAll("0*$","").replaceAll("\\.$","")));
        } else {
            tv_pay_price.setText(getContext().getString(R.string.goods_price,"0"));
        }
        
        // The short-circuiting checks keep any null dynamicData or project from being
        // dereferenced. A skinCareLimit of 2 selects the push text the server gives in pushInfo.
        if (ObjectUtils.isNotEmpty(dataBean.projectItems.get(postion).dynamicData)&&ObjectUtils.isNotEmpty(dataBean.projectItems.get(postion).dynamicData.project)&&
                dataBean.projectItems.get(postion).dynamicData.project.skinCareLimit == 2) {
            if (ObjectUtils.isNotEmpty(dataBean.projectItems.get(postion).dynamicData.productPushNum)&&ObjectUtils.isNotEmpty(dataBean.projectItems.get(postion).dynamicData.productPushNum.pushInfo)) {
                tv_skin_num.setText(dataBean.projectItems.get(postion).dynamicData.productPushNum.pushInfo);
            } else {
                tv_skin_num.setText("可护肤0次");
            }
        } else {
            // For any other limit, the count comes from toPayAmountPushNum: a value of 3 gives
            // "可护肤3次". A missing productPushNum falls back to zero.
            if (ObjectUtils.isNotEmpty(dataBean.projectItems.get(postion).dynamicData)&&ObjectUtils.isNotEmpty(dataBean.projectItems.get(postion).dynamicData.productPushNum)) {
                tv_skin_num.setText("可护肤".concat(dataBean.projectItems.get(postion).dynamicData.productPushNum.toPayAmountPushNum + "").concat("次"));
            } else {
                tv_skin_num.setText("可护肤0次");
            }
        }
        
        // This is the only user-facing close path, because create disabled all other dismiss
        // gestures.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buycar_mingxi;
    }
}
