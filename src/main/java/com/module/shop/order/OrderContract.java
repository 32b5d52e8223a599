/*
 * Declares the order screen's contract: the presenter side loads express or self-pickup order
 * pages and confirms receipt, and the view side receives one page of results and the outcome of a
 * confirm.
 */
package com.module.shop.order;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.type.PagingBean;
import com.module.shop.entity.OrderListResponse;

public class OrderContract {

    public interface OrderPresenterView extends BasePresenter<OrderView> {
        /**
         * @param orderType 订单状态，-1表示全部
         */
        void loadOrderData(PagingBean bean, int orderType);

        void loadOfflineOrderData(PagingBean bean, int orderType);

        // 确认收货
        void confirmTakeOrder(String order_number);
    }

    public interface OrderView extends BaseView{
        void loadOrderListSuccess(OrderListResponse.DataBean response);

        void takeOrderSuccess(boolean isOrRefuse);
    }
}
