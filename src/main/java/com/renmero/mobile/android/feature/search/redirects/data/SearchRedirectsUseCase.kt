/*
 * Answers lookups from the local store and refreshes it from the remote source only when the saved
 * session, region or language no longer match.
 */
package com.renmero.mobile.android.feature.search.redirects.data

internal class SearchRedirectsUseCase @javax.inject.Inject constructor(
    private val remoteSource: RedirectRepository,
    private val repository: SearchRedirectRepository,
) {

    suspend fun findRedirect(searchTerm: String): SearchRedirectEntity? =
        repository.findRedirect(searchTerm)

    suspend fun syncRedirects() {
        if (repository.isSessionCurrent()) return
        repository.syncRedirects(remoteSource.loadRedirects())
    }
}
