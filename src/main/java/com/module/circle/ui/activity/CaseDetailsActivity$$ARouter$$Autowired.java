/*
 * Fills a CaseDetailsActivity's id from the "id" string extra and its item from the "item" int
 * extra when the router injects it; item keeps its current value if that extra is missing.
 */
package com.module.circle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CaseDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CaseDetailsActivity substitute = (CaseDetailsActivity) target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.item = substitute.getIntent().getIntExtra("item", substitute.item);
  }
}
