/*
 * Loads one case by the "id" intent extra, plays its video at full height, and hosts a
 * customer-service chat panel below the player. initView starts the detail request, wires the chat
 * open and close animations, and reuses or adds the chat fragment. For users not of the old type
 * it also sends a command message with visitor info to the service account named by the
 * "extra_service_im_number" extra. setData fills the player once the detail arrives, and the
 * player's praise and collect toggles are posted on the Rx bus under fixed tags. The lifecycle
 * callbacks pause, resume and release the shared video manager.
 */
package com.bratatro.wukong.ui.caseanalysis.view;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.utils.helper.RxUtil;

import com.example.julong.kefu.ui.CustomChatFragment;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.bratatro.wukong.R;
import com.bratatro.wukong.api.CaseAnalysisApi;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.share.ShareUtils;
import com.bratatro.wukong.ui.PraiseAndCollectEntry;
import com.bratatro.wukong.ui.caseanalysis.model.CaseAnalysisDetailBean;
import com.bratatro.wukong.ui.caseanalysis.widget.CaseVideoPlayer;
import com.bratatro.wukong.ui.skindetect.view.ExpertInfoActivity;
import com.bratatro.wukong.utils.SoftInputUtils;
import com.bratatro.wukong.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotated views are filled in by CaseVideoPlayActivity_ViewBinding, and the layout comes
 * from getLayoutId.
 */
public class CaseVideoPlayActivity extends BaseActivity {

    @BindView(R.id.caseVideoPlayer)
    CaseVideoPlayer caseVideoPlayer;
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.ll_chat_container)
    LinearLayout ll_chat_container;
    @BindView(R.id.container)
    FrameLayout container;


    /**
     * Found by the "chatFragment" tag or created once in initView; the chat animation calls
     * onMessageSent on it and onBackPressed asks it first, so it must be set before either runs.
     */
    private ChatFragment chatFragment;
    /**
     * Stays null when the intent has no extras; it is the recipient passed to setTo in
     * sendCMDMessage.
     */
    String toChatUsername;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing; the same id feeds the detail request and the
        // command message.
        final int id = getIntent().getIntExtra("id",0);
        getCaseDetail(id);
        // Opening chat shrinks the player from 100% to 25% of the screen height minus the status
        // bar over 200 ms. The chat container is made visible first so it fills the space the
        // player frees.
        caseVideoPlayer.ll_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_chat_container.setVisibility(View.VISIBLE);

                final ValueAnimator animator = ValueAnimator.ofInt(100,25);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (Integer) animator.getAnimatedValue();
                        // Runs on the first frame, when the value equals the start of the range:
                        // it shows the head bar, hides the player's own overlay and notifies the
                        // chat fragment.
                        if (value==100){
                            headBar.setVisibility(View.VISIBLE);
                            caseVideoPlayer.setLayoutVisible(false);
                            chatFragment.onMessageSent();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) caseVideoPlayer.getLayoutParams();
                        // The height is a percentage of the usable height; for example a 1920 px
                        // screen with a 60 px status bar gives 1860 px, so the final value 25
                        // yields 465 px.
                        params.height = (int) ((value/100f)*(DisplayUtils.getScreenHeightPixels(CaseVideoPlayActivity.this)-DisplayUtils.getStatusBarHeight(CaseVideoPlayActivity.this)));

                        caseVideoPlayer.setLayoutParams(params);

                    }
                });
                animator.setDuration(200);
                animator.setTarget(caseVideoPlayer);
                animator.start();
            }
        });



        headBar.setLeftImageClickListener(v -> finish());
        Bundle bundle=getIntent().getExtras();
        if (bundle != null) {
            toChatUsername = bundle.getString("extra_service_im_number");
        }
        // Looking the fragment up by tag first keeps one restored by the fragment manager instead
        // of adding a second into the container.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chatFragment");
        if (chatFragment == null) {


            // A new fragment receives all intent extras as arguments and has its title bar hidden;
            // a restored one keeps its earlier state.
            chatFragment = new CustomChatFragment();


            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, chatFragment, "chatFragment")
                    .commit();


            ((CustomChatFragment) chatFragment).setShowTitleBar(false);
        }

        ((CustomChatFragment) chatFragment).setAvatarClickListener(nickName -> {
            // Tapping an avatar in the chat opens the expert info screen for that nickname.
            Intent intent = new Intent(mContext, ExpertInfoActivity.class);
            intent.putExtra("nickName", nickName);
            startActivity(intent);
        });

        // Old user types get no visitor-info command and have the chat fragment container hidden;
        // a JSONException while building the message is only logged.
        if (!Utils.isOldUserType()) {
            try {
                sendCMDMessage(id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            container.setVisibility(View.GONE);
        }
        setListener();



        // Each toggle wraps the case id with 1 for on and 0 for off; praise changes go out under
        // two tags, collect changes under one.
        caseVideoPlayer.setOnPraiseListener(new CaseVideoPlayer.OnPraiseListener() {
            @Override
            public void praise(int caseTableId) {
                PraiseAndCollectEntry entry = new PraiseAndCollectEntry(1,caseTableId);
                mRxManager.post("douQuanImage", entry);
                mRxManager.post("dq_search_case", entry);

            }

            @Override
            public void disPraise(int caseTablId) {
                PraiseAndCollectEntry entry = new PraiseAndCollectEntry(0,caseTablId);
                mRxManager.post("douQuanImage", entry);
                mRxManager.post("dq_search_case", entry);
            }

            @Override
            public void collection(int caseTablId) {
                PraiseAndCollectEntry entry = new PraiseAndCollectEntry(1,caseTablId);
                mRxManager.post("collectImage", entry);
            }

            @Override
            public void disCollection(int caseTablId) {
                PraiseAndCollectEntry entry = new PraiseAndCollectEntry(0,caseTablId);
                mRxManager.post("collectImage", entry);
            }

        });
    }


    /**
     * Shows a dialog, requests the detail with the id as a string plus the current user id, and
     * dismisses the dialog on both success and API error.
     */
    private void getCaseDetail(int id){
        showDialog();
        RxService.createApi(CaseAnalysisApi.class)
                .caseAnalysisDetail(id+"",Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CaseAnalysisDetailBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        dialogDismiss();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(CaseAnalysisDetailBean bean) {
                        super.onNext(bean);
                        dialogDismiss();
                        // A code of 0 means success; any other code shows the server message and
                        // leaves the player unfilled.
                        if (bean.getCode() == 0) {
                            setData(bean.getData());
                        }else{
                            showToast(bean.getMsg());
                        }
                    }
                });
    }





    private void setData(CaseAnalysisDetailBean.DataBean bean){
        headBar.setTitle(bean.getTitle());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) caseVideoPlayer.getLayoutParams();
        // Starts at the full usable height, the same height that value 100 gives in the chat
        // animations.
        params.height = DisplayUtils.getScreenHeightPixels(this)-DisplayUtils.getStatusBarHeight(this);
        caseVideoPlayer.setLayoutParams(params);



        // The player autorotates without locking to landscape, caches while playing and loops; the
        // callbacks only log the extra objects around calling the base class.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption
                .setIsTouchWiget(true)
                // 设置旋转 本身的旋转角度。
                .setRotateViewAuto(true)
                .setLockLand(false)
                // 动画逐渐放大 或 缩小。
                .setShowFullAnimation(false)
                //需要锁屏旋转
                .setNeedLockFull(true)
                // 播放地址
                .setUrl(bean.getVideoUrl())
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                    }



                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }


                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                    }

                })
                .setLooping(true).build(caseVideoPlayer);


        //开始加载
        caseVideoPlayer.clickStartIcon();

        // Mirrors each progress update onto the player's own progress bar.
        caseVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                CaseVideoPlayActivity.this.caseVideoPlayer.getProgressBar().setProgress(progress);
            }
        });

        caseVideoPlayer.setVideoContent(bean.getContent());
        caseVideoPlayer.setVideoTitle(bean.getTitle());
        caseVideoPlayer.setCollectionCount(bean.getCollectNum());
        caseVideoPlayer.setPraiseCount(bean.getPraiseNum());
        caseVideoPlayer.setPraise(bean.getPraise()==1);
        caseVideoPlayer.setCollection(bean.getCollect()==1);
        caseVideoPlayer.setCaseId(bean.getId()+"");


        // The share link carries the case id and the current user id. Both the player's share
        // button and the head bar's right image share it, with the title as both title and
        // description and the case image.
        String url = "https://share-api.example/share/anli.html?id=" + bean.getId() + "&userId=" + Utils.getUserId();

        caseVideoPlayer.share.setOnClickListener(v ->
                ShareUtils.getInstance().shareLink(CaseVideoPlayActivity.this, bean.getTitle(), bean.getTitle(), url, bean.getImageUrl()));
        headBar.setRightImageClickListener(v -> ShareUtils.getInstance().shareLink(CaseVideoPlayActivity.this, bean.getTitle(), bean.getTitle(), url, bean.getImageUrl()));

    }






    private void setListener() {
        // The player's back button finishes the screen, like the head bar's left image.
        caseVideoPlayer.back.setOnClickListener(v -> {
            finish();
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Resets the chat notifier while the screen is visible, then resumes playback; the null
        // checks cover the case where the bound view has been cleared.
        UIProvider.getInstance().getNotifier().reset();
        if (caseVideoPlayer != null) {
            caseVideoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        // Pauses playback whenever the screen leaves the foreground.
        super.onPause();
        if (caseVideoPlayer != null) {
            caseVideoPlayer.onVideoPause();
        }

    }

    /**
     * Releases the share helper, the chat media player, the player's callback and every video held
     * by the shared manager.
     */
    @Override
    protected void onDestroy() {
        ShareUtils.getInstance().destroy();
        super.onDestroy();

        MediaManager.release();

        if (caseVideoPlayer != null) {
            caseVideoPlayer.setVideoAllCallBack(null);
        }
        GSYVideoManager.releaseAllVideos();


    }

    /**
     * Closing chat runs the reverse animation, growing the player from 25% back to 100% over 200
     * ms.
     */
    @OnClick(R.id.iv_close)
    public void click(View view){
        if (view.getId()==R.id.iv_close){
            final ValueAnimator animator = ValueAnimator.ofInt(25,100);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animator.getAnimatedValue();
                    // On the first frame the head bar is hidden, the player overlay returns and
                    // the soft keyboard is dropped.
                    if (value==25){
                        headBar.setVisibility(View.GONE);
                        caseVideoPlayer.setLayoutVisible(true);
                        SoftInputUtils.hideSoftKeyboard(CaseVideoPlayActivity.this);
                    }
                    // The chat container is hidden only on the last frame, so it stays visible
                    // while the player grows over it.
                    if (value==100){
                        ll_chat_container.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) caseVideoPlayer.getLayoutParams();
                    params.height = (int) ((value/100f)*(DisplayUtils.getScreenHeightPixels(CaseVideoPlayActivity.this)-DisplayUtils.getStatusBarHeight(CaseVideoPlayActivity.this)));

                    caseVideoPlayer.setLayoutParams(params);
                }
            });
            animator.setDuration(200);
            animator.setTarget(caseVideoPlayer);
            animator.start();
        }
    }



    @Override
    public void onBackPressed() {
        // The fragment decides first: false means it handled back and the activity stays open;
        // true, or no fragment, falls through to the default behaviour.
        if (chatFragment != null) {
            if (!chatFragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }


    /**
     *
     * @param caseTableID 关联案例ID
     * @throws JSONException
     */
    private void sendCMDMessage(int caseTableID) throws JSONException {

        // Builds a CMD message with the action "action", addressed to toChatUsername.
        Message message = Message.createSendMessage(Message.Type.CMD);

        EMCmdMessageBody messageBody = new com.hyphenate.chat.EMCmdMessageBody("action");

        message.setBody(messageBody);

        message.setTo(toChatUsername);

        // Carries the visitor's profile, token, source 1 and the related case id.
        JSONObject params = new JSONObject();

        params.put("userName", Utils.getName());

        params.put("nickName", Utils.getNick());

        params.put("sex", Utils.getSex());

        params.put("mobile", Utils.getMobile());

        params.put("source", 1);

        params.put("userId", Utils.getUserId());

        params.put("token", Utils.getToken());

        params.put("id", caseTableID);


        JSONObject data = new JSONObject();

        data.put("params", params);

        JSONObject cmd = new JSONObject();

        // Nested as cmd, then updateVisitorInfoSrc, then params, and attached under the "cmd"
        // attribute.
        cmd.put("updateVisitorInfoSrc", data);

        message.setAttribute("cmd", cmd);


        // The "weichat" attribute names the service queue the message is routed to.
        JSONObject weichat = new JSONObject();

        weichat.put("queueName", "悟空祛痘测试");

        message.setAttribute("weichat", weichat);

        // Sent through the chat client's chat manager; no result is checked here.
        ChatClient.getInstance().chatManager().sendMessage(message);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_video_playe_layout;
    }
}
