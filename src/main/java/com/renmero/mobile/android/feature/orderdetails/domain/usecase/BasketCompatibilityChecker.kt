/*
 * Checks the current basket snapshot against a checkout correlation id; no snapshot means
 * incompatible.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase

import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider

internal class BasketCompatibilityChecker @javax.inject.Inject constructor(private val basketUseCase: BasketSnapshotProvider) {

    fun isBasketCompatible(checkoutCorrelationId: String): Boolean {
        val basket = basketUseCase() ?: return false
        // Non-edit baskets always pass; edit baskets need an equal id.
        return !basket.isOrderEdit || basket.checkoutCorrelationId == checkoutCorrelationId
    }
}
