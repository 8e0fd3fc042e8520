package co.lorbemex.android.service.call

import co.lorbemex.android.api.response.VoipProviderToken
import co.lorbemex.android.common.TaskCallback

class TokenFetchCallback(val onSuccess: (accessToken: String) -> Unit, val onFailure: () -> Unit) : TaskCallback<Any> {
    override fun onTaskFailure() {
        onFailure()
    }

    override fun onTaskSuccess(output: Any?) {
        // Any output that is not a VoipProviderToken, including null, or that has no token,
        // calls onFailure.
        val token = (output as? VoipProviderToken)?.token
        if (token == null) onFailure() else onSuccess(token)
    }
}
