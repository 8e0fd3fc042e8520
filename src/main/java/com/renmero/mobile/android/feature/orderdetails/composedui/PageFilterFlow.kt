/*
 * Narrows a source of page view records to the order details and order again pages by collecting
 * the source through PageFilterCollector.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PageFilterFlow(private val source: Flow<PageViewIdRecord>) : Flow<PageViewIdRecord> {

    override suspend fun collect(collector: FlowCollector<PageViewIdRecord>) {
        source.collect(PageFilterCollector(collector))
    }
}
