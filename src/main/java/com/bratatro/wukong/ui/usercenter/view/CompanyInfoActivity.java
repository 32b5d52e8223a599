/*
 * Shows four static text blocks and lets the header's back image close the screen. The text is
 * read from string resources and parsed as HTML into the four bound text views.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class CompanyInfoActivity extends BaseActivity {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
        // Html.fromHtml turns markup in each resource string into styled text, so these resources
        // may hold tags rather than plain text.
        text1.setText(Html.fromHtml(getResources().getString(R.string.info)));
        text2.setText(Html.fromHtml(getResources().getString(R.string.info1)));
        text3.setText(Html.fromHtml(getResources().getString(R.string.info3)));
        text4.setText(Html.fromHtml(getResources().getString(R.string.info4)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info_layout;
    }
}
