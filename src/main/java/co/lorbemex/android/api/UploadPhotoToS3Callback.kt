/*
 * Second step of a photo upload. It receives the presigned post from the previous task as Any,
 * casts it to PresignedPost, and uploads the file with ApiManager.uploadToS3, whose callback
 * receives the S3 key. A failure of the previous task is passed straight on.
 */
package co.lorbemex.android.api

import co.lorbemex.android.api.lib.MultipartContent
import co.lorbemex.android.api.response.PresignedPost
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.commons.domain.MediaFile

internal class UploadPhotoToS3Callback(
        private val apiManager: ApiManager,
        private val file: MediaFile,
        private val callback: TaskCallback<String>,
) : TaskCallback<Any> {

    override fun onTaskSuccess(o: Any) {
        // Any value other than a PresignedPost throws ClassCastException here.
        val presignedPost = o as PresignedPost
        // Upload to S3, callback will be run after upload attempt
        apiManager.uploadToS3(
                presignedPost,
                MultipartContent(
                        file = file
                ),
                callback,
        )
    }

    override fun onTaskFailure() {
        callback.onTaskFailure()
    }
}
