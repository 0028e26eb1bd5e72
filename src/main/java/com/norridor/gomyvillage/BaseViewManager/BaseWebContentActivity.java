/*
 * Hosts a web page in a configured WebView. onCreate keeps the saved state and sets up the view. A
 * subclass calls showWebViews, which shows the dialog and starts the load. TestWebViewClient then
 * dismisses the dialog, hides the empty view and calls the finishWebLoading hook. Page script
 * reaches Java through the AndroidWebView bridge, whose gotoNavigation calls the startNavigation
 * hook on a new thread. Both hooks are empty here for subclasses to override.
 */
package com.norridor.gomyvillage.BaseViewManager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norridor.gomyvillage.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.layout_web_content)
public class BaseWebContentActivity<T> extends BaseActivity {

    @ViewInject(R.id.web_content)
    protected WebView web_view;
    @ViewInject(R.id.web_frame_layout)
    protected FrameLayout web_frame_layout;
    @ViewInject(R.id.llEmpty_bg)
    protected LinearLayout llEmpty_bg;
    @ViewInject(R.id.tvEmpty_bg)
    protected TextView tvEmpty_bg;

    private String webUrl = "";
    private WebSettings webSettings;

    /**
     * Kept so subclasses can read the saved state after onCreate.
     */
    protected Bundle mSavedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSavedInstanceState = savedInstanceState;

        // Needs web_view already injected, so it must run after super.onCreate.
        initWebView();
    }

    public void showWebViews(String url) {
        // url must be non-null. Only the exact empty string shows the empty layout without loading
        // anything.
        if (url.equals("")) {
            llEmpty_bg.setVisibility(View.VISIBLE);
        } else {
            llEmpty_bg.setVisibility(View.GONE);
            // The dialog shown here is dismissed in onPageFinished.
            dialog.show();
            web_view.loadUrl(url);
        }
    }

    private void initWebView() {
        web_view.setScrollContainer(false);
        web_view.setVerticalScrollBarEnabled(true);
        web_view.setHorizontalScrollBarEnabled(false);
        web_view.requestFocus();
        webSettings = web_view.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Every load goes to the network rather than the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 an HTTPS page cannot pull HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);//允许使用js
        // Page script reaches this object as the global AndroidWebView, for example
        // AndroidWebView.gotoNavigation(name).
        web_view.addJavascriptInterface(new JsInterface(), "AndroidWebView");//JS调用Java方法
        web_view.setWebViewClient(new TestWebViewClient());
        web_view.setWebChromeClient(new WebChromeClient());
    }

    public class JsInterface {
        @JavascriptInterface       // 将下面的方法暴露出去js可调用
        public void gotoNavigation(String name) {     // 跳转导航
            // startNavigation runs on a fresh background thread, so overrides must post any view
            // changes to the main thread.
            new Thread() {
                @Override
                public void run() {
                    startNavigation();
                }
            }.start();
        }
    }

    /**
     * Called after every finished page, including same-host links loaded later.
     */
    public void finishWebLoading() {

    }

    /**
     * Called off the main thread from the JavaScript bridge.
     */
    public void startNavigation() {

    }

    //Java调用JS方法
    public void sendInfoToJs(View view) {
        // evaluateJavascript is only available from API 19
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Calls the page's global callJS function. Any value it returns is lost.
            web_view.loadUrl("javascript:callJS()");
        } else {
            // The returned value reaches this callback and is dropped.
            web_view.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    private class TestWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only links on the shown page's own host load here, beside the Java bridge; others
            // open in the browser.
            if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
                view.loadUrl(url);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            // Returning true tells the WebView both branches were handled, so it does no default
            // navigation.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished load, so each load started by showWebViews ends with the
            // dialog dismissed and the empty view hidden.
            dialog.dismiss();
            llEmpty_bg.setVisibility(View.GONE);
            finishWebLoading();
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is hidden and destroyed, and web_view is null from here on.
        web_view.setVisibility(View.GONE);
        web_view.destroy();
        web_view = null;
    }
}
