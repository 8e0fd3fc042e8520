package com.renmero.mobile.android.feature.slot.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.model.GridContentSwitcherUI
import com.renmero.mobile.android.lib.slot.ui.model.RangeSlotUI
import com.renmero.mobile.android.lib.slot.ui.model.SlotDayGrid
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData
import androidx.compose.foundation.lazy.q0

/*
 * The pieces of the grid slot content (GridSlotContent.kt) that no file holds, in their plainest form over the built
 * slot models: the error, the time zone banner, the address card, the saver switcher, the day flipper, the footer and
 * the no-slots item, and the adders of the three slot sections. Texts are existing resources or a resource's own name.
 */

/** The slot fetch failed: its message, with retry. */
@Composable
fun slotPickerError(message: String, onRetry: () -> Unit) {
    EmptyOrError(
        title = message,
        modifier = Modifier.padding(SaltTheme.spacing.medium),
        primaryButtonText = stringResource(R.string.retry),
        onPrimaryButtonClick = onRetry,
    )
}

/** The slot times are in a time zone other than the device's. */
@Composable
fun timezonesDifferentAlertBanner() {
    Text(
        text = stringResource(R.string.slot_timezones_different),
        style = SaltTheme.typography.body,
        modifier = Modifier.fillMaxWidth().padding(SaltTheme.spacing.medium),
    )
}

/** The address the slots are for, with its change action. */
@Composable
fun addressCard(address: DeliveryAddress, onChangeClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(SaltTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(Modifier.weight(1f)) {
            Text(text = address.addressName, style = SaltTheme.typography.body)
            Text(text = address.fullAddress, style = SaltTheme.typography.body)
        }
        TextButton(onClick = onChangeClick) { Text(stringResource(R.string.change_address)) }
    }
}

/** The switch between all standard slots and saver slots. */
@Composable
fun gridContentSwitcher(
    ui: GridContentSwitcherUI,
    modifier: Modifier,
    onCloseClick: () -> Unit,
    onApplyClick: () -> Unit,
) {
    Row(modifier.fillMaxWidth()) {
        TextButton(onClick = onCloseClick, enabled = ui.isSaverSlotSelected) {
            Text(stringResource(R.string.grid_content_switcher_all_slots))
        }
        TextButton(onClick = onApplyClick, enabled = !ui.isSaverSlotSelected) {
            Text(stringResource(R.string.saverTabTitle))
        }
    }
}

/** Pages the standard grid: previous, the date pick and next. */
@Composable
fun threeDaysSlotsFlipper(
    modifier: Modifier,
    isNextEnabled: Boolean,
    isPrevEnabled: Boolean,
    getNextButtonClicked: () -> Unit,
    getPrevButtonClicked: () -> Unit,
    getSelectDateButtonClicked: () -> Unit,
) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = getPrevButtonClicked, enabled = isPrevEnabled) { Text(stringResource(R.string.review_detail_previous)) }
        TextButton(onClick = getSelectDateButtonClicked) { Text(stringResource(R.string.dateLabel)) }
        TextButton(onClick = getNextButtonClicked, enabled = isNextEnabled) { Text(stringResource(R.string.review_detail_next)) }
    }
}

/** The slot listing's footer message. */
@Composable
fun slotBookingFooterText(text: String) {
    Text(text = text, style = SaltTheme.typography.body, modifier = Modifier.fillMaxWidth().padding(SaltTheme.spacing.medium))
}

/** No slot is offered at the address: its change action. */
@Composable
fun noSlotsPicker(address: DeliveryAddress, onChangeClick: () -> Unit) {
    EmptyOrError(
        title = stringResource(R.string.no_slots_picker),
        modifier = Modifier.padding(SaltTheme.spacing.medium),
        subtitleString = address.fullAddress,
        primaryButtonText = stringResource(R.string.change_address),
        onPrimaryButtonClick = onChangeClick,
    )
}

/** The on-demand slots as the compiled range slot cards; a card's slot is selected by its id. */
fun LazyListScope.addOnDemandSlots(
    gridSlots: List<RangeSlotUI>,
    onSlotInfoClick: (SlotReference) -> Unit,
    onOnDemandSlotDisplayed: (Int, SlotReference) -> Unit,
) {
    OnDemandSlotsComponents.buildOnDemandSlots(
        q0.of(this), gridSlots, false, { id: String -> onSlotInfoClick(SlotReference(id)) },
        { index: Int, impression: SlotImpressionData -> onOnDemandSlotDisplayed(index, SlotReference(impression.slotId)) },
    )
}

/** The multi-day slots as the compiled range slot cards. */
fun LazyListScope.addMultiDaySlots(
    gridSlots: List<RangeSlotUI>,
    onSlotInfoClick: (SlotReference) -> Unit,
    onMultiDaySlotDisplayed: (Int, SlotReference) -> Unit,
) {
    MultiDaySlotsComponents.buildRangeSlots(
        q0.of(this), gridSlots, { id: String -> onSlotInfoClick(SlotReference(id)) },
        { index: Int, impression: SlotImpressionData -> onMultiDaySlotDisplayed(index, SlotReference(impression.slotId)) },
    )
}

/**
 * The standard grid: each section's heading and day columns, then one row a time of day with its cells (a cell a
 * day); a cell is the slot's spoken label, and tapping it selects the slot.
 */
fun LazyListScope.addStandardSlots(
    gridSlots: List<SlotDayGrid.Section>,
    onSlotInfoClick: (PricedSlot.Standard) -> Unit,
    onStandardSlotDisplayed: (PricedSlot.Standard) -> Unit,
) {
    gridSlots.forEachIndexed { sectionIndex, section ->
        item(key = "slot-grid-header-$sectionIndex") {
            Column(Modifier.fillMaxWidth().padding(horizontal = SaltTheme.spacing.medium)) {
                Text(text = section.header.title, style = SaltTheme.typography.body)
                Row(Modifier.fillMaxWidth()) {
                    section.header.columns.forEach { Text(text = it, style = SaltTheme.typography.body, modifier = Modifier.weight(1f)) }
                }
            }
        }
        section.rows.forEachIndexed { rowIndex, row ->
            item(key = "slot-grid-row-$sectionIndex-$rowIndex") {
                Row(Modifier.fillMaxWidth().padding(horizontal = SaltTheme.spacing.medium, vertical = SaltTheme.spacing.small)) {
                    row.cells.forEach { (slot, label) ->
                        LaunchedEffect(slot) { onStandardSlotDisplayed(slot) }
                        Text(
                            text = label.toString(),
                            style = SaltTheme.typography.body,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("slot-grid-cell-${slot.slotReference.value}")
                                .clickable { onSlotInfoClick(slot) },
                        )
                    }
                }
            }
        }
    }
}
