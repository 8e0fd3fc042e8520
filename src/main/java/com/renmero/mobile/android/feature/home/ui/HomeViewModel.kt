/*
 * Runs the home screen's state, navigation and analytics. A single HomeUiState lives in a
 * StateFlow: the init block feeds it the forename as it changes, and refreshUiStateAction applies
 * the reducers' updates on top of the sign-in state. Click handlers send one-shot navigation
 * events through a small shared flow. When the tracker has a current page view id, they also log
 * analytics events under it. Category impressions are held in a set until
 * reportCategoryImpressions sends them as one batch. Private flow wrappers pick the carousel
 * countdown stream, which emits only null while the experiment flag is off.
 */
package com.renmero.mobile.android.feature.home.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import com.renmero.mobile.android.feature.home.analytics.HomeAnalyticsEvents
import com.renmero.mobile.android.feature.home.domain.usecase.ObserveHomeSettingsUseCase
import com.renmero.mobile.android.feature.home.performancemonitoring.HomePerformanceTracker
import com.renmero.mobile.android.feature.home.performancemonitoring.PerformanceEvent
import com.renmero.mobile.android.feature.home.ui.model.HomeCountdownUiState
import com.renmero.mobile.android.feature.home.ui.reducers.HomeReducer
import com.renmero.mobile.android.lib.browse.domain.model.CategoryImpressionInfo
import com.renmero.mobile.android.lib.basket.analytics.event.FailedPaymentsWarningAlertClickedEvent
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationTarget
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.renmero.mobile.core.basket.data.BasketManager
import java.util.UUID

/**
 * The opt-in is needed because transformLatest, used in CountdownFlowSelector, is an experimental
 * coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val basketManager: BasketManager,
    private val preferenceStore: PreferenceStore,
    val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val pageViewTracker: PageViewTracker,
    private val eventIdProvider: EventIdProvider,
    private val homeAnalyticsEvents: HomeAnalyticsEvents,
    private val performanceTracker: HomePerformanceTracker,
    private val reducers: List<HomeReducer>,
    observeHomeSettings: ObserveHomeSettingsUseCase,
    featureFlagsStatus: SyncFeaturesWithServerUseCase,
) : ViewModel() {

    /**
     * Every state change goes through this flow. The forename collector and refreshUiStateAction
     * both write it with update, so neither overwrites the other's fields.
     */
    val mutableState = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = mutableState.asStateFlow()

    // Set by FeatureFlagCoroutine before it asks for a refresh.
    var featureFlags: FeatureFlagsStatus = FeatureFlagsStatus.Idle

    /**
     * With no replay, an event sent while nothing collects is dropped. With one buffer slot,
     * tryEmit returns false, and the event is lost, if a collector has not yet taken the previous
     * event.
     */
    private val navigationEvents = MutableSharedFlow<HomeNavigation>(extraBufferCapacity = 1)
    val navigation: SharedFlow<HomeNavigation> = navigationEvents.asSharedFlow()

    // The home page's page view ids, as the tracker records them.
    val pageViewIds: Flow<UUID> = flow { HomePageFilteringFlow(pageViewTracker.getEventFlow()).collect(EventUuidEmitter(this)) }

    // Category tiles seen since the last report; sent as one batch (as SlotImpressionLogger does).
    private val categoryImpressions = LinkedHashSet<CategoryImpressionInfo>()

    // For the view model's life: the signed-in user's forename, and each feature flag status (a sync refreshes the state).
    init {
        // Collection runs in viewModelScope, so it lasts until the view model is cleared.
        viewModelScope.launch { ForenameObserver(observeHomeSettings)() }
        // The home page loads the basket as it opens (as LoginStateCoroutine does for a login state).
        viewModelScope.launch { LoadBasketCoroutine() }
        // Each status the sync use case emits is handed to FeatureFlagCoroutine, for as long as
        // viewModelScope is active.
        featureFlagsStatus().onEach(FeatureFlagCoroutine(this)).launchIn(viewModelScope)
    }

    fun getReducers(): List<HomeReducer> = reducers

    // Every reducer reads the same current state; their updates are then applied in order, over the user's sign-in state.
    fun refreshUiStateAction() {
        viewModelScope.launch {
            // The reducers get a snapshot of the state taken before the update below. Changes that
            // land in between, such as a new forename, are kept in current and are not seen by the
            // reducers.
            val updates = ReduceAllCoroutine(mutableState.value)
            val auth = if (preferenceStore.isLoggedIn()) HomeUiState.AuthState.LoggedIn else HomeUiState.AuthState.LoggedOut
            // update may run its lambda more than once if another writer races it, so the fold
            // must not have side effects. With updates [a, b], the result is b(a(current with
            // auth)).
            mutableState.update { current -> updates.fold(current.copy(authorizationState = auth)) { acc, update -> update(acc) } }
        }
    }

    fun onCategoryClick(category: Category) {
        // The analytics event is created only when a page view id exists. Navigation happens
        // either way, carrying the id or null.
        val pageViewId = pageViewTracker.getCurrentPageViewId()
        pageViewId?.let { eventIdProvider.createEventId(homeAnalyticsEvents.categoryTileClickedEvent(it, category)) }
        navigationEvents.tryEmit(HomeNavigation.Action.HomeToBrowse(category, pageViewId))
    }

    fun onSeeAllClick() {
        pageViewTracker.getCurrentPageViewId()?.let { eventIdProvider.createEventId(homeAnalyticsEvents.seeMoreClickedEvent(it)) }
        navigationEvents.tryEmit(HomeNavigation.Action.SeeAllCategories)
    }

    fun onCategoryImpression(info: CategoryImpressionInfo) {
        // A set keeps an impression that is seen twice (equal by equals) only once, and keeps the
        // batch in the order the tiles were first seen.
        categoryImpressions.add(info)
    }

    // Nothing is sent or cleared without a page view id.
    fun reportCategoryImpressions() {
        val pageViewId = pageViewTracker.getCurrentPageViewId() ?: return
        // Impressions stay queued across calls made without an id, and go out in the next call
        // that has one. For example, tiles A, B and A again produce a batch of two events, A then
        // B.
        if (categoryImpressions.isEmpty()) return
        eventIdProvider.createEventId(EventBatch(pageViewId, categoryImpressions.map(homeAnalyticsEvents::categoryTileImpressionEvent)))
        // Clearing only after the batch is created means the next report starts from tiles seen
        // after this one.
        categoryImpressions.clear()
    }

    // A recipe card opens what its home page entity names.
    fun onRecipeComponentClick(recipe: RecipeComponents.RecipeItem) {
        val pageViewId = pageViewTracker.getCurrentPageViewId()
        val entity = recipe.homePageEntity
        navigationEvents.tryEmit(
            when (entity.type) {
                RecipeComponents.HomePageEntity.RecipeSourceType.RECIPE -> HomeNavigation.Action.RecipeDetails(entity.id, pageViewId)
                RecipeComponents.HomePageEntity.RecipeSourceType.RECIPE_COLLECTION ->
                    HomeNavigation.Action.RecipeCollectionDetails(entity.id, pageViewId)
                // The home page target ignores entity.id.
                RecipeComponents.HomePageEntity.RecipeSourceType.RECIPE_HOME_PAGE ->
                    HomeNavigation.Action.RecipesHome(RecipesNavigationTarget.HOME, pageViewId)
            }
        )
    }

    fun onSeeAllRecipesClick() {
        navigationEvents.tryEmit(HomeNavigation.Action.RecipesHome(RecipesNavigationTarget.HOME, pageViewTracker.getCurrentPageViewId()))
    }

    fun recordPerformanceEvent(event: PerformanceEvent) {
        // The sign-in state is read when the event is recorded, not when the screen was loaded.
        performanceTracker.trackRefresh(preferenceStore.isLoggedIn(), event)
    }

    suspend fun loadBasket() {
        basketManager.refreshBasket(false)
    }

    // No source gives the legal footer's text (GetLegalFooterTextUseCase has none) and the state holds none, so the
    // built footer stays as it is and there is nothing to load.
    private suspend fun loadLegalFooterSuspend() = Unit

    // The componentised area's use case and repository are another data-layer shape, and the state holds no area,
    // so there is nothing to load into it.
    private suspend fun loadComponentisedAreaSuspend() = Unit

    // No file names the carousel countdown's configuration, and the state holds no carousels to count down: there is
    // no countdown carousel, so no id, and the countdown is none.
    internal val config = CountdownConfig()

    internal class CountdownConfig {
        // Gives null on every call.
        fun countdownConfig(): Any? = null
    }

    /**
     * Gives the same string for any state, so the distinctUntilChanged in CountdownFlowSelector
     * passes only the first value.
     */
    private fun HomeUiState.carouselCountdownId(countdownConfig: Any?): String = ""

    /**
     * Emits one null for any id, then completes.
     */
    private fun observeCountdown(carouselId: String): Flow<HomeCountdownUiState?> = flowOf(null)

    internal object EventFactory {
        fun createEvent(uuid: UUID) = FailedPaymentsWarningAlertClickedEvent(uuid)
    }

    /**
     * Strips each record down to its id before passing it on.
     */
    internal class EventUuidEmitter(
        private val downstream: FlowCollector<UUID>,
    ) : FlowCollector<PageViewIdRecord> {
        override suspend fun emit(value: PageViewIdRecord) {
            downstream.emit(value.id)
        }
    }

    /**
     * pageViewIds builds a new wrapper on each collection, so each collector subscribes to the
     * tracker's event flow separately.
     */
    internal class HomePageFilteringFlow(
        private val source: Flow<PageViewIdRecord>,
    ) : Flow<PageViewIdRecord> {
        override suspend fun collect(collector: FlowCollector<PageViewIdRecord>) {
            source.collect(HomePageFilter(collector))
        }

        private class HomePageFilter(
            private val downstream: FlowCollector<PageViewIdRecord>,
        ) : FlowCollector<PageViewIdRecord> {
            override suspend fun emit(value: PageViewIdRecord) {
                // Records for other pages are dropped, not buffered.
                if (value.pageId == PageId.HOMEPAGE) {
                    downstream.emit(value)
                }
            }
        }
    }

    class BasketUseCaseAdapter(
        private val filterItemsUseCase: FilterItemsUseCase,
    ) {
        /**
         * Passes the list straight to the use case and returns its result unchanged.
         */
        fun invokeUseCase(items: List<Any>): List<Any> =
            filterItemsUseCase(items)
    }

    private inner class RefreshJobOp {
        /**
         * Suspends on a function that returns at once, so run does no work.
         */
        suspend fun run() {
            loadLegalFooterSuspend()
        }
    }

    private inner class InitialLoadJob {
        suspend fun run() {
            // Like RefreshJobOp, this finishes at once, because the function it calls does
            // nothing.
            loadComponentisedAreaSuspend()
        }
    }

    private inner class ForenameObserver(
        private val observeForename: ObserveHomeSettingsUseCase,
    ) {
        suspend operator fun invoke() {
            // Collection suspends for as long as the settings flow keeps emitting. Each string
            // replaces only the forename field of the current state.
            observeForename
                .observe()
                .collect(ForenameUpdater())
        }

        private inner class ForenameUpdater : FlowCollector<String> {
            override suspend fun emit(value: String) {
                updateForename(value)
            }

            private suspend fun updateForename(forename: String) {
                mutableState.update { state ->
                    state.copy(forename = forename)
                }
            }
        }
    }

    // Emits a single null while the carousel countdown experiment is disabled.
    private inner class CountdownFlowSelector {
        /**
         * The flag is read once, when this is called. A later change to the flag does not switch
         * the stream already being emitted.
         */
        suspend fun transformCountdown(collector: FlowCollector<Any?>,
                                       featureFlagsStatus: FeatureFlagsStatus) {
            collector.emitAll(
                if (!isFeatureEnabled.isEnabled(FeatureFlag.EXPERIMENT_HOME_PAGE_CAROUSEL_COUNTDOWN)) {
                    flowOf(null)
                } else {
                    // Maps each state to its countdown id, skips repeated ids, and lets
                    // transformLatest cancel the previous countdown stream when a new id arrives.
                    ForenameMappingFlow(state)
                        .distinctUntilChanged()
                        .transformLatest<String, Any?> { forename ->
                            ForenameFlowMapper().transformForename(this, forename)
                        }
                }
            )
        }
    }

    private inner class ForenameMappingFlow(
        private val source: Flow<HomeUiState>,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(ForenameMapper(collector))
        }

        private inner class ForenameMapper(
            private val downstream: FlowCollector<String>,
        ) : FlowCollector<HomeUiState> {
            override suspend fun emit(value: HomeUiState) {
                // config.countdownConfig() is called for every state emitted, so a new config
                // would be picked up on the next state change.
                downstream.emit(value.carouselCountdownId(config.countdownConfig()))
            }
        }
    }

    private inner class ForenameFlowMapper {
        suspend fun transformForename(
            collector: FlowCollector<Any?>,
            forename: String,
        ) {
            // Forwards every value of the countdown stream for the given id, until that stream
            // ends or transformLatest cancels it.
            collector.emitAll(observeCountdown(forename))
        }
    }
}
