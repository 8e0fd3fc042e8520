/*
 * Launchable block that assigns the basket to products after a bulk quick add, but only when the
 * status is Default.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import kotlinx.coroutines.CoroutineScope

class QuickAddCoroutine(private val quickAddResult: BulkQuickAddStatus, private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every status other than Default leaves the products unchanged.
        if (quickAddResult == BulkQuickAddStatus.Default) {
            viewModel.assignBasketToProductsAction()
        }
    }
}
