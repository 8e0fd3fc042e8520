/*
 * Pairs an optional group name with the product items listed under it; Parcelable.
 */
package com.renmero.mobile.android.core.common.domain.model.basket

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductItemsPerGroup(
    val groupName: String?,
    val items: List<ProductItem>
) : Parcelable
