/*
 * Backs the recipe details screen: it loads one recipe by the id held in saved state, publishes
 * the result as a StateFlow of RecipeDetailsState, and emits one-shot navigation and share events
 * through a second StateFlow wrapped in EventState. The page-view tracker's event stream is
 * narrowed to recipe details records and reduced to their ids. The latest id becomes the parent of
 * the recipe details analytics event, which is only sent once loaded details and that id are both
 * present. Save and unsave go through SaveRecipeUseCase and flip the saved flag locally.
 * Notifications are delegated to the injected NotificationHandler.
 */
package com.renmero.mobile.android.feature.recipes.ui.details

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.feature.recipes.analytics.event.SaveRecipeClickedEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.ShareRecipeClickedEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.ShopForIngredientsClickedEvent
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails
import com.renmero.mobile.android.feature.recipes.domain.usecase.RecipeNotFoundException
import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveRecipeUseCase
import com.renmero.mobile.android.feature.recipes.domain.usecase.SearchRecipesUseCase
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import timber.log.Timber
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements RecipeDetailsCallbacks and forwards every NotificationHandler member to
 * notificationController by delegation. observeNotifications is also overridden explicitly, to the
 * same object.
 */
@HiltViewModel
internal class RecipeDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val navigator: Navigator,
    private val getRecipeDetails: SearchRecipesUseCase,
    private val analyticsManager: EventIdProvider,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val dateAndTimePresentationFormatter: DateTimeFormatter2,
    private val analyticsMapper: RecipeDetailsEventFactory,
    private val saveRecipeUseCase: SaveRecipeUseCase,
    private val resources: Resources,
    val loginLauncher: AuthLoginHandler,
    private val notificationController: NotificationHandler,
) : ViewModel(),
    RecipeDetailsCallbacks,
    NotificationHandler by notificationController {

    /**
     * Optional and read once; it is only passed on to the analytics event factory.
     */
    private val recipeCollection: RecipeCollection? = savedStateHandle["collection"]
    /**
     * checkNotNull makes construction fail with IllegalStateException when "recipeId" is missing
     * from the saved state.
     */
    private val recipeId: String = checkNotNull(savedStateHandle["recipeId"])

    /**
     * Null when the key is absent. A malformed string makes UUID.fromString throw
     * IllegalArgumentException during construction.
     */
    private val sourceEventId: UUID? = savedStateHandle.get<String>("sourceEventId")?.let { UUID.fromString(it) }

    /**
     * Starts with isLoading true, so the first frame shows loading before the load coroutine has
     * run.
     */
    private val _state = MutableStateFlow(
        value = RecipeDetailsState(
            isLoading = true,
        ),
    )
    internal val state = _state.asStateFlow()

    /**
     * EventState(null) means no pending event. Each assignment replaces the previous value, so an
     * event that has not been consumed is overwritten by a newer one.
     */
    private val _events = MutableStateFlow<EventState<RecipeDetailsEvent>>(EventState(null))
    val events = _events.asStateFlow()

    /**
     * Holds the id of the latest tracker record whose pageId is RECIPE_DETAILS. It stays null
     * until the first such record arrives.
     */
    private val recipeEventId: StateFlow<UUID?> = RecipeEventIdFlow(
        source = PageViewEventFlow(
            source = pageViewEventReporterHelper.eventFlow,
        ),
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = null,
    )

    /**
     * Kept so that loadRecipeDetails can tell whether a load is still running.
     */
    private var loadJob: Job? = null

    init {
        // With SharingStarted.Lazily the upstream only starts on its first subscriber. Subscribing
        // here starts it at construction, so recipeEventId.value fills in without any UI
        // collector.
        recipeEventId.launchIn(scope = viewModelScope)

        loadRecipeDetails()
    }

    /**
     * Can be called again after a load finishes, for example from onClose. A call made while a
     * load is still active is ignored.
     */
    fun loadRecipeDetails() {
        // This prevents spinning up multiple loading jobs and overwriting the ViewState
        if (loadJob?.isActive == true) {
            return
        } else {
            loadJob = viewModelScope.launch {
                // Only isLoading and isError are reset here. isNotFoundExceptionError keeps its value
                // until the fetch completes.
                _state.update {
                    it.copy(
                        isLoading = true,
                        isError = false,
                    )
                }

                // Cancellation is rethrown, every other failure becomes a failed result
                val result: Result<RecipeDetails> = try {
                    // A failed cast throws ClassCastException, which the Throwable branch turns
                    // into a generic error state.
                    Result.success(
                        getRecipeDetails.execute(recipeId) as RecipeDetails,
                    )
                } catch (cancellation: CancellationException) {
                    // Rethrowing keeps the coroutine cancellable, for example when viewModelScope
                    // is cleared. Otherwise cancellation would be reported as a load failure.
                    throw cancellation
                } catch (exception: Throwable) {
                    Result.failure(exception)
                }

                result.onSuccess { recipeDetails ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isNotFoundExceptionError = false,
                            isError = false,
                            recipeDetails = recipeDetails,
                        )
                    }

                    // Runs after the state update because trackRecipeDetails reads state.value and
                    // needs a Success view state.
                    trackRecipeDetails()
                }.onFailure { failure ->
                    Timber.e(failure, "Failed to load recipe details")

                    // Replaces the whole state with a fresh RecipeDetailsState, not a copy. Any
                    // previously loaded recipeDetails is dropped and isLoading takes the
                    // constructor default. ResponseFailureException sets the not-found flag; every
                    // other failure sets isError.
                    _state.update {
                        when (failure) {
                            is ResponseFailureException -> {
                                RecipeDetailsState(
                                    isNotFoundExceptionError = true,
                                )
                            }

                            else -> {
                                RecipeDetailsState(
                                    isError = true,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the page view with the optional source event id. trackRecipeDetails is called both
     * here and after a successful load, so the event goes out from whichever call finds both
     * loaded details and a page-view id.
     */
    fun onInitialise() {
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = PageId.RECIPE_DETAILS,
                sourceEventId = sourceEventId,
            ),
        )

        trackRecipeDetails()
    }

    fun navigate(params: Navigator.Route) {
        navigator.navigate(route = params)
    }

    /**
     * Formats dates in the tracker-independent PAST_SHORT_NAMED_MONTH style of DateTimeFormatter2.
     */
    override fun formatDateTime(date: OffsetDateTime): String = dateAndTimePresentationFormatter.format(
        date = date,
        datePresentation = DateTimeFormatter2.FormatStyle.PAST_SHORT_NAMED_MONTH,
    )

    /**
     * Toggles the saved status, but only when the view state is Success. It first hands the
     * tracker a builder for SaveRecipeClickedEvent, whose isUnsavedClicked is the current flag, so
     * true means this click unsaves. Example: isSaved true gives delete = true; on success isSaved
     * becomes false and an INFO notification is shown.
     */
    override fun onRetry() {
        val viewState = state.value.toViewState
        if (viewState is RecipeDetailsState.ViewState.Success) {
            state.value.recipeDetails?.let { recipeDetails ->
                pageViewEventReporterHelper.setEventListener {
                    SaveRecipeClickedEvent(
                        recipeId = recipeId,
                        recipeName = recipeDetails.title,
                        isUnsavedClicked = recipeDetails.isSaved,
                        pageViewId = it,
                    )
                }
            }

            state.value.recipeDetails?.let { recipeDetails ->

                viewModelScope.launch {
                    // Cancellation is rethrown, every other failure becomes a failed result
                    val result: Result<Unit> = try {
                        // delete mirrors the current flag, so a saved recipe is removed and an
                        // unsaved one is added.
                        saveRecipeUseCase.execute(recipeId = recipeId, delete = recipeDetails.isSaved)
                        Result.success(Unit)
                    } catch (cancellation: CancellationException) {
                        throw cancellation
                    } catch (exception: Throwable) {
                        Result.failure(exception)
                    }

                    result.onSuccess {
                        // Flips the snapshot captured before the call rather than the latest
                        // state, and clears all loading and error flags.
                        _state.update {
                            it.copy(
                                isLoading = false,
                                isError = false,
                                isNotFoundExceptionError = false,
                                recipeDetails = recipeDetails.copy(
                                    isSaved = !recipeDetails.isSaved,
                                ),
                            )
                        }

                        // Reads the state back so the notification matches the new flag: SUCCESS
                        // after saving, INFO after unsaving.
                        state.value.recipeDetails?.let { details ->
                            if (details.isSaved) {
                                addNotification(
                                    status = NotificationStatus.SUCCESS,
                                    text = resources.getString(R.string.RECIPES_saveToCookbook),
                                )
                            } else {
                                addNotification(
                                    status = NotificationStatus.INFO,
                                    text = resources.getString(R.string.RECIPES_unsavedFromCookbook),
                                )
                            }
                        }
                    }.onFailure { throwable ->
                        if (throwable is RecipeNotFoundException) {
                            _events.value = EventState(
                                RecipeDetailsEvent.LaunchLoginEvent,
                            )
                        } else {
                            Timber.e(throwable, "Save/unsave recipe failed with parameter ${recipeDetails.isSaved}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the tracker a builder for ShopForIngredientsClickedEvent using the given recipe name,
     * then emits an event that carries this view model's recipeId.
     */
    override fun showMessage(recipeName: String) {
        pageViewEventReporterHelper.setEventListener {
            ShopForIngredientsClickedEvent(
                recipeId = recipeId,
                recipeName = recipeName,
                pageViewId = it,
            )
        }

        _events.value = EventState(
            RecipeDetailsEvent.ShopForIngredientsEvent(
                recipeId = recipeId,
            ),
        )
    }

    /**
     * Reloads the recipe; this is a no-op while a load is still active.
     */
    override fun onClose() {
        loadRecipeDetails()
    }

    /**
     * Only emits BackToHomeEvent; it does not touch the saved state.
     */
    override fun onSaveClick() {
        _events.value = EventState(
            RecipeDetailsEvent.BackToHomeEvent,
        )
    }

    /**
     * Sends nothing unless the view state is Success and a recipe details page-view id has
     * arrived. The details are taken from the Success view state, and the page-view id becomes the
     * parent event id.
     */
    fun trackRecipeDetails() {
        val viewState = state.value.toViewState
        if (viewState is RecipeDetailsState.ViewState.Success) {
            recipeEventId.value?.let { parentEventId ->
                analyticsManager.createEventId(
                    analyticsMapper.createRecipeDetailsEvent(
                        parentEventId,
                        recipeId,
                        viewState.recipeDetails,
                        recipeCollection,
                    ),
                )
            }
        }
    }

    /**
     * Does nothing when no details are loaded. Otherwise it registers the share analytics builder
     * and emits the recipe url for sharing.
     */
    override fun onShareClick() {
        state.value.recipeDetails?.let { recipeDetails ->
            pageViewEventReporterHelper.setEventListener {
                ShareRecipeClickedEvent(
                    recipeId = recipeId,
                    recipeName = recipeDetails.title,
                    pageViewId = it,
                )
            }

            _events.value = EventState(
                RecipeDetailsEvent.ShareRecipeEvent(
                    recipeLink = recipeDetails.url,
                ),
            )
        }
    }

    /**
     * Returns the controller's notification stream.
     */
    override fun observeNotifications() = notificationController.observeNotifications()

    /**
     * One-shot screen events, delivered wrapped in EventState through the events flow.
     */
    internal sealed interface RecipeDetailsEvent {

        data object LaunchLoginEvent : RecipeDetailsEvent

        data class ShopForIngredientsEvent(val recipeId: String) : RecipeDetailsEvent

        data object BackToHomeEvent : RecipeDetailsEvent

        data class ShareRecipeEvent(val recipeLink: String) : RecipeDetailsEvent
    }

    /**
     * Passes on only records whose pageId is RECIPE_DETAILS. Every collect wraps the downstream
     * collector in a new filtering collector.
     */
    private class PageViewEventFlow(
        private val source: Flow<PageViewIdRecord>,
    ) : Flow<PageViewIdRecord> {

        override suspend fun collect(collector: FlowCollector<PageViewIdRecord>) {
            source.collect(
                collector = PageViewEventCollector(collector),
            )
        }

        private class PageViewEventCollector(
            private val downstream: FlowCollector<PageViewIdRecord>,
        ) : FlowCollector<PageViewIdRecord> {

            override suspend fun emit(value: PageViewIdRecord) {
                if (value.pageId == PageId.RECIPE_DETAILS) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Maps each page-view record to its id, so downstream sees only UUIDs.
     */
    private class RecipeEventIdFlow(
        private val source: Flow<PageViewIdRecord>,
    ) : Flow<UUID> {

        override suspend fun collect(collector: FlowCollector<UUID>) {
            source.collect(
                collector = RecipeEventIdCollector(collector),
            )
        }

        private class RecipeEventIdCollector(
            private val downstream: FlowCollector<UUID>,
        ) : FlowCollector<PageViewIdRecord> {

            override suspend fun emit(value: PageViewIdRecord) {
                downstream.emit(value.id)
            }
        }
    }
}
