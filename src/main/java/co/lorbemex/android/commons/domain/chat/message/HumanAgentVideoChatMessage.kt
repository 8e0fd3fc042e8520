/*
 * Models a video message received from a human agent, mirroring the photo variant: a mutable list
 * of media files, a visibility flag and an optional sending agent. createSent is the only way to
 * build one and forwards its arguments unchanged. The agent's avatar URL and name are read once at
 * construction into mutable fields.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import java.util.Date

/**
 * Human Agent video message
 */
class HumanAgentVideoChatMessage private constructor(
    localId: Int,
    sid: String,
    timestamp: Date,
    var mediaFiles: ArrayList<MediaFile>,
    private val agent: Agent?,
    messageIndex: Long,
    groupMessageId: Int?,
    var isVisible: Boolean
) : ChatMessage(localId, sid, timestamp, messageIndex, groupMessageId) {

    var agentAvatarUrl: String? = agent?.avatarUrl
    var agentName: String? = agent?.displayName

    /**
     * Returns the agent passed at creation, which may be null.
     */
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
        ): HumanAgentVideoChatMessage {
            return HumanAgentVideoChatMessage(localId, sid, timestamp, mediaFiles,
                agent, messageIndex, groupMessageId, isVisible)
        }
    }
}
