package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.lib.product.domain.model.ProductSize

/**
 * sizeConfig may be absent; isLoggedIn stays false unless callers pass it.
 */
data class ProductButtonsUIModel(
    val sizeConfig: ProductSize? = null,
    val counterUIModel: ProductCounterUIModel,
    val showQuickAdd: Boolean,
    val isLoggedIn: Boolean = false
) {
    /** The counter shows once the product is in the basket. */
    fun isCounterActive(): Boolean = counterUIModel.basketQuantity > 0
}
