/*
 * Maps delivery details and delivery options into the card and modal models. Each mapping decides
 * whether the content counts as plain instructions or full delivery details. DeliveryDetails is
 * tested with hasNoText and DeliveryOptions with hasNoItems, and the result picks the title
 * resource, whether additional information reaches the card, the action label and the modal mode.
 * Prices of zero, or missing, are shown with the free label.
 */
package com.renmero.mobile.android.feature.slot.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.mapper.DeliveryOptionsModalMapper
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal
import com.renmero.mobile.android.lib.slot.ui.model.SlotVisibility
import javax.inject.Inject

class SlotUiModelMapper @Inject constructor(
    private val resources: Resources,
    private val priceFormatter: MoneyFormatter
) : DeliveryOptionsModalMapper {
    override fun mapSlotToUiModel(deliveryDetails: DeliveryDetails): DeliveryDetailsUiModel {
        // This title test checks only for null, while hasNoText also treats empty strings as
        // missing, so an empty drop-off string still selects the details title.
        val doesNotHaveDeliveryTextsDeclared = deliveryDetails.run { dropOffOption == null && entryInstruction == null }
        val deliveryOptionsProvideLabelRes = if (doesNotHaveDeliveryTextsDeclared) {
            ResourceIds.deliveryInstructionsTitle
        } else {
            ResourceIds.deliveryDetailsTitle
        }
        // Non-empty text is always kept. An empty string is kept only when neither drop-off nor
        // entry text has content, and null stays null.
        val additionalInformation = deliveryDetails.additionalInformation?.takeIf { it.isNotEmpty() || deliveryDetails.hasNoText() }
        // A null price and a zero price both end up as the free label. The label is only used when
        // a delivery asset name exists.
        val priceLabel = deliveryDetails.deliveryAssetPrice
            ?.run { if (isZero) null else priceFormatter.formatMoneyAsDecimal(this) }
            ?: resources.getString(ResourceIds.deliveryAssetFree)
        return DeliveryDetailsUiModel(
            deliveryDetails.dropOffOption,
            deliveryDetails.entryInstruction,
            deliveryDetails.deliveryAsset?.let { deliveryAsset -> resources.getString(ResourceIds.deliveryAssetWithPrice, deliveryAsset, priceLabel) },
            deliveryOptionsProvideLabelRes,
            additionalInformation,
            null
        )
    }

    /**
     * Builds the card from the selected option of each group. A group whose selectedId matches no
     * option yields a null display value.
     */
    override fun mapDeliveryOptions(deliveryOptions: DeliveryOptions): DeliveryDetailsUiModel {
        // Presence alone counts here, so a drop-off group with an empty options list still makes
        // the modal visible even though hasNoItems treats it as having no items.
        val shouldModalBeVisible =
            deliveryOptions.dropOffOptions != null || deliveryOptions.entryInstructions != null || deliveryOptions.additionalInformation != null
        val shouldAdditionalInformationBeDisplayedAsDetails = deliveryOptions.additionalInformation != null
        val doesNotHaveDeliveryTextsDeclared = deliveryOptions.hasNoItems()
        val additionalInformationValue = deliveryOptions.additionalInformation?.value
        val hasAdditionalTextValue = !additionalInformationValue.isNullOrEmpty()
        // Example: additional information with an empty value alongside drop-off options that have
        // entries gives false, so nothing is shown. The same empty value with no drop-off or entry
        // items gives true.
        val shouldAdditionalInformationBeDisplayedOnCard = shouldAdditionalInformationBeDisplayedAsDetails && (hasAdditionalTextValue || doesNotHaveDeliveryTextsDeclared)
        return DeliveryDetailsUiModel(
            deliveryOptions.dropOffOptions?.run { options?.find { it.id == selectedId }?.displayValue },
            deliveryOptions.entryInstructions?.run { options?.find { it.id == selectedId }?.displayValue },
            deliveryOptions.deliveryAsset?.run { options?.find { it.id == selectedId }?.displayValue },
            if (doesNotHaveDeliveryTextsDeclared) ResourceIds.deliveryInstructionsTitle else ResourceIds.deliveryDetailsTitle,
            if (shouldAdditionalInformationBeDisplayedOnCard) additionalInformationValue else null,
            if (shouldModalBeVisible) {
                // When nothing is declared, the label reads edit if additional text already exists
                // and add if not. Any declared drop-off or entry items give the edit-details
                // label.
                when {
                    doesNotHaveDeliveryTextsDeclared -> {
                        if (hasAdditionalTextValue) {
                            resources.getString(ResourceIds.editDeliveryInstructions)
                        } else {
                            resources.getString(ResourceIds.addDeliveryInstructions)
                        }
                    }

                    else -> {
                        resources.getString(ResourceIds.editDeliveryDetails)
                    }
                }
            } else {
                null
            }
        )
    }

    override fun mapDeliveryOptionsModal(
        title: String,
        subtitle: String?,
        deliveryOptions: DeliveryOptions,
        visibility: SlotVisibility
    ): DeliveryOptionsModal? {
        // The same no-items test as mapDeliveryOptions, so the modal's mode matches the card's
        // title choice.
        val doesNotHaveDeliveryTextsDeclared = deliveryOptions.hasNoItems()
        return DeliveryOptionsModal(
            visibility = visibility,
            title = title,
            subtitle = subtitle,
            deliveryOptions = deliveryOptions,
            deliveryMode = if (doesNotHaveDeliveryTextsDeclared) {
                DeliveryOptionsModal.Mode.DELIVERY_INSTRUCTIONS
            } else {
                DeliveryOptionsModal.Mode.DELIVERY_DETAILS_WITH_ASSETS
            }
        )
    }

    /**
     * Treats null and empty strings alike for both texts.
     */
    private fun DeliveryDetails.hasNoText() = dropOffOption.isNullOrEmpty() && entryInstruction.isNullOrEmpty()

    /**
     * True when both option lists are null or empty. The delivery asset and additional information
     * are not considered.
     */
    private fun DeliveryOptions.hasNoItems() =
        dropOffOptions?.options.isNullOrEmpty() && entryInstructions?.options.isNullOrEmpty()
}
