/*
 * Holds what the detail screen shows for one shopping list: its identity, item and offer counts,
 * prices, images and product rows.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail.model

import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingListImage
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import org.joda.money.Money
import java.time.OffsetDateTime

/**
 * totalPrice and totalSavings default to null, so callers may omit them, while finalPrice must
 * always be given.
 */
data class ShoppingListUIData(
    val id: String,
    val name: String,
    val productCount: Int,
    val offersCount: Int,
    val finalPrice: Money,
    val lastUpdated: OffsetDateTime,
    val imageData: List<ShoppingListImage>,
    val products: List<ProductUIModel>,
    val totalPrice: Money? = null,
    val totalSavings: Money? = null,
)
