/*
 * Screen shown after a note is published, where an Intent extra "flag" picks one of two sets of
 * texts and one of two targets for the main button. With flag true the button opens
 * ReceivedRewardActivity and tv_republish is hidden. Otherwise the button reopens
 * PublishNotesActivity and tv_republish is shown. In both cases the screen finishes after the
 * button is pressed.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class PublishNotesSuccessActivity extends BaseActivity {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.btn_go)
    Button btn_go;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_republish)
    TextView tv_republish;
    /**
     * Copied from the "flag" extra in initView and read again in click, so the texts and the
     * button's target always match.
     */
    private boolean flag;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> finish());

        // A missing extra gives false, which selects the republish branch.
        flag = getIntent().getBooleanExtra("flag", false);
        if (flag) {
            btn_go.setText("领取奖励");
            tv_state.setText("你有奖励未领取哦！");
            tv_republish.setVisibility(View.GONE);
        } else {
            btn_go.setText("重新发送");
            tv_state.setText("奖励获取方法");
            tv_republish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_notes_succcess_layout;
    }

    @OnClick({R.id.btn_go})
    public void click(View view) {
        if (view.getId() == R.id.btn_go) {
            if (flag) {
                Intent intent = new Intent(mContext, ReceivedRewardActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PublishNotesActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }
}
