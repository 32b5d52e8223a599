/*
 * Shows a bottom sheet with the price breakdown of one goods item inside a DaiFuKuanBean order
 * entry. showPop builds the sheet from a type and the item bean. onCreate looks up the text views
 * and fills each one from the bean, using ¥0.00 or a fixed label for empty fields. The layout
 * follows MyDaiFuKuanMIngXiWindow but reads item-level fields and ends with a usage count built
 * from two counts in dynamicData. The confirm button and the close icon both dismiss the sheet.
 */
package com.module.mine.popup;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.DaiFuKuanBean;
import com.ruffian.library.widget.RTextView;

public class MyDaiFuKuanShiXiaoShopMingXiPopWindow extends BottomPopupView {
    private   int type;
    /**
     * Public and changed by onCreate: a missing coupon or activity discount is set to 0.0 on this
     * same object, so the caller sees it afterwards.
     */
    public DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean bean;

    /**
     * autoFocusEditText(false) keeps XPopup from focusing an edit field when the sheet opens.
     */
    public static void showPop(Context context, int type, DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean bean) {
        new XPopup.Builder(context)
                .autoFocusEditText(false)
                .asCustom(new MyDaiFuKuanShiXiaoShopMingXiPopWindow(context, type, bean))
                .show();
    }

    /**
     * Leaves bean null. onCreate reads bean without a null check, so callers use the
     * three-argument form through showPop.
     */
    public MyDaiFuKuanShiXiaoShopMingXiPopWindow(Context context) {
        super(context);
    }

    public MyDaiFuKuanShiXiaoShopMingXiPopWindow(Context context, int type, DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean bean) {
        super(context);
        this.bean = bean;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dai_fu_kuan_xiao_fang_shop_ming_xi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RTextView tvSure = findViewById(R.id.tv_sure);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());
        TextView tvPrice = findViewById(R.id.tv_price);
        TextView tvGoodName = findViewById(R.id.tv_member_name);
        TextView tvGoodPrice = findViewById(R.id.tv_member_price);
        TextView tvCouponPrice = findViewById(R.id.tv_coupon_price);
        TextView tvActivity = findViewById(R.id.tv_activity);
        TextView tvCoupon = findViewById(R.id.tv_coupon);
        TextView tvSubtotal = findViewById(R.id.tv_subtotal);
        TextView etArrears = findViewById(R.id.tv_arrears);
        TextView etInstal = findViewById(R.id.tv_instal);
        TextView tvToPayPrice = findViewById(R.id.tv_toPayPrice);

        TextView tvNum = findViewById(R.id.num);
        //详细价格
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (ObjectUtils.isNotEmpty(bean.originPrice)) {
            tvPrice.setText("¥" + BigDecimalUtils.showText(bean.originPrice, 2, false));
        } else {
            tvPrice.setText("¥0.00");
        }
        //会员
        if (bean.isMember == 1) {
            tvGoodName.setText(!ObjectUtils.isEmpty(bean.memberName) ? bean.memberName : "会员: ");
            String s = "";
            if (!ObjectUtils.isEmpty(bean.memberDisAmount)) {
                s = s + bean.memberDisAmount;
            } else {
                s = s + "0.00";
            }
            tvGoodPrice.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(s, 2, false))));
        } else {
            tvGoodName.setText("会员: ");
            tvGoodPrice.setText("-".concat(getContext().getString(R.string.goods_price, "0.00")));
        }
        //优惠卷
        if (ObjectUtils.isEmpty(bean.couponDisAmount)) {
            bean.couponDisAmount = 0.0;
        }
        tvCouponPrice.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(bean.couponDisAmount), 2, false))));
        //活动
        if (ObjectUtils.isEmpty(bean.newActivityDisAmount)) {
            bean.newActivityDisAmount = 0.0;
        }
        tvActivity.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(bean.newActivityDisAmount), 2, false))));
        //单品活动优惠
        if (ObjectUtils.isNotEmpty(bean.activityDisAmount)) {
            tvCoupon.setText("-" + "￥" + BigDecimalUtils.showText(bean.activityDisAmount, 2, false));
        } else {
            tvCoupon.setText("-" + "￥0.00");
        }
        //小计
        if (ObjectUtils.isNotEmpty(bean.payableAmount)) {
            tvSubtotal.setText("¥" + BigDecimalUtils.showText(bean.payableAmount, 2, false));
        } else {
            tvSubtotal.setText("¥0.00");
        }

        // Every remaining amount follows one pattern: a present value gets a ¥ prefix and is
        // formatted by BigDecimalUtils.showText with 2 and false, and an empty one shows ¥0.00.
        if (ObjectUtils.isNotEmpty(bean.debtAmount)) {
            etArrears.setText("¥" + BigDecimalUtils.showText(bean.debtAmount, 2, false));
        } else {
            etArrears.setText("¥0.00");
        }
        if (ObjectUtils.isNotEmpty(bean.instalAmount)) {
            etInstal.setText("¥" + BigDecimalUtils.showText(bean.instalAmount, 2, false));
        } else {
            etInstal.setText("¥0.00");
        }
        // The to-pay line reads toPayAmount here, not originTotalDebt as in
        // MyDaiFuKuanMIngXiWindow.
        if (ObjectUtils.isNotEmpty(bean.toPayAmount)) {
            tvToPayPrice.setText("¥" + BigDecimalUtils.showText(bean.toPayAmount, 2, false));
        } else {
            tvToPayPrice.setText("¥0.00");
        }
        // Only productPushNum is checked for emptiness; dynamicData is dereferenced directly, so
        // it has to be non-null. The count adds the instalment and to-pay counts: 3 and 2 give
        // 可护肤5次, and an empty productPushNum shows 0.
        if (ObjectUtils.isNotEmpty(bean.dynamicData.productPushNum)) {
            tvNum.setText("可护肤" + (bean.dynamicData.productPushNum.instalAmountPushNum + bean.dynamicData.productPushNum.toPayAmountPushNum) + "次");
        }else{
            tvNum.setText("可护肤0次");
        }

        // The confirm button is wired after all the text is bound. Like the close icon, it only
        // dismisses the sheet.
        tvSure.setOnClickListener(v -> dismiss());
    }


}
