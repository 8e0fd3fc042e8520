package co.lorbemex.android.push.generic

/**
 * What a generic (non chat, non smart action) push asks for: connecting a call by its id, or the
 * test notification that shows push is set up.
 */
internal sealed class GenericPushEvent

internal data class ConnectIVRCall(val callId: Int) : GenericPushEvent()

internal data class ConnectIncomingCall(val callId: Int) : GenericPushEvent()

internal object TestNotification : GenericPushEvent()
