/*
 * Shows a full-screen splash image and then routes the user by login state. On the first launch a
 * privacy dialog must be accepted before moving on, and declining closes the splash. Later
 * launches wait two seconds instead. open() picks the login, loading or main screen and always
 * finishes the splash.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.version.PrivacyDialog;
import com.bratatro.wukong.utils.Utils;

public class FlashActivity extends BaseActivity {
    @BindView(R.id.iv_flash)
    ImageView iv_flash;

    private PrivacyDialog pd;

    @Override
    public int getLayoutId() {
        // Sets the window to full screen each time the layout id is asked for.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_flash_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Glide.with(this)
                .load(R.mipmap.icon_flash_bg)
                .into(iv_flash);
        // Acceptance is saved by Utils.flashConfirm, so the dialog appears only until the user has
        // gone on through it once.
        if (!Utils.isFlashConfirm()) {
            pd = new PrivacyDialog(this);
            pd.show();
            pd.setOnClickListener(new PrivacyDialog.OnClickListener() {
                @Override
                public void open() {
                    Utils.flashConfirm();
                    FlashActivity.this.open();
                }

                @Override
                public void exit() {
                    FlashActivity.this.finish();
                }
            });
        } else {
            // Waits 2000 ms on the image view's handler; the finishing check prevents navigation
            // if the screen was closed in the meantime.
            iv_flash.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (FlashActivity.this.isFinishing()) {
                        return;
                    }
                    FlashActivity.this.open();
                }
            }, 2000);
        }
    }

    public void open() {
        // Logged-out users go to LoginActivity when getLoadingPage is true and to LoadingActivity
        // otherwise; logged-in users go to MainActivity with an empty "type" extra.
        if (!Utils.isLogin()) {
            if (Utils.getLoadingPage()) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, LoadingActivity.class));
            }
        } else {
            Intent intent = new Intent(mContext,MainActivity.class);
            intent.putExtra("type","");
            startActivity(intent);
        }
        // Finishing takes the splash off the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }
}
