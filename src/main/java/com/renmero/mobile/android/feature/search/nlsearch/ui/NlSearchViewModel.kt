/*
 * Loads natural-language search results for the term in the saved-state arguments and exposes them
 * as a state flow of per-subquery product carousels. Construction starts the first fetch; each
 * subquery becomes a visible carousel whose product ids are filtered through the basket use case
 * and mapped to product UI models. Listener callbacks from the screen set one-shot navigation
 * actions on the events flow, which NlSearchNavigator acts on. Analytics hang off the page view
 * id, so trackPageView must run before any event is reported. After a successful load, product
 * updates come back through observeChanges, which remaps every carousel.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType
import com.renmero.mobile.android.feature.search.nlsearch.analytics.CarouselSeeAllClickedEvent
import com.renmero.mobile.android.feature.search.nlsearch.analytics.NLCarouselPageComponentEvent
import com.renmero.mobile.android.feature.search.nlsearch.analytics.NlSearchToggleEvent
import com.renmero.mobile.android.feature.search.nlsearch.analytics.SubqueryAddedEvent
import com.renmero.mobile.android.feature.search.nlsearch.analytics.SubqueryCountEvent
import com.renmero.mobile.android.feature.search.nlsearch.analytics.SubqueryRemovedEvent
import com.renmero.mobile.android.feature.search.nlsearch.domain.NLSearchUseCase
import com.renmero.mobile.android.feature.search.nlsearch.domain.SubqueryResult
import com.renmero.mobile.android.feature.search.performancemonitoring.NlSearchTrace
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Screen callbacks arrive through NLSearchResultsListener, notification calls are delegated to the
 * injected controller, and SelectionCallback lets the product-update use case push changed product
 * lists back in.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
internal class NlSearchViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    val navigator: NlSearchNavigator,
    private val getNLSearchResults: NLSearchUseCase,
    private val spanTracker: Tracing,
    private val assignBasketInfoForItems: FilterItemsUseCase,
    private val productUiMapper: ProductViewMapper,
    private val observeProductUpdates: LaunchUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsManager: EventIdProvider,
    config: ConfigModel,
    isFeatureEnabled: IsFeatureEnabledUseCase,
    notificationController: NotificationHandler,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    carouselBuilderFactory: ProductCarouselComposable.ProductCarouselFactory,
) : ViewModel(), NLSearchResultsListener, NotificationHandler by notificationController, SelectionCallback<List<ProductItem>> {
    /**
     * The same delegate is handed to the carousel builder below, so every carousel's cards share
     * it and the notification controller.
     */
    val productCardDelegate = productCardDelegateFactory.create(
        PageId.NL_SEARCH,
        false, null, null, null, null, null, true,
        notificationController,
    )

    /**
     * Read once, so every reload searches the same term and source.
     */
    private val searchArgs = NLSearchResultsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val searchTerm: String = searchArgs.searchTerm

    /**
     * A meal-assistant source passes a limit of 25 subqueries to the search. Any other source
     * passes null.
     */
    private val subqueryLimit: Int? =
        if (searchArgs.searchSource == SearchSourceType(SearchSourceType.SuggestionKind.MEAL_ASSISTANT)) SUBQUERY_LIMIT else null

    private val isRegularSearchEnabled: Boolean =
        isFeatureEnabled.isEnabled(FeatureFlag.NATURAL_LANGUAGE_SEARCH_REGULAR)

    /**
     * A missing or blank configured link is stored as null.
     */
    private val surveyLink: String? = config.getSurveyLink()?.takeIf(String::isNotBlank)

    private val mutableUiState = MutableStateFlow(
        NLSearchResultsState(
            showRegularSearchButton = isRegularSearchEnabled,
            surveyLink = surveyLink,
        ),
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * Starts with an empty EventState, so nothing navigates until a callback sets an action. A new
     * action replaces the one held before it.
     */
    private val mutableEvents = MutableStateFlow(EventState<NlSearchNavAction>(null))
    val events = mutableEvents.asStateFlow()

    private val mutableSearchEventId = MutableStateFlow<UUID?>(null)
    val searchEventId = mutableSearchEventId.asStateFlow()

    val carousel = carouselBuilderFactory.create(productCardDelegate)
    /**
     * Holds See-all events already reported. A second event equal to a tracked one is not sent
     * again while this view model lives.
     */
    private val trackedAnalyticsEvents = mutableSetOf<NLCarouselPageComponentEvent>()

    /**
     * Keeps the running fetch so that a reload can cancel it before starting another.
     */
    private var fetchJob: Job? = null

    /**
     * The fetch can finish before trackPageView runs. In that case the subquery count finds no
     * page view id and is not reported.
     */
    init {
        reloadSearch()
    }

    /**
     * Until this runs, searchEventId stays null and every tracking call below returns early
     * without reporting. The page view carries the explicit source when one was passed.
     */
    fun trackPageView() {
        mutableSearchEventId.value = pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = PageId.NL_SEARCH,
                sourceEventId = searchArgs.sourceEventId,
                source = searchArgs.source,
            ),
        )
    }

    /**
     * Cancelling the previous job first keeps an older search from writing its result over a newer
     * loading state.
     */
    private fun fetchSearchResults() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The span opened here is finished on both paths, with a normal trace on success and
            // an error trace on failure.
            spanTracker.startSpan(NlSearchTrace.INSTANCE.createTrace(), null, false)
            // Cancellation is rethrown so the job stops; any other failure becomes a failed result
            val result = try {
                Result.success(getNLSearchResults.search(searchTerm, subqueryLimit) as List<SubqueryResult>)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            result
                .onSuccess { query ->
                    spanTracker.finishSpan(NlSearchTrace.INSTANCE.createTrace())

                    // Each subquery keeps its response order and starts visible. For example,
                    // three subqueries give three carousels.
                    val items = query.map { subquery ->
                        NLSearchResultItemUIModel(
                            searchTerm = subquery.subquery,
                            visible = true,
                            products = assignBasketInfoForItems.filterItems(subquery.productIds)
                                .map { productUiMapper.map(it, true, true, null, false, true, null) },
                        )
                    }

                    // Registers this view model as the selection callback in viewModelScope, which
                    // is how observeChanges later receives product updates.
                    observeProductUpdates.launch(viewModelScope, this@NlSearchViewModel)
                    mutableUiState.update { it.withResults(items) }
                    // Sent after the state update, with the number of subqueries returned.
                    reportSubqueryCount(query.size)
                }
                .onFailure { exception ->
                    spanTracker.finishSpan(NlSearchTrace.INSTANCE.createErrorTrace("Failed to get NL Search results", exception))
                    // On failure the state keeps the exception, and no subquery count is reported.
                    mutableUiState.update { it.withError(exception) }
                }
        }
    }

    /**
     * Tracking runs before the toggle, so the event reflects the item's visibility as it was when
     * clicked.
     */
    override fun onProductSelected(item: NLSearchResultItemUIModel) {
        trackItemClicked(item)
        mutableUiState.update { it.toggleItem(item) }
    }

    /**
     * Nothing is recorded until a page view id exists. An event that arrives before then is not
     * remembered in the tracked set either.
     */
    override fun onSeeAllClicked(groupName: String, totalProducts: Int, carouselPosition: Int) {
        val searchEventId = mutableSearchEventId.value ?: return
        val event = NLCarouselPageComponentEvent(
            pageViewId = searchEventId,
            groupName = groupName,
            totalProducts = totalProducts,
            carouselPosition = carouselPosition,
        )

        if (trackedAnalyticsEvents.add(event)) {
            analyticsManager.createEventId(event)
        }
    }

    private fun reportSubqueryCount(subqueryCount: Int) {
        val searchEventId = mutableSearchEventId.value ?: return
        analyticsManager.createEventId(
            SubqueryCountEvent(searchEventId, searchTerm, subqueryCount),
        )
    }

    /**
     * Returns the new event id so that it can become the source id of the navigation it leads to.
     * Returns null when no page view was tracked.
     */
    private fun trackSwitchToRegular(): UUID? {
        val searchEventId = mutableSearchEventId.value ?: return null
        return analyticsManager.createEventId(
            NlSearchToggleEvent(
                sourceEventId = searchEventId,
                toSource = NlSearchToggleEvent.Direction.TO_REGULAR,
            ),
        )
    }

    /**
     * Example: with results for a, b and c, clicking b gives index 1. A term not in the results
     * falls back to 0. No results or no page view id gives null.
     */
    private fun trackSearchTermClicked(searchTerm: String, position: Int): UUID? {
        val searchEventId = mutableSearchEventId.value ?: return null
        val results = uiState.value.results ?: return null
        val subqueryIndex = results.indexOfFirst { it.searchTerm == searchTerm }
        return analyticsManager.createEventId(
            CarouselSeeAllClickedEvent(searchEventId, searchTerm, subqueryIndex.takeIf { it >= 0 } ?: 0, position),
        )
    }

    private fun trackItemClicked(item: NLSearchResultItemUIModel) {
        // The index is taken before the page view check. With no results it is 0, and an item not
        // in the results gives -1 from indexOf.
        val index = uiState.value.results?.indexOf(item) ?: 0
        val searchEventId = mutableSearchEventId.value ?: return
        // A visible item reports a removal and a hidden one reports an addition, because the click
        // flips visibility.
        val event = when (item.visible) {
            true -> SubqueryRemovedEvent(searchEventId, item.searchTerm, index)

            false -> SubqueryAddedEvent(searchEventId, item.searchTerm, index)
        }
        analyticsManager.createEventId(event)
    }

    /**
     * Opens regular results for the clicked subquery's own term with filters off. The source id
     * comes from the click event.
     */
    override fun onSubqueryAdded(searchTerm: String, carouselPosition: Int) {
        val sourceEventId = trackSearchTermClicked(searchTerm, carouselPosition)
        mutableEvents.value = EventState(
            NlSearchNavAction.NavigateToSearchResults(
                searchTerm = searchTerm,
                showInspireMe = false,
                sourceEventId = sourceEventId,
                searchSource = SearchSourceType(SearchSourceType.SuggestionKind.NL_SEE_ALL_BUTTON),
            ),
        )
    }

    /**
     * Navigates to the link passed in by the caller, not to the configured surveyLink field.
     */
    override fun onSubqueryRemoved(surveyLink: String) {
        mutableEvents.value = EventState(NlSearchNavAction.NavigateToSurvey(surveyLink))
    }

    /**
     * Switches to regular search for the full original term with filters on. The switch event id
     * becomes the source of the next page.
     */
    override fun onLoadMore() {
        val sourceEventId = trackSwitchToRegular()
        mutableEvents.value = EventState(
            NlSearchNavAction.NavigateToSearchResults(
                searchTerm = searchTerm,
                showInspireMe = true,
                sourceEventId = sourceEventId,
                searchSource = SearchSourceType(SearchSourceType.SuggestionKind.NL_BUTTON),
            ),
        )
    }

    /**
     * Going back reruns the search from the loading state.
     */
    override fun onBackPressed() {
        reloadSearch()
    }

    /**
     * The loading state is set before the fetch starts, so the screen shows loading even when an
     * earlier job is cancelled.
     */
    private fun reloadSearch() {
        mutableUiState.update { it.withLoading() }
        fetchSearchResults()
    }

    /**
     * Each carousel's products are unwrapped to ProductItem, passed through the updater, and
     * remapped with the same mapper arguments that the fetch uses, so updated cards render like
     * fresh ones.
     */
    override fun observeChanges(updateProducts: (List<ProductItem>) -> List<ProductItem>) {
        mutableUiState.update { state ->
            state.mapResults { item ->
                val updatedProducts = updateProducts(item.products.map { it.product })
                item.copy(
                    products = updatedProducts.map { productUiMapper.map(it, true, true, null, false, true, null) },
                )
            }
        }
    }

    /**
     * Retry opens product browsing rather than running the search again.
     */
    override fun onRetryClicked() {
        mutableEvents.value = EventState(NlSearchNavAction.BrowseProducts)
    }

    /**
     * Every action set on the events flow is one of these three, and NlSearchNavigator handles
     * each one.
     */
    sealed interface NlSearchNavAction {
        data class NavigateToSearchResults(
            val searchTerm: String,
            val showInspireMe: Boolean,
            val sourceEventId: UUID?,
            val searchSource: SearchSource,
        ) : NlSearchNavAction

        data class NavigateToSurvey(
            val surveyLink: String,
        ) : NlSearchNavAction

        data object BrowseProducts : NlSearchNavAction
    }

    companion object {
        private const val SUBQUERY_LIMIT = 25
    }
}
