/*
 * Pairs the goods detail view with its presenter. The presenter is bound to a GoodsDetailView
 * through BasePresenter and takes three requests, and the view declares three result callbacks
 * that match them by name.
 */
package com.module.shop.goods.detail;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.shop.entity.newBean.GoodsDetailBean;
import com.module.shop.entity.newBean.JoinCartResponse;

public class GoodsDetailContract {
    /**
     * presenter 与view的关联
     */
    public interface GoodsDetailView extends BaseView {
        void loadGoodsDetailResult(boolean isFrush, GoodsDetailBean goodsDetailBean);

        void joinCartResultView(boolean isJoinCart, JoinCartResponse joinCartResponse,
                                OptionCartDialogType type);

        void collectGoodsResult(boolean isRefresh);

    }

    public interface GoodsPresenterView extends BasePresenter<GoodsDetailView> {
        /**
         * promotionType is an int here, while GoodsDetailBean stores promotionType as a String.
         */
        void loadGoodsDetailData(String goodsID, String promotionId, String rushId, int promotionType);

        /**
         * Takes an OptionCartDialogType, the same type that joinCartResultView receives alongside
         * the response.
         */
        void joinCart(OptionCartDialogType type, String promotionId, int selectNum,
                      int isZero, String stockType, String specses, Integer limitedNum);

        void collectionGoods(String actingId, int collectType);
    }
}
