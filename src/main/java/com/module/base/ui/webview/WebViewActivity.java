/*
 * Shows a web page from a URL extra in a WebView and routes every in-page navigation through
 * loadWithUrl. That method adds an http prefix to scheme-less addresses and hands
 * platformapi/startapp and weixin links to other apps as intents. The current address is kept in
 * mUrl, which both navigation and the options menu (copy, open in browser, refresh) read. Pages
 * call back through the LKLWebObject bridge to copy text, open an app link or a WeChat mini
 * program, or close the screen. A WebPayResultEvent with result 1 also closes it, and onDestroy
 * tears the WebView down.
 */
package com.module.base.ui.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.R;
import com.module.base.databinding.ActivityWebviewBinding;
import com.module.base.ui.BaseActivity;
import com.module.library.config.ConfigKeys;
import com.module.library.config.Latte;
import com.module.library.utils.CheckUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {
    public static final String EXTRA_KEY_URL = "EXTRA_KEY_URL";
    public static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    /**
     * Limit on text a page may copy: the length must be below 1024 × 1024 = 1,048,576 characters,
     * and longer strings are dropped without any message.
     */
    public static final long MAX_COPY_SIZE = 1024L * 1024L;

    /**
     * Passes a null title, so initView falls back to the default title text.
     */
    public static void startActivity(Context context, String titleUrl) {
        startActivity(context, titleUrl, null);
    }

    /**
     * A null title makes initView use the default text and leave fixedTitle false.
     */
    public static void startActivity(Context context, String titleUrl, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_KEY_URL, titleUrl);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Replaced on each intercepted navigation, so the menu's copy and open-in-browser actions act
     * on the latest page rather than the launch URL.
     */
    private String mUrl = "";
    private String mTitle = "";
    private boolean fixedTitle = false;
    /**
     * Built while the activity is constructed on the main thread, so work that bridge methods post
     * to it runs on the UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // fixedTitle has to be derived from the raw extra before the default replaces a null
        // title; otherwise it would always be true.
        mUrl = getIntent().getStringExtra(EXTRA_KEY_URL);
        mTitle = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        fixedTitle = mTitle != null;
        if (mTitle == null) {
            mTitle = "关闭";
        }

        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setGeolocationEnabled(true);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.getSettings().setSupportZoom(false);
        mBinding.webView.getSettings().setAllowFileAccess(true);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        mBinding.webView.getSettings().setAppCacheEnabled(false);
        mBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mBinding.webView.setHorizontalScrollBarEnabled(false);//水平不显示
        mBinding.webView.setVerticalScrollBarEnabled(false); //垂直不显示
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mBinding.webView.getSettings().setDatabaseEnabled(false);

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mUrl = url;
                if (url.contains("platformapi/startapp") || url.contains("weixin://")) {
                    try {
                        Uri uri = Uri.parse(url);
                        // Clearing the component and selector stops the parsed URI from naming an
                        // exact target, so the system resolves the intent from its data and the
                        // BROWSABLE category.
                        Intent intent = Intent.parseUri(url, android.content.Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        WebViewActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(WebViewActivity.this, "未找到可打开该链接的应用", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loadWithUrl();
                }
                return true;
            }
        });

        // Page scripts reach this as window.LKLWebObject, and only its @JavascriptInterface
        // methods can be called.
        mBinding.webView.addJavascriptInterface(new LklJsInterface(), "LKLWebObject");

        setTitle(mTitle);
        loadWithUrl();
    }

    private void loadWithUrl() {
        if (mUrl != null) {
            String lowerUrl = mUrl.toLowerCase(Locale.CHINA);
            if (!(lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://") || lowerUrl.startsWith("intent://"))) {
                if (lowerUrl.contains("platformapi/startapp")) {
                    try {
                        Uri uri = Uri.parse(mUrl);
                        Intent intent = Intent.parseUri(mUrl, android.content.Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    mUrl = "http://" + mUrl;
                }
            }
        }
        mBinding.webView.loadUrl(mUrl);
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history; only when there is nothing left to go back
        // to does the key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1, 2 and 3 must match the cases in onOptionsItemSelected; the submenu appears
        // as a toolbar icon that is always shown.
        SubMenu subMenu = menu.addSubMenu(R.string.more);
        subMenu.add(Menu.NONE, 1, 0, getString(R.string.webview_copy_url));
        subMenu.add(Menu.NONE, 2, 0, getString(R.string.webview_open_in_browser));
        subMenu.add(Menu.NONE, 3, 0, getString(R.string.webview_refresh));
        MenuItem menuItem = subMenu.getItem();
        menuItem.setIcon(R.mipmap.icon_navbar_more_black);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        mBinding.webView.onPause();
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
        destroyWebView();
    }

    /**
     * Detaches the view before destroying it. pauseTimers and resumeTimers act on every WebView in
     * the process, so timers are resumed before destroy to leave other WebViews running.
     */
    private void destroyWebView() {
        ViewParent parent = mBinding.webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mBinding.webView);
        }

        mBinding.webView.stopLoading();
        mBinding.webView.clearCache(true);
        mBinding.webView.getSettings().setJavaScriptEnabled(false);
        mBinding.webView.pauseTimers();
        mBinding.webView.clearView();
        mBinding.webView.removeAllViews();
        mBinding.webView.resumeTimers();
        mBinding.webView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                //复制链接
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, mUrl);
                cmb.setPrimaryClip(clipData);
                Toast.makeText(this, R.string.action_copy_done, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                //浏览器打开
                Uri uri = Uri.parse(mUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case 3:
                //刷新
                mBinding.webView.reload();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindEventBus() {
        // The observer is tied to this activity's lifecycle; only payResult 1 closes the screen,
        // and other values are ignored.
        LiveEventBus.get(WebPayResultEvent.class).observe(this, event -> {
            if (event.payResult == 1) {
                finish();
            }
        });
    }

    /**
     * Bridge methods run on a WebView background thread, which is why copyToClipboard posts to
     * mHandler before touching the clipboard and showing a toast.
     */
    private class LklJsInterface {

        /**
         * Starts as the enclosing activity; the JavaScriptinterface method can replace it.
         */
        private Context mContext = WebViewActivity.this;

        //使用 @JavascriptInterface  声明的方法可以供 H5 在页面中进行调用，如果不加这个注解，那么这个方法在 H5 页面中不可用
        public void JavaScriptinterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void copyToClipboard(String content) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Text that is empty, or 1,048,576 characters or longer, is skipped.
                    if (!CheckUtil.isEmpty(content) && content.length() < MAX_COPY_SIZE) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(null, content);
                        cmb.setPrimaryClip(clipData);
                        Toast.makeText(mContext, R.string.action_copy_done, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

        @JavascriptInterface
        public void jumpAlipay(String url) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            Uri content_url = Uri.parse(url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpWxApplet(String userName, String path, String desc, int miniprogramType) {
            // The app id is read from the Latte configuration under WE_CHAT_APP_ID. The
            // mini-program request is sent only when WeChat is installed; otherwise a toast is
            // shown.
            String appId = (String) Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
            IWXAPI api = WXAPIFactory.createWXAPI(WebViewActivity.this, appId);
            if (api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;  // 填小程序原始id
                req.path = path;                  ///拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else {
                Toast.makeText(mContext, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            }
        }

        @JavascriptInterface
        public void closeWindow() {
            finish();
        }
    }

    /**
     * Copies page text through the Context handed to its constructor, with the same length rule
     * and the same main-thread posting as LklJsInterface.
     */
    public class JavaScriptinterface {
        private Context mContext;

        //使用 @JavascriptInterface  声明的方法可以供 H5 在页面中进行调用，如果不加这个注解，那么这个方法在 H5 页面中不可用
        public JavaScriptinterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void copyToClipboard(String content) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!CheckUtil.isEmpty(content) && content.length() < MAX_COPY_SIZE) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(null, content);
                        cmb.setPrimaryClip(clipData);
                        Toast.makeText(mContext, R.string.action_copy_done, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }
}
