/*
 * Groups four Int values with positive and negative click callbacks for a two-button dialog.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.edit

internal data class EditDialogState(
    val title: Int,
    val message: Int,
    val positiveButtonText: Int,
    val negativeButtonText: Int,
    val onPositiveClicked: () -> Unit,
    val onNegativeClicked: () -> Unit
)
