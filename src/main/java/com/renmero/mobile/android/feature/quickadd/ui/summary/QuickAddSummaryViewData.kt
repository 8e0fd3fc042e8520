/*
 * Holds the values the quick-add summary shows for one product: name, quantity, image, prices and
 * totals as strings, counter and alert settings, and the order button action.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.feature.quickadd.ui.compose.OrderAction
import com.renmero.mobile.android.lib.product.ui.microproductcard.ProductQuantity
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType

/**
 * orders, requiresAgeVerification and shouldBlur have defaults, so callers may omit them, and
 * orders stays null unless given.
 */
data class QuickAddSummaryViewData(
    val selectedOrderText: String,
    val isSingleOrder: Boolean,
    val productName: String,
    val productQuantity: ProductQuantity,
    val productImageUrl: String,
    val productPrice: String,
    val productTaxCodes: ProductTaxCodesUIModel?,
    val totalPrice: String,
    val counterState: CounterState,
    val alertMessage: String,
    val alertType: AlertBannerType,
    val orderButtonState: OrderAction,
    val displayOrderTotal: Boolean,
    val orders: QuickAddSummaryViewOrdersData? = null,
    val requiresAgeVerification: Boolean = false,
    val shouldBlur: Boolean = false,
)
