/*
 * Shows the activity_consumption_detail_layout screen, whose only actions close it: the head bar's
 * left image and the btn_finish button both call finish.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ConsumptionDetailActivity extends BaseActivity {
    @BindView(R.id.headBar)
    HeadBar headBar;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> finish());
    }

    /**
     * Bound only to btn_finish, so it finishes without checking which view was clicked.
     */
    @OnClick({R.id.btn_finish})
    public void click(View view){
        finish();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_consumption_detail_layout;
    }
}
