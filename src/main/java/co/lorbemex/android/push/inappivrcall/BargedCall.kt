/*
 * Push event saying an in-app IVR call was barged, by call id.
 */
package co.lorbemex.android.push.inappivrcall

internal class BargedCall(callId: Int) : IVRCallPushEvent(callId)
