/*
 * Passes on only records whose pageId is SMART_BASKET. Every other record is dropped silently, so
 * the downstream may receive nothing at all.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.FlowCollector

internal class BasketSplitViewModelPageFilterCollector(private val downstream: FlowCollector<PageViewIdRecord>) : FlowCollector<PageViewIdRecord> {

    override suspend fun emit(value: PageViewIdRecord) {
        if (value.pageId == PageId.SMART_BASKET) downstream.emit(value)
    }
}
