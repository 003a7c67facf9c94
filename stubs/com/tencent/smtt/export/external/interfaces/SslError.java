// Stand-in for the TBS web view SDK's SslError (com.tencent.tbs:tbssdk). The served SDK reaches its
// maker's hosts, which no run may do; the stand-in web view hands on to android.webkit.WebView and
// reports the platform's certificate errors to WebViewClient.onReceivedSslError as this type.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
