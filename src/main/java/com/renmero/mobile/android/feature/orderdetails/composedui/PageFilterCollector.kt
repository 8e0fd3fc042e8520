/*
 * Forwards a page view record downstream only when its page id is order details or order again.
 * Any other record is dropped without emitting anything.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.FlowCollector

class PageFilterCollector(private val collector: FlowCollector<PageViewIdRecord>) : FlowCollector<PageViewIdRecord> {

    override suspend fun emit(value: PageViewIdRecord) {
        if (value.pageId == PageId.ORDER_DETAILS || value.pageId == PageId.ORDER_AGAIN) {
            collector.emit(value)
        }
    }
}
