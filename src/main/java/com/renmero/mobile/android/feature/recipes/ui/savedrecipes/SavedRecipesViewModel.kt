/*
 * Drives a saved-recipes screen once a login round trip succeeds: only then does it start
 * rendering, page-view tracking, paged loading and content-block observation, all in
 * viewModelScope. Screen data lives in one state flow that is changed by copy, while one-shot
 * requests such as navigation or deep links go out through a separate event flow wrapped in
 * EventState. Loading fetches pages of 50 at an offset equal to the number of recipes already
 * shown. It appends to the list unless that offset is zero, and only one load runs at a time. A
 * retry only sets a flag, and the next refreshRecipes turns that flag into a full reload from
 * offset zero.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes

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
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.recipes.analytics.DefaultRecipeEventMapper
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent
import com.renmero.mobile.android.feature.recipes.domain.model.SavedRecipes
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetSavedRecipesUseCase
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.recipes.ui.RecipeRetryListener
import com.renmero.mobile.android.lib.recipes.ui.RecipesScreenRenderer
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
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException

@Suppress("LongParameterList")
@HiltViewModel
internal class SavedRecipesViewModel @Inject constructor(
    private val navigator: Navigator,
    private val getSavedRecipesUseCase: GetSavedRecipesUseCase,
    private val analyticsManager: EventIdProvider,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsMapper: DefaultRecipeEventMapper,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val uriHandler: DeepLinkLauncher,
    private val login: LoginUseCase,
    dynamicSaveAndShareUpdateObserver: RecipesScreenRenderer,
) : ViewModel(),
    RecipeRetryListener {

    /**
     * Starts as loading, so the screen shows progress while the login round trip in init is still
     * pending.
     */
    private val mutableState = MutableStateFlow(SavedRecipesState(isLoading = true))
    val state: StateFlow<SavedRecipesState> = mutableState.asStateFlow()

    private val mutableEvents = MutableStateFlow(EventState<SavedRecipesEvent?>(null))
    val events: StateFlow<EventState<SavedRecipesEvent?>> = mutableEvents.asStateFlow()

    /**
     * Holds the id of the latest saved-recipes page view, or null until one arrives. Eager sharing
     * collects from construction onward, and every analytics call below is skipped while this is
     * null.
     */
    val pageViewId = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.SAVED_RECIPES }
        .map { it.id }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * A getter, so the string is rebuilt on each access.
     */
    private val analyticsPageId get() = PageId.SAVED_RECIPES.id + ": other"

    /**
     * Impression events already reported for the current page view. Duplicates are detected by
     * event equality, and the set is emptied whenever pageViewId emits.
     */
    private val trackedEvents = hashSetOf<RecipeItemImpressionEvent>()

    private var loadJob: Job? = null
    /**
     * Set by onRetry; it forces the next load to start at offset zero and is cleared when that
     * load starts.
     */
    private var needsReload = false

    /**
     * Nothing loads until login succeeds. On failure, only a LoggedOut event is emitted.
     */
    init {
        requireLogin {
            initialize(dynamicSaveAndShareUpdateObserver)
        }
    }

    /**
     * Appends the new page to whatever is shown, without removing duplicates; for example, 50
     * loaded plus a page of 20 gives 70.
     */
    private fun mergeWithLoaded(
        newRecipes: List<RecipeItem>,
    ): List<RecipeItem> = (state.value.recipeItems ?: emptyList()).plus(newRecipes)

    /**
     * Also runs for the initial null value, which only clears the set.
     */
    private fun clearTrackedEvents(pageViewId: UUID?) {
        trackedEvents.clear()
        pageViewId?.let { contentBlockViewModelDelegate.markViewed(it) }
    }

    private fun observeContentBlocks() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlock ->
                mutableState.update { it.copy(contentBlockUiModel = contentBlock) }
            }
        }
    }

    /**
     * The subscription to pageViewId is set up before the first load, so impressions from the
     * first page are deduplicated against the right page view.
     */
    private fun initialize(dynamicSaveAndShareUpdateObserver: RecipesScreenRenderer) {
        dynamicSaveAndShareUpdateObserver.render(viewModelScope, this)
        pageViewId.onEach(::clearTrackedEvents).launchIn(viewModelScope)
        loadSavedRecipes()
        observeContentBlocks()
    }

    fun onNavigateToRecipeHome() {
        mutableEvents.value = EventState(SavedRecipesEvent.NavigateToRecipeHomePage)
    }

    /**
     * When no page view id exists yet, no click event is created, but navigation still happens
     * with a null source id.
     */
    fun onRecipeClicked(recipeItem: RecipeItem, indexOfRecipe: Int) {
        val sourceEventId: UUID? = pageViewId.value?.let { pageViewEventId ->
            val event = analyticsMapper.mapRecipeClickedEvent(pageViewEventId, null, recipeItem, analyticsPageId, indexOfRecipe, null)
            analyticsManager.createEventId(event)
        }

        mutableEvents.value = EventState(
            SavedRecipesEvent.RecipeItemSelected(
                recipeItem.recipeId,
                sourceEventId,
            ),
        )
    }

    fun onRefresh() {
        loadSavedRecipes()
    }

    /**
     * Only records the request. The reload itself waits for the next refreshRecipes call.
     */
    override fun onRetry() {
        needsReload = true
    }

    /**
     * Emits nothing if the model, its content block or the block's uri is missing.
     */
    fun onContentBlockClick() {
        state.value.contentBlockUiModel?.let { contentBlockUiModel ->
            contentBlockUiModel.contentBlock?.let { contentBlock ->
                val sourceEventId = pageViewId.value?.let { pageViewId ->
                    contentBlockViewModelDelegate.replaceId(pageViewId)
                }

                // sourceEventId is added only when a page view id was available to derive it from.
                val extras = buildMap {
                    put("source", PageViewEvent.Source.CONTENT_BLOCK)
                    sourceEventId?.let { put("sourceEventId", it) }
                }

                contentBlock.uri?.let { uri ->
                    mutableEvents.update {
                        EventState(
                            SavedRecipesEvent.LaunchDeeplink(
                                uri,
                                extras,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * The same recipe at the same sequence is reported once per page view, as long as the mapper
     * returns equal events for it.
     */
    fun onRecipeViewed(recipeItem: RecipeItem, sequence: Int) {
        pageViewId.value?.let { pageViewId ->
            val event = analyticsMapper.createRecipeViewedEvent(pageViewId, recipeItem, null, null, analyticsPageId, sequence)
            if (event !in trackedEvents) {
                trackedEvents.add(event)
                analyticsManager.createEventId(event)
            }
        }
    }

    fun onLoadNextPage() {
        loadSavedRecipes()
    }

    private fun loadSavedRecipes() {
        // While a load is running, further refresh or next-page calls are dropped, not queued.
        if (loadJob?.isActive == true) return

        // The offset is taken before launching, from the state as it is at call time.
        val offset = getLoadedRecipesCount()

        loadJob = viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true, isError = false) }
            // The flag is cleared only after the offset above was already computed as zero.
            if (needsReload) needsReload = false
            // cancellation is rethrown so the coroutine can stop, other errors become a failure
            val result = try {
                Result.success(
                    getSavedRecipesUseCase.execute(50, offset) as SavedRecipes,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // An offset of zero replaces the list, as on a first load or a reload; any other
            // offset appends the new page.
            result.onSuccess { pagedRecipesWithTotal: SavedRecipes ->
                val recipeItems = when (offset) {
                    ZERO -> pagedRecipesWithTotal.recipes
                    else -> mergeWithLoaded(pagedRecipesWithTotal.recipes)
                }
                // isLoading stays true while fewer items than the total are held; for example, 50
                // of 120 gives true and 120 of 120 gives false.
                updateRecipes(
                    totalRecipes = pagedRecipesWithTotal.totalRecipes,
                    recipeItems = recipeItems,
                    isLoading = recipeItems.size < pagedRecipesWithTotal.totalRecipes,
                )
            }.onFailure { error ->
                Timber.e(error, "Failed to load saved recipes")
                // A failure keeps the recipes already loaded and only flips the flags.
                mutableState.update {
                    it.copy(isLoading = false, isError = true)
                }
            }
        }
    }

    internal fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.SAVED_RECIPES))
    }

    private fun updateRecipes(totalRecipes: Int, recipeItems: List<RecipeItem>, isLoading: Boolean) {
        mutableState.update { currentState ->
            currentState.copy(
                recipeItems = recipeItems,
                totalRecipes = totalRecipes,
                isLoading = isLoading,
                isError = false,
            )
        }
    }

    /**
     * Starts the login, then suspends until its result arrives. The callback runs inside this
     * coroutine.
     */
    private fun requireLogin(onLoginConfirm: () -> Unit) {
        viewModelScope.launch {
            login.login()
            val loginResult = login.awaitLoginResult()
            loginResult.onSuccess { onLoginConfirm() }
            loginResult.onFailure { mutableEvents.update { EventState(SavedRecipesEvent.LoggedOut) } }
        }
    }

    internal fun launchDeeplink(activity: Activity, uri: Uri, extraParameters: Map<String, Any>) {
        uriHandler.launchDeepLink(activity, uri, extraParameters, null)
    }

    internal fun navigate(params: Navigator.Route) {
        navigator.navigate(params)
    }

    /**
     * Records a page view on every call; if the tracker then emits a new saved-recipes id,
     * impressions reset. A reload runs only if a retry was requested earlier.
     */
    internal fun refreshRecipes() {
        trackPageView()
        if (needsReload) {
            onRefresh()
        }
    }

    /**
     * Gives the offset for the next fetch. It is zero whenever a reload is pending or the state
     * does not map to a success UI state; otherwise it is the number of recipes held.
     */
    internal fun getLoadedRecipesCount() =
        if (!needsReload && state.value.toUiState() is SavedRecipesState.RecipesUiState.Success) {
            state.value.recipeItems?.size ?: 0
        } else {
            0
        }

    /**
     * One-shot outcomes for the screen to act on, delivered through events.
     */
    sealed class SavedRecipesEvent {

        data object NavigateToRecipeHomePage : SavedRecipesEvent()

        data object LoggedOut : SavedRecipesEvent()

        data class RecipeItemSelected(val recipeId: String, val sourceEventId: UUID?) : SavedRecipesEvent()

        data class LaunchDeeplink(
            val uri: Uri,
            val extraParameters: Map<String, Any>,
        ) : SavedRecipesEvent()

        data object BackToHomeEvent : SavedRecipesEvent()
    }

    companion object {
        private const val ZERO = 0
    }
}
