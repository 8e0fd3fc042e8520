package co.lorbemex.android.service.call

import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import co.lorbemex.android.service.common.CustomDataCallback
import co.lorbemex.android.smartaction.manager.SmartActionManager

/**
 * Sends the instant-call create request once the host app's signed custom data (or null, on error
 * or time-out) is known, in the language and with the voicemail reason the factory holds.
 */
internal class InstantCallTransportCallback(
    private val factory: CallFactory,
    private val menuId: Int,
    private val phoneNumber: String,
    private val recordingPermission: String,
    private val transportFactory: CallTransportFactory,
    private val callback: CallManagerCreateCallback,
) : CustomDataCallback {

    override fun onCustomData(signedCustomData: String?) {
        InstantCallRequestFunctor(
            factory.voicemailReason, menuId, transportFactory, factory,
            SmartActionManager.isVerificationEnabled(), recordingPermission, signedCustomData, callback
        ).apply(factory.languageCode)
    }
}
