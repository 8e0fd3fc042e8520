package co.lorbemex.android.push.inappivrcall

/**
 * A push about an in-app IVR call, known by the call's id.
 */
internal open class IVRCallPushEvent(val callId: Int)
