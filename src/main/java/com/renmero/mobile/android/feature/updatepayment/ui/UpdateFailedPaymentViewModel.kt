/*
 * Backs the failed-payments warning modal. It resolves its arguments from the SavedStateHandle
 * through UpdatePaymentStateMapper and logs the modal event once on creation. On the button click
 * it publishes a navigation target wrapped in EventState through a StateFlow. With exactly one
 * order reference the target is that order's update screen; otherwise it is the orders list.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.updatepayment.analytics.events.FailedPaymentsWarningModalEvent
import com.renmero.mobile.android.feature.updatepayment.analytics.events.FailedPaymentsWarningModalUpdatePaymentDetailsButtonClickedEvent
import com.renmero.mobile.android.feature.updatepayment.ui.model.PaymentModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.UUID

@HiltViewModel
internal class UpdateFailedPaymentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analytics: EventIdProvider,
    private val failedPaymentsArgumentsResolver: UpdatePaymentStateMapper,
) : ViewModel() {

    /**
     * Property initializers run in order, so pageViewId and orderRefs below depend on this line
     * coming first.
     */
    private val args: PaymentModel = failedPaymentsArgumentsResolver.toState(savedStateHandle)
    val pageViewId: UUID? = args.uuid

    val orderRefs: List<String> = args.values.toList()

    /**
     * The flow starts with a null target, so collectors have nowhere to navigate before the first
     * click.
     */
    private val _state = MutableStateFlow(EventState<PaymentTarget?>(null))

    sealed interface PaymentTarget {
        data class UpdateFailedPayment(val orderRef: String) : PaymentTarget
        data object Orders : PaymentTarget
    }

    val state: StateFlow<EventState<PaymentTarget?>> = _state.asStateFlow()

    init {
        analytics.createEventId(FailedPaymentsWarningModalEvent(pageViewId = pageViewId))
    }

    fun onUpdatePaymentClicked() {
        // For example, ["A"] yields UpdateFailedPayment("A"), while ["A", "B"] or an empty list
        // both yield Orders.
        val target = when {
            orderRefs.size == 1 -> PaymentTarget.UpdateFailedPayment(orderRefs.first())
            else -> PaymentTarget.Orders
        }

        _state.value = EventState(target)
        analytics.createEventId(FailedPaymentsWarningModalUpdatePaymentDetailsButtonClickedEvent(pageViewId = pageViewId))
    }
}
