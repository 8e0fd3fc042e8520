package com.renmero.mobile.android.feature.search.redirects.data

/**
 * What the domain use cases ask of the redirects: the target path stored for a term, and a sync.
 * Both are served by [SearchRedirectsUseCase].
 */
internal class SearchRedirectsRepository @javax.inject.Inject constructor(private val redirects: SearchRedirectsUseCase) {

    suspend fun findRedirect(searchTerm: String): String? = redirects.findRedirect(searchTerm)?.targetPath

    suspend fun syncRedirects() = redirects.syncRedirects()

    companion object {
        /** The schema version of [SearchDatabase] (SearchDatabase_Impl, version 1). */
        const val DATA_VERSION = 1
    }
}
