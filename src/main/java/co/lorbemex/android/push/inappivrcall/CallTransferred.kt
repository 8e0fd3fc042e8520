/*
 * Push event saying an in-app IVR call was transferred, by call id.
 */
package co.lorbemex.android.push.inappivrcall

internal class CallTransferred(callId: Int) : IVRCallPushEvent(callId)
