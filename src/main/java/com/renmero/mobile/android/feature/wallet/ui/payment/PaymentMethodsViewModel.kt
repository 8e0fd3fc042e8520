/*
 * Loads the list of web-managed payment providers and exposes it as a LoadState flow. The flow
 * starts in loading, then moves to success with the list, or to error after an error notification
 * is shown. A load starts on construction; loadPaymentProviders can be called again to retry, and
 * clearState sets idle. Each track method hands the page-view tracker a listener that builds one
 * analytics event from the value the tracker passes in.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.wallet.ui.WalletAnalyticsEvents
import com.renmero.mobile.android.lib.checkout.analytics.events.PaymentProviderEvent
import com.renmero.mobile.android.lib.payment.model.PspWebManagedInfo
import com.renmero.mobile.android.lib.payment.usecase.LoadPaymentMethodsUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(
    private val resources: Resources,
    private val getPaymentProviders: LoadPaymentMethodsUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val saltNotificationObservable: NotificationHandler
) : ViewModel() {

    /**
     * Starts in LoadingState because init launches a load straight away; only this class writes to
     * it.
     */
    private val mutableState: MutableStateFlow<LoadState<List<PspWebManagedInfo>>> =
        MutableStateFlow(LoadState.LoadingState)
    val state: StateFlow<LoadState<List<PspWebManagedInfo>>> =
        mutableState.asStateFlow()

    init {
        loadPaymentProviders()
    }

    /**
     * Does not cancel a running load, so a load that finishes afterwards replaces IdleState with
     * success or error.
     */
    fun clearState() {
        mutableState.update { LoadState.IdleState }
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel this load. It never sets
     * LoadingState first, so a retry after an error keeps showing ErrorState until the new result
     * arrives.
     */
    fun loadPaymentProviders(): Job = viewModelScope.launch {
        val result = getPaymentProviders() as Result<List<PspWebManagedInfo>, Throwable>
        if (result is Result.Success) {
            mutableState.update { LoadState.SuccessState(result.value) }
        }
        if (result is Result.Failure) {
            Timber.e(result.error)
            // The user gets a localized error notification in addition to the state change; the
            // throwable is only logged, and ErrorState carries Unit instead of the error.
            saltNotificationObservable.addNotification(
                NotificationStatus.ERROR,
                resources.getString(ResourceIds.loadPaymentProvidersError)
            )
            mutableState.update { LoadState.ErrorState(Unit) }
        }
    }

    /**
     * The listener puts the given action and the value the tracker supplies, used as uuid, into a
     * PaymentProviderEvent.
     */
    fun trackAction(action: PaymentProviderEvent.Action) {
        pageViewEventReporterHelper.setEventListener {
            PaymentProviderEvent(uuid = it, action = action)
        }
    }

    /**
     * The provider title is passed unchanged into the modal-action event.
     */
    fun trackProviderSelected(paymentProviderTitle: String) {
        pageViewEventReporterHelper.setEventListener {
            WalletAnalyticsEvents.trackAddPaymentMethodModalAction(
                it,
                paymentProviderTitle
            )
        }
    }

    /**
     * The listener builds the add-payment-method modal closed event.
     */
    fun trackWalletCreated() {
        pageViewEventReporterHelper.setEventListener {
            WalletAnalyticsEvents.trackAddPaymentMethodModalClosed(it)
        }
    }

    /**
     * The listener builds the add-payment-method modal error event.
     */
    fun trackWalletDetailView() {
        pageViewEventReporterHelper.setEventListener {
            WalletAnalyticsEvents.trackAddPaymentMethodModalError(it)
        }
    }
}
