/*
 * Reports connectivity from the ConnectivityManager's active network as NONE, WIFI or OTHER,
 * checking for disconnection before Wi-Fi.
 */
package com.renmero.mobile.android.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renmero.mobile.android.core.service.analytics.NetworkType;

public class NetworkStatusProvider {

    public final ConnectivityManager connectivityManager;

    public NetworkStatusProvider(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    /**
     * Order matters: a disconnected device returns NONE even if the active network's type is
     * Wi-Fi, and any connected network that is not Wi-Fi, such as mobile data, is OTHER.
     */
    public NetworkType currentNetworkType() {
        if (isDisconnected()) {
            return NetworkType.NONE;
        }
        if (isWifi()) {
            return NetworkType.WIFI;
        }
        return NetworkType.OTHER;
    }

    public final boolean isDisconnected() {
        return !isConnected();
    }

    public final boolean isWifi() {
        // True only for a non-null, connected active network of TYPE_WIFI; a null active network
        // gives false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return isConnected() && activeNetworkInfo != null
                && ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType();
    }

    public final boolean isConnected() {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
