/*
 * Starts creating instant and scheduled calls in three asynchronous steps. First a GET to
 * "voip_providers" whose result AvailableVoipProviderCallback turns into a transport. Then a
 * VoipProviderCallback subclass requests signed custom data. Last, createCall POSTs a serialized
 * CallCreateRequest to "calls" and stores the result. languageCode and voicemailReason are mutable
 * state read by later steps, so overlapping creations on one factory overwrite each other's
 * values.
 */
package co.lorbemex.android.service.call

import android.content.Context
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.CreateCallApiCallback
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.request.CallCreateRequest
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import co.lorbemex.android.common.util.RecordingPermissionUtils
import co.lorbemex.android.service.common.CustomDataDelegate
import java.net.HttpURLConnection
import java.util.Date

class CallFactory internal constructor(
    internal val context: Context,
    internal val ujetContext: UjetContext,
    internal val apiManager: ApiManager,
    internal val chooseLanguage: ChooseLanguage,
    internal val useCaseHandler: UseCaseHandler,
    internal val localRepository: LocalRepository,
    internal val customDataDelegate: CustomDataDelegate?,
) {

    /**
     * Language of the call being created; createInstantCall sets it, and LanguageCodeCallback
     * overwrites it with the chosen language, or English when that fails.
     */
    internal var languageCode: String? = null

    /**
     * The voicemail reason of the instant call being created; null for a live call.
     */
    internal var voicemailReason: String? = null

    /**
     * Creates an instant call in the given language: a VoIP provider both sides support is chosen,
     * the host app is asked for signed custom data, then the request is sent.
     */
    internal fun createInstantCall(menuId: Int, voicemail: String?, language: String, callback: Callback) {
        // Both are stored before the asynchronous steps start so later steps can read them;
        // createScheduledCall leaves them unchanged, so values from an earlier instant call
        // remain.
        languageCode = language
        voicemailReason = voicemail
        // An instant call has no phone number, so an empty string is passed; the recording
        // permission status is read once, here.
        requestVoipProviders(InstantCallVoipProviderCallback(this, menuId, "",
                RecordingPermissionUtils.getRecordingPermissionStatus(context), callback))
    }

    /**
     * Creates a call scheduled at the given time to the given phone number, in the same steps.
     */
    internal fun createScheduledCall(menuId: Int, phoneNumber: String, scheduledAt: Date, callback: Callback) {
        // Unlike createInstantCall, this sets neither languageCode nor voicemailReason.
        requestVoipProviders(ScheduledCallVoipProviderCallback(this, menuId, phoneNumber,
                RecordingPermissionUtils.getRecordingPermissionStatus(context), scheduledAt, callback))
    }

    private fun requestVoipProviders(callback: VoipProviderCallback) {
        val request = HttpRequest.Builder(apiManager.baseUrl, "voip_providers", HttpMethod.Get).build()
        // The body is parsed as an array of provider names in server preference order.
        apiManager.runner.execute(request, Array<String>::class.java, AvailableVoipProviderCallback(callback, this))
    }

    /**
     * onError(0, null) stands for failures that have no HTTP status, such as a transport error or
     * an empty body.
     */
    internal interface Callback {
        fun onSuccess(call: Call)

        fun onError(statusCode: Int, message: String?)

        fun onNoProvider()
        fun onCancel()
    }

    /**
     * Outcomes of the provider step; onFailure covers a missing body, a non-200 status and a
     * failed request alike.
     */
    internal interface VoipProviderCallback {
        fun onCallTransportAvailable(transportFactory: CallTransportFactory)
        fun onNoProvider()
        fun onFailure()
        fun onCancel()
    }

    companion object {

        /**
         * Sends the create-call request and stores the created call on success.
         */
        internal fun createCall(
            factory: CallFactory,
            request: CallCreateRequest,
            callback: Callback,
        ) {
            Logger.info("Creating call with [%s]", request)

            val handler: ApiCallback<Call> = object : ApiCallback<Call> {
                override fun onResponse(httpRequest: HttpRequest, response: ApiResponse<Call>) {
                    val statusCode = response.statusCode

                    // Only 200 counts as success; any other status, including another 2xx such as
                    // 201, becomes onError(201, errorMessage).
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        val call = response.data as Call?

                        if (call != null) {
                            // The call is stored before onSuccess so the listener can already read
                            // it from localRepository.
                            factory.localRepository.call = call
                            callback.onSuccess(call)
                        } else {
                            // A 200 whose body could not be parsed is reported with status 0.
                            callback.onError(0, null)
                        }
                    } else {
                        callback.onError(statusCode, response.errorMessage)
                    }
                }

                override fun onFailure(request: HttpRequest, e: Throwable) {
                    callback.onError(0, null)
                }
            }

            val apiManager = factory.apiManager
            // The runner is given the CreateCallApiCallback wrapper, not the handler directly.
            val apiCallback: ApiCallback<Call> = CreateCallApiCallback(apiManager, handler, request, handler)
            val builder = HttpRequest.Builder(
                apiManager.baseUrl,
                "calls",
                HttpMethod.Post
            )

            // The request is serialized to JSON by the ApiManager's serializer and sent with a
            // matching UTF-8 content type.
            builder.setJsonBody(apiManager.serializer.serialize(request))
            builder.addHeader("Content-Type", "application/json; charset=UTF-8")

            val newRequest = builder.build()

            apiManager.runner.execute(newRequest, Call::class.java, apiCallback)
        }
    }
}
