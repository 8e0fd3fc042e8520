/*
 * Supplies RegistrationEventFacebookAnalyticsMapper instances from three dependencies: the current
 * device, the 90-day order count use case and the active subscription use case. get() resolves
 * each provider field and newInstance forwards the values to the constructor unchanged. Nothing is
 * cached between calls.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook.mapper;

import com.renmero.mobile.android.lib.order.domain.usecase.GetOrdersCountForLast90DaysUseCase;
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase;
import com.renmero.mobile.android.lib.tracking.lib.facebook.domain.GetCurrentDevice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationEventFacebookAnalyticsMapper_Factory implements Factory<RegistrationEventFacebookAnalyticsMapper> {
  public Provider<GetCurrentDevice> deviceProvider;

  public Provider<GetOrdersCountForLast90DaysUseCase> ordersCountUseCaseProvider;

  public Provider<GetActiveSubscriptionUseCase> activeSubscriptionUseCaseProvider;

  @Override
  public RegistrationEventFacebookAnalyticsMapper get() {
    // Providers are read left to right: device, then order count, then active subscription. A
    // provider left unassigned throws NullPointerException before any mapper is built.
    return newInstance(deviceProvider.get(), ordersCountUseCaseProvider.get(), activeSubscriptionUseCaseProvider.get());
  }

  public static RegistrationEventFacebookAnalyticsMapper newInstance(GetCurrentDevice device,
      GetOrdersCountForLast90DaysUseCase ordersCountUseCase,
      GetActiveSubscriptionUseCase activeSubscriptionUseCase) {
    return new RegistrationEventFacebookAnalyticsMapper(device, ordersCountUseCase, activeSubscriptionUseCase);
  }
}
