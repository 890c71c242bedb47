package com.renravio.cn;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Native web page that the game opens through NativeUtils.openNativeWebView; shows the "url" extra.
 */
public class DianZiWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
