/*
 * Passes both SDK listener calls on to a handler that is assigned after construction.
 * implementation must be set before the SDK calls either method, or reading the lateinit property
 * throws.
 */
package com.renmero.mobile.android.feature.ccai.ujet

import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetTokenCallback

class UjetRequestForwarder : UjetRequestListener {

    lateinit var implementation: UjetRequestHandler

    override fun onRequestPushToken(): String? = implementation.onRequestPushToken()

    override fun onSignPayloadRequest(
        request: Map<String, Any>,
        payloadType: UjetPayloadType,
        callback: UjetTokenCallback
    ) = implementation.onSignPayloadRequest(request, payloadType, callback)
}
