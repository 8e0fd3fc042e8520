/*
 * Models a photo message received from a human agent, carrying a mutable list of media files, a
 * visibility flag and an optional sending agent. Instances are built only through createSent,
 * which passes every argument unchanged to the private constructor. The agent's name and avatar
 * URL are read once at construction into mutable fields.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import java.util.Date

/**
 * Human Agent photo chat message
 */
class HumanAgentPhotoChatMessage private constructor(
    localId: Int,
    sid: String,
    timestamp: Date,
    var mediaFiles: ArrayList<MediaFile>,
    private val agent: Agent?,
    messageIndex: Long,
    groupMessageId: Int?,
    var isVisible: Boolean
) : ChatMessage(localId, sid, timestamp, messageIndex, groupMessageId) {

    /**
     * These are snapshots taken when the message is built, both null when no agent is given, and
     * they can be overwritten later without touching the agent.
     */
    var agentName: String? = agent?.displayName
    var agentAvatarUrl: String? = agent?.avatarUrl

    override fun getSenderAgent(): Agent? {
        return agent
    }

    companion object {
        fun createSent(
            localId: Int,
            sid: String,
            timestamp: Date,
            mediaFiles: ArrayList<MediaFile>,
            agent: Agent?,
            messageIndex: Long,
            groupMessageId: Int?,
            isVisible: Boolean
        ): HumanAgentPhotoChatMessage {
            return HumanAgentPhotoChatMessage(localId, sid, timestamp, mediaFiles,
                agent, messageIndex, groupMessageId, isVisible)
        }
    }
}
