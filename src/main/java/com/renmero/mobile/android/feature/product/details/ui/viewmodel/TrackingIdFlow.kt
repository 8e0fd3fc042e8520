/*
 * Maps a record flow to the records' ids with no filtering, so each source record yields exactly
 * one emission.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class TrackingIdFlow(private val source: Flow<PageViewIdRecord>) : Flow<UUID?> {
    override suspend fun collect(collector: FlowCollector<UUID?>) {
        source.collect(TrackingIdCollector(collector))
    }
}
