/*
 * Describes one selectable bottom sheet option: an identifier, title, subtitle and an optional
 * drawable or image URL.
 */
package com.renmero.mobile.android.core.ui.bottomsheet.sheetmodels

import androidx.annotation.DrawableRes

data class OptionSelectionBottomSheetModel(
    val id: String,
    @DrawableRes
    val imageRes: Int? = null,
    val imageUrl: String? = null,
    val title: String,
    val subtitle: String,
)
