/*
 * Turns Wi-Fi system broadcasts into calls on one WLANStateListener. register builds a receiver
 * for the Wi-Fi state and network state actions. The inner receiver maps the Wi-Fi state extra to
 * one callback per state. register, unregister and the receiver share the listener and receiver
 * fields, and each register should be matched by an unregister on the same object.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

/**
 * Watches the system Wi-Fi switch and reports each state change to one WLANStateListener between
 * register and unregister.
 */
public class WifiListener {

    /**
     * The receiver is registered and unregistered through this one context.
     */
    private Context mContext;
    private WLANStateListener mStateListener;
    private WLANBroadcastReceiver mReceiver;

    public WifiListener(Context context) {
        mContext = context;
    }

    /**
     * Registering again replaces the previous listener and receiver.
     */
    public void register(WLANStateListener listener) {
        // Dropping the old registration first means a second register never leaves two receivers
        // on the context.
        unregister();
        mStateListener = listener;
        mReceiver = new WLANBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mContext.registerReceiver(mReceiver, filter);
    }

    /**
     * With no receiver registered, the context is not touched; the listener is cleared in every
     * case.
     */
    public void unregister() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        mStateListener = null;
    }

    private class WLANBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives after the listener was cleared, or one without an action,
            // is ignored.
            if (mStateListener == null || intent.getAction() == null) {
                return;
            }
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // A missing state extra reads as WIFI_STATE_UNKNOWN and ends in onStateUnknow, as
                // does any value not listed below.
                switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                    case WifiManager.WIFI_STATE_ENABLING:
                        mStateListener.onStateEnabling();
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        mStateListener.onStateEnabled();
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        mStateListener.onStateDisabling();
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        mStateListener.onStateDisabled();
                        break;
                    default:
                        mStateListener.onStateUnknow();
                        break;
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                mStateListener.onStateChanged();
            }
        }
    }

    /**
     * One callback per Wi-Fi switch state, and onStateChanged when the connected network changes.
     */
    public interface WLANStateListener {

        void onStateUnknow();

        void onStateEnabling();

        void onStateEnabled();

        void onStateDisabling();

        void onStateDisabled();

        void onStateChanged();
    }
}
