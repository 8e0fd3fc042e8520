/*
 * Drives an add-payment-method screen backed by a provider-hosted web form. On creation it reads
 * the provider from saved state, fetches the form location for it, adds the current theme to the
 * form's URL and publishes the outcome through state. A failed fetch instead publishes a Ready
 * state that carries a message string. The screen later passes a token to submitToken; its
 * outcome, user cancellation and web-form errors each become a notification and/or a one-shot
 * result on events. Traces are started and reported through the performance logger along the way,
 * and onCleared runs the cookie action and reports both traces as cancelled.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.ParameterAnalyticsEvent
import com.renmero.mobile.android.core.common.cookie.CookieAction
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository
import com.renmero.mobile.android.core.ui.theme.ThemeMode
import com.renmero.mobile.android.core.ui.theme.ThemeUrlKt
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkRepository
import com.renmero.mobile.android.feature.wallet.performancemonitoring.ErrorMessageProvider
import com.renmero.mobile.android.feature.wallet.performancemonitoring.PaymentPerformanceLogger
import com.renmero.mobile.android.feature.wallet.ui.mapper.ResourceStringMapper
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.payment.model.CardFormLocation
import com.renmero.mobile.android.lib.payment.model.PaymentFormState
import com.renmero.mobile.android.lib.payment.model.PaymentSession
import com.renmero.mobile.android.lib.payment.model.PspWebManagedProvider
import com.renmero.mobile.android.lib.payment.usecase.PaymentIdUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies every dependency; notification calls such as addNotification are forwarded to the
 * injected NotificationHandler through class delegation.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
internal class PaymentWidgetViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val stringProvider: ResourceStringMapper,
    private val paymentWidgetRepository: PaymentNetworkRepository,
    private val removeAllCookies: CookieAction,
    private val getCardFormLocation: PaymentIdUseCase,
    private val getThemeMode: ObserveAppearanceSettingsUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val featuresRepository: FeatureFlagsRepository,
    private val addPaymentMethodMetricsHelper: PaymentPerformanceLogger,
    private val addPaymentMethodErrorMapper: ErrorMessageProvider,
    notificationObservable: NotificationHandler,
) : ViewModel(), NotificationHandler by notificationObservable {

    /**
     * Read once at construction; requireNotNull throws IllegalArgumentException if nothing is
     * stored under this key, so the screen has to be opened with this argument.
     */
    private val paymentProvider: PspWebManagedProvider =
        requireNotNull(savedStateHandle.get<PspWebManagedProvider>("arg_payment_provider"))

    /**
     * Starts as Loading so the UI has a value before the first fetch from init completes; it later
     * becomes Loaded or Ready.
     */
    private val mutableState = MutableStateFlow<PaymentFormState>(PaymentFormState.Loading)
    val state = mutableState.asStateFlow()

    /**
     * The initial wrapper carries null, so collectors see no result until emitEvent stores one.
     */
    private val mutableEvents = MutableStateFlow<EventState<AddPaymentResult>>(EventState(null))
    val events = mutableEvents.asStateFlow()

    /**
     * Fetching starts as soon as the ViewModel is built, without the UI asking.
     */
    init {
        loadPaymentWidget()
    }

    /**
     * Runs the same fetch in a new coroutine; a fetch still running from an earlier call is not
     * cancelled.
     */
    fun retryLoadPaymentWidget() {
        loadPaymentWidget()
    }

    fun loadPaymentWidget() {
        loadCardFormLocation(paymentProvider)
    }

    /**
     * The theme is read before the fetch, so a successful fetch always has a theme to apply. The
     * cast assumes the use case returns a Result holding a CardFormLocation on success and a
     * Throwable on failure.
     */
    private fun loadCardFormLocation(paymentProvider: PspWebManagedProvider) = viewModelScope.launch {
        addPaymentMethodMetricsHelper.startAddPaymentMethodTrace(paymentProvider.name)
        val appearanceSettings = getThemeMode().first()
        when (val result = getCardFormLocation(paymentProvider.name) as Result<CardFormLocation, Throwable>) {
            is Result.Success -> updateWidgetState(result.data, paymentProvider, appearanceSettings)
            is Result.Failure -> handleWidgetError(result.error)
        }
    }

    /**
     * Read on every call, so each Loaded state reflects the flag value at that moment.
     */
    fun isWebviewSecurityEnabled(): Boolean =
        featuresRepository.isFeatureEnabled(FeatureFlag.WEBVIEW_SECURITY_FOR_PAYMENTS.id)

    /**
     * Maps a load failure to a message by index: 0 gives the quantity label for 10, 1 and 2 give
     * the first and second labels, and 3 or any other index gives the third label with an error
     * log. Unlike submit failures, the message goes into state rather than into a notification.
     */
    private fun handleWidgetError(ex: Throwable) {
        // The classifier returns the index of the matching failure kind.
        val errorMessage = when (PaymentErrorClassifier.classify(ex, 0)) {
            0 -> {
                Timber.i("Failed to retrieve payment widget due to rate limited.")
                stringProvider.getQuantityLabel(10)
            }

            1 -> {
                Timber.i("Failed to retrieve payment widget due to being offline.")
                stringProvider.firstLabel
            }

            2 -> {
                Timber.w("Failed to retrieve payment widget due to no connection to Rocket.")
                stringProvider.secondLabel
            }

            3 -> {
                Timber.e(ex, "Failed to retrieve payment widget.")
                stringProvider.thirdLabel
            }

            else -> {
                Timber.e(ex, "Failed to retrieve payment widget.")
                stringProvider.thirdLabel
            }
        }
        // The mapper builds the logged message, which is separate from the user-facing one chosen
        // above.
        addPaymentMethodMetricsHelper.logAddPaymentMethodError(addPaymentMethodErrorMapper.getErrorMessage(ex), ex, null)
        mutableState.update { PaymentFormState.Ready(provider = paymentProvider, url = errorMessage) }
    }

    /**
     * Builds the session the web form opens: the provider, the form URL with the theme parameter
     * appended, and the session id returned by the fetch.
     */
    private fun updateWidgetState(
        data: CardFormLocation,
        paymentProvider: PspWebManagedProvider,
        appearanceSettings: ThemeMode,
    ) {
        val session = PaymentSession(
            paymentProvider = paymentProvider,
            url = ThemeUrlKt.appendThemeParam(data.url, appearanceSettings),
            sessionId = data.sessionId,
        )
        // enabled carries the webview security flag as read at this moment.
        mutableState.update {
            PaymentFormState.Loaded(
                payload = session,
                enabled = isWebviewSecurityEnabled(),
            )
        }
    }

    /**
     * Starts the card trace that logAddCardError later reports on; it is separate from the
     * add-method trace started in loadCardFormLocation.
     */
    fun reportPaymentStarted() {
        addPaymentMethodMetricsHelper.startAddCardTrace(paymentProvider.name)
    }

    /**
     * The card trace is reported with no message and no exception before the request, and the
     * repository result then branches to success or failure handling.
     */
    fun submitToken(token: String) = viewModelScope.launch {
        addPaymentMethodMetricsHelper.logAddCardError(null, null)
        when (val result = paymentWidgetRepository.submitPayment(token)) {
            is Result.Success -> handlePaymentAdded(result.data)
            is Result.Failure -> handleAddPaymentError(result.error)
        }
    }

    /**
     * Submit failures use a shorter classification: 0 and 1 give the fourth and fifth labels, and
     * 2 or any other index gives the sixth label.
     */
    private fun handleAddPaymentError(exception: Throwable) {
        // The classifier returns the index of the matching failure kind.
        val errorMessage = when (PaymentErrorShortClassifier.classify(exception, 0)) {
            0 -> {
                Timber.i("Failed to add payment due to being offline.")
                stringProvider.fourthLabel
            }

            1 -> {
                Timber.w("Failed to add payment due to no connection to Rocket.")
                stringProvider.fifthLabel
            }

            2 -> {
                Timber.e(exception, "Failed to add payment with HttpResponseException")
                stringProvider.sixthLabel
            }

            else -> {
                Timber.e(exception, "Failed to add payment.")
                stringProvider.sixthLabel
            }
        }

        addPaymentMethodMetricsHelper.logAddPaymentMethodError(
            addPaymentMethodErrorMapper.getErrorMessage(exception),
            exception,
            null,
        )
        // State is left untouched; the user sees a notification and the screen receives
        // AddPaymentFailed.
        showError(errorMessage)
    }

    /**
     * The success notification, the PaymentMethodAdded result and the analytics event follow in
     * that order.
     */
    private fun handlePaymentAdded(newPaymentMethod: WalletDetails.PaymentMethod) {
        addPaymentMethodMetricsHelper.logAddPaymentMethodError(null, null, newPaymentMethod.brand)

        addNotification(NotificationStatus.SUCCESS, stringProvider.seventhLabel)
        emitEvent(AddPaymentResult.PaymentMethodAdded)
        trackPaymentAdded(newPaymentMethod)
    }

    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.ADD_PAYMENT_METHOD_WIDGET))
    }

    /**
     * Both traces are reported with the same cancellation message, then Cancelled is emitted; no
     * notification is shown.
     */
    fun onUserCancelled() {
        addPaymentMethodMetricsHelper.logAddCardError("User cancelled", null)
        addPaymentMethodMetricsHelper.logAddPaymentMethodError("User cancelled", null, null)
        emitEvent(AddPaymentResult.Cancelled)
    }

    /**
     * An empty error from the web form falls back to the third label: "" shows thirdLabel, while
     * "Card declined" is shown as it is.
     */
    fun onCreateItemError(error: String) {
        Timber.w("PSP web create item error: %s", error)
        val displayError = error.ifEmpty { stringProvider.thirdLabel }
        addPaymentMethodMetricsHelper.logAddCardError("PSP web create item error", null)
        addPaymentMethodMetricsHelper.logAddPaymentMethodError("PSP web create item error", null, null)
        showError(displayError)
    }

    /**
     * The parameter holds the enum name of the method's type; the event is only built when the
     * tracker invokes the listener with its uuid.
     */
    private fun trackPaymentAdded(newPaymentMethod: WalletDetails.PaymentMethod) {
        val parameter = ParameterAnalyticsEvent.EventParameter(
            ParameterAnalyticsEvent.EventParameter.Type.ADD_PAYMENT_TYPE,
            listOf(newPaymentMethod.type.name),
        )
        pageViewEventReporterHelper.setEventListener { uuid -> buildAddPaymentEvent(parameter, uuid) }
    }

    /**
     * Shared by submit failures and web-form errors.
     */
    private fun showError(error: String) {
        addNotification(NotificationStatus.ERROR, error)
        emitEvent(AddPaymentResult.AddPaymentFailed)
    }

    /**
     * The value is set from a launched coroutine, so it lands after the caller returns; being a
     * StateFlow, it keeps only the latest result if two arrive before a collector reads them.
     */
    private fun emitEvent(event: AddPaymentResult) {
        viewModelScope.launch {
            mutableEvents.emit(EventState(event))
        }
    }

    /**
     * Runs when the ViewModel is destroyed; both traces are reported as cancelled here even if the
     * flow had already finished.
     */
    override fun onCleared() {
        super.onCleared()
        removeAllCookies()
        addPaymentMethodMetricsHelper.logAddCardError("User cancelled", null)
        addPaymentMethodMetricsHelper.logAddPaymentMethodError("User cancelled", null, null)
    }

    /**
     * Wraps the single type parameter in a ParameterAnalyticsEvent keyed by the uuid that the
     * tracker supplies.
     */
    private companion object {
        fun buildAddPaymentEvent(parameter: ParameterAnalyticsEvent.EventParameter, uuid: UUID): AnalyticsEvent =
            ParameterAnalyticsEvent(uuid, listOf(parameter))
    }
}
