package co.lorbemex.android.app.common

import co.lorbemex.android.UjetPreferredChannel

/**
 * What a session event reports (EventNotificationDataHelper.createSessionEventMap): the menu, the
 * session type ("chat" or "call") and id, the message counts, and for ended sessions the agent,
 * who ended it and the call duration.
 */
class SessionEventData(
    @JvmField val menuData: MenuData,
    @JvmField val type: String,
    @JvmField val sessionId: String?,
    @JvmField val endUserIdentifier: String?,
    @JvmField val endUserMessages: Int,
    @JvmField val agentMessages: Int,
    @JvmField val agentName: String?,
    @JvmField val endedBy: String?,
    @JvmField val duration: String?,
    @JvmField val preferredChannel: UjetPreferredChannel?
)
