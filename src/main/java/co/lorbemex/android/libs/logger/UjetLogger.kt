/*
 * Collects log entries tagged with app, company, user and session details in a queue and posts
 * them in batches to a logging proxy. addLog builds and queues an entry and flushes once the queue
 * reaches pendingLimit. flushLogs checks the proxy URL and token read in init, then hands the
 * entries to sendLogsToServer, which clears the queue and runs the request on a background
 * executor. On failure the entries return to the front of the queue and the threshold grows by one
 * batch until it reaches batchSize times retryFactor; a success resets it.
 */
package co.lorbemex.android.libs.logger

import android.content.Context
import android.os.Build
import co.lorbemex.android.api.lib.HttpCallback
import co.lorbemex.android.api.lib.HttpProcessor
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.HttpResponse
import co.lorbemex.android.api.request.LogsRequest
import co.lorbemex.android.clean.util.AppExecutors
import co.lorbemex.android.common.log.LogQueue
import co.lorbemex.android.common.log.UjetLogEntity
import co.lorbemex.android.common.util.StringUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportFactory
import java.io.IOException

class UjetLogger(
    context: Context,
    configuration: Configuration,
    val appExecutors: AppExecutors,
    val localRepository: LocalRepository
) {

    val appVersion: String = configuration.appVersion

    var enabled = true

    val logQueue = LogQueue()

    var endUserId: String? = null

    /**
     * Read once at construction, so every entry carries this value until it is reassigned.
     */
    var subdomain = localRepository.subdomain

    // Logger proxy details
    var proxyKey: String?
    var proxySecret: String?

    // Batching
    val batchSize = 100
    /**
     * Queue size that triggers a flush: it starts at one batch, grows after each failed send and
     * goes back to one batch after a success.
     */
    var pendingLimit = batchSize
    /**
     * With batchSize 100 this caps the flush threshold at 1000 queued entries.
     */
    val retryFactor = 10

    fun addLog(type: String, message: String, throwable: Throwable? = null) {
        val log = UjetLogEntity(type, message)
            .withField("app_version", this@UjetLogger.appVersion)
            .withField("throwable", StringUtil.stackTraceToString(throwable))
            .withField("company", subdomain)
            .withField("end_user_id", endUserId)

        // Only an exact "error" type or a non-null throwable adds the SDK level.
        if ("error" == type || null != throwable) {
            // Add the Android SDK level for errors and exceptions
            log.withField("android_sdk", Build.VERSION.SDK_INT)
        }

        // Append the id of the ongoing call, or else of the ongoing chat, to the log
        localRepository.call?.run {
            // The tracker id is the id with a prefix, so id 42 gives call_42. The transport type
            // is the field name and its version is the value.
            val callId = id.toString()
            val includeKey = EntryPointFactory.provideEntryPoint(CallTransportFactory::class.java)
            log.withField("call_id", callId)
                .withField("tracker_id", "call_${callId}")
                .withField(includeKey.getTransportType().orEmpty(), includeKey.getTransportVersion())
        } ?: localRepository.chat?.run {
            val callId = id.toString()
            val includeKey = EntryPointFactory.provideEntryPoint(ChatTransportFactory::class.java)
            log.withField("chat_id", callId)
                .withField("tracker_id", "chat_${callId}")
                .withField(includeKey.getTransportType().orEmpty(), includeKey.getTransportVersion())
        }

        logQueue.add(log)

        // The flush runs on the caller's thread. After one failed send, pendingLimit is 200, so
        // the next flush waits for the 200th entry.
        if(logQueue.getEntries().size >= pendingLimit) {
            flushLogs()
        }
    }

    /**
     * Serialises flushes on this logger, while onFailure locks logQueue, which is a different
     * monitor.
     */
    @Synchronized
    fun flushLogs() {
        val list = logQueue.getEntries()

        // When logging is disabled or the queue is empty, nothing is sent and the entries stay
        // queued.
        if (list.isNotEmpty() && enabled) {
            if (proxyKey != null && proxySecret != null) {

                // init fills proxyKey with the proxy URL and proxySecret with its auth token.
                sendLogsToServer(list, proxyKey!!, proxySecret!!, ::onLogsSent, ::onSendFailed)
            } else {
                Logger.discard("ERROR: Invalid Logger Proxy details")
            }
        }
    }

    fun sendLogsToServer(
            logs: List<UjetLogEntity>,
            proxyUrl: String,
            proxyToken: String,
            successCallback: () -> Unit,
            failureCallback: () -> Unit) {
        val logUrl = "$proxyUrl/log"
        val header = "Authorization" to "Bearer $proxyToken"

        // The queue is cleared before sending, so the logs argument is the only copy restored on
        // failure.
        logQueue.clear()
        val request = HttpRequest.Builder(logUrl)
            .addHeader(header.first, header.second)
            .setJsonBody(LogsRequest(logs).toJson())
            .build()

        val callback: HttpCallback = object : HttpCallback {
            override fun onFailure(request: HttpRequest, e: IOException) {
                // Add logs back into the queue
                synchronized(logQueue) {
                    // Inserting at index 0 keeps the unsent entries ahead of anything queued
                    // since.
                    logQueue.getEntries().addAll(0, logs)
                }

                // If we failed 10 times, remove a batch from the front of the queue
                // This assumes a max of 1000 caches logs.
                // Otherwise, raise the queue limit by one batch
                if(pendingLimit >= (batchSize * retryFactor)) {
                    logQueue.removeFirst(batchSize)
                } else {
                    // The threshold goes 100, 200 and so on up to 1000; any failure at 1000 drops
                    // the oldest 100 entries instead of raising it.
                    pendingLimit += batchSize
                }

                failureCallback()
            }

            override fun onResponse(request: HttpRequest, response: HttpResponse) {
                pendingLimit = batchSize
                successCallback()
            }
        }
        // The request runs on the background executor, not on the thread that flushed.
        appExecutors.backgroundExecutor.execute(
            HttpProcessor(request, false, callback))
    }

    fun onLogsSent() {
        Logger.discard("Logs sent successfully!")
    }

    fun onSendFailed() {
        Logger.discard("ERROR: Failed to send the log to the Logger Proxy")
    }

    /**
     * The proxy URL and token are read from the authenticator only once, when the logger is
     * created.
     */
    init {
        Injection.provideAuthenticator(context).let {
            proxyKey = it.logProxyUrl
            proxySecret = it.logProxyAuthToken
        }
    }

    companion object
}
