/*
 * Copies the launching intent's "id" string extra into the target activity's id_2 field when
 * ARouter injects it, after first looking up ARouter's serialization service.
 */
package com.module.circle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailsActivity substitute = (TopicDetailsActivity)target;
    // getStringExtra yields null when the intent has no "id" extra.
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
