package com.renmero.mobile.android.lib.address.dds.simple.ui

/**
 * Only Success carries labels and impression data; Idle and Loading hold nothing to render.
 */
internal sealed class SimplePropositionSelectorState {
    object Idle : SimplePropositionSelectorState()

    object Loading : SimplePropositionSelectorState()

    data class Success(
        val deliveryMethodLabel: String,
        val actionLabel: String,
        val accessibilityText: String,
        val impressionInfo: SimplePropositionSelectorImpressionInfo,
        val showPropositionSelector: Boolean,
    ) : SimplePropositionSelectorState()
}
