/*
 * A push asking to connect the call; it carries only the call id.
 */
package co.lorbemex.android.service.call.push

internal class ConnectCall(callId: Int) : CallPushEvent(callId)
