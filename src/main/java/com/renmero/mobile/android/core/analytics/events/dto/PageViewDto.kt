/*
 * Describes the serializable page-view analytics payload, nesting all event fields under a single
 * pageViewEvent key, and converts a domain PageViewEvent.Statistic into its lowercase wire form.
 */
package com.renmero.mobile.android.core.analytics.events.dto

import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class PageViewDto(
    val pageViewEvent: PageViewEventDto,
) {
    @Serializable
    data class PageViewEventDto(
        val id: String? = null,
        val location: String? = null,
        val pageType: String? = null,
        val statistics: StatisticDto? = null,
        val regionId: String? = null,
        val source: String? = null,
        val sourceEventId: String? = null,
        val userAgent: String? = null,
        val platform: String? = null,
        val version: String? = null,
    )

    @Serializable
    data class StatisticDto(
        val displayType: String,
    ) {
        companion object {
            fun fromEvent(event: PageViewEvent.Statistic): StatisticDto {
                // This when is used as a value and has no else branch, so a new DisplayType value
                // won't compile until it is given a string here.
                val displayType = when (event.displayType) {
                    PageViewEvent.DisplayType.GRID -> "grid"
                    PageViewEvent.DisplayType.LIST -> "list"
                }

                return StatisticDto(displayType)
            }
        }
    }
}
