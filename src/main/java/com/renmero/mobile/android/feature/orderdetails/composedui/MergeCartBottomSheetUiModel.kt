/*
 * Holds whether the merge-cart bottom sheet is visible and its subtitle.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

data class MergeCartBottomSheetUiModel(
    val isVisible: Boolean,
    val subtitle: String,
)
