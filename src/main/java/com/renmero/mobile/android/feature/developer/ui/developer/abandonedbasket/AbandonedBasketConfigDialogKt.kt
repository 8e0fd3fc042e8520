/*
 * Builds a Compose dialog for editing abandoned-basket settings. The entry point collects the view
 * model's ConfigState and passes it, with the fragment's dismiss and the view model's
 * persistOptions and selectOption, into a stateless content tree. That tree has three radio groups
 * for order limit, fire time and basket life. Each group turns its sealed option into a selected
 * index and turns taps and text edits back into an AbandonedBasketModel, which goes up through
 * onOptionSelected. The groups then redraw from whatever state the view model emits next, so the
 * view model's state is the single source of what is shown.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.dialog.SaltDialog
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.ui.utils.TextReplaceEffect
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.AbandonedBasketModel
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.BasketLifeOption
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.ConfigState
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.FireTimeOption
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.OrderLimitOption
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme
import androidx.compose.foundation.text.input.rememberTextFieldState

/**
 * Entry point hosted by a DialogFragment. Getting the fragment through a lambda lets the content
 * close its own host without holding a fragment parameter captured at construction.
 */
@Composable
fun AbandonedBasketConfigDialog(
    viewModel: AbandonedBasketConfigViewModel = viewModel(),
    dialogFragment: () -> DialogFragment,
) {
    OspTheme {
        // Collection follows the composition's lifecycle, so state changes are only drawn while
        // the host is at least started.
        val configState by viewModel.state.collectAsStateWithLifecycle()
        // The lambda runs again on each recomposition of this block, and fragment::dismiss binds
        // to whichever instance it returns at that time.
        val fragment = dialogFragment()
        AbandonedBasketConfigContent(configState, fragment::dismiss, viewModel::persistOptions, viewModel::selectOption)
    }
}

/**
 * Title and buttons are drawn in every state, but the option groups appear only when the state is
 * Loaded. While any other ConfigState is active, the dialog shows just the title with Cancel and
 * Save.
 */
@Composable
private fun AbandonedBasketConfigContent(
    configState: ConfigState,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onOptionSelected: (AbandonedBasketModel) -> Unit,
) = SaltDialog(onDismiss) {
    Column(verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium)) {
        Text(text = stringResource(ResourceIds.abandonedBasketConfigTitle), style = SaltTheme.typography.heading)
        if (configState is ConfigState.Loaded) {
            AlertDialogBody(configState, onOptionSelected)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small)) {
            SaltButton(ButtonStyle2.Secondary, onDismiss, Modifier.weight(1f), stringResource(ResourceIds.cancel))
            SaltButton(
                ButtonStyle2.Primary,
                {
                    // Dismiss runs before save inside the same click handler, so persistOptions is
                    // called after the dismiss request and not in place of it.
                    onDismiss()
                    onSave()
                },
                Modifier.weight(1f),
                stringResource(ResourceIds.save),
            )
        }
    }
}

/**
 * All three groups share one callback, and each one reports its own AbandonedBasketModel subtype
 * through it.
 */
@Composable
private fun AlertDialogBody(configState: ConfigState.Loaded, onOptionSelected: (AbandonedBasketModel) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium)) {
        Text(text = stringResource(ResourceIds.abandonedBasketConfigDescription), style = SaltTheme.typography.body)
        OrderLimitRadioButtons(configState.orderLimitOption, onOptionSelected)
        FireTimeRadioButtons(configState.fireTimeOption, onOptionSelected)
        BasketLifeRadioButtons(configState.basketLifeOption, onOptionSelected)
    }
}

@Composable
private fun OrderLimitRadioButtons(
    orderLimitOption: OrderLimitOption,
    onOptionSelected: (AbandonedBasketModel) -> Unit,
) {
    // Null unless a custom value is already set, so the custom text field starts empty when the
    // state is Config.
    val fixedOption = orderLimitOption as? OrderLimitOption.Fixed
    // The index must match the order of items below: 0 is the default item and 1 is the custom
    // one. For example, Fixed("5") selects index 1 and pre-fills the field with "5".
    val selectedIndex = when (orderLimitOption) {
        OrderLimitOption.Config -> 0
        is OrderLimitOption.Fixed -> 1
    }

    // The custom item's text state is remembered with the current Fixed label, and each edit
    // reported through TextChangeEffect is sent up as OrderLimitOption.Fixed with the new text.
    // Tapping an item sends Config for index 0, or Fixed("") for any other index, so re-selecting
    // the custom item resets the value to empty.
    SaltRadioGroup(
        items = listOf(
            SaltRadioGroupItem(label = stringResource(ResourceIds.abandonedBasketConfigDefaultOption)),
            SaltRadioGroupItem(
                label = stringResource(ResourceIds.abandonedBasketConfigCustomOption),
                progressiveDisclosure = {
                    val initialLabel = fixedOption?.label ?: ""
                    val textState = rememberTextFieldState(initialLabel)
                    com.renmero.mobile.android.core.ui.utils.TextReplaceEffect(textState, initialLabel)
                    com.renmero.mobile.android.core.ui.utils.TextChangeEffect(textState) { onOptionSelected(OrderLimitOption.Fixed(it)) }

                    SaltTextField(
                        label = stringResource(ResourceIds.abandonedBasketConfigOrderLimitHint),
                        state = textState,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            ),
        ),
        selectedIndex = selectedIndex,
        onSelect = { onOptionSelected(if (it == 0) OrderLimitOption.Config else OrderLimitOption.Fixed("")) },
        label = stringResource(ResourceIds.abandonedBasketConfigOrderLimitLabel),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Same pattern as the order-limit group, but with a third item, so the state can be the default, a
 * delay value or an hour value.
 */
@Composable
private fun FireTimeRadioButtons(
    fireTimeOption: FireTimeOption,
    onOptionSelected: (AbandonedBasketModel) -> Unit,
) {
    // Config maps to 0, Delay to 1 and Hour to 2, matching the order of the items list. For
    // example, Hour("9") selects index 2.
    val selectedIndex = when (fireTimeOption) {
        FireTimeOption.Config -> 0
        is FireTimeOption.Delay -> 1
        is FireTimeOption.Hour -> 2
    }

    // The Delay and Hour items each keep their own remembered text state, seeded from the label
    // only when the current option is that same subtype, and otherwise from an empty string. Edits
    // become Delay(text) or Hour(text) respectively. Unlike the Delay field, the Hour text field
    // gets no width modifier.
    SaltRadioGroup(
        items = listOf(
            SaltRadioGroupItem(label = stringResource(ResourceIds.abandonedBasketConfigDefaultOption)),
            SaltRadioGroupItem(
                label = stringResource(ResourceIds.abandonedBasketConfigDelayOption),
                progressiveDisclosure = {
                    val initialLabel = (fireTimeOption as? FireTimeOption.Delay)?.label ?: ""
                    val textState = rememberTextFieldState(initialLabel)
                    com.renmero.mobile.android.core.ui.utils.TextReplaceEffect(textState, initialLabel)
                    com.renmero.mobile.android.core.ui.utils.TextChangeEffect(textState) { onOptionSelected(FireTimeOption.Delay(it)) }

                    SaltTextField(
                        label = stringResource(ResourceIds.abandonedBasketConfigValueHint),
                        state = textState,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
            ),
            SaltRadioGroupItem(
                label = stringResource(ResourceIds.abandonedBasketConfigHourOption),
                progressiveDisclosure = {
                    val initialLabel = (fireTimeOption as? FireTimeOption.Hour)?.label ?: ""
                    val textState = rememberTextFieldState(initialLabel)
                    com.renmero.mobile.android.core.ui.utils.TextReplaceEffect(textState, initialLabel)
                    com.renmero.mobile.android.core.ui.utils.TextChangeEffect(textState) { onOptionSelected(FireTimeOption.Hour(it)) }

                    SaltTextField(
                        label = stringResource(ResourceIds.abandonedBasketConfigValueHint),
                        state = textState,
                    )
                },
            ),
        ),
        selectedIndex = selectedIndex,
        onSelect = {
            onOptionSelected(
                when (it) {
                    // Choosing the default item drops any typed delay or hour value.
                    0 -> FireTimeOption.Config
                    // Switching to Delay or Hour always starts from an empty label. Every index
                    // other than 0 and 1 falls through to Hour("").
                    1 -> FireTimeOption.Delay("")
                    else -> FireTimeOption.Hour("")
                },
            )
        },
        label = stringResource(ResourceIds.abandonedBasketConfigFireTimeLabel),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Two-item group for basket life, built the same way as the order-limit group, but using
 * BasketLifeOption.
 */
@Composable
private fun BasketLifeRadioButtons(
    basketLifeOption: BasketLifeOption,
    onOptionSelected: (AbandonedBasketModel) -> Unit,
) {
    // Index 0 is the default item and 1 is the custom item. For example, Fixed("30") selects index
    // 1.
    val selectedIndex = when (basketLifeOption) {
        BasketLifeOption.Config -> 0
        is BasketLifeOption.Fixed -> 1
    }

    // The custom field is seeded from the Fixed label, or empty when the state is Config, and each
    // edit is sent up as BasketLifeOption.Fixed with the field's text. A tap sends Config for
    // index 0, or Fixed("") for any other index. Unlike the order-limit group, the custom item
    // here has no width modifier of its own.
    SaltRadioGroup(
        items = listOf(
            SaltRadioGroupItem(label = stringResource(ResourceIds.abandonedBasketConfigDefaultOption)),
            SaltRadioGroupItem(
                label = stringResource(ResourceIds.abandonedBasketConfigCustomOption),
                progressiveDisclosure = {
                    val initialLabel = (basketLifeOption as? BasketLifeOption.Fixed)?.label ?: ""
                    val textState = rememberTextFieldState(initialLabel)
                    com.renmero.mobile.android.core.ui.utils.TextReplaceEffect(textState, initialLabel)
                    com.renmero.mobile.android.core.ui.utils.TextChangeEffect(textState) { onOptionSelected(BasketLifeOption.Fixed(it)) }

                    SaltTextField(
                        label = stringResource(ResourceIds.abandonedBasketConfigValueHint),
                        state = textState,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
            ),
        ),
        selectedIndex = selectedIndex,
        onSelect = { onOptionSelected(if (it == 0) BasketLifeOption.Config else BasketLifeOption.Fixed("")) },
        label = stringResource(ResourceIds.abandonedBasketConfigBasketLifeLabel),
        modifier = Modifier.fillMaxWidth(),
    )
}
