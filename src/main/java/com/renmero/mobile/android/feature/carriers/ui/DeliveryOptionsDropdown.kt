/*
 * Shows a dropdown field summing up the chosen drop-off option of a delivery options modal, and
 * forwards taps to onClick. Nothing is drawn when the modal or its drop-off options are null or
 * the option list is empty. The shown value is the display value of the option matching
 * selectedId, or a default string when nothing is selected. The label, passed as the field's
 * description, joins that value with any additional information.
 */
package com.renmero.mobile.android.feature.carriers.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.carriers.ui.layouts.DropdownFieldKt
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal

@Composable
fun DeliveryOptionsDropdown(
    modifier: Modifier = Modifier,
    deliveryOptionsModal: DeliveryOptionsModal?,
    onClick: () -> Unit,
) {
    val dropOffOptions = deliveryOptionsModal?.deliveryOptions?.dropOffOptions

    // Returning here leaves the composable empty instead of drawing a blank field.
    if (dropOffOptions == null) return

    if (dropOffOptions.options.isNotEmpty()) {
        val selected = dropOffOptions.selectedId?.let {
            dropOffOptions.options.find { dropOffOption -> dropOffOption.id == it }
        }

        // If selectedId is set but no option has that id, selected is null and the elvis return
        // skips the field entirely.
        val selectedDisplayValue = if (dropOffOptions.selectedId != null) {
            selected?.displayValue
        } else {
            stringResource(id = ResourceIds.deliveryOptionsDefault)
        } ?: return

        // Additional information is only shown alongside a selected option
        val additionalInfo = if (dropOffOptions.selectedId != null) {
            deliveryOptionsModal?.deliveryOptions?.additionalInformation?.value
        } else {
            null
        }

        // With selectedId set to an option whose display value is "Porch" and additional
        // information "Gate code", the label is formatted from both through
        // deliveryOptionsSelectedWithInfo; without that information, only "Porch" goes into
        // deliveryOptionsSelected.
        val label = if (dropOffOptions.selectedId == null) {
            stringResource(ResourceIds.deliveryOptionsDefault)
        } else {
            if (additionalInfo != null) {
                stringResource(
                    ResourceIds.deliveryOptionsSelectedWithInfo,
                    selectedDisplayValue,
                    additionalInfo,
                )
            } else {
                stringResource(
                    ResourceIds.deliveryOptionsSelected,
                    selectedDisplayValue,
                )
            }
        }

        // The compiled field takes (modifier, title, label, value, onClick, contentDescription, icon):
        // the value is its title, the addition its secondary label, the label its description.
        // Mask 0x20 leaves contentDescription at its default.
        DropdownFieldKt.DropdownField(
            modifier.testTag("delivery_options_dropdown_test_tag"), selectedDisplayValue, additionalInfo, label,
            onClick, null, DrawableIds.dropdownIcon, currentComposer, 0, 0x20,
        )
    }
}
