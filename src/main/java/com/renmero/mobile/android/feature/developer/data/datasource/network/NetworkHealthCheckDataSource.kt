/*
 * Turns OkHttp's callback API into a suspending call that requests a health-check endpoint and
 * maps the result to a DevToolsApiResult. fetchResponse suspends the caller, performHealthCheck
 * builds the request and enqueues it through Firebase Performance, and HealthCheckCallback resumes
 * the caller with either a mapped error or a mapped response.
 */
package com.renmero.mobile.android.feature.developer.data.datasource.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.renmero.mobile.android.feature.developer.data.datasource.DeveloperRemoteDataSource
import com.renmero.mobile.android.feature.developer.data.datasource.mapper.ResponseMapper
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class NetworkHealthCheckDataSource @javax.inject.Inject constructor(private val client: OkHttpClient) : DeveloperRemoteDataSource {

    /**
     * The coroutine stays suspended until a callback resumes it, and each callback path resumes it
     * once.
     */
    override suspend fun fetchResponse(url: String?): DevToolsApiResult = suspendCoroutine { cont ->
        client.performHealthCheck(url, cont)
    }

    private fun OkHttpClient.performHealthCheck(
        url: String?,
        responseCallback: Continuation<DevToolsApiResult>,
    ) {
        // The path is appended with no separator, so a base ending in "/api/" becomes
        // ".../api/health-check".
        val newUrl = url + "health-check"
        val request = Request.Builder()
            .url(newUrl)
            .build()
        FirebasePerfOkHttpClient.enqueue(newCall(request), HealthCheckCallback(responseCallback))
    }

    private class HealthCheckCallback(private val continuation: Continuation<DevToolsApiResult>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Timber.e(e)
            continuation.resume(ResponseMapper.INSTANCE.mapError(e))
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the response after mapping, even if mapResponse throws.
            continuation.resume(response.use { ResponseMapper.INSTANCE.mapResponse(it) })
        }
    }
}
