/*
 * Collects the transport type of each given call transport factory, in list order, to send under
 * voip_providers; an empty list gives an empty array.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory

import java.util.ArrayList

class IceTokenRequest(ufoTransports: ArrayList<CallTransportFactory>) {
    @SerializedName("voip_providers")
    private val voipProviders: Array<String?>

    init {
        voipProviders = ufoTransports.map { factory -> factory.getTransportType() }.toTypedArray()
    }
}
