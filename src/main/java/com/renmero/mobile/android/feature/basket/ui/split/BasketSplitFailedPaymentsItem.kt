/*
 * Renders a FailedPaymentsAlert as a lazy-list entry for the given payments and passes the click
 * callback straight through. Bottom padding of itemGap separates it from the next entry. It must
 * be rendered from a lazy item scope.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.feature.basket.domain.model.FailedPayments

internal class BasketSplitFailedPaymentsItem(
    private val payments: FailedPayments,
    private val onFailedPaymentsClick: (FailedPayments) -> Unit,
) {
    @Composable
    fun LazyItemScope.renderItem() {
        FailedPaymentsAlert(
            modifier = Modifier.padding(bottom = SaltTheme.spacing.itemGap),
            payments = payments,
            onClick = onFailedPaymentsClick,
        )
    }
}
