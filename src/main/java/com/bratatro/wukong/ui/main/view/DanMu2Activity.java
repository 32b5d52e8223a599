/*
 * Plays a vertical danmaku feed: a RecyclerView grows by one row per timer tick, each row popped
 * from the shared DanMuHelper stack, and the rows near the top fade as the list advances.
 * MyHandler drives the ticks and refills the stack from the server when fewer than ten entries
 * remain or it has run dry. With no entries left it appends null rows so older rows move up and
 * out of view, then keeps polling. onDestroy must drop pending messages to end the tick chain.
 */
package com.bratatro.wukong.ui.main.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;

import butterknife.BindView;

import cn.evrevex.core.HeadBar;
import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.StatusBarUtil;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.R;
import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.adapter.Danmu2Adapter;
import com.bratatro.wukong.ui.main.model.DanmuBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;

public class DanMu2Activity extends BaseActivity {


    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyHandler handler;
    /**
     * Milliseconds between ticks after the first.
     */
    private static final int DURATION = 1500;
    /**
     * Rows shown by the list, in display order; null entries are padding rows added while the
     * stack is empty.
     */
    private List<DanmuBean.DataBean> datas = new ArrayList<>();
    /**
     * Last visible position minus first visible position from the latest scroll callback;
     * MyHandler adds 2 to it to size the run of padding rows.
     */
    private int disparity;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, headBar);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> {
            finish();
        });

        // The layout manager refuses vertical scrolling, so finger drags do not move the list;
        // rows advance through scrollToPosition in notifyData.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Seeding one entry, when available, gives the list a row before the first tick; with an
        // empty stack the list starts empty and the first tick inserts either an entry or a null
        // row.
        if (DanMuHelper.danmuData.size() > 0) {
            datas.add(DanMuHelper.danmuData.pop());
        }
        recyclerView.setAdapter(new Danmu2Adapter(this, datas));
        recyclerView.scrollToPosition(datas.size() - 1);


        handler = new MyHandler(this);
        // The first tick fires after 1 s. Every tick schedules the next one.
        handler.sendEmptyMessageDelayed(0, 1000);
        

        ScaleInLeftAnimator animator = new ScaleInLeftAnimator();
        recyclerView.setItemAnimator(animator);
        animator.setAddDuration(300);
        animator.setMoveDuration(300);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = manager.findFirstVisibleItemPosition();
                int lastPosition = manager.findLastVisibleItemPosition();
                if (lastPosition < 4)
                    return;
                disparity = lastPosition - firstPosition;
                View view1 = manager.findViewByPosition(firstPosition);
                // A first row hidden as GONE is left as is, and so are the two rows below it.
                if (view1.getVisibility() == View.GONE)
                    return;
                AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.3f, 0.1f);
                alphaAnimation1.setDuration(300);
                alphaAnimation1.setFillAfter(true);
                view1.startAnimation(alphaAnimation1);
                // The bounds checks ensure a data row exists below the first visible one; e.g.
                // with 6 rows and first visible 4, row 5 fades but the third step is skipped
                // because 4 is not below 6 - 2.
                if (firstPosition < datas.size() - 1) {
                    View view2 = manager.findViewByPosition(firstPosition + 1);
                    AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.5f, 0.3f);
                    alphaAnimation2.setDuration(300);
                    alphaAnimation2.setFillAfter(true);
                    view2.startAnimation(alphaAnimation2);
                }
                if (firstPosition < datas.size() - 2) {
                    View view3 = manager.findViewByPosition(firstPosition + 2);
                    AlphaAnimation alphaAnimation3 = new AlphaAnimation(1f, 0.5f);
                    alphaAnimation3.setDuration(300);
                    alphaAnimation3.setFillAfter(true);
                    view3.startAnimation(alphaAnimation3);
                }
            }
        });
    }


    /**
     * Scrolls to the newest row and announces it as inserted at the end, so callers must append to
     * datas first. Does nothing once recyclerView has been cleared.
     */
    private void notifyData() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(datas.size() - 1);
            recyclerView.getAdapter().notifyItemInserted(datas.size() - 1);
        }
    }


    /**
     * Fetches the barrage list; a non-empty reply replaces the stack's contents, reversed so that
     * pop returns the server's first item first. An empty reply leaves the stack as it was.
     */
    private void requestDanmuData() {//获取弹幕数据
        RxService.createApi(MainApi.class)
                .getBarrageList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<DanmuBean>() {

                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                    }

                    @Override
                    public void onNext(DanmuBean msgBean) {
                        super.onNext(msgBean);
                        List<DanmuBean.DataBean> data = msgBean.getData();
                        if (msgBean != null && data.size() > 0) {
                            DanMuHelper.danmuData.clear();
                            //将data中的数据进行反转  然后逐个添加到Stack中
                            Collections.reverse(data);
                            DanMuHelper.danmuData.addAll(data);
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Removing all pending messages ends the self-rescheduling tick chain.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        super.onDestroy();
    }

    /**
     * Timer that holds the activity only weakly, so a queued message does not keep a finished
     * screen in memory.
     */
    public static class MyHandler extends Handler {

        WeakReference<DanMu2Activity> reference;
        /**
         * Padding rows still to add while the stack is empty; starts at 0 and is reset to
         * disparity + 2 after each real entry.
         */
        int count;

        public MyHandler(DanMu2Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference.get() == null)
                return;
            DanMu2Activity activity = reference.get();
            if (DanMuHelper.danmuData.size() > 0) {
                activity.datas.add(DanMuHelper.danmuData.pop());
                activity.handler.sendEmptyMessageDelayed(0, DURATION);
                activity.notifyData();
                if (DanMuHelper.danmuData.size() < 10)
                    activity.requestDanmuData();
                count = activity.disparity + 2;
            } else {
                activity.requestDanmuData();
                if (count >= 0) {
                    //没有数据 为了正常隐藏item  插入null数据
                    activity.datas.add(null);
                    activity.notifyData();
                    count--;
                }
                activity.handler.sendEmptyMessageDelayed(0, DURATION);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_danmu2_layout;
    }
}
