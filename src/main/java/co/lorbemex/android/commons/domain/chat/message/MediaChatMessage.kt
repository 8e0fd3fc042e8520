/*
 * Base for sendable chat messages that hold exactly one media file, fixed once constructed. The
 * constructor taking only a local id, a timestamp and the file serves messages not yet sent, with
 * no sid or message index. The other two serve sent messages, one of them also taking a group
 * message id. Every constructor checks the file through Preconditions before storing it and hands
 * the remaining fields to SendableChatMessage.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage
import co.lorbemex.android.commons.util.Preconditions
import java.util.Date

/**
 * Abstract class for the chat messages that contain a media file
 */
abstract class MediaChatMessage : SendableChatMessage {

    val mediaFile: MediaFile

    constructor(localId: Int, timestamp: Date, mediaFile: MediaFile)
            : super(localId, timestamp) {
        this.mediaFile = Preconditions.checkNotNull(mediaFile)
    }

    // Sent message
    constructor(
        localId: Int,
        sid: String,
        timestamp: Date,
        mediaFile: MediaFile,
        messageIndex: Long
    )
            : super(localId, sid, timestamp, messageIndex) {
        this.mediaFile = Preconditions.checkNotNull(mediaFile)
    }

    // Sent message
    constructor(
        localId: Int,
        sid: String,
        timestamp: Date,
        mediaFile: MediaFile,
        messageIndex: Long,
        groupMessageId: Int?
    ) : super(localId, sid, timestamp, messageIndex, groupMessageId) {
        this.mediaFile = Preconditions.checkNotNull(mediaFile)
    }
}
