/*
 * Runs one VoIP call attempt per connect/disconnect cycle. connect() first fetches an access token
 * asynchronously, then opens a Twilio call with this object as its Call.Listener. Twilio callbacks
 * and disconnect() report to the listener whatever getState() derives from shouldBeConnected, the
 * Twilio call's state and the last error code. A failed token fetch, a failed connection or a
 * Twilio disconnect all end in disconnect(), which resets the flags. After that, connect() may be
 * called again.
 */
package co.lorbemex.android.twilio_call

import android.content.Context
import co.lorbemex.android.modulemanager.common.call.CallAccessTokenFetcher
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransport
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportListener
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportState
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.ConnectOptions
import com.twilio.voice.LogLevel
import com.twilio.voice.Voice

/**
 * Manages a VoIP call leveraging Twilio SDK
 */
class TwilioCallTransport(
    private val context: Context,
    private val callId: Int,
    private val callTransportListener: CallTransportListener,
    private val callAccessTokenFetcher: CallAccessTokenFetcher,
    private val logger: Logger
) : CallTransport, Call.Listener {

    /** Whether we should be attempting to connect to the call */
    private var shouldBeConnected = false

    /** Whether we are fetching a call access token */
    private var isFetchingAuthToken = false

    /** The Twilio Call instance */
    private var twilioCall: Call? = null

    /** Whether this call is muted */
    private var isMuted = false

    /** Last error that was received, if any */
    private var errorCode: Int? = null

    init {
        // Voice.setLogLevel is a static SDK setting, so each new transport sets the level for the
        // whole process again.
        Voice.setLogLevel(LogLevel.WARNING)
    }

    /**
     * Connects this call to the VoIP provider
     */
    override fun connect() {
        // A second connect() is ignored until disconnect() has cleared the flag.
        if (shouldBeConnected) {
            logger.w("TwilioCallTransport.connect() called before previous call was disconnected")
            return
        }

        shouldBeConnected = true
        // The error from an earlier attempt is cleared so that getState() reports Connecting
        // rather than a stale Failed.
        errorCode = null

        // If the token fetch fails, disconnect() runs and reports Disconnected without any Failed
        // state.
        fetchAccessToken(
            onSuccess = ::createTwilioCall,
            onFailure = ::disconnect
        )
    }

    override fun disconnect() {
        // Later calls return early here, such as onDisconnected arriving after a local
        // disconnect().
        if (!shouldBeConnected) {
            logger.w("Can't disconnect an already disconnected Twilio call")
            return
        }

        logger.i("Disconnecting Twilio call: ${twilioCall?.sid} (Ujet call ID $callId)")

        shouldBeConnected = false
        isFetchingAuthToken = false
        isMuted = false

        twilioCall?.disconnect()
        // The flag is already false, so the state reported on the next line is always
        // Disconnected.
        twilioCall = null
        callTransportListener.onTransportStateChanged(getState())
    }

    /**
     * The checks run in order: Disconnected, then Connected, then Failed, then Connecting. For
     * example, after connect() while the token is still being fetched, the flag is true,
     * twilioCall is null and errorCode is null, so the result is Connecting.
     */
    override fun getState(): CallTransportState {
            // A local copy lets the null check smart-cast the mutable property.
            val errorCode = errorCode
            return when {
                !shouldBeConnected -> CallTransportState.Disconnected
                twilioCall?.state == Call.State.CONNECTED -> CallTransportState.Connected
                errorCode != null -> CallTransportState.Failed(errorCode.toFailureReason())
                else -> CallTransportState.Connecting
            }
        }

    override fun mute() {
        logger.i("Muting Twilio call: ${twilioCall?.sid} (Ujet call ID $callId)")
        // isMuted is recorded even when no call exists yet; disconnect() resets it to false.
        isMuted = true
        twilioCall?.mute(true)
    }

    override fun onConnectFailure(call: Call, callException: CallException) {
        logger.i(
            "Twilio call failed to connect: ${call.sid} (Ujet call ID $callId), " +
                "exception message: ${callException.message}"
        )

        // The code is stored and the Failed state reported before disconnect(), which then
        // reports Disconnected.
        this.errorCode = callException.errorCode
        callTransportListener.onTransportStateChanged(getState())
        disconnect()
    }

    override fun onConnected(call: Call) {
        logger.i("Twilio call is connected: ${call.sid} (Ujet call ID $callId)")
        // getState() reads the stored twilioCall, not the call argument.
        callTransportListener.onTransportStateChanged(getState())
    }

    override fun onDisconnected(call: Call, e: CallException?) {
        logger.i(
            "Twilio call disconnected: ${call.sid} (Ujet call ID $callId), " +
                "exception message: ${e?.message}"
        )

        disconnect()
    }

    override fun onReconnected(call: Call) {
        logger.i("Twilio call reconnected: ${call.sid} (Ujet call ID $callId)")
        callTransportListener.onTransportStateChanged(getState())
    }

    /**
     * Unless an error code is stored, a call in a state other than CONNECTED maps to Connecting
     * here.
     */
    override fun onReconnecting(call: Call, callException: CallException) {
        logger.i(
            "Twilio call is reconnecting: ${call.sid} (Ujet call ID $callId), " +
                "exception message: ${callException.message}"
        )

        callTransportListener.onTransportStateChanged(getState())
    }

    /**
     * Ringing is only logged; no state change is reported.
     */
    override fun onRinging(call: Call) {
        logger.i("Twilio call is ringing: ${call.sid} (Ujet call ID $callId)")
    }

    override fun unMute() {
        logger.i("Un-muting Twilio call: ${twilioCall?.sid} (Ujet call ID $callId)")
        isMuted = false
        twilioCall?.mute(false)
    }

    private fun fetchAccessToken(onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        // The report comes before the fetch starts, with twilioCall null and errorCode cleared, so
        // the listener sees Connecting.
        callTransportListener.onTransportStateChanged(getState())
        isFetchingAuthToken = true

        callAccessTokenFetcher.fetch(
            "",
            { onAccessTokenFetched(onSuccess, it) },
            { onAccessTokenFetchFailed(onFailure) }
        )
    }

    private fun onAccessTokenFetched(onSuccess: (String) -> Unit, accessToken: String) {
        isFetchingAuthToken = false

        // A token that arrives after disconnect() is dropped, so no Twilio call is opened for a
        // transport that was stopped.
        if (!shouldBeConnected) {
            logger.i("Twilio call token fetched, but transport should not be connected anymore")
            return
        }

        onSuccess(accessToken)
    }

    private fun onAccessTokenFetchFailed(onFailure: () -> Unit) {
        isFetchingAuthToken = false
        logger.w("Failed to fetch Twilio call access token")
        onFailure()
    }

    /**
     * The call ID goes to Twilio as a string parameter together with the sender marker.
     */
    private fun createTwilioCall(accessToken: String) {
        val connectOptions = ConnectOptions.Builder(accessToken)
            .params(mapOf(
                KEY_CALL_ID to callId.toString(),
                KEY_FROM to FROM_END_USER
            ))
            .build()

        logger.d("Connecting Twilio call for Ujet call ID $callId")

        // Passing this makes the callbacks above receive this call's events.
        val call = Voice.connect(context, connectOptions, this)
        // Apply a mute requested while the call was still being set up
        call.mute(isMuted)
        twilioCall = call
    }

    private companion object {
        /** Call parameter used to push the call ID to Twilio */
        private const val KEY_CALL_ID = "call_id"

        /** Call parameter used to tell Twilio the sender of the call */
        private const val KEY_FROM = "from"

        /** Call parameter value used to tell Twilio that the call is from an end user */
        private const val FROM_END_USER = "end_user"
    }
}
