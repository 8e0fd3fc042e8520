/*
 * Holds the address lists, the supported propositions, and active and preferred proposition
 * snapshots that a proposition selector works from.
 */
package com.renmero.mobile.android.lib.address.dds.propositions.domain.model

import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition

data class PropositionSelectorData(
    val deliveryAddresses: List<DeliveryLocation>,
    val collectionAddresses: List<DeliveryLocation>,
    val supportedPropositions: List<SupportedProposition>,
    val activeProposition: PropositionData,
    val preferredProposition: PropositionData,
) {
    /**
     * Built once at construction, with delivery addresses before collection ones and duplicates
     * kept; copy() rebuilds it from the new lists.
     */
    val selectableAddresses: List<DeliveryLocation> = deliveryAddresses + collectionAddresses

    /**
     * Address and proposition may both be null, so readers must handle a snapshot with nothing
     * selected.
     */
    data class PropositionData(
        val address: DeliveryLocation?,
        val proposition: SupportedProposition?,
        val availableDeliveryPropositions: List<SupportedProposition>,
        val availableCollectionPropositions: List<SupportedProposition>,
    ) {
        /**
         * Also fixed at construction: delivery propositions come first, then collection ones.
         */
        val allPropositions = availableDeliveryPropositions + availableCollectionPropositions
    }
}
