package co.lorbemex.android.modulemanager.common.call

/**
 * Fetches the access token of a call transport.
 */
interface CallAccessTokenFetcher {
    fun fetch(id: String, onSuccess: (accessToken: String) -> Unit, onFailure: () -> Unit)
}
