/*
 * Unwraps each page view record to its id and emits only that UUID downstream, so the page id is
 * dropped.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

class OrderUuidCollector(private val collector: FlowCollector<UUID>) : FlowCollector<PageViewIdRecord> {

    override suspend fun emit(value: PageViewIdRecord) = collector.emit(value.id)
}
