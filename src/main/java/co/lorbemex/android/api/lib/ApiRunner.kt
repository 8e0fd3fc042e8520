/*
 * Queues HTTP requests with their callbacks and runs them on a background executor once the
 * authenticator holds a token, with at most two in flight. enqueue adds to the pending queue and
 * drains it. drainQueue either starts authentication or hands entries to execute, whose
 * ApiRunnerProcessProcessor1 callback decrements the running count and drains again. Results reach
 * callbacks on the main thread through postSuccess, postBody and dispatchFailure, and an
 * authentication failure flushes the whole queue through onFailure.
 */
package co.lorbemex.android.api.lib

import android.net.Uri
import co.lorbemex.android.UjetErrorCode
import co.lorbemex.android.api.lib.exception.AuthorizationException
import co.lorbemex.android.api.lib.exception.JwtSigningException
import co.lorbemex.android.api.lib.exception.NetworkException
import co.lorbemex.android.api.response.MessageResponse
import co.lorbemex.android.clean.presentation.general.UjetErrorHandler
import co.lorbemex.android.clean.util.AppExecutors
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.libs.logger.Logger
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicInteger

/**
 * Queues API requests and runs them once an auth token is available.
 */
class ApiRunner(
    internal val configuration: Configuration,
    private val serializer: Uson,
    private val executors: AppExecutors,
    internal val authenticator: Authenticator,
    private val errorHandler: UjetErrorHandler
) : Authenticator.OnAuthenticationListener {

    companion object {
        // shared ApiRunner instance
        var instance: ApiRunner? = null
    }

    /**
     * A queued request with its expected response type and callback; the callback is set to null
     * once delivered, so later posts for the same entry skip it.
     */
    class RequestEntry<T>(
        val request: HttpRequest,
        val responseType: Class<*>,
        var callback: ApiCallback<Any>?
    ) {

        private var retryCount = 0

        /**
         * Shared by the unauthorized and I/O failure paths in ApiRunnerProcessProcessor1, which
         * retry while the returned count is below 3: counts 1 and 2 retry and 3 gives up, so an
         * entry gets at most three attempts across both paths.
         */
        @Synchronized
        fun incrementRetryCount(): Int {
            return ++retryCount
        }
    }

    internal val pendingRequests: ArrayDeque<RequestEntry<Any>> = ArrayDeque()
    internal val runningCount = AtomicInteger()

    init {
        synchronized(authenticator) {
            authenticator.listeners.add(this)
        }
    }

    /**
     * Enqueues the request and run if possible.
     *
     * @param request HTTP request to run.
     * @param c Response type.
     * @param callback API call callback.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> enqueue(request: HttpRequest, c: Class<*>, callback: ApiCallback<T>?) {
        synchronized(pendingRequests) {
            pendingRequests.add(RequestEntry<Any>(request, c, callback as ApiCallback<Any>?))
        }

        // drain the queue
        drainQueue()
    }

    /**
     * The form most callers use: the request runs through the same queue as enqueue.
     */
    fun <T> execute(request: HttpRequest, c: Class<*>, callback: ApiCallback<T>?) {
        enqueue(request, c, callback)
    }

    override fun onTokenReceived(token: AuthToken?) {
        // authentication success: start running via request queue.
        drainQueue()
    }

    override fun onFailure(e: Throwable) {
        val error: Throwable = when {
            // Connection, timeout and unknown-host errors, whether thrown directly or as the
            // cause, are treated as NetworkException when choosing an error code.
            e is java.net.ConnectException ||
                e is SocketTimeoutException ||
                e is UnknownHostException ||
                e.cause is java.net.ConnectException ||
                e.cause is SocketTimeoutException -> NetworkException()
            else -> e
        }

        var errorCode = when(error) {
            is AuthorizationException -> UjetErrorCode.AUTHENTICATION_ERROR.errorCode
            is JwtSigningException -> UjetErrorCode.AUTHENTICATION_JWT_ERROR.errorCode
            is NetworkException -> UjetErrorCode.NETWORK_ERROR.errorCode
            else -> 0
        }
        // authentication failed: drain all pending requests, notify failure.
        synchronized(pendingRequests) {
            val iterator = pendingRequests.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val callback = entry.callback
                val url = entry.request.url

                // With a positive code, form verification entries get the original exception
                // through their callback, and other non-rating entries go to the global handler
                // without a callback, so handleError runs once per such entry. Otherwise callbacks
                // receive the original exception, and entries without one are dropped.
                if (errorCode > 0 && url.contains("forms/verify")) {
                    postFailure(entry, e)
                    continue
                }
                if (errorCode > 0 && !url.contains("rating")) {
                    errorHandler.handleError(errorCode)
                    continue
                }

                if (callback != null) {
                    postFailure(entry, e)
                    continue
                }
            }
            // All entries are discarded after notification, so none of them is run when a later
            // token arrives.
            pendingRequests.clear()
        }

    }

    internal fun drainQueue() {
        authenticator.lock.readLock().lock()
        // The token is read under the authenticator's read lock; when it is null, authentication
        // is started and the queue is left intact for onTokenReceived to drain.
        val token: AuthToken? = try {
            authenticator.authToken
        } finally {
            authenticator.lock.readLock().unlock()
        }
        if (token == null) {
            authenticator.authenticate()
            return
        }

        // consume the queue in sync.
        synchronized(pendingRequests) {
            // run maximum of 2 queued up requests.
            while (pendingRequests.size > 0 && runningCount.get() < 2) {
                val entry = pendingRequests.poll()
                entry?.let { execute(token, it) }
            }
        }
    }

    internal fun execute(token: AuthToken, entry: RequestEntry<Any>) {
        val request = entry.request
        var url = request.url

        // check if the url is UJET endpoint, if yes then provide required headers.
        if (url.startsWith(configuration.endpointUrl)) {
            // sdk version
            request.headers = (request.headers ?: HashMap()).apply {
                put("Ujet-Sdk-Version", "2.15.2")
            }

            // authorization
            request.headers = (request.headers ?: HashMap()).apply {
                val authToken = String.format("Bearer %s", token.authToken)
                put("Authorization", authToken)
            }

            // Uri.encode turns the placeholder into its percent-encoded form, which is then
            // replaced in both the URL and the body with the token payload's device id; a missing
            // payload or id becomes the text null.
            val escapedDeviceId = Uri.encode("<device_id>")
            val payload = token.payload?.deviceId.toString()
            url = url.replace(escapedDeviceId.toRegex(), payload)
            request.url = url
            request.body = request.body?.replace(escapedDeviceId.toRegex(), payload)
        }

        val processor = HttpProcessor(
            request,
            true,
            ApiRunnerProcessProcessor1(this, entry, token)
        )

        // increment the running count to control concurrent runs.
        runningCount.incrementAndGet()
        // The count rises before the task reaches the background executor, so a concurrent
        // drainQueue already sees this request as running.
        executors.backgroundExecutor.execute(processor)
    }

    internal fun dispatchFailure(entry: RequestEntry<Any>, e: Throwable) {
        executors.mainThreadExecutor.execute {
            val error = if (
                e is java.net.ConnectException ||
                e is SocketTimeoutException ||
                e is UnknownHostException ||
                e.cause is java.net.ConnectException ||
                e.cause is SocketTimeoutException
            ) {
                NetworkException()
            } else {
                e
            }

            // Authentication errors take their UjetErrorCode, and network errors take
            // NETWORK_ERROR unless the URL contains rating, calls or chats. A positive code goes
            // to the global handler, while code 0 sends the mapped exception to the callback.
            val errorCode = when (error) {
                is AuthorizationException -> UjetErrorCode.AUTHENTICATION_ERROR.errorCode
                is JwtSigningException -> UjetErrorCode.AUTHENTICATION_JWT_ERROR.errorCode
                else -> {
                    val url = entry.request.url
                    if (error is NetworkException && !url.contains("rating") && !url.contains("calls") && !url.contains("chats")) {
                        UjetErrorCode.NETWORK_ERROR.errorCode
                    } else {
                        0
                    }
                }
            }

            if (errorCode > 0) {
                errorHandler.handleError(errorCode)
            } else {
                val callback = entry.callback
                callback?.onError(entry.request, error)
                entry.callback = null
            }
        }
    }

    private fun postFailure(entry: RequestEntry<Any>, e: Throwable) {
        executors.mainThreadExecutor.execute {
            val callback = entry.callback
            callback?.onError(entry.request, e)
            entry.callback = null
        }
    }

    internal fun postSuccess(entry: RequestEntry<Any>, status: Int, responseData: Any?, headers: HttpHeaders) {
        // callback is checked here, before posting to the main thread.
        if (entry.callback == null) {
            return
        }
        executors.mainThreadExecutor.execute {
            // Only status 200 counts as success here; any other status, such as 201, is turned
            // into a failure carrying a plain IOException.
            if (status == HttpURLConnection.HTTP_OK) {
                val response = ApiResponse<Any>(status, "", responseData, headers)
                val callback = entry.callback
                callback?.onSuccess(entry.request, response)
                entry.callback = null
            } else {
                dispatchFailure(entry, IOException())
            }
        }
    }

    internal fun postBody(entry: RequestEntry<Any>, status: Int, body: String?, headers: HttpHeaders) {
        // callback and body are checked here, before posting to the main thread.
        if (entry.callback == null || body == null) {
            // A null body or an already delivered callback means the callback is never called for
            // this entry.
            return
        }

        executors.mainThreadExecutor.execute {
            val response: ApiResponse<Any>
            // Statuses below 400 deserialize into the entry's response type. Statuses of 400 and
            // above, such as 404, deserialize a MessageResponse and still reach onSuccess, with
            // data null and the server message as errorMessage.
            if (status < 400) {
                // deserialize success response.
                val data = serializer.deserialize(body, entry.responseType)
                response = ApiResponse(status, body, data, headers)
            } else {
                // deserialize error response.
                val errorResponse = serializer.deserialize(body, MessageResponse::class.java)
                val errorMessage = errorResponse?.message
                response = ApiResponse(status, body, errorMessage, headers)
                Logger.info("%s %s => %d %s", entry.request.method, entry.request.url, status, errorMessage)
            }

            // response is noticed.
            val callback = entry.callback
            callback?.onSuccess(entry.request, response)
            entry.callback = null
        }
    }
}
