/*
 * Photo message from a virtual agent, holding one media file and the optional sending agent, and
 * created only through createSent. Unlike the human-agent photo message, it holds a single file
 * and has no group id or visibility flag.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.agent.VirtualAgent
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import java.util.Date

class VirtualAgentPhotoChatMessage private constructor(
    localId: Int,
    sid: String,
    timestamp: Date,
    private var mediaFile: MediaFile,
    private val virtualAgent: VirtualAgent?,
    messageIndex: Long
) : ChatMessage(localId, sid, timestamp, messageIndex) {

    var agentName: String? = virtualAgent?.displayName

    val agentAvatarUrl: String?
        get() = virtualAgent?.avatarUrl

    /**
     * Read from the media file on every access; null whenever that file's URL is null.
     */
    val photoUrl: String?
        get() = mediaFile.url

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
        ): VirtualAgentPhotoChatMessage {
            return VirtualAgentPhotoChatMessage(localId, sid, timestamp, mediaFile,
                virtualAgent, messageIndex)
        }
    }
}
