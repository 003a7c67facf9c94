// Stand-in for the TBS web view SDK's ValueCallback (com.tencent.tbs:tbssdk), whose served SDK reaches
// its maker's hosts, which no run may do. Receives a value answered later, as android.webkit's does.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
