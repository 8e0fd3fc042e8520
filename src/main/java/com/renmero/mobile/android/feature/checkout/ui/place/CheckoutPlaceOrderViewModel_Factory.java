/*
 * Builds CheckoutPlaceOrderViewModel instances that combine values known only at runtime with
 * dependencies taken from providers. get reads every public provider field, so all of them must be
 * assigned before it is called. It pulls one instance from each provider and hands them, together
 * with its five runtime arguments, to newInstance, which calls the view model constructor.
 * CheckoutPlaceOrderViewModel_Factory_Impl forwards its create calls here.
 */
package com.renmero.mobile.android.feature.checkout.ui.place;

import android.content.res.Resources;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutOrderUseCase;
import com.renmero.mobile.android.lib.checkout.ui.Challenge3DSMapper;
import com.renmero.mobile.android.lib.checkout.usecase.Complete3DSChallengeUseCase;
import com.renmero.mobile.android.lib.checkout.usecase.CompleteBraintreePaymentUseCase;
import com.renmero.mobile.android.lib.checkout.usecase.CompleteDatacash3DSChallengeUseCase;
import com.renmero.mobile.android.lib.payment.model.PaymentMethod;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductItemMapper;
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore;
import com.renmero.mobile.core.basket.data.BasketManager;
import com.renmero.mobile.core.basket.domain.model.ChecksUsedInOrder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPlaceOrderViewModel_Factory {
  /**
   * Thirteen providers, one per injected dependency. None is read until get runs, so a field left
   * unassigned shows up only then, as a NullPointerException.
   */
  public Provider<Resources> resourcesProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<BasketManager> basketManagerProvider;

  public Provider<CheckoutOrderUseCase> checkoutOrderUseCaseProvider;

  public Provider<CompleteDatacash3DSChallengeUseCase> completeDatacash3DSChallengeUseCaseProvider;

  public Provider<Complete3DSChallengeUseCase> complete3DSChallengeUseCaseProvider;

  public Provider<CompleteBraintreePaymentUseCase> completeBraintreePaymentUseCaseProvider;

  public Provider<FirebasePerformanceMeter> firebasePerformanceMeterProvider;

  public Provider<AnalyticsProductItemMapper> analyticsProductItemMapperProvider;

  public Provider<Challenge3DSMapper> challenge3DSMapperProvider;

  public Provider<ConsentedPreferencesStore> consentedPreferencesStoreProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<TimeProvider> timeProviderProvider;

  /**
   * The five parameters are the per-order values: payment method, checks used, whether the wallet
   * covers the whole basket, shopping list name and tokens checkout group key. They pass through
   * unchecked, so a null string reaches the constructor unchanged.
   */
  public CheckoutPlaceOrderViewModel get(PaymentMethod paymentMethod,
      ChecksUsedInOrder checksUsedInOrder, boolean isBasketFullyCoveredByWallet,
      String shoppingListName, String tokensCheckoutGroupKey) {
    // Runtime values are interleaved with provider results to match the constructor's order. For
    // example, paymentMethod is fourth, after resources, analytics manager and basket manager, and
    // shoppingListName is eighth, after the checkout order use case.
    return newInstance(resourcesProvider.get(), analyticsManagerProvider.get(), basketManagerProvider.get(), paymentMethod, checksUsedInOrder, isBasketFullyCoveredByWallet, checkoutOrderUseCaseProvider.get(), shoppingListName, tokensCheckoutGroupKey, completeDatacash3DSChallengeUseCaseProvider.get(), complete3DSChallengeUseCaseProvider.get(), completeBraintreePaymentUseCaseProvider.get(), firebasePerformanceMeterProvider.get(), analyticsProductItemMapperProvider.get(), challenge3DSMapperProvider.get(), consentedPreferencesStoreProvider.get(), isFeatureEnabledUseCaseProvider.get(), timeProviderProvider.get());
  }

  /**
   * Static, so a caller that already holds every dependency can build the view model without the
   * provider fields. It does nothing beyond the constructor call.
   */
  public static CheckoutPlaceOrderViewModel newInstance(Resources resources,
      AnalyticsManager analyticsManager, BasketManager basketManager, PaymentMethod paymentMethod,
      ChecksUsedInOrder checksUsedInOrder, boolean isBasketFullyCoveredByWallet,
      CheckoutOrderUseCase checkoutOrderUseCase, String shoppingListName,
      String tokensCheckoutGroupKey, CompleteDatacash3DSChallengeUseCase completeDatacash3DSChallengeUseCase,
      Complete3DSChallengeUseCase complete3DSChallengeUseCase,
      CompleteBraintreePaymentUseCase completeBraintreePaymentUseCase,
      FirebasePerformanceMeter firebasePerformanceMeter,
      AnalyticsProductItemMapper analyticsProductItemMapper, Challenge3DSMapper challenge3DSMapper,
      ConsentedPreferencesStore consentedPreferencesStore, IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      TimeProvider timeProvider) {
    return new CheckoutPlaceOrderViewModel(resources, analyticsManager, basketManager, paymentMethod, checksUsedInOrder, isBasketFullyCoveredByWallet, checkoutOrderUseCase, shoppingListName, tokensCheckoutGroupKey, completeDatacash3DSChallengeUseCase, complete3DSChallengeUseCase, completeBraintreePaymentUseCase, firebasePerformanceMeter, analyticsProductItemMapper, challenge3DSMapper, consentedPreferencesStore, isFeatureEnabledUseCase, timeProvider);
  }
}
