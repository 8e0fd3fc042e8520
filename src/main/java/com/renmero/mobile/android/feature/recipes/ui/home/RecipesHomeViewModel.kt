/*
 * Drives the recipes home screen: it loads the home page groups once at start and on request,
 * publishes them as state, turns user actions into one-shot navigation events and reports
 * analytics for them. Loading goes through a single coroutine job whose result either replaces the
 * page details or sets the error flag. Every analytics event is tied to the current page view id,
 * taken from the page view tracker's stream for this page. While no id is known, clicks still
 * navigate but report nothing. Recipe and collection click events are deduplicated in sets that
 * stay filled until they are cleared on reset.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionImpressionEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent
import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetFavoritesUseCase
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import com.renmero.mobile.android.lib.recipes.ui.RecipeRetryListener
import com.renmero.mobile.android.lib.recipes.ui.RecipesScreenRenderer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException

@HiltViewModel
class RecipesHomeViewModel @Inject constructor(
    private val navigator: Navigator,
    private val getRecipesHomePageDetails: GetFavoritesUseCase,
    private val analyticsManager: EventIdProvider,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsMapper: HomePageAnalyticsImpl,
    dynamicSaveAndShareUpdateObserver: RecipesScreenRenderer,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), RecipesHomeCallbacks, RecipeRetryListener {

    /**
     * Guards against overlapping loads: a new load starts only when this is null or its job is no
     * longer active.
     */
    private var loadJob: Job? = null
    /**
     * Set by onRetry and consumed by reloadIfRetryRequested, so a retry is deferred until the
     * screen asks for it.
     */
    private var retryRequested = false
    /**
     * Carried into the first page view only; sendPageViewEvent nulls it afterwards, so later page
     * views have no source event.
     */
    private var sourceEventId = savedStateHandle.get<UUID>("sourceEventId")

    private val mutableState = MutableStateFlow(RecipesHomePageState())
    val state: StateFlow<RecipesHomePageState> = mutableState.asStateFlow()

    /**
     * Starts wrapping null, so collectors see no navigation until an action replaces the value
     * with a new EventState.
     */
    private val mutableEvent = MutableStateFlow(EventState<RecipesHomeEvent?>(null))
    val event: StateFlow<EventState<RecipesHomeEvent?>> = mutableEvent.asStateFlow()

    /**
     * Stays null until a collector subscribes and the tracker emits a page view for this page.
     * Lazily starts the upstream on the first subscriber and keeps it running for the scope's
     * lifetime.
     */
    val currentPageViewId: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.RECIPES_HOME_PAGE }
        .map { it.id }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Impression events already reported, so each one is sent only once
    private val sentRecipeEvents = hashSetOf<RecipeItemImpressionEvent>()
    /**
     * A click is sent only if add returns true, so a repeated event that is equal to an earlier
     * one is dropped until clearSentEvents runs.
     */
    private val sentCollectionEvents = hashSetOf<RecipeCollectionImpressionEvent>()

    init {
        // Hands the renderer this view model's scope and this object as its retry listener, then
        // starts the first load.
        dynamicSaveAndShareUpdateObserver.render(viewModelScope, this)
        loadRecipeDetails()
    }

    private fun sendPageViewEvent() {
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = PageId.RECIPES_HOME_PAGE,
                sourceEventId = sourceEventId,
            ),
        )
        sourceEventId = null
    }

    fun loadRecipeDetails() {
        if (loadJob?.isActive != true) {
            loadJob = viewModelScope.launch {
                // Cancellation is rethrown so the coroutine stops instead of reporting an error
                val result = try {
                    // The cast sits inside the try, so a result of another type becomes a failure
                    // rather than crashing the coroutine.
                    Result.success(getRecipesHomePageDetails.execute() as HomeGroupModel)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                result
                    .onSuccess(::updateRecipesHomePageDetails)
                    .onFailure {
                        Timber.e(it, "Failed to load recipe details")
                        handleError(it)
                    }
            }
        }
    }

    fun navigate(params: Navigator.Route) {
        navigator.navigate(params)
    }

    /**
     * Builds the page name used in analytics: for a group named "Quick" it yields the home page
     * id, a colon, a space, then "Quick". The click handlers build the same string inline.
     */
    fun pageNameFor(groupName: String): String = "${PageId.RECIPES_HOME_PAGE.id}: $groupName"

    override fun onCollectionClick(
        collectionItem: RecipeCollectionItem,
        collectionName: String,
        groupAnalyticsData: RecipeGroupAnalyticsData,
        collectionSequence: Int?,
    ) {
        // Without a page view id nothing is reported; the built event goes through the dedup set,
        // so the same collection click is counted once.
        currentPageViewId.value?.let {
            analyticsMapper
                .buildCollectionClickEvent(
                    it,
                    collectionItem,
                    groupAnalyticsData,
                    collectionSequence,
                    "${PageId.RECIPES_HOME_PAGE.id}: ${groupAnalyticsData.name}",
                )
                .also { collectionImpressionEvent ->
                    if (sentCollectionEvents.add(collectionImpressionEvent)) {
                        analyticsManager.createEventId(collectionImpressionEvent)
                    }
                }
        }
    }

    fun onReset() {
        clearSentEvents()
    }

    fun onReload() {
        loadRecipeDetails()
    }

    override fun onCollectionItemClick(
        collectionItem: RecipeCollectionItem,
        groupAnalyticsData: RecipeGroupAnalyticsData,
        indexOfCollection: Int?,
    ) {
        // Unlike onCollectionClick, this event is not deduplicated, and navigation to the
        // collection happens even when no page view id is known.
        currentPageViewId.value
            ?.let {
                analyticsManager.createEventId(
                    analyticsMapper.buildCollectionEvent(
                        it,
                        collectionItem,
                        groupAnalyticsData,
                        indexOfCollection,
                        "${PageId.RECIPES_HOME_PAGE.id}: ${groupAnalyticsData.name}",
                    ),
                )
            }
        mutableEvent.value = EventState(
            RecipesHomeEvent.NavigateToCollectionDetails(collectionItem.collectionId),
        )
    }

    override fun onBrowseCollectionsClick() {
        // Analytics is sent before the navigation event is published; both happen on every call,
        // and the analytics step is skipped if no page view id exists.
        sendBrowseCollectionsClick()
        mutableEvent.value = EventState(RecipesHomeEvent.NavigateToAllCollectionsEvent)
    }

    override fun onRecipeClick(
        recipeItem: RecipeItem,
        recipeCollection: RecipeCollection?,
        groupAnalyticsData: RecipeGroupAnalyticsData,
        sequence: Int,
    ) {
        // Reports analytics only and publishes no navigation event; repeated equal clicks are
        // dropped by sentRecipeEvents.
        currentPageViewId.value?.let { ownId ->
            val recipeClickedEvent = analyticsMapper.buildRecipeEvent(
                ownId,
                recipeItem,
                recipeCollection,
                groupAnalyticsData,
                "${PageId.RECIPES_HOME_PAGE.id}: ${groupAnalyticsData.name}",
                sequence,
            )

            if (sentRecipeEvents.add(recipeClickedEvent)) {
                analyticsManager.createEventId(recipeClickedEvent)
            }
        }
    }

    override fun onSearchFocus() {
        sendSearchFocusEvent()
        mutableEvent.value = EventState(
            RecipesHomeEvent.NavigateToRecipeSearchEvent,
        )
    }

    fun onSavedRecipesClick() {
        mutableEvent.value = EventState(RecipesHomeEvent.NavigateToSavedRecipesEvent)
    }

    override fun onRecipeAddClick(
        recipeItem: RecipeItem,
        groupAnalyticsData: RecipeGroupAnalyticsData,
        recipeCollectionItem: RecipeCollectionItem?,
        indexOfRecipe: Int,
    ) {
        // The id returned for the click event becomes the detail screen's source event id, linking
        // that screen's page view to this click; it is null when no page view id is known.
        val sourceModalId = currentPageViewId.value?.let {
            analyticsManager.createEventId(
                analyticsMapper.mapRecipeClickedEvent(
                    it,
                    recipeCollectionItem?.collectionId,
                    recipeItem,
                    "${PageId.RECIPES_HOME_PAGE.id}: ${groupAnalyticsData.name}",
                    indexOfRecipe,
                    groupAnalyticsData,
                ),
            )
        }
        mutableEvent.value = EventState(
            RecipesHomeEvent.NavigateToRecipeDetails(
                recipeId = recipeItem.recipeId,
                collection = recipeCollectionItem?.let { RecipeCollection(it.collectionId, it.title) },
                sourceEventId = sourceModalId,
            ),
        )
    }

    override fun onRetry() {
        // Does not reload here; the flag is acted on later by reloadIfRetryRequested.
        retryRequested = true
    }

    fun onPageViewEvent() {
        sendPageViewEvent()
    }

    fun sendBrowseCollectionsClick() {
        val sourceEventId = currentPageViewId.value ?: return
        analyticsManager.createEventId(analyticsMapper.browseCollectionsClickEvent(sourceEventId))
    }

    fun clearSentEvents() {
        sentRecipeEvents.clear()
        sentCollectionEvents.clear()
    }

    fun sendSearchFocusEvent() {
        val sourceEventId = currentPageViewId.value ?: return
        analyticsManager.createEventId(analyticsMapper.searchFocusEvent(sourceEventId))
    }

    fun updateRecipesHomePageDetails(recipesHomePageDetails: HomeGroupModel) {
        mutableState.update {
            // A successful load clears both the loading and error flags along with replacing the
            // details.
            it.copy(recipesHomePageDetails = recipesHomePageDetails, isLoading = false, hasError = false)
        }
    }

    fun reloadIfRetryRequested() {
        if (retryRequested) {
            // If a load is already running, no new job starts, yet the flag is still cleared
            // below.
            loadRecipeDetails()
            retryRequested = false
        }
    }

    private fun handleError(error: Throwable) {
        Timber.e(error)
        // Earlier page details are kept; only the flags change, so the screen can show the error
        // over old content.
        mutableState.update { it.copy(isLoading = false, hasError = true) }
    }

    /**
     * One-shot navigation targets the screen reads from the event flow; the data classes carry the
     * ids the destination screen needs.
     */
    sealed class RecipesHomeEvent {
        data object NavigateToSavedRecipesEvent : RecipesHomeEvent()

        data object NavigateToRecipeSearchEvent : RecipesHomeEvent()

        data object NavigateToAllCollectionsEvent : RecipesHomeEvent()

        data class NavigateToCollectionDetails(val collectionId: String) : RecipesHomeEvent()

        data class NavigateToRecipeDetails(
            val recipeId: String,
            val collection: RecipeCollection?,
            val sourceEventId: UUID?,
        ) : RecipesHomeEvent()
    }
}
