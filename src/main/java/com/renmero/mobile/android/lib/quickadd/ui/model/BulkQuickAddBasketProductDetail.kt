/*
 * Parcelable basket product snapshot with its image ids and quantity, so it can travel inside
 * Android Bundles.
 */
package com.renmero.mobile.android.lib.quickadd.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkQuickAddBasketProductDetail(
    val productId: String,
    val description: String,
    val imageIds: List<String>,
    val itemQuantity: Int
) : Parcelable
