/*
 * Records that the close button of a popup advert was pressed. config gives the Firebase/Google
 * Analytics close event. serialize builds a POPUP_CLOSE_BUTTON_CLICKED page event and turns it
 * into JSON through the web config. Both outputs use the popup's id and name; the web event also
 * carries the button type from AdvertisementEventData.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.dto.PageEventDto
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.PopupBannerCloseEventV1
import com.renmero.mobile.android.lib.advertisement.analytics.utils.AdAnalyticsNames
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisementEventData
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import java.util.UUID

public data class PopupBannerCloseEvent(
    private val pageViewId: UUID,
    private val popupAdvert: PopupAdvert,
    private val popupAdvertButtonType: AdvertisementEventData,
    private val analyticsLink: String?,
) : AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig {

    /**
     * A null analytics link is sent as the text "null". The link type is the same for every
     * popup.
     */
    override val config: PopupBannerCloseEventV1 get() = PopupBannerCloseEventV1(
        id = popupAdvert.id,
        location = AdAnalyticsNames.toSearchTypeName(popupAdvert.action?.type),
        linkType = "popup_campaign",
        name = popupAdvert.name,
        target = analyticsLink.toString(),
    )

    /**
     * The session is the page view in which the popup was shown.
     */
    override val sessionId: UUID get() = pageViewId

    override fun serialize(webConfig: WebAnalyticsConfig): String {
        val type = PageEvent.Type(
            "POPUP_CLOSE_BUTTON_CLICKED",
            "User clicked on a close button on a Pop-Up ad banner",
        )
        val attributes = buildList<PageEvent.PageAttribute> {
            // The "entryId" key appears exactly once. With id "p1" and entryId "e9", the
            // attributes are advertId=p1 and entryId=e9; with no entryId, the popup id itself is
            // sent as entryId=p1.
            add(PageEvent.PageAttribute(if (popupAdvert.entryId != null) "advertId" else "entryId", popupAdvert.id))
            popupAdvert.entryId?.let { add(PageEvent.PageAttribute("entryId", it)) }
            add(PageEvent.PageAttribute("entryName", popupAdvert.name))
            add(PageEvent.PageAttribute("buttonType", popupAdvertButtonType.buttonType))
        }
        // The attributes are copied into DTOs in the order they were added. The event is
        // identified by eventIdString and tied to the page view through sessionId.
        val pageEvent = PageEventDto.Data(
            eventIdString,
            sessionId,
            type.name,
            type.description,
            attributes.map { PageEventDto.AttributeDto(it.key, it.value) },
        )
        // The JSON is produced with PageEventDto's own serializer and the settings held in
        // webConfig.
        return webConfig.serializeToJson(PageEventDto(pageEvent), PageEventDto.serializer())
    }
}
