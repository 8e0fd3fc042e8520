/*
 * Backs a product bottom sheet in which the user adds or removes one product from shopping lists,
 * favourites and regulars. Every toggle first updates the single State flow optimistically. It
 * then launches a viewModelScope coroutine to persist the change, and on failure restores the
 * earlier value and shows an error, either through the delegated sheet notifications or through
 * the main activity's handler after dismissing the sheet. One-shot UI actions such as login,
 * dialogs and accessibility announcements go out through a separate EventState flow. Lists load at
 * init for signed-in users, reload on every non-Edit list action, and product changes arrive
 * through observeChanges.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.ResponseException
import com.renmero.mobile.android.feature.shoppinglists.domain.model.BasicShoppingListInfo
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ListAction
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.GetListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveSummariesUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.UpdateItemUseCase
import com.renmero.mobile.android.feature.shoppinglists.ui.edit.CreateShoppingListDialogLauncher
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.favorites.domain.usecase.UpdateFavorite
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.regulars.ProductPicker
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import com.renmero.mobile.android.lib.regulars.RegularsSyncer
import com.renmero.mobile.android.lib.shoppinglists.analytics.ShoppingListsAnalytics
import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Acts as its own notification handler by delegating to notificationController, and also receives
 * sheet clicks and product updates through the two implemented interfaces.
 */
@HiltViewModel
internal class ProductBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    observeListActionsUseCase: ObserveSummariesUseCase,
    isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    observeProductUpdates: LaunchUseCase,
    val loginLauncher: AuthLoginHandler,
    val showCreateListDialog: CreateShoppingListDialogLauncher,
    val showAddToRegulars: ProductPicker,
    private val resources: Resources,
    private val encryptedPreferenceStore: AuthPreferences,
    private val getListsForProduct: GetListUseCase,
    private val changeListStatus: UpdateItemUseCase,
    private val changeFavouriteStatus: UpdateFavorite,
    private val removeFromRegulars: RegularsSyncer,
    private val shoppingListAnalytics: ShoppingListsAnalytics,
    private val config: ConfigModel,
    private val regularsAnalytics: RegularsAnalytics,
    private val notificationController: NotificationHandler,
    private val mainActivityNotificationObservable: NotificationHandler,
) : ViewModel(),
    NotificationHandler by notificationController,
    ShoppingListsProductBottomSheetListener,
    SelectionCallback<List<ProductItem>> {
    /**
     * Immutable UI snapshot. The favoriteOnByUser and regularOnByUser flags only ever go from
     * false to true during the sheet's life, so they record whether the user switched the option
     * on at any point.
     */
    data class State(
        val productItem: ProductItem,
        val loading: Boolean = true,
        val listItems: List<BasicShoppingListInfo> = emptyList(),
        val favoriteOnByUser: Boolean = false,
        val regularOnByUser: Boolean = false,
        val isRegularsEnabled: Boolean,
    )

    /**
     * Construction fails with IllegalStateException when the saved state lacks this entry, so
     * callers must always pass a product.
     */
    private val productItem: ProductItem =
        checkNotNull(savedStateHandle.get<ProductItem>("product")) { "ProductItem is required" }
    /**
     * Required in the same way as the product. It is attached to every analytics call and to
     * regulars sync.
     */
    private val analyticsData: AnalyticsProductListData =
        checkNotNull(savedStateHandle.get<AnalyticsProductListData>("analyticsData")) {
            "AnalyticsProductListData is required"
        }
    /**
     * Optional. trackListToggle skips its analytics entirely when this is null, while other
     * tracking calls pass it through as null.
     */
    private val pageViewId: UUID? = savedStateHandle.get<UUID>("pageViewId")

    /**
     * Read once at construction, so a flag change while the sheet is open has no effect.
     */
    private val regularsEnabled = isFeatureEnabledUseCase(FeatureFlag.REGULARS)

    private val stateFlow = MutableStateFlow(
        State(
            productItem = productItem,
            isRegularsEnabled = regularsEnabled,
        ),
    )
    val state = stateFlow.asStateFlow()

    /**
     * Starts with an EventState wrapping null, which means no event is pending. Each new event
     * replaces the previous one.
     */
    private val eventFlow = MutableStateFlow<EventState<Event>>(EventState(null))
    val events = eventFlow.asStateFlow()

    /**
     * Runs before the job fields declared further down are initialised, so nothing called from
     * here may touch favoriteJob, regularJob or jobsByListId.
     */
    init {
        if (encryptedPreferenceStore.isLoggedIn) {
            loadLists(showAddedLabelForNewLists = false)
        } else {
            stateFlow.update { it.copy(loading = false) }
        }

        // Registers this instance as the SelectionCallback, so product updates reach
        // observeChanges.
        observeProductUpdates.launch(viewModelScope, this)
        if (regularsEnabled) {
            regularsAnalytics.trackMoreOptionsDisplayed(pageViewId, productItem)
        }

        // Reloads with showAddedLabelForNewLists = true, so a list created elsewhere (for example
        // through the create-list dialog) appears already toggled.
        viewModelScope.launch {
            observeListActionsUseCase().collect { message ->
                if (message.changeType != ListAction.ChangeType.Edit) loadLists(showAddedLabelForNewLists = true)
            }
        }
    }

    /**
     * favoriteJob, regularJob and the per-list map are kept only to reject repeat taps while a
     * request is still active. Entries are overwritten, never removed.
     */
    private var favoriteJob: Job? = null
    private var regularJob: Job? = null
    private val jobsByListId = hashMapOf<String, Job>()

    /**
     * Picks the added or removed string and passes the title, an optional list prefix and the list
     * name as format arguments. For favourites the prefix argument is the empty string, so only
     * real lists get the prefix text.
     */
    fun buildSnackbarText(
        productTitle: String,
        isShoppingList: Boolean,
        listName: String,
        isIncluded: Boolean,
    ): String {
        val instead = if (isShoppingList) resources.getString(R.string.shopping_lists_list_prefix) else ""
        return if (isIncluded) {
            resources.getString(R.string.shopping_lists_item_added_to_list, productTitle, instead, listName)
        } else {
            resources.getString(R.string.shopping_lists_item_removed_from_list, productTitle, instead, listName)
        }
    }

    /**
     * Announces the favourite change as an accessibility event, not a snackbar, using the product
     * as it came from saved state.
     */
    fun showFavouriteSnackbar(isFavorite: Boolean) {
        val message = buildSnackbarText(
            productItem.description,
            false,
            resources.getString(R.string.shopping_lists_favourites),
            isFavorite,
        )
        eventFlow.value = EventState(Event.AccessibilityAnnouncement(message))
    }

    fun showListSnackbar(
        listName: String,
        isIncluded: Boolean,
    ) {
        val message = buildSnackbarText(
            productItem.description,
            true,
            listName,
            isIncluded,
        )
        eventFlow.value = EventState(Event.AccessibilityAnnouncement(message))
    }

    /**
     * Captures the current lists before the request. With the flag set, any loaded list that does
     * not equal one of these gets toggled = true. For example, previous [A, B] and loaded [A, B,
     * C] marks only C. At init, previous is empty but the flag is false, so nothing is marked.
     */
    fun loadLists(showAddedLabelForNewLists: Boolean) {
        val previousLists = stateFlow.value.listItems
        stateFlow.update { it.copy(loading = true) }
        viewModelScope.launch {
            try {
                val loadedLists =
                    (getListsForProduct(productItem.retailerProductId) as List<BasicShoppingListInfo>)
                        .map { list ->
                            if (showAddedLabelForNewLists && list !in previousLists) {
                                list.copy(toggled = true)
                            } else {
                                list
                            }
                        }

                stateFlow.update { it.copy(loading = false, listItems = loadedLists) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e, "An error occurred while loading shopping lists.")
                stateFlow.update { it.copy(loading = false) }
                eventFlow.value = EventState(Event.DismissDialog)
                mainActivityNotificationObservable.addNotification(
                    NotificationStatus.ERROR,
                    resources.getString(R.string.generic_error_message),
                )
            }
        }
    }

    /**
     * Applies the regular and then always shows the "added" message, even when regular is null.
     */
    fun updateRegular(regular: Regular?) {
        updateRegularState(regular)
        showRegularAddedMessage()
    }

    /**
     * Used both for optimistic removal (null) and for applying a picked regular. regularOnByUser
     * becomes true only when the new regular is active, and it never resets.
     */
    private fun updateRegularState(regular: Regular?) {
        stateFlow.update { newState ->
            val newProduct = newState.productItem.copy(regular = regular)
            val regularOn = newState.regularOnByUser || regular?.isActive == true
            newState.copy(
                productItem = newProduct,
                regularOnByUser = regularOn,
            )
        }
    }

    /**
     * Clearing first leaves at most one message from this code in the delegated notifications.
     */
    private fun showRegularAddedMessage() {
        viewModelScope.launch {
            regularsAnalytics.trackToastDisplayed(pageViewId, RegularsAnalytics.RegularsEventType.RegularAdded)
            notificationController.clear()
            addNotification(
                status = NotificationStatus.SUCCESS,
                text = resources.getString(R.string.regulars_added_message),
            )
        }
    }

    /**
     * Sets isFavorite in state. favoriteOnByUser latches to true the first time favorite is true.
     */
    fun setFavoriteState(favorite: Boolean) {
        stateFlow.update { state ->
            state.copy(
                productItem = state.productItem.copy(isFavorite = favorite),
                favoriteOnByUser = state.favoriteOnByUser || favorite,
            )
        }
    }

    /**
     * Marks the matching list as toggled in every case, including reverts. An unknown listId
     * leaves the lists unchanged.
     */
    fun updateListItemState(
        listId: String,
        isItemIncluded: Boolean,
    ) {
        stateFlow.update { state ->
            val updatedItems = state.listItems.map { item ->
                if (item.id == listId) item.copy(isItemIncluded = isItemIncluded, toggled = true) else item
            }
            state.copy(listItems = updatedItems)
        }
    }

    /**
     * Restores the list's earlier inclusion value, then dismisses the sheet and shows an error
     * through the main activity handler.
     */
    fun handleToggleFailure(
        throwable: Throwable,
        listId: String,
        itemWasPreviouslySaved: Boolean,
    ) {
        updateListItemState(listId, itemWasPreviouslySaved)

        // A ResponseException is treated as the list having reached its product limit. The
        // limit-specific message is used only when the config provides a maximum; otherwise the
        // generic error is shown.
        if (throwable is ResponseException) {
            Timber.i(throwable, "Max products in list reached.")
            val maxProductsLimit = config.maxProductsInList()
            if (maxProductsLimit != null) {
                val message = resources.getString(R.string.shopping_lists_max_products_error, maxProductsLimit)
                eventFlow.value = EventState(Event.DismissDialog)
                mainActivityNotificationObservable.addNotification(
                    NotificationStatus.ERROR,
                    message,
                )
            } else {
                val message = resources.getString(R.string.generic_error_message)
                eventFlow.value = EventState(Event.DismissDialog)
                mainActivityNotificationObservable.addNotification(
                    NotificationStatus.ERROR,
                    message,
                )
            }
        } else {
            Timber.e(throwable, "An error occurred while adding or removing product from list.")

            val message = resources.getString(R.string.generic_error_message)
            eventFlow.value = EventState(Event.DismissDialog)
            mainActivityNotificationObservable.addNotification(
                NotificationStatus.ERROR,
                message,
            )
        }
    }

    /**
     * Clears the regular in state before the network call. The product argument still holds the
     * old regular and serves as the rollback value.
     */
    fun removeRegular(product: ProductItem) {
        updateRegularState(regular = null)

        // Stored so that onDismissRequested ignores further taps while the removal is still
        // active.
        regularJob =
            viewModelScope.launch {
                try {
                    removeFromRegulars.syncRegular(product, pageViewId, analyticsData)
                    regularsAnalytics.trackToastDisplayed(pageViewId, RegularsAnalytics.RegularsEventType.RegularRemoved)
                    notificationController.clear()
                    // The removed-from-list text gets an empty prefix argument and the regulars
                    // list name. PrefixedCharSequence joins the regulars-removed prefix in front
                    // of it.
                    addNotification(
                        status = NotificationStatus.SUCCESS,
                        text =
                            PrefixedCharSequence(
                                resources.getString(R.string.regulars_removed_prefix),
                                resources.getString(
                                    R.string.shopping_lists_item_removed_from_list,
                                    product.description,
                                    "",
                                    resources.getString(R.string.regulars_list_name),
                                ),
                            ),
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Rolls back only the regular field. regularOnByUser and any other product
                    // changes made since are kept.
                    stateFlow.update { it.copy(productItem = it.productItem.copy(regular = product.regular)) }
                    regularsAnalytics.trackToastDisplayed(pageViewId, RegularsAnalytics.RegularsEventType.NetworkError)
                    notificationController.clear()
                    addNotification(
                        NotificationStatus.ERROR,
                        resources.getString(R.string.generic_error_message),
                    )
                }
            }
    }

    /**
     * Wraps the single product in a list for the callback. If the callback returns an empty list,
     * the current product is kept.
     */
    override fun observeChanges(updateProducts: (List<ProductItem>) -> List<ProductItem>) {
        stateFlow.update { currentState ->
            val updatedProduct = updateProducts(listOf(currentState.productItem)).firstOrNull() ?: currentState.productItem
            currentState.copy(productItem = updatedProduct)
        }
    }

    /**
     * Uses the product from saved state, not the latest state, for favourite analytics. Checked
     * maps to adding and removed maps to removing.
     */
    fun trackFavouriteToggle(newFavorite: Boolean) {
        val displayedProduct = DisplayedProductInfo(productItem, analyticsData)
        if (newFavorite) {
            shoppingListAnalytics.logItemChecked(pageViewId, displayedProduct)
        } else {
            shoppingListAnalytics.logItemRemoved(pageViewId, displayedProduct)
        }
    }

    fun trackListToggle(listId: String, itemWillBeOnList: Boolean) {
        // The early return lets Kotlin smart-cast pageViewId to non-null in the calls below.
        pageViewId ?: return
        val displayedProduct = DisplayedProductInfo(productItem, analyticsData)
        if (itemWillBeOnList) {
            shoppingListAnalytics.logItemAdded(pageViewId, listId, displayedProduct)
        } else {
            shoppingListAnalytics.logItemUpdated(pageViewId, listId, displayedProduct)
        }
    }

    /**
     * Handles the regulars toggle. Taps are ignored while a removal runs, and a signed-out user is
     * sent to login. An active regular is removed here; otherwise an event is emitted so the UI
     * can open the picker, and the result comes back through updateRegular.
     */
    override fun onDismissRequested() {
        if (regularJob?.isActive == true) return
        if (!encryptedPreferenceStore.isLoggedIn) {
            eventFlow.value = EventState(Event.LaunchLoginEvent)
            return
        }

        // Reads the live state rather than the saved-state product, so a regular added during this
        // session is seen as active.
        val product = stateFlow.value.productItem
        if (product.regular?.isActive == true) {
            removeRegular(product)
        } else {
            eventFlow.value = EventState(Event.AddToRegularsClickedEvent(product, pageViewId, analyticsData))
        }
    }

    /**
     * A signed-in user gets the create-list dialog for this product; a signed-out user is sent to
     * login instead.
     */
    override fun onShowAddToList() {
        if (encryptedPreferenceStore.isLoggedIn) {
            eventFlow.value =
                EventState(Event.ShowCreateListDialog(DisplayedProductInfo(productItem, analyticsData), pageViewId))
        } else {
            eventFlow.value = EventState(Event.LaunchLoginEvent)
        }
    }

    /**
     * Jobs need no manual cancel here, because viewModelScope is cancelled when the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Discards the Boolean result of toggleListItem, because this listener has no way to report
     * it.
     */
    override fun onProductSelected(listId: String) {
        toggleListItem(listId)
    }

    /**
     * Retry only closes the sheet. It does not reload anything.
     */
    override fun onRetry() {
        eventFlow.update { EventState(Event.DismissDialog) }
    }

    /**
     * Toggles the inclusion of the given list for the current product.
     *
     * If the list exists in the current state, its state is updated immediately and an asynchronous operation
     * is launched to persist the change in the background. If the operation fails, the state change is
     * reverted and an error notification is shown.
     *
     * @param listId The identifier of the list to toggle.
     * @return The new inclusion state of the list (true if added, false if removed), or null if the list wasn't
     * found or a change for it is still in progress.
     */
    fun toggleListItem(listId: String): Boolean? {
        // Returns null while an earlier toggle for the same list is still running, so at most one
        // request per list is in flight.
        if (jobsByListId[listId]?.isActive == true) return null
        val item = stateFlow.value.listItems.find { it.id == listId } ?: return null
        // A null isItemIncluded counts as not included, so the first tap adds the product.
        val wasIncluded = item.isItemIncluded == true
        val newState = !wasIncluded

        updateListItemState(listId, newState)
        // The announcement is emitted right away, before the outcome is known, and is not
        // withdrawn if the request later fails.
        showListSnackbar(item.name, newState)

        jobsByListId[listId] =
            viewModelScope.launch {
                try {
                    // Passes the previous inclusion value (wasIncluded), not the target one, to
                    // the update use case.
                    changeListStatus(listId, productItem.retailerProductId, wasIncluded)
                    // Analytics are logged only after the update succeeds.
                    trackListToggle(listId, newState)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    handleToggleFailure(e, listId, wasIncluded)
                }
            }
        return newState
    }

    /**
     * Handles the favourite toggle. A signed-out user goes to login, and taps are ignored while an
     * earlier favourite request is still active.
     */
    override fun onAddToList() {
        if (!encryptedPreferenceStore.isLoggedIn) {
            eventFlow.value = EventState(Event.LaunchLoginEvent)
            return
        }
        if (favoriteJob?.isActive == true) return

        // Snapshot of the current value. It is sent to the use case and used as the rollback value
        // on failure.
        val wasListMember = stateFlow.value.productItem.isFavorite
        setFavoriteState(!wasListMember)

        favoriteJob =
            viewModelScope.launch {
                try {
                    changeFavouriteStatus.updateFavorite(productItem.retailerProductId, wasListMember)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Timber.e(e, "An error occurred while toggling favorite status.")
                    // Restores only isFavorite. favoriteOnByUser stays latched if it was already
                    // set.
                    stateFlow.update { it.copy(productItem = it.productItem.copy(isFavorite = wasListMember)) }
                    notificationController.clear()
                    addNotification(
                        NotificationStatus.ERROR,
                        resources.getString(R.string.generic_error_message),
                    )
                }
            }

        // The announcement and analytics run synchronously, right after the launch and without
        // waiting for the request, so they reflect the new value even if persisting it later
        // fails.
        showFavouriteSnackbar(!wasListMember)
        trackFavouriteToggle(!wasListMember)
    }

    /**
     * One-shot events emitted through events. Each is wrapped in an EventState.
     */
    sealed class Event {
        /**
         * Carries everything the regulars picker needs to add the product.
         */
        data class AddToRegularsClickedEvent(
            val productItem: ProductItem,
            val pageViewId: UUID?,
            val analyticsProductListData: AnalyticsProductListData,
        ) : Event()

        data class ShowCreateListDialog(
            val product: DisplayedProductInfo,
            val pageViewId: UUID?,
        ) : Event()

        data object LaunchLoginEvent : Event()

        data class AccessibilityAnnouncement(
            val announcement: String,
        ) : Event()

        /**
         * Emitted on load failures, toggle failures and retry. In each error path it is emitted
         * before the main activity's error notification is added.
         */
        data object DismissDialog : Event()
    }
}
