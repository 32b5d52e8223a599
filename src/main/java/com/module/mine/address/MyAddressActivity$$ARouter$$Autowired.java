/*
 * Fills MyAddressActivity's isSelectAddress from the launching intent's boolean extra "selectable"
 * when ARouter injection runs, keeping the field's current value when the extra is absent.
 */
package com.module.mine.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAddressActivity substitute = (MyAddressActivity)target;
    substitute.isSelectAddress = substitute.getIntent().getBooleanExtra("selectable", substitute.isSelectAddress);
  }
}
