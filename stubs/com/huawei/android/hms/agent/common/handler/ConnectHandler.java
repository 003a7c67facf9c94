// Stand-in for the Huawei HMS Agent's ConnectHandler (com.huawei.android.hms.agent), which no reachable registry serves.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    /** rst 0 means connected. */
    void onConnect(int rst);
}
