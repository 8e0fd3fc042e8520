package com.renmero.mobile.core.basket.domain.model

/**
 * The checks used in an order, under the basket model package that the checkout screens import.
 */
typealias ChecksUsedInOrder = com.renmero.mobile.android.core.common.domain.model.checkout.ChecksUsedInOrder
