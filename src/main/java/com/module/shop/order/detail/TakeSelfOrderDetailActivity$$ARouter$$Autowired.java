/*
 * Copies the launch intent's extras into the annotated fields of a TakeSelfOrderDetailActivity
 * when ARouter's inject is called on it, which the activity does at the start of initView.
 */
package com.module.shop.order.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class TakeSelfOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TakeSelfOrderDetailActivity substitute = (TakeSelfOrderDetailActivity)target;
    // A missing from_type keeps the field's current value; missing order_id or pay_model leave
    // null.
    substitute.mFromType = substitute.getIntent().getIntExtra("from_type", substitute.mFromType);
    substitute.order_no = substitute.getIntent().getStringExtra("order_id");
    substitute.mCreateOrderModels = (ArrayList<com.module.ui.common.bean.CreateOrderModel>) substitute.getIntent().getSerializableExtra("pay_model");
  }
}
