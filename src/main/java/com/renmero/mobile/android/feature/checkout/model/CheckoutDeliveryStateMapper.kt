/*
 * Turns checkout summary data and optional delivery options into the delivery UI state for the
 * checkout screen. buildDeliveryState converts the summary to fulfilment details once and reads
 * the GENERIC_DELIVERY_CARD flag once, then passes both to three builders. Because the two card
 * builders see the same flag value, a flag that is on fills only the fulfilment card state, and a
 * flag that is off fills only the delivery info model. The drop-off asset dropdown does not depend
 * on the flag. buildSlotState is a separate entry point that builds the delivery options modal
 * from the options and the destination id.
 */
package com.renmero.mobile.android.feature.checkout.model

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.FulfilmentDetails
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.deliveryinfo.AgeConfirmationUiModel
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState
import com.renmero.mobile.android.lib.slot.domain.model.BasicInfo
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.FulfilmentInfo
import com.renmero.mobile.android.lib.slot.mapper.DeliveryOptionsModalMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotUiMapper
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState
import com.renmero.mobile.android.lib.slot.ui.model.SlotVisibility
import javax.inject.Inject

/**
 * Mapper that centralizes all delivery-related UI building for checkout screen
 */
class CheckoutDeliveryStateMapper @Inject constructor(
    private val featureFlags: IsFeatureEnabledUseCase,
    private val slotMapper: CheckoutItemFormatter,
    private val deliverySlotUiMapper: DeliveryInfoMapper,
    private val slotDomainMapper: DeliveryOptionsModalMapper,
    private val assetsMapper: InputFieldMapper,
    private val fulfillmentUiMapper: SlotUiMapper,
) {
    /**
     * At most one of deliveryInfo and fulfillmentState is non-null, because the generic-card flag
     * chooses between them. Both are null when there are no fulfilment details.
     */
    data class DeliveryState(
        val deliveryInfo: DeliveryInfoUiModel?,
        val fulfillmentState: FulfilmentCardState?,
        val deliveryAssets: DropdownInputViewState?,
    )

    fun buildDeliveryState(
        checkoutSummary: CheckoutSummaryData,
        deliveryOptions: DeliveryOptions?,
        ageRestrictionAlert: String?,
        ageConfirmation: AgeConfirmationUiModel?,
    ): DeliveryState {
        /**
         * Built once and shared by all three builders, so they all describe the same fulfilment.
         */
        val domainFulfilmentDetails = slotMapper.buildSummaryModel(checkoutSummary)
        val genericCard = featureFlags.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD)

        return DeliveryState(
            deliveryInfo = buildDeliveryInfo(domainFulfilmentDetails, deliveryOptions, genericCard),
            fulfillmentState = buildFulfillmentState(
                domainFulfilmentDetails,
                deliveryOptions,
                ageRestrictionAlert,
                ageConfirmation,
                genericCard,
            ),
            deliveryAssets = buildDeliveryAssets(domainFulfilmentDetails, deliveryOptions),
        )
    }

    private fun buildDeliveryAssets(
        fulfilmentDetails: FulfilmentDetails?,
        deliveryOptions: DeliveryOptions?,
    ): DropdownInputViewState? {
        // The dropdown exists only when the delivery options carry a deliveryAsset. It is mapped
        // from the drop-off options together with that asset.
        val deliveryAsset = deliveryOptions?.deliveryAsset?.let { asset ->
            deliveryOptions.let { assetsMapper.toInputField(it.dropOffOptions, asset) }
        }
        // Hidden for customer collection. Null fulfilment details do not equal
        // CUSTOMER_COLLECTION, so in that case the asset is kept.
        return if (fulfilmentDetails?.deliveryMethod != DeliveryMethod.CUSTOMER_COLLECTION) deliveryAsset else null
    }

    private fun buildDeliveryInfo(
        fulfilmentDetails: FulfilmentDetails?,
        deliveryOptions: DeliveryOptions?,
        useGenericDeliveryCard: Boolean,
    ): DeliveryInfoUiModel? {
        // This path is used only when the generic card is off and fulfilment details exist.
        // Otherwise fulfillmentState carries the card instead.
        return if (!useGenericDeliveryCard && fulfilmentDetails != null) {
            deliverySlotUiMapper.mapFromDeliveryInfo(fulfilmentDetails, true, deliveryOptions)
        } else {
            null
        }
    }

    fun buildSlotState(
        checkoutSummary: CheckoutSummaryData,
        deliveryOptions: DeliveryOptions?,
    ): DeliveryOptionsModal? {
        // Returns null unless both the delivery options and checkoutSummary.deliveryDestinationId
        // are present. The modal is built with Default visibility and a null second argument.
        return if (deliveryOptions != null) {
            checkoutSummary.deliveryDestinationId?.let { deliveryDestinationId ->
                slotDomainMapper.mapDeliveryOptionsModal(
                    deliveryDestinationId,
                    null,
                    deliveryOptions,
                    SlotVisibility.Default,
                )
            }
        } else {
            null
        }
    }

    private fun buildFulfillmentState(
        fulfilmentDetails: FulfilmentDetails?,
        deliveryOptions: DeliveryOptions?,
        ageRestrictionAlert: String?,
        ageConfirmation: AgeConfirmationUiModel?,
        useGenericDeliveryCard: Boolean,
    ): FulfilmentCardState? {
        return if (useGenericDeliveryCard && fulfilmentDetails != null) {
            // The when must cover every FulfilmentDetails subtype, so adding a subtype means
            // adding a branch here before this compiles.
            val slotType = when (fulfilmentDetails) {
                is FulfilmentDetails.Standard -> SlotType.STANDARD
                is FulfilmentDetails.OnDemand -> SlotType.ON_DEMAND
            }
            // Only the field that matches the subtype is set: Standard gives a time window and
            // null on-demand properties, and OnDemand gives the reverse.
            val timeWindow = (fulfilmentDetails as? FulfilmentDetails.Standard)?.timeWindow
            val onDemandProperties = (fulfilmentDetails as? FulfilmentDetails.OnDemand)?.onDemandProperties

            val basicInfo = BasicInfo(
                addressName = fulfilmentDetails.addressName,
                fullAddress = fulfilmentDetails.fullAddress,
                deliveryMethod = fulfilmentDetails.deliveryMethod,
                slotType = slotType,
                timeWindow = timeWindow,
                onDemandProperties = onDemandProperties,
                collectionInstructions = fulfilmentDetails.collectionInstructions,
                externalAddress = fulfilmentDetails.externalAddress,
            )

            // Of the age confirmation model, only its label is passed on; a null model gives a
            // null label.
            val fulfilmentInfo = FulfilmentInfo(
                basicInfo = basicInfo,
                carrierInfo = fulfilmentDetails.carrierInfo,
                deliveryOptions = deliveryOptions,
                ageRestrictionAlert = ageRestrictionAlert,
                ageConfirmationLabel = ageConfirmation?.ageConfirmationLabel,
            )

            fulfillmentUiMapper.toSlotModel(fulfilmentInfo, false)
        } else {
            null
        }
    }
}
