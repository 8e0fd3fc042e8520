/*
 * Backs the recipes home page: it loads the page content once on creation, exposes it as Compose
 * state, and turns UI callbacks into one-shot navigation events plus analytics. Analytics depend
 * on the current page view id, which arrives from the page-view reporter stream filtered to the
 * recipes home page. Until an id has arrived, every tracking call is skipped, but navigation
 * events are still emitted. Impression events are deduplicated per page view: the sets fill as
 * items are impressed and are emptied whenever a new page view id arrives.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.feature.recipes.analytics.event.MealPlannerFalseDoorDialogDisplayedEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionImpressionEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipesHomePageDetailsUseCase
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollectionIdReference
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeIdReference
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

import java.util.HashSet
import java.util.UUID

/**
 * Also receives save-and-share completion through the observer passed in at construction; that
 * observer is used only in init and is not kept as a field.
 */
@HiltViewModel
class RecipesHomePageViewModel @Inject constructor(
    private val getRecipesHomePageDetails: GetRecipesHomePageDetailsUseCase,
    private val analyticsManager: AnalyticsManager,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val analyticsMapper: RecipesHomePageAnalyticsMapper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    dynamicSaveAndShareUpdateObserver: DynamicSaveAndShareUpdateObserver,
) : ViewModel(), RecipesHomePageCallbacks, SaveAndShareOperationDoneCallback {

    /**
     * Null until the first recipes-home page view id is emitted; while null, all click and
     * impression tracking is silently dropped.
     */
    private var pageViewId: UUID? = null
    /**
     * Holds the most recent load so a second call while it is still running is ignored rather than
     * starting a parallel request.
     */
    private var loadJob: Job? = null
    /**
     * Compose state, so composables that read getViewState() during composition recompose when a
     * load finishes with success or error.
     */
    private val viewState: MutableState<RecipesHomePageViewState> = mutableStateOf(RecipesHomePageDetailsLoading)
    /**
     * Plain field, not observable; callers must poll isMealPlannerVisible() to see changes made by
     * onSaveAndShareOperationDone.
     */
    private var mealPlannerVisible = false
    /**
     * Each navigation is wrapped in Event so it is consumed once; assignments use setValue and so
     * must happen on the main thread, and a later assignment replaces an unobserved earlier one.
     */
    private val _events = MutableLiveData<Event<RecipeHomePageEvent>>()
    val events: LiveData<Event<RecipeHomePageEvent>> = _events
    /**
     * Mirrors pageViewId as a flow for observers; it starts at null and replays only the latest
     * id.
     */
    private val mutablePageViewIdFlow = MutableStateFlow<UUID?>(null)
    val pageViewIdFlow: StateFlow<UUID?> = mutablePageViewIdFlow.asStateFlow()

    // Impressions already reported for the current page view
    private val trackedRecipeImpressions = HashSet<RecipeItemImpressionEvent>()
    /**
     * Membership is decided by the event's equals/hashCode, so a repeat impression only counts as
     * a duplicate if the mapper builds an equal event.
     */
    private val trackedCollectionImpressions = HashSet<RecipeCollectionImpressionEvent>()

    /**
     * The page-view subscription is started before the first load, and both collectors live in
     * viewModelScope, ending when the ViewModel is cleared.
     */
    init {
        subscribeToPageChange()
        dynamicSaveAndShareUpdateObserver.observe(viewModelScope, this)
        loadRecipesHomePageDetails()
    }

    private fun subscribeToPageChange() {
        pageViewEventReporterHelper.observePageViewIds()
            .filter { it.pageId == PageId.RECIPES_HOME_PAGE }
            .onEach {
                pageViewId = it.pageViewId
                mutablePageViewIdFlow.emit(it.pageViewId)
                clearImpressionSets()
            }.launchIn(viewModelScope)
    }

    fun getViewState(): RecipesHomePageViewState = viewState.value

    fun isMealPlannerVisible(): Boolean = mealPlannerVisible

    fun loadRecipesHomePageDetails() {
        // Once the earlier job has completed or been cancelled, isActive is false and a fresh load
        // starts; a null job also falls through to a new load.
        if (loadJob?.isActive == true) {
            return
        } else {
            loadJob = viewModelScope.launch {
                getRecipesHomePageDetails()
                    .onSuccess {
                        // The meal planner flag is read at the moment of each successful load, so
                        // a reload can pick up a changed flag value.
                        setViewState(
                            RecipesHomePageSuccess(
                                homePage = it,
                                showMealPlanner = isFeatureEnabled(FeatureFlag.MEAL_PLANING_FALSE_DOOR),
                            ),
                        )
                    }
                    .onFailure {
                        Timber.e(it, "Failed to load recipe details")
                        setViewState(RecipesHomePageDetailsError)
                    }
            }
        }
    }

    /**
     * Goes through the same active-job guard, so a reload requested during an in-flight load does
     * nothing.
     */
    fun reloadRecipesHomePageDetails() {
        loadRecipesHomePageDetails()
    }

    fun trackAllCollectionsClick() {
        pageViewId?.let {
            analyticsManager.track(
                analyticsMapper.createBrowseCollectionsClickEvent(
                    pageViewId = it,
                ),
            )
        }
    }

    fun trackRecipeSearchClick() {
        pageViewId?.let {
            analyticsManager.track(
                analyticsMapper.createSearchInputFocusEvent(
                    pageViewId = it,
                ),
            )
        }
    }

    fun setMealPlannerVisible(isVisible: Boolean) {
        mealPlannerVisible = isVisible
    }

    override fun onSaveAndShareOperationDone() {
        setMealPlannerVisible(true)
    }

    private fun setViewState(viewState: RecipesHomePageViewState) {
        this.viewState.value = viewState
    }

    /**
     * Tracks the browse-collections click and navigates to the all-collections screen.
     */
    override fun onSearchClicked() {
        trackAllCollectionsClick()
        _events.value = Event(RecipeHomePageEvent.NavigateToAllCollectionsEvent)
    }

    override fun onCollectionClicked(
        collectionItem: RecipeCollectionItem,
        groupAnalyticsData: RecipeGroupAnalyticsData,
        collectionIndex: Int?,
    ) {
        pageViewId?.let {
            analyticsManager.track(
                analyticsMapper.createCollectionClickEvent(
                    pageViewId = it,
                    collectionItem = collectionItem,
                    groupAnalyticsData = groupAnalyticsData,
                    collectionIndex = collectionIndex,
                    groupAnalyticsName = buildGroupAnalyticsName(groupAnalyticsData.name),
                ),
            )
        }
        // Navigation happens even when no page view id is known yet and the click was not tracked.
        _events.value = Event(RecipeHomePageEvent.NavigateToCollectionDetails(collectionId = collectionItem.id))
    }

    override fun onRecipeImpressed(
        recipeItem: RecipeItem,
        collection: RecipeCollection?,
        groupAnalyticsData: RecipeGroupAnalyticsData,
        sequence: Int,
    ) {
        pageViewId?.let {
            val recipeItemImpression = analyticsMapper.createRecipeItemImpressionEvent(
                pageViewId = it,
                recipeItem = recipeItem,
                collection = collection,
                groupAnalyticsData = groupAnalyticsData,
                groupAnalyticsName = buildGroupAnalyticsName(groupAnalyticsData.name),
                sequence = sequence,
            )
            // add returns false when an equal event is already in the set, so each distinct
            // impression is sent at most once per page view.
            if (trackedRecipeImpressions.add(recipeItemImpression)) {
                analyticsManager.track(recipeItemImpression)
            }
        }
    }

    override fun onCollectionImpressed(
        collectionItem: RecipeCollectionItem,
        collectionName: String,
        groupAnalyticsData: RecipeGroupAnalyticsData,
        collectionSequence: Int?,
    ) {
        pageViewId?.let {
            val collectionItemImpressionEvent = analyticsMapper.createCollectionImpressionEvent(
                pageViewId = it,
                collectionItem = collectionItem,
                groupAnalyticsData = groupAnalyticsData,
                collectionSequence = collectionSequence,
                groupAnalyticsName = buildGroupAnalyticsName(groupAnalyticsData.name),
            )
            // Same once-per-page-view rule as recipe impressions, using the collection set.
            if (trackedCollectionImpressions.add(collectionItemImpressionEvent)) {
                analyticsManager.track(collectionItemImpressionEvent)
            }
        }
    }

    /**
     * Emits the saved-recipes navigation event without any tracking.
     */
    override fun onSearchFocused() {
        _events.value = Event(RecipeHomePageEvent.NavigateToSavedRecipesEvent)
    }

    /**
     * Tracks a search-input focus event and navigates to recipe search; the view state is not
     * reset and no reload is started here.
     */
    override fun onRetry() {
        trackRecipeSearchClick()
        _events.value = Event(RecipeHomePageEvent.NavigateToRecipeSearchEvent)
    }

    /**
     * The dialog event is emitted before the displayed event is reported; the reporter is given a
     * constructor reference and builds the event itself.
     */
    override fun onAddToMealPlanClick() {
        _events.value = Event(RecipeHomePageEvent.ShowMealPlannerDialogFragment)
        pageViewEventReporterHelper.reportEvent(::MealPlannerFalseDoorDialogDisplayedEvent)
    }

    override fun onRecipeClicked(
        recipeItem: RecipeItem,
        groupAnalyticsData: RecipeGroupAnalyticsData,
        collectionItem: RecipeCollectionItem?,
        recipeIndex: Int,
    ) {
        // The value returned by track becomes sourceEventId on the navigation event; it is null
        // when there is no page view id yet.
        val recipeItemClickEventId = pageViewId?.let {
            analyticsManager.track(
                analyticsMapper.createRecipeItemClickEvent(
                    pageViewId = it,
                    collectionId = collectionItem?.id?.value,
                    clickedRecipeItem = recipeItem,
                    groupAnalyticsName = buildGroupAnalyticsName(groupAnalyticsData.name),
                    indexOfRecipe = recipeIndex,
                    groupAnalyticsData = groupAnalyticsData,
                ),
            )
        }
        // Converts the clicked collection item into a RecipeCollection from its id value and name;
        // when the recipe was not clicked inside a collection, null is passed on.
        val collection = collectionItem?.let { RecipeCollection(it.id.value, it.name) }
        _events.value = Event(
            RecipeHomePageEvent.NavigateToRecipeDetails(
                recipeId = recipeItem.id,
                collection = collection,
                sourceEventId = recipeItemClickEventId,
            ),
        )
    }

    /**
     * Public, so callers can also reset deduplication outside a page-view change, making every
     * impression count again.
     */
    fun clearImpressionSets() {
        trackedRecipeImpressions.clear()
        trackedCollectionImpressions.clear()
    }

    /**
     * Prefixes the group name with the page's analytics name, e.g. a group named "Quick" becomes
     * "<page analytics name>: Quick"; an empty group name still yields the prefix, colon and
     * space.
     */
    internal fun buildGroupAnalyticsName(groupName: String) = "${PageId.RECIPES_HOME_PAGE.analyticsName}: $groupName"

    /**
     * Navigation and dialog requests the UI consumes through events; only collection and recipe
     * navigation carry data.
     */
    sealed class RecipeHomePageEvent {
        data object NavigateToRecipeSearchEvent : RecipeHomePageEvent()
        data object NavigateToSavedRecipesEvent : RecipeHomePageEvent()
        data object NavigateToAllCollectionsEvent : RecipeHomePageEvent()
        data object ShowMealPlannerDialogFragment : RecipeHomePageEvent()
        data class NavigateToCollectionDetails(val collectionId: RecipeCollectionIdReference) : RecipeHomePageEvent()
        /**
         * collection and sourceEventId may each be null independently, depending on whether the
         * recipe came from a collection and whether the click was tracked.
         */
        data class NavigateToRecipeDetails(
            val recipeId: RecipeIdReference,
            val collection: RecipeCollection?,
            val sourceEventId: UUID?,
        ) : RecipeHomePageEvent()
    }
}
