/*
 * Holds the wallet screen's state as a Compose-observed WalletEffect and sends one-shot navigation
 * events through uiState wrapped in EventState. Loading starts at construction: state moves to
 * Refresh, then the use case result becomes Dismiss, ShowPaymentMethods or ShowError. Selecting a
 * method sets pendingRemoval, and closing the add or remove sheet clears it, but only while
 * methods are shown. Click analytics need an id from trackPageView first, and notification calls
 * go to the injected NotificationHandler through delegation.
 */
package com.renmero.mobile.android.feature.wallet.ui

import android.content.res.Resources
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.payment.usecase.ObservePaymentUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class WalletViewModel @Inject constructor(
    private val getWallet: ObservePaymentUseCase,
    private val analyticsManager: EventIdProvider,
    private val resources: Resources,
    notificationObservable: NotificationHandler,
    private val pageViewEventReporterHelper: PageViewTracker
) : ViewModel(), NotificationHandler by notificationObservable {

    /**
     * This stays null until trackPageView runs, and while it is null an add-method click is not
     * tracked.
     */
    private val pageViewEventId = MutableStateFlow<UUID?>(null)

    var state by mutableStateOf<WalletEffect>(WalletEffect.Refresh)
        private set

    /**
     * The initial EventState(null) carries no event, and the fragment's mapNotNull drops it.
     */
    val mutableUiState = MutableStateFlow<EventState<WalletEvent?>>(EventState(null))
    val uiState: StateFlow<EventState<WalletEvent?>> = mutableUiState.asStateFlow()

    init {
        loadWallet()
    }

    fun onAddPaymentMethodClicked() {
        mutableUiState.value = EventState(WalletEvent.ShowAddPaymentMethod)
        pageViewEventId.value?.let {
            analyticsManager.createEventId(
                WalletAnalyticsEvents.trackAddPaymentMethodButtonClicked(
                    it
                )
            )
        }
    }

    fun handleAddPaymentMethodResult(result: AddPaymentMethodResult) {
        // The state is copied into a local so it can be smart-cast, because a delegated var cannot
        // be smart-cast.
        val state = state
        if (state is WalletEffect.ShowPaymentMethods) {
            this.state = state.copy(pendingRemoval = null)
        }
        // Success and Added both reload the wallet. Cancelled only returns, which still leaves
        // pendingRemoval cleared.
        when (result) {
            AddPaymentMethodResult.Success, AddPaymentMethodResult.Added -> {
                loadWallet()
            }
            AddPaymentMethodResult.Cancelled -> return
        }
    }

    /**
     * The remove sheet closed with [event]: the pending removal is dropped as for any add result,
     * and the wallet reloads only after a removal went through.
     */
    fun dismissRemovePaymentMethod(event: RemovePaymentMethodEvent) = handleAddPaymentMethodResult(
        if (event == RemovePaymentMethodEvent.Success) AddPaymentMethodResult.Success else AddPaymentMethodResult.Cancelled,
    )

    fun onPaymentMethodAdded() {
        loadWallet()
        // clear() runs before addNotification, so the success message replaces any notification
        // already shown.
        viewModelScope.launch {
            clear()
            addNotification(
                NotificationStatus.SUCCESS,
                resources.getString(ResourceIds.paymentMethodAddedMessage)
            )
        }
    }

    fun loadWallet() {
        // Refresh is set synchronously before the launch, so the UI shows loading at once, even if
        // the result arrives later.
        state = WalletEffect.Refresh

        viewModelScope.launch {
            val result = getWallet()
            // Any result that is neither Success nor Failure leaves the state at Refresh.
            if (result is Result.Success) {
                handleWallet(result.data)
            }
            if (result is Result.Failure) {
                handleError(result.error)
            }
        }
    }

    private fun handleError(error: Throwable) {
        state = WalletEffect.ShowError(error)
    }

    private fun handleWallet(wallet: Wallet) {
        state = when {
            // For example, a wallet with zero payment methods gives Dismiss, and a wallet with two
            // methods gives ShowPaymentMethods holding both.
            wallet.paymentMethods.isEmpty() -> WalletEffect.Dismiss
            else -> WalletEffect.ShowPaymentMethods(wallet.paymentMethods)
        }
    }

    fun selectPaymentMethod(paymentMethod: WalletDetails.PaymentMethod) {
        val state = state
        // In Refresh, Dismiss or ShowError the selection is ignored.
        if (state is WalletEffect.ShowPaymentMethods) {
            this.state = state.copy(pendingRemoval = paymentMethod)
        }
    }

    fun trackPageView() {
        pageViewEventId.value =
            pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.WALLET))
    }
}
