/*
 * Copies the launch extras from a GoodsDetailInfoActivity's intent into its public fields when
 * ARouter injection runs for that activity.
 */
package com.module.shop.goods.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailInfoActivity substitute = (GoodsDetailInfoActivity)target;
    substitute.mGoodsId = substitute.getIntent().getStringExtra("goods_id");
    // The field's current value is the fallback, so a missing "goods_type" extra leaves mGoodsType
    // unchanged (0 unless set earlier).
    substitute.mGoodsType = substitute.getIntent().getIntExtra("goods_type", substitute.mGoodsType);
  }
}
