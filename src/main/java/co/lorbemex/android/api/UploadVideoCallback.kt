/*
 * Chains the steps of a video upload once the presigned post is available. It uploads the file to
 * S3 with ApiManager.uploadToS3, then posts the resulting S3 key to the communication's videos
 * endpoint, then reports the parsed MediaFileUploadResponse. A failure at any step ends in
 * callback.onTaskFailure, and only a 200 from the final post counts as success.
 */
package co.lorbemex.android.api

import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.MultipartContent
import co.lorbemex.android.api.request.PostUploadRequest
import co.lorbemex.android.api.response.PresignedPost
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.data.model.MediaFileUploadResponse
import java.net.HttpURLConnection

internal class UploadVideoCallback(
        private val apiManager: ApiManager,
        private val file: MediaFile,
        private val commType: String,
        private val commId: Int,
        private val maxDuration: Int,
        private val callback: TaskCallback<MediaFileUploadResponse>,
) : TaskCallback<Any> {

    override fun onTaskSuccess(o: Any) {
        // The previous task hands its result over as Any; anything other than a PresignedPost
        // throws ClassCastException here.
        val presignedPost = o as PresignedPost
        // Upload Video to S3. onTaskSuccess will post the uploaded video.
        apiManager.uploadToS3(
                presignedPost,
                MultipartContent(
                        file = file
                ),
                object : TaskCallback<String> {
                    override fun onTaskSuccess(o: String) {
                        // Obtain the generated s3Key and post it to the communication
                        val s3Key = presignedPost.fields?.get("key") ?: return
                        val postUploadRequest = PostUploadRequest()
                        // For example, a maxDuration of 0 or below leaves the duration unset in
                        // the request.
                        if (maxDuration > 0) postUploadRequest.setMaxDuration(maxDuration);
                        // The request carries a single Data entry holding that key.
                        postUploadRequest.data = arrayListOf(PostUploadRequest.Data().also { data ->
                            data.setKey(s3Key)
                        })
                        val postUploadedVideoRequest = HttpRequest.Builder(
                                apiManager.baseUrl,
                                "{commType}/{commId}/{mediaType}",
                                HttpMethod.Post
                        )
                                .addBodyParam("commType", commType)
                                .addBodyParam("commId", commId)
                                .addBodyParam("mediaType", "videos")
                                .setJsonBody(apiManager.serializer.serialize(postUploadRequest))
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .build()
                        apiManager.runner.enqueue(
                                postUploadedVideoRequest,
                                MediaFileUploadResponse::class.java,
                                object : ApiCallback<MediaFileUploadResponse> {
                                    override fun onResponse(
                                            request: HttpRequest,
                                            response: ApiResponse<MediaFileUploadResponse>
                                    ) {
                                        // Only 200 hands response.data on. Any other status, like
                                        // a transport error, becomes onTaskFailure.
                                        if (response.statusCode == HttpURLConnection.HTTP_OK) {
                                            callback.onTaskSuccess(response.data)
                                        } else {
                                            callback.onTaskFailure()
                                        }
                                    }

                                    override fun onFailure(request: HttpRequest, e: Throwable) {
                                        callback.onTaskFailure()
                                    }
                                })
                    }

                    override fun onTaskFailure() {
                        callback.onTaskFailure()
                    }
                }
        )
    }

    override fun onTaskFailure() {
        callback.onTaskFailure()
    }
}
