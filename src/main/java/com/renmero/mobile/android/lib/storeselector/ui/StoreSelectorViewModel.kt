/*
 * Drives the store selector screen: selectStore runs SelectStoreUseCase in viewModelScope, wraps
 * the outcome in a Result and publishes either StoreChanged or an error-mapped action into a state
 * flow that starts at Idle. Failures go through StoreSelectorErrors.toErrorCode, whose code picks
 * the UI action; codes outside 0 to 3 are rethrown inside the launched coroutine instead of
 * changing state. trackPageView is independent and reports a page view for the store selector
 * page.
 */
package com.renmero.mobile.android.lib.storeselector.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.lib.storeselector.domain.StoreSelectorAction
import com.renmero.mobile.android.lib.storeselector.domain.exception.StoreSelectorException
import com.renmero.mobile.android.lib.storeselector.domain.usecase.SelectStoreUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class StoreSelectorViewModel @javax.inject.Inject constructor(
    private val changeStore: SelectStoreUseCase,
    private val pageViewEventReporterHelper: PageViewTracker
) : ViewModel() {

    private val mutableState = MutableStateFlow<StoreSelectorAction>(StoreSelectorAction.Idle)
    /**
     * Exposes the same instance as mutableState, typed as mutable, so collectors see every value
     * that selectStore and applyError write.
     */
    val state: MutableStateFlow<StoreSelectorAction> = mutableState

    fun selectStore(storeId: String, changeApproved: Boolean = false) {
        viewModelScope.launch {
            // The kotlinx coroutines CancellationException is an alias of
            // java.util.concurrent.CancellationException, so the catch below also matches
            // coroutine cancellation.
            val result = try {
                Result.success(changeStore.execute(storeId, changeApproved))
            } catch (e: CancellationException) {
                // Cancellation has to reach the coroutine scope instead of becoming an error state
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onSuccess { mutableState.value = StoreSelectorAction.StoreChanged(it) }
                .onFailure(::applyError)
        }
    }

    private fun applyError(error: Throwable) {
        // Each error case index maps to one UI action; unknown errors are rethrown
        mutableState.value = when (StoreSelectorErrors.toErrorCode(error, 0)) {
            0 -> StoreSelectorAction.Loading
            // The cast holds only if toErrorCode returns 1 solely for StoreNotFoundError; any
            // other error type here throws ClassCastException.
            1 -> StoreSelectorAction.StoreIdChangeRequireUserConfirmation(
                (error as StoreSelectorException.StoreNotFoundError).storeId
            )
            2 -> StoreSelectorAction.Dismissed
            // The cast likewise requires that code 3 comes only from StoreUnavailableError.
            3 -> StoreSelectorAction.StoreIdAlreadyPresent(
                (error as StoreSelectorException.StoreUnavailableError).storeId
            )
            else -> throw error
        }
    }

    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.STORE_SELECTOR))
    }
}
