/*
 * The entry point a call module implements to build the transport that carries one call's audio.
 */
package co.lorbemex.android.modulemanager.entrypoints.call

import android.content.Context
import co.lorbemex.android.modulemanager.common.call.CallAccessTokenFetcher
import co.lorbemex.android.modulemanager.entrypoints.log.Logger

/**
 * Makes the transport of a call. Type and version may be null.
 */
interface CallTransportFactory {
    /**
     * The transport is tied to one call id and participant id; the listener gets its state changes
     * and errors, and the fetcher supplies its access token.
     */
    fun createCallTransport(
        context: Context,
        region: String?,
        callId: Int,
        participantId: Int,
        callTransportListener: CallTransportListener,
        callAccessTokenFetcher: CallAccessTokenFetcher,
        logger: Logger
    ): CallTransport

    fun getTransportType(): String?

    fun getTransportVersion(): String?
}
