/*
 * Carries the server's reply to a chat transcript request. The file and its name carry no
 * SerializedName mapping and start out null. They are set afterwards, either directly through the
 * JvmField properties or through setFile and setFileName.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.File

data class ChatTranscriptResponse @JvmOverloads constructor(
    @SerializedName("status") val status: String? = null,
    @SerializedName("chat_transcript_id") val chatTranscriptId: Int? = null,
    @SerializedName("failed_reason") private val failedReason: String? = null,
    @SerializedName("chat_id") private val chatId: Int? = null,
    @SerializedName("transcript_requested_count") private val transcriptRequestedCount: Int? = null
) {
    @JvmField var file: File? = null
    @JvmField var fileName: String? = null

    fun setFile(file: File?) {
        this.file = file
    }

    fun setFileName(name: String?) {
        this.fileName = name
    }
}
