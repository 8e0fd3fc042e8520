/*
 * Builds the shopping lists screen from a view model's state and turns its events into navigation.
 * ShoppingListsScreen reports a page view on every resume, flushes pending impressions on pause or
 * disposal, and passes navigation events to the view model's navigator. It collects the view state
 * and the current list id, then hands them to ShoppingListsContent. That composable picks a
 * loading, error, empty or success layout. The success layout is a lazy grid: a create-list button
 * on top, then one card per list, and the card type depends on whether the list has products.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.list.itemsAsGridWithSpans
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.ui.rootContentScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.ui.utils.TrackImpressions
import com.renmero.mobile.android.core.ui.utils.countFittingColumns
import com.renmero.mobile.android.core.ui.utils.trackImpression
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList
import com.renmero.mobile.android.feature.shoppinglists.ui.CreateShoppingListRoute
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListActionsRoute
import com.renmero.mobile.android.feature.shoppinglists.ui.list.FavoritesViewModel.ListViewState
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.mapNotNull
import org.joda.money.Money
import java.util.UUID

/**
 * Acts as the entry point, and is the only place that reads the view model directly. Child
 * composables get plain values, callbacks and the view model typed as ShoppingListItemActions, so
 * they can be driven without it.
 */
@Composable
fun ShoppingListsScreen(
    viewModel: FavoritesViewModel = hiltViewModel(),
    requireFragment: () -> Fragment,
    onNavigate: (Any) -> Unit,
) {
    OspTheme {
        // The key is a constant, so the effect is never restarted by recomposition. It runs each
        // time the lifecycle reaches RESUMED, and its pause or dispose block runs on the matching
        // exit, so each page view is paired with an impression flush.
        LifecycleResumeEffect("ReportPageView") {
            viewModel.trackPageView()
            onPauseOrDispose { viewModel.sendPendingImpressions() }
        }

        // Forwards one-off view model events to the event handler.
        LaunchedEffect(viewModel) {
            // Keyed on the view model, so collection starts once and restarts only for a new
            // instance. Events whose getContentIfNotHandled result is null are dropped by
            // mapNotNull before they reach the navigator.
            viewModel.navigationEvents
                .mapNotNull { it.getContentIfNotHandled() }
                .collect { event -> viewModel.navigator.handleNavigationAction(event, requireFragment) }
        }

        // Hoisted above the state switch, so the same scroll state is reused whenever the screen
        // returns to the success layout.
        val listState = rememberLazyListState()
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Kept as a State instead of being read with by, so the navigation lambdas below read
        // .value when they are invoked and get the id current at click time, not the one from the
        // last composition.
        val currentListId = viewModel.pageViewIdState.collectAsStateWithLifecycle()
        // A null list id becomes a null route argument through the safe call, so both routes can
        // be built before any page view id exists.
        ShoppingListsContent(
            state = state,
            listState = listState,
            currentListId = currentListId,
            formatMoney = { viewModel.moneyFormatter.formatMoneyAsWhole(it, true).toString() },
            urlBuilder = viewModel.imageUrlProvider,
            actions = viewModel,
            onListAction = { name, searchQuery ->
                onNavigate(ShoppingListActionsRoute(name, searchQuery, currentListId.value?.toString()))
            },
            onCreateListClick = { onNavigate(CreateShoppingListRoute(currentListId.value?.toString())) },
        )
    }
}

@Composable
fun ShoppingListsContent(
    state: ListViewState,
    listState: LazyListState,
    currentListId: State<UUID?>,
    formatMoney: (Money) -> String,
    urlBuilder: UrlBuilder,
    actions: ShoppingListItemActions,
    onListAction: (String, String) -> Unit = { _, _ -> },
    onCreateListClick: () -> Unit,
) {
    // The when covers every ListViewState case, and only ListView carries data (lists and
    // taxIncluded).
    when (state) {
        ListViewState.Loading -> {
            ShoppingListsLoadingKt.ShoppingListsLoading(Modifier.fillMaxSize().testTag("ShoppingLists-loading"), androidx.compose.runtime.r.of(currentComposer), 0, 0)
        }
        ListViewState.Error -> {
            // Retry goes through the same actions interface as the list items, so the view model's
            // onRefresh decides how loading starts again.
            GenericErrorScreen(
                modifier = Modifier.fillMaxSize().testTag("ShoppingLists-error"),
                onRetry = actions::onRefresh,
            )
        }
        ListViewState.Empty -> {
            // The empty state's button reuses onCreateListClick, so it opens the same create route
            // as the button at the top of the success grid.
            EmptyOrErrorScreen(
                modifier = Modifier.testTag("ShoppingLists-empty"),
                title = stringResource(ResourceIds.shopping_lists_empty_title),
                image = DrawableIds.shopping_lists_empty,
                description = stringResource(ResourceIds.shopping_lists_empty_message),
                buttonText = stringResource(ResourceIds.shopping_lists_empty_button),
                onButtonClick = onCreateListClick,
            )
        }
        is ListViewState.ListView -> {
            ShoppingListsSuccess(
                state,
                currentListId,
                listState,
                formatMoney,
                urlBuilder,
                actions,
                onListAction,
                onCreateListClick,
            )
        }
    }
}

@Composable
fun ShoppingListsSuccess(
    state: ListViewState.ListView,
    currentListId: State<UUID?>,
    listState: LazyListState,
    formatMoney: (Money) -> String,
    urlBuilder: UrlBuilder,
    actions: ShoppingListItemActions,
    onListAction: (String, String) -> Unit,
    onCreateListClick: () -> Unit,
) {
    // The third lambda parameter from rootContentScreen is not used; only the supplied modifier
    // and the available maxWidth shape this layout.
    rootContentScreen { modifier, maxWidth, _ ->
        val contentPadding = PaddingValues(vertical = SaltTheme.spacing.large)
        val horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium)
        val verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium)
        val density = LocalDensity.current
        // Remembered with density and maxWidth as keys, so the column count is recomputed only
        // when the screen width or density changes. It fits as many default-width cards as the
        // width allows after padding and medium spacing, and both grid sections share it so their
        // columns line up.
        val columnCount by remember(density, maxWidth) {
            derivedStateOf {
                countFittingColumns(
                    density,
                    Dp(ShoppingListItemKt.getDefaultWidth()),
                    maxWidth,
                    contentPadding,
                    horizontalArrangement,
                )
            }
        }
        // Impression tracking is scoped to the current list id State, and the per-item
        // trackImpression modifiers below report within this scope.
        TrackImpressions(currentListId) {
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .testTag("ShoppingLists-success"),
                state = listState,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
            ) {
                // Keys come from the list id, which identifies a list. They are reused as the
                // test tag and the impression key, so each of these stays with its list after a
                // reorder.
                val itemKey: (Int, ShoppingList) -> String = { _, list -> "ShoppingLists-item-key-${list.id}" }
                // A one-element list yields exactly one grid entry, so the create button appears
                // once above the lists; the element's value is ignored.
                itemsAsGridWithSpans(
                    items = listOf(""),
                    columns = columnCount,
                    horizontalArrangement = horizontalArrangement,
                ) { _, _, _ ->
                    SaltButton(
                        style = ButtonStyle.Secondary,
                        onClick = onCreateListClick,
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(ResourceIds.shopping_lists_create_button),
                    )
                }
                // The itemKey function ties each grid entry to its list id, so saved state and
                // remembered values move with a list instead of with its position.
                itemsAsGridWithSpans(
                    items = state.lists,
                    columns = columnCount,
                    horizontalArrangement = horizontalArrangement,
                    key = itemKey,
                ) { index, _, shoppingList ->
                    val key = remember { itemKey(index, shoppingList) }
                    // A list with zero products gets the lighter empty card, which takes no money
                    // formatter, URL builder or impression tracking. Any other count gets the full
                    // card.
                    if (shoppingList.productCount == 0) {
                        ShoppingListEmptyItemKt.shoppingListEmptyItem(
                            androidx.compose.ui.r.of(Modifier
                                .fillMaxSize()
                                .testTag("ShoppingLists-item-empty-$index")),
                            shoppingList,
                            onListAction,
                            actions::onNameChanged,
                            androidx.compose.runtime.r.of(currentComposer), 0, 0,
                        )
                    } else {
                        // The full card uses the stable key as its test tag and its impression
                        // key. When the impression fires, the list and its index are passed to
                        // actions.onQuantityChanged. taxIncluded comes from the whole view state,
                        // so every card shows prices on the same basis.
                        ShoppingListItemKt.ShoppingListItem(
                            androidx.compose.ui.r.of(Modifier
                                .fillMaxWidth()
                                .testTag(key)
                                .trackImpression(key) { actions.onQuantityChanged(shoppingList, index) }),
                            shoppingList,
                            formatMoney,
                            urlBuilder,
                            onListAction,
                            actions::onNoteChanged,
                            actions::onItemClicked,
                            state.taxIncluded,
                            androidx.compose.runtime.r.of(currentComposer), 0, 0,
                        )
                    }
                }
            }
        }
    }
}
