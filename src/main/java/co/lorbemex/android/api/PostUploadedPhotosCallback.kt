/*
 * Adapts the ApiCallback for an uploaded-photos reply into a TaskCallback. A 200 passes the
 * MediaFileUploadResponse array through, and any other status or a transport error becomes
 * onTaskFailure, so the caller cannot tell those failures apart.
 */
package co.lorbemex.android.api

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.data.model.MediaFileUploadResponse
import java.net.HttpURLConnection

internal class PostUploadedPhotosCallback(
        private val callback: TaskCallback<Array<MediaFileUploadResponse>>,
) : ApiCallback<Array<MediaFileUploadResponse>> {

    override fun onResponse(request: HttpRequest, response: ApiResponse<Array<MediaFileUploadResponse>>) {
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            callback.onTaskSuccess(response.data)
        } else {
            callback.onTaskFailure()
        }
    }

    override fun onFailure(request: HttpRequest, e: Throwable) {
        callback.onTaskFailure()
    }
}
