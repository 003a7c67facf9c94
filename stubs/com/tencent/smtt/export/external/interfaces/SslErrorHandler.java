// Stand-in for the TBS web view SDK's SslErrorHandler (com.tencent.tbs:tbssdk). The served SDK reaches
// its maker's hosts, which no run may do; the stand-in web view hands cancel on to the platform's
// android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
