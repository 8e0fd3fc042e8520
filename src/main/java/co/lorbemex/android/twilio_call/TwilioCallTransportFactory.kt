/*
 * A singleton factory that names the transport type and reports the Twilio Voice SDK version.
 * createCallTransport builds a new TwilioCallTransport on each call. It passes on the context,
 * call ID, listener, token fetcher and logger.
 */
package co.lorbemex.android.twilio_call

import android.content.Context
import co.lorbemex.android.modulemanager.common.call.CallAccessTokenFetcher
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransport
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportListener
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import com.twilio.voice.Voice

object TwilioCallTransportFactory : CallTransportFactory {
    override fun getTransportType(): String = "voip_provider_twilio"

    override fun getTransportVersion(): String = Voice.getVersion()

    override fun createCallTransport(
        context: Context,
        region: String?,
        callId: Int,
        participantId: Int,
        callTransportListener: CallTransportListener,
        callAccessTokenFetcher: CallAccessTokenFetcher,
        logger: Logger
    ): CallTransport {
        // region and participantId are accepted but are not passed to the transport.
        return TwilioCallTransport(context, callId, callTransportListener, callAccessTokenFetcher, logger)
    }
}
