/*
 * Shows the skin detection help layout and closes itself when the header's left image is tapped.
 * It has no other behaviour.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.os.Bundle;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class SkinDetectHelpActivity extends BaseActivity {
    @BindView(R.id.head_bar)
    HeadBar headBar;
    @Override
    public int getLayoutId() {
        return R.layout.activity_detect_help_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v-> finish());
    }
}
