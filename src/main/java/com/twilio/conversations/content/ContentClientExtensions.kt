/*
 * Lets callback-style callers fetch content templates. The suspend fetch runs in a coroutine
 * launched on the given scope, and its result or error reaches the listener through a
 * CallbackListenerForwarder.
 */
package com.twilio.conversations.content

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.CancellationToken
import com.twilio.conversations.internal.CallbackListenerForwarder
import com.twilio.util.ErrorReason
import com.twilio.util.getLogger
import com.twilio.util.toTwilioException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ContentClient.getContentTemplates(
    coroutineScope: CoroutineScope,
    listener: CallbackListener<List<ContentTemplate>>,
): CancellationToken {
    val listenerForwarder = CallbackListenerForwarder(listener)
    val job =
        coroutineScope.launch {
            runCatching { getContentTemplates() }
                .onFailure { error ->
                    val errorInfo = error.toTwilioException(ErrorReason.ContentTemplatesFetchError)
                    getLogger().e("Error fetching content templates", errorInfo)
                    listenerForwarder.onError(errorInfo.errorInfo)
                }
                .onSuccess { listenerForwarder.onSuccess(it) }
        }

    // The returned token cancels the launched job.
    return CancellationToken { job.cancel() }
}
