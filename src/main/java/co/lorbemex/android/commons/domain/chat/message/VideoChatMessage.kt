/*
 * Video message sent by the end user. It is built pending, with only a local id, a timestamp and
 * the file, through createPending, or once sent, with a sid and a message index, through
 * createSent. toJson serialises it for sending as type video with its local id and the file's
 * media id. The thumbnail name is not stored but taken from the held file.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class VideoChatMessage : MediaChatMessage {

    /**
     * Read from the media file on each access instead of being copied, so it follows that file's
     * current value.
     */
    val thumbnailFilename: String?
        get() = mediaFile.thumbnailFilename

    private constructor(localId: Int, timestamp: Date, mediaFile: MediaFile)
            : super(localId, timestamp, mediaFile)

    private constructor(localId: Int, sid: String, timestamp: Date, mediaFile: MediaFile, messageIndex: Long)
            : super(localId, sid, timestamp, mediaFile, messageIndex)

    override fun messageByEndUser(): Boolean {
        return true
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        // A JSONException is logged and the partly built object is returned.
        try {
            json.put("type", "video")
            json.put("local_id", localId)
            json.put("media_id", mediaFile.mediaId)
        } catch (e: JSONException) {
            logger.w(e, "failed to convert video message to json")
        }
        return json
    }

    companion object {
        fun createPending(localId: Int, timestamp: Date, mediaFile: MediaFile): VideoChatMessage {
            return VideoChatMessage(localId, timestamp, mediaFile)
        }

        fun createSent(
            localId: Int,
            sid: String,
            timestamp: Date,
            mediaFile: MediaFile,
            messageIndex: Long
        ): VideoChatMessage {
            return VideoChatMessage(localId, sid, timestamp, mediaFile, messageIndex)
        }
    }
}
