/*
 * Shows one video item: the id from the launching intent is sent to the detail presenter, and when
 * the result arrives setData fills the title, view count, tags and like and favourite counters,
 * then configures and starts the video player. Like taps from the bottom bar or from the player's
 * own button, and favourite taps from the bottom bar, go to PraisePresenter or
 * CollectionPresenter. Their callbacks flip the praise or collect flag, change the local counter
 * by one and redraw the icons. Orientation changes swap which back button, title and bottom bar
 * are visible, and the lifecycle methods pause, resume and finally release the player.
 */
package com.bratatro.wukong.ui.baike.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.utils.StatusBarUtil;

import com.bumptech.glide.Glide;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.bratatro.wukong.R;
import com.bratatro.wukong.mvp.CollectionPresenter;
import com.bratatro.wukong.mvp.ICollectionView;
import com.bratatro.wukong.mvp.PraisePresenter;
import com.bratatro.wukong.mvp.PraiseView;
import com.bratatro.wukong.share.ShareUtils;
import com.bratatro.wukong.ui.PraiseAndCollectEntry;
import com.bratatro.wukong.ui.baike.constract.BaiKeConstract;
import com.bratatro.wukong.ui.baike.model.BaiKeRecommendBean;
import com.bratatro.wukong.ui.baike.model.ImageTextDetailBean;
import com.bratatro.wukong.ui.baike.model.ImageTextDetailModel;
import com.bratatro.wukong.ui.baike.presenter.ImageTextDetailPresenter;
import com.bratatro.wukong.ui.baike.widget.VideoPlayer;
import com.bratatro.wukong.utils.AnimUtils;
import com.bratatro.wukong.utils.Utils;

public class VideoPlayActivity extends CoreBaseActivity<ImageTextDetailPresenter, ImageTextDetailModel> implements
        BaiKeConstract.ImageTextDetailView, ICollectionView, PraiseView {
    private String videoUrl;
    /**
     * Set once the player reports onPrepared; onDestroy releases the current player directly only
     * when this is true.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * Created in initView, enabled only after onPrepared, and disabled while the player controls
     * are locked.
     */
    private OrientationUtils orientationUtils;

    @BindView(R.id.video_player)
    VideoPlayer videoPlayer;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.iv_collection_)
    ImageView iv_collection;
    @BindView(R.id.tv_collectionCount)
    TextView tv_collectionCount;
    @BindView(R.id.iv_praise_)
    ImageView iv_praise;
    @BindView(R.id.tv_praiseNum)
    TextView tv_praiseNum;
    @BindView(R.id.tv_watchNum)
    TextView tv_watchNum;
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;
    @BindView(R.id.tv_label)
    TextView tv_label;

    /**
     * Item id from the launching intent, 0 when absent; sent as a string with type argument 2 to
     * every detail, praise and collection request.
     */
    int id;
    /**
     * Target of the Glide cover-image load in setData.
     */
    ImageView imageView;
    private PraisePresenter praisePresenter;
    /**
     * 1 means the item is liked; any other value counts as not liked. Set from the server in
     * setData, then flipped by praiseResult and disPraiseResult.
     */
    private int praise;
    /**
     * Like icon inside the player, handed over through getPraiseView; it may stay null, so every
     * use checks it.
     */
    private ImageView praiseView;
    private String browseNum;
    private CollectionPresenter collectionPresenter;
    private int collect;
    /**
     * Collection and praise counters are adjusted locally by one per successful request rather
     * than re-read from the server.
     */
    private int collectNum;
    private int praiseNum;
    /**
     * Last loaded detail; sharing does nothing until it is set.
     */
    private ImageTextDetailBean.DataBean data;
    private String title;

    @Override
    protected void setStatusBar() {
        // Opaque black status bar.
        StatusBarUtil.setColor(this, 0xff000000, 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Debuger.enable();
        id = getIntent().getIntExtra("id", 0);

        // The loading dialog stays up until result or showError dismisses it.
        showDialog();
        mPresenter.getData(id + "", 2);
        imageView = new ImageView(mContext);
        collectionPresenter = new CollectionPresenter(this);
        praisePresenter = new PraisePresenter(this);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // In portrait the activity's own iv_back and tv_video_title are shown, so the player's
        // back button and title start hidden; onConfigurationChanged toggles them.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);

        videoPlayer.setOnPlayerClickListener(new VideoPlayer.OnPlayerClickListener() {
            @Override
            public void praise(ImageView imageView) {
                // The request is chosen by the current flag: already liked sends disPraise,
                // otherwise praise. praiseResult animates iv_praise and praiseView, not the icon
                // passed here.
                if (praise == 1) {
                    praisePresenter.disPraise(2, id + "", null, null, 0);
                } else {
                    praisePresenter.praise(2, id + "", imageView, null, 0);
                }
            }

            @Override
            public void share(ImageView imageView) {
                if (data != null) {
                    String url =
                            "https://share-api.example/share/videoShare.html?id=" + data.getId() + "&userId=" + Utils.getUserId();
                    String title = data.getBigTitle();
                    String imageUrl = data.getImageUrl();
                    ShareUtils.getInstance().shareLink(VideoPlayActivity.this, title,
                            "悟空祛痘小课堂内容涵盖十二大面部肌肤问题，帮助您更好的保护脸部肌肤", url,
                            imageUrl);
                }
            }

            @Override
            public void getPraiseView(ImageView imageView) {
                // Keeps the player's like icon and immediately syncs it with the current praise
                // state.
                praiseView = imageView;
                setPraiseImage();
            }
        });
        // This button is visible only in landscape; it leaves full screen first, otherwise acts
        // like the system back key.
        videoPlayer.getBackButton().setOnClickListener(view -> {
            if (videoPlayer.isCurrentFullScreen()) {
                videoPlayer.backToNormal();
            } else {
                onBackPressed();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait restores the bottom bar and activity back button. In both orientations an open
        // share dialog is resized, to screenWidth here and to screenHeight in landscape, fields
        // inherited from the base activity.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            setDialogWidth(screenWidth);

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            setDialogWidth(screenHeight);
            //横屏

        }

    }

    /**
     * Only a share dialog that is currently showing is resized; otherwise nothing happens.
     */
    private void setDialogWidth(int width) {
        if (ShareUtils.getInstance().getShareDialog() != null && ShareUtils.getInstance().getShareDialog().isShowing()) {
            Window dialogWindow = ShareUtils.getInstance().getShareDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Bottom-bar taps use the same flag rule as the player callbacks; the favourite request passes
     * iv_collection, which collectResult then animates.
     */
    @OnClick({R.id.iv_back, R.id.iv_collection_, R.id.iv_praise_})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_collection_:
                if (collect == 1) {
                    collectionPresenter.disCollection(2, id + "", 0);
                } else {
                    collectionPresenter.collection(2, id + "", iv_collection, 0);
                }
                break;
            case R.id.iv_praise_:
                if (praise == 1) {
                    praisePresenter.disPraise(2, id + "", null, null, 0);
                } else {
                    praisePresenter.praise(2, id + "", iv_praise, null, 0);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Rotates back to portrait before any back handling.
            orientationUtils.backToProtVideo();
        }
        // When the player was in window full screen, this call leaves full screen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses the full-window player if one exists, else the inline one; videoPlayer is then
        // paused as well.
        if (getCurPlay() != null) {
            getCurPlay().onVideoPause();
        }
        super.onPause();
        isPause = true;
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        if (getCurPlay() != null) {
            // Resumes whichever player is current, full-window or inline.
            getCurPlay().onVideoResume(false);
        }
        super.onResume();
        isPause = false;
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: inline player, share helper, then after super the current player only if
        // playback was ever prepared, the orientation listener, MediaManager, the player callbacks
        // so none reach the destroyed activity, and finally every video held by GSYVideoManager.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        ShareUtils.getInstance().destroy();
        super.onDestroy();
        if (isPlay && getCurPlay() != null) {
            getCurPlay().release();
        }
        //释放所有
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        MediaManager.release();

        if (videoPlayer != null) {
            videoPlayer.setVideoAllCallBack(null);
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Returns the full-window player while one is active, otherwise the inline player; null only
     * if videoPlayer is null.
     */
    private GSYVideoPlayer getCurPlay() {
        if (videoPlayer != null && videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }

    /**
     * Recommendation results are not used on this screen.
     */
    @Override
    public void recommendData(BaiKeRecommendBean bean) {

    }

    @Override
    public 
    Context getContext() {
        return null;
    }

    @Override
    public 
    void collectResult(CoreDataResponse<String> data, ImageView imageView, int type) {
        // Marks the item favourited, animates the given icon to the selected image and adds one,
        // so a count of 12 shows 13.
        collect = 1;
        AnimUtils.praiseAnim(imageView, R.mipmap.icon_bk_collection_selected);
        tv_collectionCount.setText(++collectNum + "");
    }

    @Override
    public 
    void disCollectResult(CoreDataResponse<String> data, int type) {
        // Resets the icon without animation and subtracts one from the local count.
        collect = 0;
        setCollectionImage();
        tv_collectionCount.setText(--collectNum + "");
    }

    @Override
    public 
    void showCollectError(String msg) {
        showToast(msg);
    }

    @Override
    public 
    void praiseResult(CoreDataResponse<String> data, ImageView imageView, TextView textView, int type) {
        // The imageView argument is ignored; both like icons are animated, the count goes up by
        // one and the new state and count are posted on the douQuanImage channel of the
        // presenter's RxManager.
        praise = 1;
        AnimUtils.praiseAnim(iv_praise, R.mipmap.icon_al_praise_selected2);
        if (praiseView != null) {
            AnimUtils.praiseAnim(praiseView, R.mipmap.icon_al_praise_selected2);
        }
        tv_praiseNum.setText(++praiseNum + "");
        mPresenter.mRxManager.post("douQuanImage",new PraiseAndCollectEntry(1,praiseNum));
    }

    @Override
    public 
    void disPraiseResult(CoreDataResponse<String> data, ImageView imageView, TextView textView, int type) {
        // Mirror of praiseResult: clears the flag, redraws both icons, subtracts one and posts
        // state 0 with the new count.
        praise = 0;
        setPraiseImage();
        tv_praiseNum.setText(--praiseNum + "");
        mPresenter.mRxManager.post("douQuanImage",new PraiseAndCollectEntry(0,praiseNum));
    }

    @Override
    public 
    void showPraiseError(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play_layout;
    }

    @Override
    public 
    void showError(String msg) {
        showToast(msg);
        // Errors also close the loading dialog opened in initView.
        dialogDismiss();
    }

    @Override
    public 
    void result(ImageTextDetailBean data) {
        // Unwraps the response and fills the screen.
        dialogDismiss();
        setData(data.getData());
    }


    /**
     * Both like icons are derived from the praise flag, so they always show the same state.
     */
    private void setPraiseImage() {
        iv_praise.setImageResource(praise == 1 ? R.mipmap.icon_al_praise_selected2 : R.mipmap.icon_al_praise_normal2);
        if (praiseView != null) {
            praiseView.setImageResource(praise == 1 ? R.mipmap.icon_al_praise_selected2 : R.mipmap.icon_al_praise_normal2);
        }
    }

    private void setCollectionImage() {
        iv_collection.setImageResource(collect == 1 ? R.mipmap.icon_bk_collection_selected : R.mipmap.icon_bk_collection_normal);
    }

    private void setData(ImageTextDetailBean.DataBean data) {
        // Dismissed again so setData is safe to call on its own.
        dialogDismiss();
        this.data = data;
        title = data.getBigTitle();
        tv_video_title.setText(title);
        tv_watchNum.setText(data.getBrowseNum());
        collectNum = data.getCollectNum();
        tv_collectionCount.setText(collectNum + "");
        praiseNum = data.getPraiseNum();
        tv_praiseNum.setText(praiseNum + "");
        praise = data.getPraise();
        collect = data.getCollect();
        setPraiseImage();
        setCollectionImage();
        String label = data.getLabelName();
        // Commas become separate tags, so "a,b" shows as "#a   #b"; a null or empty label leaves
        // the view unchanged.
        if (!TextUtils.isEmpty(label)) {
            tv_label.setText("#" + label.replaceAll(",", "   #"));
        }

        videoUrl = data.getVideoUrl();

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // Loads the cover into the detached imageView field.
        Glide.with(mContext).load(data.getImageUrl()).centerCrop().into(imageView);
        // Enables touch gestures, automatic rotation, a lockable full-screen mode and caching
        // while playing; build applies all of it to videoPlayer.
        gsyVideoOption
                .setIsTouchWiget(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setVideoTitle(title)
                .setCacheWithPlay(true)

                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Reads objects[0] and objects[1] directly, so the callback expects at
                        // least two extra arguments.
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        // Rotation is enabled only now, so turning the device before the video is
                        // ready does not switch to full screen.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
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
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        // Leaving full screen also rotates back to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            // Locking the controls disables automatic rotation; unlocking turns it
                            // back on.
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition "
                                + currentPosition + " duration " + duration);
                    }
                }).build(videoPlayer);

        // Playback starts as soon as the options are applied.
        videoPlayer.startPlayLogic();


        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(VideoPlayActivity.this, true, true);
            }
        });
    }

}
