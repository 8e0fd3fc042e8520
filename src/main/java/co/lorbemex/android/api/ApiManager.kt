/*
 * Builds one HTTP request per backend operation and, in most methods, hands it to the shared
 * ApiRunner together with the class to parse the reply into and the caller's callback. Requests
 * start from baseUrl plus a relative path. Most JSON bodies are produced by the serializer and
 * sent with an explicit UTF-8 JSON Content-Type. Each brace segment of a path has an addBodyParam
 * call with the same name. uploadToS3 instead posts to a presigned URL on the background executor
 * with its own HttpCallback, and the two suspend functions turn the runner callback into a Result.
 */
package co.lorbemex.android.api

import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.ApiRunner
import co.lorbemex.android.api.lib.HttpCallback
import co.lorbemex.android.api.lib.HttpProcessor
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.HttpResponse
import co.lorbemex.android.api.lib.MultipartContent
import co.lorbemex.android.api.lib.TaskCallbackWrapper
import co.lorbemex.android.api.request.CallUpdateRequest
import co.lorbemex.android.api.request.ChatUpdateRequest
import co.lorbemex.android.api.request.EventRequest
import co.lorbemex.android.api.request.InAppIvrRequest
import co.lorbemex.android.api.request.RatingRequest
import co.lorbemex.android.api.request.SendTextRequest
import co.lorbemex.android.api.request.SurveyRequest
import co.lorbemex.android.api.request.VerifyRequest
import co.lorbemex.android.api.response.PresignedPost
import co.lorbemex.android.api.response.RatingResponse
import co.lorbemex.android.api.response.VerificationResponse
import co.lorbemex.android.clean.data.ApiClient
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages
import co.lorbemex.android.clean.entity.audiblemessages.QueueLevelAudibleMessages
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventRequest
import co.lorbemex.android.clean.entity.email.EmailResponse
import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.clean.entity.survey.Survey
import co.lorbemex.android.clean.util.AppExecutors
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.uson.Serializer
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.commons.util.IOUtil
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.data.model.ChatHistory
import co.lorbemex.android.data.model.ChatTranscriptResponse
import co.lorbemex.android.data.model.WaitTimes
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.libs.logger.Logger
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements ApiClient. baseUrl, serializer and runner are public because CreateCallApiCallback
 * and UploadVideoCallback build and enqueue follow-up requests through them.
 */
class ApiManager(
    configuration: Configuration,
    val executors: AppExecutors,
    serializer: Uson,
    val runner: ApiRunner
) : ApiClient {

    /**
     * Every relative path below is resolved against this value, and the host check in init reads
     * it. So it must stay declared above init, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    val baseUrl: String = configuration.endpointUrl

    /**
     * The check is a plain substring match. If baseUrl contains any entry of Logger.allowedHosts
     * the logger is switched off, otherwise it is switched on. When Logger.ujetLogger is null, the
     * safe call skips the assignment.
     */
    init {
        // Disable Logger for certain hosts
        Logger.ujetLogger?.enabled = Logger.allowedHosts.none { baseUrl.contains(it) }
    }

    /**
     * Assigned after init has run, so init must not use it. Only serialize is ever called on it.
     */
    val serializer: Serializer = serializer

    /**
     * Posts the IVR selection as JSON to calls/in_app_ivr. params is cast to a map of maps before
     * it goes into InAppIvrRequest, and the reply is delivered as a raw String.
     */
    override fun createInAppIvrCall(
        phoneNumber: String,
        menuId: Int,
        lang: String?,
        region: String?,
        params: Map<String, Any>?,
        callback: ApiCallback<String>
    ) {
        // Generate Request body and jsonify
        val inAppIvrRequest = InAppIvrRequest(phoneNumber, menuId, lang, region, params as Map<String, Map<String, Any>>?)
        val createCallRequest = HttpRequest.Builder(
            baseUrl,
            "calls/in_app_ivr",
            HttpMethod.Post
        )
            .setJsonBody(
                serializer.serialize(
                    inAppIvrRequest
                )
            )
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .build()
        runner.enqueue(createCallRequest, String::class.java, callback)
    }

    /**
     * A plain GET with no parameters, parsed into Company.
     */
    override fun getCompany(callback: ApiCallback<Company>) {
        val getCompanyRequest = HttpRequest.Builder(
            baseUrl,
            "company",
            HttpMethod.Get
        )
            .build()
        runner.enqueue(getCompanyRequest, Company::class.java, callback)
    }

    /**
     * lang and direct_access_key travel in the query string. The reply is a JSON array, hence
     * Array<Menu>::class.java as the target type.
     */
    override fun getMenus(directAccessKey: String?, lang: String, callback: ApiCallback<Array<Menu>>) {
        val getMenusRequest = HttpRequest.Builder(
            baseUrl,
            "menus",
            HttpMethod.Get
        )
            .addQueryParam("lang", lang)
            .addQueryParam("direct_access_key", directAccessKey)
            .build()
        runner.enqueue(getMenusRequest, Array<Menu>::class.java, callback)
    }

    override fun getAudibleMessages(lang: String, callback: ApiCallback<AudibleMessages>) {
        val getAudibleMessagesRequest = HttpRequest.Builder(
            baseUrl,
            "audible_messages/{lang}",
            HttpMethod.Get
        )
            .addBodyParam("lang", lang)
            .build()
        runner.enqueue(getAudibleMessagesRequest, AudibleMessages::class.java, callback)
    }

    /**
     * menuId is passed as an Int, not converted to a string first.
     */
    override fun getQueueAudibleMessages(
        lang: String,
        menuId: Int,
        callback: ApiCallback<QueueLevelAudibleMessages>
    ) {
        val getQueueAudibleMessagesRequest = HttpRequest.Builder(
            baseUrl,
            "audible_messages/queue/{lang}/{menuId}",
            HttpMethod.Get
        )
            .addBodyParam("lang", lang)
            .addBodyParam("menuId", menuId)
            .build()
        runner.enqueue(getQueueAudibleMessagesRequest, QueueLevelAudibleMessages::class.java, callback);
    }

    /**
     * Reads the survey of one communication. updateSurvey writes to the same path with PUT.
     */
    override fun getSurvey(commType: String, commId: Int, callback: ApiCallback<Survey>) {
        val getSurveyRequest = HttpRequest.Builder(
            baseUrl,
            "{commType}/{commId}/survey",
            HttpMethod.Get
        )
            .addBodyParam("commType", commType)
            .addBodyParam("commId", commId)
            .build()
        runner.enqueue(getSurveyRequest, Survey::class.java, callback)
    }

    /**
     * The DeflectedEventRequest is serialized as the POST body, and the reply is kept as a raw
     * String.
     */
    override fun sendDeflectedEvent(request: DeflectedEventRequest, callback: ApiCallback<String>) {
        val sendDeflectedEventRequest = HttpRequest.Builder(
            baseUrl,
            "client_events",
            HttpMethod.Post
        )
            .setJsonBody(serializer.serialize(request))
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .build()
        runner.enqueue(sendDeflectedEventRequest, String::class.java, callback)
    }

    override fun updateSurvey(commType: String, commId: Int, request: SurveyRequest, callback: ApiCallback<String>) {
        val sendSurveyUpdateRequest = HttpRequest.Builder(
            baseUrl,
            "{commType}/{commId}/survey",
            HttpMethod.Put
        )
            .addBodyParam("commType", commType)
            .addBodyParam("commId", commId)
            .setJsonBody(serializer.serialize(request))
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .build()
        runner.enqueue(sendSurveyUpdateRequest, String::class.java, callback)
    }

    /**
     * Not part of ApiClient. The reply is parsed into an untyped MutableMap, because
     * MutableMap::class.java carries no key or value types.
     */
    fun sendText(
        commType: String,
        commId: Int,
        request: SendTextRequest,
        callback: ApiCallback<MutableMap<*, *>>
    ) {
        val sendTextRequest = HttpRequest.Builder(
            baseUrl,
            "{commType}/{commId}/text",
            HttpMethod.Post
        )
            .addBodyParam("commType", commType)
            .addBodyParam("commId", commId)
            .setJsonBody(serializer.serialize(request))
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .build()
        runner.enqueue(sendTextRequest, MutableMap::class.java, callback)
    }

    /**
     * Get information about an existing Call.
     *
     * @param callId call id
     * @param callback callback to receive response
     */
    fun <T> getCall(callId: Int, callback: ApiCallback<T>) {
        val getCallRequest =
            HttpRequest.Builder(baseUrl, "calls/{callId}", HttpMethod.Get)
                .addBodyParam("callId", callId)
                .build()
        runner.enqueue(getCallRequest, Call::class.java, callback)
    }

    /**
     * PATCH with a CallUpdateRequest body, and callback may be null. CreateCallApiCallback uses
     * this method to mark leftover calls as Failed, passing a TaskCallbackWrapper as the
     * ApiCallback.
     */
    fun updateCall(
        callId: Int,
        request: CallUpdateRequest,
        callback: ApiCallback<Call>?
    ) {
        val updateCallRequest =
            HttpRequest.Builder(baseUrl, "calls/{callId}", HttpMethod.Patch)
                .addBodyParam("callId", callId)
                .setJsonBody(serializer.serialize(request))
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .build()
        runner.enqueue(updateCallRequest, Call::class.java, callback)
    }

    /**
     * Only status and region can be changed here. TaskCallbackWrapper adapts the TaskCallback to
     * the ApiCallback that the runner takes.
     */
    fun updateChat(chatId: Int, status: String?, region: String?, callback: TaskCallback<Chat>) {
        val body = ChatUpdateRequest(status, region)
        val updateChatRequest =
            HttpRequest.Builder(baseUrl, "chats/{chatId}", HttpMethod.Patch)
                .addBodyParam("chatId", chatId)
                .setJsonBody(serializer.serialize(body))
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .build()
        runner.enqueue(updateChatRequest, Chat::class.java, TaskCallbackWrapper(callback));
    }

    /**
     * Get a page of the end user's chat history, from page offset (1-based) with pageSize entries.
     */
    internal fun getChatHistory(offset: Int, pageSize: Int, callback: ApiCallback<ChatHistory>) {
        // Both numbers are sent as query strings. For example, offset 2 and pageSize 20 give
        // page=2 and per_page=20, which is the second page of 20 entries.
        val getChatHistoryRequest =
            HttpRequest.Builder(baseUrl, "chats/history", HttpMethod.Get)
                .addQueryParam("page", offset.toString())
                .addQueryParam("per_page", pageSize.toString())
                .build()
        runner.enqueue(getChatHistoryRequest, ChatHistory::class.java, callback)
    }

    /**
     * Get wait times for menuId
     *
     * @param menuId menuId
     * @param lang lang
     * @param callback callback
     */
    fun getWaitTimes(
            menuId: Int,
            lang: String,
            callback: ApiCallback<WaitTimes>?
    ) {
        // menuId fills the path through addBodyParam, while lang goes in the query. A null
        // callback is accepted.
        val getWaitTimesRequest = HttpRequest.Builder(baseUrl, "menus/{menuId}/wait_times", HttpMethod.Get)
                .addBodyParam("menuId", menuId)
                .addQueryParam("lang", lang)
                .build()
        runner.enqueue(getWaitTimesRequest, WaitTimes::class.java, callback)
    }

    /**
     * Sends a multipart POST to emails. Each entry of fields becomes a form part through
     * toFormPart, and each media file becomes a file part whose form field name is contentType.
     * The form parts are added before the files.
     */
    override fun sendEmail(
            fields: HashMap<String, String>,
            mediaFiles: Array<out MediaFile>,
            contentType: String?,
            callback: ApiCallback<EmailResponse>
    ) {
        val formParts = fields.entries
                .map { entry -> entry.toFormPart() }
                .toTypedArray()
        val mediaFileContents = mediaFiles
                .map { mediaFile ->
                    MultipartContent(
                            file = mediaFile,
                            formFieldName = contentType,
                    )
                }
                .toTypedArray()
        // The same 300000 timeout is set in uploadToS3; the other requests here set none.
        val sendEmailRequest = HttpRequest.Builder(
                baseUrl,
                "emails",
                HttpMethod.Post
        )
                .addMultipartContents(*formParts)
                .addMultipartContents(*mediaFileContents)
                .setTimeout(300000)
                .build()
        runner.enqueue(sendEmailRequest, EmailResponse::class.java, callback)
    }

    fun updateRating(
        commType: String,
        commId: Int,
        request: RatingRequest,
        callback: ApiCallback<RatingResponse>
    ) {
        val updateRatingRequest = HttpRequest.Builder(
            baseUrl,
            "{commType}/{commId}/rating",
            HttpMethod.Put
        )
            .addBodyParam("commType", commType)
            .addBodyParam("commId", commId)
            .setJsonBody(serializer.serialize(request))
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .build()
        runner.enqueue(updateRatingRequest, RatingResponse::class.java, callback)
    }

    /**
     * Bypasses the runner. The presigned fields become form parts, the file part is added after
     * them, and the request goes to presignedPost.url rather than to baseUrl. The HttpProcessor is
     * submitted to executors.backgroundExecutor and reports back through the HttpCallback below.
     */
    fun uploadToS3(presignedPost: PresignedPost, content: MultipartContent, callback: TaskCallback<String>) {
        val fields = presignedPost.fields
        val formParts = fields.entries
                .map { entry -> entry.toFormPart() }
                .toTypedArray()
        val request = HttpRequest.Builder(presignedPost.url)
                .addMultipartContents(*formParts)
                .addMultipartContents(content)
                .setTimeout(300000)
                .build()
        executors.backgroundExecutor.execute(HttpProcessor(request, true, object : HttpCallback {
            override fun onResponse(request: HttpRequest, response: HttpResponse) {
                val status = response.statusCode
                // The body is read before the status check so it can be logged on both branches.
                val body = IOUtil.readString(response.body)
                // Only 201 Created counts as success; any other status, such as 200 or 204,
                // reports failure. On success the caller receives the key field of the presigned
                // post, not the response body.
                if (response.statusCode == HttpURLConnection.HTTP_CREATED) {
                    Logger.debug("%s %s\n => [%d] %s", request.method, request.url, status, body)
                    callback.onTaskSuccess(presignedPost.fields?.get("key"))
                } else {
                    Logger.warning("%s %s\n => [%d] %s", request.method, request.url, status, body)
                    callback.onTaskFailure()
                }
            }

            // Transport errors are not logged here. The caller only sees onTaskFailure, the same
            // signal as a non-201 status.
            override fun onFailure(request: HttpRequest, e: IOException) {
                callback.onTaskFailure()
            }
        }))
    }

    fun requestVerification(commType: String, commId: Int, request: VerifyRequest, callback: ApiCallback<VerificationResponse>) {
        val verifyRequest = HttpRequest.Builder(baseUrl, "{commType}/{commId}/verification", HttpMethod.Post)
                .addBodyParam("commType", commType)
                .addBodyParam("commId", commId)
                .setJsonBody(serializer.serialize(request))
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .build()
        runner.enqueue(verifyRequest, VerificationResponse::class.java, callback)
    }

    /**
     * Suspends until the runner answers. jsonBody is sent as given, without the serializer, and
     * the outcome comes back as a Result instead of being thrown. Cancelling the coroutine leaves
     * the enqueued request running; its later callback just finds the continuation inactive.
     */
    suspend fun verifyWebFormUri(jsonBody: String?): Result<String> = suspendCancellableCoroutine { cont ->
        val request = HttpRequest.Builder(baseUrl, "forms/verify", HttpMethod.Post)
            .setJsonBody(jsonBody)
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .build()

        runner.enqueue(request, String::class.java, object : ApiCallback<String> {
            override fun onResponse(request: HttpRequest, response: ApiResponse<String>) {
                // isActive turns false once the continuation is cancelled or resumed. This check
                // keeps a late callback from resuming it a second time.
                if (cont.isActive) {
                    // Only 200 succeeds, and a 200 with null data still counts as success. For
                    // example, a 404 resumes with an Exception whose message is "API error: 404".
                    if (response.statusCode == HttpURLConnection.HTTP_OK) {
                        cont.resume(Result.success(response.data as String? ?: ""))
                    } else {
                        cont.resume(Result.failure(Exception("API error: ${response.statusCode}")))
                    }
                }
            }

            override fun onFailure(request: HttpRequest, e: Throwable) {
                if (cont.isActive) {
                    cont.resume(Result.failure(e))
                }
            }
        })
    }

    /**
     * Fire and forget: the callback is null, so neither the reply nor a failure reaches the
     * caller.
     */
    fun sendEndUserEvent(
        commType: String,
        commId: Int,
        request: EventRequest
    ) {
        val sendEndUserEventRequest = HttpRequest.Builder(
            baseUrl,
            "{commType}/{commId}/end_user_event",
            HttpMethod.Post
        )
            .addBodyParam("commType", commType)
            .addBodyParam("commId", commId)
            .setJsonBody(serializer.serialize(request))
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .build()
        runner.enqueue<String>(sendEndUserEventRequest, String::class.java, null)
    }
    /**
     * Same callback-to-Result bridge as verifyWebFormUri, but setFile gives the request a target
     * file. The parsed ChatTranscriptResponse may still be null on success.
     */
    suspend fun downloadChatPdfTranscript(file: File, chatTranscriptId: Int): Result<ChatTranscriptResponse?> =
        suspendCancellableCoroutine { cont ->

            val downloadChatTranscriptRequest = HttpRequest.Builder(
                baseUrl,
                "chat_transcript_pdfs/{chatTranscriptId}/download_transcript",
                HttpMethod.Get
            )
                .addBodyParam("chatTranscriptId", chatTranscriptId)
                .setFile(file)
                .build()

            runner.enqueue(downloadChatTranscriptRequest, ChatTranscriptResponse::class.java, object : ApiCallback<ChatTranscriptResponse> {
                override fun onResponse(request: HttpRequest, response: ApiResponse<ChatTranscriptResponse>) {
                    if (cont.isActive) {
                        if (response.statusCode == HttpURLConnection.HTTP_OK) {
                            cont.resume(Result.success(response.data as ChatTranscriptResponse?))
                        } else {
                            // The log line carries the server's error message, while the Result
                            // only carries the status code, e.g. "Download transcript error: 500".
                            Logger.error("Chat Transcript PDF Download error " + response.statusCode + ": " + response.errorMessage)
                            cont.resume(Result.failure(Exception("Download transcript error: ${response.statusCode}")))
                        }
                    }
                }

                override fun onFailure(request: HttpRequest, e: Throwable) {
                    if (cont.isActive) {
                        cont.resume(Result.failure(e))
                        Logger.error("Chat Transcript PDF Download error: ${e.message}")
                    }
                }
            })
        }

    /**
     * instance is a mutable, nullable shared slot that no code in this class assigns. toFormPart
     * is private and is used by sendEmail and uploadToS3.
     */
    companion object {
        var instance: ApiManager? = null

        /**
         * For example, the entry ("key", "uploads/a.mp4") gives fieldName "key" and customFileName
         * "uploads/a.mp4".
         */
        private fun Map.Entry<String, String>.toFormPart(): MultipartContent = MultipartContent(fieldName = key, customFileName = value)
    }
}
