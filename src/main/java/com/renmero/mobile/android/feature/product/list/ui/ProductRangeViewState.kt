/*
 * Immutable state for the product range screen, which starts out loading with no error and no
 * products.
 */
package com.renmero.mobile.android.feature.product.list.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem

data class ProductRangeViewState(
  val loading: Boolean = true,
  val error: Throwable? = null,
  val products: List<ProductItem> = emptyList()
)
