// Stand-in for the TBS web view SDK's DownloadListener (com.tencent.tbs:tbssdk), whose served SDK
// reaches its maker's hosts, which no run may do. The stand-in WebView hands the platform's download
// requests on to it.
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                         long contentLength);
}
