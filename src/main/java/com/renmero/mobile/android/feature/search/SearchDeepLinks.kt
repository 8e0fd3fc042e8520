/*
 * Builds search deep link URIs from the rootUrl string resource and parses such URIs back into a
 * Parameters value. Parsing copies the URI's query parameter names into one mutable set. It passes
 * that same set, in turn, to the entry, q and source lookups and then to FilterUriParser for the
 * sort and filter arguments. Only the injected Resources is held, so one instance can both build
 * and parse.
 */
package com.renmero.mobile.android.feature.search

import android.content.res.Resources
import android.net.Uri
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.util.consumeQueryParam
import com.renmero.mobile.android.lib.filters.data.FilterUriParser
import javax.inject.Inject

class SearchDeepLinks @Inject constructor(
    private val resources: Resources,
) {
    /**
     * Only the q parameter is appended, so a URI built here parses through the q branch, never
     * through entry.
     */
    fun buildSearchUri(query: String): Uri {
        val uri =
            Uri
                .parse(resources.getString(R.string.rootUrl))
                .buildUpon()
                .appendQueryParameter(PARAMETER_QUERY, query)
        return uri.build()
    }

    /**
     * Returns null when the URI has neither entry nor q; a missing source still yields Parameters,
     * with the deep link source.
     */
    fun parseParameters(uri: Uri): Parameters? {
        val set = uri.queryParameterNames.toHashSet()
        // The entry point parameter takes precedence over the plain query parameter
        val query = uri.consumeQueryParam(PARAMETER_ENTRY_POINT, set) ?: uri.consumeQueryParam(PARAMETER_QUERY, set) ?: return null
        val source = uri.consumeQueryParam(PARAMETER_SOURCE, set)
        val sortAndFilterArguments = FilterUriParser.toSortAndFilterArguments(set, uri)
        return Parameters(query, createSearchSource(source), sortAndFilterArguments)
    }

    /**
     * For example, source=banner gives Custom("banner"), while no source parameter gives
     * SearchSourceType with kind DEEP_LINK.
     */
    fun createSearchSource(source: String?): SearchSource =
        if (source != null) {
            SearchSource.Custom(source)
        } else {
            SearchSource.SearchSourceType(SearchSource.SearchSourceType.SuggestionKind.DEEP_LINK)
        }

    private companion object {
        private const val PARAMETER_SOURCE = "source"
        private const val PARAMETER_QUERY = "q"
        private const val PARAMETER_ENTRY_POINT = "entry"
    }

    class Parameters(
        val query: String,
        val source: SearchSource,
        val sortAndFilterArguments: SortAndFilterArguments,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Parameters) return false
            if (query != other.query) return false
            if (source != other.source) return false
            if (sortAndFilterArguments != other.sortAndFilterArguments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = query.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + sortAndFilterArguments.hashCode()
            return result
        }

        override fun toString(): String =
            "Parameters(query=$query, source=$source, sortAndFilterArgs=$sortAndFilterArguments)"
    }
}
