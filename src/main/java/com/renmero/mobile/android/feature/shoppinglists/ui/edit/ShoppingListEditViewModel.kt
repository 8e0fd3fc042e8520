/*
 * Drives a screen that renames one shopping list. The target list id, an optional page-view id and
 * the starting name come from the navigation route held in SavedStateHandle. saveList runs the
 * rename use case in viewModelScope and reports the outcome through one of two channels. Naming
 * rejections go into the state flow as an error message. Success and other failures are sent as a
 * one-shot EditAction on dismissEvents; other failures also post an error notification through the
 * delegated NotificationHandler. Analytics events are sent only when the route carried a page-view
 * id.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.RenameShoppingListUseCase
import com.renmero.mobile.android.feature.shoppinglists.ui.EditShoppingListRoute
import com.renmero.mobile.android.feature.shoppinglists.ui.ListEventsFactory
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class ShoppingListEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val editList: RenameShoppingListUseCase,
    private val analyticsManager: EventIdProvider,
    notificationObservable: NotificationHandler,
) : ViewModel(), NotificationHandler by notificationObservable {

    private val args = savedStateHandle.toRoute<EditShoppingListRoute>()

    private val listId = args.listId
    /**
     * A null pageViewId gives a null UUID, and then every track method below returns without
     * sending an event. A malformed string makes UUID.fromString throw while the ViewModel is
     * being built.
     */
    private val listUuid = args.pageViewId?.let { UUID.fromString(it) }

    private val editState = MutableStateFlow(CreateEditShoppingListState())
    val state = editState.asStateFlow()

    val initialName = args.listName
    /**
     * Starts wrapping null, so observers see no action until a save or cancel finishes.
     */
    private val dismissEventFlow = MutableStateFlow(EventState<EditAction?>(null))
    val dismissEvents = dismissEventFlow.asStateFlow()

    /**
     * Keeps the running save so that a repeated tap while it is active is ignored by the guard in
     * saveList.
     */
    private var saveJob: Job? = null

    fun saveList(name: String) {
        if (saveJob?.isActive == true) return

        saveJob = viewModelScope.launch {
            editState.update {
                it.copy(loading = true)
            }
            // The "saved" analytics event is sent before the rename result is known, so it fires
            // even when the rename then fails.
            trackDismiss()
            try {
                editList.rename(listId, name)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
                // Leaving here skips the edited event and the EditedAction, so a failed save never
                // reports success.
                return@launch
            }
            trackEdited()
            dismissEventFlow.value = EventState(EditAction.EditedAction)
        }
    }

    fun cancel() {
        trackCancel()
        dismissEventFlow.value = EventState(EditAction.CancelAction)
    }

    private fun handleError(error: Throwable) {
        // Classifier results 0 and 1 keep the screen open and show an inline message. Any other
        // result dismisses the screen and posts a global error notification instead.
        when (DialogResultClassifier.classifyDialogResult(error, 0)) {
            0 /* blank */ -> {
                Timber.w("List cannot have a blank name.")
                namingNotAllowedDialog(resources.getString(R.string.shopping_list_blank_name_message))
            }

            1 /* regexValidationFailed */ -> {
                Timber.w("List name regex validation failed.")
                namingNotAllowedDialog(resources.getString(R.string.shopping_list_not_allowed_message))
            }

            else -> {
                Timber.e(error, "An error occurred while editing list $listId.")
                dismissEventFlow.value = EventState(EditAction.DismissAction)
                addNotification(
                    status = NotificationStatus.ERROR,
                    text = resources.getString(R.string.shopping_list_edit_failed_message),
                )
            }
        }
    }

    private fun namingNotAllowedDialog(message: String) {
        // Clearing loading together with setting the message lets the user fix the name and save
        // again.
        editState.update {
            it.copy(
                loading = false,
                error = message,
            )
        }
    }

    /**
     * Clears only the message and leaves the loading flag as it is.
     */
    fun clearDialog() {
        editState.update {
            it.copy(error = null)
        }
    }

    /**
     * Only records the click for analytics; the rename itself runs in saveList.
     */
    fun onSave() {
        trackSave()
    }

    private fun trackCancel() {
        val uuid = listUuid ?: return
        val event = ListEventsFactory.INSTANCE.editNameModalCancelled(uuid, listId)
        analyticsManager.createEventId(event)
    }

    private fun trackDismiss() {
        val uuid = listUuid ?: return
        val event = ListEventsFactory.INSTANCE.editNameModalSaved(uuid, listId)
        analyticsManager.createEventId(event)
    }

    private fun trackSave() {
        val uuid = listUuid ?: return
        val event = ListEventsFactory.INSTANCE.listActionsModalEditClicked(uuid, listId)
        analyticsManager.createEventId(event)
    }

    private fun trackEdited() {
        val uuid = listUuid ?: return
        val event = ListEventsFactory.INSTANCE.listNameChanged(uuid, listId)
        analyticsManager.createEventId(event)
    }

    /**
     * The overridden toString values give short, readable names when these actions are logged or
     * printed.
     */
    sealed class EditAction {
        data object CancelAction : EditAction() {
            override fun toString() = "Cancel"
        }

        data object DismissAction : EditAction() {
            override fun toString() = "Dismiss"
        }

        data object EditedAction : EditAction() {
            override fun toString() = "Edited"
        }
    }
}
