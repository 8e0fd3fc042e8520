/*
 * Parcelable quick add product with catalogue details, a count, tax codes, and an optional seller
 * and restricted visibility.
 */
package com.renmero.mobile.android.lib.quickadd.ui.model

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility
import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs RestrictedVisibility to be a type it can write, or this class will not compile.
 */
@Parcelize
data class QuickAddProductItem(
    val productId: String,
    val retailerProductId: String,
    val imageIds: List<String>,
    val description: String,
    val productSize: String,
    val brand: String,
    val productCount: Int,
    val sellerId: String?,
    val taxCodes: List<String>,
    val restrictedVisibility: RestrictedVisibility?
) : Parcelable
