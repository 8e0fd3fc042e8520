/*
 * Supplies OrderSummaryDtoMapperV2, which takes no constructor arguments; get() forwards to
 * newInstance and returns a new mapper on every call.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderSummaryDtoMapperV2_Factory implements Factory<OrderSummaryDtoMapperV2> {
  @Override
  public OrderSummaryDtoMapperV2 get() {
    return newInstance();
  }

  public static OrderSummaryDtoMapperV2 newInstance() {
    return new OrderSummaryDtoMapperV2();
  }

  // The static holder gives one shared factory, created lazily the first time InstanceHolder is
  // initialized; the factory has no fields, so a single instance serves every caller.
  public static final class InstanceHolder {
    public static final OrderSummaryDtoMapperV2_Factory INSTANCE = new OrderSummaryDtoMapperV2_Factory();
  }
}
