/*
 * Pairs the cart screen's callbacks with the presenter's requests. Each presenter method answers
 * through one view method: loadCartData through loadGoodsCartDataSuccessful, updateCartItem
 * through updateCartItemResult, deleteCartGoods through deleteGoodsSuccessful, and
 * loadYouLikeGoodsData through loadYouLikeGoodsResult.
 */
package com.module.shop.cart;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.shop.entity.newBean.CartGoodsNowResponse;
import com.module.shop.entity.newBean.CartLikeGoodsResponse;

import java.util.WeakHashMap;

/**
 * @file ShopCartContract
 * @brief 购物车契约类
 */
public class ShopCartContract {

    public interface ShopCartView extends BaseView {

        void loadGoodsCartDataSuccessful(boolean result, CartGoodsNowResponse responseBean);

        void loadYouLikeGoodsResult(boolean result, CartLikeGoodsResponse responseBean);

        void deleteGoodsSuccessful(boolean result);

        void updateCartItemResult(boolean result, int updatePosition);
    }

    public interface ShopCartPresenterView extends BasePresenter<ShopCartView> {

        void loadCartData();

        void updateCartItem(String cartItemId, int goodsCount,  int updatePosition);

        void deleteCartGoods(WeakHashMap<String, Object> params);

        void loadYouLikeGoodsData();
    }
}
