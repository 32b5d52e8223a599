/*
 * Fills OrderDetailActivity.mParamsBean from the launching intent's "params_bean" parcelable
 * extra. OrderDetailActivity.initView calls ARouter inject on itself, and ARouter then runs inject
 * here with that activity as target.
 */
package com.module.shop.order.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import module.mivatra.common.ui.model.ParamsOrderDetail;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.mParamsBean = (ParamsOrderDetail) substitute.getIntent().getParcelableExtra("params_bean");
  }
}
