/*
 * Pairs a presenter interface, whose methods start the order confirm, order submit, order detail,
 * order cancel and return cancel requests, with a View interface that receives each outcome. Every
 * View callback gets a success flag, and three of them also get the parsed response, which the
 * presenter sets to null when the request fails with an error.
 */
package com.module.shop.order.detail;

import com.mivatra.pay.model.EcTokenResponse;
import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.shop.entity.newBean.CartConfirmResponse;
import com.module.shop.entity.newBean.OrderDetailResponse;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class TakeSelfOrderDetailContract {

    public interface PresenterView extends BasePresenter<TakeSelfOrderDetailContract.View> {
        void loadGoodsDetailConfirm(ArrayList<Object> goodsList);

        void submitCreateOrder(WeakHashMap<String, Object> raw);

        void loadOrderDetailInfo(String orderId);

        void asyncCancelOrder(String orderNo, String institutionId);

        void asyncCancelReturn(WeakHashMap<String, Object> raw);
    }

    public interface View extends BaseView {

        /**
         * 订单详情请求成功
         *
         * @param result 是否成功
         */
        void netOrderDetailSuccess(boolean result, OrderDetailResponse response);

        void netConfirmOrderResult(boolean success, CartConfirmResponse response);

        /**
         * On success the response is the token reply from the submit call; on error it is null, so
         * implementations should check the flag first.
         */
        void netSubmitOrderResult(boolean success, EcTokenResponse response);

        void netCancelOrderResult(boolean success);

        void netCancelReturnResult(boolean success);

    }

}
