/*
 * Wraps a PageViewIdRecord flow so that each collection passes through the page filter collector.
 * Only the records that collector lets through come out, in source order.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BasketSplitViewModelPageFilter(private val source: Flow<PageViewIdRecord>) : Flow<PageViewIdRecord> {

    override suspend fun collect(collector: FlowCollector<PageViewIdRecord>) {
        source.collect(BasketSplitViewModelPageFilterCollector(collector))
    }
}
