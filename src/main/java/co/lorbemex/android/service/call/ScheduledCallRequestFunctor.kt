/*
 * Builds the CallCreateRequest for a scheduled call once a language is known and sends it through
 * CallFactory.createCall. It uses call type "app_scheduled_call", the scheduled time in server
 * format, the phone number and signed and unsigned custom data. With a null language nothing is
 * sent, and apply always returns null.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.api.request.CallCreateRequest
import co.lorbemex.android.common.util.Functor
import co.lorbemex.android.commons.util.TimeUtil
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import java.util.Date

internal class ScheduledCallRequestFunctor(
    private val menuId: Int,
    private val transport: CallTransportFactory,
    private val scheduledAt: Date,
    private val factory: CallFactory,
    private val verifiable: Boolean,
    private val phoneNumber: String?,
    private val recordingPermission: String,
    private val customDataSignature: String?,
    private val callback: CallFactory.Callback,
) : Functor<String, Void> {

    override fun apply(language: String?): Void? {
        val voipProviderValue: String? = this.transport.getTransportType()

        if (language != null) {
            val ticketId = this.factory.ujetContext.ticketId
            val customData = factory.ujetContext.customData
            val hashMap = customData?.getData()
            // call is not assigned here, so every call?. field below is set only if the
            // constructor provides a Call.
            val data = CallCreateRequest()
            data.call?.menuId = this.menuId
            data.call?.language = language
            data.call?.voipProvider = voipProviderValue
            data.call?.callType = "app_scheduled_call"
            // The Date is turned into the server's text format by TimeUtil.
            data.call?.scheduledAt = TimeUtil.getUjetServerFormat(scheduledAt)
            data.call?.ticketId = ticketId
            data.call?.customData?.setSignedCustomData(customDataSignature)
            data.call?.customData?.setUnsignedCustomData(hashMap)
            // The phone number goes through a request-level setter rather than a field on call.
            data.setPhoneNumber(this.phoneNumber)
            data.call?.recordingPermission = recordingPermission
            // Unlike the live instant path, no cobrowsable value is set.
            data.verifiable = verifiable

            CallFactory.createCall(factory, data, callback)
        }

        return null
    }
}
