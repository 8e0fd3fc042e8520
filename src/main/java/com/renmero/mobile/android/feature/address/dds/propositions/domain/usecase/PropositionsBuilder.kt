/*
 * Builds the PropositionData for the proposition selector from lists of delivery addresses,
 * collection addresses and supported propositions. buildPropositions first picks an address, then
 * a proposition id for it, then the matching supported proposition, falling back to the one marked
 * default. The two filter functions build the home-delivery and collection lists and can also be
 * called on their own. The only outside call is fetchAddress, made when the given id matches no
 * listed address.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.valueOrNull
import com.renmero.mobile.android.feature.address.delivery.data.DeliveryAddressRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData.PropositionData
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition
import javax.inject.Inject

class PropositionsBuilder @Inject constructor(private val dataSource: DeliveryAddressRepository) {

    /**
     * Address choice: with no addressPostcode, the default delivery address; otherwise the listed
     * address whose deliveryId equals it, then the fetched address, then the default delivery
     * address.
     */
    suspend fun buildPropositions(
        destinationRegionId: String?,
        addressPostcode: String?,
        preferredPropositionId: String? = null,
        availableDeliveryAddresses: List<DeliveryLocation>,
        availableCollectionAddresses: List<DeliveryLocation>,
        supportedPropositions: List<SupportedProposition>,
    ): PropositionData {
        val destinationRegionProposition = supportedPropositions.find { proposition -> proposition.isDefault }
        val deliveryLocation = availableDeliveryAddresses.firstOrNull { it.deliveryLocationAddress.isDefault }
        val proposition = if (addressPostcode == null) {
            deliveryLocation
        } else {
            (availableDeliveryAddresses + availableCollectionAddresses)
                .firstOrNull { it.deliveryLocationAddress.deliveryId == addressPostcode }
                ?: (dataSource.fetchAddress(addressPostcode) as Result<DeliveryLocation, Throwable>).valueOrNull()
                ?: deliveryLocation
        }
        // False when no address was found.
        val isCollectionProposition = proposition?.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION
        val activeProposition = when {
            proposition != null && destinationRegionId != null -> {
                proposition.propositions
                    ?.find { it.regionId == destinationRegionId }
                    ?.deliveryPropositionId
                    .toString()
            }

            preferredPropositionId != null -> preferredPropositionId

            else -> proposition
                ?.propositions
                ?.firstOrNull()
                ?.deliveryPropositionId
                .toString()
        }
        val selectedProposition = supportedPropositions
            .find { propositions -> propositions.propositionId == activeProposition }
            ?: destinationRegionProposition
        return PropositionData(
            address = proposition,
            proposition = selectedProposition,
            // Home delivery slots come from the selected address unless it is a collection point.
            availableDeliveryPropositions = filterHomeDeliverySlots(
                activeDeliveryLocation = if (isCollectionProposition) deliveryLocation else proposition,
                supportedPropositions = supportedPropositions,
            ),
            availableCollectionPropositions = filterCustomerCollection(supportedPropositions),
        )
    }

    /**
     * An explicit isAvailable value decides; when it is null, the id must appear among the
     * location's propositions. For example isAvailable null, id "7", location proposition 7: kept,
     * then only HOME_DELIVERY entries remain.
     */
    fun filterHomeDeliverySlots(
        activeDeliveryLocation: DeliveryLocation?,
        supportedPropositions: List<SupportedProposition>,
    ): List<SupportedProposition> {
        val purchasableIds = activeDeliveryLocation
            ?.propositions
            ?.map { it.deliveryPropositionId.toString() }
            .orEmpty()
        val selectablePropositionIds = supportedPropositions
            .filter { it.isAvailable ?: (it.propositionId in purchasableIds) }
            .map { it.propositionId }
        return supportedPropositions.filter { it.deliveryMethod == DeliveryMethod.HOME_DELIVERY && it.propositionId in selectablePropositionIds }
    }

    /**
     * Unlike home delivery, a null isAvailable excludes the entry here; only explicit true is
     * kept.
     */
    fun filterCustomerCollection(supportedPropositions: List<SupportedProposition>) =
        supportedPropositions.filter { it.isAvailable == true && it.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION }
}
