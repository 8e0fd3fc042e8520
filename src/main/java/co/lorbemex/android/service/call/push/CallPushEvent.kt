package co.lorbemex.android.service.call.push

/**
 * A push about a call, known by the call's id.
 */
internal open class CallPushEvent(val callId: Int)
