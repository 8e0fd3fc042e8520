/*
 * Keeps the pre-session state of a photo smart action: status, notification and end timestamps and
 * image metadata, stored under SerializedName keys. save and restore go through SmartActionManager
 * with the cache file name from getCacheFileName, and removeImages edits the list and then
 * refreshes the hasContent flag.
 */
package co.lorbemex.android.smartaction.presession

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.smartaction.PreSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.domain.MediaMetadata
import co.lorbemex.android.smartaction.manager.SmartActionManager

class PhotoPreSessionSmartAction constructor() : PreSessionSmartAction() {

    override fun getCacheFileName(): String = "attachPhotosCache.json"

    @SerializedName("status")
    var status: String? = null

    @SerializedName("notified_at")
    private var notifiedAt: String? = null

    @SerializedName("ended_at")
    var endedAt: String? = null

    @SerializedName("images")
    var images = mutableListOf<MediaMetadata>()

    /**
     * A null or empty notifiedAt both count as not notified.
     */
    override fun isNotified(): Boolean {
        val notifiedAt = notifiedAt
        return notifiedAt != null && notifiedAt.isNotEmpty()
    }

    override fun setNotifiedAt(notifiedAt: String) {
        this.notifiedAt = notifiedAt
    }

    override fun save() {
        SmartActionManager.discardPreSessionAction(this, getCacheFileName(), images)
    }

    /**
     * When restoreAction yields null, images becomes a new empty list and the three strings become
     * null, so no earlier in-memory value survives.
     */
    override fun restore() {
        val restored = SmartActionManager.restoreAction(
            PhotoPreSessionSmartAction::class.java,
            this,
            getCacheFileName()
        ) as PhotoPreSessionSmartAction?
        images = restored?.images ?: mutableListOf()
        notifiedAt = restored?.notifiedAt
        endedAt = restored?.endedAt
        status = restored?.status
    }

    override fun getType(): SmartActionType = SmartActionType.PHOTO

    /**
     * Every image whose filename equals a given file's name is removed, duplicates included; for
     * example images a.jpg, a.jpg, b.jpg minus [a.jpg] leaves b.jpg and hasContent true.
     */
    fun removeImages(mediaFiles: List<MediaFile>) {
        for (mediaFile in mediaFiles) {
            images.removeAll { media -> matchesFilename(mediaFile, media) }
        }
        setHasContent(images.isNotEmpty())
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
