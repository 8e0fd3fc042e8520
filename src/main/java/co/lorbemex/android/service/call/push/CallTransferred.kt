/*
 * A push about a call transfer, with an optional message.
 */
package co.lorbemex.android.service.call.push

internal class CallTransferred(callId: Int, val message: String?) : CallPushEvent(callId)
