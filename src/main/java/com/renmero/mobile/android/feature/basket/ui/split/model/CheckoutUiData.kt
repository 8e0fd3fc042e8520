/*
 * Bundles checkout figures for one shipping group: restrictions, minimum threshold and remaining
 * amount, checkout and delivery-price-change flags, and the item price after promotions.
 */
package com.renmero.mobile.android.feature.basket.ui.split.model

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import org.joda.money.Money

data class CheckoutUiData(
    val checkoutRestrictions: List<*>?,
    val minimumCheckoutThreshold: TaxationMoney,
    val remainingAmountToThreshold: TaxationMoney,
    val isCheckedOut: Boolean,
    val shippingGroupData: ShippingGroupData,
    val deliveryPriceChanged: Boolean,
    val itemPriceAfterPromos: Money,
)
