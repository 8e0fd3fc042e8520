/*
 * Maps each page-view record to its id for the wrapped collector.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class PageViewIdFilter(
    val downstream: FlowCollector<UUID>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The unchecked cast requires every upstream value to be a PageViewIdRecord; any other
        // value throws here.
        val uuid = (value as PageViewIdRecord).id
        downstream.emit(uuid)
    }
}
