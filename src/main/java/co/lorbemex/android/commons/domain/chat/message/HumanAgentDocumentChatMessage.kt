package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.agent.Agent

import java.util.Date

/**
 * Chat message sent by human agent for document sharing.
 */
class HumanAgentDocumentChatMessage private constructor(
    localId: Int,
    sid: String,
    timestamp: Date,
    uploadMedia: MediaFile,
    private val agent: Agent?,
    messageIndex: Long,
    groupMessageId: Int?
) : DocumentChatMessage(localId, sid, timestamp, uploadMedia, messageIndex, groupMessageId) {

    /**
     * Provides agent's avatar url for an image to be shown in UI.
     */
    var agentAvatarUrl: String? = agent?.avatarUrl

    /**
     * Provides agent's display name to be shown in UI.
     */
    var agentName: String? = agent?.displayName

    /**
     * Returns the agent given at construction; later edits to agentName or agentAvatarUrl do not
     * change it.
     */
    override fun getSenderAgent(): Agent? = agent

    /**
     * The constructor is private and only a sent-state factory exists, so every instance has a sid
     * and messageIndex.
     */
    companion object {

        /**
         * Creates an instance of [HumanAgentDocumentChatMessage] for sent state.
         */
        fun createSent(
            localId: Int,
            sid: String,
            timestamp: Date,
            mediaFile: MediaFile,
            agent: Agent?,
            messageIndex: Long,
            groupMessageId: Int?
        ): HumanAgentDocumentChatMessage {
            // agent may be null; agentName and agentAvatarUrl then start as null.
            return HumanAgentDocumentChatMessage(
                localId,
                sid,
                timestamp,
                mediaFile,
                agent,
                messageIndex,
                groupMessageId
            )
        }
    }
}
