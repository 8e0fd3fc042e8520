/*
 * Runs each interceptor under test in a real OkHttp client. The client's last interceptor records
 * the outgoing request and its body bytes and answers 200 itself, so no connection is ever made.
 * The override header test varies the user id, the release flag and the toggling flag. The gzip
 * test compares headers and inflates the captured bytes. The server error test builds the app's
 * interceptor chain and switches the interceptor on.
 */
package com.renmero.mobile.android.core.webservices.rest.interceptor

import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository
import com.renmero.mobile.android.core.featureflags.data.datasource.network.interceptor.FeatureFlagsInterceptor
import com.renmero.mobile.android.lib.webservices.utils.ServerErrorInterceptor
import com.renmero.mobile.android.network.NetworkModule
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The rules of the API interceptors, checked on what reaches the end of the chain (a last interceptor answers 200):
 * the feature override header, gzip of marked request bodies, and the switchable server error.
 */
class ApiInterceptorRulesTest {

    /**
     * Overwritten on every send, so each assertion reads the request of the call just before it.
     */
    private var sent: Request? = null
    /**
     * Null when the request has no body.
     */
    private var sentBody: ByteArray? = null

    /**
     * A new client is built for each call, so interceptors never carry over between sends.
     */
    private fun send(request: Request, interceptor: Interceptor): Response {
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
            sent = chain.request()
            // Writing the body into a buffer captures exactly the bytes that would go on the wire,
            // after any compression earlier in the chain.
            sentBody = chain.request().body?.let { body -> Buffer().also { body.writeTo(it) }.readByteArray() }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build()
        // Closing releases the empty body; the code and headers stay readable on the returned
        // response.
        return client.newCall(request).execute().also { it.close() }
    }

    /**
     * Never contacted, because the recording interceptor answers without calling proceed.
     */
    private val request = Request.Builder().url("http://127.0.0.1/api").build()

    /**
     * Only isReleaseBuild follows the argument; any other query answers false.
     */
    private fun build(release: Boolean) = stub<AppBuildInfo> { if (it == "isReleaseBuild") release else false }

    /**
     * isFeatureEnabled is true only when toggling is on and the key asked for is the toggling
     * flag; getUserId returns the given id, which may be empty.
     */
    private fun repository(userId: String?, toggling: Boolean) = fake<FeatureFlagsRepository> { name, args ->
        when (name) {
            "getUserId" -> userId
            "isFeatureEnabled" -> toggling && args!![0] == "user_feature_flag_toggling"
            else -> null
        }
    }

    @Test
    fun overrideHeader_sentWithUserIdWhenReleaseOrTogglingOn_only() {
        val preset = request.newBuilder().header("Ecom-Override-Features", "old").build()
        send(preset, FeatureFlagsInterceptor(repository("u1", toggling = false), build(release = true)))
        // The preset "old" value is replaced rather than added to, so exactly one value remains.
        assertEquals(listOf("u1"), sent!!.headers("Ecom-Override-Features"))

        // Toggling alone is enough outside a release build.
        send(request, FeatureFlagsInterceptor(repository("u2", toggling = true), build(release = false)))
        assertEquals("u2", sent!!.header("Ecom-Override-Features"))

        send(request, FeatureFlagsInterceptor(repository("u3", toggling = false), build(release = false)))
        // With neither release nor toggling, there is no header.
        assertNull(sent!!.header("Ecom-Override-Features"))

        send(request, FeatureFlagsInterceptor(repository("", toggling = true), build(release = true)))
        // An empty user id suppresses the header even when both conditions hold.
        assertNull(sent!!.header("Ecom-Override-Features"))
    }

    @Test
    fun markedBody_isGzippedWithoutTheMarker_unmarkedBodyIsSentAsIs() {
        val post = request.newBuilder().post("{\"events\":[1,2]}".toRequestBody()).build()
        // The marker value "true" asks for compression.
        send(post.newBuilder().header(GzipRequestInterceptor.MARKER_HEADER_GZIP_REQUEST, "true").build(), GzipRequestInterceptor())
        // The marker itself is removed before the request leaves.
        assertEquals(listOf("gzip", null), listOf(sent!!.header("Content-Encoding"), sent!!.header(GzipRequestInterceptor.MARKER_HEADER_GZIP_REQUEST)))
        // The declared length matches the compressed bytes, not the 16-byte JSON.
        assertEquals(sentBody!!.size.toLong(), sent!!.body!!.contentLength())
        // Inflating the captured bytes restores the original JSON.
        val unzipped = GzipSource(Buffer().write(sentBody!!)).buffer().readUtf8()
        assertEquals("{\"events\":[1,2]}", unzipped)

        send(post, GzipRequestInterceptor())
        // Without the marker there is no encoding header, and the body bytes are the JSON as
        // written.
        assertEquals(listOf(null, "{\"events\":[1,2]}"), listOf(sent!!.header("Content-Encoding"), String(sentBody!!)))
    }

    @Test
    fun serverError_turnsResponsesInto503OnlyWhileEnabledInReleaseBuilds() {
        val serverError = ServerErrorInterceptor()
        // This is the chain from NetworkModule for a release build; until the interceptor is
        // enabled, it lets the 200 through.
        val release = NetworkModule.INSTANCE.provideInterceptorChain(serverError, build(release = true))
        assertEquals(200, send(request, release).code)
        serverError.setEnabled(true)
        // Once enabled, the same chain turns the 200 into a 503.
        assertEquals(503, send(request, release).code)

        val other = NetworkModule.INSTANCE.provideInterceptorChain(serverError, build(release = false))
        // The interceptor is still enabled here, yet the chain built for a non-release build
        // returns 200.
        assertEquals(200, send(request, other).code)
    }
}
