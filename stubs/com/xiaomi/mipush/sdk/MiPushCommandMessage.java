// Stand-in for Xiaomi push's MiPushCommandMessage (com.xiaomi.mipush.sdk), which no reachable registry serves.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** The answer to a push command ("register", "set-alias", ...): 0 is success. */
public class MiPushCommandMessage implements Serializable {
    private final String command;
    private final long resultCode;
    private final String reason;

    public MiPushCommandMessage(String command, long resultCode, String reason) {
        this.command = command;
        this.resultCode = resultCode;
        this.reason = reason;
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
