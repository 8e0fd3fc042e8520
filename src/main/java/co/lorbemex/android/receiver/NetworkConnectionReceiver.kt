/*
 * Watches connectivity for a screen: registering hooks an AvailabilityNetworkCallback into
 * ConnectivityManager and an AirplaneModeReceiver onto the application context, and those objects
 * write back into the public flags here. register or registerCallbacks must run before isOffline
 * or unregister, because it assigns connectivityManager; unregistering first throws inside the try
 * and is only logged.
 */
package co.lorbemex.android.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import co.lorbemex.android.libs.logger.Logger

class NetworkConnectionReceiver(
    private val lostCallback: (() -> Unit)? = null,
    private val availableCallback: (() -> Unit)? = null
) {

    /**
     * Lazy instances stay the same across calls, so unregister removes exactly the objects that
     * register added.
     */
    private val networkCallback by lazy { AvailabilityNetworkCallback(this, availableCallback, lostCallback) }
    private val airplaneModeReceiver by lazy { AirplaneModeReceiver(this) }

    var noNetworksAvailable = false

    var networkLost = false

    var isDestroyed = false
        private set

    lateinit var connectivityManager: ConnectivityManager

    /** The form the screens call (register/unregister), for registerCallbacks/unregisterCallbacks. */
    fun register(context: Context) = registerCallbacks(context)

    fun unregister(context: Context) = unregisterCallbacks(context)

    fun registerCallbacks(context: Context) {
        // A network matches when it offers internet capability over either Wi-Fi or cellular,
        // since several transport types act as alternatives.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)!! as ConnectivityManager

        connectivityManager.registerNetworkCallback(request, networkCallback)
        context.applicationContext.registerReceiver(airplaneModeReceiver, IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED))
    }

    fun unregisterCallbacks(context: Context) {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            context.applicationContext.unregisterReceiver(airplaneModeReceiver)
        } catch (ex: Exception) {
            Logger.error(ex, "Failed unregister network connection callback")
        }
    }

    /**
     * AvailabilityNetworkCallback.onLost calls this, and nothing in this class resets the flag.
     */
    fun markDestroyed() {
        isDestroyed = true
    }

    val isOffline: Boolean
        get() = if (networkLost) {
            true
        } else {
            // With networkLost false, the device counts as online only if the active network
            // reports Wi-Fi, cellular or Ethernet transport; no active network or no capabilities
            // means offline.
            val activeNetwork: Network? = connectivityManager.activeNetwork
            val nc = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            nc == null || !(
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
        }
}
