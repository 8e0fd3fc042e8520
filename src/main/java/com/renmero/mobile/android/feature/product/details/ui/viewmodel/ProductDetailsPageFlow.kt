/*
 * Wraps a record flow so that each collector receives only the records that
 * ProductDetailsPageCollector lets through.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsPageFlow(
    private val source: Flow<PageViewIdRecord>,
    private val viewModel: ProductDetailsViewModel
) : Flow<PageViewIdRecord> {
    override suspend fun collect(collector: FlowCollector<PageViewIdRecord>) {
        // Each collect call builds its own filtering collector, so separate collections never
        // share state.
        source.collect(ProductDetailsPageCollector(collector, viewModel))
    }
}
