/*
 * Checks two things against RestModule. First, the base URL follows the server selector built over
 * a map-backed AppPreferences proxy and an empty environments source. Second, a Retrofit built
 * with the app's Json and the Result call adapter turns a parsed body into Success and an HTTP
 * error into Failure. The selector test changes the current server and that server's name, then
 * reads the URL again through serverUrl. The API test never opens a connection: an OkHttp
 * interceptor answers every request with a canned code and body.
 */
package com.renmero.mobile.android.webservices.rest

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsSource
import java.lang.reflect.Proxy
import kotlinx.serialization.Serializable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.GET

/** The base URL and the Result-returning services of RestModule. */
class RestModuleTest {

    /**
     * AppPreferences backed by a map: a setter stores under its property name, the getter reads it
     * (the contract's setter of storeName is setStoreNameValue).
     */
    private val values = mutableMapOf<String, Any?>()
    /**
     * The proxy answers hashCode, equals and toString itself so it can be compared and printed
     * like any object. Any other method that is neither a setter nor a getter gets a neutral
     * value.
     */
    private val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { proxy, m, args ->
        when {
            m.name == "hashCode" -> System.identityHashCode(proxy)
            m.name == "equals" -> proxy === args[0]
            m.name == "toString" -> "prefs"
            m.name.startsWith("set") -> { values[m.name.removePrefix("set").removeSuffix("Value")] = args[0]; null }
            m.name.startsWith("get") -> values[m.name.removePrefix("get")]
            // A proxy handler that returns null for a primitive boolean return type makes the call
            // throw NullPointerException, so such methods answer false instead.
            m.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as AppPreferences

    /**
     * With no extra environments, the selector holds only the servers RestModule builds in.
     */
    private val noEnvironments = object : ServerEnvironmentsSource {
        override fun getEnvironments(): List<ServerConfig> = emptyList()
    }

    @Test
    fun serverUrl_followsTheSelectedServer_andTheCustomUrlSetting() {
        val selector = RestModule.INSTANCE.createServer(prefs, noEnvironments)
        // No stored selection: the first server (Branch) with its built-in URL.
        assertEquals("Branch", selector.getCurrentServer().name)

        // first throws NoSuchElementException if no server carries that name, which fails the test
        // early.
        val custom = selector.servers.first { it.name == "Custom machine" }
        selector.setCurrentServer(custom)
        // For the custom server the name field holds the URL, and serverUrl returns it unchanged
        // when it parses.
        custom.setName("http://127.0.0.1:8080/v1/")
        assertEquals("http://127.0.0.1:8080/v1/", RestModule.INSTANCE.serverUrl(selector))

        // A value that is no URI falls back to the default custom URL.
        custom.setName("http://bad host/")
        // The space in "bad host" makes the value fail URI parsing, so serverUrl returns the
        // default custom URL rather than the stored one.
        assertEquals("https://localhost:8443/v1/", RestModule.INSTANCE.serverUrl(selector))
    }

    @Serializable
    data class Item(val name: String)

    interface Api {
        @GET("item")
        fun item(): Call<Result<Item, Throwable>>
    }

    /**
     * The interceptor never calls chain.proceed, so each request gets the given code and body
     * without any network. The base URL only has to be well formed.
     */
    private fun api(code: Int, body: String): Api {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The app's own Json is used so the test also covers its decoding settings, such as
        // skipping the unknown "extra" key below.
        val json = RetrofitFactory.INSTANCE.provideJson()
        return Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build().create(Api::class.java)
    }

    @Test
    fun resultCall_parsedBodyIsSuccess_unknownKeysIgnored_httpErrorIsFailure() {
        // The Result adapter places the outcome in body(), so a 200 with {"name":"tea","extra":1}
        // reads as Success(Item("tea")).
        val ok = api(200, """{"name":"tea","extra":1}""").item().execute().body()
        assertEquals(Result.Success(Item("tea")), ok)

        // A 500 still yields a body: the Failure produced by the adapter, not a thrown exception.
        val failed = api(500, """{"reason":"x"}""").item().execute().body()
        assertTrue(failed is Result.Failure)
    }
}
