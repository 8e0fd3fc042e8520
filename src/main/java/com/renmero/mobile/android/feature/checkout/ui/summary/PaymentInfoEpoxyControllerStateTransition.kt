/*
 * Turns each checkout-summary payment-info event into the next PaymentMethodsEpoxyControllerState,
 * given the previous state, which is null before any state exists. Most branches build a whole new
 * state through the given factory; BufferReservationMessage instead copies an existing state. A
 * field comes from the event when the event carries it and is otherwise carried over from the
 * previous state, falling back to false, null or an empty method list. WaonPointsInfo, and
 * BufferReservationMessage when a state exists, keep the previous banner flags, while every other
 * branch sets all three afresh. The helper extensions derive the banner flags and the non-save
 * availability for NewWalletInfo.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.common.domain.model.PaymentMethods
import com.renmero.mobile.android.common.domain.model.WalletInfo
import com.renmero.mobile.android.common.domain.model.emptyPaymentMethods
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryEvent
import com.renmero.mobile.android.lib.payment.model.PaymentMethod

/**
 * Implements Function2, so it can be applied directly as an (event, previous state) to next state
 * function.
 */
class PaymentInfoEpoxyControllerStateTransition(
    private val stateFactory: PaymentMethodsEpoxyControllerState.Factory
) : Function2<CheckoutSummaryEvent.PaymentInfo, PaymentMethodsEpoxyControllerState?, PaymentMethodsEpoxyControllerState> {

    /**
     * NewWalletInfo takes the methods, externalWallet, policy URL and payment options from the
     * wallet and keeps only the buffer message and waonPoints from the previous state. For
     * example, a wallet with two methods and none selected gives
     * showNotSelectedPaymentMethodBanner true and the other two banners false.
     * NoPaymentMethodsAvailable replaces the list with an empty one and shows only the
     * empty-wallet banner, while the wallet-level fields are carried over.
     */
    override fun invoke(
        event: CheckoutSummaryEvent.PaymentInfo,
        currentState: PaymentMethodsEpoxyControllerState?
    ) =
        when (event) {
            is CheckoutSummaryEvent.PaymentInfo.NewWalletInfo ->
                stateFactory.create(
                    paymentMethods = event.walletInfo.paymentMethods,
                    showEmptyWalletBanner = event.walletInfo.paymentMethods.hasNoPaymentMethods(),
                    showNotSelectedPaymentMethodBanner = event.walletInfo.paymentMethods.hasMethodsButNoneSelected(),
                    showDefaultPaymentMethodExpiredBanner = isSavedPaymentMethodSelected(event.walletInfo.paymentMethods),
                    bufferReservationMessage = currentState?.bufferReservationMessage,
                    externalWallet = event.walletInfo.externalWallet,
                    isNonSavePaymentForExternalWalletAvailable = event.walletInfo.isComplete(),
                    paymentPolicyUrl = event.walletInfo.paymentPolicyUrl,
                    waonPoints = currentState?.waonPoints,
                    paymentOptions = event.walletInfo.paymentOptions
                )

            is CheckoutSummaryEvent.PaymentInfo.NoPaymentMethodsAvailable ->
                stateFactory.create(
                    paymentMethods = emptyPaymentMethods(),
                    showEmptyWalletBanner = true,
                    showNotSelectedPaymentMethodBanner = false,
                    showDefaultPaymentMethodExpiredBanner = false,
                    bufferReservationMessage = currentState?.bufferReservationMessage,
                    externalWallet = currentState?.externalWallet ?: false,
                    isNonSavePaymentForExternalWalletAvailable = currentState?.isNonSavePaymentForExternalWalletAvailable ?: false,
                    paymentPolicyUrl = currentState?.paymentPolicyUrl,
                    paymentOptions = currentState?.paymentOptions,
                    waonPoints = currentState?.waonPoints
                )

            is CheckoutSummaryEvent.PaymentInfo.NoPaymentMethodSelected.FallBackToDefault -> {
                // With no current state the list is empty, so no method is found and the
                // selection becomes null. The same holds when no method is default. Methods that
                // are not Saved are skipped.
                val newPaymentMethods = currentState?.paymentMethods ?: emptyPaymentMethods()
                // Only the selection changes: it becomes the first Saved method whose isDefault is
                // true, so with two defaults the earlier one in the list wins. All three banners
                // are cleared.
                stateFactory.create(
                    paymentMethods = newPaymentMethods.copy(
                        selectedPaymentMethod = newPaymentMethods.paymentMethods.firstOrNull { paymentMethod ->
                            (paymentMethod as? PaymentMethod.Saved)?.isDefault == true
                        }
                    ),
                    showEmptyWalletBanner = false,
                    showNotSelectedPaymentMethodBanner = false,
                    showDefaultPaymentMethodExpiredBanner = false,
                    bufferReservationMessage = currentState?.bufferReservationMessage,
                    externalWallet = currentState?.externalWallet ?: false,
                    isNonSavePaymentForExternalWalletAvailable = currentState?.isNonSavePaymentForExternalWalletAvailable ?: false,
                    paymentPolicyUrl = currentState?.paymentPolicyUrl,
                    paymentOptions = currentState?.paymentOptions,
                    waonPoints = currentState?.waonPoints
                )
            }

            is CheckoutSummaryEvent.PaymentInfo.NoPaymentMethodSelected.FallBackToNone ->
                stateFactory.create(
                    paymentMethods = currentState?.paymentMethods ?: emptyPaymentMethods(),
                    showEmptyWalletBanner = false,
                    showNotSelectedPaymentMethodBanner = true,
                    showDefaultPaymentMethodExpiredBanner = false,
                    bufferReservationMessage = currentState?.bufferReservationMessage,
                    externalWallet = currentState?.externalWallet ?: false,
                    isNonSavePaymentForExternalWalletAvailable = currentState?.isNonSavePaymentForExternalWalletAvailable ?: false,
                    paymentPolicyUrl = currentState?.paymentPolicyUrl,
                    paymentOptions = currentState?.paymentOptions,
                    waonPoints = currentState?.waonPoints
                )

            // Matched by equality rather than by is. It keeps the current methods and shows only
            // the expired banner. This branch and the fallback branches take externalWallet and
            // isNonSavePaymentForExternalWalletAvailable from the previous state, defaulting to
            // false. In the BufferReservationMessage fallback below, currentState is always null,
            // so each remaining field takes its default. WaonPointsInfo replaces only waonPoints
            // and keeps everything else, including the banner flags.
            CheckoutSummaryEvent.PaymentInfo.DefaultPaymentMethodExpired ->
                stateFactory.create(
                    paymentMethods = currentState?.paymentMethods ?: emptyPaymentMethods(),
                    showEmptyWalletBanner = false,
                    showNotSelectedPaymentMethodBanner = false,
                    showDefaultPaymentMethodExpiredBanner = true,
                    bufferReservationMessage = currentState?.bufferReservationMessage,
                    externalWallet = currentState?.externalWallet ?: false,
                    isNonSavePaymentForExternalWalletAvailable = currentState?.isNonSavePaymentForExternalWalletAvailable ?: false,
                    paymentPolicyUrl = currentState?.paymentPolicyUrl,
                    paymentOptions = currentState?.paymentOptions,
                    waonPoints = currentState?.waonPoints
                )

            // Only the message changes on an existing state; without one a fresh state is built
            is CheckoutSummaryEvent.PaymentInfo.BufferReservationMessage ->
                currentState?.copy(
                    bufferReservationMessage = event.message
                ) ?: stateFactory.create(
                    paymentMethods = emptyPaymentMethods(),
                    showEmptyWalletBanner = false,
                    showNotSelectedPaymentMethodBanner = false,
                    showDefaultPaymentMethodExpiredBanner = false,
                    bufferReservationMessage = event.message,
                    externalWallet = currentState?.externalWallet ?: false,
                    isNonSavePaymentForExternalWalletAvailable = currentState?.isNonSavePaymentForExternalWalletAvailable ?: false,
                    paymentPolicyUrl = currentState?.paymentPolicyUrl,
                    paymentOptions = currentState?.paymentOptions,
                    waonPoints = currentState?.waonPoints
                )

            is CheckoutSummaryEvent.PaymentInfo.WaonPointsInfo ->
                stateFactory.create(
                    paymentMethods = currentState?.paymentMethods ?: emptyPaymentMethods(),
                    showEmptyWalletBanner = currentState?.showEmptyWalletBanner ?: false,
                    showNotSelectedPaymentMethodBanner = currentState?.showNotSelectedPaymentMethodBanner ?: false,
                    showDefaultPaymentMethodExpiredBanner = currentState?.showDefaultPaymentMethodExpiredBanner ?: false,
                    bufferReservationMessage = currentState?.bufferReservationMessage,
                    externalWallet = currentState?.externalWallet ?: false,
                    isNonSavePaymentForExternalWalletAvailable = currentState?.isNonSavePaymentForExternalWalletAvailable ?: false,
                    paymentPolicyUrl = currentState?.paymentPolicyUrl,
                    waonPoints = event.waonPoints,
                    paymentOptions = currentState?.paymentOptions
                )
        }

    /**
     * True for an empty method list whatever the selection; it feeds showEmptyWalletBanner.
     */
    fun PaymentMethods.hasNoPaymentMethods() = paymentMethods.isEmpty()

    /**
     * An empty list gives false here, so this and hasNoPaymentMethods are never both true for the
     * same value.
     */
    fun PaymentMethods.hasMethodsButNoneSelected() =
        paymentMethods.isNotEmpty() && selectedPaymentMethod == null

    /**
     * Gives false when nothing is selected or the selection is not Saved; otherwise it returns
     * that Saved method's isSelected. NewWalletInfo uses the result as
     * showDefaultPaymentMethodExpiredBanner.
     */
    fun isSavedPaymentMethodSelected(methods: PaymentMethods) =
        (methods.selectedPaymentMethod as? PaymentMethod.Saved)?.isSelected ?: false

    /**
     * True only when externalWallet and nonSavePaymentAvailable are both true; either one false
     * gives false.
     */
    fun WalletInfo.isComplete() =
        externalWallet && nonSavePaymentAvailable
}
