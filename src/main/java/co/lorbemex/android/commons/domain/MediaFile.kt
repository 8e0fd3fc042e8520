/*
 * Represents a media attachment with its kind, upload status, local file paths and remote
 * location. Most setters are private, so the companion factories fill those fields: create builds
 * a locally stored file with original and thumbnail names, and createRemote builds one with an
 * optional URL. Field names for serialization come from SerializedName annotations. A Parcel
 * carries only filename, mediaId and duration, written and read in the same order.
 */
package co.lorbemex.android.commons.domain

import android.os.Parcel
import android.os.Parcelable
import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.File

class MediaFile() : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaFile> {

            override fun createFromParcel(parcel: Parcel): MediaFile {
                return MediaFile(parcel)
            }

            override fun newArray(size: Int): Array<MediaFile?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun create(
            localId: Int, type: Type, status: Status, filename: String,
            originalFilename: String?, thumbnailFilename: String?
        ): MediaFile {
            return MediaFile().apply {
                this.localId = localId
                this.type = type
                this.status = status
                this.filename = filename
                this.originalFilename = originalFilename
                this.thumbnailFilename = thumbnailFilename
            }
        }

        /**
         * In this variant filename may be null and url defaults to null, while originalFilename
         * and thumbnailFilename stay null.
         */
        @JvmStatic
        fun createRemote(
            localId: Int, type: Type, status: Status, filename: String?,
            url: String? = null
        ): MediaFile {
            return MediaFile().apply {
                this.localId = localId
                this.type = type
                this.status = status
                this.filename = filename
                this.url = url
            }
        }

    }

    enum class Type {
        Photo,
        Video,
        Screenshot,
        Audio,
        Doc,
        Excel,
        PDF,
        PPT,
        TXT,
        CSV,
        Generic
    }

    enum class Status {
        Selected,
        Pending,
        Uploading,
        Uploaded,
        Failed
    }

    @SerializedName("local_id")
    var localId: Int? = null
        private set

    @SerializedName("type")
    var type: Type? = null
        private set

    /**
     * Has a public setter, unlike localId and type, so callers can move it to another Status after
     * creation.
     */
    @SerializedName("status")
    var status: Status? = null

    /**
     * Media file path in local storage
     */
    @SerializedName("filename")
    var filename: String? = null
        private set

    @SerializedName("original_filename")
    var originalFilename: String? = null
        private set

    @SerializedName("thumbnail_filename")
    var thumbnailFilename: String? = null
        private set

    @SerializedName("media_id")
    var mediaId: Int? = null

    @SerializedName("cache_file_path")
    var cacheFilePath: String? = null

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null
        private set

    @SerializedName("duration")
    var duration: String? = null

    /**
     * Returns null both when filename is null and when the path is not an existing regular file,
     * for example a directory or a deleted file.
     */
    fun getFile(): File? {
        return filename?.let {
            File(it).takeIf { file -> file.isFile }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must follow writeToParcel's order of filename, mediaId, duration, and every other
     * property keeps its null default.
     */
    constructor(parcel: Parcel) : this() {
        filename = parcel.readString()
        // If null was written, the safe cast yields null instead of throwing.
        mediaId = parcel.readValue(Int::class.java.classLoader) as? Int
        duration = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filename)
        parcel.writeValue(mediaId)
        parcel.writeString(duration)
    }
}
