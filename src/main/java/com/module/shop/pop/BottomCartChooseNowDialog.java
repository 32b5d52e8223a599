/*
 * Runs the same bottom-sheet purchase flow without a college model. Builder collects the callback,
 * product model and open type, and build constructs the wrapper and calls create, which wraps a
 * CartPopupView in a height-capped XPopup. Unlike the other dialog, the price is always
 * promotionPrice, it is not copied into finallyPrice, and the quantity cap depends on goodsType
 * instead of promotionType. The popup writes the chosen quantity into the shared GoodsDetailBean
 * and passes it to ShopCallback on close, join-cart or buy-now.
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
import com.module.library.utils.ViewUtil;
import com.module.shop.R;
import com.module.shop.entity.newBean.GoodsDetailBean;
import com.module.shop.goods.detail.OptionCartDialogType;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RTextView;

import module.mivatra.common.utils.UrlSplitUtils;
import module.mivatra.common.widget.CartAddDelView;

public class BottomCartChooseNowDialog {
    /*======================= Parameters ========================*/

    private Context mContext = null;
    private ShopCallback mCallback = null;
    private GoodsDetailBean mGoodsDetailModel = null;
    private BasePopupView mPopupWindow = null;
    private OptionCartDialogType mOptionType = null;

    /*======================= Constructor ========================*/

    public BottomCartChooseNowDialog(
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


    /*======================= Create ========================*/

    public BottomCartChooseNowDialog create() {

        if (mPopupWindow != null) {
            this.mPopupWindow = null;
        }

        // Six tenths of ScreenUtils.getRealHeight, divided first: 2345 gives 234 * 6 = 1404
        // pixels.
        int toolbarHeight = ScreenUtils.getRealHeight(Latte.getApplicationContext()) / 10 * 6;
        // Back press and outside touch dismiss the sheet without any callback. Only the close
        // button calls onCloseBack.
        mPopupWindow = new XPopup.Builder(this.mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .maxHeight(toolbarHeight)
                .asCustom(new CartPopupView(this.mContext, this.mCallback, this.mGoodsDetailModel, this.mOptionType));

        return this;
    }

    /*======================= Actions ========================*/

    public void show() {
        // Does nothing until create has assigned the popup. build always calls create first.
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

        /**
         * Always returns a created instance, so show can be called directly on the result.
         */
        public BottomCartChooseNowDialog build(Context mContext) {
            return new BottomCartChooseNowDialog(mContext, this.mCallback, this.mGoodsDetailModel, this.optionType).create();
        }
    }

    /*================ Interface ==============*/

    public interface ShopCallback {
        void onCloseBack(GoodsDetailBean bean);

        /**
         * Fired on each join-cart tap, and the popup stays open unless the receiver closes it.
         */
        void onJoinCartBack(GoodsDetailBean bean);

        void onBuyNowBack(GoodsDetailBean bean);
    }


    /*========================= PopupView =============================*/

    public static class CartPopupView extends BottomPopupView {

        private Context mContext = null;
        private ShopCallback mCallback = null;
        private GoodsDetailBean mGoodsDetailModel = null;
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

        @Override
        protected int getImplLayoutId() {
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

            // JOIN_CART shows only join-cart. Any other type, null included, shows only buy-now.
            if (mOptionType == OptionCartDialogType.JOIN_CART) {
                mButtonJoinCart.setVisibility(View.VISIBLE);
                mButtonByNow.setVisibility(View.GONE);
            } else {
                mButtonJoinCart.setVisibility(View.GONE);
                mButtonByNow.setVisibility(View.VISIBLE);
            }

            // Runs after the view lookups because it fills those views. A null model dismisses the
            // sheet before any listener is set.
            initData();

            // Still registered when initData returned early, so onCloseBack may receive a null
            // bean.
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

            // Always the promotion price, whatever promotionType or open type is set.
            String finalPrice = (mGoodsDetailModel.promotionPrice);
            // For goodsType 0 the buttons follow stock. Any other type passes 10000, which is
            // positive, so the buttons are enabled.
            checkButtonEnable(mGoodsDetailModel.goodsType == 0 ? mGoodsDetailModel.stockNum : 10000);
            // The stepper cap is stock for goodsType 0 and 100000 for every other type. There is
            // no limitedNum lowering here.
            mAddDelView.setMaxNum(mGoodsDetailModel.goodsType == 0 ? mGoodsDetailModel.stockNum : 100000);
            mAddDelView.setNumberText("" + mGoodsDetailModel.getNum());
            mPriceTextView.setText(finalPrice);

            mTvSkuChoose.setText(mContext.getString(R.string.sku_choose, mGoodsDetailModel.specs));
            mTvSkuOption.setText(mGoodsDetailModel.specs);
            // Hides the spec chip when specs is empty, while the choose line above is still
            // formatted with it.
            ViewUtil.setVisibility(mTvSkuOption, ObjectUtils.isNotEmpty(mGoodsDetailModel.specs));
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
                if (mCallback != null) {
                    mCallback.onBuyNowBack(mGoodsDetailModel);
                }
            });

        }

        /**
         * Enables both buttons only for a positive count. A count of zero or less disables both,
         * including the hidden one.
         */
        private void checkButtonEnable(int maxNum) {
            // 最大购买数
            mButtonJoinCart.setEnabled(maxNum > 0);
            mButtonByNow.setEnabled(maxNum > 0);
        }
    }

}
