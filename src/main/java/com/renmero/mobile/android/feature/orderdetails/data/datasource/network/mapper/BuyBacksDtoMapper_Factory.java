/*
 * Creates BuyBackMapper objects, which need no dependencies, so get() simply delegates to
 * newInstance and returns a new mapper each time.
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
public final class BuyBacksDtoMapper_Factory implements Factory<BuyBackMapper> {
  @Override
  public BuyBackMapper get() {
    return newInstance();
  }

  public static BuyBackMapper newInstance() {
    return new BuyBackMapper();
  }

  // Holds one shared factory; INSTANCE is created when the holder class is first initialized, so
  // it is built lazily and only once.
  public static final class InstanceHolder {
    public static final BuyBacksDtoMapper_Factory INSTANCE = new BuyBacksDtoMapper_Factory();
  }
}
