/*
 * Shows a bottom sheet with the price breakdown of one DaiFuKuanBean list entry, passed in through
 * showPop. onCreate looks up every text view, then fills each one in turn from the bean's amounts,
 * putting ¥0.00 or a fixed label wherever a field is empty. A row of paid and still-due amounts is
 * shown only when alreadyPayAmount is present. Both the confirm button and the close icon just
 * dismiss the sheet. onCreate writes 0.0 into two empty discount fields, so the caller's bean is
 * changed as well.
 */
package com.module.mine.popup;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.DaiFuKuanBean;
import com.ruffian.library.widget.RTextView;

public class MyDaiFuKuanMIngXiWindow extends BottomPopupView {
    /**
     * Held by reference and read only in onCreate. The one-argument constructor leaves it null,
     * and onCreate dereferences it without a check, so the popup has to be built with a bean, as
     * showPop does.
     */
    private DaiFuKuanBean.DataBean.ListBean dataBean;

    /**
     * autoFocusEditText(false) keeps XPopup from moving focus to an edit field when the sheet
     * opens.
     */
    public static void showPop(Context context, DaiFuKuanBean.DataBean.ListBean dataBean) {
        new XPopup.Builder(context)
                .autoFocusEditText(false)
                .asCustom(new MyDaiFuKuanMIngXiWindow(context, dataBean))
                .show();
    }

    public MyDaiFuKuanMIngXiWindow(Context context) {
        super(context);
    }

    public MyDaiFuKuanMIngXiWindow(Context context, DaiFuKuanBean.DataBean.ListBean dataBean) {
        super(context);
        this.dataBean = dataBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dai_fu_kuan_ming_xi;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        RTextView tvSure = findViewById(R.id.tv_sure);
        ImageView ivClose = findViewById(R.id.iv_close);
        tvSure.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(v -> dismiss());
        TextView tvPrice = findViewById(R.id.tv_price);
        TextView tvGoodName = findViewById(R.id.tv_member_name);
        TextView tvGoodPrice = findViewById(R.id.tv_member_price);
        TextView tvCouponPrice = findViewById(R.id.tv_coupon_price);
        TextView tvActivity = findViewById(R.id.tv_activity);
        TextView tvCoupon = findViewById(R.id.tv_coupon);
        TextView tvSubtotal = findViewById(R.id.tv_subtotal);
        TextView etArrears = findViewById(R.id.et_arrears);
        TextView etInstal = findViewById(R.id.et_instal);
        TextView tvToPayPrice = findViewById(R.id.tv_toPayPrice);
        LinearLayout ll = findViewById(R.id.ll);
        TextView tvYiFu = findViewById(R.id.tv_yi_fu);
        TextView tvXianXuFu = findViewById(R.id.tv_xian_xu_fu);

        //详细价格
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags above adds strike-through to the flags already set.
        if (ObjectUtils.isNotEmpty(dataBean.originPrice)) {
            tvPrice.setText("¥" + BigDecimalUtils.showText(dataBean.originPrice, 2, false));
        } else {
            tvPrice.setText("¥0.00");
        }
        //会员
        if (dataBean.isMember == 1) {
            tvGoodName.setText(!ObjectUtils.isEmpty(dataBean.memberName) ? dataBean.memberName : "会员: ");
            String s = "";
            if (!ObjectUtils.isEmpty(dataBean.memberDisAmount)) {
                s = s + dataBean.memberDisAmount;
            } else {
                s = s + "0.00";
            }
            tvGoodPrice.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(s, 2, false))));
        } else {
            tvGoodName.setText("会员: ");
            tvGoodPrice.setText("-".concat(getContext().getString(R.string.goods_price, "0.00")));
        }
        //优惠卷
        if (ObjectUtils.isEmpty(dataBean.couponDisAmount)) {
            dataBean.couponDisAmount = 0.0;
        }
        tvCouponPrice.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.couponDisAmount), 2, false))));
        //活动
        if (ObjectUtils.isEmpty(dataBean.newActivityDisAmount)) {
            dataBean.newActivityDisAmount = 0.0;
        }
        tvActivity.setText("-".concat(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.newActivityDisAmount), 2, false))));
        //单品活动优惠
        if (ObjectUtils.isNotEmpty(dataBean.discountPrice)) {
            tvCoupon.setText("-" + "￥" + BigDecimalUtils.showText(dataBean.discountPrice, 2, false));
        } else {
            tvCoupon.setText("-" + "￥0.00");
        }
        //小计
        if (ObjectUtils.isNotEmpty(dataBean.payableAmount)) {
            tvSubtotal.setText("¥" + BigDecimalUtils.showText(dataBean.payableAmount, 2, false));
        } else {
            tvSubtotal.setText("¥0.00");
        }

        // Each remaining amount follows the same pattern. A value that is present gets a ¥ prefix
        // and is formatted by BigDecimalUtils.showText with 2 and false; an empty one shows ¥0.00.
        if (ObjectUtils.isNotEmpty(dataBean.debtAmount)) {
            etArrears.setText("¥" + BigDecimalUtils.showText(dataBean.debtAmount, 2, false));
        } else {
            etArrears.setText("¥0.00");
        }
        if (ObjectUtils.isNotEmpty(dataBean.instalAmount)) {
            etInstal.setText("¥" + BigDecimalUtils.showText(dataBean.instalAmount, 2, false));
        } else {
            etInstal.setText("¥0.00");
        }
        // The to-pay line is filled from originTotalDebt. toPayAmount appears only in the paid row
        // below.
        if (ObjectUtils.isNotEmpty(dataBean.originTotalDebt)) {
            tvToPayPrice.setText("¥" + BigDecimalUtils.showText(dataBean.originTotalDebt, 2, false));
        } else {
            tvToPayPrice.setText("¥0.00");
        }

        // The row holding the paid and still-due amounts is shown only when alreadyPayAmount is
        // present. Otherwise it is set to GONE, so it takes up no space in the sheet.
        if (ObjectUtils.isNotEmpty(dataBean.alreadyPayAmount)) {
            ll.setVisibility(View.VISIBLE);
            tvYiFu.setText("¥" + BigDecimalUtils.showText(dataBean.alreadyPayAmount, 2, false));
            tvXianXuFu.setText("¥" + BigDecimalUtils.showText(dataBean.toPayAmount, 2, false));
        } else {
            ll.setVisibility(View.GONE);
        }

    }

}
