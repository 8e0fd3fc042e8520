/*
 * Asks the server for an access token for one chat and returns the outcome through callbacks.
 * `fetch` serializes the device id and the given identity to JSON and posts them to the chat's
 * tokens path. The runner then hands the reply to an anonymous callback. That callback passes any
 * returned identity to `onIdentityFetched` before giving the token to `onSuccess`. A non-200
 * status, a missing body, a missing token or a transport failure all end in `onFailure` with no
 * details.
 */
package co.lorbemex.android.service.chat

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.request.ChatCreateTokenRequest
import co.lorbemex.android.api.response.ChatToken
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.common.chat.ChatAccessTokenFetcher
import java.net.HttpURLConnection

class ChatAccessTokenFetcherImpl(
    @JvmField val apiManager: ApiManager,
    @JvmField val chatId: Int,
    @JvmField val localRepository: LocalRepository,
    @JvmField val onIdentityFetched: (String?) -> Unit
) : ChatAccessTokenFetcher {
    /**
     * Each reply path calls exactly one of `onSuccess` or `onFailure`, and `onIdentityFetched`
     * runs only when a token is also present.
     */
    override fun fetch(identity: String, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        // The device id is read from the local repository on every call, not cached in this
        // object.
        val request = ChatCreateTokenRequest(localRepository.getDevice().deviceId, identity)

        val callback: ApiCallback<ChatToken> = object : ApiCallback<ChatToken> {
            override fun onSuccess(httpRequest: HttpRequest, response: ApiResponse<ChatToken>) {
                val chatToken = response.data
                // Both conditions must hold, so a 201 reply with a body still takes the failure
                // branch.
                if (response.statusCode == HttpURLConnection.HTTP_OK && chatToken != null) {
                    val token = chatToken.getToken()
                    if (token != null) {
                        // A missing identity is only logged; the token is still delivered below.
                        if (chatToken.getIdentity() != null) {
                            onIdentityFetched(chatToken.getIdentity())
                        } else {
                            Logger.warning("Chat access token fetched with no identity")
                        }
                        onSuccess(token)
                    } else {
                        Logger.warning("Chat access token fetched with no token")
                        onFailure()
                    }
                } else {
                    Logger.warning(
                        "Failed to refresh the access token with [%d] %s",
                        response.statusCode,
                        response.errorMessage
                    )
                    onFailure()
                }
            }

            override fun onFailure(httpRequest: HttpRequest, e: Throwable) {
                // The throwable is dropped, so callers cannot tell a transport error from a bad
                // response.
                onFailure()
            }
        }

        // The path keeps a `{chatId}` placeholder, and `chatId` is given to the builder through
        // `addBodyParam`.
        val builder = HttpRequest.Builder(
            apiManager.baseUrl,
            "chats/{chatId}/tokens", HttpMethod.Post
        )
            .addBodyParam("chatId", chatId)
        builder.setJsonBody(apiManager.serializer.serialize(request))
        builder.addHeader("Content-Type", "application/json; charset=UTF-8")
        val httpRequest = builder.build()

        apiManager.runner.execute(httpRequest, ChatToken::class.java, callback)
    }
}
