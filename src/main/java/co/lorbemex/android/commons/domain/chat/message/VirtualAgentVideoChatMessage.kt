/*
 * Video message sent by a virtual agent, built on DocumentChatMessage so the clip is carried as
 * its media file. The constructor is private, so createSent is the only way to build one, and it
 * always sets the local id to 0.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.agent.VirtualAgent
import java.util.Date

/**
 * @constructor Creates an instance of VirtualAgentVideoChatMessage.
 * @param localId Internal unique id.
 */
class VirtualAgentVideoChatMessage private constructor(
        localId: Int,
        sid: String,
        timestamp: Date,
        uploadMedia: MediaFile,
        private val virtualAgent: VirtualAgent?,
        messageIndex: Long
) : DocumentChatMessage(localId, sid, timestamp, uploadMedia, messageIndex) {
    /**
     * Copied from displayName once at construction and mutable afterwards; it is null when no
     * agent is given.
     */
    var agentName: String? = virtualAgent?.displayName

    /**
     * Unlike agentName, read from the agent on every access, with no stored copy.
     */
    val agentAvatarUrl: String?
        get() = virtualAgent?.avatarUrl

    override fun getSenderAgent() = virtualAgent

    companion object {
        fun createSent(
                sid: String,
                timestamp: Date,
                mediaFile: MediaFile,
                virtualAgent: VirtualAgent?,
                messageIndex: Long
        ): VirtualAgentVideoChatMessage {
            // The local id is always 0 for messages made here.
            return VirtualAgentVideoChatMessage(0, sid, timestamp, mediaFile, virtualAgent, messageIndex)
        }
    }
}
