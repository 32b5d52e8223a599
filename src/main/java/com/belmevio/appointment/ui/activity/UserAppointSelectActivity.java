/*
 * Passes an ExtraAppointEntity through to UserAppointSelectFragment. Callers build the intent with
 * getIntent or startActivity, which put the entity under "appoint_bean". initView reads it back,
 * wraps it in a new fragment and puts that fragment into fl_view. Back always reports RESULT_OK.
 */
package com.belmevio.appointment.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.business.appointment.R;
import com.business.appointment.databinding.ActivityUserAppointSelectBinding;
import com.belmevio.appointment.entity.ExtraAppointEntity;
import com.belmevio.appointment.ui.fragment.UserAppointSelectFragment;
import com.module.base.ui.BaseActivity;
import com.module.library.utils.JsonUtil;

/**
 * 预约中转页
 * 做数据传递、页面跳转处理
 */
public class UserAppointSelectActivity extends BaseActivity<ActivityUserAppointSelectBinding> {

    public static void startActivity(Context context, ExtraAppointEntity appointEntity){
        context.startActivity(getIntent(context, appointEntity));
    }

    public static Intent getIntent(Context context, ExtraAppointEntity appointEntity){
        Intent intent = new Intent(context, UserAppointSelectActivity.class);
        // The key "appoint_bean" must match the one initView reads. The entity travels as a
        // Serializable extra.
        intent.putExtra("appoint_bean", appointEntity);
        return intent;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_user_appoint_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ExtraAppointEntity extraAppointEntity = (ExtraAppointEntity) getIntent().getSerializableExtra("appoint_bean");
        UserAppointSelectFragment fragment = UserAppointSelectFragment.newInstance(extraAppointEntity);
        Log.e("TAG", "extra in is ===" + JsonUtil.toJsonString(extraAppointEntity));
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the earlier fragment, and the instance built above is not used.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, fragment).commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackButtonClicked() {
        // The result is set before the base back handling so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackButtonClicked();
    }
}
