/*
 * Answers whether an order id is the checkout correlation id of the current basket while that
 * basket is in order-edit mode; the basket is fetched through the provider on every call, and a
 * null basket gives false.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper

import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider

import javax.inject.Provider
import javax.inject.Inject

internal class BasketMatchPredicate @Inject constructor(
    private val basketUseCaseProvider: Provider<BasketSnapshotProvider>,
) : ((String) -> Boolean) {

    override fun invoke(order: String): Boolean {
        val basket = basketUseCaseProvider.get().invoke()
        return basket != null && order == basket.checkoutCorrelationId && basket.isOrderEdit
    }
}
