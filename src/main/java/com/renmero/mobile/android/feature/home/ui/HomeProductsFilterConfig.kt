/*
 * Holds one home product filter's title resource, type and name, plus an alwaysInclude flag that
 * defaults to false.
 */
package com.renmero.mobile.android.feature.home.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
internal data class HomeProductsFilterConfig(
    @StringRes
    val titleRes: Int,
    val type: HomeUiState.ProductFilter.Type,
    val filterName: String,
    val alwaysInclude: Boolean = false,
)
