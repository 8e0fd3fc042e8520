/*
 * Supplies PurchaseEventFacebookAnalyticsMapper instances. get() pulls a GetCurrentDevice and a
 * GetOrdersCountForLast90DaysUseCase from the two provider fields, and newInstance passes them to
 * the constructor in that order. No instance is cached, so each get() yields a new mapper, and
 * whether its dependencies are shared depends only on what the providers return.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook.mapper;

import com.renmero.mobile.android.lib.order.domain.usecase.GetOrdersCountForLast90DaysUseCase;
import com.renmero.mobile.android.lib.tracking.lib.facebook.domain.GetCurrentDevice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseEventFacebookAnalyticsMapper_Factory implements Factory<PurchaseEventFacebookAnalyticsMapper> {
  public Provider<GetCurrentDevice> deviceProvider;

  public Provider<GetOrdersCountForLast90DaysUseCase> ordersCountUseCaseProvider;

  @Override
  public PurchaseEventFacebookAnalyticsMapper get() {
    return newInstance(deviceProvider.get(), ordersCountUseCaseProvider.get());
  }

  public static PurchaseEventFacebookAnalyticsMapper newInstance(GetCurrentDevice device,
      GetOrdersCountForLast90DaysUseCase ordersCountUseCase) {
    return new PurchaseEventFacebookAnalyticsMapper(device, ordersCountUseCase);
  }
}
