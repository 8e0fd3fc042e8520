/*
 * Describes one multipart part built from an optional MediaFile. A Video type gives video/mp4 and
 * videos_<localId>.mp4, and any other type gives image/jpeg and photos_<localId>.jpg. Without a
 * file, the mime type and file name stay null. Every getter unwraps with !!, so callers should
 * check hasFile or know which values were supplied.
 */
package co.lorbemex.android.api.lib

import co.lorbemex.android.commons.domain.MediaFile
import java.io.File
import java.util.Locale

class MultipartContent @JvmOverloads constructor(
    file: MediaFile? = null,
    formFieldName: String? = null,
    fieldName: String? = null,
    customFileName: String? = null
) {
    private val mimeType = 
        if (file == null) {
            null
        } else if (file.type === MediaFile.Type.Video) {
            "video/mp4"
        } else {
            "image/jpeg"
        }
    private val fileName = 
        if (file == null) {
            null
        } else if (file.type === MediaFile.Type.Video) {
            "videos_%d.mp4".format(Locale.US, file.localId)
        } else {
            "photos_%d.jpg".format(Locale.US, file.localId)
        }
    private val formFieldName = 
        if (file == null) {
            formFieldName
        } else {
            // When a file is given but no form field name is, the form field name defaults to
            // "file".
            formFieldName ?: "file"
        }
    private val fieldName = fieldName
    private val file: File? = file?.getFile()
    private val customFileName: String? = customFileName
    /**
     * This reflects the File obtained from the MediaFile, not the MediaFile itself.
     */
    val hasFile: Boolean
        get() {
            return file != null
        }

    fun getMimeType(): String {
        return mimeType!!
    }

    fun getFileName(): String {
        return fileName!!
    }

    fun getFormFieldName(): String {
        return formFieldName!!
    }

    fun getFieldName(): String {
        return fieldName!!
    }

    fun getFile(): File {
        return file!!
    }

    fun getCustomFileName(): String {
        return customFileName!!
    }

}
