/*
 * Handles the answer to the VoIP provider list request and picks a transport for the call being
 * created. On HTTP 200 it intersects the server's provider names with the transport types of the
 * registered CallTransportFactory entry points. It keeps the first match, stores it as the
 * preferred provider and hands the matching transport to the VoipProviderCallback. A null body, a
 * non-200 status or a failed request ends in onFailure. No common name, or no transport for the
 * chosen name, ends in onNoProvider.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import java.net.HttpURLConnection

internal class AvailableVoipProviderCallback(
    private val callback: CallFactory.VoipProviderCallback,
    private val factory: CallFactory,
) : ApiCallback<Array<String>> {

    override fun onResponse(httpRequest: HttpRequest, response: ApiResponse<Array<String>>) {
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            val availableProviders = response.data as Array<String>?

            if (availableProviders == null) {
                Logger.warning("Failed to parse VoIP list body")
                this.callback.onFailure()
                return
            }

            // Collects the transport types this app can handle; 10 is only the starting capacity.
            val supportedProviders: MutableCollection<String> = ArrayList(10)

            for (transport in EntryPointFactory.provideEntryPoints(CallTransportFactory::class.java)) {
                // Transports whose type is null are skipped, so they can never be chosen.
                transport.getTransportType()?.let { supportedProviders.add(it) }
            }

            // intersect keeps the order of availableProviders, so the server's order decides
            // preference: server ["a", "b"] with local {"b", "a"} gives "a".
            val commonProviders = availableProviders.intersect(supportedProviders.toTypedArray().toSet())
            val provider = commonProviders.firstOrNull()
            if (provider == null) {
                Logger.warning("No VoIP provider available")
                callback.onNoProvider()
                return
            }

            // The choice is stored before the transport lookup, so it is saved even when
            // onNoProvider follows.
            factory.localRepository.setPreferredVoipProvider(provider)

            // Entry points are asked for again, and the first one whose type equals the chosen
            // name is used.
            val defaultTransport = EntryPointFactory.provideEntryPoints(CallTransportFactory::class.java)
                .firstOrNull { it.getTransportType() == provider }
            if (defaultTransport == null) {
                Logger.warning("No VoIP provider available")
                callback.onNoProvider()
                return
            }
            val isNexmo =
                factory.localRepository.getPreferredVoipProvider() == "voip_provider_nexmo"
            // Both providers continue with the same transport
            if (!isNexmo) {
                callback.onCallTransportAvailable(defaultTransport)
            } else {
                callback.onCallTransportAvailable(defaultTransport)
            }
        } else {
            Logger.warning("Couldn't get enabled VoIP providers")
            this.callback.onFailure()
        }
    }

    override fun onFailure(request: HttpRequest, e: Throwable) {
        this.callback.onFailure()
    }
}
