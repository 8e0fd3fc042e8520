/*
 * Maps a page-view record flow to a flow of its UUID ids by routing each collection through a new
 * id-extracting collector.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class UuidFlow(private val upstream: Flow<PageViewIdRecord>) : Flow<UUID> {
    override suspend fun collect(collector: FlowCollector<UUID>) = upstream.collect(
        UuidCollector(collector)
    )
}
