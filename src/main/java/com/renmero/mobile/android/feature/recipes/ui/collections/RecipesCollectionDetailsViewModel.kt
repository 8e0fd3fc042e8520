/*
 * Drives the recipe collection details screen. It loads one collection using the id from saved
 * state, exposes loading, error and content state through a StateFlow, and emits navigation
 * requests through a second flow of EventState values. Page view ids for this page arrive from the
 * page view tracker's event flow. Each matching event marks the content block as viewed, and each
 * new id resets impression deduplication. The collection viewed event needs both a loaded Success
 * state and a page view id, so it is attempted after loading and again after trackScreenView.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionViewEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent
import com.renmero.mobile.android.feature.recipes.domain.model.CollectionDetailsUiModel
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetSuggestionsUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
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
import kotlinx.coroutines.launch
import java.util.HashSet
import java.util.UUID

@HiltViewModel
internal class RecipesCollectionDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val navigator: Navigator,
    private val getRecipesCollectionDetails: GetSuggestionsUseCase,
    private val analyticsManager: EventIdProvider,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsMapper: CollectionsAnalyticsAdapter,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val deeplinkLauncher: DeepLinkHandler,
) : ViewModel(),
    CollectionsCallbacks {

    /**
     * checkNotNull throws IllegalStateException during construction if the screen was opened
     * without a recipeCollectionId argument.
     */
    private val recipeCollectionId: String = checkNotNull(savedStateHandle.get<String>("recipeCollectionId"))
    /**
     * Optional; it is parsed into a UUID only in trackScreenView, where UUID.fromString throws on
     * a malformed string.
     */
    private val sourceEventId: String? = savedStateHandle["sourceEventId"]

    /**
     * Starts as loading so the first frame shows progress before the init block launches the
     * request.
     */
    private val uiState: MutableStateFlow<RecipeCollectionDetailsState> =
        MutableStateFlow(RecipeCollectionDetailsState(isLoading = true))
    val uiStateFlow: StateFlow<RecipeCollectionDetailsState> get() = uiState.asStateFlow()

    /**
     * EventState(null) means no navigation request is pending at start.
     */
    private val navigationState: MutableStateFlow<EventState<RecipeCollectionsEvent>> =
        MutableStateFlow(EventState(null))

    val navigationStateFlow: StateFlow<EventState<RecipeCollectionsEvent>> get() = navigationState.asStateFlow()

    private var loadJob: Job? = null

    // Page view ids of this screen's page view events
    val pageViewIdFlow: StateFlow<UUID?> =
        pageViewEventReporterHelper.eventFlow
            .filter { it.pageId == PageId.RECIPES_COLLECTION_DETAILS }
            .map { it.id }
            .onEach(::onPageViewIdReceived)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds impression events already reported for the current page view id. It is cleared
     * whenever that id changes, so a recipe counts once per page view.
     */
    private val trackedRecipeEvents: MutableSet<RecipeItemImpressionEvent> = HashSet()

    /**
     * Property initializers and init blocks run in source order, so this block runs after
     * trackedRecipeEvents exists. The StateFlow only re-emits when the id changes to a different
     * value.
     */
    init {
        pageViewIdFlow
            .onEach {
                trackedRecipeEvents.clear()
            }.launchIn(viewModelScope)
    }

    /**
     * Combines the page id's id with a fixed suffix, for example "<id>: other". Both click and
     * impression events use this string.
     */
    private fun getPageIdentifier() = "${PageId.RECIPES_COLLECTION_DETAILS.id}: other"

    private fun onContentBlockReceived(contentBlockUiModel: ContentBlockUiModel?) {
        // A null model is ignored, so the previously shown content block stays in the state.
        contentBlockUiModel ?: return
        uiState.update {
            it.copy(contentBlockUiModel = contentBlockUiModel)
        }
    }

    /**
     * Returns without sending unless the state maps to Success and a page view id is known.
     * Because it is called after loading and after trackScreenView, whichever call comes last when
     * both conditions hold sends the event.
     */
    private fun sendCollectionViewedEvent() {
        val successState = uiStateFlow.value.toViewState as? RecipeCollectionDetailsState.ViewState.Success
            ?: return
        val pageViewId = pageViewIdFlow.value ?: return
        analyticsManager.createEventId(
            RecipeCollectionViewEvent(
                collectionId = recipeCollectionId,
                collectionName = successState.collectionDetails.header.title,
                recipeCount = successState.collectionDetails.recipes.size,
                pageViewId = pageViewId,
            ),
        )
    }

    /**
     * Runs after all the properties above are initialized, so loading and content block
     * observation can safely use uiState and pageViewIdFlow.
     */
    init {
        loadCollectionDetails()
        observeContentBlocks()
    }

    private fun observeContentBlocks() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(viewModelScope, ::onContentBlockReceived)
        }
    }

    /**
     * Builds the click event with this collection's id, the page identifier and the recipe's
     * position. The sixth argument is always null here.
     */
    private fun createRecipeAnalyticsEvent(
        recipeItem: RecipeItem,
        indexOfRecipe: Int,
        pageViewId: UUID,
    ) = analyticsMapper.mapRecipeClickedEvent(
        pageViewId,
        recipeCollectionId,
        recipeItem,
        getPageIdentifier(),
        indexOfRecipe,
        null,
    )

    override fun onRecipeImpression(
        recipeItem: RecipeItem,
        collectionName: String,
        sequence: Int,
    ) {
        // Impressions seen before any page view id exists are dropped, not queued.
        val pageViewId = pageViewIdFlow.value ?: return
        val recipeImpressionEvent = analyticsMapper.createRecipeViewedEvent(
            pageViewId,
            recipeItem,
            RecipeCollection(
                collectionId = recipeCollectionId,
                collectionTitle = collectionName,
            ),
            null,
            getPageIdentifier(),
            sequence,
        )
        // HashSet.add returns false for an event equal to one already recorded. For example, a
        // recipe scrolled into view twice within one page view is reported once.
        if (trackedRecipeEvents.add(recipeImpressionEvent)) {
            analyticsManager.createEventId(recipeImpressionEvent)
        }
    }

    fun loadCollectionDetails() {
        // Ignores calls while a load is running, so repeated retries cannot start parallel
        // requests.
        if (loadJob?.isActive == true) {
            return
        }
        loadJob = viewModelScope.launch {
            // Keeps existing details and content block while clearing any previous error flag.
            uiState.update { it.copy(isLoading = true, isError = false) }
            val recipesCollectionDetails = try {
                getRecipesCollectionDetails.execute(recipeCollectionId) as CollectionDetailsUiModel?
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Replaces the whole state with a fresh one, discarding loaded details and the
                // content block. A ResponseFailureException maps to the not-found flag, and any
                // other failure maps to the generic error.
                uiState.update {
                    if (e is ResponseFailureException) {
                        RecipeCollectionDetailsState(isNotFoundExceptionError = true)
                    } else {
                        RecipeCollectionDetailsState(isError = true)
                    }
                }
                return@launch
            }
            // A null result still clears the loading and error flags and stores null details.
            updateRecipesCollectionDetails(recipesCollectionDetails)
            sendCollectionViewedEvent()
        }
    }

    fun openDeeplink(
        fragmentActivity: FragmentActivity,
        uri: Uri,
        extraParameters: Map<String, Any>,
    ) {
        // The cast is unchecked, so the map is handed to the handler as is, without converting its
        // values.
        @Suppress("UNCHECKED_CAST")
        deeplinkLauncher.handleDeepLink(fragmentActivity, uri, extraParameters as Map<String, String>)
    }

    fun navigateTo(params: Navigator.Route) {
        navigator.navigate(params)
    }

    /**
     * Emits the event that navigates to the recipe home page.
     */
    override fun onNavigationConsumed() {
        navigationState.value = EventState(RecipeCollectionsEvent.NavigateToRecipeHomePage)
    }

    /**
     * Invoked from pageViewIdFlow for every page view event of this page.
     */
    fun onPageViewIdReceived(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    /**
     * Resets all three flags together so that no earlier error survives a successful load.
     */
    private fun updateRecipesCollectionDetails(recipesCollectionDetails: CollectionDetailsUiModel?) {
        uiState.update {
            it.copy(
                isLoading = false,
                isError = false,
                isNotFoundExceptionError = false,
                collectionDetails = recipesCollectionDetails,
            )
        }
    }

    override fun onContentBlockClick() {
        val contentBlock = uiState.value.contentBlockUiModel?.contentBlock ?: return
        // May be null; the click is still handled, only without the replacement source event id.
        val pageViewId = pageViewIdFlow.value

        var pageViewEventReplaceId: UUID? = null
        // A replacement id is requested only when a page view id exists. When there is none,
        // extras hold only the source.
        pageViewId?.let { nonNullPageViewId ->
            pageViewEventReplaceId = contentBlockViewModelDelegate.replaceId(nonNullPageViewId)
        }
        val extras = mutableMapOf<String, Any>("source" to PageViewEvent.Source.CONTENT_BLOCK)

        pageViewEventReplaceId?.let { extras["sourceEventId"] = it }

        // No event is emitted when the content block has no uri.
        contentBlock.uri?.let { uri ->
            viewModelScope.launch {
                navigationState.value = EventState(
                    RecipeCollectionsEvent.LaunchDeeplink(
                        uri,
                        extraParams = extras,
                    ),
                )
            }
        }
    }

    /**
     * Goes through the same active-job check, so a retry during a running load does nothing.
     */
    override fun onRetry() {
        loadCollectionDetails()
    }

    override fun onNavigateBack() {
        navigationState.value = EventState(RecipeCollectionsEvent.BackToHomeEvent)
    }

    fun trackScreenView() {
        // Throws IllegalArgumentException if the saved sourceEventId is not a valid UUID string.
        val sourceEventIdUuid = sourceEventId?.let(UUID::fromString)
        val event = PageViewEvent(pageId = PageId.RECIPES_COLLECTION_DETAILS, sourceEventId = sourceEventIdUuid)
        // Creates a page view for this page and links it to the source event when one is given.
        pageViewEventReporterHelper.createPageViewId(event)
        sendCollectionViewedEvent()
    }

    override fun onRecipeClicked(recipeItem: RecipeItem, collectionTitle: String, indexOfRecipe: Int) {
        // Registers a listener that receives a page view id and builds the click event with it.
        // Registration happens before the navigation request is emitted.
        pageViewEventReporterHelper.setEventListener { pageViewId ->
            createRecipeAnalyticsEvent(
                recipeItem = recipeItem,
                indexOfRecipe = indexOfRecipe,
                pageViewId = pageViewId,
            )
        }

        // Carries the collection id and title that the caller passes in, so the next screen knows
        // which collection the recipe came from.
        navigationState.value = EventState(
            RecipeCollectionsEvent.RecipeItemSelected(
                recipeId = recipeItem.recipeId,
                recipeCollection = RecipeCollection(
                    collectionId = recipeCollectionId,
                    collectionTitle = collectionTitle,
                ),
            ),
        )
    }
}
