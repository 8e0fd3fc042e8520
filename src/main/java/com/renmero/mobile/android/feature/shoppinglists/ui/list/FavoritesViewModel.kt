/*
 * Loads the user's shopping lists into a state flow for the screen, keeps them current and records
 * analytics for them. The init block starts an initial load and three collectors: age-verification
 * changes re-blur images, list-update signals reload, and create, edit or delete actions reload or
 * prune the lists. Analytics that need a page view id wait in buffers until the tracker emits an
 * id for the shopping lists page. Taps become one-shot navigation events or add-to-basket jobs,
 * and errors surface through the delegated notification handler.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter.EventParameterKey
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryType
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.shoppinglists.analytics.ShoppingListsAnalyticsTracker
import com.renmero.mobile.android.feature.shoppinglists.analytics.events.ShoppingListEvent
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ListAction as ListActionEvent
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.GetListsUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.LoadShoppingListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveListsUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveSummariesUseCase
import com.renmero.mobile.android.feature.shoppinglists.ui.ListEventsFactory
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.favorites.di.FavoritesDependencies
import com.renmero.mobile.android.lib.favorites.di.FavoritesDependenciesFactory
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * NotificationHandler is implemented by delegation, so addNotification calls here go straight to
 * notificationObservable.
 */
@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val analyticsManager: EventIdProvider,
    private val getLists: GetListsUseCase,
    private val addListToBasket: LoadShoppingListUseCase,
    private val resources: Resources,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val shoppingListDetailAnalytics: ShoppingListsAnalyticsTracker,
    val moneyFormatter: MoneyFormatter,
    val imageUrlProvider: UrlBuilder,
    val navigator: ShoppingListsNavigator,
    val favoritesContainerResolver: FavoritesDependenciesFactory,
    private val dynamicListUpdateFlow: ObserveListsUseCase,
    private val observeListActions: ObserveSummariesUseCase,
    private val notificationObservable: NotificationHandler,
    private val isAlcoholAgeVerified: FlowUseCase,
) : ViewModel(), ShoppingListItemActions, NotificationHandler by notificationObservable {

    /**
     * A loadLists call made while this job is active is dropped, not queued. For example, a
     * list-update signal that arrives during the first load triggers no second load.
     */
    private var loadJob: Job? = null
    /**
     * This job guards onItemClicked, so a second tap while an add-to-basket run is in progress
     * does nothing.
     */
    private var addToBasketJob: Job? = null

    /**
     * This is assigned from outside and read only by trackPageView. While it is null, the page
     * view carries a null source and a null session id.
     */
    var favoritesDependencies: FavoritesDependencies? = null

    private val listState = MutableStateFlow<ListViewState>(ListViewState.Loading)
    val state = listState.asStateFlow()

    /**
     * Each navigation is wrapped in a new EventState, so repeating the same destination still
     * emits a distinct value. The initial payload is null.
     */
    private val navigationEventState = MutableStateFlow<EventState<ListNavigationEvent?>>(EventState(null))
    internal val navigationEvents = navigationEventState.asStateFlow()

    /**
     * Impressions collect here from onQuantityChanged and stay until sendPendingImpressions runs
     * with a known page view id. Being a set, it ignores a payload equal to one already held.
     */
    private val pendingImpressions = hashSetOf<EventBatch.ImpressionPayload>()
    /**
     * Count parameters wait here until a page view id exists. The onEach below or
     * reportListTotalCount with an id then flushes them.
     */
    private val pendingParameters = mutableSetOf<AnalyticsEvent2.EventParameter>()
    /**
     * Eager sharing starts collecting as soon as the view model exists. Each new shopping-lists
     * page view id flushes the parameters queued so far. The value stays null until the first such
     * id arrives.
     */
    val pageViewIdState: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.SHOPPING_LISTS } // filter PageViewEvents triggered on this page
        .map { it.id } // we need only PageViewEvent id here
        .onEach { id ->
            onPageViewIdReceived(id)
        }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = null)

    init {
        viewModelScope.launch {
            // Each emission is cast to Boolean and only adjusts a ListView. In any other state it
            // changes nothing, and a later load reads the flow's current value instead.
            isAlcoholAgeVerified().collect { isVerified ->
                isVerified as Boolean
                listState.update { state ->
                    if (state is ListViewState.ListView) {
                        state.withAgeVerified(isVerified)
                    } else {
                        state
                    }
                }
            }
        }
        // The first load does not report the list count. Refreshes, update signals and create or
        // edit actions do.
        loadLists(reportTotalListCount = false)
        viewModelScope.launch {
            // Each update signal reloads and reports the count, subject to the loadJob guard.
            dynamicListUpdateFlow().collect {
                loadLists(true)
            }
        }
        viewModelScope.launch {
            observeListActions().collect(::onListActionEvent)
        }
    }

    /**
     * The search click is only logged when a page view id exists. Navigation happens either way
     * and carries the id, which may be null.
     */
    override fun onNameChanged(listId: String) {
        pageViewIdState.value?.let { pageViewId ->
            analyticsManager.createEventId(
                ListEventsFactory.INSTANCE.emptyListProductSearchClicked(pageViewId, listId),
            )
        }

        navigationEventState.value = EventState(ListNavigationEvent.GoToSearch(pageViewIdState.value))
    }

    override fun onNoteChanged(listId: String) {
        navigationEventState.value = EventState(ListNavigationEvent.GoToListDetail(listId))
    }

    override fun onItemClicked(list: ShoppingList) {
        if (addToBasketJob != null && addToBasketJob?.isActive == true) {
            return
        }
        addToBasketJob = viewModelScope.launch {
            // Two events are logged before the add: a page-scoped click, logged only when a page
            // view id exists, and a list-level all-products-added event.
            pageViewIdState.value?.let { pageViewId ->
                analyticsManager.createEventId(
                    ListEventsFactory.INSTANCE.addAllToTrolleyClicked(pageViewId, list.id),
                )
            }
            analyticsManager.createEventId(
                ShoppingListEvent(list.id, ShoppingListEvent.Action.AllProductsAddedToBasket),
            )

            val result = try {
                // A null page view id makes the non-null assertion throw NullPointerException. The
                // catch below handles it like any other failure, showing the error notification.
                addListToBasket.load(pageViewIdState.value!!, list.id)
            } catch (error: Throwable) {
                // Cancellation is rethrown so that cancelling the job or the scope still stops the
                // coroutine, instead of showing an error.
                if (error is CancellationException) {
                    throw error
                }
                Timber.e(error, "An error occurred while adding list $list to basket")
                addNotification(NotificationStatus.ERROR, resources.getString(R.string.sl_favorites_request_error))
                return@launch
            }
            // An empty unavailableItems list goes straight to the basket. Otherwise the whole
            // result goes to the missing-items screen. Analytics for the added items are sent
            // after the navigation event is set.
            navigationEventState.value = EventState(
                when {
                    result.unavailableItems.isEmpty() -> ListNavigationEvent.GoToBasket
                    else -> ListNavigationEvent.GoToMissingItems(result)
                },
            )
            shoppingListDetailAnalytics.sendEvents(list.name, list.id, result.addedItems)
        }
    }

    override fun onQuantityChanged(list: ShoppingList, index: Int) {
        // The impression is only buffered here. It is sent later by sendPendingImpressions.
        pendingImpressions.add(createListImpression(list, index))
    }

    override fun onRefresh() {
        loadLists(reportTotalListCount = true)
    }

    /**
     * For example, list id "a1" with productCount 3 at index 0 gives the fields LIST_ID "a1",
     * LIST_TOTAL_UNITS "3" and LIST_SEQUENCE "0".
     */
    fun createListImpression(list: ShoppingList, index: Int) = EventBatch.ImpressionPayload(
        entryType = EntryType.LIST_IMPRESSION,
        entryFields = listOf(
            EntryField(
                key = EntryFieldKey.LIST_ID,
                value = list.id,
            ),
            EntryField(
                key = EntryFieldKey.LIST_TOTAL_UNITS,
                value = list.productCount.toString(),
            ),
            EntryField(
                key = EntryFieldKey.LIST_SEQUENCE,
                value = index.toString(),
            ),
        ),
    )

    // region state management

    fun loadLists(reportTotalListCount: Boolean) {
        if (loadJob == null || loadJob?.isActive == false) {
            loadJob = viewModelScope.launch {
                // Loading replaces whatever was shown, including an existing ListView, before the
                // fetch starts.
                listState.value = ListViewState.Loading
                val lists = try {
                    getLists() as List<ShoppingList>
                } catch (exception: Throwable) {
                    if (exception is CancellationException) {
                        throw exception
                    }
                    Timber.e(exception, "An error occurred while loading shopping lists.")
                    listState.value = ListViewState.Error
                    return@launch
                }
                // An empty result becomes Empty. Otherwise the lists get the tax feature flag and
                // blurring from the age-verification flow's current value, which is cast to
                // Boolean.
                listState.value = if (lists.isEmpty()) {
                    ListViewState.Empty
                } else {
                    ListViewState.ListView(
                        lists = lists,
                        taxIncluded = isFeatureEnabled(FeatureFlag.LIST_PRICE_INCLUDES_TAXES),
                    ).withAgeVerified(isAlcoholAgeVerified().value as Boolean)
                }

                // The current page view id is passed along. If it is still null, the count stays
                // queued until the pageViewIdState collector receives an id.
                if (reportTotalListCount) {
                    reportListTotalCount(pageViewId = pageViewIdState.value)
                }
            }
        }
    }

    fun sendPendingImpressions() {
        val pageViewId = pageViewIdState.value
        // With no page view id or nothing buffered, nothing is sent and the buffer is kept for a
        // later call. The set is copied to a list before being cleared.
        if (pageViewId != null && pendingImpressions.isNotEmpty()) {
            analyticsManager.createEventId(
                EventBatch(
                    pageViewId,
                    pendingImpressions.toList(),
                ),
            )
            Timber.d("Shopping list impressions: Reporting PageComponentEvent.")
            pendingImpressions.clear()
        }
    }

    fun onPageViewIdReceived(pageViewId: UUID) {
        sendPendingParameters(pageViewId)
    }

    /** Reports total shopping list count. */
    fun reportListTotalCount(pageViewId: UUID? = null) {
        // Loading and Error return early without queuing anything. Empty counts as 0, and a
        // ListView with 3 lists queues the value "3". Without a pageViewId the parameter is only
        // queued.
        val currentState = listState.value
        val count = when (currentState) {
            is ListViewState.Empty -> 0
            is ListViewState.ListView -> currentState.lists.size
            else -> return
        }
        val countParam = AnalyticsEvent2.EventParameter(
            key = EventParameterKey.LIST_TOTAL_COUNT,
            values = listOf(
                count.toString(),
            ),
        )

        pendingParameters.add(countParam)
        if (pageViewId != null) {
            sendPendingParameters(pageViewId = pageViewId)
        }
    }

    /**
     * All queued parameters go out together in one AnalyticsEvent2, then the queue is emptied.
     */
    private fun sendPendingParameters(pageViewId: UUID) {
        analyticsManager.createEventId(
            AnalyticsEvent2(
                pageViewId = pageViewId,
                parameters = pendingParameters.toList(),
            ),
        )
        pendingParameters.clear()
    }

    fun trackPageView() {
        // The page view is tagged with the shopping lists page id, plus the source and session id
        // from favoritesDependencies, or null if unset.
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = PageId.SHOPPING_LISTS,
                source = favoritesDependencies?.pageSource,
                sourceEventId = favoritesDependencies?.sessionId,
            ),
        )
    }

    private fun removeDeletedList(deletedListId: String) {
        // The deleted list is removed locally without reloading. The state stays ListView even
        // when the last list goes, so the count queued is then 0. The count is called without an
        // id, so it waits for the next page view id.
        listState.value.let { state ->
            if (state is ListViewState.ListView) {
                val updatedLists = state.lists.filter { it.id != deletedListId }
                listState.value = state.copy(lists = updatedLists)
                reportListTotalCount()
            }
        }
    }

    private fun onListActionEvent(listActionEvent: ListActionEvent) {
        // Create and Delete also register a new page view. Edit only reloads.
        when (listActionEvent.type) {
            ListActionEvent.ChangeType.Create -> {
                trackPageView()
                loadLists(reportTotalListCount = true)
            }

            ListActionEvent.ChangeType.Edit -> loadLists(reportTotalListCount = true)
            ListActionEvent.ChangeType.Delete -> {
                trackPageView()
                removeDeletedList(listActionEvent.listId)
            }
        }
    }

    /**
     * Loading is the initial state and is set at the start of every load. Error and Empty come
     * only from loadLists, while ListView is also rebuilt by age-verification updates and local
     * deletion.
     */
    sealed class ListViewState {
        data class ListView(
            val lists: List<ShoppingList>,
            val taxIncluded: Boolean,
        ) : ListViewState() {

            /**
             * An image is blurred only when it requires age verification and the user is not
             * verified. For example, requiresAgeVerification true with value false gives
             * shouldBlur true, and with value true gives false. Images that need no verification
             * are never blurred.
             */
            fun withAgeVerified(value: Boolean) = copy(
                lists = lists.map { list ->
                    list.copy(
                        imageData = list.imageData.map { image ->
                            image.copy(shouldBlur = image.requiresAgeVerification && !value)
                        },
                    )
                },
            )
        }

        data object Loading : ListViewState()

        data object Error : ListViewState()

        data object Empty : ListViewState()
    }
    // endregion
}
