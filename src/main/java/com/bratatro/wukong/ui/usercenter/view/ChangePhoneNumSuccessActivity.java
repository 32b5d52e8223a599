/*
 * Shows a confirmation screen whose two actions, the header's back image and the finish text, both
 * close the activity.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ChangePhoneNumSuccessActivity extends BaseActivity {

    @BindView(R.id.headBar)
    HeadBar headBar;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
    }

    @OnClick({R.id.tv_finish})
    public void click(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_num_success_layout;
    }
}
