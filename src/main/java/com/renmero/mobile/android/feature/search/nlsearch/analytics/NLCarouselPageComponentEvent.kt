/*
 * Analytics event describing one carousel component of a page view. It serialises itself to JSON
 * as a PageComponentEventDto through the supplied web analytics config. The page view id also
 * serves as the session id. The creation time is captured once, so serialising the same event
 * again gives the same createdAt. Equality and hashing use only the four constructor values and
 * leave out the timestamp.
 */
package com.renmero.mobile.android.feature.search.nlsearch.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class NLCarouselPageComponentEvent(
    val pageViewId: UUID,
    val groupName: String,
    val totalProducts: Int,
    val carouselPosition: Int,
) : AnalyticsEvent(),
    WebEventSerializer {

    /**
     * This is read when the object is constructed, not when it is serialised. serialize keeps it
     * only to whole milliseconds.
     */
    val timestamp = Clock.System.now()

    /**
     * Returning the page view id means all events built for one page view report the same session.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Builds a DTO with a single NL_CAROUSEL component whose fields are all strings. For example,
     * group "Shoes" with 12 products at position 3 gives quantity "12" and sequence "3".
     */
    override fun serialize(config: WebAnalyticsConfig): String =
        config.serializeToJson(
            PageComponentEventDto(
                pageComponentEvent =
                    PageComponentEventDto.Data(
                        id = eventIdString,
                        pageViewId = sessionId,
                        pageComponents =
                            listOf(
                                PageComponentEventDto.PageComponentDto(
                                    type = "NL_CAROUSEL",
                                    createdAt = timestamp.toEpochMilliseconds().milliseconds,
                                    fields =
                                        listOf(
                                            PageComponentEventDto.FieldDto("groupName", groupName),
                                            PageComponentEventDto.FieldDto("quantity", totalProducts.toString()),
                                            PageComponentEventDto.FieldDto("sequence", carouselPosition.toString()),
                                        ),
                                ),
                            ),
                    ),
            ),
            PageComponentEventDto.serializer(),
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NLCarouselPageComponentEvent) return false

        if (pageViewId != other.pageViewId) return false
        if (groupName != other.groupName) return false
        if (totalProducts != other.totalProducts) return false
        if (carouselPosition != other.carouselPosition) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, using the usual 31 multiplier, so
        // equal events get equal hashes.
        var result = pageViewId.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + totalProducts.hashCode()
        result = 31 * result + carouselPosition.hashCode()
        return result
    }

    override fun toString(): String =
        "NLCarouselPageComponentEvent(pageViewId=$pageViewId, groupName=$groupName, totalProducts=$totalProducts, carouselPosition=$carouselPosition)"
}
