/*
 * Keeps the local redirect table in step with remote data and with the user's current context.
 * Both lookups and stored terms are lowercased. After each sync the context values are saved, so
 * that isSessionCurrent can later skip a resync.
 */
package com.renmero.mobile.android.feature.search.redirects.data

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.search.redirects.data.dto.SearchRedirectDto
import javax.inject.Provider

internal class SearchRedirectRepository @javax.inject.Inject constructor(
    private val db: SearchDatabase,
    private val languageProvider: Provider<JsonTransformer>,
    private val userPreferences: AppPreferences,
    private val searchPreferences: SearchRedirectPreferences,
) {

    suspend fun findRedirect(searchTerm: String): SearchRedirectEntity? {
        // Lowercasing here matches the lowercased stored terms, so "Milk" and "MILK" both query
        // "milk".
        return db.searchRedirectDao().findByTerm(searchTerm.lowercase())
    }

    // True when the stored redirects were synced for the current session, region and language.
    fun isSessionCurrent(): Boolean {
        // The stored sessionId is compared with fulfilmentType and regionId with locale, mirroring
        // what syncRedirects saves.
        return searchPreferences.sessionId == userPreferences.fulfilmentType &&
            searchPreferences.regionId == userPreferences.locale &&
            searchPreferences.language == languageProvider.get().getLanguage()
    }

    suspend fun syncRedirects(list: List<SearchRedirectDto>) = db.searchRedirectDao().replaceAll(
        list.map {
            SearchRedirectEntity(
                targetPath = it.targetPath,
                searchTerm = it.searchTerm.lowercase(),
            )
        },
    )
        .also {
            // This runs only after replaceAll returns, so a failed write leaves the saved context
            // untouched and a later sync tries again.
            searchPreferences.apply {
                language = languageProvider.get().getLanguage()
                sessionId = userPreferences.fulfilmentType
                regionId = userPreferences.locale
            }
        }
}
