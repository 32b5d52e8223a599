/*
 * Starts each web screen through its static startActivity helper from a bare host, takes the
 * intent the host recorded, and builds the screen from that intent with Robolectric. The page
 * screen is checked by the url its WebView last loaded. The html screen is checked by its toolbar
 * title and by the data passed to loadDataWithBaseURL.
 */
package com.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.ui.webview.WebViewActivity;
import com.module.base.ui.webview.WebViewHtmlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The web page screen loads its url, the html screen shows its title and renders its content. */
public class WebViewTest extends AppTestBase {

    @Test
    public void webPagesLoad() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewActivity.startActivity(host, server.url() + "h5/event.html", "活动");
        // The helper only records a start on the host; building the screen from that intent makes
        // it read the same extras the helper put there.
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(server.url() + "h5/event.html", shadowOf(web).getLastLoadedUrl());

        WebViewHtmlActivity.startActivity(host, "<p>护肤小知识</p>", "百科", 1);
        intent = shadowOf(host).getNextStartedActivity();
        WebViewHtmlActivity html = Robolectric.buildActivity(WebViewHtmlActivity.class, intent).setup().get();
        assertTrue(texts(html.findViewById(R.id.toolbar)).contains("百科"));
        web = html.findViewById(R.id.webView);
        // The html arrives as data rather than as a url, so it is read from the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("护肤小知识"));
    }
}
