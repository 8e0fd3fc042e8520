/*
 * Reports a switch between grid and list basket layouts as a web analytics parameter event.
 * serialize maps the UI layout to the analytics ViewType through mapViewType and sends it as the
 * only value of a SMART_BASKET_VIEW_TYPE parameter.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.ParameterEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import java.util.UUID

internal data class BasketChangeViewTypeEvent(
    val pageViewId: UUID,
    val basketViewType: BasketProductUiModel,
) : AnalyticsEvent(), WebEventSerializer {
    override val sessionId: UUID?
        get() = pageViewId

    /**
     * The eventId of this event is copied onto the ParameterEvent before serialize, so the
     * serialized output carries this event's id rather than the one the ParameterEvent was built
     * with.
     */
    override fun serialize(config: WebAnalyticsConfig) =
        ParameterEvent(
            sessionId = pageViewId,
            eventParameters = listOf(
                ParameterEvent.EventParameter(
                    ParameterEvent.EventParameter.EventParameterKey.SMART_BASKET_VIEW_TYPE,
                    listOf(
                        basketViewType.mapViewType().value
                    )
                )
            )
        ).apply { eventId = this@BasketChangeViewTypeEvent.eventId }.serialize(config)

    /**
     * The when has no else branch, so it must list every BasketProductUiModel case, and a new
     * layout will not compile until it is mapped here.
     */
    fun BasketProductUiModel.mapViewType() = when (this) {
        BasketProductUiModel.GRID -> ParameterEvent.EventParameter.ViewType.GRID
        BasketProductUiModel.LIST -> ParameterEvent.EventParameter.ViewType.LIST
    }
}
