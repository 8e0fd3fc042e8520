/*
 * Forwards only the page-view records for the product details page whose crumb trail equals the
 * one in the view model's args, and drops all others silently.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsPageCollector(
    private val downstream: FlowCollector<PageViewIdRecord>,
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<PageViewIdRecord> {
    override suspend fun emit(value: PageViewIdRecord) {
        // Both checks must pass, so a product details record with a different crumb trail is
        // skipped; the args are read on every emission.
        if (value.pageId == PageId.PRODUCT_DETAILS && value.crumbTrail == viewModel.args.crumbTrail) {
            downstream.emit(value)
        }
    }
}
