/*
 * Parcelable cart summary linking a cart and slot to a nullable Joda Money total and to the
 * per-product details.
 */
package com.renmero.mobile.android.lib.quickadd.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkQuickAddCartUIDetails(
    val cartId: String,
    val slotId: String,
    val cartTotalPrice: org.joda.money.Money?,
    val products: List<BulkQuickAddProductUIDetails>
) : Parcelable
