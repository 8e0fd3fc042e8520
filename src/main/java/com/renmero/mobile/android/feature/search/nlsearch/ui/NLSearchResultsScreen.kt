/*
 * Renders the natural-language search results page. NLSearchResultsScreen connects a
 * NlSearchViewModel and an activity-scoped SearchTermViewModel to lifecycle, navigation and
 * product-card effects, then turns the view model's uiState into a ScreenState for
 * NLSearchResultsContent. The content shows a full-screen loading, error, empty or success layout,
 * all inside an impression scope tied to the current page UUID. The success layout is one
 * LazyColumn holding a header, an optional button, a ribbon of toggles for every result group and
 * a carousel for each visible group. User actions go back through NLSearchResultsListener, which
 * the view model is passed as.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyStateScreen
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.calculateVisibleItemCount
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsError
import com.renmero.mobile.android.feature.search.results.ui.SearchTermViewModel
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.mapNotNull
import java.util.UUID

/**
 * The default searchTermViewModel is scoped to the hosting activity through
 * resolveFragment().requireActivity(), so it is shared with other screens of that activity.
 * resolveFragment must return an attached fragment on first composition, because requireActivity
 * throws otherwise.
 */
@Composable
internal fun NLSearchResultsScreen(
    viewModel: NlSearchViewModel = hiltViewModel(),
    resolveFragment: () -> Fragment,
    searchTermViewModel: SearchTermViewModel = hiltViewModel(resolveFragment().requireActivity())
) {
    OspTheme {
        // Kept as a State instead of being read once, so the lambdas and the impression scope
        // below read the latest id when they run, not the one captured at composition.
        val pageUuid = viewModel.searchEventId.collectAsStateWithLifecycle()

        // Keyed on the events flow, so collection restarts only if the view model exposes a new
        // flow instance. Events whose getContentIfNotHandled returns null are dropped by
        // mapNotNull, so each event is passed to the navigator once.
        LaunchedEffect(viewModel.events) {
            viewModel.events
                .mapNotNull { it.getContentIfNotHandled() }
                .collect { event ->
                    viewModel.navigator.navigate(event, resolveFragment())
                }
        }

        // The page id is passed as a lambda so each card event picks up the current value of
        // pageUuid.
        ProductCardEventEffect(resolveFragment, viewModel.productCardDelegate, { pageUuid.value })

        // Runs on every resume, not only on first composition, so the term is set again and a page
        // view is tracked each time the screen returns to the foreground. Clearing on pause or
        // dispose means the shared SearchTermViewModel holds this term only while the screen is
        // resumed. The constant key keeps the effect from restarting on recomposition.
        LifecycleResumeEffect("NLSearchResultsScreen") {
            searchTermViewModel.setSearchTerm(viewModel.searchTerm)
            viewModel.trackPageView()
            onPauseOrDispose {
                searchTermViewModel.clearSearchTerm()
            }
        }

        // Collected only while the lifecycle is at least STARTED; toScreenState is applied on
        // every recomposition that reads it.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        NLSearchResultsContent(
            state = uiState.toScreenState(),
            searchTerm = viewModel.searchTerm,
            carouselBuilder = viewModel.carousel,
            pageUuid = pageUuid,
            listener = viewModel,
        )
    }
}

/**
 * Stateless layout chosen purely from state, so it can be previewed or tested without a view
 * model.
 */
@Composable
internal fun NLSearchResultsContent(
    state: NLSearchResultsState.ScreenState,
    searchTerm: String,
    carouselBuilder: ProductCarouselComposable,
    pageUuid: State<UUID?>,
    listener: NLSearchResultsListener,
) {
    // Wrapping every branch gives any impression tracking below access to the page UUID.
    ProvideImpressionFastState(pageUuid) {
        when (state) {
            is NLSearchResultsState.ScreenState.FullScreenLoading -> NLSearchResultsLoading()
            is NLSearchResultsState.ScreenState.FullScreenError -> {
                SearchResultsError(state.error, listener::onBackPressed)
            }
            is NLSearchResultsState.ScreenState.Success -> {
                // A Success with no result groups shows the empty state instead of an empty list.
                if (state.results.isEmpty()) {
                    NLSearchResultsEmptyScreen(searchTerm, listener)
                } else {
                    NLSearchResultsSuccess(state, carouselBuilder, listener)
                }
            }
        }
    }
}

/**
 * Empty state whose title is formatted with the user's search term.
 */
@Composable
private fun NLSearchResultsEmptyScreen(
    searchTerm: String,
    listener: NLSearchResultsListener,
) {
    EmptyStateScreen(
        modifier = Modifier
            .testTag("SearchResults_Empty")
            .padding(
                horizontal = SaltTheme.dimens.screenMargin,
                vertical = SaltTheme.dimens.spacingM,
            ),
        title = stringResource(R.string.search_results_empty_title, searchTerm),
        icon = R.drawable.ic_search,
        description = stringResource(R.string.search_results_empty_description),
        buttonText = stringResource(R.string.nl_search_browse_products),
        onButtonClick = listener::onRetryClicked,
    )
}

/**
 * Success layout; it needs the available width to decide how many cards fit in one carousel row.
 */
@Composable
private fun NLSearchResultsSuccess(
    state: NLSearchResultsState.ScreenState.Success,
    carouselBuilder: ProductCarouselComposable,
    listener: NLSearchResultsListener,
) {
    // BoxWithConstraints supplies maxWidth, which the card count below depends on.
    BoxWithConstraints {
        val productCardWidth = dimensionResource(R.dimen.product_card_width)
        val horizontalMargin = SaltTheme.dimens.screenMargin
        val itemSpacing = SaltTheme.dimens.spacingS
        val density = LocalDensity.current
        // Number of product cards that fit into one carousel row
        val visibleItemCount by remember(maxWidth, density) {
            derivedStateOf {
                calculateVisibleItemCount(
                    density,
                    productCardWidth,
                    maxWidth,
                    PaddingValues(horizontal = horizontalMargin),
                    Arrangement.spacedBy(itemSpacing),
                )
            }
        }

        LazyColumn(
            contentPadding = PaddingValues(vertical = SaltTheme.dimens.spacingL),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.dimens.spacingS),
        ) {
            item {
                NLSearchResultsHeader(state.surveyLink, listener::onSubqueryRemoved)
            }

            // The button stretches to full width only when a single card fits per row, on narrow
            // screens; otherwise it keeps its own width.
            if (state.showRegularSearchButton) {
                item {
                    SaltButton(
                        style = ButtonStyle.Secondary,
                        onClick = listener::onLoadMore,
                        modifier = Modifier
                            .testTag("NLSearchResults_RegularSearchButton")
                            .padding(horizontal = horizontalMargin)
                            .then(if (visibleItemCount == 1) Modifier.fillMaxWidth() else Modifier),
                        text = stringResource(R.string.nl_search_regular_results),
                        size = ButtonSize.S,
                        leadingIcon = painterResource(R.drawable.ic_search),
                    )
                }
            }

            item {
                NLSearchResultsRibbon(state.results, listener::onProductSelected)
            }

            // The index is the position among visible groups, not in state.results: with results
            // [A hidden, B visible], B gets index 0.
            itemsIndexed(state.results.filter { it.visible }) { index, item ->
                val seeAllText = if (visibleItemCount < item.products.size) {
                    // The label appears only when a group has more products than fit in one row:
                    // with 2 cards per row, a group of 5 products gets the label, a group of 2
                    // gets null and no link.
                    stringResource(R.string.see_all)
                } else {
                    null
                }
                // animateItem animates carousels appearing or disappearing when groups are
                // toggled; the impression key is built from the group's search term, so groups
                // with the same term share a key.
                NLSearchResultsItem(
                    searchTerm = item.searchTerm,
                    products = item.products,
                    carouselBuilder = carouselBuilder,
                    seeAllText = seeAllText,
                    modifier = Modifier
                        .animateItem()
                        .impressionFast("NLCarousel_${item.searchTerm}") { _ ->
                            listener.onSeeAllClicked(item.searchTerm, item.products.size, index)
                        },
                    onSeeAllClick = { searchTerm ->
                        listener.onSubqueryAdded(searchTerm, index)
                    },
                )
            }
        }
    }
}

/**
 * Horizontal row of toggles, one per result group, showing and hiding its carousel.
 */
@Composable
private fun NLSearchResultsRibbon(
    searchResults: List<NLSearchResultItemUIModel>,
    onShowHideClick: (NLSearchResultItemUIModel) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = SaltTheme.dimens.screenMargin),
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.dimens.spacingS),
    ) {
        // Every group gets a toggle, visible or hidden, so a hidden group can be shown again.
        items(searchResults) { item ->
            val description = if (item.visible) {
                stringResource(R.string.nl_search_results_shown, item.searchTerm)
            } else {
                stringResource(R.string.nl_search_results_hidden, item.searchTerm)
            }
            // IntrinsicSize.Max sizes each button to its content. clearAndSetSemantics replaces
            // the child semantics, so a screen reader announces only the button role and the shown
            // or hidden description instead of the raw text and icon.
            SaltButton(
                style = ButtonStyle.TertiaryContrast,
                onClick = { onShowHideClick(item) },
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .clearAndSetSemantics {
                        role = Role.Button
                        contentDescription = description
                    },
                text = item.searchTerm,
                size = ButtonSize.S,
                trailingIcon = painterResource(
                    if (item.visible) R.drawable.ic_item_shown else R.drawable.ic_item_hidden
                ),
            )
        }
    }
}

/**
 * Header line; when surveyLink is non-null, the text changes and a survey button is added that
 * passes the link to the callback.
 */
@Composable
private fun NLSearchResultsHeader(
    surveyLink: String?,
    onSurveyLinkClick: (String) -> Unit,
) {
    val headerText = if (surveyLink == null) {
        stringResource(R.string.nl_search_header)
    } else {
        "Search results powered by AI. Any feedback?"
    }
    Row(
        modifier = Modifier.padding(horizontal = SaltTheme.dimens.screenMargin),
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.dimens.spacingM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the text take the remaining width, so the optional button keeps its own
        // size at the end of the row.
        Text(
            text = headerText,
            modifier = Modifier.weight(1f),
            style = SaltTheme.typography.bodySmall,
        )
        // surveyLink is smart-cast to non-null here, so the click lambda captures a non-null
        // String.
        if (surveyLink != null) {
            SaltButton(
                style = ButtonStyle.Tertiary,
                onClick = { onSurveyLinkClick(surveyLink) },
                text = "Fill in survey",
                size = ButtonSize.S,
            )
        }
    }
}

/**
 * One carousel for a result group, with an optional "see all" label that reports the group's term
 * when clicked.
 */
@Composable
private fun NLSearchResultsItem(
    searchTerm: String,
    products: List<ProductUIModel>,
    carouselBuilder: ProductCarouselComposable,
    seeAllText: String?,
    modifier: Modifier = Modifier,
    onSeeAllClick: (String) -> Unit,
) {
    // The caller's modifier carries the item animation and impression tracking; fillMaxWidth makes
    // the carousel span the screen.
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The products come mapped to cards already, so the compact entry, which shows them as they are.
        carouselBuilder.invokeCompact(
            searchTerm,
            products,
            Modifier,
            AnalyticsProductListBase.Sectioned(ScreenName.NL_SEARCH_RESULTS, ScreenSection.OTHER),
            PaddingValues(horizontal = SaltTheme.dimens.screenMargin),
            false,
            null,
            seeAllText,
            {
                // Passes this group's own term, so the callback knows which group was chosen.
                onSeeAllClick(searchTerm)
            },
            currentComposer,
            0,
        )
    }
}
