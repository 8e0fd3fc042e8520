/*
 * Defines page component events, which report the components seen on one page view and serialize
 * themselves for the web analytics reporter. toWebEvent delegates to toWebAnalyticsJson, which
 * copies the event id, session, timestamp, page view id and components into private nested DTOs.
 * It then hands the result to the services' JSON writer. Components and their fields keep the
 * order they were given in.
 */
package com.renmero.mobile.android.service.analytics.events

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.web.WebReportable
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServices
import java.util.Locale
import java.util.UUID

/**
 * Components (impressions) seen on the page shown under [pageViewId], each a type with its fields.
 */
data class PageComponentEvent(
    val pageViewId: UUID,
    val components: List<PageComponent>,
) : Event(), WebReportable {

    data class PageComponent(
        val type: Type,
        val fields: List<Field>,
    ) {
        enum class Type {
            MENU_CAMPAIGN_ITEM_IMPRESSION,
            WALLET_ITEM_IMPRESSION,
        }

        data class Field(
            val type: Type,
            val value: String,
        ) {
            enum class Type {
                IS_DEFAULT,
                MENU_CAMPAIGN_ID,
                MENU_CAMPAIGN_ITEM_ID,
                MENU_CAMPAIGN_ITEM_NAME,
                MENU_CAMPAIGN_SEQUENCE,
                WALLET_ITEM_ID,
            }
        }
    }

    /**
     * One object whose only key, "pageComponentEvent", holds the event id, the common data, the
     * lowercased page view id and the components (type names, fields as name/value).
     */
    fun toWebAnalyticsJson(services: WebReporterServices): String {
        // This is read once, so the session id and timestamp written come from the same
        // CommonEventData value.
        val commonData = services.commonEventData
        // The page view id is lowercased with a fixed locale, so its text does not depend on the
        // device's locale. A missing session is passed on as a null sessionId.
        return services.toJson(
            Dto(
                Data(
                    id = eventId,
                    sessionId = commonData.sessionId?.value,
                    timestamp = commonData.timestamp,
                    pageViewId = pageViewId.toString().lowercase(Locale.US),
                    pageComponents = components.map { component ->
                        ComponentDto(component.type.name, component.fields.map { FieldDto(it.type.name, it.value) })
                    },
                ),
            ),
        )
    }

    /**
     * This is the web reporter's entry point, and it gives exactly the output of
     * toWebAnalyticsJson.
     */
    override fun toWebEvent(services: WebReporterServices): String = toWebAnalyticsJson(services)

    /**
     * SerializedName places the whole Data object under the single key pageComponentEvent.
     */
    private data class Dto(@SerializedName("pageComponentEvent") val data: Data)

    private data class Data(
        val id: String,
        val sessionId: String?,
        val timestamp: org.joda.time.DateTime,
        val pageViewId: String,
        val pageComponents: List<ComponentDto>,
    )

    /**
     * Types and field names are the enum constant names, so a wallet impression's field is written
     * with the name WALLET_ITEM_ID.
     */
    private data class ComponentDto(val type: String, val fields: List<FieldDto>)

    private data class FieldDto(val name: String, val value: String)
}
