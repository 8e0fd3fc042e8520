package com.renmero.mobile.android.service.analytics.events.performance

import com.renmero.mobile.android.service.analytics.Event
import java.time.ZonedDateTime
import java.util.UUID

/**
 * A page-load timing mark of a page view: which load (typeId), when, and whether it starts or
 * stops. Shape from its two callers (the catalogue and product-details view models).
 */
data class PerformanceEvent(
    val pageViewId: UUID?,
    val timeStamp: ZonedDateTime,
    val typeId: Type,
    val trigger: Trigger,
) : Event() {
    sealed interface Type {
        sealed interface Load : Type {
            data object Catalog : Load
            data object Bop : Load
        }
    }

    enum class Trigger { START, STOP }
}
