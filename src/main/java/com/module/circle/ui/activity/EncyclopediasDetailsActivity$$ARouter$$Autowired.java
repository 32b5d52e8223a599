/*
 * Runs when ARouter injects an EncyclopediasDetailsActivity: copies the launch Intent's "info_id"
 * string extra and "item" int extra into its public fields, and "item" keeps its current value
 * when that extra is absent.
 */
package com.module.circle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EncyclopediasDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EncyclopediasDetailsActivity substitute = (EncyclopediasDetailsActivity)target;
    substitute.info_id = substitute.getIntent().getStringExtra("info_id");
    substitute.item = substitute.getIntent().getIntExtra("item", substitute.item);
  }
}
