/*
 * Shows a confirmation screen for an address. The screen composable reads
 * ConfirmAddressViewModel's state flow and shows either a loading view or the confirmation
 * content, inside a scaffold with a back-button app bar. The content is a lazy column with a
 * title, an optional second text, a change-address button and a submittable form built from the
 * state's fields. Field edits go back to the view model through updateFieldValue, while the back,
 * secondary and add actions go out to the caller's callbacks. A message in showOnDialog puts an
 * error dialog over the screen.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.ui.appBarWithBackButton
import com.renmero.mobile.android.core.ui.submittableForm
import com.renmero.mobile.android.feature.address.map.ui.AddAddressErrorDialogKt
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun UniversalAddressConfirmationScreen(
    onBackClick: () -> Unit,
    title: String,
    secondaryButtonTitle: String? = null,
    onSecondaryButtonClick: () -> Unit,
    onAddAddress: (Map<String, String>) -> Unit,
    viewModel: ConfirmAddressViewModel = viewModel(),
) {
    // Collected with the lifecycle, so new states are only gathered while the screen is at least
    // started, and each one recomposes the screen.
    val currentState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Fires on every resume, not just the first display, so coming back to the screen from the
    // background logs another page view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackPageView()
    }
    Scaffold(
        topBar = {
            appBarWithBackButton(stringResource(R.string.confirm_address), onBackClick)
        },
    ) { paddingValues ->
        if (currentState.loading) {
            // While loading, the fields and buttons are not drawn at all, so no edit or submit can
            // happen.
            LoadingScreen()
        } else {
            // The scaffold padding is applied here so the list starts below the app bar.
            UniversalAddressConfirmationContent(
                modifier = Modifier.padding(paddingValues),
                title = title,
                secondaryButtonTitle = secondaryButtonTitle,
                fields = currentState.fields,
                buttonText = stringResource(R.string.add),
                onFieldChanged = { name, value -> viewModel.updateFieldValue(name, value) },
                onSecondaryButtonClick = onSecondaryButtonClick,
                onAddAddress = onAddAddress,
            )
        }
        // Copied into a local because a read through the delegated state property can't be
        // smart-cast to non-null.
        val showOnDialog = currentState.showOnDialog
        if (showOnDialog != null) {
            // Drawn after the content and also while loading, and viewModel::clearError is handed
            // to the dialog as its callback.
            AddAddressErrorDialogKt.AddAddressErrorDialog(showOnDialog, viewModel::clearError, null, r.of(currentComposer), 0, 4)
        }
    }
}

@Composable
fun UniversalAddressConfirmationContent(
    modifier: Modifier,
    title: String,
    secondaryButtonTitle: String?,
    fields: List<SelectionState>,
    buttonText: String,
    onFieldChanged: (String, String) -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onAddAddress: (Map<String, String>) -> Unit,
) {
    // The resource-based content padding scrolls with the items and comes on top of any padding
    // the caller's modifier carries.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.horizontal_padding),
            vertical = dimensionResource(R.dimen.spacer_24_dp),
        ),
    ) {
        item {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacer_16_dp)))
        }
        item {
            Text(
                text = title,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacer_24_dp)),
                style = SaltTheme.typography.body,
            )
        }
        // The optional text is shown as a plain line, and the button below keeps its fixed
        // change-address label either way.
        if (secondaryButtonTitle != null) {
            item {
                Text(
                    text = secondaryButtonTitle,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.spacer_16_dp)),
                    style = SaltTheme.typography.body,
                )
            }
        }
        // Present even when secondaryButtonTitle is null, so onSecondaryButtonClick is always
        // reachable.
        item {
            SaltButton(
                ButtonStyle2.Secondary,
                onSecondaryButtonClick,
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.spacer_24_dp)),
                stringResource(R.string.change_address),
            )
        }
        // The fields list, the button text and both callbacks are passed on to submittableForm,
        // whose items follow the header rows.
        submittableForm(fields, buttonText, onFieldChanged, onAddAddress)
    }
}
