// Stand-in for the TBS web view SDK's WebViewClient (com.tencent.tbs:tbssdk), whose served SDK reaches
// its maker's hosts, which no run may do. The stand-in WebView hands the platform's
// android.webkit.WebViewClient callbacks on to it; the defaults do what the platform's do.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
