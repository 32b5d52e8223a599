/*
 * Copies launch extras from the activity's Intent into its public fields when ARouter's inject is
 * called, which the activity does at the start of initView. Boolean extras fall back to the
 * field's current value. String and list extras become null when absent.
 */
package com.belmevio.appointment.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ClientAppointmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
      ClientAppointmentActivity substitute = (ClientAppointmentActivity)target;
    substitute.isNewUser = substitute.getIntent().getBooleanExtra("isNewUser", substitute.isNewUser);
    substitute.mInstitutionId = substitute.getIntent().getStringExtra("institution_id");
    substitute.mNewUserTimeStamps = substitute.getIntent().getStringExtra("time_stamps");
    // The appoint_time extra must hold an ArrayList of strings, or this cast throws
    // ClassCastException. Each entry is later split on its first space to get the booked day.
    substitute.mAppoint_times = (ArrayList<String>)substitute.getIntent().getSerializableExtra("appoint_time");
    substitute.mAppointId = substitute.getIntent().getStringExtra("appointId");
    substitute.isChangeAppointment = substitute.getIntent().getBooleanExtra("isChangeOrder", substitute.isChangeAppointment);
    substitute.isOutTime = substitute.getIntent().getBooleanExtra("isOutTime", substitute.isOutTime);
  }
}
