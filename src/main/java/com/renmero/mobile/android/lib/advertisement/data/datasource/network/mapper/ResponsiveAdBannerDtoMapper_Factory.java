/*
 * Creates ResponsiveAdBannerDtoMapper, which takes no dependencies; get() delegates to
 * newInstance, so every call returns a separate mapper.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResponsiveAdBannerDtoMapper_Factory implements Factory<ResponsiveAdBannerDtoMapper> {
  @Override
  public ResponsiveAdBannerDtoMapper get() {
    return newInstance();
  }

  public static ResponsiveAdBannerDtoMapper newInstance() {
    return new ResponsiveAdBannerDtoMapper();
  }

  public static final class InstanceHolder {
    /**
     * One shared factory, built lazily on the first access to InstanceHolder.
     */
    public static final ResponsiveAdBannerDtoMapper_Factory INSTANCE = new ResponsiveAdBannerDtoMapper_Factory();
  }
}
