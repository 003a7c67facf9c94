// Stand-in for the TBS web view SDK's ConsoleMessage (com.tencent.tbs:tbssdk). The served SDK reaches
// its maker's hosts, which no run may do; the stand-in web view hands on to android.webkit.WebView and
// passes page console messages to WebChromeClient.onConsoleMessage as this type.
package com.tencent.smtt.export.external.interfaces;

public interface ConsoleMessage {
}
