/*
 * Models the simple proposition selector's UI states: idle, loading, a failure, and a success
 * carrying the labels, accessibility text, impression data and whether to show the selector.
 */
package com.renmero.mobile.android.lib.address.dds.simple.ui

sealed class SimplePropositionSelectorState {
    object Idle : SimplePropositionSelectorState()

    object Loading : SimplePropositionSelectorState()

    /** The propositions could not be loaded (the view model's failure state). */
    object Error : SimplePropositionSelectorState()

    data class Success(
        val deliveryMethodLabel: String,
        val actionLabel: String,
        val accessibilityText: String,
        val impressionInfo: SimplePropositionSelectorImpressionInfo,
        val showPropositionSelector: Boolean,
    ) : SimplePropositionSelectorState()
}
