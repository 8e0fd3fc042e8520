package com.renmero.mobile.android.lib.communicationsblock.analytics

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.web.WebReportable
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServices
import java.util.Locale
import java.util.UUID

/** A communications block seen ([Type.IMPRESSION]) or tapped ([Type.CLICK]) on the page shown under [pageViewId]. */
data class CommunicationsBlockEvent(
    val pageViewId: UUID,
    val type: Type,
    val blockId: String,
    val targetUri: String?,
) : Event(), WebReportable {

    enum class Type { IMPRESSION, CLICK }

    /** One object whose key "communicationsBlockEvent" holds the ids, the common data, the type and the block. */
    override fun toWebEvent(services: WebReporterServices): String {
        val commonData = services.commonEventData
        return services.toJson(
            Dto(
                Data(
                    id = eventId,
                    sessionId = commonData.sessionId?.value,
                    timestamp = commonData.timestamp,
                    pageViewId = pageViewId.toString().lowercase(Locale.US),
                    type = type.name,
                    communicationsBlockId = blockId,
                    targetUri = targetUri,
                ),
            ),
        )
    }

    private data class Dto(@SerializedName("communicationsBlockEvent") val data: Data)

    private data class Data(
        val id: String,
        val sessionId: String?,
        val timestamp: org.joda.time.DateTime,
        val pageViewId: String,
        val type: String,
        val communicationsBlockId: String,
        val targetUri: String?,
    )
}
