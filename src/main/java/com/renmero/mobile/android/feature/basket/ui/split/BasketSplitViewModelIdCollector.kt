/*
 * Adapts a downstream UUID collector to PageViewIdRecord values by forwarding only each record's
 * id, one emission per record.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

internal class BasketSplitViewModelIdCollector(private val downstream: FlowCollector<UUID>) : FlowCollector<PageViewIdRecord> {

    override suspend fun emit(value: PageViewIdRecord) {
        downstream.emit(value.id)
    }
}
