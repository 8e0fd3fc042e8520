package co.lorbemex.android.modulemanager.common.chat

/**
 * Fetches a TaskVa chat message by its id.
 */
fun interface TaskVaMessageFetcher {

    /**
     * onFailure carries no reason. ChatTransportUtil passes a no-op for it.
     */
    fun fetch(
        messageId: Int,
        onSuccess: (payload: String) -> Unit,
        onFailure: () -> Unit
    )
}
