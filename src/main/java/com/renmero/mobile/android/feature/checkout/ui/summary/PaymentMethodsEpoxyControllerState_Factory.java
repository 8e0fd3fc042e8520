/*
 * Builds PaymentMethodsEpoxyControllerState objects from ten per-screen values plus a feature-flag
 * use case taken from a provider. get reads the single provider field, which must be assigned
 * beforehand. It passes the use case first, followed by its own arguments unchanged, to
 * newInstance, which calls the constructor.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.common.domain.model.PaymentMethods;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions;
import com.renmero.mobile.core.basket.domain.model.Basket;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsEpoxyControllerState_Factory {
  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  /**
   * Five of the ten arguments are booleans, and three of them are adjacent. Swapping, for example,
   * the expired and missing flags still compiles but produces a different state, so callers must
   * keep the exact order.
   */
  public PaymentMethodsEpoxyControllerState get(PaymentMethods paymentMethods,
      boolean isSelectablePaymentMethodExpired, boolean isSelectablePaymentMethodMissing,
      boolean defaultPaymentMethodExpired,
      Basket.BufferReservationMessage bufferReservationMessageStatus,
      boolean showUnsavedMethod, boolean isNonSavePaymentForExternalWalletAvailable,
      String paymentMethodsPoliciesUrl, Basket.WaonPoints waonPoints,
      PaymentOptions paymentOptions) {
    return newInstance(isFeatureEnabledUseCaseProvider.get(), paymentMethods, isSelectablePaymentMethodExpired, isSelectablePaymentMethodMissing, defaultPaymentMethodExpired, bufferReservationMessageStatus, showUnsavedMethod, isNonSavePaymentForExternalWalletAvailable, paymentMethodsPoliciesUrl, waonPoints, paymentOptions);
  }

  /**
   * Static entry point that takes the use case directly, for callers that already hold one. No
   * argument is checked, so nulls such as a missing policies URL reach the constructor unchanged.
   */
  public static PaymentMethodsEpoxyControllerState newInstance(
      IsFeatureEnabledUseCase isFeatureEnabledUseCase, PaymentMethods paymentMethods,
      boolean isSelectablePaymentMethodExpired, boolean isSelectablePaymentMethodMissing,
      boolean defaultPaymentMethodExpired,
      Basket.BufferReservationMessage bufferReservationMessageStatus,
      boolean showUnsavedMethod, boolean isNonSavePaymentForExternalWalletAvailable,
      String paymentMethodsPoliciesUrl, Basket.WaonPoints waonPoints,
      PaymentOptions paymentOptions) {
    return new PaymentMethodsEpoxyControllerState(isFeatureEnabledUseCase, paymentMethods, isSelectablePaymentMethodExpired, isSelectablePaymentMethodMissing, defaultPaymentMethodExpired, bufferReservationMessageStatus, showUnsavedMethod, isNonSavePaymentForExternalWalletAvailable, paymentMethodsPoliciesUrl, waonPoints, paymentOptions);
  }
}
