/*
 * Creates a shopping list from a submitted name, optionally with a product, and reports the
 * outcome through two flows. The form state flow carries inline errors and the loading flag. The
 * event flow carries Cancel, Created or Dismiss, and any of these closes the dialog. Only one
 * create call runs at a time. A classifier sorts failures into either an inline error or a
 * dismissal with a notification. Analytics run only after success, and only when a page view id
 * was supplied.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.shoppinglists.domain.model.CreateShoppingListResult
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.AddItemToListUseCase
import com.renmero.mobile.android.lib.shoppinglists.analytics.ShoppingListsAnalytics
import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * addNotification is not defined here; it comes from the injected NotificationHandler through
 * interface delegation.
 */
@HiltViewModel
internal class CreateShoppingListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val createNewList: AddItemToListUseCase,
    private val shoppingListAnalytics: ShoppingListsAnalytics,
    notificationObservable: NotificationHandler,
) : ViewModel(), NotificationHandler by notificationObservable {
    private val pageViewId = savedStateHandle.get<String>("pageViewId")
    /**
     * UUID.fromString throws on a malformed string, so a non-UUID pageViewId makes construction
     * fail. A missing one only disables analytics.
     */
    private val pageViewUuid = pageViewId?.let { UUID.fromString(it) }
    private val product = savedStateHandle.get<DisplayedProductInfo>("product")
    /**
     * Holds the running create call so repeated taps cannot start a second one.
     */
    private var nameJob: Job? = null

    private val _state = MutableStateFlow(CreateEditShoppingListState())
    val state = _state.asStateFlow()

    val listName: String = ""

    private val _uiState = MutableStateFlow(EventState<CreateShoppingListEvent?>(null))
    val uiState = _uiState.asStateFlow()

    fun onCancel() {
        _uiState.value = EventState(CreateShoppingListEvent.Cancel)
    }

    fun createList(name: String) {
        // Submits are ignored while a previous create is still running; once it completes, a new
        // attempt may start.
        if (nameJob?.isActive == true) return
        nameJob = viewModelScope.launch {
            // Loading is not reset on success because the Created event dismisses the dialog.
            _state.update { it.copy(loading = true) }
            // Cancellation must propagate; any other failure is handled below
            val result = try {
                Result.success(createNewList.addItem(name, product?.retailerProductId))
            } catch (th: CancellationException) {
                // On the JVM, kotlinx.coroutines' CancellationException is this same class, so
                // coroutine cancellation is rethrown rather than turned into a failure result.
                throw th
            } catch (th: Throwable) {
                Result.failure(th)
            }
            result
                .onSuccess { addResult ->
                    _uiState.value = EventState(CreateShoppingListEvent.Created)
                    trackCreated(addResult)
                }
                .onFailure { handleCreateError(it) }
        }
    }

    private fun handleCreateError(th: Throwable) {
        // Codes 0 and 1 keep the dialog open with an inline error and clear loading. Code 2 and
        // any other code dismiss the dialog and show the message as an error notification instead.
        when (EditResultClassifier.classifyEditResult(th, 0)) {
            0 -> {
                Timber.i("List cannot have a blank name.")
                val message = resources.getString(R.string.create_new_list_error_blank)
                _state.update { it.copy(error = message, loading = false) }
            }
            1 -> {
                Timber.i("List name regex validation failed.")
                val message = resources.getString(R.string.create_new_list_error_characters)
                _state.update { it.copy(error = message, loading = false) }
            }
            2 -> {
                Timber.i(th, "Max lists reached.")
                val message = resources.getString(R.string.max_lists_reached_error)
                _uiState.value = EventState(CreateShoppingListEvent.Dismiss)
                addNotification(NotificationStatus.ERROR, message)
            }
            else -> {
                Timber.e(th, "An error occurred while creating new list.")
                val message = resources.getString(R.string.error_generic_add_list)
                _uiState.value = EventState(CreateShoppingListEvent.Dismiss)
                addNotification(NotificationStatus.ERROR, message)
            }
        }
    }

    fun onNameChanged() {
        _state.update { it.copy(error = null) }
    }

    private fun trackCreated(addResult: CreateShoppingListResult) {
        // The lambda parameter shadows the String field with the parsed UUID, and nothing is
        // logged without one.
        pageViewUuid?.let { pageViewId ->
            shoppingListAnalytics.logListRenamed(pageViewId, addResult.listId)
            // The item-added event is logged only when the dialog was opened for a product.
            product?.let { shoppingListAnalytics.logItemAdded(pageViewId, addResult.listId, it) }
        }
    }

    /**
     * Every subtype makes the screen call onDismiss; they differ only in which path produced them.
     */
    sealed class CreateShoppingListEvent {
        data object Cancel : CreateShoppingListEvent()

        data object Created : CreateShoppingListEvent()

        data object Dismiss : CreateShoppingListEvent()
    }
}
