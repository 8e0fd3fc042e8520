/*
 * A singleton CallTransportFactory that reports the fixed type "default_call" and version "N/A",
 * and builds a DefaultCallTransport from the logger alone.
 */
package co.lorbemex.android.modulemanager.entrypoints.call

import android.content.Context

import co.lorbemex.android.modulemanager.common.call.CallAccessTokenFetcher
import co.lorbemex.android.modulemanager.entrypoints.log.Logger

internal object DefaultCallTransportFactory : CallTransportFactory {
    private val transportType = "default_call"
    private val transportVersion = "N/A"

    override fun createCallTransport(
        context: Context,
        region: String?,
        callId: Int,
        participantId: Int,
        callTransportListener: CallTransportListener,
        callAccessTokenFetcher: CallAccessTokenFetcher,
        logger: Logger
    ): DefaultCallTransport {
        // Context, region, ids, listener and token fetcher are all ignored, so this transport
        // holds no listener to call back, and each call returns a new instance.
        return DefaultCallTransport(logger)
    }

    override fun getTransportType(): String? {
        return transportType
    }

    override fun getTransportVersion(): String? {
        return transportVersion
    }
}
