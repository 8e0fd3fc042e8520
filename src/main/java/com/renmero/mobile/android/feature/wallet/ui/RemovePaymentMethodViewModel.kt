/*
 * Drives the remove-payment-method sheet for the one method passed through the assisted factory.
 * It holds a RemovePaymentMethodUiState in a state flow, seeded from that method and a feature
 * flag. removePaymentMethod marks the state busy and sends the method's id to the wallet client.
 * It then shows a success or error notification, clears the busy flag and emits a one-shot result
 * through a channel. Both removePaymentMethod and cancel register an analytics listener that
 * records whether the removal was confirmed.
 */
package com.renmero.mobile.android.feature.wallet.ui

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails.PaymentMethod
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.wallet.usecase.WalletPaymentClient
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = RemovePaymentMethodViewModel.Factory::class)
class RemovePaymentMethodViewModel @AssistedInject constructor(
    @Assisted private val paymentMethod: PaymentMethod,
    private val removePaymentMethodUseCase: WalletPaymentClient,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val resources: Resources,
    private val notificationObservable: NotificationHandler,
    isFeatureEnabled: IsFeatureEnabledUseCase,
) : ViewModel() {

    /**
     * Seeded once at construction, so isDescriptionVisible reflects the feature flag as read at
     * that moment and is not re-read later.
     */
    private val mutableState = MutableStateFlow(
        RemovePaymentMethodUiState(
            paymentMethod = paymentMethod,
            isDescriptionVisible = isFeatureEnabled.isEnabled(FeatureFlag.WALLET_ITEM_SAFE_DELETE),
        ),
    )
    val state = mutableState.asStateFlow()

    /**
     * A default rendezvous channel exposed as a flow, so each result goes to a single collector
     * once, and send suspends until it is received.
     */
    private val eventChannel = Channel<RemovePaymentMethodResult>()
    val events = eventChannel.receiveAsFlow()

    fun removePaymentMethod() {
        // Guards against repeated taps: while a request is in flight, further calls return at
        // once, so only one removal runs at a time.
        if (state.value.isRemoving) return
        trackEvent(true)
        mutableState.update { it.copy(isRemoving = true) }

        viewModelScope.launch {
            val result = removePaymentMethodUseCase.client.fetchPaymentDetails(paymentMethod.id)

            // Success and Failure are checked separately; each path shows its notification first,
            // then clears the busy flag and emits the matching event.
            if (result is Result.Success<*>) {
                showNotification(NotificationStatus.SUCCESS, R.string.payment_removed)
                sendResult(RemovePaymentMethodEvent.Success)
            }

            if (result is Result.Failure<*>) {
                showNotification(NotificationStatus.ERROR, R.string.payment_remove_error)
                sendResult(RemovePaymentMethodEvent.Failure)
            }
        }
    }

    fun cancel() {
        trackEvent(false)
    }

    private suspend fun sendResult(result: RemovePaymentMethodEvent) {
        // isRemoving is reset before sending because send suspends until the UI collects the
        // event, and the state should not stay busy while it waits.
        mutableState.update { it.copy(isRemoving = false) }
        eventChannel.send(RemovePaymentMethodResult.Dismissed(result))
    }

    private fun trackEvent(completed: Boolean) {
        // Registers a listener rather than logging directly; the tracker supplies logId when it
        // invokes it, and completed is true for a confirmed removal and false for cancel.
        pageViewEventReporterHelper.setEventListener { logId ->
            WalletAnalyticsEvents.trackRemovePaymentMethodClicked(logId, paymentMethod.id, completed)
        }
    }

    private fun showNotification(notificationStatus: NotificationStatus, notificationTextRes: Int) {
        // Earlier notifications are cleared before the message for this result is added.
        notificationObservable.clear()
        val notificationText = resources.getString(notificationTextRes)
        notificationObservable.addNotification(notificationStatus, notificationText)
    }

    @AssistedFactory
    interface Factory {
        fun create(paymentMethod: PaymentMethod): RemovePaymentMethodViewModel
    }
}
