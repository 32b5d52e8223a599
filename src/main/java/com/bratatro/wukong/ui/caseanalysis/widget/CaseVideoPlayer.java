/*
 * A GSY standard video player with its own layout, adding like and favourite rows, counters, a
 * title, body text and overlay bars for one case. The caller supplies the case id, the initial
 * flags and the counts through setters. Taps on the like or favourite row pick a request from the
 * current flag and send it through PraisePresenter or CollectionPresenter. Those presenters answer
 * through the PraiseView and ICollectionView callbacks here, which flip the flag, move the count
 * by one, update the icon and pass the new count to an optional OnPraiseListener.
 */
package com.bratatro.wukong.ui.caseanalysis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.utils.ToastUtils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.bratatro.wukong.R;
import com.bratatro.wukong.mvp.CollectionPresenter;
import com.bratatro.wukong.mvp.ICollectionView;
import com.bratatro.wukong.mvp.PraisePresenter;
import com.bratatro.wukong.mvp.PraiseView;
import com.bratatro.wukong.utils.AnimUtils;
import com.bratatro.wukong.utils.Utils;

import java.io.File;

public class CaseVideoPlayer extends StandardGSYVideoPlayer implements PraiseView, ICollectionView {

    /**
     * Local counters, seeded through setPraiseCount and setCollectionCount and then changed by
     * exactly one in each success callback.
     */
    private int praiseCount;
    private int collectCount;
    /**
     * Sent with every like and favourite request; it stays null until setCaseId is called.
     */
    private String id;//案例Id
    PraisePresenter praisePresenter;
    CollectionPresenter collectionPresenter;

    /**
     * 是否已经点过赞
     */
    private boolean isPraise;

    /**
     * 是否已经收藏
     */
    private boolean isCollection;

    /**
     * Optional; every callback checks it for null before notifying.
     */
    private OnPraiseListener praiseListener;

    /**
     * Changes only the flag and the icon, not the count; the flag decides whether the next tap
     * likes or unlikes.
     */
    public void setPraise(boolean praise) {
        isPraise = praise;
        if (isPraise) {
            iv_praise.setImageResource(R.mipmap.icon_al_praise_selected2);
        } else {
            iv_praise.setImageResource(R.mipmap.icon_al_praise_normal2);
        }
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
        if (isCollection){
            iv_collection.setImageResource(R.mipmap.icon_bk_collection_selected);
        }else {
            iv_collection.setImageResource(R.mipmap.icon_bk_collection_normal);
        }
    }

    /**
     * Bound in init from the layout that getLayoutId returns, so each of these ids must exist in
     * that layout.
     */
    public LinearLayout ll_chat, ll_info, ll_praise, ll_collection;
    public LinearLayout top;
    public LinearLayout bottom;
    public ImageView iv_praise;
    public TextView tv_praiseNum;
    public ImageView iv_collection;
    public TextView tv_collectionCount;
    public ImageView back;
    public ImageView share;
    public TextView tv_video_title;
    public TextView tv_content;
    public ProgressBar bottom_progressbar;

    public CaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CaseVideoPlayer(Context context) {
        super(context);
    }

    public CaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The base init inflates the layout first, which lets the lookups below find the views; both
     * presenters take this player as their view for callbacks.
     */
    @Override
    protected void init(Context context) {
        super.init(context);

        ll_chat = (LinearLayout) findViewById(R.id.ll_chat);
        ll_info = (LinearLayout) findViewById(R.id.ll_info);
        ll_praise = (LinearLayout) findViewById(R.id.ll_praise);
        ll_collection = (LinearLayout) findViewById(R.id.ll_collection);
        top = (LinearLayout) findViewById(R.id.top);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        back = (ImageView) findViewById(R.id.back);
        share = (ImageView) findViewById(R.id.iv_share);
        iv_praise = (ImageView) findViewById(R.id.iv_praise);
        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        tv_praiseNum = (TextView) findViewById(R.id.tv_praiseNum);
        tv_collectionCount = findViewById(R.id.tv_collectionCount);
        tv_video_title = findViewById(R.id.tv_video_title);
        tv_content = findViewById(R.id.tv_content);
        bottom_progressbar = findViewById(R.id.bottom_progressbar);

        praisePresenter = new PraisePresenter(this);
        collectionPresenter = new CollectionPresenter(this);
        // isPraise changes only when the presenter's result callback arrives, not at the moment of
        // the tap.
        ll_praise.setOnClickListener(view -> {
            if (isPraise) {
                //取消点赞
                praisePresenter.disPraise(1, id, iv_praise, null, 0);
            } else {
                //点赞
                praisePresenter.praise(1, id, iv_praise, null, 0);
            }
        });

        ll_collection.setOnClickListener(view -> {
            if (isCollection) {
                //取消收藏
                collectionPresenter.disCollection(1, id, 0);
            } else {
                //收藏
                collectionPresenter.collection(1, id, iv_collection, 0);
            }
        });

        // The chat row is hidden for old user types and shown otherwise.
        if (Utils.isOldUserType()){
            ll_chat.setVisibility(GONE);
        }else {
            ll_chat.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return super.setUp(url, cacheWithPlay, title);
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
    }

    /**
     * 设置点赞数
     *
     * @param praiseCount
     */
    public void setPraiseCount(int praiseCount) {
        // Both the field and the label are updated; for example, 5 shows as "赞 5", and later
        // callbacks count on from this field.
        this.praiseCount = praiseCount;
        tv_praiseNum.setText("赞 " + praiseCount);
    }

    public void setCollectionCount(int collectCount) {
        this.collectCount = collectCount;
        tv_collectionCount.setText("收藏 " + collectCount);
    }

    public void setVideoTitle(String title) {
        tv_video_title.setText(title);
    }

    public void setVideoContent(String content) {
        tv_content.setText(content);
    }

    /**
     * 控制布局显示隐藏
     *
     * @param visible
     */
    public void setLayoutVisible(boolean visible) {
        // Shows or hides the chat, info, top, bottom and progress views together; showing makes
        // the chat row visible without the user-type check used in init.
        ll_chat.setVisibility(visible ? VISIBLE : GONE);
        ll_info.setVisibility(visible ? VISIBLE : GONE);
        top.setVisibility(visible ? VISIBLE : GONE);
        bottom.setVisibility(visible ? VISIBLE : GONE);
        bottom_progressbar.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return super.setUp(url, cacheWithPlay, cachePath, title);
    }

    /**
     * Left empty, so a double tap does nothing in this player.
     */
    @Override
    public void touchDoubleUp() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.case_video_player_layout;
    }

    /**
     * Returns the inherited mBottomProgressBar field, not the bottom_progressbar view bound in
     * init.
     */
    public ProgressBar getProgressBar() {
        return mBottomProgressBar;
    }

    /**
     * 点赞成功回调
     *
     * @param data
     * @param targetView
     * @param tvPraiseNum
     * @param position
     */
    @Override
    public void praiseResult(CoreDataResponse<String> data, ImageView targetView, TextView tvPraiseNum, int position) {
        // The pre-increment updates the field before the label and listener see it, so a count of
        // 5 becomes 6 in all three; the icon changes through the animation, not a direct set.
        isPraise = true;
        setPraiseCount(++praiseCount);
        AnimUtils.praiseAnim(targetView, R.mipmap.icon_al_praise_selected2);
        if (praiseListener != null) {
            praiseListener.praise(praiseCount);
        }
    }

    /**
     * 取消点赞回调
     *
     * @param data
     * @param targetView
     * @param tvPraiseNum
     * @param position
     */
    @Override
    public void disPraiseResult(CoreDataResponse<String> data, ImageView targetView, TextView tvPraiseNum, int position) {
        // The pre-decrement works the same way, so 6 becomes 5; the icon is reset directly, with
        // no animation.
        isPraise = false;
        setPraiseCount(--praiseCount);
        iv_praise.setImageResource(R.mipmap.icon_al_praise_normal2);
        if (praiseListener != null) {
            praiseListener.disPraise(praiseCount);
        }
    }

    /**
     * 点赞失败回调
     *
     * @param errMsg
     */
    @Override
    public void showPraiseError(String errMsg) {
        // Only a toast is shown; the flag, count and icon stay as they were.
        ToastUtils.showToast(mContext, errMsg);
    }

    @Override
    public void collectResult(CoreDataResponse<String> data, ImageView targetView, int position) {
        // Mirrors praiseResult for favourites and reports through the same listener's collection
        // method.
        isCollection = true;
        setCollectionCount(++collectCount);
        AnimUtils.praiseAnim(targetView, R.mipmap.icon_bk_collection_selected);
        if (praiseListener != null) {
            praiseListener.collection(collectCount);
        }
    }

    @Override
    public void disCollectResult(CoreDataResponse<String> data, int position) {
        // Mirrors disPraiseResult: the count drops by one, the icon is reset and the listener is
        // told.
        isCollection = false;
        setCollectionCount(--collectCount);
        iv_collection.setImageResource(R.mipmap.icon_bk_collection_normal);
        if (praiseListener != null) {
            praiseListener.disCollection(collectCount);
        }
    }

    @Override
    public void showCollectError(String errMsg) {
        ToastUtils.showToast(mContext, errMsg);
    }

    /**
     * 设置案例ID
     */
    public void setCaseId(String caseId) {
        // Must be set before any tap, because the click handlers read id when they build each
        // request.
        id = caseId;
    }

    public void setOnPraiseListener(OnPraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    /**
     * Receives the updated count after each successful like, unlike, favourite or unfavourite.
     */
    public interface OnPraiseListener {
        void praise(int count);

        void disPraise(int count);

        void collection(int count);

        void disCollection(int count);
    }
}
