/*
 * Runs the unavailable-products sheet. On creation it fetches the checkout restrictions and either
 * publishes a Ready item list or emits an error action. Afterwards, button clicks turn into single
 * events on actionState. Removal submits every unavailable item's missing quantity to the basket
 * and turns the eligibility result into an action, with isRemovingItems set to true for the
 * duration of the call. The saved-state cartRestriction flag picks both the button label and the
 * redirect target.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase
import com.renmero.mobile.android.feature.checkout.ui.unavailableproducts.mapper.UnavailableProductMapper
import com.renmero.mobile.android.lib.basket.domain.model.BasketProductRequest
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutEligibility
import com.renmero.mobile.android.lib.basket.domain.usecase.SubmitBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.split.SplitListener
import com.renmero.mobile.android.lib.basket.ui.unavailable.ItemsState
import com.renmero.mobile.android.lib.basket.ui.unavailable.observeAlcoholAgeVerification
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutRestrictions
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UnavailableProductsViewModel @Inject constructor(
    private val getCheckoutRestrictions: CheckoutFetchUseCase,
    private val removeMultipleProductsFromBasket: SubmitBasketUseCase,
    private val setBasketSplitDialogWasShown: SplitListener,
    private val unavailableProductsPresentationMapper: UnavailableProductMapper,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val isAlcoholAgeVerified: FlowUseCase,
    savedStateHandle: SavedStateHandle,
    notificationObservable: NotificationHandler,
) : ViewModel(),
    NotificationHandler by notificationObservable {
    /**
     * This is a required argument: if it is absent, checkNotNull throws IllegalStateException with
     * this message while the view model is being constructed.
     */
    private val cartRestriction = checkNotNull<Boolean>(
        savedStateHandle
            .get("cartRestriction")
    ) {
        "Restriction type must be passed"
    }
    val shippingGroupData: ShippingGroupData? = savedStateHandle["ShippingGroupDataArg"]

    private val contentState = MutableStateFlow<ItemsState>(ItemsState.Loading)
    internal val state: StateFlow<ItemsState> = contentState.asStateFlow()

    /**
     * Starts as EventState(null), so no action is pending until the fetch result or a click sets
     * one.
     */
    private val actionState = MutableStateFlow(EventState<UnavailableProductsAction>(null))
    val actionStateFlow: StateFlow<EventState<UnavailableProductsAction>> = actionState.asStateFlow()
    /**
     * Assigned only when the fetch succeeds with non-empty items. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkoutRestrictions: CheckoutRestrictions

    init {
        viewModelScope.launch {
            // A failed fetch emits UnknownError and leaves contentState at Loading, with no retry
            // here.
            when (val result = getCheckoutRestrictions.fetchCheckout()) {
                is Result.Failure -> actionState.update { EventState(UnavailableProductsAction.UnknownError.instance) }
                is Result.Success -> processFetchedCheckout(result.data)
            }
        }
    }

    fun onCloseClick() {
        actionState.update { EventState(UnavailableProductsAction.Close.instance) }
    }

    fun onRedirectButtonClick() {
        // When cartRestriction is true the user is sent to change the slot; when it is false they
        // go back to the trolley.
        val action = (
            if (cartRestriction) UnavailableProductsAction.ChangeSlot.instance
            else UnavailableProductsAction.BackToTrolley.instance
        )
        actionState.update { EventState(action) }
    }

    @SuppressWarnings("ReturnCount")
    fun onRemoveProductsClick() {
        viewModelScope.launch {
            // The return@launch leaves the coroutine when the state is not Ready, for example
            // while it is still Loading. In that case nothing is submitted and the uninitialised
            // checkoutRestrictions is never read.
            contentState.update { currentState ->
                when (currentState) {
                    is ItemsState.Ready -> currentState.copy(isRemovingItems = true)
                    else -> return@launch
                }
            }
            val action: UnavailableProductsAction = when (
                val result = removeMultipleProductsFromBasket.submit(
                    (checkoutRestrictions.items as List<UnavailableItem>).map {
                        // Requests the missing quantity, not the ordered one: an item missing 2
                        // units produces a request for 2 of that productId.
                        BasketProductRequest(it.item.productId, it.quantityMissing)
                    },
                    pageViewEventReporterHelper.currentPageViewId,
                    false,
                    null
                )
            ) {
                is CheckoutEligibility.Error -> ErrorAction
                is CheckoutEligibility.NotEligible -> NotEligibleAction(
                    result.checkoutGroupType
                )
                // When the result is eligible but the cart still needs splitting, the split-dialog
                // listener is set to false before SplitCartAction is returned.
                CheckoutEligibility.Eligible -> if (checkoutRestrictions.cartSplitRequired) {
                    setBasketSplitDialogWasShown.onChanged(false)
                    SplitCartAction
                } else {
                    ContinueAction
                }
            }
            // Clears the loading flag for every eligibility outcome, before the action is emitted.
            // A state that is no longer Ready is left unchanged.
            contentState.update { currentState ->
                when (currentState) {
                    is ItemsState.Ready -> currentState.copy(isRemovingItems = false)
                    else -> currentState
                }
            }
            actionState.update { EventState(action) }
        }
    }

    private fun processFetchedCheckout(data: CheckoutRestrictions) {
        // An empty item list counts as an error, so the sheet never shows an empty Ready list.
        if (data.items.isEmpty()) {
            actionState.update { EventState(UnavailableProductsAction.UnknownError.instance) }
        } else {
            // Assigned before the state becomes Ready, so a removal started from the Ready state
            // can always read it.
            checkoutRestrictions = data
            contentState.update {
                ItemsState.Ready(
                    data.items.map { unavailableProductsPresentationMapper.map(it as UnavailableItem) },
                    buttonTitleResId = cartRestriction.getLabel()
                )
            }
            // Alcohol age verification is observed only after the Ready state exists.
            contentState.observeAlcoholAgeVerification(viewModelScope, isAlcoholAgeVerified() as StateFlow<Boolean>)
        }
    }

    fun onAlcoholAgeVerificationClicked() {
        actionState.update { EventState(UnavailableProductsAction.RequestAlcoholAgeVerification.instance) }
    }

    /**
     * True maps to slotRestrictionTitle and false to trolleyRestrictionTitle, matching the
     * ChangeSlot and BackToTrolley split in onRedirectButtonClick.
     */
    private fun Boolean.getLabel(): Int {
        return if (this) {
            ResourceIds.slotRestrictionTitle
        } else {
            ResourceIds.trolleyRestrictionTitle
        }
    }
}
