package com.renmero.mobile.android.testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * A validated Wi-Fi network is up, as the system tells each network callback an app registers (Robolectric's
 * ConnectivityManager calls none): [tell] gives the callbacks registered since its last call onAvailable and the network's
 * capabilities, as WorkManager's connected-network constraint learns them.
 */
class NetworkUp(context: Context) {

    private val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
    private val told = mutableSetOf<ConnectivityManager.NetworkCallback>()
    private val wifi = ShadowNetwork.newInstance(1)
    private val capabilities = NetworkCapabilities.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).apply {
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
            NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
            NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
        ).forEach { addCapability(it) }
    }.build()

    fun tell() = (connectivity.networkCallbacks - told).forEach {
        told += it
        it.onAvailable(wifi)
        it.onCapabilitiesChanged(wifi, capabilities)
    }
}
