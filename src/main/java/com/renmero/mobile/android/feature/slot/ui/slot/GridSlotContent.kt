/*
 * Builds the lazy-list items of a grid slot picker from a SlotViewState and sends user actions to
 * a GridSlotContentCallbacks object. Rendering stops early, with nothing added, while slots are
 * still being fetched or when no address is selected. A non-empty fetch error replaces everything
 * else with a single error item. Otherwise items follow a fixed order: an optional time zone
 * banner, the address card, on-demand slots, multi-day slots, then the standard-days section and,
 * last, an optional no-slots item.
 */
package com.renmero.mobile.android.feature.slot.ui.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.feature.slot.ui.components.addMultiDaySlots
import com.renmero.mobile.android.feature.slot.ui.components.addOnDemandSlots
import com.renmero.mobile.android.feature.slot.ui.components.addStandardSlots
import com.renmero.mobile.android.feature.slot.ui.components.addressCard
import com.renmero.mobile.android.feature.slot.ui.components.gridContentSwitcher
import com.renmero.mobile.android.feature.slot.ui.components.noSlotsPicker
import com.renmero.mobile.android.feature.slot.ui.components.slotBookingFooterText
import com.renmero.mobile.android.feature.slot.ui.components.slotPickerError
import com.renmero.mobile.android.feature.slot.ui.components.threeDaysSlotsFlipper
import com.renmero.mobile.android.feature.slot.ui.components.timezonesDifferentAlertBanner
import com.renmero.mobile.android.lib.slot.ui.model.SlotViewState

// the content padding (BookSlotContent, out, holds its own)
private val contentPadding = R.dimen.content_padding

/**
 * Unpacks a GridSlotContentData into its state and callbacks and hands them to gridSlotContent, so
 * both entry points build the same items.
 */
fun LazyListScope.gridSlotContentFromData(data: GridSlotContentData) {
    gridSlotContent(data.state, data.callbacks)
}

/**
 * Renders the business-logic LazyList content for the grid slot picker.
 */
fun LazyListScope.gridSlotContent(
    state: SlotViewState,
    callbacks: GridSlotContentCallbacks,
) {
    val onDemandSlots = state.onDemandSlots
    val standardSlots = state.standardSlots
    val multiDaySlots = state.multiDaySlots

    // While slots for the address are being fetched, this returns before adding any item, not even
    // the address card.
    if (state.isFetchingSlotsPerAddress) return

    // A null selected address also ends rendering with no items. Past this line selectedAddress is
    // non-null, and it is captured by the address card, the flipper and the no-slots item.
    val selectedAddress = state.selectedAddress ?: return

    val fetchingSlotError = state.fetchingSlotError
    // Null and empty strings both count as no error. A non-empty error becomes the only item, and
    // the return skips the banner, all slot sections and the no-slots item.
    if (!fetchingSlotError.isNullOrEmpty()) {
        item(key = "slot-picker-error") {
            slotPickerError(fetchingSlotError) { callbacks.onDismiss() }
        }
        return
    }

    // The banner depends only on the standard slots' flag, so it can appear even when no standard
    // days are shown.
    if (standardSlots.showTimeZoneAlert) {
        item(key = "timezonesDifferentAlertBanner") {
            timezonesDifferentAlertBanner()
        }
    }

    item(key = "addressCard") {
        addressCard(selectedAddress) { callbacks.onInfo() }
    }

    // On-demand and multi-day sections are each added only when their lists are non-empty, and
    // they always come before the standard days.
    if (onDemandSlots.slots.isNotEmpty()) {
        addOnDemandSlots(
            gridSlots = onDemandSlots.slots,
            onSlotInfoClick = callbacks::onSlotInfoClick,
            onOnDemandSlotDisplayed = callbacks::onSlotSelect,
        )
    }

    if (multiDaySlots.slots.isNotEmpty()) {
        addMultiDaySlots(
            gridSlots = multiDaySlots.slots,
            onSlotInfoClick = callbacks::onSlotInfoClick,
            onMultiDaySlotDisplayed = callbacks::onSlotClick,
        )
    }

    val slotsToDisplay = standardSlots.slotsGrid.days

    // The switcher, flipper, standard slots and footer all need at least one day in the grid. The
    // switcher also needs a non-null gridContentSwitcherUI.
    if (slotsToDisplay.isNotEmpty()) {
        standardSlots.gridContentSwitcherUI?.let { ui ->
            item(key = "grid_content_switcher") {
                gridContentSwitcher(
                    ui = ui,
                    modifier = Modifier.padding(
                        start = dimensionResource(contentPadding),
                        top = 0.dp,
                        end = dimensionResource(contentPadding),
                        bottom = SaltTheme.spacing.medium,
                    ),
                    onCloseClick = { callbacks.onClose() },
                    onApplyClick = { callbacks.onConfirm() },
                )
            }
        }
        item(key = "slotsFlipper") {
            threeDaysSlotsFlipper(
                modifier = Modifier.padding(
                    start = dimensionResource(contentPadding),
                    top = 0.dp,
                    end = dimensionResource(contentPadding),
                    bottom = SaltTheme.spacing.medium,
                ),
                isNextEnabled = standardSlots.nextEnabled,
                isPrevEnabled = standardSlots.prevEnabled,
                getNextButtonClicked = { callbacks.onRetry() },
                getPrevButtonClicked = { callbacks.onHelp() },
                getSelectDateButtonClicked = { callbacks.onAddressChange(selectedAddress, state.shippingGroup) },
            )
        }

        addStandardSlots(
            gridSlots = slotsToDisplay,
            onSlotInfoClick = { callbacks.onSlotInfoClick(it.slotReference) },
            onStandardSlotDisplayed = { callbacks.onStandardSlotClick(it) },
        )

        // The footer is added only when its text is neither null nor empty. The !! reads the
        // property again inside the item lambda.
        standardSlots.slotsGrid.footerText?.let { text ->
            if (text.isNotEmpty()) {
                item(key = "slot_booking_footer_text_view") {
                    slotBookingFooterText(standardSlots.slotsGrid.footerText!!)
                }
            }
        }
    }

    // This check uses state.hasSlots rather than the lists above. It is held back while standard
    // slots per day are still being collected, and when shown it comes after the address card.
    if (!state.hasSlots && !state.isCollectingStandardSlotsPerDays) {
        item(key = "slot-picker-no-slots") {
            noSlotsPicker(selectedAddress) { callbacks.onInfo() }
        }
    }
}
