/*
 * Sends only the id of each page-view record downstream, and that id may be null.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class TrackingIdCollector(private val downstream: FlowCollector<UUID?>) : FlowCollector<PageViewIdRecord> {
    override suspend fun emit(value: PageViewIdRecord) {
        downstream.emit(value.id)
    }
}
