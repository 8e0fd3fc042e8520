/*
 * Adapts ApiCallback to TaskCallback. Only status 200 and 201 count as success and pass
 * response.data on; every other status, and any error, calls onTaskFailure.
 */
package co.lorbemex.android.api.lib

import co.lorbemex.android.common.TaskCallback
import java.net.HttpURLConnection

internal class TaskCallbackWrapper<T>(private val callback: TaskCallback<T>) : ApiCallback<T> {

    override fun onError(request: HttpRequest, e: Throwable) {
        callback.onTaskFailure()
    }

    override fun onResponse(request: HttpRequest, response: ApiResponse<T>) {
        when (response.statusCode) {
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> callback.onTaskSuccess(response.data)
            else -> callback.onTaskFailure()
        }
    }

}
