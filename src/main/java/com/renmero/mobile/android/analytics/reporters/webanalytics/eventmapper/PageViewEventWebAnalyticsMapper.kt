/*
 * Serialises a page-view event into a JSON string for web analytics by packing its fields, shared
 * session data and device details into a PageViewDto and passing that to Gson. a accepts only
 * PageViewEvent and throws IllegalArgumentException from require otherwise. Each call reads the
 * server settings, stored user identifier and common event data again, so the output reflects
 * their state at mapping time.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics.eventmapper

import com.google.gson.Gson
import com.renmero.mobile.android.analytics.reporters.webanalytics.dto.PageViewDto
import com.renmero.mobile.android.analytics.reporters.webanalytics.dto.StatisticDto
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.webservices.server.ServerSettings
import com.renmero.mobile.android.network.DeviceIdentifier
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.WebAnalyticsMapper
import com.renmero.mobile.android.service.analytics.events.PageViewEvent

internal class PageViewEventWebAnalyticsMapper(
    private val deviceIdentifier: DeviceIdentifier,
    private val preferenceStore: PreferenceStore,
    private val serverSettings: ServerSettings,
    private val gson: Gson,
    private val commonEventDataProvider: CommonEventDataProvider
) : WebAnalyticsMapper {

    override fun a(event: Event): String {
        require(event is PageViewEvent)

        // A blank environment URL becomes null, so serverUrl is either a non-blank URL or null.
        val serverUrl = serverSettings.environment.url.takeIf { it.isNotBlank() }
        val personId = preferenceStore.userIdentifier()
        // The session ID and timestamp come from one read of the common data, so both belong to
        // the same snapshot.
        val commonData = commonEventDataProvider.get()

        // Statistics are converted only when present, and source and pageViewId stay null when the
        // event lacks them.
        return gson.toJson(
            PageViewDto(
                PageViewDto.Data(
                    eventId = event.eventId,
                    sessionId = commonData.sessionId?.value,
                    timeStamp = commonData.timestamp,
                    eventType = "",
                    page = event.page.name,
                    statistics = event.statistics?.let { StatisticDto.fromStatistics(it) },
                    serverUrl = serverUrl,
                    personId = personId,
                    source = event.source?.name,
                    pageViewId = event.pageViewId?.toString(),
                    deviceId = deviceIdentifier.getDeviceId(),
                    appVersion = deviceIdentifier.getAppVersion(),
                    osVersion = deviceIdentifier.getOsVersion()
                )
            )
        )
    }
}
