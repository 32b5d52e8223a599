/*
 * Hosts a web page inside the app and gives that page native actions through a JavaScript bridge.
 * initView reads the intent: for the policy type the "path" extra is loaded as-is. Otherwise the
 * path gets user, activity and token query parameters, and the header's right icon shares a link
 * to the page. A WebViewClient shows a loading dialog for each page, swaps a failed main frame for
 * a bundled error page, and hands links to other hosts to outside apps. Back presses walk the page
 * history before closing, and onDestroy tears the WebView down.
 */
package com.bratatro.wukong.ui.main.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.chat.NormalChatActivity;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.pay.AliPayEntry;
import com.bratatro.wukong.pay.WeixinPayEntry;
import com.bratatro.wukong.share.ShareUtils;
import com.bratatro.wukong.ui.baitai.view.PublishNotesActivity;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.ui.usercenter.view.MyConsumptionActivity;
import com.bratatro.wukong.utils.ChatUtils;
import com.bratatro.wukong.utils.Utils;

public class WebViewActivity extends BaseActivity {
    public static final String CAMPAIGN = " campaign";
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * This value of the "type" extra selects a plain load of the path, with no added query and no
     * share icon.
     */
    public static final String MyPolicyDetailActivity = "MyPolicyDetailActivity";
    private AliPayEntry mAliPayEntry;

    private WeixinPayEntry mWeixinPayEntry;
    private Intent intent;
    @BindView(R.id.head_bar)
    HeadBar headBar;

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView(Bundle savedInstanceState) {
        intent = getIntent();
        final String title = intent.getStringExtra("title");
        String url;
        if (intent.getStringExtra("type").equals(MyPolicyDetailActivity)) {
            url = intent.getStringExtra("path");
            headBar.setRightImageViewVisible(false);
        } else {
            headBar.setRightImageViewVisible(true);
            final String path = intent.getStringExtra("path");
            final String icon = intent.getStringExtra("link");
            final int activityId = intent.getExtras().getInt("id");
            // The server receives 2 for an old user and 1 otherwise.
            int oldUser = Utils.isOldUserType() ? 2 : 1;
            // For example, path "page.html", user id "7", activity 3 and a new user yield
            // "page.html?userId=7&activityId=3&token=…&oldUser=1".
            url = path + "?userId=" + Utils.getUserId() + "&activityId=" + activityId + "&token=" + Utils.getToken() + "&oldUser=" + oldUser;
            // The shared text is chosen by title. Two fixed titles get their own wording and
            // image, and any other title is used as both title and description. Every branch
            // shares the path with share=1 appended, not the url that carries the token.
            headBar.setRightImageClickListener(v -> {
                if (title.equals("随笔奖励活动")) {
                    ShareUtils.getInstance().shareLink(this, "我有个小秘密，就不告诉你！", "想知道，你戳我啊！", path + "?share=1", "https://cdn.example/mobile/imgcefu.jpg");
                } else if (title.equals("一夏祛痘")) {
                    ShareUtils.getInstance().shareLink(this, "19.9还你无痘人生！", "19.9元体验原价468元祛痘服务", path + "?share=1", icon);
                }else {
                    ShareUtils.getInstance().shareLink(this, title, title, path + "?share=1", icon);
                }
            });
        }
        if (!TextUtils.isEmpty(title)) headBar.setTitle(title);
        // The header back icon and the hardware back key both go through goBack(), so they behave
        // the same.
        headBar.setLeftImageClickListener(v -> goBack());
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a stale one, and uses the network
        // only when nothing is cached.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setAllowFileAccess(true);
        // A fixed text zoom keeps page text at 100% whatever the system font scale is.
        webSetting.setTextZoom(100);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the loading dialog, and a finish or an error dismisses it.
                showDialog();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialogDismiss();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dialogDismiss();
                // Only a main-frame failure replaces the page with the bundled error page. A
                // failed image or script leaves the current page in place.
                if (request.isForMainFrame()) {
                    mWebView.loadUrl("file:///android_asset/err.html");
                }
            }

            // The bridge below is for this page's own site: a link or redirect to another site opens outside the app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // The host is compared against the initial url, not the current page. Returning
                // true means the WebView never loads a link to another host itself, even when no
                // app can handle it and the exception is only logged.
                if (TextUtils.equals(Uri.parse(link).getHost(), Uri.parse(url).getHost())) return false;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        mWebView.loadUrl(url);

        // Each public @JavascriptInterface method below becomes callable from page script as
        // mivatra.name(...).
        mWebView.addJavascriptInterface(this, "mivatra");

        mAliPayEntry = AliPayEntry.getInstance();
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of a back press is consumed, so goBack() runs once per
                // press.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    goBack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Steps back through the page history while there is any, and closes the activity once the
     * first page is showing.
     */
    private void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @JavascriptInterface
    public void order(String id) {
        // Reuses the launching intent, so EventActivity receives all the original extras with "id"
        // overwritten by the page's value. A non-numeric id makes parseInt throw.
        Bundle bundle = this.intent.getExtras();
        bundle.putInt("id", Integer.parseInt(id));
        this.intent.putExtras(bundle);
        this.intent.setClass(mContext, EventActivity.class);
        startActivity(this.intent);
    }

    @JavascriptInterface
    public void reload() {
        // Bridge calls arrive off the UI thread, while WebView methods must run on it, so the
        // reload is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.reload();
            }
        });
    }

    @JavascriptInterface
    public void myConsumption() {
        startActivity(new Intent(mContext, MyConsumptionActivity.class));
    }

    @JavascriptInterface
    public void chat() {
        ChatUtils.toChatActivity(this, NormalChatActivity.class, 3);
    }

    @JavascriptInterface
    public void publishNote() {
        startActivity(new Intent(mContext, PublishNotesActivity.class));
    }

    @JavascriptInterface
    public void invite() {
        // Shares an invite link that carries the current user id, posted to the UI thread as
        // reload() is.
        runOnUiThread(() ->
                ShareUtils.getInstance().shareLink(this, "扎心了!老铁", "善良没用，你得美，还得硬", "https://api.example/share/register.html?userId=" +
                        Utils.getUserId(), "https://image.baidu.com/search/detail?ct=503316480&z=0&ipn=d&word=%E7%97%98%E5%8D%9A%E5%A3%AB&step_word=&hs=0&pn=19&spn=0&di=28550902050&pi=0&rn=1&tn=baiduimagedetail&is=0%2C0&istype=0&ie=utf-8&oe=utf-8&in=&cl=2&lm=-1&st=undefined&cs=3048276603%2C460328007&os=3387074621%2C216393336&simid=4243180964%2C581221547&adpicid=0&lpn=0&ln=1958&fr=&fmq=1529730739328_R&fm=&ic=undefined&s=undefined&se=&sme=&tab=0&width=undefined&height=undefined&face=undefined&ist=&jit=&cg=&bdtype=0&oriquery=&objurl=http%3A%2F%2Fp2.55tuanimg.com%2Fstatic%2Fgoods%2Fgoods%2F2014%2F05%2F07%2F14%2Fdac782d9f00e1178d8b7b1bbe93358b9.jpg&fromurl=ippr_z2C%24qAzdH3FAzdH3F3tstg_z%26e3Bccp7wg_z%26e3Bv54AzdH3F2551f-banvmn0lau89nbv9bukvjuub8d9n1dma_z%26e3Bip4s&gsm=0&rpstart=0&rpnum=0&islist=&querylist="));
    }

    /**
     * Tells the user they already joined the activity. Confirm opens MyConsumptionActivity.
     */
    private void showPayDialog() {
        final PromptDialog dialog = new PromptDialog(this);
        dialog.show();
        dialog.setTitle("您已参与该活动，请前往“我的\n消费”查看");
        dialog.setCancelText("取消");
        dialog.setConfirmText("去查看");
        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
            @Override
            public void onConfirm(View view) {
                super.onConfirm(view);
                startActivity(new Intent(mContext, MyConsumptionActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Detaches the WebView from its parent first, then stops, clears and destroys it.
            // destroy() comes last because the WebView is unusable afterwards.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // Also tears down the ShareUtils instance used by the share icon and by invite().
        ShareUtils.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_layout;
    }

}
