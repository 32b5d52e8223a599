/*
 * ARouter injector that copies the "goods_id" string extra from the target's launch intent into
 * its mGoodsId field, after fetching the serialization service from ARouter.
 */
package com.module.mine.signin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes that the target is an ExchangeDetailsActivity; any other object throws
    // ClassCastException.
    ExchangeDetailsActivity substitute = (ExchangeDetailsActivity)target;
    substitute.mGoodsId = substitute.getIntent().getStringExtra("goods_id");
  }
}
