/*
 * Renders a postcode search screen where the user types a search term, picks an address from the
 * results, or falls back to a map screen. AddAddressUkBackupScreen connects two view models.
 * PostcodeSearchViewModel supplies the search state and receives search terms and analytics
 * events, while AddressToolbarViewModel gets the toolbar title, the close action and the chosen
 * address. Content draws the search field, then Loading, Error or Success according to the state,
 * then the map button. Picking a row notifies both view models before onWebCallback runs, while
 * the map path starts AddAddressMapActivity and finishes the host activity when it returns
 * RESULT_OK.
 */
package com.renmero.mobile.android.feature.address.search.ui

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.r
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.SearchFieldKt
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.onImpression
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapActivity
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun AddAddressUkBackupScreen(
    toolbarViewModel: AddressToolbarViewModel,
    viewModel: PostcodeSearchViewModel = viewModel(),
    onWebCallback: () -> Unit
) {
    AppTheme {
        // The title is resolved here during composition because stringResource is composable and
        // cannot be called inside the effect lambda below.
        val toolbarTitle = stringResource(R.string.add_address_uk_backup_title)
        // With the Unit key this block runs on every ON_START, so coming back from the map screen
        // or from the background applies the title and hides the action items again; the stop
        // block is empty because nothing needs undoing.
        LifecycleStartEffect(Unit) {
            toolbarViewModel.onSearchUkBackupAddressScreenOpened(toolbarTitle)
            toolbarViewModel.onChangeActionItemsVisibility(false)
            onStopOrDispose { }
        }

        // The page view is logged on every resume, so each return to this screen counts as another
        // view.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.logPageView()
        }

        // The nullable cast gives null only when no activity is provided; with null, the map
        // button still reports manual entry but launches nothing.
        val activity = LocalActivity.current as ComponentActivity?
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // This is kept as a State object rather than a delegated value because
        // ProvideImpressionFastState takes the State itself.
        val screenTitleState = viewModel.pageViewFlow.collectAsStateWithLifecycle()
        // Closes this screen with the map screen's result once an address was confirmed there
        val validateLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any other result code, such as a cancelled map screen, leaves this screen open
                // so the user can keep searching.
                activity?.setResult(Activity.RESULT_OK, result.data)
                activity?.finish()
            }
        }

        ProvideImpressionFastState(screenTitleState) {
            Scaffold(
                topBar = {
                    AddAddressUkBackupToolbar(onCloseClicked = toolbarViewModel::onCloseClicked)
                }
            ) { paddingValues ->
                Content(
                    modifier = Modifier.padding(paddingValues),
                    state = uiState.toUiState(),
                    onSearchTermChanged = viewModel::setSearchTerm,
                    onAddressSelected = { address, index ->
                        viewModel.onAddressSelected(index)
                        toolbarViewModel.onAddressSelected(address)
                        onWebCallback()
                    },
                    onMapClicked = {
                        viewModel.onManualEntryClicked()
                        if (activity != null) {
                            // Launching through validateLauncher routes the map screen's result to
                            // the callback above.
                            validateLauncher.launch(AddAddressMapActivity.createIntent(activity, true))
                        }
                    },
                    onAddressListShown = {
                        viewModel.onAddressListShown()
                    }
                )
            }
        }
    }
}

/**
 * The caller has already mapped the state with toUiState, so Content only branches on the three
 * SearchResultState cases.
 */
@Composable
private fun Content(
    modifier: Modifier,
    state: UkBackupScreenState.SearchResultState,
    onSearchTermChanged: (String) -> Unit,
    onAddressSelected: (GeocodedAddress, Int) -> Unit,
    onMapClicked: () -> Unit,
    onAddressListShown: () -> Unit
) {
    // The typed text is held in remembered local state and is never read back from the view model,
    // so it resets to empty whenever Content leaves composition.
    var searchText by remember { mutableStateOf("") }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = SaltTheme.colors.screenBackground)
    ) {
        // Each keystroke first updates the local text so the field shows it, then forwards the
        // same string to the view model; nothing here delays or filters the calls.
        val onTextChange: (String) -> Unit = {
            searchText = it
            onSearchTermChanged(it)
        }
        // The compiled field: modifier, placeholder, initial text, then the background colour and
        // search icon left at their defaults (mask 0x18), the change callback and the composer.
        SearchFieldKt.SearchFieldWithState(
            r.of(Modifier
                .fillMaxWidth()
                .padding(
                    vertical = SaltTheme.spacing.medium,
                    horizontal = SaltTheme.spacing.screenHorizontal
                )),
            stringResource(R.string.add_address_uk_backup_search_label),
            searchText, 0L, false, onTextChange, androidx.compose.runtime.r.of(currentComposer), 0, 0x18
        )
        // Every branch claims the remaining height with weight(1f), so the map button stays pinned
        // to the bottom whichever state is shown.
        when (state) {
            is UkBackupScreenState.SearchResultState.Loading -> Loading()
            is UkBackupScreenState.SearchResultState.Error -> Error(
                errorMsg = state.errorMsg,
                isNetworkError = state.isErrorWithLink
            )
            is UkBackupScreenState.SearchResultState.Success -> Success(
                addresses = state.addresses,
                onAddressSelected = onAddressSelected,
                onAddressListShown = onAddressListShown
            )
        }
        // The map button is drawn in all three states, so manual entry stays available while
        // loading or after an error.
        SaltButton(
            style = ButtonStyle2.Secondary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = SaltTheme.spacing.medium,
                    horizontal = SaltTheme.spacing.screenHorizontal
                ),
            text = stringResource(R.string.add_address_uk_backup_map_button),
            onClick = { onMapClicked() }
        )
    }
}

/**
 * The message sits at the top and the Spacer below takes the free height.
 */
@Composable
private fun ColumnScope.Error(errorMsg: String, isNetworkError: Boolean) {
    when (isNetworkError) {
        // Messages that carry a link (the flag is the state's isErrorWithLink) are parsed as HTML.
        true -> AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SaltTheme.spacing.screenHorizontal),
            factory = { context ->
                // The message may contain HTML links, so it is shown in a clickable TextView
                TextView(context).apply {
                    text = HtmlCompat.fromHtml(errorMsg, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    isClickable = true
                    // LinkMovementMethod is what makes the links produced by fromHtml respond to
                    // taps; marking the view clickable alone would not open them.
                    movementMethod = LinkMovementMethod.getInstance()
                    // The classic TextView does not pick up Compose typography, so the body style
                    // is applied as a text appearance resource.
                    setTextAppearance(R.style.TextAppearance_Body)
                }
            }
        )
        false -> Text(
            text = errorMsg,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SaltTheme.spacing.screenHorizontal),
            style = SaltTheme.typography.body
        )
    }

    // Taking the remaining height here keeps the map button at the bottom, as Loading and Success
    // do with their weighted boxes.
    Spacer(modifier = Modifier.weight(1f))
}

@Composable
private fun ColumnScope.Loading() {
    // The box fills the remaining height and centres the spinner in it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = SaltTheme.colors.loadingIndicator)
    }
}

@Composable
private fun ColumnScope.Success(
    addresses: List<GeocodedAddress>,
    onAddressSelected: (GeocodedAddress, Int) -> Unit,
    onAddressListShown: () -> Unit
) {
    // The impression is tracked on the weighted box that wraps the whole list rather than on
    // single rows, and it reports through onAddressListShown.
    Box(
        modifier = Modifier
            .weight(1f)
            .onImpression("add_address_uk_backup_address_dropdown") {
                onAddressListShown()
            }
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The index is the row's position in addresses; tapping the third row sends index 2 to
            // viewModel.onAddressSelected and the address itself to the toolbar view model.
            itemsIndexed(addresses) { index, address ->
                Text(
                    text = address.address,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(SaltTheme.colors.itemBackground)
                        .padding(
                            vertical = SaltTheme.spacing.medium,
                            horizontal = SaltTheme.spacing.screenHorizontal
                        )
                        .clickable {
                            onAddressSelected(address, index)
                        },
                    style = SaltTheme.typography.body
                )
                // A divider follows every row, the last one included.
                HorizontalDivider()
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddAddressUkBackupToolbar(onCloseClicked: () -> Unit) {
    // The container colour matches the screen background, so the bar blends with the content below
    // it.
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = SaltTheme.colors.screenBackground)
    // The title slot stays empty because the screen title is handed to toolbarViewModel instead,
    // and statusBarsPadding keeps the close button clear of the status bar.
    TopAppBar(
        title = {},
        modifier = Modifier.statusBarsPadding(),
        actions = {
            SaltButton(
                style = ButtonStyle2.Tertiary,
                onClick = onCloseClicked,
                icon = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close)
            )
        },
        colors = colors
    )
}
