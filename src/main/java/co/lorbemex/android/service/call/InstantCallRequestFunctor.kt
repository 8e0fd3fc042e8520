/*
 * Builds the CallCreateRequest for an instant call once a language is known and sends it through
 * CallFactory.createCall. A null voicemailReason gives a live call that carries cobrowse state and
 * signed and unsigned custom data. A non-null one gives a voicemail call on a freshly created
 * CallCreateRequest.Call, without custom data. A null language sends nothing, and apply always
 * returns null.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.api.request.CallCreateRequest
import co.lorbemex.android.common.util.Functor
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import co.lorbemex.android.modulemanager.entrypoints.cobrowse.Cobrowse

internal class InstantCallRequestFunctor(
    private val voicemailReason: String?,
    private val menuId: Int,
    private val transport: CallTransportFactory,
    private val factory: CallFactory,
    private val verifiable: Boolean,
    private val recordingPermission: String,
    private val customDataSignature: String?,
    private val callback: CallFactory.Callback,
) : Functor<String, Void> {

    override fun apply(language: String?): Void? {
        val voipProviderValue: String? = this.transport.getTransportType()
        val data: CallCreateRequest

        if (voicemailReason == null) {
            if (language == null) {
                return null
            }

            val ticketId = this.factory.ujetContext.ticketId
            val cobrowseEnabled = Cobrowse.isEnabled()
            val customData = factory.ujetContext.customData
            val hashMap = customData?.getData()

            // Here call is not assigned, so the fields below land only in a Call the constructor
            // provides; with ?. a null call skips them all.
            data = CallCreateRequest()
            data.call?.voipProvider = voipProviderValue
            data.call?.menuId = this.menuId
            data.call?.language = language
            data.call?.callType = "app_instant_call"
            data.call?.ticketId = ticketId
            data.call?.recordingPermission = recordingPermission
            // Custom data is set only when both call and its customData are non-null.
            data.call?.customData?.setSignedCustomData(customDataSignature)
            data.call?.customData?.setUnsignedCustomData(hashMap)
            // verifiable and cobrowsable sit on the request itself, not on call.
            data.verifiable = verifiable
            data.cobrowsable = cobrowseEnabled
        } else {
            val ticketId = this.factory.ujetContext.ticketId

            if (language == null) {
                return null
            }

            data = CallCreateRequest()
            // This branch creates its own Call, so its fields are always set.
            data.call = CallCreateRequest.Call()
            data.call?.menuId = this.menuId
            data.call?.language = language
            data.call?.voicemailReason = this.voicemailReason
            data.call?.voipProvider = voipProviderValue
            data.call?.callType = "app_instant_call"
            data.call?.ticketId = ticketId
            data.call?.recordingPermission = recordingPermission
            data.verifiable = verifiable
        }

        // The request is sent asynchronously; the result reaches callback, not this method's
        // return value.
        CallFactory.createCall(factory, data, callback)

        return null
    }
}
