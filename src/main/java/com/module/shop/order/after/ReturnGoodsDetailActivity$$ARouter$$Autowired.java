/*
 * Fills the refund detail screen's ids from the intent that opened it. inject casts its argument
 * to ReturnGoodsDetailActivity and copies the "order_id" and "goods_id" string extras into
 * mOrderId and mGoodsId, which are null when an extra is absent.
 */
package com.module.shop.order.after;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReturnGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReturnGoodsDetailActivity substitute = (ReturnGoodsDetailActivity)target;
    substitute.mOrderId = substitute.getIntent().getStringExtra("order_id");
    substitute.mGoodsId = substitute.getIntent().getStringExtra("goods_id");
  }
}
