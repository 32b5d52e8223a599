/*
 * Copies the isSelectTopic boolean extra from the launching Intent into an AllTopicActivity when
 * the router injects it.
 */
package com.module.circle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not an AllTopicActivity.
    AllTopicActivity substitute = (AllTopicActivity) target;
    // A missing extra keeps the field's current value as the default.
    substitute.isSelectTopic = substitute.getIntent().getBooleanExtra("isSelectTopic", substitute.isSelectTopic);
  }
}
