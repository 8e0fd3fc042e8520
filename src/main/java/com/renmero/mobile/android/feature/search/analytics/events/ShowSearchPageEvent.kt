/*
 * Describes the display of a search results page. serialize builds the web JSON payload, and
 * config picks a GA4 or legacy Google Analytics event from useGa4Format. Unlike the other search
 * events, the locale here comes from the languageTag field rather than from the serializer.
 */
package com.renmero.mobile.android.feature.search.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.analytics.dto.SearchViewEventDto
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SearchEventV2
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsSearchEventV1
import java.util.UUID

/**
 * correctedSearchTerm and sourceEventId may be null and are passed on as is.
 */
data class ShowSearchPageEvent(
    val pageViewId: UUID,
    val searchTerm: String,
    val correctedSearchTerm: String?,
    val useGa4Format: Boolean,
    val languageTag: String,
    val source: SearchSource,
    val sourceEventId: UUID?,
    val sort: String
) : AnalyticsEvent(), FirebaseReporterConfig, WebEventSerializer {

    /**
     * The reported session is just the page view id, unchanged.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // source is sent through toString. sort and languageTag go in as given, without any
        // checks.
        return config.serializeToJson(
            SearchViewEventDto(
                SearchViewEventDto.Data(
                    id = eventIdString,
                    pageViewId = sessionId,
                    searchTerm = searchTerm,
                    correctedSearchTerm = correctedSearchTerm,
                    locale = languageTag,
                    source = source.toString(),
                    sourceEventId = sourceEventId,
                    sort = sort
                )
            ),
            SearchViewEventDto.serializer()
        )
    }

    /**
     * Recomputed on every read.
     */
    override val config: GoogleAnalyticsEvent
        get() = if (useGa4Format) {
            // The nullable corrected term is passed straight through, so GA4 receives null when no
            // correction was made.
            SearchEventV2(correctedSearchTerm, languageTag, searchTerm)
        } else {
            // The legacy shape also passes the corrected term first, then a fixed label, then the
            // raw term twice.
            UniversalAnalyticsSearchEventV1(correctedSearchTerm, "GA_SHOW_SEARCH_PAGE", searchTerm, searchTerm)
        }
}
