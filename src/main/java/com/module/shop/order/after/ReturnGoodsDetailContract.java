/*
 * Pairs the presenter and view interfaces of the refund detail screen: the presenter loads a
 * detail or cancels a return, and answers through the view's two callbacks.
 */
package com.module.shop.order.after;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.shop.entity.ReturnGoodsDetailResponse;

public class ReturnGoodsDetailContract {

  public interface ReturnGoodsPresenterView extends BasePresenter<ReturnGoodsView>{
    void cancelOrderReturn(String orderNo);
    void loadReturnDataFromServer(String orderNo,String goodId);
  }

  public interface ReturnGoodsView extends BaseView{
    void cancelReturnBoundsSuccess(boolean success);
    void loadReturnDataSuccess(ReturnGoodsDetailResponse response);
  }

}
