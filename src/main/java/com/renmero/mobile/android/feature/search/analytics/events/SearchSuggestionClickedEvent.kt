/*
 * Describes a tap on a search suggestion. The web path wraps the generic page event DTO, whose
 * attributes come from properties(). The Firebase path picks either the GA4 suggestion event or
 * the legacy event, based on useNewGa4Format. Every value is fixed at construction, so serialize
 * and config can be called in any order or repeatedly.
 */
package com.renmero.mobile.android.feature.search.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.dto.PageEventDto
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectSearchSuggestionEventV1
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsEventEventV1
import java.util.UUID

data class SearchSuggestionClickedEvent(
    val pageViewId: UUID,
    val searchSuggestion: String,
    val userInput: String,
    val positionInSuggestionList: Int,
    val searchSource: SearchSource,
    val useNewGa4Format: Boolean,
    val location: SearchSuggestionLocation
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * The reported session is just the page view id, unchanged.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // The event type and description are fixed strings that mark this generic page event as a
        // suggestion click. Everything variable goes into pageEventAttributes.
        return config.serializeToJson(
            PageEventDto(
                data = PageEventDto.Data(
                    id = eventIdString,
                    pageViewId = sessionId,
                    pageEventType = "SEARCH_SUGGESTION_CLICKED",
                    pageEventDescription = "User clicked a search suggestion shown to them to trigger a search",
                    pageEventAttributes = properties(config.serializer)
                )
            ),
            PageEventDto.serializer()
        )
    }

    /**
     * Builds six attributes in a fixed order, all as strings. The position uses toString, so a
     * position of 2 becomes "2". The source uses toString, and the location uses its name. The
     * locale comes from the transformer passed in, not from this event.
     */
    fun properties(json: JsonTransformer): List<PageEventDto.AttributeDto> = listOf(
        PageEventDto.AttributeDto(type = "searchSuggestion", value = searchSuggestion),
        PageEventDto.AttributeDto(type = "locale", value = json.locale),
        PageEventDto.AttributeDto(type = "positionInSuggestionList", value = positionInSuggestionList.toString()),
        PageEventDto.AttributeDto(type = "userInput", value = userInput),
        PageEventDto.AttributeDto(type = "suggestionType", value = searchSource.toString()),
        PageEventDto.AttributeDto(type = "location", value = location.name)
    )

    /**
     * Recomputed on every read.
     */
    override val config: GoogleAnalyticsEvent
        get() = if (useNewGa4Format) {
            // GA4 carries the position, location, suggestion and source type, but not userInput.
            // userInput appears only in the web attributes.
            SelectSearchSuggestionEventV1(
                index = positionInSuggestionList,
                location = location.name,
                searchSuggestion = searchSuggestion,
                type = searchSource.toString()
            )
        } else {
            // The legacy shape keeps only the suggestion, passed twice, with two fixed strings.
            // Position, source, location and user input are not sent.
            UniversalAnalyticsEventEventV1("SuggestionClicked", "Search", searchSuggestion, searchSuggestion)
        }
}
