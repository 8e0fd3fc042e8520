package co.lorbemex.android.smartaction.domain

/**
 * A photo or video picked for a pre-session smart action, with whether its file is deleted once
 * uploaded.
 */
class MediaMetadata {
    var deleteAfterUpload: Boolean = false
    var filename: String? = null
    var thumbnailFilename: String? = null
}
