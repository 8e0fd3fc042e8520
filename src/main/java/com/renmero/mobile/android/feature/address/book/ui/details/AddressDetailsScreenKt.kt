/*
 * Builds the address details screen from the view model's state and one-shot actions. While
 * state.isLoading is true only a loading screen shows; otherwise it shows a header with the full
 * address, an editable name field, and delete and update buttons. The confirmation dialog appears
 * only while state.deleteFailed is true. Each action is handled once: Done pops the back stack,
 * and ShowError turns a string resource into an error notification on the view model. Name field
 * edits are forwarded to the view model through two text effects that share one TextFieldState.
 */
@file:JvmName("AddressDetailsScreenKt")

package com.renmero.mobile.android.feature.address.book.ui.details

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.ui.utils.TextRestoreSyncEffect
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.feature.address.book.domain.model.ValidationField as ValidationFieldId
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.divider.SaltDivider
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.PageMarginType
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Gets its view model from Hilt unless a caller passes one in, for example a test.
 */
@Composable
internal fun AddressDetailsScreen(viewModel: AddressDetailsViewModel = hiltViewModel()) {
    OspThemeContent {
        // Both flows are collected only while the lifecycle is at least STARTED, so no state or
        // action is gathered while the screen is in the background.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val actions by viewModel.actions.collectAsStateWithLifecycle()
        // This is null when no dispatcher owner is provided, and then a Done action does nothing.
        val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val resources = LocalResources.current
        // The effect restarts each time a new actions value arrives. An action runs only when
        // getContentIfNotHandled returns non-null, so a value already consumed is skipped.
        LaunchedEffect(actions) {
            (actions as EventState<*>).getContentIfNotHandled()?.let { action ->
                when (action) {
                    DetailsAction.Done -> onBackPressedDispatcher?.onBackPressed()
                    is DetailsAction.ShowError -> viewModel.addNotification(
                        status = NotificationStatus.ERROR,
                        text = resources.getString(action.errorMessageRes),
                    )
                }
            }
        }
        // The effects and the dialog below are only in composition when not loading, so the resume
        // callback cannot fire during loading.
        if (state.isLoading) {
            LoadingScreen()
        } else {
            // Calls reportSummaryPageView on every ON_RESUME while this branch is composed,
            // including returning from the background.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                viewModel.reportSummaryPageView()
            }
            // state.addressName is read only when the state is first created. Later changes to
            // addressName are not applied by this call alone.
            val nameValue = rememberTextFieldState(state.addressName)
            // User edits to the shared nameValue are passed to showDeleteConfirmation.
            TextChangeEffect(
                state = nameValue,
                onTextChange = viewModel::showDeleteConfirmation,
            )
            // Given both the field state and the current state.addressName, with the same callback
            // as the effect above.
            TextRestoreSyncEffect(
                state = nameValue,
                value = state.addressName,
                onTextChange = viewModel::showDeleteConfirmation,
            )
            // The buttons are wired here: delete calls dismissDeleteDialog and update calls
            // editAddress.
            AddressDetailsContent(
                state = state,
                nameValue = nameValue,
                onDeleteClicked = viewModel::dismissDeleteDialog,
                onUpdateClicked = viewModel::editAddress,
            )
            // The dialog stays composed only while deleteFailed is true. Dismissing calls
            // hideDeleteProgress and confirming calls deleteAddress.
            if (state.deleteFailed) {
                DeleteAddressDialog(
                    onDismissRequest = viewModel::hideDeleteProgress,
                    onConfirmDeleteClicked = viewModel::deleteAddress,
                )
            }
        }
    }
}

@Composable
private fun AddressDetailsContent(
    state: AddressDetailsState,
    modifier: Modifier = Modifier,
    nameValue: TextFieldState,
    onDeleteClicked: () -> Unit,
    onUpdateClicked: () -> Unit,
) {
    // Padding comes before verticalScroll, so the margins stay fixed outside the scrolling area
    // rather than scrolling with the content.
    Column(
        modifier = modifier
            .padding(
                horizontal = SaltTheme.spacing.pageMargins(PageMarginType.LIST),
                vertical = SaltTheme.spacing.spacing4x,
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacing4x),
        horizontalAlignment = Alignment.Start,
    ) {
        AddressHeader(state)
        SaltDivider()
        // The same resource serves as both the label and the placeholder of the field below.
        val nameHint = stringResource(id = ResourceIds.addressNameLabel)
        // Error message reported for the nickname field, if any
        val nameError = state.validationErrors
            ?.firstOrNull { it.fieldId == ValidationFieldId.NICKNAME }
            ?.message
        // errorText is null when validationErrors is null or has no NICKNAME entry. If several
        // NICKNAME errors exist, only the first is shown.
        SaltTextField(
            state = nameValue,
            modifier = Modifier.testTag("address_name_field"),
            label = stringResource(id = ResourceIds.addressNameLabel),
            placeholder = nameHint,
            errorText = nameError,
        )
        // Each button has weight 1f, so they split the row width equally after the 2x spacing
        // between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacing2x),
        ) {
            // Uses the Secondary style, while the update button uses Primary.
            SaltButton(
                onClick = onDeleteClicked,
                modifier = Modifier
                    .weight(1f)
                    .testTag("delete_address_button"),
                style = ButtonStyle2.Secondary,
                text = stringResource(id = ResourceIds.deleteAddress),
            )
            SaltButton(
                onClick = onUpdateClicked,
                modifier = Modifier
                    .weight(1f)
                    .testTag("update_address_button"),
                style = ButtonStyle2.Primary,
                text = stringResource(id = ResourceIds.updateAddress),
            )
        }
    }
}

/**
 * Shows a confirmation dialog with a title and message. The caller decides when it is composed and
 * what confirm and dismiss do.
 */
@Composable
private fun DeleteAddressDialog(onDismissRequest: () -> Unit, onConfirmDeleteClicked: () -> Unit) {
    // Cancel and a dismissal outside the buttons, such as back or tapping outside, both call
    // onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            SaltButton(
                style = ButtonStyle2.Primary,
                onClick = onConfirmDeleteClicked,
                modifier = Modifier.testTag("confirm_delete_address_button"),
                text = stringResource(id = ResourceIds.deleteAddress),
            )
        },
        dismissButton = {
            SaltButton(
                style = ButtonStyle2.Secondary,
                onClick = onDismissRequest,
                text = stringResource(id = ResourceIds.cancel),
            )
        },
        title = {
            Text(text = stringResource(id = ResourceIds.deleteAddressDialogTitle))
        },
        text = {
            Text(text = stringResource(id = ResourceIds.deleteAddressDialogMessage))
        },
    )
}

/**
 * Shows the title, the full address and, when present, the additional information, stacked in a
 * column.
 */
@Composable
private fun AddressHeader(state: AddressDetailsState) {
    Column {
        Text(
            text = stringResource(id = ResourceIds.addressDetailsTitle),
            style = SaltTheme.typography.titleStyle,
        )
        // Adds fixed 2x spacing between the title and the address text.
        Spacer(modifier = Modifier.height(SaltTheme.spacing.spacing2x))
        Text(
            text = state.address.fullAddress,
            modifier = Modifier.testTag("full_address_field"),
            style = SaltTheme.typography.bodyStyle,
        )
        // Copying the value into a local lets the null check below smart-cast it to a non-null
        // String for Text.
        val additionalInfo = state.address.additionalInformation
        // When additionalInformation is null, nothing is shown and no space is kept for it.
        if (additionalInfo != null) {
            Text(
                text = additionalInfo,
                style = SaltTheme.typography.bodyStyle,
            )
        }
    }
}
