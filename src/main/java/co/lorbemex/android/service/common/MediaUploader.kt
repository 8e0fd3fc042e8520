/*
 * Uploads the pending and failed media files of a communication and reports the outcome to an
 * optional listener. uploadMedia collects the files, marks them Uploading, saves them, and then
 * branches. Each video gets its own upload request and result callback. Each photo or screenshot
 * is first sent through its own presigned upload, and when every one has reported, a single
 * request registers the collected S3 paths to get media ids. Each result handler reloads the
 * repository from preferences, updates matching entries by localId, and saves again.
 */
package co.lorbemex.android.service.common

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.PostUploadedPhotosCallback
import co.lorbemex.android.api.UploadPhotoToS3Callback
import co.lorbemex.android.api.UploadVideoCallback
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.TaskCallbackWrapper
import co.lorbemex.android.api.request.PostUploadRequest
import co.lorbemex.android.api.response.PresignedPost
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.MediaFile.Status
import co.lorbemex.android.commons.domain.MediaFile.Type
import co.lorbemex.android.data.model.Communication
import co.lorbemex.android.data.model.MediaFileUploadResponse
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.libs.logger.Logger
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class MediaUploader(
    val apiManager: ApiManager,
    val repository: UploadRepository
) {

    var listener: MediaUploadListener? = null
    /**
     * Start uploading media files which are pending for upload or previously failed
     * @param mediaType indicate which type of media file will be uploaded
     */
    fun uploadMedia(communication: Communication, mediaType: Type, callPoint: Int) {
        Logger.verbose("Start uploading %s", mediaType.name.lowercase(Locale.getDefault()))

        val mediaFiles = ArrayList<MediaFile>()
        // Pending files come first and previously failed ones follow, so each call also retries
        // earlier failures.
        mediaFiles.addAll(repository.filesWithStatusAndType(Status.Pending, mediaType))
        mediaFiles.addAll(repository.filesWithStatusAndType(Status.Failed, mediaType))

        // With nothing to upload, no status changes and the listener is not called.
        if (mediaFiles.isEmpty()) {
            return
        }

        val status = Status.Uploading
        // Statuses are changed between loadFromPreferences and saveToPreferences, the same reload,
        // mutate, save order that every completion handler uses.
        repository.loadFromPreferences()
        for (mediaFile in mediaFiles) {
            mediaFile.status = status
        }
        repository.saveToPreferences()

        // Only Photo uses "photo"; every other non-video type is uploaded as "screenshot".
        when (mediaType) {
            Type.Video -> uploadVideos(mediaFiles, callPoint, communication)
            Type.Photo -> uploadPhotos(communication, "photo", mediaFiles, callPoint)
            else -> uploadPhotos(communication, "screenshot", mediaFiles, callPoint)
        }
        listener?.onUploadsStarted(mediaFiles.toTypedArray())
    }

    private fun uploadVideos(
        mediaFiles: ArrayList<MediaFile>,
        callPoint: Int,
        communication: Communication
    ) {
        for (mediaFile in mediaFiles) {
            // The presigned-post request built at the end of this loop passes its result through
            // TaskCallbackWrapper into this task, whose inner callback reports the video's final
            // outcome.
            val task = UploadVideoCallback(
                apiManager, mediaFile,
                communication.displayName,
                communication.id,
                callPoint,
                object : TaskCallback<MediaFileUploadResponse> {
                    override fun onTaskSuccess(uploadResponse: MediaFileUploadResponse) {
                        // Update media data with upload info
                        val mediaId = uploadResponse.id
                        repository.loadFromPreferences()
                        for (p in repository.mediaFiles) {
                            // Entries are matched by localId because the reloaded repository
                            // entries are compared with the captured file, not by reference.
                            if (mediaFile.localId == p.localId) {
                                p.mediaId = mediaId
                                p.status = Status.Uploaded
                            }
                        }
                        repository.saveToPreferences()

                        repository.notifySmartAction(type = "video", status = "finished")
                        // Each video is reported on its own, so the listener gets one call per
                        // video.
                        listener?.onUploadFinished(arrayOf(mediaFile), emptyArray())
                    }

                    override fun onTaskFailure() {
                        repository.markFailed(mediaFile)
                        repository.notifySmartAction(type = "video", status = "failed")
                        listener?.onUploadFinished(emptyArray(), arrayOf(mediaFile))
                    }
                }
            )

            val request = createUploadRequest("videos", communication)
            apiManager.runner.execute(request, PresignedPost::class.java, TaskCallbackWrapper(task))
        }
    }

    fun uploadPhotos(
        communication: Communication,
        mediaType: String,
        mediaFiles: ArrayList<MediaFile>,
        callPoint: Int
    ) {
        // The counter starts at the file count, and every S3 success or failure decrements it, so
        // only the last callback sends the media-id request. For example, with 3 photos where 2
        // succeed, the third callback brings it to 0 and sends 2 paths.
        val total = AtomicInteger(mediaFiles.size)
        // This map is keyed by the S3 path that the upload returns, so the media-id response can
        // be mapped back to its file.
        val photoS3Paths = HashMap<String, MediaFile>()

        val afterWork = Runnable {
            val totalUploadsCompleted = total.decrementAndGet()
            if (totalUploadsCompleted <= 0) { // End of all upload requests. trigger get media_id api request.
                if (photoS3Paths.isNotEmpty()) {
                    // Get media ids
                    val request = PostUploadRequest()
                    // A call point is sent only when it is positive.
                    if (callPoint > 0) {
                        PostUploadRequest.setCallPoint(request, callPoint)
                    }
                    PostUploadRequest.setData(request, ArrayList())
                    for (s3Path in photoS3Paths.keys) {
                        val data = PostUploadRequest.Data()
                        data.setS3Path(s3Path)
                        data.setMediaType(mediaType)
                        // getData is nullable, so the safe call is needed even though the list was
                        // set just above.
                        PostUploadRequest.getData(request)?.add(data)
                    }
                    PostUploadRequest.applyDefaults(request)
                    PostUploadRequest.setMediaType(request, mediaType)

                    val builder = HttpRequest.Builder(
                        apiManager.baseUrl,
                        "{commType}/{commId}/{mediaType}",
                        HttpMethod.Post
                    )
                        .addBodyParam("commType", communication.displayName)
                        .addBodyParam("commId", communication.id)
                        .addBodyParam("mediaType", "photos")
                    builder.setJsonBody(apiManager.serializer.serialize(request))
                    builder.addHeader("Content-Type", "application/json; charset=UTF-8")

                    apiManager.runner.execute(
                        builder.build(),
                        Array<MediaFileUploadResponse>::class.java,
                        PostUploadedPhotosCallback(object : TaskCallback<Array<MediaFileUploadResponse>> {

                            override fun onTaskSuccess(mediaIds: Array<MediaFileUploadResponse>) {
                                val uploaded = ArrayList<MediaFile>()
                                // Update media data with upload info
                                for (uploadResponse in mediaIds) {
                                    // A response path that is not in the map is skipped and
                                    // changes nothing.
                                    val mediaFile = photoS3Paths[uploadResponse!!.s3Path]
                                    if (mediaFile != null) {
                                        val mediaId = uploadResponse.id
                                        repository.loadFromPreferences()
                                        for (p in repository.mediaFiles) {
                                            if (mediaFile.localId == p.localId) {
                                                p.mediaId = mediaId
                                                p.status = Status.Uploaded
                                            }
                                        }
                                        repository.saveToPreferences()
                                        uploaded.add(mediaFile)
                                        // Removing confirmed files from the caller's list leaves
                                        // only the unconfirmed ones. For example, 3 files where 2
                                        // reach S3 and get ids leave 1, which is then marked
                                        // failed.
                                        mediaFiles.remove(mediaFile)
                                    }
                                }

                                if (uploaded.isNotEmpty()) {
                                    repository.notifySmartAction(
                                        type = mediaType, status = "finished",
                                        success = uploaded.size
                                    )
                                }

                                if (mediaFiles.isNotEmpty()) {
                                    repository.notifySmartAction(type = mediaType, status = "failed")
                                }

                                for (mediaFile in mediaFiles) {
                                    repository.markFailed(mediaFile)
                                }

                                listener?.onUploadFinished(
                                    uploaded.toTypedArray(),
                                    mediaFiles.toTypedArray()
                                )
                            }

                            // A failed media-id request fails the whole batch, including the files
                            // whose S3 upload succeeded.
                            override fun onTaskFailure() {
                                for (mediaFile in mediaFiles) {
                                    repository.markFailed(mediaFile)
                                }

                                repository.notifySmartAction(type = mediaType, status = "failed")
                                listener?.onUploadFinished(emptyArray(), mediaFiles.toTypedArray())
                            }
                        })
                    )
                } else {
                    // When no S3 upload succeeded, the media-id endpoint is never called and every
                    // file is reported failed.
                    for (mediaFile in mediaFiles) {
                        repository.markFailed(mediaFile)
                    }
                    repository.notifySmartAction(type = mediaType, status = "failed")
                    listener?.onUploadFinished(emptyArray(), mediaFiles.toTypedArray())
                }
            }
        }

        // Each photo gets its own presigned request, and its S3 result flows into afterWork.
        for (mediaFile in mediaFiles) {
            val task = UploadPhotoToS3Callback(apiManager, mediaFile, object : TaskCallback<String> {
                override fun onTaskFailure() {
                    afterWork.run()
                }

                override fun onTaskSuccess(mediaS3Path: String) {
                    photoS3Paths[mediaS3Path] = mediaFile
                    afterWork.run()
                }
            })
            val request = createUploadRequest("photos", communication)
            apiManager.runner.execute(request, PresignedPost::class.java, TaskCallbackWrapper(task))
        }

    }

    /**
     * Builds the POST request that asks for an upload slot of the given media type for this
     * communication.
     */
    private fun createUploadRequest(
        mediaType: String,
        communication: Communication
    ): HttpRequest {
        return HttpRequest.Builder(
            apiManager.baseUrl,
            "{commType}/{commId}/{mediaType}/upload",
            HttpMethod.Post
        )
            .addBodyParam("commType", communication.displayName)
            .addBodyParam("commId", communication.id)
            .addBodyParam("mediaType", mediaType)
            .build()
    }

    /**
     * onUploadFinished puts each file in either the successful array or the failed array.
     */
    interface MediaUploadListener {
        fun onUploadsStarted(mediaFiles: Array<MediaFile>)
        fun onUploadFinished(successfulFiles: Array<MediaFile>, failedFiles: Array<MediaFile>)
    }

}
