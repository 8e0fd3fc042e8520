/*
 * A push saying that a participant, known by its id, left the call, with an optional message.
 */
package co.lorbemex.android.service.call.push

internal class ParticipantLeft(callId: Int, val participantId: Int, val message: String?) : CallPushEvent(callId)
