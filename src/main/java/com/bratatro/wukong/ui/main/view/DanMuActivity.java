/*
 * Runs a horizontal danmaku display: entries popped from the shared DanMuHelper stack become
 * DanmuEntity models, handed in batches of up to ten to a DanmuContainerView. DanMuHandler ticks
 * every 1200 ms, passing a rising progress count to the view, refilling its cache when at most one
 * model is left and refetching from the server while fewer than ten entries wait. initView loads
 * the first batch before sending the first tick, so the view has models from the start when the
 * stack holds data.
 */
package com.bratatro.wukong.ui.main.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import cn.evrevex.core.HeadBar;
import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.StatusBarUtil;
import cn.evrevex.core.utils.helper.RxUtil;

import com.orzangleli.xdanmuku.DanmuContainerView;
import com.orzangleli.xdanmuku.Model;
import com.bratatro.wukong.R;
import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.adapter.DanmuAdapter;
import com.bratatro.wukong.ui.main.model.DanmuBean;
import com.bratatro.wukong.ui.main.model.DanmuEntity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DanMuActivity extends BaseActivity {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.danmuContainerView)
    DanmuContainerView danmuContainerView;

    DanMuHandler handler;

    /**
     * Counter handed to onProgress on each tick; reset to 0 whenever a new batch enters the cache
     * pool.
     */
    int progress = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_danmu_layout;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, headBar);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> {
            finish();
        });

        handler = new DanMuHandler(this);
        DanmuAdapter adapter = new DanmuAdapter(this);
        danmuContainerView.setAdapter(adapter);

        danmuContainerView.setSpeed(4);
        danmuContainerView.setGravity(7);

        int count = 10;
        List<Model> models = new ArrayList<>();

        // A batch takes up to ten waiting entries. With ten or fewer, all of them are
        // popped. With 15, ten are popped and 5 stay.
        for (int i = 0, size = DanMuHelper.danmuData.size(); i < size && i < count; i++) {
            DanmuEntity model = new DanmuEntity();
            DanmuBean.DataBean bean = DanMuHelper.danmuData.pop();
            // Content joins item name and type with no separator, and showTime is the entry's
            // 0-based index within its batch.
            model.setContent(bean.getItemName() + bean.getType());
            model.setType(0);
            model.setTime(bean.getTime());
            model.setUserName(bean.getName());
            model.setShop(bean.getShopName());
            model.setIconPath(bean.getHeadImgUrl());
            model.setShowTime(i);
            models.add(model);
        }
        danmuContainerView.addDanmuIntoCachePool(models);

        // The first tick runs without delay; later ticks schedule themselves.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        // The container is destroyed first, then all pending messages are removed to end the
        // self-rescheduling tick chain.
        if (danmuContainerView != null)
            danmuContainerView.destroy();
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    /**
     * Timer holding the activity through a SoftReference so queued messages do not pin it
     * strongly.
     */
    static class DanMuHandler extends Handler {

        private SoftReference<DanMuActivity> softReference;

        public DanMuHandler(DanMuActivity activity) {
            softReference = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (softReference.get() == null)
                return;
            DanMuActivity activity = softReference.get();

            // The refill repeats the initial batch logic; with an empty stack the batch is empty,
            // yet progress still resets to 0.
            if (activity.danmuContainerView.getCachedModelPoolSize() <= 1) {//缓存池中不多于1个弹幕时，补充弹幕

                int count = 10;
                List<Model> models = new ArrayList<>();

                for (int i = 0, size = DanMuHelper.danmuData.size(); i < size && i < count; i++) {
                    DanmuEntity model = new DanmuEntity();
                    DanmuBean.DataBean bean = DanMuHelper.danmuData.pop();
                    model.setContent(bean.getItemName() + bean.getType());
                    model.setType(0);
                    model.setTime(bean.getTime());
                    model.setUserName(bean.getName());
                    model.setShop(bean.getShopName());
                    model.setIconPath(bean.getHeadImgUrl());
                    model.setShowTime(i);
                    models.add(model);
                }

                activity.danmuContainerView.addDanmuIntoCachePool(models);
                activity.progress = 0;
            }
            // Post-increment passes the old value: right after a refill onProgress gets 0,
            // matching the first showTime of that batch, and the next tick gets 1.
            int progress = activity.progress++;//自增

            if (activity.danmuContainerView == null)
                return;
            activity.danmuContainerView.onProgress(progress);

            // Each tick that gets this far schedules the next one, 1200 ms later.
            activity.handler.sendEmptyMessageDelayed(0, 1200);

            // Runs on each tick while fewer than ten entries remain; each non-empty reply replaces
            // the stack's contents.
            if (DanMuHelper.danmuData.size() < 10)//剩余数据小于10条时重新请求
                activity.requestDanmuData();
        }
    }

    /**
     * Same fetch as in DanMu2Activity: a non-empty reply is reversed and replaces the stack, so
     * pop yields the server's first item first.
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
}
