/*
 * Runs one HTTP exchange on whichever thread calls run(). It opens an instrumented connection for
 * the request URL and applies the timeout, method and headers. It then writes either the multipart
 * parts or the string body, reads the status, and passes the status, body stream and headers to
 * the callback. An IOException reaches the callback's onError instead. The finally block closes
 * the body stream and disconnects only after onResponse returns, so the callback must read the
 * body before returning.
 */
package co.lorbemex.android.api.lib

import android.os.SystemClock
import android.text.TextUtils
import android.webkit.URLUtil
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.helper.MultipartWriter
import co.lorbemex.android.commons.util.IOUtil
import co.lorbemex.android.libs.logger.Logger
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class HttpProcessor(
    private val request: HttpRequest,
    private val logging: Boolean,
    private val callback: HttpCallback?
) : Runnable {

    override fun run() {
        val startedAt = SystemClock.elapsedRealtime()
        var responseBody: InputStream? = null
        var httpConnection: HttpURLConnection? = null
        try {
            val url = URL(request.url)
            httpConnection =
                if (URLUtil.isHttpUrl(request.url)) {
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                } else {
                    // Any URL that is not plain http is cast to HttpsURLConnection.
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
                }
            httpConnection.doInput = true

            // Set timeouts
            val timeout = if (request.timeout > 0) request.timeout else 60 * 1000
            // A timeout of zero or below falls back to 60000 ms, and the same value is used for
            // both the connect phase and the read phase.
            httpConnection.readTimeout = timeout
            httpConnection.connectTimeout = timeout

            // Set method
            httpConnection.requestMethod = request.method.value

            // Set entries
            if (request.headers != null) {
                request.headers?.forEach {
                    httpConnection.setRequestProperty(it.key, it.value)
                }
            }

            // This is set after the caller's headers, and setRequestProperty replaces earlier
            // values, so a caller-supplied X-HTTP-Method-Override is replaced by PATCH.
            if (request.method === HttpMethod.Patch) {
                httpConnection.setRequestProperty("X-HTTP-Method-Override", "PATCH")
            }

            // Write multipart contents
            if (!request.multipartContents.isNullOrEmpty()) {
                // Multipart contents take precedence: when any parts exist, request.body is never
                // written.
                val multipartWriter = MultipartWriter(httpConnection, "UTF-8")
                if (request.multipartContents != null) {
                    for (content in request.multipartContents!!) {
                        multipartWriter.writePart(content)
                    }
                }
                multipartWriter.finish()
            } else if (!TextUtils.isEmpty(request.body)) {
                // Or write body as string
                httpConnection.doOutput = true
                // doOutput must be true before outputStream is requested; the body is encoded with
                // Kotlin's default charset, UTF-8.
                val out: OutputStream = httpConnection.outputStream
                out.write(request.body?.toByteArray())
                out.close()
            }

            // Response processing
            val statusCode = httpConnection.responseCode
            // Only 2xx statuses read inputStream. Otherwise errorStream is used, and when it is
            // null (for example a 404 with no body) an empty stream is used, so the response body
            // is never null.
            responseBody = if (statusCode in 200..299) {
                httpConnection.inputStream
            } else {
                httpConnection.errorStream ?: ByteArrayInputStream(ByteArray(0))
            }

            if (logging) {
                // Milliseconds are converted to seconds for the log, so 1234 ms prints as 1.23s.
                val elapsedSeconds =
                    ((SystemClock.elapsedRealtime() - startedAt).toFloat()) / 1000f
                Logger.debug(
                    "%s %s => %d (%.2fs)",
                    request.method, request.url, statusCode, elapsedSeconds
                )
            }
            callback?.onResponse(
                request,
                HttpResponse(statusCode, responseBody!!, httpConnection.headerFields!!)
            )
        } catch (e: IOException) {
            // The stack trace is printed and onError runs before the warning is logged.
            e.printStackTrace()

            // Handle exception
            callback?.onError(request, e)
            if (logging) {
                val elapsed = ((SystemClock.elapsedRealtime() - startedAt).toFloat()) / 1000f
                Logger.warning(
                    "[Failed %s] %s %s (%.2fs)",
                    e.message,
                    request.method,
                    request.url,
                    elapsed
                )
            }
        } finally {
            // This runs after the callback has returned, so any body stream kept by the callback
            // is already closed.
            responseBody?.let { IOUtil.closeQuietly(it) }
            httpConnection?.disconnect()
        }
    }

}
