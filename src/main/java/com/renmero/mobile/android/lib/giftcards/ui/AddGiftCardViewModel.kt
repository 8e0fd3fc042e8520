/*
 * Drives the add gift card form. onTapLinkClicked first checks the card number and PIN locally,
 * then launches addGiftCard in viewModelScope; the result goes to handleResult. handleResult turns
 * the restriction changes into notifications and analytics, then either dismisses the form or
 * shows a form error. Navigation is posted through the base actions flow, exposed as event, and
 * stays there until onEventConsumed clears it. startOrder resets the form for a new order.
 * navigatePending and isResumed decide whether a navigation request is posted at once or deferred
 * to onBackClicked.
 */
package com.renmero.mobile.android.lib.giftcards.ui

import androidx.lifecycle.viewModelScope

import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.giftcards.analytics.GiftCardAnalytics
import com.renmero.mobile.android.lib.giftcards.domain.model.ApplyResult
import com.renmero.mobile.android.lib.giftcards.domain.model.CardRestriction
import com.renmero.mobile.android.lib.giftcards.domain.usecase.AddGiftCard
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardMapper
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardUiModel
import com.renmero.mobile.android.lib.giftcards.ui.state.AddGiftCardErrors
import com.renmero.mobile.android.lib.giftcards.ui.state.AddGiftCardUiState
import com.renmero.mobile.android.lib.giftcards.ui.validation.CardNumberValidationResult
import com.renmero.mobile.android.lib.giftcards.ui.validation.GiftCardValidator
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationField
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationMessages
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class AddGiftCardViewModel @Inject constructor(
    private val addGiftCard: AddGiftCard,
    private val validator: GiftCardValidator,
    private val messageMapper: GiftCardMapper,
    private val config: GiftCardFormState,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val notificationObservable: NotificationHandler,
    private val analytics: GiftCardAnalytics,
) : BaseViewModel<AddGiftCardUiState>(GiftCardsStateMapper.toState(config)), GiftCardActions {

    /**
     * Holds the in-flight add request so that cancelPendingJob can cancel it; startOrder does this
     * before rebuilding the state.
     */
    private var validationJob: Job? = null
    /**
     * Set only by navigateWhenVisible when isResumed is false; onBackClicked forwards it as the
     * Navigate flag.
     */
    private var navigatePending = false
    private var isResumed = false
    /**
     * Passed to every analytics call; it stays null until startOrder sets it.
     */
    private var orderId: String? = null

    val validationConfig: ValidationMessages get() = config.validator

    /** The posted navigation event; it stays until onEventConsumed. */
    @Suppress("UNCHECKED_CAST")
    val event: StateFlow<EventState<NavigationEvent>> get() = actions as StateFlow<EventState<NavigationEvent>>

    fun onEventConsumed() {
        postAction(null)
    }

    fun resetErrors() {
        updateState { it.copy(errors = AddGiftCardErrors.empty) }
    }

    override fun openAppointedTimeSlot() {
        // Returns early when both errors are already null, so no redundant state update is
        // emitted.
        if (currentState().errors.securityCode == null && currentState().errors.form == null) {
            return
        }
        updateErrors { copy(securityCode = null, form = null) }
    }

    override fun onBackClicked() {
        // Once this is set, a later navigateWhenVisible posts Navigate(true) directly instead of
        // deferring it.
        isResumed = true
        postAction(NavigationEvent.Navigate(navigatePending))
    }

    override fun onRemoveClicked() {
        if (currentState().errors.cardNumber == null && currentState().errors.form == null) {
            return
        }
        updateErrors { copy(cardNumber = null, form = null) }
    }

    override fun onTapLinkClicked(
        cardNumber: String,
        securityCode: String,
    ) {
        // Ignores taps while a request is in flight, so the same card is never submitted twice.
        if (currentState().isAddingGiftCard) {
            return
        }

        val cardNumberValidation = validator.validateCardNumber(cardNumber)
        val pinValidation = validator.validatePin(securityCode)
        // The card number result takes precedence for analytics. If both fields are invalid, only
        // the card number failure is tracked, but both field errors are still shown below.
        val primaryValidation = cardNumberValidation ?: pinValidation

        if (primaryValidation != null) {
            analytics.trackValidationFailure(orderId, primaryValidation)
            updateErrors {
                // Builds a fresh errors object, which drops any earlier form error.
                AddGiftCardErrors(
                    cardNumber = cardNumberValidation?.toErrorMessage(ValidationField.CARD_NUMBER),
                    securityCode = pinValidation?.toErrorMessage(ValidationField.SECURITY_CODE),
                )
            }
            return
        }

        resetErrors()
        // Cleared again by the Applied branch of handleResult or by showMessage, which covers the
        // other outcomes.
        updateState { it.copy(isAddingGiftCard = true) }

        validationJob = viewModelScope.launch {
            val uuid = pageViewEventReporterHelper.lastPageViewId
            // A success payload is cast to ApplyResult. A failure is reported as GENERIC_ERROR and
            // shows messageMapper.title as the form error.
            when (val result = addGiftCard.addGiftCard(uuid, cardNumber, securityCode)) {
                is Result.Success<*> -> handleResult(result.data as ApplyResult)
                is Result.Failure<*> -> {
                    analytics.reportValidationError(orderId, "GENERIC_ERROR")
                    showMessage(messageMapper.title)
                }
            }
        }
    }

    override fun onCopyClicked(cardNumber: String) {
        // Revalidates only the card number; a valid number clears its error and leaves the other
        // fields unchanged.
        updateErrors {
            copy(cardNumber = validator.validateCardNumber(cardNumber)?.toErrorMessage(ValidationField.CARD_NUMBER))
        }
    }

    fun handleResult(result: ApplyResult) {
        // Changes are reported before branching, so notifications appear whether or not the card
        // was applied.
        reportChanges(result.changes)
        when (result) {
            is ApplyResult.Applied -> {
                analytics.reportValidationError(orderId, null)
                resetErrors()
                updateState { it.copy(isAddingGiftCard = false) }
                postAction(NavigationEvent.Dismiss)
            }

            is ApplyResult.NotApplied -> {
                analytics.reportValidationError(orderId, result.reason.name)
                // Navigation is requested only when a NotApplied result carries changes; the
                // reason message is shown in either case.
                if (result.changes.isNotEmpty()) {
                    navigateWhenVisible()
                }
                showMessage(messageMapper.formatCardNumber(result.reason))
            }
        }
    }

    fun CardNumberValidationResult.toErrorMessage(field: ValidationField): String =
        messageMapper.formatValidationError(field, this)

    fun hideLoadingState() {
        updateState { it.copy(isVisible = false) }
    }

    fun startOrder(orderId: String) {
        // A repeat call while the form is visible is ignored, so an in-progress form is not wiped.
        if (currentState().isVisible) return
        this.orderId = orderId
        cancelPendingJob()
        navigatePending = false
        isResumed = false
        updateState {
            // Rebuilds the initial state from config, discarding earlier errors and the
            // isAddingGiftCard flag.
            GiftCardsStateMapper.toState(config).copy(isVisible = true)
        }
    }

    fun navigateWhenVisible() {
        // When not yet resumed, the request is remembered and delivered on the next onBackClicked.
        if (isResumed) {
            postAction(NavigationEvent.Navigate(true))
        } else {
            navigatePending = true
        }
    }

    fun cancelPendingJob() {
        validationJob?.cancel()
        validationJob = null
    }

    fun reportChanges(changes: List<CardRestriction>) {
        // Each mapped model becomes one notification, and the whole list goes to analytics even
        // when it is empty.
        val uiState = messageMapper.mapRestrictions(changes) as List<GiftCardUiModel>
        uiState.forEach {
            notificationObservable.addNotification(it.severity, it.message)
        }
        analytics.trackCardsShown(orderId, uiState)
    }

    fun showMessage(message: String) {
        updateState {
            // Replaces all field errors with only the form message and ends the loading state.
            it.copy(
                errors = AddGiftCardErrors(form = message),
                isAddingGiftCard = false,
            )
        }
    }

    /**
     * Applies transform to the current errors inside a single state update.
     */
    fun updateErrors(transform: AddGiftCardErrors.() -> AddGiftCardErrors) {
        updateState { it.copy(errors = it.errors.transform()) }
    }

    override fun onDetailsClicked(securityCode: String) {
        // Revalidates only the security code and keeps the card number and form errors.
        updateErrors {
            copy(
                securityCode = validator.validatePin(securityCode)?.toErrorMessage(ValidationField.SECURITY_CODE),
            )
        }
    }
}
