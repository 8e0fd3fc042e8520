/*
 * Presents a flow of page view records as a flow of their UUIDs. Collecting it collects the source
 * through OrderUuidCollector.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderUuidFlow(private val source: Flow<PageViewIdRecord>) : Flow<UUID> {

    override suspend fun collect(collector: FlowCollector<UUID>) {
        source.collect(OrderUuidCollector(collector))
    }
}
