/*
 * Reports a basket page view for each non-null UUID. Null emissions are ignored and nothing is
 * reported for them.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

internal class BasketSplitViewModelPageViewCollector(private val viewModel: BasketSplitViewModel) : FlowCollector<UUID?> {

    override suspend fun emit(value: UUID?) {
        value?.let { viewModel.reportBasketPageView(it) }
    }
}
