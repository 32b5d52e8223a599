/*
 * Runs when ARouter injects a LetMeAnswerActivity: copies the launch Intent's "info_id" and
 * "content" string extras into its matching public fields.
 */
package com.module.circle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LetMeAnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LetMeAnswerActivity substitute = (LetMeAnswerActivity)target;
    substitute.info_id = substitute.getIntent().getStringExtra("info_id");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
