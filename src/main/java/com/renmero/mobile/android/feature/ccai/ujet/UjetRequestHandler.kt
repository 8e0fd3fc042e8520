/*
 * Answers the chat SDK's requests for a push token and for signed payloads. Signing runs on the IO
 * scope and picks a builder by payload type. It then switches to the main dispatcher to give the
 * SDK callback either the signed string or an error.
 */
package com.renmero.mobile.android.feature.ccai.ujet

import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetTokenCallback
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.ccai.SignRequestBuilder
import com.renmero.mobile.android.feature.ccai.store.FcmTokenStore
import com.renmero.mobile.android.feature.ccai.ui.ErrorNavigator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class UjetRequestHandler @javax.inject.Inject constructor(
    private val signingRepository: SignRequestBuilder,
    private val tokenStore: FcmTokenStore,
    private val dispatchers: AppCoroutinesDispatchers,
    private val coroutineScopes: AppCoroutinesScope,
    private val errorMapper: ErrorMessageProvider,
    private val errorNavigator: ErrorNavigator
) : UjetRequestListener {

    override fun onRequestPushToken(): String? {
        // When no token is cached, the store starts a fetch and this returns null, so the SDK gets
        // null on that call.
        val token = tokenStore.getToken()
        Timber.d("CCAI requested FCM token (${if (token != null) "found" else "null"}).")
        return token
    }

    override fun onSignPayloadRequest(
        request: Map<String, Any>,
        payloadType: UjetPayloadType,
        callback: UjetTokenCallback
    ) {
        Timber.d("onSignPayloadRequest: $payloadType")
        coroutineScopes.io.launch {
            // The when covers both payload types with no else branch, so every request gets a
            // result. The request is cast to MutableMap because both builders take that type.
            val result: Result<String, Throwable> = when (payloadType) {
                UjetPayloadType.AuthToken -> signingRepository.buildRequest(request as MutableMap<String, Any>)
                UjetPayloadType.CustomData -> signingRepository.buildChatRequest(request as MutableMap<String, Any>)
            }

            if (result is Result.Success<String>) {
                Timber.d("ccai sign success")
                withContext(dispatchers.main) {
                    callback.onToken(result.data)
                }
            }
            // On failure the SDK callback is told first. The throwable is then mapped to a string
            // resource id, and the error navigator shows that message.
            if (result is Result.Failure<Throwable>) {
                Timber.e(result.error, "ccai sign error")
                withContext(dispatchers.main) {
                    callback.onError()
                    val errorMessage = errorMapper.errorStringId(result.error)
                    errorNavigator.showError(errorMessage)
                }
            }
        }
    }
}
