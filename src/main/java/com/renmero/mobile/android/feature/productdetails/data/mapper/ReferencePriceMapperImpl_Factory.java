/*
 * Builds a ReferencePriceMapperImpl, which takes no dependencies. The factory holds no state, so
 * InstanceHolder keeps one shared factory, yet each get() still calls the constructor and returns
 * a new mapper.
 */
package com.renmero.mobile.android.feature.productdetails.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for binding {@link ReferencePriceMapperImpl}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferencePriceMapperImpl_Factory implements Factory<ReferencePriceMapperImpl> {
  @Override
  public ReferencePriceMapperImpl get() {
    return newInstance();
  }

  public static ReferencePriceMapperImpl newInstance() {
    return new ReferencePriceMapperImpl();
  }

  // Because INSTANCE sits in a nested class, the JVM class initialization rules create it only
  // when InstanceHolder is first used.
  public static final class InstanceHolder {
    public static final ReferencePriceMapperImpl_Factory INSTANCE = new ReferencePriceMapperImpl_Factory();
  }
}
