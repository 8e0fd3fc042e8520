// Stand-in for the Twilio Conversations SDK's ConversationsClient (com.twilio:conversations-android is not served): a
// client of the conversations that its token names (the token's payload: the identity, and the URL of the conversations
// on the server that handed it out, which it reaches with the token as bearer); it connects by loading them, with their
// messages, then reports its connection and synchronization; while connected it loads them again every second, and
// each conversation takes the messages it lacks (the other side's). Callbacks come on the main thread.
// Not the project's own code.
package com.twilio.conversations

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.twilio.util.ErrorInfo
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject

class ConversationsClient private constructor(private var token: String) {
    private val listeners = mutableListOf<ConversationsClientListener>()

    private val claims = JSONObject(String(Base64.getUrlDecoder().decode(token.split('.')[1])))

    var connectionState: ConnectionState = ConnectionState.DISCONNECTED
        private set

    val myIdentity: String? = claims.optString("identity")

    var myConversations: List<Conversation> = emptyList()
        private set

    fun addListener(listener: ConversationsClientListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConversationsClientListener) {
        listeners.remove(listener)
    }

    fun updateToken(token: String, listener: StatusListener) {
        this.token = token
        listener.onSuccess()
    }

    fun shutdown() {
        listeners.clear()
        connectionState = ConnectionState.DISCONNECTED
    }

    /**
     * Sends [body] (a GET without one) to the conversations URL plus [path] off the main thread; [answer] gets the
     * answer's text on the main thread, or the error.
     */
    internal fun request(path: String, body: JSONObject?, answer: (String?, ErrorInfo?) -> Unit) {
        thread {
            val result = runCatching {
                val http = URL(claims.getString("url") + path).openConnection() as HttpURLConnection
                http.setRequestProperty("Authorization", "Bearer $token")
                if (body != null) {
                    http.doOutput = true
                    http.setRequestProperty("Content-Type", "application/json")
                    http.outputStream.use { it.write(body.toString().toByteArray()) }
                }
                check(http.responseCode == 200) { "HTTP ${http.responseCode}" }
                http.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            }
            Handler(Looper.getMainLooper()).post {
                answer(result.getOrNull(), result.exceptionOrNull()?.let { ErrorInfo(0, it.message ?: it.toString()) })
            }
        }
    }

    /** Loads the conversations a second from now, hands each its messages, and polls again; an error ends the polls. */
    private fun poll() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (connectionState == ConnectionState.CONNECTED) request("", null) { text, _ ->
                if (text == null || connectionState != ConnectionState.CONNECTED) return@request
                val conversations = JSONArray(text)
                (0 until conversations.length()).map { conversations.getJSONObject(it) }
                    .forEach { json -> myConversations.firstOrNull { it.sid == json.getString("sid") }?.receive(json) }
                poll()
            }
        }, 1000)
    }

    class Properties private constructor() {
        class Builder {
            fun createProperties(): Properties = Properties()
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    enum class LogLevel { ERROR }

    enum class ConnectionState { CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    enum class SynchronizationStatus { COMPLETED }

    companion object {
        private var logLevel: LogLevel? = null

        /**
         * Loads the token's conversations; the listener gets the client, whose listeners then hear that it is connected,
         * that it is synchronized, and each conversation's synchronization.
         */
        @JvmStatic
        fun create(context: Context, token: String, properties: Properties, listener: CallbackListener<ConversationsClient>) {
            val client = ConversationsClient(token)
            client.request("", null) { text, error ->
                if (text == null) return@request listener.onError(error!!)
                val conversations = JSONArray(text)
                client.myConversations = (0 until conversations.length()).map { Conversation(client, conversations.getJSONObject(it)) }
                client.connectionState = ConnectionState.CONNECTED
                listener.onSuccess(client)
                client.listeners.toList().forEach { it.onConnectionStateChange(ConnectionState.CONNECTED) }
                client.listeners.toList().forEach { it.onClientSynchronization(SynchronizationStatus.COMPLETED) }
                client.myConversations.forEach { conversation -> client.listeners.toList().forEach { it.onConversationSynchronizationChange(conversation) } }
                client.poll()
            }
        }

        @JvmStatic
        fun getSdkVersion(): String = "stand-in"

        @JvmStatic
        fun setLogLevel(level: LogLevel) {
            logLevel = level
        }
    }
}
