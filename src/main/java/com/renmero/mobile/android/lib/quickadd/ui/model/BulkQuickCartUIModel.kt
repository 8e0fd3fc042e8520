/*
 * Parcelable screen model that combines an order, an orders count and the cart's bulk quick add
 * details.
 */
package com.renmero.mobile.android.lib.quickadd.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkQuickCartUIModel(
    val order: OrderUIModel,
    val ordersNumber: Int,
    val bulkQuickAddCartUIDetails: BulkQuickAddCartUIDetails
) : Parcelable
