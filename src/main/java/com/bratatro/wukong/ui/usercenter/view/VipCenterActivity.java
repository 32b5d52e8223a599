/*
 * Shows a remote membership page in a WebView, with a button that opens a chat screen. initView
 * wires the header buttons, configures the WebView and starts the load. The page client opens the
 * loading dialog when a page starts, then closes it and reveals the button when the page finishes.
 * Button clicks arrive in click through the generated binding.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.HeadBar;
import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.chat.NormalChatActivity;
import com.bratatro.wukong.ui.main.view.MessageListActivity;
import com.bratatro.wukong.utils.ChatUtils;

public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Fixed address of the page that initView loads.
     */
    private static final String path = "https://app.example/member.html";

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> finish());
        headBar.setRightImageClickListener(view -> startActivity(new Intent(mContext,MessageListActivity.class)));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With no cache, the page is fetched from the network on every visit.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start, including later navigations inside the WebView, opens the
                // loading dialog that onPageFinished closes.
                showDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialogDismiss();
                // The chat button is made visible here, once a page has finished loading.
                btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        webView.loadUrl(path);
    }

    @OnClick({R.id.btn})
    public void click(View v) {
        // The binding routes only R.id.btn here, so any other id falls through the switch with no
        // effect.
        switch (v.getId()){
            case R.id.btn:
                ChatUtils.toChatActivity(VipCenterActivity.this, NormalChatActivity.class, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_center_layout;
    }
}
