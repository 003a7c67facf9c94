// Stand-in for the Huawei HMS Agent (com.huawei.android.hms.agent), which no reachable registry serves.
// A plain stand-in: without Huawei Mobile Services every call answers at once that HMS is not there.
package com.huawei.android.hms.agent;

import android.app.Application;
import android.content.Context;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    /** Result code: HMS is not installed on this device. */
    public static final int RESULT_HMS_NOT_AVAILABLE = -1005;

    private HMSAgent() {
    }

    public static boolean init(Application application) {
        return application != null;
    }

    public static void connect(Context context, ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(RESULT_HMS_NOT_AVAILABLE);
        }
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(RESULT_HMS_NOT_AVAILABLE);
            }
        }

        public static void deleteToken(String token, DeleteTokenHandler handler) {
            if (handler != null) {
                handler.onResult(RESULT_HMS_NOT_AVAILABLE);
            }
        }
    }
}
