package com.lorbedor.presentation.util.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.util.INetworkManager;

/**
 * Reads the connectivity state of the device. The proxy of the API services asks it before every
 * request and fails the request with exception() when no network is connected.
 */
public class NetworkManager implements INetworkManager {

    private final Context mContext;

    public NetworkManager(Context context) {
        mContext = context;
    }

    @Override
    public boolean isAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void showNotAvailable() {
        Toast.makeText(mContext, getErrorConnectMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getErrorConnectMsg() {
        return mContext.getString(R.string.common_network_not_available);
    }

    @Override
    public NetworkConnectionException exception() {
        return new NetworkConnectionException(getErrorConnectMsg());
    }
}
