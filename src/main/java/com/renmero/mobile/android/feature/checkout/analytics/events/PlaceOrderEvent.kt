/*
 * Builds the place-order analytics event and hands it to the web reporter as JSON, by copying its
 * fields into PlaceOrderEventDto. Companion factories fix the status to SUCCESS or FAILURE, and
 * the two named failures reuse failure with a fixed error code.
 */
package com.renmero.mobile.android.feature.checkout.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.checkout.analytics.events.dto.PlaceOrderEventDto
import java.util.UUID

data class PlaceOrderEvent(
    val pageViewId: UUID,
    val walletItemId: String?,
    val status: String = "",
    val error: String = "",
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * The page view id doubles as the session id, so the DTO's pageViewId, read from sessionId
     * below, always equals the constructor's pageViewId.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Serializes with the DTO's generated serializer through config.serializeToJson, so every
     * field lands under the placeOrderEvent key.
     */
    override fun serialize(config: WebAnalyticsConfig) = config.serializeToJson(
        PlaceOrderEventDto(
            data = PlaceOrderEventDto.Data(
                id = eventIdString,
                pageViewId = sessionId,
                status = status,
                error = error,
                walletItemId = walletItemId,
            ),
        ),
        PlaceOrderEventDto.serializer(),
    )

    companion object {

        // A success event leaves error at its empty default.
        fun success(
            pageViewId: UUID,
            walletItemId: String?,
        ) = PlaceOrderEvent(
            pageViewId = pageViewId,
            walletItemId = walletItemId,
            status = "SUCCESS",
        )

        fun failure(
            pageViewId: UUID,
            walletItemId: String?,
            error: String,
        ) = PlaceOrderEvent(
            pageViewId = pageViewId,
            walletItemId = walletItemId,
            status = "FAILURE",
            error = error,
        )

        // Example: ageCheckNotConfirmed(id, null) yields status FAILURE, error
        // AGE_CHECK_NOT_CONFIRMED and a null walletItemId.
        fun ageCheckNotConfirmed(
            pageViewId: UUID,
            walletItemId: String?,
        ) = failure(pageViewId, walletItemId, "AGE_CHECK_NOT_CONFIRMED")

        fun termsAndConditionsUnchecked(
            pageViewId: UUID,
            walletItemId: String?,
        ) = failure(pageViewId, walletItemId, "TERMS_AND_CONDITIONS_UNCHECKED")
    }
}
