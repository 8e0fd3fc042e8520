/*
 * Provides RefundInfoDtoMapper, which has no constructor arguments, so get() just calls
 * newInstance and returns a new mapper; OrderDetailsDtoMapper_Factory asks for this type.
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
public final class RefundInfoDtoMapper_Factory implements Factory<RefundInfoDtoMapper> {
  @Override
  public RefundInfoDtoMapper get() {
    return newInstance();
  }

  public static RefundInfoDtoMapper newInstance() {
    return new RefundInfoDtoMapper();
  }

  // INSTANCE is created once, when the holder class is first initialized, and the field-less
  // factory is shared by all callers.
  public static final class InstanceHolder {
    public static final RefundInfoDtoMapper_Factory INSTANCE = new RefundInfoDtoMapper_Factory();
  }
}
