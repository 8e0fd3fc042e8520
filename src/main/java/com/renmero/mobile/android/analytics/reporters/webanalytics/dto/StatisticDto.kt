/*
 * Converts the display type from either the old or the current page-view statistics into a
 * Gson-serialisable object whose single field is written as displayType, holding grid or list.
 * Both factories rely on an exhaustive when, so adding an enum constant stops compilation until a
 * name is mapped for it.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics.dto

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.service.analytics.events.PageViewEvent

internal data class StatisticDto(
    @SerializedName("displayType") private val displayType: String
) {
    companion object {
        fun fromOldStatistics(statistics: OldPageViewEvent.Statistics) =
            StatisticDto(displayType = oldViewTypeName(statistics.displayType))

        fun fromStatistics(statistics: PageViewEvent.Statistics) =
            StatisticDto(displayType = viewTypeName(statistics.displayType))

        /**
         * The old and current enums are separate types, so each needs its own mapping even though
         * both produce the same strings.
         */
        private fun oldViewTypeName(displayType: OldPageViewEvent.BasketViewTypeEvent): String {
            return when (displayType) {
                OldPageViewEvent.BasketViewTypeEvent.GRID -> "grid"
                OldPageViewEvent.BasketViewTypeEvent.LIST -> "list"
            }
        }

        private fun viewTypeName(displayType: PageViewEvent.BasketViewTypeEvent): String {
            return when (displayType) {
                PageViewEvent.BasketViewTypeEvent.GRID -> "grid"
                PageViewEvent.BasketViewTypeEvent.LIST -> "list"
            }
        }
    }
}
