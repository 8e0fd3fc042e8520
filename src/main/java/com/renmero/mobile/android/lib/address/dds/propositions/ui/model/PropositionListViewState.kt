/*
 * Holds an optional formatted address and the proposition rows shown with it.
 */
package com.renmero.mobile.android.lib.address.dds.propositions.ui.model

data class PropositionListViewState(
    val formattedAddress: String?,
    val propositions: List<PropositionViewState>,
)
