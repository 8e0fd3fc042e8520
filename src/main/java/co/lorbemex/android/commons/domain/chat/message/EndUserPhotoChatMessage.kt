/*
 * Models a photo message sent by the end user. Instances come only through the companion
 * factories. createPending builds one for a message not yet sent, and createSent adds the sid and
 * message index. toJson turns a message into a small payload keyed by its local ID and the media
 * ID of its file, and getThumbnailFilename reads from that same file.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

/**
 * Chat message sent by end user for photo message.
 */
class EndUserPhotoChatMessage : MediaChatMessage {

    private constructor(localId: Int, timestamp: Date, mediaFile: MediaFile) :
        super(localId, timestamp, mediaFile)

    private constructor(
        localId: Int,
        sid: String,
        timestamp: Date,
        mediaFile: MediaFile,
        messageIndex: Long
    ) : super(
        localId,
        sid,
        timestamp,
        mediaFile,
        messageIndex
    )

    override fun messageByEndUser(): Boolean {
        return true
    }

    /**
     * Provides photo's thumbnail filename.
     */
    fun getThumbnailFilename(): String? {
        // Read from the file passed at creation, so it is null whenever that file has no thumbnail
        // name.
        return mediaFile.thumbnailFilename
    }

    /**
     * Only type, local ID and media ID go into the payload; sid, time and thumbnail are left out.
     * With local ID 5 the result is type "photo", local_id 5, plus the file's media_id.
     */
    override fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("type", "photo")
            json.put("local_id", localId)
            json.put("media_id", mediaFile.mediaId)
        } catch (e: JSONException) {
            // The error is logged and the partly filled object is still returned, so callers never
            // see the exception.
            logger.w(e, "failed convert photo message to json")
        }
        return json
    }

    companion object {
        /**
         * Creates an instance of [EndUserPhotoChatMessage] for pending state.
         */
        @JvmStatic
        fun createPending(localId: Int, timestamp: Date, mediaFile: MediaFile): EndUserPhotoChatMessage {
            return EndUserPhotoChatMessage(
                localId,
                timestamp,
                mediaFile
            )
        }

        /**
         * Creates an instance of [EndUserPhotoChatMessage] for sent state.
         */
        fun createSent(
            localId: Int,
            sid: String,
            timestamp: Date,
            mediaFile: MediaFile,
            messageIndex: Long
        ): EndUserPhotoChatMessage {
            return EndUserPhotoChatMessage(
                localId,
                sid,
                timestamp,
                mediaFile,
                messageIndex
            )
        }
    }
}
