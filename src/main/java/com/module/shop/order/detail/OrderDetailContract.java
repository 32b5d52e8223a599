/*
 * Groups the view and presenter interfaces for the order detail screen. Each presenter method
 * starts one piece of work: loading, creating, cancelling or deleting an order, confirming
 * receipt, reminding shipment, cart and address data, logistics, a payment notice or a course
 * enrolment. All but notifySeverPaySuccess have a matching view callback that carries an isSuccess
 * flag and, where there is data, the response.
 */
package com.module.shop.order.detail;

import com.mivatra.pay.model.EcTokenResponse;
import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.shop.entity.LogisticsResponse;
import com.module.shop.entity.newBean.CartConfirmResponse;
import com.module.shop.entity.newBean.OrderDetailResponse;

import java.util.ArrayList;
import java.util.WeakHashMap;

import module.mivatra.common.ui.model.UserAddressBean;

public class OrderDetailContract {

    /**
     * Implemented by the screen; every callback receives isSuccess, and the ones that carry data
     * also receive the response object.
     */
    public interface OrderDetailView extends BaseView {

        void loadOrderDetailSuccess(boolean isSuccess, OrderDetailResponse response);

        /**
         * Both this callback and collegeLaunchResult hand back an EcTokenResponse.
         */
        void createOrderSuccess(boolean isSuccess, EcTokenResponse response);

        void cancelOrderSuccess(boolean isSuccess);

        void deleteOrderSuccess(boolean isSuccess);

        void takeGoodsSuccess(boolean isSuccess);

        void remindSendGoodsSuccess(boolean isSuccess);

        /**
         * 加载cart信息
         */
        void loadCartDetailConfirmResult(boolean isSuccess, CartConfirmResponse response);

        /**
         * 加载用户默认地址
         */
        void loadDefaultAddressSuccess(boolean isSuccess, UserAddressBean response);

        /**
         * update address
         */
        void updateOrderAddressResult(boolean isSuccess);

        /**
         * 加载物流信息
         */
        void loadLogisticsInfoSuccess(boolean isSuccess, LogisticsResponse.DataDTO response);

        /**
         * 学院课程报名结果
         */
        void collegeLaunchResult(boolean isSuccess, EcTokenResponse response);
    }

    /**
     * Bound to an OrderDetailView through BasePresenter; every method returns void, so results
     * reach the screen only through the view callbacks.
     */
    public interface OrderDetailPresenterView extends BasePresenter<OrderDetailView> {
        void asyncLoadOrderDetailData(String orderId);

        /**
         * Takes the order fields as a map; the outcome arrives in createOrderSuccess.
         */
        void asyncCreateOrder(WeakHashMap<String, Object> params);

        void asyncCancelOrder(String orderId);

        void asyncDeleteOrder(String orderId);

        void asyncTakeGoods(String orderId);

        void asyncRemindSendGoods(String orderId);

        /**
         * 加载cart信息
         */
        void loadCartDetailConfirm(ArrayList<String> cartIds, String addressId);

        /**
         * 加载用户默认地址
         */
        void loadDefaultAddressData();

        /**
         * update 修改订单地址
         */
        void asyncUpdateOrderAddress(String orderId, String addressId);

        /**
         * 加载物流 信息
         */
        void asyncLoadLogisticsInfo(String expCompanyCode, String expCode);

        /**
         * 通知服务器支付成功
         */
        void notifySeverPaySuccess(String orderNo, String payNo);

        /**
         * 学院课程报名
         */
        void launchCollegeOrder(int classType, WeakHashMap<String, Object> mParamsMaps);
    }
}
