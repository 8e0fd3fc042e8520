/*
 * Backs the unavailable-items dialog. It resolves the dialog arguments from the saved state, maps
 * their items once into UI models for state, and reports analytics when it is created. Tapping an
 * item only reports analytics. The continue, order-details and verify-age taps each publish a
 * BasketDialogAction, wrapped in EventState, on actionState for the screen to act on. In init,
 * alcohol age verification is attached to the items state for the life of viewModelScope.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.logException
import com.renmero.mobile.android.feature.basket.analytics.CartUnavailableTracker
import com.renmero.mobile.android.feature.basket.ui.BasketViewModelProvider
import com.renmero.mobile.android.feature.basket.ui.UnavailableItemsDialogFragmentArgs
import com.renmero.mobile.android.feature.basket.ui.mapper.UnavailableItemMapper
import com.renmero.mobile.android.feature.basket.ui.model.BasketDialogAction
import com.renmero.mobile.android.lib.basket.ui.unavailable.ItemsState
import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItemUIModel
import com.renmero.mobile.android.lib.basket.ui.unavailable.observeAlcoholAgeVerification
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class UnavailableItemsViewModel @Inject constructor(
    unavailableItemsArgsResolver: BasketViewModelProvider,
    unavailableItemUiMapper: UnavailableItemMapper,
    savedStateHandle: SavedStateHandle,
    private val analyticsReporter: CartUnavailableTracker,
    private val isAlcoholAgeVerified: FlowUseCase,
) : ViewModel() {

    // region Args

    private val unavailableItemsArgs: UnavailableItemsDialogFragmentArgs =
        unavailableItemsArgsResolver.obtainViewModel(savedStateHandle)

    // endregion

    // region Unavailable items

    private val unavailableItemsState = MutableStateFlow<ItemsState>(
        ItemsState.Ready(
            unavailableItemsArgs.items.map(unavailableItemUiMapper::toUnavailableItem),
        ),
    )

    /**
     * Read-only view of the items. It starts as Ready with the argument items mapped one to one,
     * and in init the mutable flow is passed only to observeAlcoholAgeVerification.
     */
    internal val state = unavailableItemsState.asStateFlow()

    // endregion

    // region State management

    private val mutableActionState = MutableStateFlow(EventState<BasketDialogAction>(null))
    /**
     * Stream of one-off dialog actions for the screen. It starts with an EventState holding null,
     * so collectors see no action until a tap emits one.
     */
    val actionState = mutableActionState.asStateFlow()

    // endregion

    init {
        // Summary and per-item tracking both need the merged order id, so neither runs when the id
        // is missing.
        if (unavailableItemsArgs.mergedOrderId != null) {
            analyticsReporter.trackUnavailableItemsSummary(unavailableItemsArgs.mergedOrderId, unavailableItemsArgs.items)
            analyticsReporter.trackUnavailableItems(unavailableItemsArgs.mergedOrderId, unavailableItemsArgs.items)
        } else {
            // A missing id is logged as an exception instead of being thrown, so the dialog still
            // works, just without analytics.
            Timber.logException(IllegalArgumentException("mergedOrderId is null"))
        }

        unavailableItemsState.observeAlcoholAgeVerification(viewModelScope, isAlcoholAgeVerified() as StateFlow<Boolean>)
    }

    /**
     * Tapping an item only records an impression and emits no dialog action.
     */
    fun onUnavailableItemClick(unavailableItem: UnavailableItemUIModel) {
        analyticsReporter.trackUnableToAddImpression(unavailableItem)
    }

    fun onContinueClick() {
        viewModelScope.launch {
            mutableActionState.emit(EventState(BasketDialogAction.Continue.INSTANCE))
        }
    }

    /**
     * The order-details tap is tracked first, and then the dialog is asked to close.
     */
    fun onViewOrderDetailsClick() {
        analyticsReporter.trackOrderDetailsOpened()

        viewModelScope.launch {
            mutableActionState.emit(EventState(BasketDialogAction.Close.INSTANCE))
        }
    }

    fun onVerifyAgeClick() {
        viewModelScope.launch {
            mutableActionState.emit(EventState(BasketDialogAction.RequestAlcoholAgeVerification.INSTANCE))
        }
    }
}
