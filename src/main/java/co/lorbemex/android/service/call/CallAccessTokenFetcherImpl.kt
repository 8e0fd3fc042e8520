/*
 * Requests a VoIP provider access token for the call given at construction by POSTing its callId,
 * then hands the parsed VoipProviderToken to TokenFetchCallback.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.TaskCallbackWrapper
import co.lorbemex.android.api.response.VoipProviderToken
import co.lorbemex.android.modulemanager.common.call.CallAccessTokenFetcher

class CallAccessTokenFetcherImpl(private val apiManager: ApiManager, private val callId: Int) : CallAccessTokenFetcher {

    override fun fetch(id: String, onSuccess: (accessToken: String) -> Unit, onFailure: () -> Unit) {

        // TokenFetchCallback calls onSuccess only with a non-null token, and onFailure on task
        // failure or any other output.
        val callBack = TokenFetchCallback(onSuccess, onFailure)
        val request = HttpRequest.Builder(apiManager.baseUrl, "calls/{callId}/tokens", HttpMethod.Post)
            .addBodyParam("callId", callId)
            .build()

        apiManager.runner.execute(
            request, VoipProviderToken::class.java,
            TaskCallbackWrapper(callBack)
        )
    }

}
