/*
 * Exposes a PageViewIdRecord flow as a UUID flow. Each collection subscribes to the source anew
 * and maps records through the id collector.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

internal class BasketSplitViewModelIdFlow(private val source: Flow<PageViewIdRecord>) : Flow<UUID> {

    override suspend fun collect(collector: FlowCollector<UUID>) {
        source.collect(BasketSplitViewModelIdCollector(collector))
    }
}
