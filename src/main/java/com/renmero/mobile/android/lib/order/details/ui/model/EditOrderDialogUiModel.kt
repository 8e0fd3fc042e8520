package com.renmero.mobile.android.lib.order.details.ui.model

/**
 * Visibility is a separate flag from the content, so a model can hold paragraphs while hidden.
 */
data class EditOrderDialogUiModel(
    val isVisible: Boolean,
    val paragraphs: List<EditOrderDialogEntryUiModel>,
)
