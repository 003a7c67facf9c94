// Stand-in for vivo push's PushClient (com.vivo.push), which no reachable registry serves.
// A plain stand-in: off vivo's system push service the device is reported as not supported,
// and every action answers at once with a failure state.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    /** State given to listeners: this device has no vivo push service. */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient sInstance;

    private String mRegId;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public void initialize() {
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
        answer(listener);
    }

    public void turnOffPush(IPushActionListener listener) {
        mRegId = null;
        answer(listener);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        answer(listener);
    }

    public String getRegId() {
        return mRegId;
    }

    private static void answer(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }
}
