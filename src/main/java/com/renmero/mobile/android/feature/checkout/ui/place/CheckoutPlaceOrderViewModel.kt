/*
 * Runs the place-order step of checkout and reports its progress, payment challenges, errors or
 * completion as Resource values on state. Placing the order and each follow-up call (Braintree
 * nonce, Datacash redirect, PSP web token) returns a CheckoutResult, and every one goes through
 * handleCheckoutResult. So a Braintree or 3DS step can be followed by another call, until a
 * Complete or Error result ends the flow. A BraintreeInfo result must arrive before
 * sendBrainTreeNonce can succeed, because it stores the token and PSP name that call needs.
 * Completion also refreshes the basket and sends purchase and confirmation analytics.
 */
package com.renmero.mobile.android.feature.checkout.ui.place

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.LoyaltyNotAvailableException
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import com.renmero.mobile.android.core.common.domain.model.voucher.Voucher
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.RocketNotRespondingException
import com.renmero.mobile.android.feature.checkout.analytics.events.CheckoutConfirmationEvent
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutOrderUseCase
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.ui.Challenge3DSMapper
import com.renmero.mobile.android.lib.checkout.usecase.Complete3DSChallengeUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CompleteBraintreePaymentUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CompleteDatacash3DSChallengeUseCase
import com.renmero.mobile.android.lib.payment.model.PaymentMethod
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ThreeDSFailureException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.TimeRestrictionException
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductItemMapper
import com.renmero.mobile.android.service.analytics.events.CheckoutType
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEvent
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEventOld
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.ChecksUsedInOrder
import com.ocadoretail.mobile.android.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Values marked Assisted come from Factory.create for each checkout attempt, and the rest are
 * injected. selectedPaymentMethod and usedChecks are only read by the init block.
 */
class CheckoutPlaceOrderViewModel @AssistedInject constructor(
    private val resources: Resources,
    private val analyticsManager: AnalyticsManager,
    private val basketManager: BasketManager,
    @Assisted selectedPaymentMethod: PaymentMethod,
    @Assisted usedChecks: ChecksUsedInOrder?,
    @Assisted private val isExternalWallet: Boolean,
    private val checkoutOrderUseCase: CheckoutOrderUseCase,
    @Assisted private val checkoutGroupName: String?,
    @Assisted private val billingAddressId: String?,
    private val completeDatacash3DSChallengeUseCase: CompleteDatacash3DSChallengeUseCase,
    private val complete3DSChallengeUseCase: Complete3DSChallengeUseCase,
    private val completeBraintreePaymentUseCase: CompleteBraintreePaymentUseCase,
    private val firebasePerformanceMeter: FirebasePerformanceMeter,
    private val analyticsProductItemMapper: AnalyticsProductItemMapper,
    private val challenge3DSMapper: Challenge3DSMapper,
    private val consentedPreferencesStore: ConsentedPreferencesStore,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val timeProvider: TimeProvider,
) : AutoClearViewModel() {

    /**
     * Only this class writes the state. The UI observes it through the read-only state property.
     */
    private val mutableState = MutableLiveData<Resource<CheckoutPlaceOrderState>>()
    val state: LiveData<Resource<CheckoutPlaceOrderState>> = mutableState
    /**
     * Both stay null until a BraintreeInfo result is handled. They are then reused by every later
     * sendBrainTreeNonce call.
     */
    private var braintreeParamToken: String? = null
    private var pspName: String? = null

    /**
     * The order is submitted as soon as the view model is built, so the factory must be given the
     * final payment choice, checks and billing address.
     */
    init {
        placeOrder(selectedPaymentMethod, usedChecks, billingAddressId)
    }

    /**
     * Completes a Braintree payment with the given nonce, using the token and PSP name from the
     * earlier BraintreeInfo result. Its result goes through the same handler, so it can still lead
     * to a 3DS challenge, completion or an error.
     */
    fun sendBrainTreeNonce(nonce: String) {
        // Read the tokens once so the coroutine uses the values that were checked
        val paramToken = braintreeParamToken
        val psp = pspName
        if (paramToken == null || psp == null) {
            // A plain Exception matches no specific branch in handleError. The user therefore sees
            // the generic place-order-failed message, and the performance trace is stopped.
            handleError(Exception())
            return
        }
        viewModelScope.launch {
            val result = completeBraintreePaymentUseCase(paramToken, nonce, psp)
            handleCheckoutResult(result)
        }
    }

    /**
     * Setting value directly works here because viewModelScope runs on the main thread. Loading is
     * shown at once, while later results arrive through postValue.
     */
    private fun placeOrder(selectedPaymentMethod: PaymentMethod, usedChecks: ChecksUsedInOrder?, billingId: String?) {
        viewModelScope.launch {
            mutableState.value = Resource.Loading
            val result = checkoutOrderUseCase(selectedPaymentMethod, usedChecks, billingId)
            handleCheckoutResult(result)
        }
    }

    /**
     * Returns the Job so the caller can wait for or cancel the completion request.
     */
    fun completeDatacash3DSChallenge(redirectUrl: String): Job = viewModelScope.launch {
        val checkoutResult = completeDatacash3DSChallengeUseCase(redirectUrl)
        handleCheckoutResult(checkoutResult)
    }

    /**
     * Creates the view model with the per-checkout values that dependency injection cannot supply.
     */
    @AssistedFactory
    interface Factory {

        @Suppress("LongParameterList")
        fun create(
            selectedPaymentMethod: PaymentMethod,
            usedChecks: ChecksUsedInOrder?,
            isExternalWallet: Boolean,
            checkoutGroupName: String?,
            billingAddressId: String?,
        ): CheckoutPlaceOrderViewModel
    }

    /**
     * This when is used as an expression, so it must cover every CheckoutResult subtype. Adding a
     * subtype needs a new branch here.
     */
    private fun handleCheckoutResult(
        result: CheckoutResult
    ) = when (result) {
        is CheckoutResult.BraintreeInfo -> postBraintreeInit(
            result.paramToken,
            result.clientToken,
            result.pspName,
            result.amount,
            result.challengeRequested,
            result.useVaultManager,
        )

        is CheckoutResult.PspWeb3DSChallenge -> handlePspWeb3DSChallenge(result)
        is CheckoutResult.Datacash3DSChallenge -> handleDatacash3DSChallenge(result)
        is CheckoutResult.Error -> handleError(result.throwable)
        is CheckoutResult.Complete -> handleCheckoutComplete(result)
    }

    /**
     * The fields are set before the state is posted, so sendBrainTreeNonce already finds them when
     * the UI reacts to BrainTreeInit. Of the values passed in, only clientToken, amount,
     * challengeRequested and useVaultManager reach the UI.
     */
    private fun postBraintreeInit(
        paramToken: String,
        clientToken: String,
        pspName: String,
        amount: String,
        challengeRequested: Boolean?,
        useVaultManager: Boolean
    ) {
        braintreeParamToken = paramToken
        this.pspName = pspName
        mutableState.postValue(
            Resource.Success(
                CheckoutPlaceOrderState.BrainTreeInit(clientToken, amount, challengeRequested, useVaultManager)
            )
        )
    }

    /**
     * Records the 3DS page view before showing the Datacash challenge mapped for the UI.
     */
    private fun handleDatacash3DSChallenge(result: CheckoutResult.Datacash3DSChallenge) {
        trackThreeDSPage()
        mutableState.postValue(
            Resource.Success(CheckoutPlaceOrderState.Datacash3DS(challenge3DSMapper.mapDatacashChallenge(result)))
        )
    }

    /**
     * Same steps as the Datacash case, but the PSP web challenge mapping is used.
     */
    private fun handlePspWeb3DSChallenge(result: CheckoutResult.PspWeb3DSChallenge) {
        trackThreeDSPage()
        mutableState.postValue(
            Resource.Success(CheckoutPlaceOrderState.PspWeb3DS(challenge3DSMapper.mapPspWebChallenge(result)))
        )
    }

    /**
     * Sends the token returned by the PSP web challenge back for completion. The outcome goes
     * through handleCheckoutResult like any other result.
     */
    fun onPspWebChallengeToken(psp: String, resultToken: String) = viewModelScope.launch {
        val checkoutResult = complete3DSChallengeUseCase(psp, resultToken)
        handleCheckoutResult(checkoutResult)
    }

    /**
     * The two time-restriction kinds become distinct error types rather than a message string. The
     * UI can then tell a cart restriction from a checkout restriction.
     */
    private fun TimeRestrictionException.handleTimeRestrictionException() {
        mutableState.postValue(
            Resource.Error(
                when (this) {
                    is TimeRestrictionException.CartTimeRestrictionException ->
                        CheckoutPlaceOrderError.CartTimeRestrictionsUnsatisfied

                    is TimeRestrictionException.CheckoutTimeRestrictionException ->
                        CheckoutPlaceOrderError.CheckoutTimeRestrictionsUnsatisfied
                }
            )
        )
    }

    /**
     * The exception may be null, for example from an Error result without a throwable. Null falls
     * into the generic place-order-failed message. As an example, an OfflineException gives the
     * no-internet message, while a ThreeDSFailureException gives the 3-D Secure failure text.
     */
    private fun handleError(exception: Throwable?) {
        if (exception is TimeRestrictionException) {
            exception.handleTimeRestrictionException()
        } else {
            mutableState.postValue(
                Resource.Error(
                    CheckoutPlaceOrderError.UnableToFinalizeCheckout(
                        Event(
                            when (exception) {
                                is RocketNotRespondingException ->
                                    resources.getString(R.string.error_message_unable_to_connect_to_server)

                                is OfflineException ->
                                    resources.getString(R.string.error_message_unable_to_connect_to_internet)

                                is ThreeDSFailureException ->
                                    resources.getString(R.string.payment_three_d_secure_failure)

                                is LoyaltyNotAvailableException ->
                                    resources.getString(R.string.checkout_loyalty_error)

                                else ->
                                    resources.getString(R.string.checkout_order_summary_place_order_failed)
                            }
                        )
                    )
                )
            )
        }
        // The trace is stopped on every error path, including time restrictions, and marked with
        // ErrorPage as its end screen.
        firebasePerformanceMeter.stopTrace("placeOrderPerformance", mapOf("EndScreen" to "ErrorPage"))
    }

    /**
     * The feature flag is read when completion happens, and the checkout group name is passed
     * through unchanged for the confirmation screen. The analytics coroutine is launched before
     * the Completed state is posted.
     */
    private fun handleCheckoutComplete(result: CheckoutResult.Complete) {
        onCheckoutCompleted(result)
        mutableState.postValue(
            Resource.Success(
                CheckoutPlaceOrderState.Completed(
                    result,
                    isFeatureEnabledUseCase(FeatureFlag.COMPOSABLE_ORDER_CONFIRMATION),
                    checkoutGroupName
                )
            )
        )
    }

    /**
     * Inside one coroutine the basket refresh runs first, then the purchase event, then the
     * confirmation event.
     */
    private fun onCheckoutCompleted(result: CheckoutResult.Complete) {
        viewModelScope.launch {
            basketManager.refreshBasket(true)
            // For example, a result with isEditOrder true is reported as EDIT_ORDER in both the
            // purchase and the confirmation events.
            val checkoutType = if (result.isEditOrder) CheckoutType.EDIT_ORDER else CheckoutType.NEW_ORDER
            reportCheckoutEvent(checkoutType, result)
            analyticsManager.track(CheckoutConfirmationEvent(checkoutType))
        }
    }

    /**
     * A 3DS page also ends the place-order performance trace, here with 3DS as its end screen.
     */
    private fun trackThreeDSPage() {
        firebasePerformanceMeter.stopTrace("placeOrderPerformance", mapOf("EndScreen" to "3DS"))
        // The page id depends on whether an external wallet is in use. The id returned by
        // trackPageView ties the attribute event below to that page view.
        val pageEventId = if (isExternalWallet) {
            analyticsManager.trackPageView(
                OldPageViewEvent(
                    pageId = PageId.THREE_D_SECURE_FRAME_EXTERNAL,
                    attributes = provideDefaultTrackerAttributes()
                )
            )
        } else {
            analyticsManager.trackPageView(
                OldPageViewEvent(
                    pageId = PageId.THREE_D_SECURE_FRAME,
                    attributes = provideDefaultTrackerAttributes()
                )
            )
        }
        // Records IS_EXTERNAL_PAYMENT as the text "true" or "false".
        analyticsManager.track(
            PageAttributesEvent(
                pageEventId,
                listOf(
                    PageAttributesEvent.Attribute(
                        PageAttributesEvent.Attribute.Type.IS_EXTERNAL_PAYMENT,
                        listOf(isExternalWallet.toString())
                    )
                )
            )
        )
    }

    /**
     * The GA4_PURCHASE flag selects the event shape. The GA4 event adds the order reference as a
     * string, the delivery window start and end, and the current time. The old event instead
     * carries the voucher discount, payment method type and referral variant. In both, items are
     * mapped with their position in the list, so three items get indices 0, 1 and 2.
     */
    private fun reportCheckoutEvent(checkoutType: CheckoutType, result: CheckoutResult.Complete) {
        val event = if (isFeatureEnabledUseCase(FeatureFlag.GA4_PURCHASE)) {
            OrderCheckoutEvent(
                transactionId = result.orderReference.toString(),
                value = result.orderSummary.total,
                items = result.orderSummary.items.mapIndexed { index, item ->
                    analyticsProductItemMapper(item, index)
                },
                deliveryMethod = result.deliveryDetails?.deliveryMethod,
                couponIds = mapVoucherIds(result.vouchers),
                loyaltyScheme = result.charges?.map { it.amount },
                pointsDiscount = result.pointsCharge?.amount,
                checkoutType = checkoutType.analyticsName,
                deliveryFee = result.orderSummary.deliveryFee,
                totalDiscount = result.orderSummary.totalDiscount,
                minimumOrderDate = result.deliveryDetails?.timeWindow?.start,
                maximumOrderDate = result.deliveryDetails?.timeWindow?.end,
                currentDate = timeProvider.currentTimeMillis(),
            )
        } else {
            OrderCheckoutEventOld(
                orderReference = result.orderReference,
                value = result.orderSummary.total,
                items = result.orderSummary.items.mapIndexed { index, item ->
                    analyticsProductItemMapper(item, index)
                },
                deliveryMethod = result.deliveryDetails?.deliveryMethod,
                couponIds = mapVoucherIds(result.vouchers),
                voucherDiscount = result.voucherCharge?.amount,
                pointsDiscount = result.pointsCharge?.amount,
                loyaltyScheme = result.loyaltyScheme,
                checkoutType = checkoutType,
                deliveryFee = result.orderSummary.deliveryFee,
                totalDiscount = result.orderSummary.totalDiscount,
                paymentMethod = result.paymentMethodType,
                referralProgrammeVariant = consentedPreferencesStore.referralProgrammeVariant,
            )
        }
        // The event is tracked in its own coroutine, so the caller returns before tracking
        // finishes.
        viewModelScope.launch { analyticsManager.track(event) }
    }

    /**
     * Null vouchers give an empty list, so couponIds is never null.
     */
    private fun mapVoucherIds(vouchers: List<Voucher>?): List<String> = vouchers?.map { it.id } ?: emptyList()
}
