// Stand-in for the Huawei HMS Agent's DeleteTokenHandler (com.huawei.android.hms.agent), which no reachable registry serves.
package com.huawei.android.hms.agent.push.handler;

public interface DeleteTokenHandler {
    void onResult(int rst);
}
