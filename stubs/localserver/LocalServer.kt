/*
 * Stand-in server (not the project's own code): a small working stand-in of the shop's back end
 * on loopback, on the JDK's com.sun.net.httpserver.HttpServer. It keeps its own state (ShopState) and serves
 * the paths and JSON shapes of the app's Retrofit interfaces (ShopRoutes). The app reaches it through its
 * server setting: the "Custom machine" server environment with its URL set to [LocalServer.baseUrl].
 */
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** One request as a handler sees it. */
class Call(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val rawBody: String,
    /** The body's bytes as sent (a multipart upload's file part is binary). */
    val bytes: ByteArray = rawBody.toByteArray(),
) {
    /** The body as JSON, or JsonNull when empty or not JSON. */
    val body: JsonElement by lazy {
        if (rawBody.isBlank()) JsonNull else runCatching { Json.parseToJsonElement(rawBody) }.getOrDefault(JsonNull)
    }

    /** The body as form fields (application/x-www-form-urlencoded). */
    val form: Map<String, String> by lazy { parseForm(rawBody) }

    fun path(name: String): String = pathParams.getValue(name)

    /** The parts of a multipart/form-data body by field name, each part's bytes as sent. */
    val multipart: Map<String, ByteArray> by lazy {
        val boundary = headers["content-type"]?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) return@lazy emptyMap()
        // ISO-8859-1 keeps one char a byte, so the file part's bytes come back unchanged.
        String(bytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }
}

/** A handler's answer: a status and an optional JSON body, or a file's [bytes] of [contentType]. */
class Reply(val status: Int, val body: JsonElement?, val bytes: ByteArray? = null, val contentType: String = "application/json") {
    companion object {
        fun ok(body: JsonElement) = Reply(200, body)
        fun file(bytes: ByteArray, contentType: String) = Reply(200, null, bytes, contentType)
        fun noContent() = Reply(204, null)
        /** An error body in the shape of the app's ErrorResult (reason, info: the server's own text, which some screens show). */
        fun error(status: Int, reason: String, info: String? = null) =
            Reply(status, obj("reason" to reason, "info" to info))
        /** An error body in the shape the support SDK reads (MessageResponse: message). */
        fun sdkError(status: Int, reason: String, message: String = reason) = Reply(status, obj("message" to message))
    }
}

class LocalServer(val state: ShopState = ShopState()) {

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()

    /** Every request a route took, in order (tests read what a client sent). */
    val received = java.util.concurrent.CopyOnWriteArrayList<Call>()
    private var server: HttpServer? = null

    init {
        ShopRoutes.register(this)
        SupportRoutes.register(this)
    }

    /** Registers a handler for [method] and a path such as "v1/orders/{orderId}" (no leading slash). */
    fun route(method: String, path: String, handler: (Call) -> Reply) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    fun get(path: String, handler: (Call) -> Reply) = route("GET", path, handler)
    fun post(path: String, handler: (Call) -> Reply) = route("POST", path, handler)
    fun put(path: String, handler: (Call) -> Reply) = route("PUT", path, handler)
    fun delete(path: String, handler: (Call) -> Reply) = route("DELETE", path, handler)

    val port: Int get() = server?.address?.port ?: error("server not started")

    /** The URL to give the app's server setting (Retrofit base URL; the interfaces' paths start with "v1/" ...). */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** The URL to give the support SDK's endpoint setting ("endpoint_url"). */
    val supportUrl: String get() = baseUrl + SupportRoutes.PREFIX

    /** Starts on loopback; port 0 takes a free port. */
    fun start(port: Int = 0): LocalServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "localserver").apply { isDaemon = true } }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: Exception) {
            Reply.error(500, "INTERNAL_ERROR", e.toString())
        }
        val bytes = reply.bytes ?: reply.body?.let { Json.encodeToString(JsonElement.serializer(), it).toByteArray() }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        if (bytes == null || reply.status == 204) {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        // The support SDK sends PATCH as POST with X-HTTP-Method-Override (HttpURLConnection has no PATCH).
        val method = (exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: exchange.requestMethod).uppercase()
        val path = exchange.requestURI.rawPath.trim('/')
        val segments = path.split('/').map { URLDecoder.decode(it, "UTF-8") }
        var pathMatched = false
        for (route in routes) {
            val params = match(route.segments, segments) ?: continue
            pathMatched = true
            if (route.method != method) continue
            val bytes = exchange.requestBody.use { it.readBytes() }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            val call = Call(method, path, params, parseForm(exchange.requestURI.rawQuery.orEmpty()), headers, bytes.toString(Charsets.UTF_8), bytes)
            received += call
            synchronized(state) {
                return route.handler(call)
            }
        }
        return if (pathMatched) Reply.error(405, "METHOD_NOT_ALLOWED") else Reply.error(404, "NOT_FOUND", "No endpoint $method /$path")
    }

    /** Literal segments must be equal, {name} segments take any value; a literal route wins by order of registration. */
    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = segments[i]
            else if (p != segments[i]) return null
        }
        return params
    }

    companion object {
        /** Runs the stand-in on its own: `localserver.LocalServer [port]` (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = LocalServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("Stand-in server at ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}

internal fun parseForm(text: String): Map<String, String> =
    text.split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
        else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
    }
