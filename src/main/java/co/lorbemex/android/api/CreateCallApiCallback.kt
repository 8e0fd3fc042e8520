/*
 * Wraps the callback of a call-creation request so that one specific server error triggers a
 * cleanup and retry instead of reaching the caller. When the error message is exactly the
 * in-progress text, it lists the device's in-progress calls, marks each one Failed through
 * ApiManager.updateCall, and posts the original CallCreateRequest to calls again. The retry's
 * result goes straight to successCallback, not back through this class, so the cleanup runs at
 * most once per wrapper. Every other response also goes to successCallback, and transport failures
 * go to failureCallback.
 */
package co.lorbemex.android.api

import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.TaskCallbackWrapper
import co.lorbemex.android.api.request.CallCreateRequest
import co.lorbemex.android.api.request.CallUpdateRequest
import co.lorbemex.android.common.BulkTaskCallback
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.data.constant.CallFailReason
import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

/**
 * request is the CallCreateRequest to resend. Inside onResponse it is shadowed by the HttpRequest
 * parameter of the same name.
 */
internal class CreateCallApiCallback(
    private val apiManager: ApiManager,
    private val successCallback: ApiCallback<Call>,
    private val request: CallCreateRequest,
    private val failureCallback: ApiCallback<Call>
) : ApiCallback<Call> {

    override fun onResponse(request: HttpRequest, response: ApiResponse<Call>) {
        // Check if the End User has an existing call in progress.
        // If this is the case, retrieve the calls in progress and fail them, then retry the request.
        if("End user has a call in progress" == response.errorMessage) {
            Logger.info("End user has a call in progress")
            // Both outcomes resend the create request, so failing to clean up old calls never
            // prevents the retry.
            val callTask: TaskCallback<Array<Call>> = object : TaskCallback<Array<Call>> {
                override fun onTaskSuccess(o: Array<Call>) {
                    sendCreateCallRequest()
                }

                override fun onTaskFailure() {
                    sendCreateCallRequest()
                }

                fun sendCreateCallRequest() {
                    val createCallRequest =
                        HttpRequest.Builder(apiManager.baseUrl,
                            "calls",
                            HttpMethod.Post)
                            .setJsonBody(apiManager.serializer.serialize(this@CreateCallApiCallback.request))
                            .addHeader(
                                "Content-Type",
                                "application/json; charset=UTF-8")
                            .build()
                    apiManager.runner.enqueue(createCallRequest, Call::class.java, successCallback)
                }
            }
            val responseCallback: ApiCallback<Array<Call>> = object : ApiCallback<Array<Call>> {
                override fun onResponse(request: HttpRequest, response: ApiResponse<Array<Call>>) {
                    // A non-200 list reply skips the cleanup and retries through onTaskFailure. A
                    // null or empty list retries through onTaskSuccess with an empty array.
                    if (response.statusCode == HttpURLConnection.HTTP_OK) {
                        val calls = response.data as Array<Call>?
                        if(calls!=null && calls.isNotEmpty()) {
                            // Sized to calls.size, with one item callback created per call in the
                            // loop below. Its overall outcome is forwarded to callTask.
                            val callback: BulkTaskCallback<Call> = object : BulkTaskCallback<Call>(calls.size) {
                                override fun onTaskSuccess(o: Array<Call>) {
                                    callTask.onTaskSuccess(o)
                                }

                                override fun onTaskFailure() {
                                    callTask.onTaskFailure()
                                }
                            }
                            for (call in calls) {
                                var endCallReason: String? = null
                                var failReason: CallFailReason? = null
                                // For example, a Scheduled call gets EndUserCanceled and a Queued
                                // or Assigned call gets EndUserAbandoned. A call with any other
                                // status is still set to Failed, with both reasons null.
                                if (call.callStatus != null
                                            && (call.callStatus == CallStatus.Scheduled
                                                        || call.callStatus == CallStatus.Queued
                                                        || call.callStatus == CallStatus.Assigned)) {
                                    // The call appears to be a remnant the SDK no longer knows about.
                                    failReason = if (call.callStatus == CallStatus.Scheduled) {
                                        CallFailReason.EndUserCanceled
                                    } else {
                                        CallFailReason.EndUserAbandoned
                                    }
                                    endCallReason = "Previous call doesn't exist in Android SDK"
                                }
                                apiManager.updateCall(
                                        call.id,
                                        CallUpdateRequest(CallStatus.Failed,
                                        failReason,
                                        endCallReason),
                                        TaskCallbackWrapper(callback.createItemCallback()))
                            }
                        } else callTask.onTaskSuccess(emptyArray())
                    } else callTask.onTaskFailure()
                }

                override fun onFailure(request: HttpRequest, e: Throwable) {
                    // Retry creating the call even if the calls in progress could not be fetched.
                    callTask.onTaskFailure()
                }
            }
            // Asks only for in-progress calls of the device; the reply is parsed as an array of
            // Call.
            val getCallsRequest = HttpRequest.Builder(apiManager.baseUrl, "calls", HttpMethod.Get)
                    .addQueryParam("in_progress", true)
                    .addQueryParam("device_id", "<device_id>")
                    .build()
            apiManager.runner.enqueue(getCallsRequest, Array<Call>::class.java, responseCallback)
        } else {
            // All other responses pass through.
            successCallback.onResponse(request, response)
        }
    }

    override fun onFailure(request: HttpRequest, e: Throwable) {
        failureCallback.onFailure(request, e)
    }
}
