/*
 * Copies the launching Intent's extras into the public fields of GoodsDetailActivity when ARouter
 * injects it. GoodsDetailActivity.initView triggers this before it reads mGoodsId.
 */
package com.module.shop.goods.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailActivity substitute = (GoodsDetailActivity)target;
    substitute.mGoodsId = substitute.getIntent().getStringExtra("goods_id");
    substitute.promotionId = substitute.getIntent().getStringExtra("promotion_id");
    substitute.promotionType = substitute.getIntent().getStringExtra("promotion_type");
    // getIntExtra uses the field's current value as its default, so a missing goods_type leaves
    // mGoodsType unchanged. That value is 0 unless it was set earlier.
    substitute.mGoodsType = substitute.getIntent().getIntExtra("goods_type", substitute.mGoodsType);
  }
}
