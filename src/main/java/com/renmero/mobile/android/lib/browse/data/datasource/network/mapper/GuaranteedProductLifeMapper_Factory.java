/*
 * Makes GuaranteedProductLifeMapper objects, which take no dependencies, by way of get() or the
 * static newInstance.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuaranteedProductLifeMapper_Factory implements Factory<GuaranteedProductLifeMapper> {
  @Override
  public GuaranteedProductLifeMapper get() {
    return newInstance();
  }

  public static GuaranteedProductLifeMapper newInstance() {
    return new GuaranteedProductLifeMapper();
  }

  /**
   * Lazily created single factory, built the first time this nested class is used; every get() on
   * it returns a distinct mapper.
   */
  public static final class InstanceHolder {
    public static final GuaranteedProductLifeMapper_Factory INSTANCE = new GuaranteedProductLifeMapper_Factory();
  }
}
