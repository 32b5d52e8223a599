/*
 * Shows the service-agreement layout with a titled header, and the header's left image closes the
 * screen.
 */
package com.bratatro.wukong.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ImageAgreementActivity extends BaseActivity {

    @BindView(R.id.headBar)
    HeadBar headBar;

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView(Bundle savedInstanceState) {

        headBar.setTitle("了解服务协议");

        headBar.setLeftImageClickListener(view -> ImageAgreementActivity.this.finish());
    }

    @Override
    public int getLayoutId() {
        // This layout supplies the R.id.headBar view that is bound to the headBar field.
        return R.layout.activity_agreement_preview_layout;
    }
}
