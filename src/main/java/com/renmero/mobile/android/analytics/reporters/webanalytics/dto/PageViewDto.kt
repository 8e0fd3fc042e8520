/*
 * Builds the JSON body for an old-style page view. fromPageViewEvent copies an OldPageViewEvent,
 * together with the caller's banner and region ids, into Data. Gson then serializes the result
 * nested under the key pageViewEvent, giving {"pageViewEvent": {...}}.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import org.joda.time.DateTime
import java.util.Locale

@StabilityInferred(parameters = 0)
data class PageViewDto(
    @SerializedName("pageViewEvent") private val data: Data,
) {
    @StabilityInferred(parameters = 0)
    data class Data(
        @SerializedName("id") private val id: String?,
        @SerializedName("sessionId") private val sessionId: String?,
        @SerializedName("timestamp") private val timestamp: DateTime?,
        @SerializedName("location") private val location: String?,
        @SerializedName("pageType") private val pageType: String?,
        @SerializedName("statistics") private val statistics: StatisticDto?,
        @SerializedName("bannerId") private val bannerId: String?,
        @SerializedName("regionId") private val regionId: String?,
        @SerializedName("source") private val source: String?,
        @SerializedName("sourceEventId") private val sourceEventId: String?,
        @SerializedName("userAgent") private val userAgent: String?,
        @SerializedName("platform") private val platform: String?,
        @SerializedName("version") private val version: String?,
    )

    companion object {
        fun fromPageViewEvent(
            event: OldPageViewEvent,
            bannerId: String?,
            regionId: String?,
        ): PageViewDto {
            // The page id is lowercased with Locale.US so the result does not change with the
            // device language; for example, ABC12 becomes abc12. location is always an empty
            // string. A null session, source, statistics or source event id stays null rather than
            // being replaced by a default.
            val data = with(event) {
                Data(
                    id = pageId.toString().lowercase(Locale.US),
                    sessionId = sessionId?.value,
                    timestamp = timestamp,
                    location = "",
                    pageType = pageType.value,
                    statistics = statistics?.let { StatisticDto.fromStatistics(it) },
                    bannerId = bannerId,
                    regionId = regionId,
                    source = source?.value,
                    sourceEventId = sourceEventId?.toString(),
                    userAgent = userAgent,
                    platform = platform,
                    version = version,
                )
            }
            return PageViewDto(data)
        }
    }
}
