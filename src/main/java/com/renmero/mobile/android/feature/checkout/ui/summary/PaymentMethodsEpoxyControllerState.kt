/*
 * Holds what the payment-info Epoxy controller renders for checkout payment methods: the method
 * list, which banners to show, external-wallet options, the policy link, WAON points and
 * instalment options. Factory.create takes every field except showUnsavedPaymentMethod, which the
 * secondary constructor derives from a feature flag and the list of other methods. A copy keeps
 * the stored flag as it was, so changing paymentMethods through copy does not recompute it.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.common.domain.model.PaymentMethods
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions
import com.renmero.mobile.core.basket.domain.model.Basket

import dagger.assisted.AssistedFactory

/**
 * The primary constructor stores showUnsavedPaymentMethod exactly as given, with no flag check.
 */
data class PaymentMethodsEpoxyControllerState(
    val paymentMethods: PaymentMethods,
    val showEmptyWalletBanner: Boolean,
    val showNotSelectedPaymentMethodBanner: Boolean,
    val showDefaultPaymentMethodExpiredBanner: Boolean,
    val showUnsavedPaymentMethod: Boolean,
    val bufferReservationMessage: Basket.BufferReservationMessage?,
    val externalWallet: Boolean,
    val isNonSavePaymentForExternalWalletAvailable: Boolean,
    val paymentPolicyUrl: String?,
    val waonPoints: Basket.WaonPoints?,
    val paymentOptions: PaymentOptions?,
) {

    /**
     * Sets showUnsavedPaymentMethod to true only when NON_SAVED_PAYMENT_CARDS is enabled and
     * paymentMethods.others has at least one entry. For example, the flag on with no other methods
     * gives false, and the flag off with three other methods also gives false. The named argument
     * keeps its positional slot, so the order of the arguments that follow must stay as it is.
     */
    constructor(
        isFeatureEnabled: IsFeatureEnabledUseCase,
        paymentMethods: PaymentMethods,
        showEmptyWalletBanner: Boolean,
        showNotSelectedPaymentMethodBanner: Boolean,
        showDefaultPaymentMethodExpiredBanner: Boolean,
        bufferReservationMessage: Basket.BufferReservationMessage?,
        externalWallet: Boolean,
        isNonSavePaymentForExternalWalletAvailable: Boolean,
        paymentPolicyUrl: String?,
        waonPoints: Basket.WaonPoints?,
        paymentOptions: PaymentOptions?,
    ) : this(
        paymentMethods,
        showEmptyWalletBanner,
        showNotSelectedPaymentMethodBanner,
        showDefaultPaymentMethodExpiredBanner,
        showUnsavedPaymentMethod = isFeatureEnabled(FeatureFlag.NON_SAVED_PAYMENT_CARDS) && paymentMethods.others.isNotEmpty(),
        bufferReservationMessage,
        externalWallet,
        isNonSavePaymentForExternalWalletAvailable,
        paymentPolicyUrl,
        waonPoints,
        paymentOptions,
    )

    /**
     * Dagger assisted factory whose create parameters match the secondary constructor without the
     * feature-flag use case.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(
            paymentMethods: PaymentMethods,
            showEmptyWalletBanner: Boolean,
            showNotSelectedPaymentMethodBanner: Boolean,
            showDefaultPaymentMethodExpiredBanner: Boolean,
            bufferReservationMessage: Basket.BufferReservationMessage?,
            externalWallet: Boolean,
            isNonSavePaymentForExternalWalletAvailable: Boolean,
            paymentPolicyUrl: String?,
            waonPoints: Basket.WaonPoints?,
            paymentOptions: PaymentOptions?,
        ): PaymentMethodsEpoxyControllerState
    }
}
