/*
 * Backs the screen that lists all recipe collections. It loads collections in batches through the
 * use case and appends each batch to one state flow that also carries loading, error and
 * content-block data. Navigation requests go out as one-shot EventState values on a second flow.
 * Analytics hang off pageViewIdFlow: impressions and clicks are only reported once an id for this
 * page is known, and each new id clears the impression de-duplication set. The init block wires
 * these observers and starts the first load, so tracking works only after trackPageView has
 * produced a matching page view.
 */
package com.renmero.mobile.android.feature.recipes.ui.allcollections

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.recipes.analytics.RecipeEventFactory
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionImpressionEvent
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecentRecipesUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.CancellationException

@Suppress("LongParameterList")
@HiltViewModel
internal class AllCollectionsViewModel @Inject constructor(
    private val getAllRecipeCollections: GetRecentRecipesUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsManager: EventIdProvider,
    private val analyticsMapper: RecipeEventFactory,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val uriHandler: DeepLinkLauncher,
) : ViewModel(), AllCollectionsCallbacks {

    /**
     * Starts with isLoading true, so the screen shows loading before the first result arrives.
     */
    private val _recipeCollectionsFlow: MutableStateFlow<RecipeCollectionsState> =
        MutableStateFlow(RecipeCollectionsState(isLoading = true))
    val recipeCollectionsFlow: StateFlow<RecipeCollectionsState> = _recipeCollectionsFlow.asStateFlow()

    /**
     * A null destination means no navigation is pending.
     */
    private val _navigationFlow = MutableStateFlow(EventState<AllCollectionsDestination>(null))
    val navigationFlow: StateFlow<EventState<AllCollectionsDestination>> = _navigationFlow.asStateFlow()

    /**
     * Eager sharing starts collecting at construction, so .value can be read synchronously by the
     * callbacks below; it stays null until an event for this page arrives.
     */
    val pageViewIdFlow = pageViewEventReporterHelper.getEventFlow()
        .filter { it.pageId == PageId.RECIPES_COLLECTIONS_LIST }
        .map { it.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Always the page id followed by ": other"; it is passed as the page name in both impression
     * and click events.
     */
    private val pageViewPageName: String
        get() = "${PageId.RECIPES_COLLECTIONS_LIST.id}: other"

    /**
     * De-duplicates impressions by the event's equality, so scrolling an item back into view does
     * not report it twice within one page view.
     */
    private val trackedEvents = HashSet<RecipeCollectionImpressionEvent>()

    /**
     * Holds the current load so that overlapping requests can be detected.
     */
    private var loadJob: Job? = null

    init {
        // The StateFlow's initial null also passes through here, which only clears the set.
        pageViewIdFlow
            .onEach {
                resetTrackedEvents(it)
            }.launchIn(viewModelScope)

        loadRecipeCollections()
        observeContentBlockActions()
    }

    private fun resetTrackedEvents(pageViewId: UUID?) {
        trackedEvents.clear()
        // The content-block tracker is told only about real page view ids.
        pageViewId?.let { contentBlockViewModelDelegate.markViewed(it) }
    }

    private fun observeContentBlockActions() {
        viewModelScope.launch {
            // Each content-block model the tracker produces is copied into the screen state.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlockUiModel ->
                _recipeCollectionsFlow.update { it.copy(contentBlockUiModel = contentBlockUiModel) }
            }
        }
    }

    private fun loadRecipeCollections() {
        // A call made while a load is running is dropped, not queued.
        if (loadJob?.isActive == true) return

        // Used as the starting position for the next batch; for example, with 50 already shown the
        // call becomes execute(50, 50).
        val currentlyLoadedCollections = _recipeCollectionsFlow.value.recipeCollections?.size ?: 0

        loadJob = viewModelScope.launch {
            val result = try {
                Result.success(getAllRecipeCollections.execute(50, currentlyLoadedCollections))
            } catch (e: CancellationException) {
                // Cancellation must propagate so the coroutine can stop
                throw e
            } catch (e: Throwable) {
                // Any other error becomes a failure, which is logged and shown as an error state.
                Result.failure(e)
            }
            result.onSuccess { allRecipeCollections ->
                val filteredCollections = filterCollections(allRecipeCollections.collections)
                _recipeCollectionsFlow.update {
                    // isLoading stays true while more collections exist; with 120 in total it
                    // stays true after 50 and 100 loaded and turns false at 120.
                    it.copy(
                        isLoading = filteredCollections.size < allRecipeCollections.totalCollections,
                        isError = false,
                        recipeCollections = filteredCollections,
                    )
                }
            }.onFailure { error ->
                Timber.e(error, "Failed to load recipe all collection details")
                // Collections already loaded are kept; only the flags change.
                _recipeCollectionsFlow.update { it.copy(isError = true, isLoading = false) }
            }
        }
    }

    /**
     * Appends the new batch to what is already held, or uses it alone on the first load, when the
     * list is still null.
     */
    private fun filterCollections(
        recipeCollectionsList: List<RecipeCollectionItem>,
    ): List<RecipeCollectionItem> {
        val currentRecipes = _recipeCollectionsFlow.value.recipeCollections

        return if (currentRecipes != null) {
            currentRecipes + recipeCollectionsList
        } else {
            recipeCollectionsList
        }
    }

    override fun onCollectionItemImpression(collectionItem: RecipeCollectionItem, collectionSequence: Int?) {
        // Impressions seen before a page view id exists are not reported.
        val pageViewId = pageViewIdFlow.value ?: return
        val impressionEvent = analyticsMapper.buildCollectionImpressionEvent(
            pageViewId,
            collectionItem,
            null,
            collectionSequence,
            pageViewPageName,
        )

        // add returns false for an event already seen, so each distinct impression is sent once
        // per page view.
        if (trackedEvents.add(impressionEvent)) {
            analyticsManager.createEventId(impressionEvent)
        }
    }

    /**
     * Returns the created event id as a string, or null when no page view id exists yet.
     */
    private fun buildCollectionEventPayload(collectionItem: RecipeCollectionItem, indexOfCollection: Int): String? {
        val pageViewId = pageViewIdFlow.value ?: return null
        val collectionOpenEvent = analyticsManager.createEventId(
            analyticsMapper.buildCollectionClickEvent(
                pageViewId,
                collectionItem,
                null,
                indexOfCollection,
                pageViewPageName,
            ),
        )
        return collectionOpenEvent.toString()
    }

    override fun onContentBlockOpened() {
        // Does nothing when no content block is loaded.
        val contentBlock = _recipeCollectionsFlow.value.contentBlockUiModel?.contentBlock ?: return
        val eventId = pageViewIdFlow.value?.let { contentBlockViewModelDelegate.replaceId(it) }
        // filterValues drops sourceEventId when no page view id exists, leaving only the source.
        val parameters = mapOf(
            "source" to PageViewEvent.Source.CONTENT_BLOCK,
            "sourceEventId" to eventId,
        ).filterValues { it != null }
        // No navigation is emitted when the block has no uri.
        contentBlock.uri?.let { uri -> _navigationFlow.update { EventState(AllCollectionsDestination.LaunchDeeplink(uri, parameters)) } }
    }

    /**
     * Like onResumed, this continues from the current list size, so it fetches the next batch
     * rather than starting over.
     */
    override fun onRefresh() {
        loadRecipeCollections()
    }

    override fun onResumed() {
        loadRecipeCollections()
    }

    /**
     * Reports a page view for this page; impressions and clicks stay untracked until its id comes
     * back through pageViewIdFlow.
     */
    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = PageId.RECIPES_COLLECTIONS_LIST,
            ),
        )
    }

    override fun onCollectionItemClicked(collectionItem: RecipeCollectionItem, indexOfCollection: Int) {
        // Navigation happens even when this is null, meaning the click was not tracked.
        var sourceEventId = buildCollectionEventPayload(collectionItem, indexOfCollection)
        _navigationFlow.value = EventState(
            AllCollectionsDestination.NavigateToCollectionDetails(
                collectionItem.collectionId,
                sourceEventId,
            ),
        )
    }

    fun openUriWithParameters(activity: Activity, uri: Uri, extraParameters: Map<String, Any?>) {
        uriHandler.launchDeepLink(activity, uri, extraParameters, null)
    }

    companion object
}
