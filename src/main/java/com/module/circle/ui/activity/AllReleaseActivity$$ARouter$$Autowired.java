/*
 * Copies launch extras of an AllReleaseActivity into its public fields when ARouter injects it.
 * The int fields keep their current values when "themeType" or "type" is absent. The two topic
 * strings are overwritten by getStringExtra, so they become null when missing.
 */
package com.module.circle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllReleaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllReleaseActivity substitute = (AllReleaseActivity)target;
    substitute.themeType = substitute.getIntent().getIntExtra("themeType", substitute.themeType);
    substitute.publish_type = substitute.getIntent().getIntExtra("type", substitute.publish_type);
    substitute.topic_info_id = substitute.getIntent().getStringExtra("topic_info_id");
    substitute.topic_name = substitute.getIntent().getStringExtra("topic_name");
  }
}
