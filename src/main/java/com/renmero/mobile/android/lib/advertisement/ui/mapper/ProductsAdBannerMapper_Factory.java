/*
 * Creates ProductsAdBannerMapper objects, which need no dependencies, so get() simply delegates to
 * newInstance.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsAdBannerMapper_Factory implements Factory<ProductsAdBannerMapper> {
  @Override
  public ProductsAdBannerMapper get() {
    return newInstance();
  }

  public static ProductsAdBannerMapper newInstance() {
    return new ProductsAdBannerMapper();
  }

  /**
   * Lazily holds one shared factory; the JVM creates INSTANCE when this holder class is first
   * initialized, though each get() still returns a new mapper.
   */
  public static final class InstanceHolder {
    public static final ProductsAdBannerMapper_Factory INSTANCE = new ProductsAdBannerMapper_Factory();
  }
}
