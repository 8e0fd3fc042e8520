/*
 * Keeps only page-view records for the Regulars page and passes them on unchanged.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.FlowCollector

class RegularsPageFilter(
    val downstream: FlowCollector<@JvmSuppressWildcards Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Records for other pages are dropped silently, and a value that is not a PageViewIdRecord
        // throws on the cast.
        if ((value as PageViewIdRecord).pageId == PageId.REGULARS) {
            downstream.emit(value)
        }
    }
}
