/*
 * Turns proposition selector data into view states for a list of delivery propositions. For each
 * proposition it works out which address would be used and whether the proposition is available,
 * selected and active. From those facts it builds the name, icon, address status, description
 * lines, accessibility text and analytics data. Both public mapProposition overloads feed into
 * createProposition, which calls small helpers that read localized strings from Resources. The
 * class keeps no mutable state; its four injected dependencies are only read.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.unwrap
import com.renmero.mobile.android.feature.address.dds.bottomsheet.ui.AddressSubtitleFormatter
import com.renmero.mobile.android.lib.address.dds.bottomsheet.PropositionAnalytics
import com.renmero.mobile.android.lib.address.dds.bottomsheet.PropositionState
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData
import com.renmero.mobile.android.lib.address.dds.propositions.ui.mapper.PropositionUiMapper
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionAddress
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionDisplayMode
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionListViewState
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import com.renmero.mobile.android.lib.address.domain.model.AddressLocale
import com.renmero.mobile.android.lib.address.domain.model.PropositionType
import com.renmero.mobile.android.lib.address.domain.model.SlotAvailability
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition
import com.renmero.mobile.android.lib.common.darkmode.DarkModeProvider
import java.util.Objects
import javax.inject.Inject

internal class PropositionUiMapperImpl @Inject constructor(
    private val darkMode: DarkModeProvider,
    private val resources: Resources,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val bottomSheet: AddressSubtitleFormatter
) : PropositionUiMapper {

    /**
     * The list title is the preferred address's deliveryId, so it is null when no preferred
     * address is set. Rows come out in the same order as supportedPropositions.
     */
    override fun mapProposition(
        selectorData: PropositionSelectorData,
        showSecondaryLabel: Boolean,
        mode: PropositionDisplayMode,
        showDescription: Boolean
    ): PropositionListViewState {
        val preferred = selectorData.preferredProposition
        // Home delivery falls back to the default address when the preferred one is not a home delivery address
        val deliveryLocation = preferred.address?.takeIf { it.deliveryMethod == DeliveryMethod.HOME_DELIVERY }
            ?: selectorData.deliveryAddresses.firstOrNull { it.deliveryLocationAddress.isDefault }

        // orEmpty gives createProposition a non-null String to compare against each propositionId.
        val preferredId = preferred.proposition?.propositionId.orEmpty()
        val activeId = selectorData.activeProposition.proposition?.propositionId.orEmpty()
        // With no saved addresses, every supported proposition counts as available (see the check
        // below), so the list is never filtered down for lack of addresses.
        val hasNoAddresses = selectorData.deliveryAddresses.isEmpty()
        // This counts the active proposition's list, not the preferred one's, even though
        // availability below is judged from the preferred list.
        val hasSingleProposition = selectorData.activeProposition.allPropositions.size == 1
        val title = preferred.address?.deliveryLocationAddress?.deliveryId

        val validPropositions = selectorData.supportedPropositions.mapNotNull { proposition ->
            val deliveryAddress = when (proposition.deliveryMethod) {
                // A collection proposition only gets an address when the preferred address is
                // itself a collection point, with no default fallback. Every other method uses the
                // preferred home-delivery address or else the default address.
                DeliveryMethod.CUSTOMER_COLLECTION -> preferred.address.takeIf { it?.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION }
                else -> preferred.address.takeIf { it?.deliveryMethod == DeliveryMethod.HOME_DELIVERY }
                    ?: deliveryLocation
            }

            // Availability is checked by id. For example, if the preferred proposition's ids are
            // [A, B], the supported ones are [A, B, C], and addresses exist, then C is
            // unavailable.
            val isPropositionAvailable = preferred.allPropositions.map { it.propositionId }.contains(proposition.propositionId) || hasNoAddresses
            // With DDS_HUP on, unavailable propositions are dropped from the list. With it off,
            // they stay and render as disabled rows with the mode label. The flag is queried once
            // per unavailable proposition.
            if (!isPropositionAvailable && featureFlags(FeatureFlag.DDS_HUP)) {
                return@mapNotNull null
            }

            proposition.createProposition(
                preferredPropositionId = preferredId,
                activePropositionId = activeId,
                deliveryLocation = deliveryAddress,
                hasSingleProposition = hasSingleProposition,
                isPropositionAvailable = isPropositionAvailable,
                showSecondaryLabel = showSecondaryLabel,
                mode = mode,
                showDescription = showDescription
            )
        }
        return PropositionListViewState(title, validPropositions)
    }

    /**
     * Maps one proposition as both preferred and active, so it is always marked selected. It is
     * active only when an address is present. Availability here uses equality of the whole
     * proposition object, not the id match used by the list overload.
     */
    override fun mapProposition(
        propositionData: PropositionSelectorData.PropositionData,
        showSecondaryLabel: Boolean,
        mode: PropositionDisplayMode,
        showDescription: Boolean
    ): PropositionViewState? {
        val proposition = propositionData.proposition ?: return null
        return proposition.createProposition(
            preferredPropositionId = proposition.propositionId,
            activePropositionId = proposition.propositionId,
            deliveryLocation = propositionData.address,
            hasSingleProposition = propositionData.allPropositions.size == 1,
            isPropositionAvailable = propositionData.allPropositions.contains(proposition),
            showSecondaryLabel = showSecondaryLabel,
            mode = mode,
            showDescription = showDescription
        )
    }

    private fun SupportedProposition.createProposition(
        preferredPropositionId: String,
        activePropositionId: String,
        deliveryLocation: DeliveryLocation?,
        hasSingleProposition: Boolean,
        isPropositionAvailable: Boolean,
        showSecondaryLabel: Boolean,
        mode: PropositionDisplayMode,
        showDescription: Boolean
    ): PropositionViewState {
        val propositionDetails = details
        // When details are missing, the fallback name is picked by the same
        // fast/scheduled/collection rule as the icon.
        val propositionName = propositionDetails?.name ?: getFallbackName()
        val propositionIsSelected = propositionId == preferredPropositionId
        // If the ids match but there is no address, the proposition is not active. Its
        // accessibility text then falls through to the "available to select" wording.
        val propositionIsActive = propositionId == activePropositionId && deliveryLocation != null
        val additionalText = buildDescription(isPropositionAvailable, mode, showDescription)
        val status = buildStatus(deliveryLocation, isPropositionAvailable)
        val subtitle = buildSecondaryLabel(isPropositionAvailable, showSecondaryLabel, propositionDetails?.shortDescription)
        // The spoken name comes from details only and does not use the fallback name. An
        // unavailable proposition's mode label is kept out of the accessibility text.
        val accessibilitySubtitle = buildSubtitle(
            name = propositionDetails?.name.orEmpty(),
            isPropositionAvailable = isPropositionAvailable,
            isPropositionActive = propositionIsActive,
            hasSingleProposition = hasSingleProposition,
            additionalText = if (isPropositionAvailable) additionalText else null
        )

        return PropositionViewState(
            propositionId = propositionId,
            name = propositionName,
            iconUrl = propositionDetails?.pickIconUrl(darkMode()).orEmpty(),
            iconDescription = propositionDetails?.iconDescription.orEmpty(),
            iconResource = when {
                // Branch order decides the icon. FAST or SCHEDULED propositions that are not home
                // delivery fall through to the collection icon.
                isFastHomeDelivery() -> DrawableIds.ic_deliveries_express
                isScheduledHomeDelivery() -> DrawableIds.ic_deliveries_scheduled
                else -> DrawableIds.ic_delivery_collection
            },
            deliveryMethod = deliveryMethod,
            propositionType = propositionType,
            isSelected = propositionIsSelected,
            isActive = propositionIsActive,
            isAvailable = isPropositionAvailable,
            isProcessing = false,
            contentDescription = accessibilitySubtitle,
            addressName = deliveryLocation?.deliveryLocationAddress?.nickname.orEmpty(),
            analytics = buildBottomSheetItem(propositionName, isPropositionAvailable, propositionIsSelected),
            additionalText = additionalText,
            addressState = status,
            subtitle = subtitle
        )
    }

    private fun PropositionDisplayMode.getModeLabelResId(): Int {
        return when (this) {
            PropositionDisplayMode.MINI -> ResourceIds.propositions_mini
            PropositionDisplayMode.PLUS -> ResourceIds.propositions_plus
        }
    }

    private fun SupportedProposition.buildDescription(
        isPropositionAvailable: Boolean,
        mode: PropositionDisplayMode,
        showDescription: Boolean
    ): CharSequence? {
        // An unavailable proposition always shows the MINI or PLUS label, whatever showDescription
        // says.
        if (!isPropositionAvailable) {
            return resources.getString(mode.getModeLabelResId())
        }
        if (!showDescription) {
            return null
        }
        // The formatter's flag is true only in MINI mode.
        return bottomSheet.formatSubtitle(this, mode == PropositionDisplayMode.MINI)
    }

    private fun SupportedProposition.buildStatus(
        deliveryLocation: DeliveryLocation?,
        isPropositionAvailable: Boolean
    ): PropositionAddress {
        // Order matters here. An unavailable proposition gets NONE even when it has an address.
        // Home delivery without an address gets Missing, and any other method without an address
        // gets NONE.
        return when {
            !isPropositionAvailable -> PropositionAddress.NONE
            deliveryLocation != null -> PropositionAddress.Located(
                address = deliveryLocation.deliveryLocationAddress.getAddressLabel(),
                label = getDeliveryLabel(deliveryLocation)
            )
            deliveryMethod == DeliveryMethod.HOME_DELIVERY -> PropositionAddress.Missing(
                label = Objects.requireNonNull(resources.getString(ResourceIds.propositions_no_address))
            )
            else -> PropositionAddress.NONE
        }
    }

    private fun SupportedProposition.buildBottomSheetItem(
        name: String,
        isPropositionAvailable: Boolean,
        isPropositionSelected: Boolean
    ): PropositionAnalytics {
        return PropositionAnalytics(
            propositionId = propositionId,
            name = name,
            state = when {
                // DISABLED takes precedence over SELECTED, so an unavailable preferred proposition
                // reports DISABLED.
                !isPropositionAvailable -> PropositionState.DISABLED
                isPropositionSelected -> PropositionState.SELECTED
                else -> PropositionState.VISIBLE
            },
            isSlotAvailable = SlotAvailability.isSlotAvailable(this).takeIf { isPropositionAvailable }
        )
    }

    private fun buildSubtitle(
        name: String,
        isPropositionAvailable: Boolean,
        isPropositionActive: Boolean,
        hasSingleProposition: Boolean,
        additionalText: CharSequence?
    ): String {
        // The first matching case wins. An available proposition in a single-proposition list gets
        // the single wording even when it is also active.
        val description = when {
            !isPropositionAvailable -> resources.getString(ResourceIds.pick_proposition_proposition_unavailable, name)
            hasSingleProposition -> resources.getString(ResourceIds.pick_proposition_single_proposition_available, name)
            isPropositionActive -> resources.getString(ResourceIds.pick_proposition_proposition_available_to_deliver, name)
            else -> resources.getString(ResourceIds.pick_proposition_proposition_available_to_select, name)
        }
        // A null additional text is dropped. Otherwise it is appended after a comma, for example
        // "description, additional text".
        return listOfNotNull(description, additionalText?.unwrap())
            .joinToString(separator = ", ")
    }

    private fun buildSecondaryLabel(isPropositionAvailable: Boolean, showSecondaryLabel: Boolean, label: String?): String? {
        // The short description is shown only when the proposition is available and the caller
        // asked for a secondary label.
        return label.takeIf { isPropositionAvailable && showSecondaryLabel }
    }

    private fun SupportedProposition.getFallbackName(): String {
        val nameId = when {
            isFastHomeDelivery() -> ResourceIds.delivery_proposition_fallback_name_fast
            isScheduledHomeDelivery() -> ResourceIds.delivery_proposition_fallback_name_scheduled
            else -> ResourceIds.delivery_proposition_fallback_name_collection
        }
        return resources.getString(nameId)
    }

    private fun SupportedProposition.isFastHomeDelivery(): Boolean {
        return propositionType == PropositionType.FAST && deliveryMethod == DeliveryMethod.HOME_DELIVERY
    }

    private fun SupportedProposition.isScheduledHomeDelivery(): Boolean {
        return propositionType == PropositionType.SCHEDULED && deliveryMethod == DeliveryMethod.HOME_DELIVERY
    }

    private fun AddressLocale.pickIconUrl(darkMode: Boolean): String? {
        // In dark mode this falls back to the light icon when no dark icon URL exists.
        return if (darkMode) darkIconUrl ?: iconUrl else iconUrl
    }

    private fun SupportedProposition.getDeliveryLabel(deliveryLocation: DeliveryLocation): String {
        return when (deliveryMethod) {
            // Collection gets its own label. Home delivery is labelled differently for temporary
            // and saved addresses.
            DeliveryMethod.CUSTOMER_COLLECTION -> resources.getString(ResourceIds.explore_order_type_collection)
            else -> when {
                deliveryLocation.deliveryLocationAddress.isTemporary -> resources.getString(ResourceIds.explore_order_type_delivery)
                else -> resources.getString(ResourceIds.explore_order_type_delivery_address)
            }
        }
    }

    private fun DeliveryLocationAddress.getAddressLabel(): String {
        // A temporary address shows its nickname or else its deliveryId. A saved address with
        // nickname "Home" is formatted with both "Home" and the deliveryId. A saved address
        // without a nickname shows just the deliveryId.
        return when {
            isTemporary -> nickname ?: deliveryId
            nickname != null -> resources.getString(ResourceIds.address_format_with_nickname, nickname, deliveryId)
            else -> deliveryId
        }
    }
}
