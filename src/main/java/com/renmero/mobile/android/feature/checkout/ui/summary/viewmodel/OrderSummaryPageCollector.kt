/*
 * Passes along only page-view records whose page id equals the order summary page; records for any
 * other page are dropped with no emission.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.FlowCollector

class OrderSummaryPageCollector(private val downstream: FlowCollector<PageViewIdRecord>) :
    FlowCollector<PageViewIdRecord> {
    override suspend fun emit(value: PageViewIdRecord) {
        if (value.pageId == PageId.ORDER_SUMMARY) {
            downstream.emit(value)
        }
    }
}
