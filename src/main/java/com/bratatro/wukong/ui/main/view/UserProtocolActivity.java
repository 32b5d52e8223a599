/*
 * Renders an HTML string resource of protocol text into a TextView under a header bar whose left
 * icon closes the screen.
 */
package com.bratatro.wukong.ui.main.view;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class UserProtocolActivity extends BaseActivity {

    @BindView(R.id.head_bar)
    HeadBar headBar;
    @BindView(R.id.textView)
    TextView textView;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
        // Html.fromHtml turns the resource's markup into styled text, so tags in the string render
        // instead of showing literally.
        textView.setText(Html.fromHtml(getResources().getString(R.string.protocol)));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol_layout;
    }


}
