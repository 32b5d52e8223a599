/*
 * Shows a live radio stream screen: it starts MusicService on create, fetches the room's info over
 * HTTP, builds an m3u8 stream address from the returned record id and hands it to MusicService.
 * Play and pause buttons, the spinning view and the lifecycle callbacks all read
 * MusicService.isStart() so the UI matches whatever the service is doing. The service can outlive
 * this screen. Only the toolbar quit item, after the user confirms the dialog, stops the service
 * and closes the screen.
 */
package com.module.home.ui.radio;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.service.MusicService;
import com.module.base.ui.BaseActivity;
import com.module.home.R;
import com.module.home.databinding.ActivityRadioBinding;
import com.module.home.entity.RadioResponse;
import com.module.library.config.Latte;
import com.module.library.http.retrofit.RestClient;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.JsonUtil;

/**
 * @PackgeName: com.module.home.ui.radio
 * @ClassName: RadioActivity
 * @Description: 电台
 */
public class RadioActivity extends BaseActivity<ActivityRadioBinding> {

    /**
     * 直播间
     */
    private static final String ROOM_ID = "1621814";

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_radio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Starting the service here means it already exists when the room request finishes and
        // setRadioUrlData hands it a media source.
        startService(new Intent(Latte.getApplicationContext(), MusicService.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarBackground(R.color.transparent);
        setTitleColor(ContextCompat.getColor(mContext, R.color.white));
        setBackButtonRes(R.mipmap.arrow_left_white);
    }

    @Override
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this).transparentBar().titleBarMarginTop(getToolBar()).init();
    }

    @Override
    protected void initData() {
        getRadioData();
    }

    @Override
    protected void initListener() {
        // Starts the spinning view and swaps to the pause button (status 1) once playback is
        // requested.
        mBinding.mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MusicService.playMusic();
                mBinding.mRotateView.start();
                buttonStatus(1);
            }
        });

        mBinding.mPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MusicService.playMusic();
                mBinding.mRotateView.pause();
                buttonStatus(2);
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //先清空所有的item
        menu.clear();
        menu.add(0, 2, 0, R.string.menu_radio_quit).setIcon(R.mipmap.radio_quit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 2 is the quit item added in onPrepareOptionsMenu.
        if (item.getItemId() == 2) {
            stopMusicService();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRadioUrlData(RadioResponse radioData) {
        // All four levels must be non-null because both the title (userInfo.nickname) and the
        // stream path (recordInfo.id) come from them; a failed JSON parse that yields null also
        // ends up in the else branch.
        if (radioData != null && radioData.data !=null && radioData.data.userInfo != null && radioData.data.recordInfo != null) {
            setTitle(radioData.data.userInfo.nickname);
            StringBuilder stringBuilder = new StringBuilder();
            // The stream path is live base + ROOM_ID + "-" + record id + "/playlist.m3u8", e.g.
            // record id 42 gives ".../live/1621814-42/playlist.m3u8".
            stringBuilder.append("http://live.ws.l1.tvibe.cn/live/");
            stringBuilder.append(ROOM_ID+"-");
            stringBuilder.append(radioData.data.recordInfo.id);
            stringBuilder.append("/playlist.m3u8");
            // If the service is already running, for example when the screen is reopened during
            // playback, only the buttons and spinning view are restored and the source is not set
            // again.
            if (MusicService.isStart()) {
                buttonStatus(1);
                mBinding.mRotateView.start();
            } else {
                // The callback reports whether the player accepted the source; only on success
                // does the UI switch to the playing state.
                MusicService.setMediaPlayer(stringBuilder.toString(), success -> {
                    if (success) {
                        buttonStatus(1);
                        mBinding.mRotateView.start();
                    } else {
                        AlertUtil.showShort("电台暂时无法使用");
                    }
                });
            }
        } else {
            AlertUtil.showShort("当前主播不在线，请稍后再来哦~");
            // With no usable room data the quit confirmation is shown right away.
            stopMusicService();
        }
    }

    private void getRadioData() {
        popLoading();
        // The roomId in this query matches ROOM_ID. Every outcome first hides the loading view.
        // Failure and error both show the same offline message, while success parses the body and
        // passes the result, possibly null, to setRadioUrlData.
        RestClient.builder()
                .url("http://liveroom.ximalaya.com/lamia/v9/live/room?roomId=1621814")
                .success(response -> {
                    hideLoading();
                    setRadioUrlData(JsonUtil.toObject(response, RadioResponse.class));
                })
                .failure(() -> {
                    hideLoading();
                    AlertUtil.showShort("当前主播不在线，请稍后再来哦~");
                })
                .error((code, msg) -> {
                    hideLoading();
                    AlertUtil.showShort("当前主播不在线，请稍后再来哦~");
                })
                .build()
                .get();
    }

    /**
     * 按钮状态
     * @param status 1 显示暂停按钮，其他显示播放按钮
     */
    private void buttonStatus(int status) {
        if (status == 1) {
            mBinding.mPauseButton.setVisibility(View.VISIBLE);
            mBinding.mPlayButton.setVisibility(View.GONE);
        } else {
            mBinding.mPauseButton.setVisibility(View.GONE);
            mBinding.mPlayButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        // The spinning view is paused while hidden. onResume restarts it only if the service is
        // playing.
        mBinding.mRotateView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MusicService.isStart()) {
            mBinding.mRotateView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // While the service is still running, the spinning view and player are left alone so
        // playback goes on after this screen closes. Otherwise both are torn down.
        if (!MusicService.isStart()) {
            mBinding.mRotateView.destroy();
            MusicService.reset();
        }
        super.onDestroy();
    }

    private void stopMusicService() {
        // The service is stopped and the screen finished only when the user confirms. Cancelling
        // leaves playback as it is.
        PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> {
            stopService(new Intent(Latte.getApplicationContext(), MusicService.class));
            finish();
        }, "退出星河祛痘电台");
    }
}
