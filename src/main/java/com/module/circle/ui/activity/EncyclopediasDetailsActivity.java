/*
 * Shows one wiki entry. It asks the presenter for the entry by info_id and, on success, fills the
 * like and collect counters and shows either HTML content in a WebView or a video player, chosen
 * by baikeType. Like and collect taps go through the presenter's collect-action model and change
 * the shared mWikiModel and the counters only when the server reports success. Like changes are
 * also posted on LiveEventBus with item. After each page load, a script reports every image URL to
 * the "mivatra" bridge, and tapping an image opens a preview at that URL's index. Pause, resume
 * and destroy handle the video or the WebView according to hasVideo.
 */
package com.module.circle.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.share.ShareCommonUtil;
import com.module.base.ui.BaseMVPActivity;
import com.module.base.ui.preview.ImagePreviewActivity;
import com.module.circle.R;
import com.module.circle.databinding.ActivityEncyclopediasdetailsBinding;
import com.module.circle.entity.newbeans.WiKiBean;
import com.module.circle.mvp.contract.EncyclopediasDetailsContract;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.circle.mvp.presenter.EncyclopediasDetailsPresenter;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.WebViewUtil;
import com.module.library.widget.webview.VideoEnabledWebChromeClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.mivatra.common.eventbus.common.CircleUpdateItemEvent;
import module.mivatra.common.ui.model.UploadResultBean;

public class EncyclopediasDetailsActivity extends BaseMVPActivity<EncyclopediasDetailsContract.View, EncyclopediasDetailsPresenter, ActivityEncyclopediasdetailsBinding> implements EncyclopediasDetailsContract.View {

    /**
     * Filled from the "info_id" extra; sent with the detail request and with every collect and
     * praise call.
     */
    public String info_id;

    /**
     * Filled from the "item" extra; used only as the second argument of each CircleUpdateItemEvent
     * posted after a like change.
     */
    public int item;

    /**
     * Set only by requestWikiDetailResult, so it stays false until a result arrives and onPause
     * then pauses the WebView.
     */
    public boolean hasVideo;

    private ShareCommonUtil mShareUtil = null;
    /**
     * Null until a successful result; the like and collect listeners are attached only after it is
     * assigned, so their reads of it are made on a set value.
     */
    private WiKiBean mWikiModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate fills info_id and item before anything the base class
        // runs while it creates the activity.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_encyclopediasdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mShareUtil = new ShareCommonUtil(this);
        // Only configures the WebView; content is loaded later by loadWithContent once the detail
        // result arrives.
        initWebView();
    }

    // webChromeClient 自带有视频播放功能
    private VideoEnabledWebChromeClient webChromeClient;

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        // JavaScript must be on for the image script from addJs and for the "mivatra" bridge calls
        // to work.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setGeolocationEnabled(true);//允许地理定位
        mBinding.webView.getSettings().setSupportZoom(false);
        mBinding.webView.getSettings().setAllowFileAccess(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        mBinding.webView.setVerticalScrollBarEnabled(false);
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 视频所需
        View loadingView = getLayoutInflater().inflate(R.layout.view_webview_loading, null);
        webChromeClient = new VideoEnabledWebChromeClient(mBinding.nonVideoLayout, mBinding.videoLayout, loadingView, mBinding.webView);
        // On entering fullscreen, keeps the screen on, dims the system bars and forces landscape;
        // on leaving, clears the flag, restores the system UI and forces portrait.
        webChromeClient.setOnToggledFullscreen(fullscreen -> {
            // Your code to handle the full-screen change, for example showing and hiding the title bar.
            toolBarVisibility(fullscreen);
            if (fullscreen) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // OR-ing adds only the keep-screen-on bit, and the AND with its complement further
                // down clears only that bit, so other window flags are kept.
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                if (android.os.Build.VERSION.SDK_INT >= 14) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
                // 全屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                if (android.os.Build.VERSION.SDK_INT >= 14) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
                // 竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        // onPageFinished runs after every finished load, including back navigations, so the image
        // list and click handlers are rebuilt for each page shown.
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("TAG", "---onPageFinished-");
                addJs(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient handling cancels the load on an SSL error.
                super.onReceivedSslError(view, handler, error);
            }
        });
        // The name "mivatra" must match window.mivatra in the script built by addJs.
        mBinding.webView.addJavascriptInterface(new PreviewPhotoJavaScript(getContext()), "mivatra");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is no earlier page does the
        // activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // The loading indicator stays until requestWikiDetailResult hides it, which happens for
        // both success and failure.
        popLoading();
        mPresenter.requestWiKiDetailData(info_id, AccountManager.getPatientId());
    }

    @Override
    public void requestWikiDetailResult(boolean isSuccess, WiKiBean result) {
        // On failure or a null result nothing else changes: counters keep their layout values and
        // no listeners are attached.
        hideLoading();
        if (isSuccess && result != null) {
            this.mWikiModel = result;
            mBinding.XLikeNum.setText(result.praiseNum + "");
            mBinding.XAttentionNum.setText(result.collectNum + "");
            //喜欢
            mBinding.XLikeNum.setSelected(result.isPraise == 1);
            //关注
            mBinding.XAttentionNum.setSelected(result.isCollect == 1);
            //点赞 & 关注
            initAttentionListener();

            // A baikeType of 1 means HTML content; any other value is treated as a video entry.
            if (1 == result.baikeType) {
                hasVideo = false;
                mBinding.nonVideoLayout.setVisibility(View.VISIBLE);
                mBinding.videoLayout.setVisibility(View.GONE);
                loadWithContent(result.content);
            } else {
                hasVideo = true;
                mBinding.nonVideoLayout.setVisibility(View.GONE);
                mBinding.videoLayout.setVisibility(View.VISIBLE);

                mBinding.mVideoPlayer.isShowSeekBar(true);
                mBinding.mVideoPlayer.isCanTouchChangePosition(true);
                mBinding.mVideoPlayer.isShowTotalTime(true);
                mBinding.mVideoPlayer.isShowCurrentTime(true);

                //封面图片
                mBinding.mVideoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //视频
                List<UploadResultBean> images = result.getVideoUrl();
                // Only the first entry is used, as both poster and video source; with an empty
                // list the player is configured but never given a source or started.
                if (ObjectUtils.isNotEmpty(images)) {
                    ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(images.get(0).url)).into(mBinding.mVideoPlayer.posterImageView);
                    mBinding.mVideoPlayer.setUp(ImageUtil.getFullHttpUri(images.get(0).url), "", 0);
                    mBinding.mVideoPlayer.startVideo();
                }
            }
        }
    }

    /**
     * 点赞 & 关注
     */
    private void initAttentionListener() {
        //关注
        mBinding.XAttentionNum.setOnClickListener(view -> {
            // The state is read at tap time, so each tap cancels or adds according to the last
            // server-confirmed value.
            if (mWikiModel.isCollect == 1) {
                mPresenter.getMCollectActionModel().cancelCollect(CollectActionModule.COLLECT_WIKI, info_id, AccountManager.getPatientId(), mCompositeDisposable, isSuccess -> {
                    if (isSuccess) {
                        mWikiModel.isCollect = 0;
                        // Example: collectNum 5 with isCollect 1; a tap cancels, and on success
                        // the counter shows 4 and is unselected.
                        mWikiModel.collectNum--;
                        mBinding.XAttentionNum.setText(mWikiModel.collectNum + "");
                        mBinding.XAttentionNum.setSelected(mWikiModel.isCollect == 1);
                    }
                });
            } else {
                mPresenter.getMCollectActionModel().addCollect(CollectActionModule.COLLECT_WIKI, info_id, AccountManager.getPatientId(), mCompositeDisposable, isSuccess -> {
                    if (isSuccess) {
                        mWikiModel.isCollect = 1;
                        mWikiModel.collectNum++;
                        mBinding.XAttentionNum.setText(mWikiModel.collectNum + "");
                        mBinding.XAttentionNum.setSelected(mWikiModel.isCollect == 1);
                    }
                });
            }
        });
        //点赞
        mBinding.XLikeNum.setOnClickListener(view -> {
            // Same flow as collect, and each successful change posts the new praiseNum; for
            // example, praiseNum 10 while liked becomes 9, and 9 is posted with item.
            if (mWikiModel.isPraise == 1) {
                mPresenter.getMCollectActionModel().cancelPraise(CollectActionModule.PRAISE_WIKI, info_id, AccountManager.getPatientId(), mCompositeDisposable, isSuccess -> {
                    if (isSuccess) {
                        mWikiModel.isPraise = 0;
                        mWikiModel.praiseNum--;
                        mBinding.XLikeNum.setText(mWikiModel.praiseNum + "");
                        mBinding.XLikeNum.setSelected(mWikiModel.isPraise == 1);

                        //通知列表点赞数量变化
                        LiveEventBus.get(CircleUpdateItemEvent.class).post(new CircleUpdateItemEvent("百科", item, mWikiModel.praiseNum));
                    }
                });
            } else {
                mPresenter.getMCollectActionModel().insertPraise(CollectActionModule.PRAISE_WIKI, info_id, AccountManager.getPatientId(), mCompositeDisposable, isSuccess -> {
                    if (isSuccess) {
                        mWikiModel.isPraise = 1;
                        mWikiModel.praiseNum++;
                        mBinding.XLikeNum.setText(mWikiModel.praiseNum + "");
                        mBinding.XLikeNum.setSelected(mWikiModel.isPraise == 1);

                        //通知列表点赞数量变化
                        LiveEventBus.get(CircleUpdateItemEvent.class).post(new CircleUpdateItemEvent("百科", item, mWikiModel.praiseNum));
                    }
                });
            }
        });
    }

    private void loadWithContent(String content) {
        // The content is wrapped by buildHtmlContent and then loaded as UTF-8 HTML with no base
        // URL.
        String resultContent = WebViewUtil.buildHtmlContent(content);
        mBinding.webView.loadDataWithBaseURL(null, resultContent, "text/html", "UTF-8", null);
    }

    @Override
    protected void onPause() {
        // In video mode the static Jzvd orientations, shared by every player, are reset to
        // portrait and all videos are released; onResume does not restart them. In content mode
        // only the WebView is paused.
        if (hasVideo) {
            //重置 其他全局变量
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            Jzvd.releaseAllVideos();
        } else {
            mBinding.webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (hasVideo) {
            //重置 其他全局变量
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        // Called in both modes, although onPause paused the WebView only in content mode.
        mBinding.webView.onResume();
        super.onResume();
    }

    private void destroyWebView() {
        // The WebView is detached from its parent first, because WebView.destroy is meant to be
        // called after the view has been removed from the hierarchy.
        ViewParent parent = mBinding.webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mBinding.webView);
        }
        mBinding.webView.stopLoading();
        mBinding.webView.getSettings().setJavaScriptEnabled(false);
        mBinding.webView.pauseTimers();
        mBinding.webView.clearHistory();
        mBinding.webView.clearView();
        mBinding.webView.removeAllViews();
        // WebView timers are global to the process, so they are resumed after pausing to keep
        // other WebViews running.
        mBinding.webView.resumeTimers();
        mBinding.webView.destroy();
    }

    @Override
    protected void onDestroy() {
        destroyWebView();
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }

    //向webview中注入js代码
    private void addJs(WebView webView) {
        // 继续-向Webview中注入我们的点击事件
        String js = "javascript:(function  pic(){" +
                "var imgList = \"\";" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "var img = imgs[i];" +
                "imgList = imgList + img.src +\";\";" +
                "img.onclick = function(){" +
                "window.mivatra.openImg(this.src);" +
                "}" +
                "}" +
                "window.mivatra.getImgArray(imgList);" +
                "})()";
        // The script joins every img src with ";" (for example "a;b;"), sends that to getImgArray,
        // and sets each image's onclick to call openImg with its src.
        webView.loadUrl(js);
    }

    /**
     * Bridge exposed to page script as "mivatra"; mUrls holds the image URLs from the most recent
     * getImgArray call and is read by openImg.
     */
    private class PreviewPhotoJavaScript {
        //图片的地址
        private final List mUrls;
        private final Context context;

        public PreviewPhotoJavaScript(Context context) {
            mUrls = new ArrayList();
            this.context = context;
        }

        @JavascriptInterface
        public void openImg(String url) {
            Log.i("TAG", "-----url-------" + url);
            // The index is the URL's position in mUrls; a URL that is not in the list gives -1,
            // and that value is passed on as it is.
            ImagePreviewActivity.startPreview(getContext(), mUrls.indexOf(url), mUrls);
        }

        @JavascriptInterface
        public void getImgArray(String array) {
            //拿到所有的图片地址
            String[] urlArray = array.split(";");
            mUrls.clear();
            mUrls.addAll(Arrays.asList(urlArray));
        }

    }

    private void openShareWay() {
    }

}
