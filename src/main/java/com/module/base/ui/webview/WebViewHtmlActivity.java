/*
 * Shows either an HTML fragment or a single video, chosen by the web-type extra. For type 2 the
 * content extra is treated as a media path. It is expanded to a full URL, used as both the poster
 * image and the stream, and played at once. Any other type wraps the fragment into a page with
 * WebViewUtil and loads it into the WebView. After each page finishes, injected JavaScript gathers
 * all img sources and makes the images tappable; the mivatra bridge then opens
 * ImagePreviewActivity at the tapped image's position.
 */
package com.module.base.ui.webview;

import android.content.Context;
import android.content.Intent;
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

import com.module.base.R;
import com.module.base.databinding.ActivityWebviewHtmlBinding;
import com.module.base.ui.BaseActivity;
import com.module.base.ui.preview.ImagePreviewActivity;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.WebViewUtil;
import com.module.library.widget.webview.VideoEnabledWebChromeClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebViewHtmlActivity extends BaseActivity<ActivityWebviewHtmlBinding> {
    public static final String EXTRA_KEY_CONTENT = "EXTRA_KEY_CONTENT";
    public static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    public static final String EXTRA_KEY_WEB_TYPE = "WEB_TYPE";
    private VideoEnabledWebChromeClient webChromeClient;

    /**
     * Uses type 1 (HTML mode) and no title.
     */
    public static void startActivity(Context context, String detailHtmlContent) {
        startActivity(context, detailHtmlContent, null, 1);
    }

    /**
     * detailHtmlContent is an HTML fragment for most types and a media path when webType is 2.
     */
    public static void startActivity(Context context, String detailHtmlContent, String title, int webType) {
        Intent intent = new Intent(context, WebViewHtmlActivity.class);
        intent.putExtra(EXTRA_KEY_CONTENT, detailHtmlContent);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_WEB_TYPE, webType);
        context.startActivity(intent);
    }

    private String mTitle = "";
    private String mHtmlContent;
    /**
     * 1 means HTML and 2 means video. onPause and onDestroy check it again to decide whether to
     * release players.
     */
    private int mWebType = 1;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_webview_html;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        mHtmlContent = getIntent().getStringExtra(EXTRA_KEY_CONTENT);
        mWebType = getIntent().getIntExtra(EXTRA_KEY_WEB_TYPE, 1);
        if (mTitle == null) {
            mTitle = "关闭";
        }
        setTitle(mTitle);
        // Only one of the two views is shown. In video mode the WebView is hidden and never set up
        // or loaded, yet the lifecycle methods still call it.
        if (mWebType == 2) {
            mBinding.webView.setVisibility(View.GONE);
            mBinding.mCaseVideoPlayer.setVisibility(View.VISIBLE);
            initVideoPlayer();
        } else {
            mBinding.webView.setVisibility(View.VISIBLE);
            mBinding.mCaseVideoPlayer.setVisibility(View.GONE);
            initWebView();
            loadWithContent();
        }

    }

    @Override
    protected void initData() {
    }

    private void initVideoPlayer() {
        mBinding.mCaseVideoPlayer.isShowSeekBar(true);
        mBinding.mCaseVideoPlayer.isCanTouchChangePosition(true);
        mBinding.mCaseVideoPlayer.isShowTotalTime(true);
        mBinding.mCaseVideoPlayer.isShowCurrentTime(true);
        mBinding.mCaseVideoPlayer.isShowFullScreenButton(false);
        mBinding.mCaseVideoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The same expanded URL supplies both the poster frame and the video source.
        ImageLoader.getInstance().loadImage(
                ImageUtil.getFullHttpUri(mHtmlContent)
        ).into(mBinding.mCaseVideoPlayer.posterImageView);
        mBinding.mCaseVideoPlayer.setUp(ImageUtil.getFullHttpUri(mHtmlContent),
                "",
                0);
        // Playback begins right after setUp, without waiting for a tap.
        mBinding.mCaseVideoPlayer.startVideo();
    }

    private void initWebView() {
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setGeolocationEnabled(true);
        mBinding.webView.getSettings().setSupportZoom(false);
        mBinding.webView.getSettings().setAllowFileAccess(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.setHorizontalScrollBarEnabled(false);//水平不显示
        mBinding.webView.setVerticalScrollBarEnabled(false); //垂直不显示
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The loading view is inflated without a parent and passed to the chrome client together
        // with the normal and fullscreen containers.
        View view = getLayoutInflater().inflate(R.layout.view_webview_loading, null);
        webChromeClient = new VideoEnabledWebChromeClient(mBinding.nonVideoLayout, mBinding.videoLayout, view, mBinding.webView);
        // Entering fullscreen passes the flag to toolBarVisibility, keeps the screen on, dims the
        // system bars and forces landscape. Leaving fullscreen reverses each step and returns to
        // portrait.
        webChromeClient.setOnToggledFullscreen((fullscreen) -> {
            toolBarVisibility(fullscreen);
            if (fullscreen) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // OR sets only the keep-screen-on bit, and the AND with its complement below
                // clears only that bit, so the other window flags are kept.
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                if (Build.VERSION.SDK_INT >= 14) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
                WebViewHtmlActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                if (Build.VERSION.SDK_INT >= 14) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
                WebViewHtmlActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });


        mBinding.webView.setWebViewClient(new WebViewClient() { //WebViewClient帮助WebView去处理一些页面控制和请求通知
            @Override
            public void onPageFinished(WebView view, String url) { // 页面加载完成
                Log.i("TAG", "---onPageFinished-");
                addJs(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });

        // The name mivatra must match the window.mivatra calls in the script injected by addJs.
        mBinding.webView.addJavascriptInterface(new PreviewPhotoJavaScript(mContext), "mivatra");
    }

    private void loadWithContent() {
        String htmlDate = WebViewUtil.buildHtmlContent(mHtmlContent);
        // A null base URL gives the page no web origin, so relative links in the fragment have
        // nothing to resolve against.
        mBinding.webView.loadDataWithBaseURL(null, htmlDate, "text/html", "UTF-8", null);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Called in both modes because the WebView exists even when hidden; players are released
        // only in video mode.
        mBinding.webView.onPause();
        if (mWebType == 2) {
            Jzvd.releaseAllVideos();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        mBinding.webView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebType == 2) {
            Jzvd.releaseAllVideos();
        }
        destroyWebView();
        // Asks for garbage collection and finalization after teardown; the JVM may treat both as
        // hints.
        System.gc();
        System.runFinalization();
    }

    /**
     * pauseTimers and resumeTimers affect every WebView in the process, so timers are resumed
     * before destroy so that no other WebView is left paused.
     */
    private void destroyWebView() {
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
        mBinding.webView.resumeTimers();
        mBinding.webView.destroy();
    }

    // 向webview中注入js代码，以获得html代码中img的src,并且js代码还对图片绑定了点击事件
    private void addJs(WebView view) {
        // Each src is followed by a semicolon, so images a.png and b.png give "a.png;b.png;". The
        // list is sent to getImgArray after the click handlers are attached; it is loaded as a
        // javascript: URL.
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

        view.loadUrl(js);
    }

    /**
     * openImg looks up a tapped src in the list that getImgArray stored, so the list has to arrive
     * first. The injected script sends the list before any tap can happen.
     */
    private class PreviewPhotoJavaScript {

        /**
         * Image URLs in document order, replaced on every getImgArray call.
         */
        private final List mUrls = new ArrayList();
        private final Context context;

        //使用 @JavascriptInterface  声明的方法可以供 H5 在页面中进行调用，如果不加这个注解，那么这个方法在 H5 页面中不可用
        public PreviewPhotoJavaScript(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void openImg(String surl) {
            Log.i("TAG", "-----url-------" + surl);
            // indexOf returns -1 for a src that is not in the list, and that value is passed on
            // unchanged. The preview is started with the activity's mContext.
            int index = mUrls.indexOf(surl);
            ImagePreviewActivity.startPreview(mContext, index, mUrls);
        }

        @JavascriptInterface
        public void getImgArray(String result) {
            // String.split drops trailing empty strings, so "a.png;b.png;" gives two entries. An
            // empty string, sent for a page without images, gives one empty entry.
            String[] str = result.split(";");
            mUrls.clear();
            mUrls.addAll(Arrays.asList(str));
        }
    }
}
