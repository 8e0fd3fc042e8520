/*
 * Continues an instant call once a transport is chosen. It schedules a timeout through the
 * CustomDataDelegate and asks the host app's request listener to sign custom data, leaving the
 * rest to InstantCallTransportCallback. The other outcomes map straight onto CallFactory.Callback,
 * with a failed provider lookup reported as onError(0, null).
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import co.lorbemex.android.service.common.RequestSignedCustomDataCallback
import java.util.HashMap

internal class InstantCallVoipProviderCallback(
    private val factory: CallFactory,
    private val menuId: Int,
    private val phoneNumber: String,
    private val recordingPermission: String,
    private val callback: CallFactory.Callback,
) : CallFactory.VoipProviderCallback {

    override fun onCallTransportAvailable(transportFactory: CallTransportFactory) {
        val delegate = factory.customDataDelegate
        // With no delegate nothing happens here and callback receives no result.
        if (delegate != null) {
            // callback is cast to CallManagerCreateCallback; a Callback of any other type throws
            // ClassCastException here.
            val transportCallback = InstantCallTransportCallback(
                factory = factory,
                menuId = menuId,
                phoneNumber = phoneNumber,
                recordingPermission = recordingPermission,
                transportFactory = transportFactory,
                callback = callback as CallManagerCreateCallback
            )
            // The timeout and RequestSignedCustomDataCallback share the same transportCallback, so
            // either one leads to it.
            delegate.scheduleTimeout(transportCallback)
            val requestListener = UjetInternal.ujetRequestListener
            // The listener is given an empty map as the payload to sign.
            requestListener.onSignPayloadRequest(
                HashMap(), UjetPayloadType.CustomData,
                RequestSignedCustomDataCallback(delegate, transportCallback)
            )
        }
    }

    override fun onNoProvider() {
        callback.onNoProvider()
    }

    override fun onFailure() {
        callback.onError(0, null)
    }

    override fun onCancel() {
        callback.onCancel()
    }
}
