/*
 * Creates BreadcrumbMapper objects with no dependencies; get() delegates to newInstance, which
 * calls the no-argument constructor.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BreadcrumbMapper_Factory implements Factory<BreadcrumbMapper> {
  @Override
  public BreadcrumbMapper get() {
    return newInstance();
  }

  public static BreadcrumbMapper newInstance() {
    return new BreadcrumbMapper();
  }

  /**
   * Single factory instance, initialized on first access to this class; mappers from it are never
   * reused.
   */
  public static final class InstanceHolder {
    public static final BreadcrumbMapper_Factory INSTANCE = new BreadcrumbMapper_Factory();
  }
}
