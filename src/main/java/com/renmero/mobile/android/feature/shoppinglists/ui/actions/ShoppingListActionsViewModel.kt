/*
 * Drives the actions sheet for one shopping list. It reads the list id, the list name and an
 * optional page view id from saved state. It turns taps into Action events on actionFlow and runs
 * the delete through the use case, with deleting reporting progress. addNotification is delegated
 * to the injected NotificationHandler. Analytics calls run only when a page view id was passed in.
 * onDeleteClicked only asks the UI to show the confirmation dialog, and the delete itself starts
 * in deleteShoppingList.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.DeleteListUseCase
import com.renmero.mobile.android.feature.shoppinglists.ui.ListEventsFactory
import com.renmero.mobile.android.lib.shoppinglists.analytics.ShoppingListsAnalytics
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException

@HiltViewModel
internal class ShoppingListActionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deleteListUseCase: DeleteListUseCase,
    private val resources: Resources,
    private val analyticsManager: EventIdProvider,
    private val shoppingListAnalytics: ShoppingListsAnalytics,
    private val notificationObservable: NotificationHandler,
) : ViewModel(),
    ShoppingListActionCallbacks,
    NotificationHandler by notificationObservable {

    /**
     * Parsed with UUID.fromString, so a present but malformed value throws when the view model is
     * built. A missing value leaves it null, which turns off every analytics call below.
     */
    private val pageViewId = savedStateHandle.get<String>("pageViewId")?.let(UUID::fromString)
    /**
     * A missing listId or listName fails construction with IllegalStateException.
     */
    private val listId = savedStateHandle.get<String>("listId") ?: error("ListId is required")
    private val listName = savedStateHandle.get<String>("listName") ?: error("ListName is required")

    private val deletingState = MutableStateFlow(false)
    val deleting = deletingState.asStateFlow()

    /**
     * Actions are wrapped in EventState, and the initial null means no action yet.
     */
    private val actionState = MutableStateFlow(EventState<Action?>(null))
    val actionFlow = actionState.asStateFlow()

    private var deleteJob: Job? = null

    fun deleteShoppingList() {
        // Ignores calls while a delete is still running, so a double tap cannot start two deletes.
        // Once the job completes, a new call launches again.
        if (deleteJob?.isActive == true) {
            return
        }
        deleteJob = viewModelScope.launch {
            trackDeleteListClicked()
            deletingState.value = true
            try {
                deleteListUseCase(listId)
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (throwable: Throwable) {
                // On failure the progress flag is cleared, the sheet is still dismissed and an
                // error notification is shown. The success logging below is skipped.
                deletingState.value = false
                Timber.e(throwable, "An error occurred while deleting shopping list $listId")
                val text = resources.getString(R.string.error_shopping_list_deleted)
                actionState.value = EventState(Action.Dismiss)
                addNotification(NotificationStatus.ERROR, text)
                return@launch
            }
            // Reached only after the use case returned without throwing.
            deletingState.value = false
            actionState.value = EventState(Action.Dismiss)
            logShoppingListDeleted()
        }
    }

    override fun onDeleteClicked() {
        val text = resources.getString(R.string.delete_dialog_text, listName)
        actionState.value = EventState(Action.ShowDeleteDialog(text))
        // Without a page view id the dialog is still shown but no event is built.
        pageViewId?.let {
            val event = ListEventsFactory.INSTANCE.listActionsModalDeleteClicked(it, listId)
            analyticsManager.createEventId(event)
        }
    }

    override fun onEditClicked() {
        actionState.value = EventState(Action.GoToEditList(listId, listName, pageViewId))
    }

    override fun onCloseClicked() {
        actionState.value = EventState(Action.Dismiss)
        pageViewId?.let {
            val event = ListEventsFactory.INSTANCE.listActionsModalClosed(it, listId)
            analyticsManager.createEventId(event)
        }
    }

    /**
     * Not one of the ShoppingListActionCallbacks overrides. It only records that the delete dialog
     * was cancelled and emits no Action.
     */
    fun onDismissClicked() {
        trackDismiss()
    }

    private fun trackDismiss() {
        pageViewId?.let {
            val event = ListEventsFactory.INSTANCE.deleteListModalCancelled(it, listId)
            analyticsManager.createEventId(event)
        }
    }

    private fun trackDeleteListClicked() {
        pageViewId?.let {
            val event = ListEventsFactory.INSTANCE.deleteListModalDeleteClicked(it, listId)
            analyticsManager.createEventId(event)
        }
    }

    private fun logShoppingListDeleted() {
        pageViewId?.let {
            shoppingListAnalytics.logListShared(it, listId)
        }
    }

    /**
     * One-shot instructions for the UI, delivered through actionFlow.
     */
    sealed class Action {
        data class ShowDeleteDialog(val message: String) : Action()
        data object Dismiss : Action()
        data class GoToEditList(val listId: String, val listName: String, val pageViewId: UUID?) : Action()
    }
}
