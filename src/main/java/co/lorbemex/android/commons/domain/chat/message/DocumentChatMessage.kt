/*
 * Base class for chat messages that carry a document file. It adds an icon chosen by file type and
 * a JSON form for sending. Its three constructors mirror the media base class: one without a sid,
 * one with a sid and message index, and one that also takes a group message id.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.R
import co.lorbemex.android.commons.domain.MediaFile

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

abstract class DocumentChatMessage : MediaChatMessage {

  /**
   * Used when there is no sid or message index yet; only the local id, timestamp and file are
   * known.
   */
  constructor(localId: Int, timestamp: Date, uploadMedia: MediaFile) : super(
      localId,
      timestamp,
      uploadMedia
  )

  constructor(localId: Int, sid: String, timestamp: Date, uploadMedia: MediaFile, messageIndex: Long) : super(
      localId,
      sid,
      timestamp,
      uploadMedia,
      messageIndex
  )

  constructor(
    localId: Int,
    sid: String,
    timestamp: Date,
    uploadMedia: MediaFile,
    messageIndex: Long,
    groupMessageId: Int?
  ) : super(
      localId,
      sid,
      timestamp,
      uploadMedia,
      messageIndex,
      groupMessageId
  )

  /**
   * Picks a drawable by file type. TXT and CSV share the text icon, and any type not listed falls
   * back to the generic icon. The value is recomputed on each read from the current media file.
   */
  val thumbnail: Int get() = when (mediaFile.type) {
    MediaFile.Type.Audio -> R.drawable.ujet_file_audio
    MediaFile.Type.Doc -> R.drawable.ujet_file_doc
    MediaFile.Type.Excel -> R.drawable.ujet_file_excel
    MediaFile.Type.PDF -> R.drawable.ujet_file_pdf
    MediaFile.Type.PPT -> R.drawable.ujet_file_ppt
    MediaFile.Type.Video -> R.drawable.ujet_file_video
    MediaFile.Type.TXT,
    MediaFile.Type.CSV -> R.drawable.ujet_file_txt
    else -> R.drawable.ujet_file_generic
  }

  /**
   * Sends only the type, local id and media id. If a put fails, the error is logged and a partial
   * object is returned.
   */
  override fun toJson(): JSONObject {
    return JSONObject().apply {
      try {
        put("type", "document")
        put("local_id", localId)
        put("media_id", mediaFile.mediaId)
      } catch (e: JSONException) {
        logger.w(e, "failed convert document message to json")
      }
    }
  }
}
