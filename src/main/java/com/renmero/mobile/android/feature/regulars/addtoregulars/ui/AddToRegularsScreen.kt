/*
 * Shows one product with a quantity stepper and a frequency choice, all read from
 * AddToRegularsViewModel, and sends the created regular back to the screen that opened it. The
 * screen reads two flows: uiState drives every visible value, and actionState carries the one-off
 * result of adding. The buttons change nothing locally; they only call the view model, so the
 * shown quantity and frequency change only when uiState changes. The Frequency extension at the
 * end turns each sheet frequency into its label resource.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.regulars.Frequency
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The add-to-regulars sheet: the product, its quantity and delivery frequency, and the button that
 * creates the regular. A created regular goes back to the caller as the "AddToRegularsResult" of
 * the "AddToRegularsRequest" fragment result, then the sheet closes.
 */
@Composable
fun AddToRegularsScreen(
    onBack: () -> Unit,
    fragmentProvider: () -> Fragment,
    viewModel: AddToRegularsViewModel = hiltViewModel(),
) {
    // Both flows are collected with the lifecycle, so collection pauses while the host is below
    // STARTED and resumes with the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val actionState by viewModel.actionState.collectAsStateWithLifecycle()

    // Keyed on Unit, so tracking runs once when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.trackAddedToRegulars() }
    // Runs again whenever actionState changes. When getContentIfNotHandled gives null, the effect
    // returns early: nothing is posted and the sheet stays open.
    LaunchedEffect(actionState) {
        val result = actionState.getContentIfNotHandled() ?: return@LaunchedEffect
        // The result is set on the parent fragment manager of the provided fragment. A listener
        // registered there for "AddToRegularsRequest" receives the bundle and reads it under
        // "AddToRegularsResult".
        fragmentProvider().parentFragmentManager.setFragmentResult("AddToRegularsRequest", bundleOf("AddToRegularsResult" to result))
        // Closing comes after setFragmentResult, so the result is already posted when the sheet
        // leaves.
        onBack()
    }

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(SaltTheme.spacings.xl),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacings.xl),
    ) {
        // The notification host is given the view model itself as its source.
        SaltNotifications(viewModel)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacings.xl)) {
            // An age-restricted product stays blurred until the customer's age is verified.
            val blur = Modifier.blur(if (uiState.shouldBlur) 8.dp else 0.dp)
            // With a null contentDescription, the image is skipped by accessibility services. The
            // same blur modifier covers the image and the title but not the price.
            AsyncImage(model = uiState.imageUrl, contentDescription = null, modifier = Modifier.size(64.dp).then(blur))
            Column {
                Text(uiState.title, style = SaltTheme.typography.body, modifier = blur)
                Text(uiState.price, style = SaltTheme.typography.bodyEmphasis)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacings.xl)) {
            // There is no floor check here: at quantity 1 this calls updateQuantity(0), so any
            // lower limit rests with updateQuantity.
            SaltButton(ButtonStyle.Secondary, { viewModel.updateQuantity(uiState.quantity - 1) }, Modifier.testTag("AddToRegulars_Decrease"), text = "-")
            // The quantity is a format argument of the resource string, so a screen reader hears
            // the whole phrase, with 3 filled in when the quantity is 3, rather than a bare
            // number.
            val quantityDescription = stringResource(ResourceIds.regularsQuantityContentDescription, uiState.quantity)
            Text(uiState.quantity.toString(), Modifier.semantics { contentDescription = quantityDescription }.testTag("AddToRegulars_Quantity"))
            // At the maximum the button only warns; the quantity stays.
            SaltButton(
                ButtonStyle.Secondary,
                { if (uiState.atMaxQuantity) viewModel.showWarningMessage() else viewModel.updateQuantity(uiState.quantity + 1) },
                Modifier.testTag("AddToRegulars_Increase"),
                text = "+",
            )
        }
        Text(stringResource(ResourceIds.regularsFrequencyLabel), style = SaltTheme.typography.bodyEmphasis)
        // Adds one full-width button for each Frequency entry, in declaration order: Weekly,
        // Fortnightly, Monthly, Bimonthly. The entry equal to uiState.frequency is Primary and the
        // others are Secondary. Test tags use the enum name, for example
        // AddToRegulars_Frequency_Monthly.
        Frequency.entries.forEach { frequency ->
            SaltButton(
                if (frequency == uiState.frequency) ButtonStyle.Primary else ButtonStyle.Secondary,
                { viewModel.setFrequency(frequency) },
                Modifier.fillMaxWidth().testTag("AddToRegulars_Frequency_${frequency.name}"),
                text = stringResource(frequency.label()),
            )
        }
        // The add button shows its loading state from uiState.isLoading, and a tap calls
        // addToRegulars on the view model.
        SaltButton(
            ButtonStyle.Action,
            viewModel::addToRegulars,
            Modifier.fillMaxWidth().testTag("AddToRegulars_Add"),
            text = stringResource(ResourceIds.addToRegulars),
            isLoading = uiState.isLoading,
        )
    }
}

/**
 * The when is exhaustive over Frequency, so a new entry fails to compile until it gets a label.
 * Bimonthly uses the TwoMonthly resource, the same one the main screen uses for TWO_MONTHLY.
 */
private fun Frequency.label(): Int = when (this) {
    Frequency.Weekly -> ResourceIds.regularsFrequencyWeekly
    Frequency.Fortnightly -> ResourceIds.regularsFrequencyFortnightly
    Frequency.Monthly -> ResourceIds.regularsFrequencyMonthly
    Frequency.Bimonthly -> ResourceIds.regularsFrequencyTwoMonthly
}
