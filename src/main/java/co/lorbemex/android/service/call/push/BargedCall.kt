/*
 * Barge push for a call, carrying an optional message beside the id.
 */
package co.lorbemex.android.service.call.push

internal class BargedCall(callId: Int, val message: String?) : CallPushEvent(callId)
