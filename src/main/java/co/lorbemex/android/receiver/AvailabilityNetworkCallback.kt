/*
 * Keeps a list of networks matching the receiver's request and derives the receiver's
 * noNetworksAvailable flag from it, firing availableCallback on each onAvailable and lostCallback
 * only when a loss leaves nothing usable. For example, onAvailable(n) with an empty list and
 * networkLost false stores n and sets the flag false; onLost(n) then empties the list, sets it
 * true and calls lostCallback.
 */
package co.lorbemex.android.receiver

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build

import co.lorbemex.android.extensions.addIfFlagAndNotNull
import co.lorbemex.android.libs.logger.Logger

class AvailabilityNetworkCallback(
    private val receiver: NetworkConnectionReceiver,
    private val availableCallback: (() -> Unit)?,
    private val lostCallback: (() -> Unit)?
) : ConnectivityManager.NetworkCallback() {

    private val availableNetworks = arrayListOf<Network>()

    private fun isSameNetwork(networkOne: Network, networkTwo: Network): Boolean {
        return networkTwo == networkOne
    }

    override fun onAvailable(network: Network) {
        // The flag argument is true only when no equal Network is held yet, so a network already
        // listed is not added a second time.
        availableNetworks.addIfFlagAndNotNull(availableNetworks.none { availableNetwork ->
            isSameNetwork(network, availableNetwork)
        }, network)

        receiver.noNetworksAvailable = if (!receiver.networkLost && availableNetworks.isNotEmpty())
            false
        else true

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val availableNetworksCount = receiver.connectivityManager.allNetworks.size
            Logger.debug("Network is available. Available network count - $availableNetworksCount")
        }
        availableCallback?.invoke()
    }

    override fun onLost(network: Network) {
        receiver.markDestroyed()
        availableNetworks.removeAll { availableNetwork ->
            isSameNetwork(network, availableNetwork)
        }
        receiver.noNetworksAvailable = if (!receiver.networkLost && availableNetworks.isNotEmpty())
            false
        else true
        Logger.debug("Network is lost. No networks available - ${receiver.noNetworksAvailable}")
        if (receiver.noNetworksAvailable) lostCallback?.invoke()
    }
}
