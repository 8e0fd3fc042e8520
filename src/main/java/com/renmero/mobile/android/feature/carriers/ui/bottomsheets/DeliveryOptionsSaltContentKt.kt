/*
 * Draws the delivery options bottom sheet from its view state: a title row with a close action, a
 * radio list of drop-off options whose selected entry can reveal entry-instruction and packaging
 * dropdowns, a length-capped text field, an optional disclaimer and a confirm button. It keeps no
 * state of its own beyond the scroll position. Every selection leaves through a callback as the
 * chosen DropdownOption, and the typed text lives in the TextFieldState that the caller passes in.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState
import androidx.compose.runtime.currentComposer
import com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets.DeliveryOptionInputDropdownKt
import com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets.PackagingOptionsDropdownKt
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun DeliveryOptionsSaltContent(
    state: DeliveryOptionsBottomSheetViewState,
    additionalInformationState: TextFieldState,
    onDropOffOptionSelected: (DropdownInputViewState.DropdownOption) -> Unit,
    onEntryInstructionSelected: (DropdownInputViewState.DropdownOption) -> Unit,
    onPackagingOptionSelected: (DropdownInputViewState.DropdownOption) -> Unit,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Held in a local so that inside the map lambda, which runs only when it is non-null, it is
    // smart-cast and read without further null checks.
    val dropOffOptions = state.dropOffOptions
    // Builds one radio item per drop-off option in the same order, so a radio index maps straight
    // back to its option; a null dropdown or a null list gives an empty list.
    val items = dropOffOptions?.options?.map { option ->
        // The selected drop-off option expands when there is something to choose below it
        val isExpanded = option.id == dropOffOptions.selectedOption?.id &&
            ((state.entryInstructions?.options?.size ?: 0) > 1 || (state.deliveryAssets?.options?.size ?: 0) >= 1)
        // Example: with two entry instructions, or with no entry instructions and one delivery
        // asset, the selected option expands; with a single entry instruction and no assets it
        // stays collapsed, and unselected options never expand.
        SaltRadioGroupItem(
            label = option.title,
            additionalText = option.subtitle,
            progressiveDisclosure = if (isExpanded) {
                {
                    Column(verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium)) {
                        // Entry instructions appear only when there are at least two to choose
                        // from, which matches the expansion rule, so a single instruction is never
                        // offered.
                        state.entryInstructions?.let { entryInstructions ->
                            if (entryInstructions.options.size > 1) {
                                DeliveryOptionInputDropdownKt.DeliveryOptionInputDropdownContent(
                                    entryInstructions, null, onEntryInstructionSelected, currentComposer, 0, 2,
                                )
                            }
                        }
                        // Once the item is expanded, the packaging dropdown is drawn for any
                        // non-null deliveryAssets, whatever its size.
                        state.deliveryAssets?.let { deliveryAssets ->
                            PackagingOptionsDropdownKt.PackagingOptionsDropdownContent(deliveryAssets, onPackagingOptionSelected, currentComposer, 0)
                        }
                    }
                }
            } else {
                // Null leaves the item with no disclosed section.
                null
            },
        )
    } ?: emptyList()

    // The title and close action sit outside the scrolling column, so they stay in place while the
    // content scrolls.
    Column {
        BottomSheetTitle(
            title = state.bottomSheetTitle,
            onCloseClick = onClose,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
            modifier = Modifier
                .padding(SaltTheme.spacing.medium)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // With no drop-off options, the whole radio box is left out, including its title.
            if (items.isNotEmpty()) {
                SaltBox(modifier = Modifier.fillMaxWidth()) {
                    val title = stringResource(R.string.delivery_options_drop_off_title)
                    // Selection falls back to index 0 when the state gives no selected index. The
                    // callback turns the tapped index back into the option from the same list the
                    // items were built from.
                    SaltRadioGroup(
                        dropOffOptions?.selectedIndex ?: 0,
                        items,
                        { index: Int ->
                            dropOffOptions?.options?.get(index)?.let { onDropOffOptionSelected(it) }
                        },
                        "",
                        Modifier.fillMaxWidth(),
                        title,
                        dropOffOptions?.errorText,
                        true,
                    )
                }
            }
            // The label, error text and initial value come from the view state, while the edited
            // text is held in additionalInformationState; a null value is passed as an empty
            // string.
            val additionalInformation = state.additionalInformation
            val labelText = additionalInformation.labelText
            val isRequired = additionalInformation.isRequired
            val value = additionalInformation.value ?: ""
            // The maxLength transformation caps typed input at 399 characters.
            SaltTextField(
                additionalInformationState,
                value,
                label = labelText,
                supportingText = additionalInformation.errorText,
                inputTransformation = InputTransformation.maxLength(399),
            )
            Spacer(modifier = Modifier.weight(1f))
            // The disclaimer is shown only when the state carries one.
            state.disclaimer?.let { disclaimer ->
                Text(
                    text = disclaimer,
                    style = SaltTheme.typography.bodySmall,
                    color = SaltTheme.colors.textSecondary,
                )
            }
            // onConfirm receives no arguments, so whoever handles it has to read the entered text
            // from additionalInformationState.
            SaltButton(
                ButtonStyle2.Primary,
                onConfirm,
                Modifier.fillMaxWidth(),
                stringResource(R.string.delivery_options_confirm),
            )
        }
    }
}
