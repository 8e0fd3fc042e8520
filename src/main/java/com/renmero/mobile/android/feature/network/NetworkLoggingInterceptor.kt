package com.renmero.mobile.android.feature.network

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Debug-build logger of the HTTP traffic: [level] says how much of each call is written to
 * [logger] (request and response lines, then headers, then bodies). [Level.NONE] logs nothing.
 */
class NetworkLoggingInterceptor @JvmOverloads constructor(
    private val logger: (String) -> Unit = { Timber.tag("OkHttp").d(it) },
) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    @Volatile
    var level: Level = Level.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)

        logger("--> ${request.method} ${request.url}")
        if (level >= Level.HEADERS) request.headers.forEach { (name, value) -> logger("$name: $value") }
        if (level == Level.BODY) request.body?.let { body ->
            val buffer = okio.Buffer()
            body.writeTo(buffer)
            logger(buffer.readUtf8())
        }

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        logger("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) response.headers.forEach { (name, value) -> logger("$name: $value") }
        // peekBody leaves the body unread for the caller.
        if (level == Level.BODY) logger(response.peekBody(Long.MAX_VALUE).string())
        return response
    }
}
