package com.renmero.mobile.android.lib.address.dds.propositions.ui.model

/**
 * The address line of a proposition: none, the selected address with its label, or a label asking
 * for an address.
 */
sealed interface PropositionAddress {
    data object NONE : PropositionAddress

    data class Located(val address: String?, val label: String?) : PropositionAddress

    data class Missing(val label: String) : PropositionAddress
}
