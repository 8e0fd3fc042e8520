/*
 * Push event saying a participant left an in-app IVR call, by call id.
 */
package co.lorbemex.android.push.inappivrcall

internal class ParticipantLeft(callId: Int) : IVRCallPushEvent(callId)
