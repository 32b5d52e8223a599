/*
 * Builds a bottom-sheet purchase dialog for one product, in which the user sees the price, spec
 * and cover image, picks a quantity, and then either adds to cart or buys now. Builder collects
 * the callback, product model, open type and an optional college model. Its build constructs the
 * outer wrapper and calls create at once, which wraps a CartPopupView in an XPopup popup capped in
 * height. The inner view writes the chosen quantity and the computed price back into the shared
 * GoodsDetailBean, and it passes that same object to ShopCallback on close, join-cart or buy-now.
 */
package com.module.shop.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.ScreenUtils;
import com.module.shop.R;
import com.module.shop.entity.newBean.DetailCollegePeopleBean;
import com.module.shop.entity.newBean.GoodsDetailBean;
import com.module.shop.goods.detail.GoodsTypeConstant;
import com.module.shop.goods.detail.OptionCartDialogType;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RTextView;

import module.mivatra.common.utils.UrlSplitUtils;
import module.mivatra.common.widget.CartAddDelView;

public class BottomCartChooseDialog {

    private Context mContext = null;
    private ShopCallback mCallback = null;
    private GoodsDetailBean mGoodsDetailModel = null;
    private BasePopupView mPopupWindow = null;
    private OptionCartDialogType mOptionType = null;
    /**
     * Stays null when the four-argument constructor is used, yet create always passes it on to the
     * popup's five-argument constructor.
     */
    private DetailCollegePeopleBean collegePeopleBean = null;
    public BottomCartChooseDialog(
            Context mContext,
            ShopCallback mCallback,
            GoodsDetailBean mGoodsDetailModel,
            OptionCartDialogType mOptionType
    ) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.mGoodsDetailModel = mGoodsDetailModel;
        this.mOptionType = mOptionType;
    }

    public BottomCartChooseDialog(
            Context mContext,
            ShopCallback mCallback,
            GoodsDetailBean mGoodsDetailModel,
            OptionCartDialogType mOptionType,
            DetailCollegePeopleBean model
    ) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.mGoodsDetailModel = mGoodsDetailModel;
        this.mOptionType = mOptionType;
        this.collegePeopleBean = model;
    }

    /*======================= Create ========================*/

    public BottomCartChooseDialog create() {

        if (mPopupWindow != null) {
            this.mPopupWindow = null;
        }

        // Caps the sheet at six tenths of ScreenUtils.getRealHeight. The division runs first, so
        // 2345 gives 234 * 6 = 1404 pixels, and the remainder is dropped.
        int toolbarHeight = ScreenUtils.getRealHeight(Latte.getApplicationContext()) / 10 * 6;
        // Drag is off, and a back press or outside touch dismisses the sheet without calling
        // onCloseBack, since only the close button fires that callback.
        mPopupWindow = new XPopup.Builder(this.mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .maxHeight(toolbarHeight)
                .asCustom(new CartPopupView(this.mContext, this.mCallback, this.mGoodsDetailModel, this.mOptionType, collegePeopleBean));

        return this;
    }

    /*======================= Actions ========================*/

    public void show() {
        // show and hide do nothing until create has assigned the popup. Instances from
        // Builder.build are always ready because build calls create.
        if (mPopupWindow != null) {
            mPopupWindow.show();
        }
    }

    public void hide() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /*================== Builder ===============*/

    public static class Builder {

        private ShopCallback mCallback = null;
        private GoodsDetailBean mGoodsDetailModel = null;
        private OptionCartDialogType optionType;

        private DetailCollegePeopleBean collegePeopleBean = null;
        public Builder() {

        }

        public Builder withCallback(ShopCallback mCallback) {
            this.mCallback = mCallback;
            return this;
        }

        public Builder withModel(GoodsDetailBean mGoodsDetailModel) {
            this.mGoodsDetailModel = mGoodsDetailModel;
            return this;
        }

        public Builder withOpenType(OptionCartDialogType optionType) {
            this.optionType = optionType;
            return this;
        }


        public Builder withCollegeModel(DetailCollegePeopleBean model) {
            this.collegePeopleBean = model;
            return this;
        }

        public BottomCartChooseDialog build(Context mContext) {

            // Both branches call create right away. They differ only in whether the college model
            // is handed on, and in the first branch that field is null anyway.
            if (collegePeopleBean == null) {
                return new BottomCartChooseDialog(
                        mContext,
                        this.mCallback,
                        this.mGoodsDetailModel,
                        this.optionType
                ).create();
            } else {
                return new BottomCartChooseDialog(
                        mContext,
                        this.mCallback,
                        this.mGoodsDetailModel,
                        this.optionType,
                        this.collegePeopleBean
                ).create();

            }
        }
    }

    /*================ Interface ==============*/

    public interface ShopCallback {

        /**
         * Fired only by the close button, before the popup dismisses itself. The bean may be null
         * if the dialog was built without a model.
         */
        void onCloseBack(GoodsDetailBean bean);

        /**
         * Fired on each join-cart tap. The popup stays open after this call unless the receiver
         * closes it.
         */
        void onJoinCartBack(GoodsDetailBean bean);

        /**
         * Receives the bean with the quantity and finallyPrice already written by the popup. The
         * popup does not dismiss itself here.
         */
        void onBuyNowBack(GoodsDetailBean bean);

    }

    /*========================= PopupView =============================*/

    public static class CartPopupView extends BottomPopupView {

        private Context mContext = null;
        private ShopCallback mCallback = null;
        private GoodsDetailBean mGoodsDetailModel = null;
        private DetailCollegePeopleBean collegeInfoModel = null;
        private OptionCartDialogType mOptionType = null;

        private RoundedImageView mGoodsImage;
        private TextView mPriceTextView;
        private TextView mTvSkuChoose;
        private RTextView mTvSkuOption;
        private CartAddDelView mAddDelView;
        private RTextView mButtonJoinCart;
        private RTextView mButtonByNow;

        public CartPopupView(
                Context context,
                ShopCallback mCallback,
                GoodsDetailBean mGoodsDetailModel,
                OptionCartDialogType mOptionType
        ) {
            super(context);
            this.mContext = context;
            this.mCallback = mCallback;
            this.mGoodsDetailModel = mGoodsDetailModel;
            this.mOptionType = mOptionType;
        }

        public CartPopupView(
                Context context,
                ShopCallback mCallback,
                GoodsDetailBean mGoodsDetailModel,
                OptionCartDialogType mOptionType,
                DetailCollegePeopleBean collegeInfoModel
        ) {
            super(context);
            this.mContext = context;
            this.mCallback = mCallback;
            this.mGoodsDetailModel = mGoodsDetailModel;
            this.mOptionType = mOptionType;
            this.collegeInfoModel = collegeInfoModel;
        }

        @Override
        protected int getImplLayoutId() {
            // Supplies the views that onCreate looks up by id. Both dialog variants share this
            // layout.
            return R.layout.dialog_bottom_cart;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            mGoodsImage = (RoundedImageView) findViewById(R.id.mGoodsImage);
            mPriceTextView = (TextView) findViewById(R.id.mPriceTextView);
            mTvSkuChoose = (TextView) findViewById(R.id.tv_sku_choose);
            mTvSkuOption = (RTextView) findViewById(R.id.tv_sku);
            mAddDelView = (CartAddDelView) findViewById(R.id.mAddDelView);
            mButtonJoinCart = (RTextView) findViewById(R.id.button_join_cart);
            mButtonByNow = (RTextView) findViewById(R.id.button_buy_now);
            // Only one action button is shown. JOIN_CART shows join-cart, and every other type,
            // null included, shows buy-now.
            if (mOptionType == OptionCartDialogType.JOIN_CART) {
                mButtonJoinCart.setVisibility(View.VISIBLE);
                mButtonByNow.setVisibility(View.GONE);
            } else {
                mButtonJoinCart.setVisibility(View.GONE);
                mButtonByNow.setVisibility(View.VISIBLE);
            }

            // Must run after the view lookups because it fills those views and wires their
            // listeners. With a null model it dismisses and returns before any listener is set.
            initData();

            // Registered after initData, so the close button still works, and still calls
            // onCloseBack, even when a null model made initData return early.
            this.findViewById(R.id.btn_close).setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onCloseBack(mGoodsDetailModel);
                }
                dismiss();
            });
        }

        private void initData() {
            if (mGoodsDetailModel == null) {
                this.dismiss();
                return;
            }

            String finalPrice;
            // Price depends on the promotionType string: "0" uses markingPrice, "1" uses
            // promotionPrice, and "2" uses markingPrice only for BUY_COLLEGE_SINGLE, otherwise
            // promotionPrice. A null promotionType makes the String switch throw
            // NullPointerException.
            switch (this.mGoodsDetailModel.promotionType) {
                case "0":
                    finalPrice = mGoodsDetailModel.markingPrice;
                    checkButtonEnable(mGoodsDetailModel.stockNum);
                    // The quantity cap is stock, lowered to limitedNum when one is set. Stock 5
                    // with limit 2 gives a cap of 2, and stock 1 with limit 3 gives 1.
                    mAddDelView.setMaxNum(ObjectUtils.isNotEmpty(mGoodsDetailModel.limitedNum) ? Math.min(mGoodsDetailModel.stockNum, mGoodsDetailModel.limitedNum) : mGoodsDetailModel.stockNum);
                    break;
                case "1":
                    finalPrice = mGoodsDetailModel.promotionPrice;
                    checkButtonEnable(mGoodsDetailModel.stockNum);
                    mAddDelView.setMaxNum(ObjectUtils.isNotEmpty(mGoodsDetailModel.limitedNum) ? Math.min(mGoodsDetailModel.stockNum, mGoodsDetailModel.limitedNum) : mGoodsDetailModel.stockNum);
                    break;
                case "2":
                    if (mOptionType == OptionCartDialogType.BUY_COLLEGE_SINGLE) {
                        finalPrice = mGoodsDetailModel.markingPrice;
                    } else {
                        finalPrice = mGoodsDetailModel.promotionPrice;
                    }
                    checkButtonEnable(mGoodsDetailModel.stockNum);
                    mAddDelView.setMaxNum(ObjectUtils.isNotEmpty(mGoodsDetailModel.limitedNum) ? Math.min(mGoodsDetailModel.stockNum, mGoodsDetailModel.limitedNum) : mGoodsDetailModel.stockNum);
                    break;
                // Unknown types show "0.00" and skip both button enabling and the stepper cap, so
                // those views keep whatever state they had.
                default:
                    finalPrice = "0.00";
                    break;
            }
            mPriceTextView.setText(finalPrice);
            // The displayed price is stored back so callbacks read the same value the user saw.
            mGoodsDetailModel.finallyPrice = finalPrice;
            mTvSkuChoose.setText(mContext.getString(R.string.sku_choose, mGoodsDetailModel.specs));
            mTvSkuOption.setText(mGoodsDetailModel.specs);
            // Seeds the stepper from the bean's current count, so reopening the dialog on the same
            // bean keeps the earlier quantity.
            mAddDelView.setNumberText(String.valueOf(mGoodsDetailModel.getNum()));
            // 图片加载
            String image = UrlSplitUtils.splitUrl(mGoodsDetailModel.goodsCoverImg, ",")[0];
            ImageLoader.getInstance().loadImage(image).into(mGoodsImage);
            // 动作添加
            mAddDelView.addOnNumberChangeListener(new CartAddDelView.onClickButtonListener() {
                @Override
                public void onDelNum(int num) {
                    mGoodsDetailModel.setNum(num);
                }
                @Override
                public void onAddNum(int num) {
                    mGoodsDetailModel.setNum(num);
                }
            });

            mButtonJoinCart.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onJoinCartBack(mGoodsDetailModel);
                }
            });

            mButtonByNow.setOnClickListener(v -> {

                GoodsTypeConstant.isMaxLimitGoods(mGoodsDetailModel.promotionType);

                if (mCallback != null) {
                    mCallback.onBuyNowBack(mGoodsDetailModel);
                }
            });

        }

        /**
         * Both buttons are enabled only for a positive count. Stock of zero or less disables both,
         * including the hidden one.
         */
        private void checkButtonEnable(int maxNum) {
            // 最大购买数
            mButtonJoinCart.setEnabled(maxNum > 0);
            mButtonByNow.setEnabled(maxNum > 0);
        }
    }

}
