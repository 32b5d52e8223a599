/*
 * Reads the "order_id" string extra of the launching intent into ReturnGoodsListActivity.mOrderId.
 * inject casts its argument to that activity, and the field is null when the extra is missing.
 */
package com.module.shop.order.after;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReturnGoodsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReturnGoodsListActivity substitute = (ReturnGoodsListActivity)target;
    substitute.mOrderId = substitute.getIntent().getStringExtra("order_id");
  }
}
