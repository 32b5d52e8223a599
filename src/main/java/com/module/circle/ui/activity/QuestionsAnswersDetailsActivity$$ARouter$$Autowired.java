/*
 * Reads the launch intent extras into a QuestionsAnswersDetailsActivity: info_id is null when the
 * extra is absent, and has_video falls back to the field's current value, so a missing extra
 * leaves hasVideo unchanged.
 */
package com.module.circle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionsAnswersDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionsAnswersDetailsActivity substitute = (QuestionsAnswersDetailsActivity)target;
    substitute.info_id = substitute.getIntent().getStringExtra("info_id");
    substitute.hasVideo = substitute.getIntent().getBooleanExtra("has_video", substitute.hasVideo);
  }
}
