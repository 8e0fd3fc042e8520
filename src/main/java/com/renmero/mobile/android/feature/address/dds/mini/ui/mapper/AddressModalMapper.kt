/*
 * Turns address, booking and proposition data into the mini address slot's UI state. buildModal
 * picks one of two shapes: a booked-slot view when a Regular delivery has a Booked status, and
 * otherwise an address view with a proposition selector. That address view then passes through
 * markSelectedPropositions. Both shapes carry over the child screen of the current ContentState,
 * so rebuilding the state does not close an open child modal. Strings come from the injected
 * Resources, slot text from SlotTextMapper, and proposition rows from PropositionUiMapper.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui.mapper

import android.content.res.Resources
import androidx.annotation.StringRes
import app.core.si
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.unwrap
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.AddressSlotState
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData
import com.renmero.mobile.android.lib.address.dds.propositions.ui.mapper.PropositionUiMapper
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionDisplayMode
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.AddressType
import com.renmero.mobile.android.lib.slot.domain.model.BookingStatus
import com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import javax.inject.Inject

class AddressModalMapper @Inject constructor(
    private val resources: Resources,
    private val propositionsMapper: PropositionUiMapper,
    private val slotMapper: SlotTextMapper,
    private val featureFlags: IsFeatureEnabledUseCase,
) {
    /**
     * Fills the given string resource with one argument, the nickname and delivery id joined by a
     * space. For example, nickname "Home" and id 42 give "Home 42". A null nickname becomes an
     * empty string, which leaves a leading space, as in " 42".
     */
    fun formatAddressText(deliveryLocation: DeliveryLocation, @StringRes stringRes: Int): String {
        val nick = deliveryLocation.deliveryLocationAddress.nickname ?: ""
        val id = deliveryLocation.deliveryLocationAddress.deliveryId
        val key = "$nick $id"
        return resources.getString(stringRes, key)
    }

    fun buildModal(
        currentState: AddressSlotState,
        deliveryMethod: AddressType,
        propositionData: PropositionSelectorData,
        bookingStatus: BookingStatus?,
        markSelected: Boolean,
    ): AddressSlotState? {
        val deliveryLocation: DeliveryLocation? = propositionData.preferredProposition.address
        // The slot view is used only for a Booked status on a Regular delivery. A booked Simple
        // delivery falls through to the address view. The `is` check smart-casts bookingStatus,
        // which lets the branch below read its fulfillment.
        val isSlotBooked =
            bookingStatus is BookingStatus.Booked && deliveryMethod == AddressType.Regular
        return if (isSlotBooked) {
            val icon = slotMapper.getSlotTypeIcon(bookingStatus.fulfillment.slot)
            val iconUrl = slotMapper.formatSlotTime(bookingStatus.fulfillment.slot)
            val title = slotMapper.formatSlotRange(bookingStatus.fulfillment.slot)
            val subtitle = slotMapper.formatBasket(bookingStatus.fulfillment)
            val expirationLabel = slotMapper.formatCountLabel(ResourceIds.slotExpirationWarning, bookingStatus.fulfillment)
            // The spoken description joins the title, the unwrapped subtitle and, when present,
            // the expiration label, with ", " between them. A null label adds nothing.
            val contDescIds = buildString {
                append(title)
                append(", ${subtitle.unwrap()}")
                expirationLabel?.let {
                    append(", $expirationLabel")
                }
            }

            // Loading and Hidden have no child screen, so coming from them yields null.
            val childScreen = (currentState as? AddressSlotState.ContentState)?.childScreen

            AddressSlotState.ContentState.SlotViewState(
                icon = icon,
                iconUrl = iconUrl,
                title = title,
                subtitle = subtitle,
                expirationWarning = expirationLabel,
                contentDescription = contDescIds,
                childScreen = childScreen,
            )
        } else {
            val title =
                if (deliveryLocation == null) {
                    resources.getString(ResourceIds.noAddressTitle)
                } else {
                    resources.getString(ResourceIds.addressTitle, deliveryLocation.deliveryLocationAddress.nickname ?: "")
                }

            // A temporary address shows only its delivery id through its own string. A saved
            // address uses formatAddressText, which also includes the nickname.
            val subtitle =
                when {
                    deliveryLocation == null -> {
                        resources.getString(ResourceIds.noAddressSubtitle)
                    }
                    deliveryLocation.deliveryLocationAddress.isTemporary -> {
                        resources.getString(ResourceIds.temporaryAddressSubtitle, deliveryLocation.deliveryLocationAddress.deliveryId)
                    }
                    else -> {
                        formatAddressText(deliveryLocation, ResourceIds.addressSubtitle)
                    }
                }
            // Having no location drops the trailing icon and switches the call-to-action to the
            // contrast tertiary style.
            val trailingIcon = if (deliveryLocation != null) DrawableIds.addressTrailingIcon else null
            val ctaType =
                if (deliveryLocation == null) {
                    ButtonStyle2.TertiaryContrast
                } else {
                    ButtonStyle2.Tertiary
                }
            // Each delivery method reads its own feature flag to decide whether the standard
            // proposition layout is used.
            val isStandardProposition =
                when (deliveryMethod) {
                    AddressType.Regular -> {
                        featureFlags.isEnabled(FeatureFlag.DDS_M_SD)
                    }
                    AddressType.Simple -> {
                        featureFlags.isEnabled(FeatureFlag.SL_MDDS_SD)
                    }
                    else -> {
                        // Any delivery method other than Regular or Simple ends the whole
                        // buildModal call with null, so callers must handle a missing state.
                        si.a()
                        return null
                    }
                }
            // The last argument is true only for Regular delivery.
            val propositionSelector =
                propositionsMapper.mapProposition(
                    propositionData,
                    isStandardProposition,
                    PropositionDisplayMode.MINI,
                    deliveryMethod == AddressType.Regular,
                )

            val childScreen = (currentState as? AddressSlotState.ContentState)?.childScreen

            // requiresAddressSelection is false only for a non-temporary address and true when the
            // location is null. isTemporaryAddress is true only for a temporary address.
            markSelectedPropositions(
                shownState =
                AddressSlotState.ContentState.ShownState(
                    text = title,
                    accessibilityText = subtitle,
                    trailingIcon = trailingIcon,
                    ctaType = ctaType,
                    propositionSelector = propositionSelector,
                    requiresAddressSelection = deliveryLocation?.deliveryLocationAddress?.isTemporary != false,
                    isTemporaryAddress = deliveryLocation?.deliveryLocationAddress?.isTemporary == true,
                    childScreen = childScreen,
                ),
                propositionData = propositionData,
                markSelected = markSelected,
            )
        }
    }

    /**
     * Rewrites the isSelected flag of every proposition row in the shown state.
     */
    fun markSelectedPropositions(
        shownState: AddressSlotState.ContentState.ShownState,
        propositionData: PropositionSelectorData,
        markSelected: Boolean,
    ): AddressSlotState {
        // While a child screen is open, the state is returned untouched, and its selection flags
        // stay as they were.
        if (shownState.childScreen != null) return shownState
        val active = propositionData.activeProposition
        val preferred = propositionData.preferredProposition

        // The preferred proposition's id, only when it differs from the active one
        val activePropositionId = preferred.proposition?.propositionId?.takeIf { active.proposition?.propositionId != preferred.proposition?.propositionId }

        // A row is selected only when markSelected is true and its id equals activePropositionId.
        // For example, with active "A", preferred "B" and markSelected true, only row "B" is
        // selected. If preferred and active share an id, activePropositionId is null. A null
        // selector stays null.
        val selector =
            shownState.propositionSelector?.let { selector ->
                selector.copy(
                    propositions =
                    selector.propositions.map {
                        it.copy(isSelected = markSelected && it.propositionId == activePropositionId)
                    },
                )
            }
        return shownState.copy(
            propositionSelector = selector,
        )
    }
}
