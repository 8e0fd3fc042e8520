/*
 * Takes the id of each page-view record and emits it downstream as a UUID, one output per input
 * record.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class UuidCollector(private val downstream: FlowCollector<UUID>) : FlowCollector<PageViewIdRecord> {
    override suspend fun emit(value: PageViewIdRecord) {
        val uuid = value.id
        downstream.emit(uuid)
    }
}
