/*
 * Creates ProductsAdBannerDtoMapper, which needs no dependencies; get() and newInstance both call
 * the no-argument constructor, so every call yields a new mapper.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsAdBannerDtoMapper_Factory implements Factory<ProductsAdBannerDtoMapper> {
  @Override
  public ProductsAdBannerDtoMapper get() {
    return newInstance();
  }

  public static ProductsAdBannerDtoMapper newInstance() {
    return new ProductsAdBannerDtoMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, giving one shared factory.
     */
    public static final ProductsAdBannerDtoMapper_Factory INSTANCE = new ProductsAdBannerDtoMapper_Factory();
  }
}
