/*
 * Backs a recipe search results screen: it reads the query and source from the navigation route,
 * pages results through a use case and exposes them as a view state StateFlow, with one-off UI
 * events in a second StateFlow. Analytics hang off the page view id taken from the tracker's event
 * flow. Each new id for the search page marks the content block viewed, resets impression
 * de-duplication and, together with a successful load, yields one search view event. Callbacks
 * either emit a UI event, start another page load or report analytics. Most analytics calls are
 * skipped while no page view id exists yet.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchresults

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeSearchViewEvent
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeSearchResult
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipePageUseCase
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SearchResultsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val navigator: Navigator,
    private val getRecipeSearchResults: GetRecipePageUseCase,
    private val analyticsManager: EventIdProvider,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsMapper: SearchResultsEventMapper,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val deeplinkLauncher: DeepLinkHandler,
) : ViewModel(), SearchResultsCallbacks {
    /**
     * The query and source come from the type-safe route stored in the saved state, so they stay
     * fixed for the life of this ViewModel.
     */
    private val destinations: RecipesDestinations.SearchResults = savedStateHandle.toRoute()
    private val searchTerm: String = destinations.searchQuery
    private val searchSource: String = destinations.recipeSearchSource

    /**
     * Held so loadRecipes can refuse to start a second request while one is still running.
     */
    private var loadJob: Job? = null

    /**
     * Starts in the loading state so the screen shows progress before the first page arrives.
     */
    private val mutableState =
        MutableStateFlow(
            RecipeSearchResultsViewState(
                isLoading = true,
                searchTerm = searchTerm,
            ),
        )
    val uiState = mutableState.asStateFlow()

    /**
     * Each UI event replaces the previous one in an EventState wrapper, and the initial null means
     * there is nothing to handle yet.
     */
    private val mutableUiEvents = MutableStateFlow(EventState<UiEvent>(null))
    val uiEvents = mutableUiEvents.asStateFlow()

    /**
     * Collected eagerly, so the id is tracked from construction even before the screen subscribes;
     * it stays null until the tracker emits an event for the recipes search page.
     */
    val pageViewId =
        pageViewEventReporterHelper.eventFlow
            .filter { it.pageId == PageId.RECIPES_SEARCH_PAGE }
            .map {
                it.id
            }.onEach {
                sendContentBlockView(it)
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Pairs the result count with the page view id only once a load has succeeded and an id
     * exists. distinctUntilChanged keeps the search view event to one per distinct pair. With 120
     * results, loading pages two and three leaves the pair unchanged, while a new page view id
     * sends it again.
     */
    private val searchResultsFlow =
        combine(
            mutableState.filter {
                it.toContentState() is
                    RecipeSearchResultsViewState.RecipeSearchResultsContentState.Success
            },
            pageViewId.filterNotNull(),
        ) { state, pageViewId -> state.totalRecipes to pageViewId }
            .distinctUntilChanged()

    /**
     * Impressions already reported for the current page view, de-duplicated by the event's own
     * equality.
     */
    private val sentEvents = HashSet<RecipeItemImpressionEvent>()

    init {
        // Clearing on every new page view id lets the same recipes be reported again for a later
        // page view.
        pageViewId.onEach { sentEvents.clear() }.launchIn(viewModelScope)
        loadRecipes()
        searchResultsFlow
            .onEach { (totalRecipes, pageViewId) ->
                trackSearchResultsLoaded(totalRecipes, pageViewId)
            }.launchIn(viewModelScope)
        observeContentBlocks()
    }

    /**
     * Asks the tracker for a page view id for the search page.
     */
    fun trackSearchPageView() =
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(PageId.RECIPES_SEARCH_PAGE),
        )

    /**
     * Appends the new page to the list already shown, or uses the page alone when nothing has
     * loaded yet.
     */
    private fun mergeRecipes(recipeSearchList: List<RecipeItem>) = uiState.value.recipeSearchList?.let { it + recipeSearchList } ?: recipeSearchList

    /**
     * Also clears any earlier error flag, so a successful page after a failure hides the error
     * state.
     */
    private fun updateSearchResults(
        totalRecipes: Int,
        recipeSearchList: List<RecipeItem>,
        searchTerm: String,
        isLoading: Boolean,
    ) {
        mutableState.update {
            it.copy(
                isLoading = isLoading,
                isError = false,
                totalRecipes = totalRecipes,
                recipeSearchList = recipeSearchList,
                searchTerm = searchTerm,
            )
        }
    }

    sealed class UiEvent {
        data object BrowseClickedEvent : UiEvent()

        data class LaunchDeeplink(
            val uri: Uri,
            val extraParams: Map<String, Any>,
        ) : UiEvent()

        data object NavigateToRecipeSearchEvent : UiEvent()

        data class RecipeItemSelected(
            val recipeItem: RecipeItem,
        ) : UiEvent()
    }

    /**
     * Reports the focus event before emitting the navigation event; without a page view id only
     * the navigation happens.
     */
    override fun onRefreshRequested() {
        trackContentBlockClicked()
        mutableUiEvents.value = EventState(UiEvent.NavigateToRecipeSearchEvent)
    }

    override fun onLoadMoreClicked() {
        loadRecipes()
    }

    /**
     * Emits the selection for the screen, then reports the click with the recipe's position.
     */
    override fun onIncreaseQuantity(
        recipeItem: RecipeItem,
        indexOfRecipe: Int,
    ) {
        mutableUiEvents.value = EventState(UiEvent.RecipeItemSelected(recipeItem))
        trackRecipeSelected(recipeItem, indexOfRecipe)
    }

    /**
     * Reports an impression only the first time an equal event is seen during the current page
     * view, and does nothing while the page view id is null.
     */
    override fun onDecreaseQuantity(
        recipeItem: RecipeItem,
        sequence: Int,
    ) {
        pageViewId.value
            ?.let {
                analyticsMapper.createRecipeItemImpressionEvent(
                    it,
                    recipeItem,
                    null,
                    null,
                    getPageIdentifier(),
                    sequence,
                )
            }?.let {
                if (sentEvents.add(it)) {
                    analyticsManager.createEventId(it)
                }
            }
    }

    override fun onRetry() {
        trackBrowseClicked()
        mutableUiEvents.value = EventState(UiEvent.BrowseClickedEvent)
    }

    /**
     * Does nothing when no content block has arrived yet or the block has no uri. The source event
     * id is added only when a page view id exists.
     */
    override fun onBackClicked() {
        val contentBlock =
            uiState.value.contentBlockUiModel
                ?.contentBlock
                ?: return
        val sourceEventId = pageViewId.value?.let { contentBlockViewModelDelegate.replaceId(it) }
        val params =
            buildMap {
                put("source", PageViewEvent.Source.CONTENT_BLOCK)
                if (sourceEventId != null) {
                    put("sourceEventId", sourceEventId)
                }
            }
        val uri = contentBlock.uri ?: return
        viewModelScope.launch {
            mutableUiEvents.value =
                EventState(
                    UiEvent.LaunchDeeplink(
                        uri,
                        params,
                    ),
                )
        }
    }

    override fun onClearClicked() {
        loadRecipes()
    }

    /**
     * The parameter map is passed to the handler unchanged, with the unchecked cast suppressed.
     */
    fun launchDeeplink(
        fragmentActivity: FragmentActivity,
        uri: Uri,
        extraParameters: Map<String, Any>,
    ) {
        @Suppress("UNCHECKED_CAST")
        deeplinkLauncher.handleDeepLink(fragmentActivity, uri, extraParameters as Map<String, String>)
    }

    fun navigate(params: Navigator.Route) {
        navigator.navigate(params)
    }

    fun sendContentBlockView(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    /**
     * Called from the combined flow in init, so it runs once per distinct result count and page
     * view id.
     */
    fun trackSearchResultsLoaded(
        totalRecipes: Int,
        pageViewId: UUID,
    ) {
        analyticsManager.createEventId(
            RecipeSearchViewEvent(
                pageViewId = pageViewId,
                searchTerm = searchTerm,
                source = searchSource,
                resultsCount = totalRecipes,
            ),
        )
    }

    /**
     * Skipped silently while the page view id is null.
     */
    fun trackBrowseClicked() {
        pageViewId.value
            ?.let { analyticsMapper.createBrowseInRecipeSearchClickedEvent(it) }
            ?.let { analyticsManager.createEventId(it) }
    }

    fun trackRecipeSelected(
        recipeItem: RecipeItem,
        indexOfRecipe: Int,
    ) {
        pageViewId.value
            ?.let {
                analyticsMapper.mapRecipeClickedEvent(
                    it,
                    null,
                    recipeItem,
                    getPageIdentifier(),
                    indexOfRecipe,
                    null,
                )
            }?.let { analyticsManager.createEventId(it) }
    }

    private fun trackContentBlockClicked() {
        pageViewId.value
            ?.let {
                analyticsMapper.createSearchInputFocusEvent(it)
            }?.let { analyticsManager.createEventId(it) }
    }

    /**
     * Builds the page label from the page id followed by a fixed ": other" suffix.
     */
    private fun getPageIdentifier() = "${PageId.RECIPES_SEARCH_PAGE.id}: other"

    /**
     * A null block is ignored, so a block that was shown before stays in the state.
     */
    private fun onContentBlockReceived(contentBlock: ContentBlockUiModel?) {
        if (contentBlock != null) {
            mutableState.update {
                it.copy(contentBlockUiModel = contentBlock)
            }
        }
    }

    /**
     * Hands the delegate this ViewModel's scope and a callback that stores each block it delivers.
     */
    private fun observeContentBlocks() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(
                viewModelScope,
                ::onContentBlockReceived,
            )
        }
    }

    /**
     * Loads the next page of 50, starting at the number of recipes already shown. A call made
     * while a load is still active is dropped.
     */
    private fun loadRecipes() {
        if (loadJob?.isActive == true) return

        // The offset is read before launching, so it reflects the list as it stood when the
        // request was made.
        val offset = uiState.value.recipeSearchList?.size ?: 0
        loadJob =
            viewModelScope.launch {
                mutableState.update {
                    it.copy(
                        isLoading = true,
                        isError = false,
                    )
                }
                try {
                    val recipeSearchDetails =
                        getRecipeSearchResults.execute(
                            searchTerm,
                            50,
                            offset,
                        ) as RecipeSearchResult

                    val mergedRecipeSearchResult = mergeRecipes(recipeSearchDetails.recipeSearchList)

                    // After a successful page, isLoading stays true while more results remain.
                    // With 120 results, it is true after 50 and 100 and false after 120.
                    updateSearchResults(
                        recipeSearchDetails.totalRecipes,
                        mergedRecipeSearchResult,
                        searchTerm,
                        isLoading =
                            mergedRecipeSearchResult.size < recipeSearchDetails.totalRecipes,
                    )
                } catch (ce: CancellationException) {
                    // Rethrown so that cancelling the scope stops the coroutine rather than
                    // showing an error.
                    throw ce
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to load recipe search details")
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            isError = true,
                        )
                    }
                }
            }
    }

    companion object
}
