/*
 * When ARouter.inject is called on a CollegeDetailActivity, fills its public teamId and orderNo
 * fields from the "teamId" and "order_no" intent extras. These two string fields are read straight
 * from the intent, and the serialization service plays no part in them.
 */
package com.module.shop.collage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollegeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollegeDetailActivity substitute = (CollegeDetailActivity)target;
    substitute.teamId = substitute.getIntent().getStringExtra("teamId");
    substitute.orderNo = substitute.getIntent().getStringExtra("order_no");
  }
}
