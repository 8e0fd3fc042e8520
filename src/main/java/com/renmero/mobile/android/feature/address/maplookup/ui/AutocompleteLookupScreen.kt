/*
 * Draws the map lookup's address search and connects it to MapLookupViewModel in both directions.
 * Typing, clearing, back and item taps go to the view model. Its state flow drives the field text,
 * the spinner, the error and the result list. Its action flow tells the screen when to leave, with
 * the chosen address, back or closed. AutocompleteScaffold takes only values and callbacks and
 * holds no view model of its own.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The address search of the map lookup: a search field whose text is looked up as it is typed and
 * the addresses found; a picked address is geocoded and handed back to the map.
 */
@Composable
fun AutocompleteLookupScreen(
    onAddressConfirmed: (AddressUIState) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    viewModel: MapLookupViewModel = hiltViewModel(),
) {
    // Both flows are collected only while the lifecycle is at least STARTED, so nothing is
    // collected while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val action by viewModel.actions.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }

    // Runs once when the screen enters composition, after the first composition. By then the focus
    // requester is attached to the search field, so requestFocus has a target. Recomposition does
    // not repeat the tracking.
    LaunchedEffect(Unit) {
        viewModel.trackScreenView()
        focusRequester.requestFocus()
    }
    // Restarts for each new action value. getContentIfNotHandled yields the event, and anything
    // else, including null, hits the else branch and does nothing. The cast assumes the actions
    // flow holds EventState values.
    LaunchedEffect(action) {
        when (val event = (action as EventState<*>).getContentIfNotHandled()) {
            is MapLookupAction.OnAddressSelected -> onAddressConfirmed(event.address)
            MapLookupAction.OnBackClicked -> onBack()
            MapLookupAction.OnCloseClicked -> onClose()
            else -> Unit
        }
    }
    // Clearing is a search for the empty string. An item tap passes only its index in
    // state.addresses to selectAddress, not the address itself.
    AutocompleteScaffold(
        state = state,
        notifier = viewModel,
        focusRequester = focusRequester,
        onClearClick = { viewModel.searchAddresses("") },
        onBackClick = viewModel::onBackClicked,
        onQueryChange = viewModel::searchAddresses,
        onItemClick = viewModel::selectAddress,
    )
}

/** The search screen's content: the field, the loading indicator, the error message or the list. */
@Composable
internal fun AutocompleteScaffold(
    state: AutocompleteLookupScreenState,
    notifier: NotificationHandler,
    focusRequester: FocusRequester,
    onClearClick: () -> Unit,
    onBackClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    onItemClick: (Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text(text = stringResource(ResourceIds.back)) }
            OutlinedTextField(
                value = state.searchTerm,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                placeholder = { Text(text = stringResource(state.searchHint)) },
                singleLine = true,
            )
            // The clear button appears only while the field has text.
            if (state.searchTerm.isNotEmpty()) {
                TextButton(onClick = onClearClick) { Text(text = stringResource(ResourceIds.close)) }
            }
        }
        when {
            // Loading wins over an error, and an error wins over the list. With isLoading true and
            // an errorMessage set, only the spinner shows. An empty addresses list renders as an
            // empty LazyColumn.
            state.isLoading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            state.errorMessage != null -> Text(
                text = state.errorMessage,
                modifier = Modifier.padding(16.dp),
                style = SaltTheme.typography.body,
            )
            else -> LazyColumn(modifier = Modifier.fillMaxWidth()) {
                itemsIndexed(state.addresses) { index, address ->
                    Text(
                        text = address.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemClick(index) }
                            .padding(16.dp),
                        style = SaltTheme.typography.body,
                    )
                }
            }
        }
    }
    // Notifications are placed after the column, so they are drawn over it; the view model acts as
    // their handler.
    SaltNotifications(notifier)
}
