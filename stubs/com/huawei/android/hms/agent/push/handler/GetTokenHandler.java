// Stand-in for the Huawei HMS Agent's GetTokenHandler (com.huawei.android.hms.agent), which no reachable registry serves.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    /** rst 0 means the token request was accepted; the token itself comes to PushReceiver.onToken. */
    void onResult(int rst);
}
