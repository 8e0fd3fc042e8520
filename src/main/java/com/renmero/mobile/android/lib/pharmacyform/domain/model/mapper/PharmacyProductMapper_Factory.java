/*
 * Supplies PharmacyProductMapper instances to Dagger; the mapper has no dependencies, so
 * InstanceHolder keeps one shared factory that creates a new mapper on each request.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.model.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyProductMapper_Factory implements Factory<PharmacyProductMapper> {
  @Override
  public PharmacyProductMapper get() {
    // Nothing is cached, so each call returns a separate mapper.
    return newInstance();
  }

  public static PharmacyProductMapper newInstance() {
    return new PharmacyProductMapper();
  }

  public static final class InstanceHolder {
    public static final PharmacyProductMapper_Factory INSTANCE = new PharmacyProductMapper_Factory();
  }
}
