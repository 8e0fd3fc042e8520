/*
 * Renders the Korean address search screen: a close-button toolbar, a search field, and below it
 * either usage tips or paged results. AddAddressKoreaSearchScreen collects the view model's UI
 * state, search term, pager and one-off events, then hands them to AddAddressKoreaSearchBody;
 * typing goes back to the view model through onSearchTermChanged. What appears under the field
 * depends first on SearchState, where Start shows tips, and then on the paging refresh state.
 * Loading shows a spinner, failure shows an error or no-internet notice plus tips, and results
 * show a list of AddressCard rows. Tapping a card calls the view model, and the caller's
 * onAddressSelected runs only when an AddressFound event arrives.
 */
package com.renmero.mobile.android.feature.address.korea.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.r
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.ModelException
import com.renmero.mobile.android.core.ui.OspScaffold
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.SearchFieldKt
import com.renmero.mobile.android.core.util.extensions.asHeading
import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Entry composable wrapped in OspTheme; the default argument obtains the view model scoped to the
 * current ViewModelStoreOwner, so callers usually pass only the two callbacks.
 */
@Composable
fun AddAddressKoreaSearchScreen(
    viewModel: KoreanAddressSearchViewModel = viewModel(),
    onAddressSelected: (IGeocodedAddress) -> Unit,
    onBackClick: () -> Unit
) = OspTheme {
    // Lifecycle-aware collection stops reading these flows while the screen is below STARTED;
    // content decides between the tips view and the results view.
    val content by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val searchTerm by viewModel.searchTermFlow.collectAsStateWithLifecycle()
    // The pager's flow becomes LazyPagingItems, whose refresh load state and item count drive
    // everything AddAddressKoreaContent shows.
    val resultList = viewModel.pager.flow.collectAsLazyPagingItems()

    // One-off events emitted by the view model
    val event = viewModel.pagingEventsFlow.collectAsStateWithLifecycle(initialValue = null).value
    // The events flow is collected with a null initial value, so nothing is dispatched until the
    // view model emits. The callback runs in an effect keyed on the event, so a recomposition
    // does not dispatch the same event again.
    LaunchedEffect(event) {
        // A null event is the initial value and means nothing to dispatch yet.
        if (event != null) {
            when (event) {
                is AddressFound -> onAddressSelected(event.address)
            }
        }
    }

    // The body receives the scaffold's padding so it is not drawn under the top bar.
    OspScaffold(
        topBar = {
            AddAddressKoreaSearchToolbar(onClick = onBackClick)
        }
    ) { paddingValues ->
        AddAddressKoreaSearchBody(
            content = content,
            searchTerm = searchTerm,
            resultList = resultList,
            noInternetNotificationController = viewModel,
            onSearchTermChanged = viewModel::onSearchTermChanged,
            checkDeliverability = viewModel::onAddressSelected,
            showNoInternetNotification = viewModel::showNoInternetNotification,
            modifier = Modifier.padding(paddingValues)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddAddressKoreaSearchToolbar(onClick: () -> Unit) {
    // The title is left empty, so the toolbar holds only the close button in its actions slot,
    // over the theme's top gradient colour.
    TopAppBar(
        title = {},
        modifier = Modifier.statusBarsPadding(),
        actions = {
            SaltButton(
                style = ButtonStyle2.Tertiary,
                onClick = onClick,
                contentDescription = stringResource(id = ResourceIds.closeButtonDescription),
                icon = painterResource(id = DrawableIds.ic_close)
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = SaltTheme.colors.topGradient
        )
    )
}

/**
 * Stateless body: all data comes in as parameters and all user actions go out through the lambdas,
 * which keeps it usable without a view model.
 */
@Composable
fun AddAddressKoreaSearchBody(
    content: SearchState,
    searchTerm: String,
    resultList: LazyPagingItems<IGeocodedAddress>,
    noInternetNotificationController: NotificationHandler?,
    onSearchTermChanged: (String) -> Unit,
    checkDeliverability: (IGeocodedAddress, Int) -> Unit,
    showNoInternetNotification: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Box lets the notifications drawn after the column overlay the search content instead of
    // pushing it down.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The field shows the term collected from the view model and reports each edit through
            // onSearchTermChanged, so the text is owned by the view model rather than by local
            // state.
            SearchFieldKt.SearchField(
                searchTerm,
                r.of(Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = SaltTheme.spacing.regular,
                        horizontal = SaltTheme.spacing.screenMargin
                    )),
                stringResource(id = ResourceIds.addressKoreaSearchPlaceholder),
                onSearchTermChanged, 0L, true, androidx.compose.runtime.r.of(currentComposer), 0, 0x10
            )
            when (content) {
                is SearchState.Start -> {
                    // Before any search the screen shows only the tips.
                    TipBlock()
                }
                is SearchState.Content -> {
                    AddAddressKoreaContent(
                        content = content,
                        resultList = resultList,
                        checkDeliverability = checkDeliverability,
                        showNoInternetNotification = showNoInternetNotification
                    )
                }
            }
        }
        // Notifications render only when a handler is supplied; a null controller skips them
        // entirely.
        noInternetNotificationController?.let { SaltNotifications(it) }
    }
}

/**
 * Declared on ColumnScope because it and ProgressIndicator use weight to fill the height left
 * below the search field.
 */
@Composable
fun ColumnScope.AddAddressKoreaContent(
    content: SearchState.Content,
    resultList: LazyPagingItems<IGeocodedAddress>,
    checkDeliverability: (IGeocodedAddress, Int) -> Unit,
    showNoInternetNotification: () -> Unit
) {
    // Only the refresh state is inspected, so append or prepend loads at the end of the list do
    // not switch this view.
    when (val refreshState = resultList.loadState.refresh) {
        is LoadState.Loading -> {
            ProgressIndicator()
        }
        is LoadState.Error -> {
            val throwable = refreshState.error

            // A ModelException is reported through the no-internet notification rather than inline
            // text; the tips block below still shows in both error cases.
            if (throwable is ModelException) {
                showNoInternetNotification()
            } else {
                val message = when (throwable) {
                    is IllegalArgumentException -> throwable.message ?: ""
                    else -> stringResource(id = ResourceIds.genericErrorMessage)
                }
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SaltTheme.spacing.screenMargin),
                    style = SaltTheme.typography.body
                )
                Spacer(modifier = Modifier.height(SaltTheme.spacing.regular))
            }
            TipBlock()
            // The weighted spacer takes the remaining height so the tips stay at the top of the
            // column.
            Spacer(modifier = Modifier.weight(1F))
        }
        is LoadState.NotLoading -> {
            // A finished load with zero items shows the no-results text followed by the tips.
            if (resultList.itemCount <= 0) {
                Text(
                    text = stringResource(id = ResourceIds.addressKoreaSearchNoResults),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SaltTheme.spacing.screenMargin),
                    style = SaltTheme.typography.body
                )
                Spacer(modifier = Modifier.height(SaltTheme.spacing.regular))
                TipBlock()
                Spacer(modifier = Modifier.weight(1F))
            } else {
                // The results area takes all height below the field so the LazyColumn scrolls
                // inside it instead of growing the column.
                Box(modifier = Modifier.weight(1F)) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // For example, with pageSize 30, 30 loaded items show the max-results
                        // message with 30, while 12 items show the results-found message with 12.
                        val placesFoundMessage = if (resultList.itemCount >= content.pageSize) {
                            stringResource(id = ResourceIds.addressKoreaSearchMaxResultsFound, content.pageSize)
                        } else {
                            stringResource(id = ResourceIds.addressKoreaSearchResultsFound, resultList.itemCount)
                        }
                        Text(
                            text = placesFoundMessage,
                            modifier = Modifier
                                .padding(
                                    start = SaltTheme.spacing.regular,
                                    end = SaltTheme.spacing.regular,
                                    bottom = SaltTheme.spacing.small
                                ),
                            style = SaltTheme.typography.captionMedium
                        )
                        // Once the count reaches addressesWarningThreshold an extra hint asks the
                        // user to refine the search; below the threshold it is not shown.
                        if (resultList.itemCount >= content.addressesWarningThreshold) {
                            Text(
                                text = stringResource(id = ResourceIds.addressKoreaSearchRefineHint),
                                modifier = Modifier.padding(
                                    horizontal = SaltTheme.spacing.regular,
                                    vertical = SaltTheme.spacing.small
                                ),
                                style = SaltTheme.typography.info
                            )
                        }
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                        ) {
                            // Rows are created by index over itemCount, and reading
                            // resultList[index] lets paging load more pages as the list scrolls.
                            items(
                                count = resultList.itemCount
                            ) { index ->
                                val item = resultList[index]
                                // A null item is a paging placeholder for a row not yet loaded, so
                                // that index renders nothing, not even a divider.
                                if (item != null) {
                                    AddressCard(
                                        address = item,
                                        onClick = { checkDeliverability(item, index) }
                                    )
                                    HorizontalDivider()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun TipBlock() {
    // The vertical scroll keeps every tip reachable when the space left under the field is too
    // short to show them all.
    Column(
        modifier = Modifier
            .padding(horizontal = SaltTheme.spacing.screenMargin)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small)
    ) {
        // asHeading marks the title as a heading for accessibility services.
        Text(
            text = stringResource(id = ResourceIds.addressKoreaSearchTipsTitle),
            modifier = Modifier.asHeading(),
            style = SaltTheme.typography.header2
        )
        TipItem(
            stringResource(id = ResourceIds.addressKoreaSearchTip1Title),
            stringResource(id = ResourceIds.addressKoreaSearchTip1Description)
        )
        TipItem(
            stringResource(id = ResourceIds.addressKoreaSearchTip2Title),
            stringResource(id = ResourceIds.addressKoreaSearchTip2Description)
        )
        TipItem(
            stringResource(id = ResourceIds.addressKoreaSearchTip3Title),
            stringResource(id = ResourceIds.addressKoreaSearchTip3Description)
        )
    }
}

/**
 * Emits two Texts without a wrapper, so their spacing comes from the caller's Column arrangement.
 */
@Composable
fun TipItem(title: String, description: String) {
    Text(
        text = title,
        style = SaltTheme.typography.captionMedium
    )
    Text(
        text = description,
        style = SaltTheme.typography.body
    )
}

@Composable
fun ColumnScope.ProgressIndicator() {
    // Taking the remaining height with weight centres the spinner in the space below the search
    // field rather than just under it.
    Box(
        modifier = Modifier.fillMaxWidth().weight(1f),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = SaltTheme.colors.decorationPrimary)
    }
}

@Composable
fun AddressCard(address: IGeocodedAddress, onClick: () -> Unit) {
    // The whole card, with both address lines, is one click target.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
    ) {
        // Only the label and its trailing space sit inside the bold span; the road address after
        // it stays in the regular weight.
        val roadAddress = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(stringResource(id = ResourceIds.addressKoreaRoadAddressLabel))
                append(" ")
            }
            append(address.address)
        }

        Text(
            text = roadAddress,
            modifier = Modifier
                .fillMaxWidth()
                .background(SaltTheme.colors.background)
                .padding(SaltTheme.spacing.regular),
            style = SaltTheme.typography.body
        )

        // The second line repeats the same pattern for the lot address, under its own label.
        val lotAddress = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(stringResource(id = ResourceIds.addressKoreaLotAddressLabel))
                append(" ")
            }
            // A null secondAddress leaves just the bold label on this line.
            append(address.secondAddress ?: "")
        }

        // Without top padding, this line sits directly under the road address line, which already
        // adds its own bottom padding.
        Text(
            text = lotAddress,
            modifier = Modifier
                .fillMaxWidth()
                .background(SaltTheme.colors.background)
                .padding(
                    start = SaltTheme.spacing.regular,
                    end = SaltTheme.spacing.regular,
                    bottom = SaltTheme.spacing.regular
                ),
            style = SaltTheme.typography.body
        )
    }
}
