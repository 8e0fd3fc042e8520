package co.lorbemex.android.modulemanager.common.chat

/**
 * Fetches the access token of a chat transport.
 */
interface ChatAccessTokenFetcher {
    fun fetch(identity: String, onSuccess: (String) -> Unit, onFailure: () -> Unit)
}
