/*
 * Holds the result of a media upload.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName

class MediaFileUploadResponse {
    @SerializedName("url")
    private var url: String? = null

    @SerializedName("s3_path")
    var s3Path: String? = null
        private set

    /**
     * This has a private setter, so outside code only reads it. It stays -1 unless a value is
     * filled in.
     */
    @SerializedName("media_id")
    var id = -1
        private set
}
