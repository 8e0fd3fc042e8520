/*
 * Document message from a virtual agent, reusing DocumentChatMessage for the file and adding the
 * optional sending agent. createSent is the only way to build one and forwards its arguments
 * unchanged, passing the media file on as the document upload.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.agent.VirtualAgent
import java.util.Date

class VirtualAgentDocumentChatMessage private constructor(
    localId: Int,
    sid: String,
    timestamp: Date,
    uploadMedia: MediaFile,
    private val virtualAgent: VirtualAgent?,
    messageIndex: Long
) : DocumentChatMessage(localId, sid, timestamp, uploadMedia, messageIndex) {

    /**
     * Captured once at construction and may be overwritten; the avatar URL below is read from the
     * agent on each access.
     */
    var agentName: String? = virtualAgent?.displayName

    val agentAvatarUrl: String?
        get() = virtualAgent?.avatarUrl

    override fun getSenderAgent(): VirtualAgent? {
        return virtualAgent
    }

    companion object {
        fun createSent(
            localId: Int,
            sid: String,
            timestamp: Date,
            mediaFile: MediaFile,
            virtualAgent: VirtualAgent?,
            messageIndex: Long
        ): VirtualAgentDocumentChatMessage {
            return VirtualAgentDocumentChatMessage(localId, sid, timestamp, mediaFile,
                virtualAgent, messageIndex)
        }
    }
}
