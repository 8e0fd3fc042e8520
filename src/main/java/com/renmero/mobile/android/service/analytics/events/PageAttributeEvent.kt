/*
 * Deprecated event pairing a page-view UUID with the set of enabled features.
 */
package com.renmero.mobile.android.service.analytics.events

import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID

@Deprecated("")
data class PageAttributeEvent(
    val pageViewId: UUID,
    val enabledFeatures: Set<String>,
) : Event()
