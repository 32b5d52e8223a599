/*
 * Fills a SkinTestDetailsActivity passed to inject with the "id" and "from" intent extras. When no
 * "from" extra is present, "from" keeps whatever value the field already holds.
 */
package com.module.home.ui.face;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkinTestDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkinTestDetailsActivity substitute = (SkinTestDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
