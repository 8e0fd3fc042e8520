package co.lorbemex.android.api.request

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * Body that posts uploaded media (their S3 paths) to a communication. The uploaders fill it
 * through the companion's setters (photos) or the instance setters (a video).
 */
class PostUploadRequest {
    @SerializedName("call_point")
    private var callPoint: Int? = null

    @SerializedName("media_type")
    private var mediaType: String? = null

    @SerializedName("max_duration")
    private var maxDuration: Int? = null

    @SerializedName("data")
    var data: ArrayList<Data>? = null

    fun setMaxDuration(maxDuration: Int) {
        this.maxDuration = maxDuration
    }

    /**
     * One uploaded file: its S3 path (the key of the presigned upload) and its media type.
     */
    class Data {
        @SerializedName("s3_path")
        private var s3Path: String? = null

        @SerializedName("media_type")
        private var mediaType: String? = null

        fun setS3Path(s3Path: String?) {
            this.s3Path = s3Path
        }

        fun setKey(key: String?) {
            this.s3Path = key
        }

        fun setMediaType(mediaType: String?) {
            this.mediaType = mediaType
        }
    }

    companion object {
        @JvmStatic
        fun setCallPoint(request: PostUploadRequest, callPoint: Int) {
            request.callPoint = callPoint
        }

        @JvmStatic
        fun setData(request: PostUploadRequest, data: ArrayList<Data>?) {
            request.data = data
        }

        @JvmStatic
        fun getData(request: PostUploadRequest): ArrayList<Data>? = request.data

        /**
         * Leaves the request with a data list, empty when none was set.
         */
        @JvmStatic
        fun applyDefaults(request: PostUploadRequest) {
            if (request.data == null) request.data = ArrayList()
        }

        @JvmStatic
        fun setMediaType(request: PostUploadRequest, mediaType: String?) {
            request.mediaType = mediaType
        }
    }
}
