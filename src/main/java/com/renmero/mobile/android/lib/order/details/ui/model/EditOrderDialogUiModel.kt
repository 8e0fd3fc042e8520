package com.renmero.mobile.android.lib.order.details.ui.model

/**
 * Visibility is a separate flag from the content, so a model can hold paragraphs while hidden.
 * Each paragraph is an (icon drawable id, text) pair, as OrderDetailsUiMapper builds them and
 * EditOrderAlertDialog reads them.
 */
data class EditOrderDialogUiModel(
    val isVisible: Boolean,
    val paragraphs: List<Pair<Int, String>>,
)
