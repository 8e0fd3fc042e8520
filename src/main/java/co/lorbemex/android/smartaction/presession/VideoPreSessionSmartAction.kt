/*
 * Keeps the pre-session state of a video smart action: status, notification and end timestamps and
 * video metadata, stored under SerializedName keys. save hands the videos list to
 * SmartActionManager and restore copies every field back from the restored object, while
 * removeVideos edits the list and then refreshes the hasContent flag.
 */
package co.lorbemex.android.smartaction.presession

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.smartaction.PreSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.domain.MediaMetadata
import co.lorbemex.android.smartaction.manager.SmartActionManager

class VideoPreSessionSmartAction constructor() : PreSessionSmartAction() {

    override fun getCacheFileName(): String = "attachVideosCache.json"

    @SerializedName("status")
    var status: String? = null

    @SerializedName("notified_at")
    private var notifiedAt: String? = null

    @SerializedName("ended_at")
    var endedAt: String? = null

    @SerializedName("videos")
    var videos = mutableListOf<MediaMetadata>()

    /**
     * Null and empty notifiedAt both count as not notified.
     */
    override fun isNotified(): Boolean {
        val notifiedAt = notifiedAt
        return notifiedAt != null && notifiedAt.isNotEmpty()
    }

    override fun setNotifiedAt(notifiedAt: String) {
        this.notifiedAt = notifiedAt
    }

    override fun save() {
        SmartActionManager.discardPreSessionAction(this, getCacheFileName(), videos)
    }

    /**
     * If restoreAction returns null, videos becomes a fresh empty list and the strings become
     * null.
     */
    override fun restore() {
        val restored = SmartActionManager.restoreAction(
            VideoPreSessionSmartAction::class.java,
            this,
            getCacheFileName()
        ) as VideoPreSessionSmartAction?
        videos = restored?.videos ?: mutableListOf()
        notifiedAt = restored?.notifiedAt
        endedAt = restored?.endedAt
        status = restored?.status
    }

    override fun getType(): SmartActionType = SmartActionType.VIDEO

    /**
     * The parameter shadows the field, hence this.videos; each entry whose filename equals a
     * passed file's name is removed, so removing [v1.mp4] from v1.mp4, v2.mp4 leaves v2.mp4 and
     * hasContent true, while removing both gives false.
     */
    fun removeVideos(videos: List<MediaFile>) {
        for (video in videos) {
            this.videos.removeAll { media -> matchesFilename(video, media) }
        }
        setHasContent(this.videos.isNotEmpty())
    }

    fun cancel(reason: String?) {
        status = "canceled"
    }

    fun getNotifiedAt(): String? = notifiedAt

    companion object {
        internal fun matchesFilename(
            mediaFile: MediaFile,
            media: MediaMetadata
        ): Boolean {
            return media.filename == mediaFile.filename
        }
    }
}
